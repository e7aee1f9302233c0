/*
 * Checks the plugin outside the kits: enabling writes the bundled config.yml and announces itself,
 * disabling stops the sidebar tasks, an edited config survives a restart, the update check reports
 * failure offline, chat colours need penguin.color, and the sidebar shows stats, players, mode and
 * TPS, toggles with /sb and builds under a comma-decimal locale.
 */
package me.cyrador.HCS;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.Test;

public class PluginTest extends ServerCase {

	@Test
	public void enableWritesTheConfigAndDisableStopsTheTasks() throws Exception {
		// The saved file must match the bundled src/main/resources/config.yml byte for byte.
		assertArrayEquals(Files.readAllBytes(configFile().toPath()), Files.readAllBytes(new java.io.File("src/main/resources/config.yml").toPath()));
		assertHas(all(), "§4§lHCSv2.3§8 => §2Enabled", "§cAuthor§8 => §7Nightowl");
		run("join Steve");
		server.stop();
		assertHas(all(), "§4§lHCSv2.3§c§8 => §4Disabled");
		ticks(20);
		// Twenty ticks after the stop no sidebar has been built, so the scheduled tasks no longer
		// run.
		assertEquals("no sidebar", run("board Steve"));
	}

	@Test
	public void startKeepsAnEditedConfig() throws Exception {
		editConfig("HCScoreboard: true", "HCScoreboard: false");
		// start runs again so the plugin re-enables and reads the edited file instead of
		// overwriting it.
		start();
		assertHas(new String(Files.readAllBytes(configFile().toPath()), "UTF-8"), "HCScoreboard: false");
		run("join Steve");
		ticks(20);
		assertEquals("no sidebar", run("board Steve"));
	}

	@Test
	public void updateCheckSaysWhenSpigotCannotBeReached() {
		assertHas(all(), "§8 » §4§lHCS §cUpdate checker is broken, can't find an update!");
	}

	@Test
	public void chatColoursNeedPenguinColor() {
		run("join Steve", "join Alex", "perm Steve penguin.color");
		assertEquals("<Steve> §aHello §lall", run("chat Steve &aHello &lall"));
		// Without the permission the & codes are left as typed.
		assertEquals("<Alex> &aHello", run("chat Alex &aHello"));
	}

	@Test
	public void sidebarOnJoinShowsStatsAndAdminLinesAndIsRebuilt() {
		// Kills 6 and deaths 3 give KDR 6/3 = 2.0.
		run("join Steve", "perm Steve hcs.admin", "stat Steve PLAYER_KILLS 6", "stat Steve DEATHS 3", "join Alex");
		ticks(10);
		assertEquals(String.join("\n", "sidebar: §4§lHCS", "  §7§m------------  10", "  §6§lStats  9", "  §c» §7Kills: §f6  8",
				"  §c» §7Deaths: §f3  7", "  §c» §7KDR: §f2.0  6", "  §8§m------------  5", "  §c» §7Online: §f2/20  4",
				"  §c» §7Mode: §fSURVIVAL  3", "  §c» §7TPS: §f20.00/20 §d(100%)  2", "  §8§m------------   1",
				"  §7yourserver.net  0"), run("board Steve").replaceAll("TPS: §f[0-9.]+/20 §d\\(\\d+%\\)", "TPS: §f20.00/20 §d(100%)"));
		// Alex lacks hcs.admin and gets six score lines, where Steve gets eleven.
		assertEquals(6, run("board Alex").split("\n").length - 1);
		run("stat Steve PLAYER_KILLS 7");
		ticks(100);
		// After 100 ticks the board is rebuilt: 7/3 = 2.333 prints as 2.33.
		assertHas(run("board Steve"), "Kills: §f7", "KDR: §f2.33  6");
		Player steve = server.getPlayer("Steve");
		run("quit Steve");
		// Quitting removes the sidebar objective from the player's scoreboard.
		assertNull(steve.getScoreboard().getObjective(DisplaySlot.SIDEBAR));
	}

	@Test
	public void sbTurnsTheSidebarOffAndOn() {
		run("join Steve");
		assertEquals("[Steve] §4§lHCS§8§l » §cCorrect Usage: /sb <off/on>", run("cmd Steve sb"));
		ticks(10);
		assertEquals("no sidebar", run("cmd Steve sb off", "board Steve"));
		ticks(100);
		assertEquals("no sidebar", run("board Steve"));
		// With zero deaths the KDR shows 0.0 rather than failing.
		assertHas(run("cmd Steve sb on", "board Steve"), "sidebar: §4§lHCS", "Deaths: §f0  7", "KDR: §f0.0  6");
		run("stat Steve DEATHS 2");
		ticks(100);
		assertHas(run("board Steve"), "Deaths: §f2  7");
	}

	@Test
	public void sidebarBuildsWhereDecimalsTakeAComma() throws Exception {
		run("join Steve", "perm Steve hcs.admin");
		//The TPS meter starts at tick 100; its next tick comes later on the wall clock, so that what it measures is finite
		ticks(100);
		Thread.sleep(10);
		ticks(1);
		Locale locale = Locale.getDefault();
		// Germany formats decimals with a comma; the default locale is restored in finally so
		// other tests keep theirs.
		Locale.setDefault(Locale.GERMANY);
		try {
			assertHas(run("cmd Steve sb on", "board Steve"), "§c» §7TPS: §f");
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void tpsIsMeasuredOnTheWallClock() throws Exception {
		run("join Steve", "perm Steve hcs.admin");
		for (int i = 0; i < 200; i++) {
			server.tick();
			// The first 100 ticks fill the meter; 25 ms between each later tick gives at most
			// 99*1000/2475 = 40 TPS, and the lower bound leaves room for slow sleeps.
			Thread.sleep(i < 100 ? 0 : 25);
		}
		Matcher tps = Pattern.compile("TPS: §f(\\d+\\.\\d\\d)/20 §d\\((\\d+)%\\)").matcher(run("cmd Steve sb on", "board Steve"));
		assertTrue(tps.find());
		double measured = Double.parseDouble(tps.group(1));
		assertTrue("measured " + measured, measured > 25 && measured < 41);
		// The percentage is TPS/20*100, that is TPS*5: 40.00 gives 200.
		assertEquals(Math.round(measured * 5), Long.parseLong(tps.group(2)));
	}
}
