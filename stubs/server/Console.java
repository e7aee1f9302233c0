// The stand-in server's console (stubs/, not a real Minecraft server): it loads HCS from its plugin.yml, ticks
// 20 times a second and runs each line it reads as one action between two ticks (the actions: README).
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Server;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;

public class Console {
	private static final String[] ARMOR = {"boots", "leggings", "chestplate", "helmet"};
	private final Server server;

	public Console(Server server) {
		this.server = server;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), System.out::println);
		server.load();
		Console console = new Console(server);
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					lines.add(line);
				}
			} catch (IOException e) {
				System.out.println(e);
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		long waiting = 0;
		for (long next = System.nanoTime() + 50_000_000L; ; next += 50_000_000L) {
			try {
				server.tick();
				waiting = Math.max(0, waiting - 1);
				for (String line; waiting == 0 && (line = lines.poll()) != null; ) {
					String[] words = line.trim().split(" +");
					if (words[0].equals("stop")) {
						server.stop();
						return;
					} else if (words[0].equals("wait")) {
						waiting = Long.parseLong(words[1]);
					} else if (!words[0].isEmpty()) {
						console.run(line);
					}
				}
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
			Thread.sleep(Math.max(0, (next - System.nanoTime()) / 1_000_000L));
		}
	}

	/** Runs one action: a verb, a player's name and what the verb takes. */
	public void run(String line) {
		String[] words = line.trim().split(" +", 3);
		String rest = words.length > 2 ? words[2] : "";
		String[] args = rest.split(" +");
		if (words[0].equals("join")) {
			server.join(words[1]);
			return;
		}
		Player player = server.getPlayer(words[1]);
		switch (words[0]) {
		case "perm":
			player.addPermission(rest);
			break;
		case "stat":
			player.setStatistic(Statistic.valueOf(args[0]), Integer.parseInt(args[1]));
			break;
		case "health":
			player.setHealth(Double.parseDouble(rest));
			break;
		case "cmd":
			player.performCommand(rest);
			break;
		case "chat":
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, rest);
			server.getPluginManager().callEvent(chat);
			server.print("<" + player.getName() + "> " + chat.getMessage());
			break;
		case "sign":
			String[] lines = Arrays.copyOf((rest.split(" +", 4)[3] + "|||").split("\\|", -1), 4);
			lines = server.placeSign(player, position(args), lines);
			server.print("sign at " + position(args) + ": " + String.join(" | ", lines));
			break;
		case "click":
		case "hit":
			Action action = words[0].equals("click") ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK;
			server.getPluginManager().callEvent(new PlayerInteractEvent(player, action, server.getBlockAt(position(args))));
			break;
		case "slot":
			if (player.getOpenInventory() == null) {
				server.print("no menu open");
				break;
			}
			int slot = Integer.parseInt(rest);
			InventoryClickEvent click = new InventoryClickEvent(player, player.getOpenInventory(), slot);
			server.getPluginManager().callEvent(click);
			if (click.isCancelled()) {
				server.print("click cancelled");
			} else {
				server.print("click not cancelled: took " + click.getCurrentItem());
				click.getInventory().setItem(slot, null);
			}
			break;
		case "inv":
			server.print(player.getName() + ": health " + player.getHealth());
			ItemStack[] armor = player.getInventory().getArmorContents();
			for (int i = 0; i < armor.length; i++) {
				if (armor[i] != null) {
					server.print(ARMOR[i] + ": " + armor[i]);
				}
			}
			printSlots("slot", player.getInventory());
			if (player.getOpenInventory() != null) {
				server.print("menu: " + player.getOpenInventory().getName());
				printSlots("menu slot", player.getOpenInventory());
			}
			break;
		case "board":
			Objective sidebar = player.getScoreboard() == null ? null : player.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
			if (sidebar == null) {
				server.print("no sidebar");
				break;
			}
			server.print("sidebar: " + sidebar.getDisplayName());
			for (Score score : sidebar.getShownScores()) {
				server.print("  " + score.getEntry() + "  " + score.getScore());
			}
			break;
		case "quit":
			server.quit(player);
			break;
		default:
			server.print("unknown action: " + words[0]);
		}
	}

	private static String position(String[] args) {
		return args[0] + " " + args[1] + " " + args[2];
	}

	private void printSlots(String label, Inventory inventory) {
		for (int i = 0; i < inventory.getSize(); i++) {
			if (inventory.getItem(i) != null) {
				server.print(label + " " + i + ": " + inventory.getItem(i));
			}
		}
	}
}
