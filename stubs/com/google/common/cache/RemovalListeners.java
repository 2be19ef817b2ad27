// Stand-in for Guava's RemovalListeners as the app's shrunk build has it: a(listener, notification)
// is the task an asynchronous removal listener runs on its executor.
package com.google.common.cache;

import org.jspecify.annotations.Nullable;

public final class RemovalListeners {
    private RemovalListeners() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(RemovalListener listener, @Nullable RemovalNotification notification) {
        listener.onRemoval(notification);
    }
}
