// Stand-in for the Bukkit API's PluginManager: hands events to the @EventHandler methods of registered listeners.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	public final List<Listener> listeners = new ArrayList<Listener>();

	public void registerEvents(Listener l, Plugin plugin) {
		listeners.add(l);
	}

	public void callEvent(Event e) {
		for (Listener l : listeners) {
			for (Method m : l.getClass().getMethods()) {
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(e)) {
					try {
						m.invoke(l, e);
					} catch (ReflectiveOperationException x) {
						// Bukkit logs a listener's exception and carries on; this stub throws it.
						throw new IllegalStateException(x.getCause());
					}
				}
			}
		}
	}
}
