// Stand-in for a shrunk scheduled-reopen record (X_2): d is set when it is cancelled, f is the
// camera state callback it reopens for.
package androidx.lifecycle;

public class X_2 {
    public volatile boolean d;
    public final Object f;

    public X_2(Object f) {
        this.f = f;
    }
}
