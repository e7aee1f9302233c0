// Stand-in for the Bukkit API (stubs/, not the real Bukkit 1.7.9): a block of the world: a sign with its lines, or plain stone.
package org.bukkit.block;

public class Block {
	private final String[] lines;

	public Block(String[] lines) {
		this.lines = lines;
	}

	public BlockState getState() {
		return lines == null ? new BlockState() : new Sign(lines.clone());
	}
}
