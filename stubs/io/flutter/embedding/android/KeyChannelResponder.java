// Stand-in for the Flutter engine's KeyChannelResponder (host) under its shrunk member name a: passes
// the framework's answer for a key event on to the keyboard manager.
package io.flutter.embedding.android;

public class KeyChannelResponder {
    public static void a(KeyboardManager.Responder.OnKeyEventHandledCallback callback, boolean handled) {
        callback.onKeyEventHandled(handled);
    }
}
