// Stand-in for datatransport's client health metrics store (AAR-only): dropped-event counts per log source.
package com.google.android.datatransport.runtime.scheduling.persistence;

import java.util.HashMap;
import java.util.Map;

public class ClientHealthMetricsStore {
    private final Map<String, Long> dropped = new HashMap<>();

    public synchronized void recordLogEventDropped(long count, String logSource) {
        dropped.merge(logSource, count, Long::sum);
    }

    /** A copy of the counts so far. */
    public synchronized Map<String, Long> loadClientMetrics() {
        return new HashMap<>(dropped);
    }
}
