// Stand-in for ML Kit's shrunk protobuf output stream (zzdj): zzy gives the varint size of a tag.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import com.google.protobuf.CodedOutputStream;

public final class zzdj {
    /** 1 to 5 bytes, 7 bits each; a negative value takes all 5. */
    public static int zzy(int value) {
        return CodedOutputStream.computeUInt32SizeNoTag(value);
    }
}
