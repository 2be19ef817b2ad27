// Stand-in for Flutter's EventChannel (host code): the handler and sink types of a stream of events
// from the platform side to Dart.
package io.flutter.plugin.common;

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
}
