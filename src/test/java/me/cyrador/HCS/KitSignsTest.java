/*
 * Checks the kit signs: a player with hcs.create writes [HCS] and a kit name, the sign is
 * rewritten under the HCS header, a right click fills the inventory and restores health, and a
 * second click within the cooldown is refused; the potion sign opens a refill menu instead of
 * filling the inventory.
 */
package me.cyrador.HCS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class KitSignsTest extends ServerCase {

	/** Steve writes the kit's sign and claims it twice, the second time refused; gives what the first claim printed and his inventory. */
	private String claimTwice(String kit, String refusal) {
		// Health starts at 4 so the dump can show that a claim heals to 20.
		String sign = run("join Steve", "perm Steve hcs.create", "health Steve 4", "sign Steve 1 64 1 [HCS]|" + kit);
		assertHas(sign, "[Steve] §8 » §aSign (" + kit + ") has successfully been created!", "sign at 1 64 1: §8[§4HCS§8] | ");
		String claimed = run("click Steve 1 64 1");
		// Each kit words its refusal differently, so the caller passes the label with its exact
		// spacing.
		assertHas(run("click Steve 1 64 1"), "You can't use " + refusal + "for another §6§l30§6 seconds.");
		return claimed + "\n" + run("inv Steve");
	}

	@Test
	public void diamondSign() {
		// Armour, slots and enchantment levels are compared as the console's inventory dump prints
		// them.
		assertHas(claimTwice("Diamond", "§9§lKit Diamond §6"), "[Steve] §8 » §aKit Diamond has successfully been loaded!", "Steve: health 20.0",
				"helmet: DIAMOND_HELMET x1 \"§bDiamond Helmet\" {PROTECTION_ENVIRONMENTAL=2, DURABILITY=3}",
				"boots: DIAMOND_BOOTS x1 \"§bDiamond Boots\"", "chestplate: DIAMOND_CHESTPLATE x1 \"§bDiamond Chestplate\"",
				"slot 0: DIAMOND_SWORD x1 \"§bDiamond Sword\" {DAMAGE_ALL=2, DURABILITY=3}", "slot 1: ENDER_PEARL x16",
				"slot 2: BAKED_POTATO x64", "slot 3: POTION x1 data 16421", "slot 35: POTION x1 data 8226");
	}

	@Test
	public void bardSign() {
		assertHas(claimTwice("Bard", "§e§lKit Bard§6 "), "[Steve] §8 » §aKit Bard has successfully been loaded!", "Steve: health 20.0", "helmet: GOLD_HELMET x1 \"§eBard Helmet\"",
				"slot 6: SUGAR x64", "slot 7: FEATHER x64", "slot 8: BLAZE_POWDER x64", "slot 35: IRON_INGOT x64",
				"slot 26: SPIDER_EYE x64", "slot 17: GHAST_TEAR x64");
	}

	@Test
	public void archerSign() {
		assertHas(claimTwice("Archer", "§d§lKit Archer§6 "), "Kit Archer has successfully been loaded!", "helmet: LEATHER_HELMET x1 \"§dArcher Helmet\"",
				"slot 2: BOW x1 \"§dArcher Bow\" {ARROW_DAMAGE=3, DURABILITY=3, ARROW_INFINITE=1}", "slot 17: ARROW x1");
	}

	@Test
	public void rogueSign() {
		assertHas(claimTwice("Rogue", "§8§lKit Rogue§6 "), "Kit Rogue has successfully been loaded!", "helmet: CHAINMAIL_HELMET x1 \"§8Rogue Helmet\"",
				"slot 0: DIAMOND_SWORD x1 \"§8Rogue Sword\"", "slot 14: GOLD_SWORD x1", "slot 26: GOLD_SWORD x1");
	}

	@Test
	public void builderSignNamesEachTool() {
		assertHas(claimTwice("Builder", "§2§lKit Builder §6"), "Kit Builder has successfully been loaded!", "helmet: IRON_HELMET x1 \"§2Builder Helmet\"",
				"slot 1: DIAMOND_PICKAXE x1 \"§2Builder Pickaxe\" {DIG_SPEED=5, DURABILITY=3, LOOT_BONUS_BLOCKS=1}",
				"slot 3: DIAMOND_AXE x1 \"§2Builder Axe\"", "slot 4: DIAMOND_SPADE x1 \"§2Builder Shovel\"",
				"slot 27: CHEST x64", "slot 17: REDSTONE x64");
	}

	@Test
	public void potionSignOpensARefillToTakeFrom() {
		String claimed = claimTwice("Potion", "§4§lPotion Refill §6");
		assertHas(claimed, "[Steve] §8 » §aYour potions are ready to take!", "menu: §8 » §c§lPotion Refill",
				"menu slot 0: POTION x1 data 16421", "menu slot 26: POTION x1 data 16421");
		// Unlike the settings menu, taking from the refill menu is not cancelled.
		assertHas(run("slot Steve 4"), "click not cancelled: took POTION x1 data 16421");
		// The taken potion leaves slot 4 of the menu empty.
		assertFalse(run("inv Steve").contains("menu slot 4:"));
	}

	@Test
	public void kitIsGivenAgainOnceItsCooldownEnds() throws Exception {
		// Setting the cooldown to 1 makes the refusal read 1 second; start runs again so the
		// plugin enables with the edited file.
		editConfig("KitDiamondCooldown: 30", "KitDiamondCooldown: 1");
		start();
		run("join Steve", "perm Steve hcs.create", "sign Steve 0 0 0 [HCS]|Diamond", "click Steve 0 0 0");
		assertHas(run("click Steve 0 0 0"), "You can't use §9§lKit Diamond §6for another §6§l1§6 seconds.");
		// 1100 ms is just past the one-second cooldown, so the third click is accepted.
		Thread.sleep(1100);
		assertHas(run("click Steve 0 0 0"), "Kit Diamond has successfully been loaded!");
	}

	@Test
	public void signNeedsPermissionAndTheHCSLine() {
		run("join Steve");
		// Without hcs.create the sign keeps its lines as typed.
		assertEquals("sign at 0 0 0: [HCS] | Diamond |  | ", run("sign Steve 0 0 0 [HCS]|Diamond"));
		run("perm Steve hcs.create");
		// A header other than [HCS] is left unchanged even with the permission.
		assertEquals("sign at 0 0 1: [SHOP] | Diamond |  | ", run("sign Steve 0 0 1 [SHOP]|Diamond"));
		// An unknown kit name is left unchanged too.
		assertEquals("sign at 0 0 2: [HCS] | Gold |  | ", run("sign Steve 0 0 2 [HCS]|Gold"));
		// The unconverted sign gives nothing when clicked.
		assertEquals("", run("click Steve 0 0 0"));
	}

	@Test
	public void leftClickOrAPlainBlockGivesNothing() {
		run("join Steve", "perm Steve hcs.create", "sign Steve 0 0 0 [HCS]|Rogue");
		// A left click on the kit sign and a right click on plain stone both print nothing.
		assertEquals("", run("hit Steve 0 0 0", "click Steve 5 5 5"));
		// The inventory stays empty, as the dump lists only health.
		assertEquals("Steve: health 20.0", run("inv Steve"));
	}
}
