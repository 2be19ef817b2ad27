// Stand-in for Kotlin's shrunk function reference implementation (l_2), built as a compiled
// callable reference is: owner class, name, JVM signature, flags.
package kotlin.jvm.internal;

import common.FunctionRef;

public class l_2 extends FunctionRef {
    public l_2(Class<?> owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
