// Stand-in for Kotlin's shrunk property reference implementation (p_2), built as a compiled
// callable reference is: owner class, name, getter's JVM signature, flags.
package kotlin.jvm.internal;

import common.PropertyRef;

public class p_2 extends PropertyRef {
    public p_2(Class<?> owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
