// Stand-in for ML Kit's shrunk protobuf output stream (zzdj): zzy gives the varint size of a tag.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class zzdj {
    /** 1 to 5 bytes, 7 bits each; a negative value takes all 5. */
    public static int zzy(int value) {
        if ((value & ~0x7f) == 0) return 1;
        if ((value & ~0x3fff) == 0) return 2;
        if ((value & ~0x1fffff) == 0) return 3;
        if ((value & ~0xfffffff) == 0) return 4;
        return 5;
    }
}
