// Stand-in for Flutter's EventChannel (host code): a stream of events from the platform side to
// Dart over a BinaryMessenger. Dart's listen/cancel arrive as MethodCalls; each event travels as a
// list: [value] for an event, [code, message, details] for an error, null at the end of the stream.
package io.flutter.plugin.common;

import java.util.Arrays;

public final class EventChannel {
  public interface EventSink {
    void success(Object event);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void endOfStream();
  }

  public interface StreamHandler {
    void onListen(Object arguments, EventSink events);

    void onCancel(Object arguments);
  }

  private final BinaryMessenger messenger;
  private final String name;

  public EventChannel(BinaryMessenger messenger, String name) {
    this.messenger = messenger;
    this.name = name;
  }

  public void setStreamHandler(StreamHandler handler) {
    messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
      MethodCall call = (MethodCall) message;
      if ("listen".equals(call.method)) {
        handler.onListen(call.arguments, new EventSink() {
          @Override public void success(Object event) { messenger.send(name, Arrays.asList(event), null); }
          @Override public void error(String code, String message1, Object details) {
            messenger.send(name, Arrays.asList(code, message1, details), null);
          }
          @Override public void endOfStream() { messenger.send(name, null, null); }
        });
      } else if ("cancel".equals(call.method)) {
        handler.onCancel(call.arguments);
      }
      reply.reply(null);
    });
  }
}
