// Stand-in for AndroidX Fragment's shrunk fragment (J_2): its text names its class, identity and who.
package androidx.fragment.app;

import java.util.UUID;

public class J_2 {
    public final String who = UUID.randomUUID().toString();

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + Integer.toHexString(System.identityHashCode(this)) + "} (" + who + ")";
    }
}
