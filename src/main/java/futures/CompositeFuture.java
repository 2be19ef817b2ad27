package futures;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collection;
import java.util.List;

/**
 * The list of the results of several futures, in their order. With allMustSucceed the first failure
 * fails the whole; without it a failed or cancelled input gives null at its place. Cancelling it
 * cancels the inputs.
 */
public class CompositeFuture extends ForwardingListenableFuture.SimpleForwardingListenableFuture<List<Object>> {
    @SuppressWarnings("unchecked")
    public CompositeFuture(Collection<? extends ListenableFuture<?>> futures, boolean allMustSucceed) {
        super(allMustSucceed ? Futures.allAsList((Collection) futures) : Futures.successfulAsList((Collection) futures));
    }
}
