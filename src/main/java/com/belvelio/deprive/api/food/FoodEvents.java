package com.belvelio.deprive.api.food;

import com.belvelio.deprive.impl.food.event.EatenEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class FoodEvents {

    /**
     * Emitted after an entity has eaten.
     */
    public static final Event<EatenEvent> EATEN = new Event<>();

    /**
     * Listeners are called in the order they were added.
     */
    public static class Event<T> {
        private final List<Consumer<T>> listeners = new ArrayList<>();

        public void on(Consumer<T> listener) {
            listeners.add(listener);
        }

        public void emit(T event) {
            for (Consumer<T> listener : listeners) listener.accept(event);
        }
    }
}
