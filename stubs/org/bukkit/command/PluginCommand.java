// Stand-in for the Bukkit API (stubs/, not the real Bukkit 1.7.9): a command declared in plugin.yml; without an executor of its own the plugin runs it.
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name, CommandExecutor owner) {
		super(name);
		this.executor = owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * No permission or usage handling here, unlike Bukkit.
	 */
	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor.onCommand(sender, this, label, args);
	}
}
