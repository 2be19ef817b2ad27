// Stand-in for the Flutter engine (host): an engine for a background isolate, reached through its
// Dart executor.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context, String[] dartVmArgs, boolean automaticallyRegisterPlugins) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public void destroy() {
    }
}
