/* Stand-in for the memory game engine com.mileren.matches (not published): hands each event,
 * on the caller's thread, to the observers listening (the engine, while started). */
package com.mileren.matches.events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    public interface Observer {
        void onEvent(Event event);
    }

    private static final EventBus instance = new EventBus();
    private final List<Observer> observers = new CopyOnWriteArrayList<>();

    public static EventBus getInstance() {
        return instance;
    }

    public void listen(Observer observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    public void unlisten(Observer observer) {
        observers.remove(observer);
    }

    public void notify(Event event) {
        for (Observer observer : observers) observer.onEvent(event);
    }
}
