// Stand-in for the Flutter engine's native bridge (a host): a(message) writes a line to the
// engine's log, here Android's log under the tag "flutter".
package io.flutter.embedding.engine;

import android.util.Log;

public class FlutterJNI {
    public static void a(String message) {
        Log.i("flutter", message);
    }
}
