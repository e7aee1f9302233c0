// Stand-in for the Bukkit API (stubs/, not the real Bukkit 1.7.9): a snapshot of a block.
package org.bukkit.block;

public class BlockState {
}
