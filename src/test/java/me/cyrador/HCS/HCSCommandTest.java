/*
 * Drives /hcs through console lines and checks the exact text it prints: the permission and usage
 * checks, the version line, the guide for help and unknown words, a reload that takes in an edited
 * config, and the settings menu's layout and buttons.
 */
package me.cyrador.HCS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.inventory.Inventory;
import org.junit.Test;

public class HCSCommandTest extends ServerCase {
	private static final String GUIDE = "§4§l HCS Guide";
	/**
	 * The server name and version inside it are what Bukkit.getServerName and Server.getVersion
	 * return in these tests.
	 */
	private static final String VERSION = "§dYou are currently running §c§lHCSv2.3 §dby §e§lJorvik §don §bStand-in Server §d(stand-in (MC: 1.7.9)).";

	@Test
	public void hcsNeedsAdminAndAnArgument() {
		run("join Alex");
		// The permission is checked before the arguments, so even a valid subcommand is refused
		// without hcs.admin.
		assertEquals("[Alex] §cYou't dont have permission to execute this command!", run("cmd Alex hcs ver"));
		run("perm Alex hcs.admin");
		assertEquals("[Alex] §4§lHCS§8§l » §cCorrect Usage: /hcs <ver/help/settings/reload>", run("cmd Alex hcs"));
	}

	@Test
	public void verNamesTheServer() {
		assertHas(run("join Steve", "perm Steve hcs.admin", "cmd Steve hcs ver"), "§4§l HCS Verison Info", VERSION);
	}

	@Test
	public void helpAndAnyOtherWordShowTheGuide() {
		run("join Steve", "perm Steve hcs.admin");
		assertHas(run("cmd Steve hcs help"), GUIDE, "Sign (KitName) has successfully been created!");
		// A word that is no subcommand still falls through to the guide.
		assertHas(run("cmd Steve hcs signs"), GUIDE);
	}

	@Test
	public void reloadTakesInTheEditedConfigAndKeepsIt() throws Exception {
		run("join Steve", "perm Steve hcs.admin", "perm Steve hcs.create");
		// editConfig first asserts the old line exists, so a changed default fails here rather
		// than later.
		editConfig("diamond_kitsign_line4: '&8Right click'", "diamond_kitsign_line4: '&aFree kit'");
		assertEquals("[Steve] §4§lHCS§8§l »§a Plugin config has successfully reloaded!", run("cmd Steve hcs reload"));
		// The sign's fourth line now comes from the reloaded value.
		assertHas(run("sign Steve 0 0 0 [HCS]|Diamond"), "| §aFree kit");
		// Reload must not write the old in-memory values back over the edited file.
		assertHas(new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8), "&aFree kit");
	}

	@Test
	public void settingsOpensTheMenu() {
		assertHas(run("join Steve", "perm Steve hcs.admin", "cmd Steve hcs settings"), "Opening HCS settings...");
		Inventory menu = server.getPlayer("Steve").getOpenInventory();
		assertEquals("           §8 » §4§lHCS Settings", menu.getName());
		assertEquals(27, menu.getSize());
		// Buttons sit at slots 11, 15, 18 and 26 of three rows of nine.
		assertEquals("BOOK x1 \"§e§lHCS Version\"", menu.getItem(11).toString());
		assertEquals("BOOK x1 \"§e§lHCS Help\"", menu.getItem(15).toString());
		assertEquals("WOOL x1 data 14 \"§c§l Close HCS Settings\"", menu.getItem(18).toString());
		assertEquals("WOOL x1 data 5 \"§a§l Reload HCS\"", menu.getItem(26).toString());
		assertEquals("STAINED_GLASS_PANE x1 data 14", menu.getItem(0).toString());
	}

	@Test
	public void menuButtonsRunTheirCommandAndNothingComesOut() {
		run("join Steve", "perm Steve hcs.admin", "cmd Steve hcs settings");
		// A filler pane is cancelled too and stays where it was.
		assertEquals("click cancelled", run("slot Steve 0"));
		assertTrue(run("inv Steve").contains("menu slot 0: STAINED_GLASS_PANE"));
		assertHas(run("slot Steve 11"), "click cancelled", VERSION);
		// The click closes the menu as well as running the command.
		assertNull(server.getPlayer("Steve").getOpenInventory());
		run("cmd Steve hcs settings");
		assertHas(run("slot Steve 15"), "click cancelled", GUIDE);
		run("cmd Steve hcs settings");
		assertEquals("click cancelled", run("slot Steve 18"));
		assertNull(server.getPlayer("Steve").getOpenInventory());
		run("cmd Steve hcs settings");
		assertHas(run("slot Steve 26"), "Plugin config has successfully reloaded!", "click cancelled");
		// The first click closed the menu, so a second click reaches no HCS menu and nothing
		// cancels it.
		assertFalse(run("slot Steve 26").contains("cancelled"));
	}
}
