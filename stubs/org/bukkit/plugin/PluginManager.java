// Stand-in for the Bukkit API (stubs/, not the real Bukkit 1.7.9): hands each event to every @EventHandler
// method of the registered listeners that takes that event's type.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final List<Entry<Listener, Method>> handlers = new ArrayList<>();

	/**
	 * The plugin is ignored; Bukkit refuses one that is not enabled.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				handlers.add(new SimpleEntry<>(listener, method));
			}
		}
	}

	public void callEvent(Object event) {
		// Handlers run in registration order, unlike Bukkit, which orders them by EventPriority.
		for (Entry<Listener, Method> handler : new ArrayList<>(handlers)) {
			if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getValue().invoke(handler.getKey(), event);
				} catch (IllegalAccessException | InvocationTargetException e) {
					Throwable cause = e.getCause() == null ? e : e.getCause();
					Bukkit.getServer().print("Could not pass event " + event.getClass().getSimpleName() + " to "
							+ handler.getKey().getClass().getName() + ": " + cause);
				}
			}
		}
	}
}
