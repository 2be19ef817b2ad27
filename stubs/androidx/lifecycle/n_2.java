// Stand-in for AndroidX Lifecycle's shrunk lifecycle event (n_2).
package androidx.lifecycle;

public enum n_2 { ON_PAUSE, ON_STOP }
