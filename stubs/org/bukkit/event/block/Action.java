// Stand-in for the Bukkit API (stubs/, not the real Bukkit 1.7.9): how a player clicked a block.
package org.bukkit.event.block;

public enum Action {
	LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
