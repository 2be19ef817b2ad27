// Stand-in for AndroidX Fragment's shrunk fragment activity (O_2): an activity with a lifecycle.
package androidx.fragment.app;

import activity.LifecycleActivity;

public class O_2 extends LifecycleActivity {
}
