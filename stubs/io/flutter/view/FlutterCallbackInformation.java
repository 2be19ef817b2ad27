// Stand-in for Flutter's FlutterCallbackInformation (host): the Dart callback a raw handle names.
// The engine looks handles up among those Dart registered; here those are the entries of callbacks.
package io.flutter.view;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlutterCallbackInformation {
    public static final Map<Long, FlutterCallbackInformation> callbacks = new ConcurrentHashMap<>();
    public final String callbackName;

    public FlutterCallbackInformation(String callbackName) {
        this.callbackName = callbackName;
    }

    public static FlutterCallbackInformation lookupCallbackInformation(long handle) {
        return callbacks.get(handle);
    }
}
