// Stand-in for datatransport's WorkInitializer (AAR-only): makes sure each context with waiting events is
// scheduled for upload.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.util.function.Consumer;

public class WorkInitializer {
    final EventStore store;
    final Consumer<String> scheduler;

    public WorkInitializer(EventStore store, Consumer<String> scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }

    /** The critical section: schedules every active context. */
    public static Object a(WorkInitializer w) {
        for (String context : w.store.loadActiveContexts()) w.scheduler.accept(context);
        return null;
    }

    /** The background task: runs a(w) under the store's guard. */
    public static void b(WorkInitializer w) {
        w.store.runCriticalSection(() -> a(w));
    }
}
