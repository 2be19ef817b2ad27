// Stand-in for ML Kit's shrunk builder (zzbk) of a field's protobuf annotation: zza sets the field's
// tag, zzb builds the annotation that a firebase-encoders FieldDescriptor carries as its property.
package com.google.android.gms.internal.mlkit_common;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class zzbk {
    private int tag;

    public zzbk zza(int tag) {
        this.tag = tag;
        return this;
    }

    public Annotation zzb() {
        return new TagValue(tag);
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Tag {
        int tag();
    }

    record TagValue(int tag) implements Tag {
        @Override
        public Class<? extends Annotation> annotationType() {
            return Tag.class;
        }
    }
}
