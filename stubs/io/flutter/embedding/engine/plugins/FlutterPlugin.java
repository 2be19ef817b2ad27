// Stand-in for Flutter's plugin interface (host code): the engine attaches a plugin with a binding
// that holds the application context and the messenger its channels use.
package io.flutter.embedding.engine.plugins;

import android.content.Context;
import io.flutter.plugin.common.BinaryMessenger;

public interface FlutterPlugin {
  void onAttachedToEngine(FlutterPluginBinding binding);

  void onDetachedFromEngine(FlutterPluginBinding binding);

  final class FlutterPluginBinding {
    private final Context applicationContext;
    private final BinaryMessenger binaryMessenger;

    public FlutterPluginBinding(Context applicationContext, BinaryMessenger binaryMessenger) {
      this.applicationContext = applicationContext;
      this.binaryMessenger = binaryMessenger;
    }

    public Context getApplicationContext() {
      return applicationContext;
    }

    public BinaryMessenger getBinaryMessenger() {
      return binaryMessenger;
    }
  }
}
