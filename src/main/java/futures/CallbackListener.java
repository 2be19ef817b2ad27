package futures;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/**
 * Added as a listener of a future: once it is done, the callback (a FutureCallback) gets its value
 * through onSuccess or its failure through onFailure; a cancelled future fails with the
 * CancellationException.
 */
public final class CallbackListener implements Runnable {
    public final int kind;
    public final ListenableFuture future;
    public final Object callback;

    public CallbackListener(int kind, ListenableFuture future, Object callback) {
        this.kind = kind;
        this.future = future;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        FutureCallback<Object> target = (FutureCallback<Object>) callback;
        Object value;
        try {
            value = Futures.getDone(future);
        } catch (ExecutionException e) {
            target.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            target.onFailure(e);
            return;
        }
        target.onSuccess(value);
    }
}
