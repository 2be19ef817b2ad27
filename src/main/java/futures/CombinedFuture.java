package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collection;

/** The results of several futures where a failed one gives null at its place (a CompositeFuture). */
public class CombinedFuture extends CompositeFuture {
    public CombinedFuture(Collection<? extends ListenableFuture<?>> futures) {
        super(futures, false);
    }
}
