// Bukkit API stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	public final Map<Listener, Plugin> listeners = new HashMap<>();
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.put(listener, plugin);
	}
	public void callEvent(Object event) {
		// Handlers run in hash-map order, ignoring Bukkit's event priorities.
		for (Listener listener : listeners.keySet()) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException ex) {
						ex.printStackTrace();
					}
				}
			}
		}
	}
}
