package app.camera;

import concurrent.FutureCompleter;
import concurrent.FutureResolver;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps the completer of one of a SurfaceRequest's futures in ref; kind names the future in its tag:
 * 0 the cancellation, 1 the session status, 2 the surface.
 */
public final class CompleterResolver implements FutureResolver {
    public final AtomicReference ref;
    public final String label;
    public final int kind;

    public CompleterResolver(AtomicReference ref, String label, int kind) {
        this.ref = ref;
        this.label = label;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object attachCompleter(FutureCompleter completer) {
        ref.set(completer);
        switch (kind) {
            case 0:
                return label + "-cancellation";
            case 1:
                return label + "-status";
            default:
                return label + "-Surface";
        }
    }
}
