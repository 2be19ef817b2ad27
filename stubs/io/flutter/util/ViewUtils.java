// Stand-in for the Flutter engine's ViewUtils (host) under its shrunk member name b.
package io.flutter.util;

import android.view.View;

public final class ViewUtils {
    public interface ViewVisitor {
        boolean run(View view);
    }

    /** Whether view is of one of the types. */
    public static boolean b(Class<?>[] types, View view) {
        for (Class<?> type : types) {
            if (type.isInstance(view)) return true;
        }
        return false;
    }
}
