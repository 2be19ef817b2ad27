// Stand-in for the Flutter engine's KeyEventChannel (host): only its response handler type is used.
package io.flutter.embedding.engine.systemchannels;

public class KeyEventChannel {
    public interface EventResponseHandler {
        void onFrameworkResponse(boolean isEventHandled);
    }
}
