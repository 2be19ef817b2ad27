// Stand-in for datatransport's SynchronizationGuard (AAR-only): runs a critical section alone.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    <T> T runCriticalSection(CriticalSection<T> section);

    interface CriticalSection<T> {
        T execute();
    }
}
