// Stand-in for datatransport's Uploader (AAR-only): records the outcome of an upload in the stores.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.util.HashMap;
import java.util.Map;

public class Uploader {
    final EventStore store;
    final ClientHealthMetricsStore metrics;

    public Uploader(EventStore store, ClientHealthMetricsStore metrics) {
        this.store = store;
        this.metrics = metrics;
    }

    /** The events with these ids were sent: they leave the store. */
    public static Object f(Uploader u, Iterable<?> eventIds) {
        for (Object id : eventIds) u.store.events.remove(id);
        return null;
    }

    /** Counts of events dropped, by log source, go to the metrics. */
    public static Object b(Uploader u, HashMap<?, ?> droppedCounts) {
        for (Map.Entry<?, ?> e : droppedCounts.entrySet()) {
            u.metrics.recordLogEventDropped(((Number) e.getValue()).longValue(), (String) e.getKey());
        }
        return null;
    }
}
