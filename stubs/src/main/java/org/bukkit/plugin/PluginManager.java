// Bukkit API stand-in (see README).
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

    private final List<Listener> listeners = new ArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    /**
     * Calls each @EventHandler whose parameter the event fits; prints errors and whether it was cancelled.
     */
    public void callEvent(Event event) {
        for (Listener listener : listeners) {
            // Finds only public methods, in no set order; Bukkit also takes non-public handlers
            // and orders them by priority.
            for (Method method : listener.getClass().getMethods()) {
                if (!method.isAnnotationPresent(EventHandler.class) || method.getParameterCount() != 1
                        || !method.getParameterTypes()[0].isInstance(event))
                    continue;
                try {
                    method.invoke(listener, event);
                } catch (InvocationTargetException | IllegalAccessException ex) {
                    Throwable cause = ex.getCause() != null ? ex.getCause() : ex;
                    Bukkit.getServer().print("[error] " + method + ": " + cause);
                }
            }
        }
        if (event instanceof Cancellable)
            Bukkit.getServer().print("[event] " + event.getClass().getSimpleName() + (event.isCancelled() ? " cancelled" : " not cancelled"));
    }
}
