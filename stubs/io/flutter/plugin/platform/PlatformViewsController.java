// Stand-in for the Flutter engine's platform views controller (host): c disposes the platform views it holds.
package io.flutter.plugin.platform;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PlatformViewsController {
    public final Map<Integer, Object> views = new ConcurrentHashMap<>();

    public static void c(PlatformViewsController controller) {
        controller.views.clear();
    }
}
