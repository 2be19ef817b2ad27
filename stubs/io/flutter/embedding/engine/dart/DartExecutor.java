// Stand-in for Flutter's DartExecutor (host): starts a Dart callback in the engine's isolate and
// carries the isolate's channel messages. No Dart runs here: the callback is logged, and a message
// sent on a channel reaches the handler set for that channel on the same messenger.
package io.flutter.embedding.engine.dart;

import android.content.res.AssetManager;
import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.view.FlutterCallbackInformation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DartExecutor {
    private final Map<String, BinaryMessenger.BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
    private final BinaryMessenger binaryMessenger = new BinaryMessenger() {
        @Override
        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            if (handler == null) handlers.remove(channel);
            else handlers.put(channel, handler);
        }

        @Override
        public void send(String channel, Object message, BinaryReply callback) {
            BinaryMessageHandler handler = handlers.get(channel);
            if (handler != null) handler.onMessage(message, reply -> { if (callback != null) callback.reply(reply); });
            else if (callback != null) callback.reply(null);
        }
    };

    public void executeDartCallback(DartCallback callback) {
        Log.v("DartExecutor", "Executing Dart callback: " + callback.callbackHandle.callbackName);
    }

    public BinaryMessenger getBinaryMessenger() {
        return binaryMessenger;
    }

    public static class DartCallback {
        public final FlutterCallbackInformation callbackHandle;

        public DartCallback(AssetManager androidAssetManager, String pathToBundle, FlutterCallbackInformation callbackHandle) {
            this.callbackHandle = callbackHandle;
        }
    }
}
