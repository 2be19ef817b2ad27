// Stand-in for AndroidX Lifecycle's shrunk process lifecycle owner (J_2): c started and d resumed
// activities, e pause sent, f stop sent, i its registry, which hands each event to its observers.
package androidx.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class J_2 {
    public int c;
    public int d;
    public boolean e = true;
    public boolean f = true;
    public final Registry i = new Registry();

    public static final class Registry {
        public final List<Consumer<n_2>> observers = new CopyOnWriteArrayList<>();

        public void e(n_2 event) {
            for (Consumer<n_2> observer : observers) observer.accept(event);
        }
    }
}
