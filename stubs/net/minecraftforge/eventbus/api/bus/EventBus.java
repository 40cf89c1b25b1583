// Stand-in for Forge's EventBus.
package net.minecraftforge.eventbus.api.bus;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Runs listeners in the order added, with no priorities.
 */
public class EventBus<T> extends ArrayList<Consumer<T>> {
    public void addListener(Consumer<T> listener) { add(listener); }
    public void post(T event) { forEach(listener -> listener.accept(event)); }
}
