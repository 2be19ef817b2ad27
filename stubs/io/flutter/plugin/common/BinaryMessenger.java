// Stand-in for the Flutter engine's BinaryMessenger (host code): carries each message between the
// Dart side and a channel's handler. Messages travel as plain values, not encoded bytes.
package io.flutter.plugin.common;

public interface BinaryMessenger {
  interface BinaryMessageHandler {
    void onMessage(Object message, BinaryReply reply);
  }

  interface BinaryReply {
    void reply(Object reply);
  }

  /** A null handler takes the channel's handler away. */
  void setMessageHandler(String channel, BinaryMessageHandler handler);

  void send(String channel, Object message, BinaryReply callback);
}
