// Stand-in for the Flutter engine's KeyboardManager (host): only its responder callback type is used.
package io.flutter.embedding.android;

public class KeyboardManager {
    public interface Responder {
        interface OnKeyEventHandledCallback {
            void onKeyEventHandled(boolean handled);
        }
    }
}
