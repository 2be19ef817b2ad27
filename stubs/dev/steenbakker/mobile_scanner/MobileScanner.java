// Stand-in for the mobile_scanner Flutter plugin's scanner (AAR-only) under its shrunk member names:
// the bodies of the callbacks it hands to the camera, ML Kit and Flutter.
package dev.steenbakker.mobile_scanner;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.llfbandit.record.methodcall.a_2;

import app.camera.PendingRequest;
import app.camera.SurfaceRequest;
import scanner.ScanFailureCallback;

import java.util.concurrent.Executor;

public class MobileScanner {
    final SurfaceTexture texture;
    /** Set while results are held back after a detection. */
    public volatile boolean scannerTimeout;

    public MobileScanner(SurfaceTexture texture) {
        this.texture = texture;
    }

    /** A scan's barcodes go to the waiting callback. */
    public static void a(b_2 callback, Object barcodes) {
        callback.onResult.accept(barcodes);
    }

    /** A finished scan closes its scanner. */
    public static void e(BarcodeScanner scanner, Task<?> task) {
        scanner.close();
    }

    /** The detection timeout is over: results pass again. */
    public static void f(MobileScanner scanner) {
        scanner.scannerTimeout = false;
    }

    /** The preview surface, sized to the request, goes to the camera; it is released once given back. */
    public static void i(MobileScanner scanner, Executor executor, SurfaceRequest request) {
        scanner.texture.setDefaultBufferSize(request.size.getWidth(), request.size.getHeight());
        request.provideSurface(new Surface(scanner.texture), executor, (code, surface) -> surface.release());
    }

    /** An image scan's barcodes, or its failure, answer the waiting call. */
    public static void l(PendingRequest request, Task<?> task) {
        if (task.isSuccessful()) {
            request.getResult().success(task.getResult());
        } else {
            request.getResult().error("MobileScanner", task.getException().getMessage(), null);
        }
    }

    public static void m(a_2 callback, Object value) {
        callback.result.success(value);
    }

    public static void o(ScanFailureCallback callback, Exception error) {
        callback.onError(error);
    }
}
