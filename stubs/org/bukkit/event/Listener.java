// Stand-in for the Bukkit API (stubs/, not the real Bukkit 1.7.9): a class with event handlers.
package org.bukkit.event;

public interface Listener {
}
