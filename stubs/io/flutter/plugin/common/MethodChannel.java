// Stand-in for Flutter's MethodChannel (host code): method calls over a BinaryMessenger. A reply
// travels as a list: [value] for success, [code, message, details] for an error, null when the
// handler does not implement the method.
package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.List;

public class MethodChannel {
  public interface Result {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
  }

  public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);
  }

  private final BinaryMessenger messenger;
  private final String name;

  public MethodChannel(BinaryMessenger messenger, String name) {
    this.messenger = messenger;
    this.name = name;
  }

  public void setMethodCallHandler(MethodCallHandler handler) {
    messenger.setMessageHandler(name, handler == null ? null : (message, reply) ->
        handler.onMethodCall((MethodCall) message, new Result() {
          @Override public void success(Object result) { reply.reply(Arrays.asList(result)); }
          @Override public void error(String code, String message1, Object details) {
            reply.reply(Arrays.asList(code, message1, details));
          }
          @Override public void notImplemented() { reply.reply(null); }
        }));
  }

  public void invokeMethod(String method, Object arguments) {
    invokeMethod(method, arguments, null);
  }

  public void invokeMethod(String method, Object arguments, Result callback) {
    messenger.send(name, new MethodCall(method, arguments), callback == null ? null : reply -> {
      List<?> list = (List<?>) reply;
      if (list == null) callback.notImplemented();
      else if (list.size() == 1) callback.success(list.get(0));
      else callback.error((String) list.get(0), (String) list.get(1), list.get(2));
    });
  }
}
