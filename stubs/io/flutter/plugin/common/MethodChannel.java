// Stand-in for Flutter's MethodChannel (host code): a named channel on a BinaryMessenger, and the
// handler and result types of its method calls.
package io.flutter.plugin.common;

public class MethodChannel {
  public interface Result {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
  }

  public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);
  }

  public MethodChannel(BinaryMessenger messenger, String name) {
  }
}
