// Stand-in for the Bukkit API (stubs/, not the real Bukkit 1.7.9): a snapshot of a sign and its four lines.
package org.bukkit.block;

public class Sign extends BlockState {
	private final String[] lines;

	public Sign(String[] lines) {
		this.lines = lines;
	}

	public String getLine(int index) {
		return lines[index];
	}
}
