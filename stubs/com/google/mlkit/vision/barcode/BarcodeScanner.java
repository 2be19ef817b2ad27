// Stand-in for ML Kit's BarcodeScanner (AAR-only, a device service): only its closing is used.
package com.google.mlkit.vision.barcode;

import java.io.Closeable;

public class BarcodeScanner implements Closeable {
    public volatile boolean closed;

    @Override
    public void close() {
        closed = true;
    }
}
