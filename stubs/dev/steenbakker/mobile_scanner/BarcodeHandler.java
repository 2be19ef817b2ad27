// Stand-in for mobile_scanner's barcode event stream (outside code): a(handler, event) sends one
// event to the Dart side listening, if any.
package dev.steenbakker.mobile_scanner;

import io.flutter.plugin.common.EventChannel;

import java.util.Map;

public class BarcodeHandler implements EventChannel.StreamHandler {
    private volatile EventChannel.EventSink eventSink;

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        eventSink = events;
    }

    @Override
    public void onCancel(Object arguments) {
        eventSink = null;
    }

    public static void a(BarcodeHandler handler, Map<?, ?> event) {
        EventChannel.EventSink sink = handler.eventSink;
        if (sink != null) sink.success(event);
    }
}
