// Stand-in for datatransport's event store (AAR-only): events in memory by id, each with its transport
// context and time stored; it is also the guard, running critical sections under its lock.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class EventStore implements SynchronizationGuard {
    public static final class Event {
        public final String context;
        public final long time;

        public Event(String context, long time) {
            this.context = context;
            this.time = time;
        }
    }

    public final Map<String, Event> events = new LinkedHashMap<>();
    private final long maxAgeMs;

    public EventStore(long maxAgeMs) {
        this.maxAgeMs = maxAgeMs;
    }

    /** The contexts that have events waiting. */
    public synchronized Set<String> loadActiveContexts() {
        Set<String> contexts = new LinkedHashSet<>();
        for (Event e : events.values()) contexts.add(e.context);
        return contexts;
    }

    /** Drops the events older than the maximum age; returns how many. */
    public synchronized int cleanUp() {
        long cutoff = System.currentTimeMillis() - maxAgeMs;
        int removed = 0;
        for (Iterator<Event> it = events.values().iterator(); it.hasNext(); ) {
            if (it.next().time < cutoff) {
                it.remove();
                removed++;
            }
        }
        return removed;
    }

    @Override
    public synchronized <T> T runCriticalSection(CriticalSection<T> section) {
        return section.execute();
    }
}
