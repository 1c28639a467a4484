/*
 * Bridges a Guava future callback to a Completer, with mode choosing the policy. In mode 0 the
 * result is expected to be a list: success completes with a copy of it, a timeout completes
 * exceptionally, and any other failure completes with an empty list. Every other mode passes both
 * the value and the failure through unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import com.google.common.util.concurrent.FutureCallback;

public final class ResultCallback2 implements FutureCallback {
    public final Completer completer;
    public final int mode;

    public ResultCallback2(Completer completer, int mode) {
        this.mode = mode;
        this.completer = completer;
    }

    @Override
    public final void onFailure(Throwable error) {
        int mode = this.mode;
        Completer completer = this.completer;
        switch (mode) {
            case 0:
                if (error instanceof TimeoutException) {
                    completer.setException(error);
                    break;
                } else {
                    // Errors other than timeouts are not propagated here, so callers see an empty
                    // result instead.
                    completer.set(Collections.EMPTY_LIST);
                    break;
                }
            default:
                completer.setException(error);
                break;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int mode = this.mode;
        Completer completer = this.completer;
        switch (mode) {
            case 0:
                List list = (List) obj;
                // The result is copied into a new ArrayList so the completed value does not share
                // the source list. A null result makes this copy throw.
                completer.set(new ArrayList(list));
                break;
            default:
                // If set throws, the failure is routed into the completer instead of escaping the
                // callback.
                try {
                    completer.set(obj);
                    return;
                } catch (Throwable error) {
                    completer.setException(error);
                    return;
                }
        }
    }
}
