// Stand-in for the mobile_scanner plugin's shrunk callback b_2 (AAR-only): where a scan's barcodes go.
package dev.steenbakker.mobile_scanner;

import java.util.function.Consumer;

public final class b_2 {
    final Consumer<Object> onResult;

    public b_2(Consumer<Object> onResult) {
        this.onResult = onResult;
    }
}
