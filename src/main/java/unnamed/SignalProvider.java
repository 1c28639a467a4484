/*
 * Asynchronous signal source: initialization, plain signals and the request variants that take
 * byte arrays all return a ListenableFuture.
 */
package unnamed;

import ads_mobile_sdk.rm2;

import com.google.common.util.concurrent.ListenableFuture;

public interface SignalProvider
{
    ListenableFuture getSignals();
    
    ListenableFuture getSignalsForRequest(rm2 p0, byte[] p1);
    
    ListenableFuture getSignalsForRequestWithExtra(rm2 p0, byte[] p1, byte[] p2);
    
    ListenableFuture initialize();
}
