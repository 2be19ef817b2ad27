// Stand-in for ML Kit's shrunk builder (zzae) of a field's protobuf annotation: the same builder as
// mlkit_common's zzbk (zza sets the field's tag, zzb builds the annotation).
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.android.gms.internal.mlkit_common.zzbk;

public final class zzae extends zzbk {
}
