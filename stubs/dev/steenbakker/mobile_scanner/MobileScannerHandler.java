// Stand-in for mobile_scanner's method handler (outside code): f sends scanned barcodes and e a
// scan error to Dart as events of its BarcodeHandler; g answers a start call with the parameters
// the camera started with.
package dev.steenbakker.mobile_scanner;

import dev.steenbakker.mobile_scanner.objects.MobileScannerStartParameters;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobileScannerHandler {
    private final BarcodeHandler barcodeHandler;

    public MobileScannerHandler(BarcodeHandler barcodeHandler) {
        this.barcodeHandler = barcodeHandler;
    }

    private static Map<String, Object> event(String name, Object data) {
        Map<String, Object> event = new HashMap<>();
        event.put("name", name);
        event.put("data", data);
        return event;
    }

    public static void f(MobileScannerHandler handler, List<?> barcodes) {
        BarcodeHandler.a(handler.barcodeHandler, event("barcode", barcodes));
    }

    public static void e(MobileScannerHandler handler, String error) {
        BarcodeHandler.a(handler.barcodeHandler, event("error", error));
    }

    public static void g(MethodChannel.Result result, MobileScannerStartParameters parameters) {
        Map<String, Object> size = new HashMap<>();
        size.put("width", (double) parameters.width);
        size.put("height", (double) parameters.height);
        Map<String, Object> reply = new HashMap<>();
        reply.put("textureId", parameters.textureId);
        reply.put("size", size);
        result.success(reply);
    }
}
