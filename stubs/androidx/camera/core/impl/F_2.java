// Stand-in for CameraX's shrunk deferrable surface (F_2): a surface that terminates once it is
// closed (b()) while no one uses it. a is its lock, b its use count, c whether it is closed, e its
// termination future; m counts the surfaces in use and n the live ones, for the debug log e(...).
package androidx.camera.core.impl;

import android.util.Log;

import adapter.FutureAdapter;
import app.camera.DispatchRunnable;
import com.google.common.util.concurrent.ListenableFuture;
import concurrent.FutureCompleter;

import java.util.concurrent.atomic.AtomicInteger;

public class F_2 {
    public static final AtomicInteger m = new AtomicInteger();
    public static final AtomicInteger n = new AtomicInteger();
    public final Object a = new Object();
    public int b;
    public boolean c;
    public final ListenableFuture<Object> e;
    private FutureCompleter terminationCompleter;

    public F_2() {
        e = FutureAdapter.getFuture(completer -> {
            synchronized (a) {
                terminationCompleter = completer;
            }
            return "DeferrableSurface-termination(" + this + ")";
        });
        e("Surface created", n.incrementAndGet(), m.get());
        e.addListener(new DispatchRunnable(9, this, Log.getStackTraceString(new Exception())), Runnable::run);
    }

    /** Closes the surface; unused, it terminates at once. */
    public void b() {
        FutureCompleter completer = null;
        synchronized (a) {
            if (!c) {
                c = true;
                if (b == 0) completer = terminationCompleter;
            }
        }
        if (completer != null) completer.set(null);
    }

    public void e(String message, int totalCount, int useCount) {
        Log.d("DeferrableSurface", message + "[total_surfaces=" + totalCount + ", used_surfaces=" + useCount + "](" + this + "}");
    }
}
