// Stand-in for Flutter's FlutterLoader (host): where the app's Dart bundle lies in its assets.
package io.flutter.embedding.engine.loader;

public final class FlutterLoader {
    public String findAppBundlePath() {
        return "flutter_assets";
    }
}
