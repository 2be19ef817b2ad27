// Stand-in for CameraX's shrunk pool of d0_2 entries (a0_2): an error drops every entry it holds.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public class a0_2 {
    public final List<d0_2> entries = new ArrayList<>();

    public void onError() {
        synchronized (entries) {
            entries.clear();
        }
    }
}
