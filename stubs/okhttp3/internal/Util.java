// Stand-in for OkHttp's okhttp3.internal.Util under its shrunk member name a: the body of the factory
// that serves one listener to every call. It shadows OkHttp's own Util, which nothing else here uses.
package okhttp3.internal;

import okhttp3.Call;
import okhttp3.EventListener;

public final class Util {
    public static EventListener a(EventListener listener, Call call) {
        return listener;
    }
}
