/*
 * Bundles many unrelated callback interfaces into one object that holds three untyped arguments
 * and an integer selector. Each interface method casts the arguments to the types it needs and
 * forwards them, so an instance only works through the method that matches how it was built;
 * calling another may fail with ClassCastException. The kind field picks between bodies only in
 * onResult, runCallback and run, and the other methods ignore it. All fields are final and set
 * once in a constructor, so instances hold no mutable state of their own.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.view.PreviewView;
import androidx.preference.Preference;

import com.zenrolio.foundation.advertising.admob.appopen.AdMobRemoteConfigAppOpenAdConfiguration;
import com.zenrolio.foundation.advertising.admob.nativead.AdMobRemoteConfigNativeAdConfiguration;
import com.zenrolio.foundation.android.debug.DebugMenuFragment;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.net.UrlResponseInfo;

public final class CallbackDispatcher implements ResultListener, AsyncTransform, TransformInfoListener, Continuation, PreferenceClickHandler, SynchronizationGuard.CriticalSection, CompleterResolver, CallbackRunnable, ThrowingCallable, ResultCallback{
    // Selects which of the shared callback bodies runs.
    public final int kind;
    /**
     * The meaning of each slot depends on the entry point used: the same slot can hold a listener,
     * a session, a String or an executor.
     */
    public final Object firstArg,secondArg,thirdArg;

    public CallbackDispatcher(Object firstArg, Object secondArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Copies the new transform info, the request resolution and a front-camera flag into the
     * view's transform state. It then sets flag e from the target rotation and backend type, and
     * calls a() last so that call sees the fully updated state.
     */
    @Override
    public final void onTransformInfoUpdated(TransformInfo transformInfo) {
        PurchaseListener purchaseListener = (PurchaseListener)firstArg;
        CameraHandle camera = (CameraHandle)secondArg;
        SurfaceRequestInfo requestInfo = (SurfaceRequestInfo)thirdArg;
        PreviewView previewView = (PreviewView)purchaseListener.target;
        Logger.debug("PreviewView", "Preview transformation info updated. " + transformInfo);
        // A lens facing value of 0 is treated as the front camera.
        boolean frontCamera = camera.getCameraInfo().getLensFacing() == 0;
        PreviewTransformState transformState = previewView.d;
        Size size = requestInfo.resolution;
        Logger.debug("PreviewTransform", "Transformation info set: " + transformInfo + " " + size + " " + frontCamera);
        transformState.cropRect = transformInfo.cropRect;
        transformState.rotationDegrees = transformInfo.rotationDegrees;
        transformState.targetRotation = transformInfo.targetRotation;
        transformState.resolution = size;
        transformState.isFrontCamera = frontCamera;
        transformState.hasCameraTransform = transformInfo.hasCameraTransform;
        transformState.sensorToBufferTransform = transformInfo.sensorToBufferTransform;
        int targetRotation = transformState.targetRotation;
        // Without a target rotation, or with a SurfaceView backend, the display rotation is used.
        if (targetRotation != -1) {
            PreviewBackend backend = previewView.b;
            if (backend instanceof SurfaceViewBackend) {
                previewView.e = true;
            } else {
                previewView.e = false;
            }
        } else {
            previewView.e = true;
        }
        previewView.a();
    }

    /**
     * Opens a capture session once the deferred surfaces have resolved to the list obj. It holds
     * session.lock for the whole check-and-open, so the state cannot change partway through. By
     * state ordinal: 2 opens the session; 0, 1 and 4 give a failed future with
     * IllegalStateException; any other state gives a failed future with CancellationException.
     */
    @Override
    public final ListenableFuture apply(Object obj) {
        CameraSession session = (CameraSession)firstArg;
        SessionConfig sessionConfig = (SessionConfig)secondArg;
        CameraDevice cameraDevice = (CameraDevice)thirdArg;
        List<Surface> list = (List)obj;
        synchronized (session.lock) {
            int stateOrdinal = EnumUtil.ordinalOf(session.state);
            if (stateOrdinal != 0 && stateOrdinal != 1) {
                if (stateOrdinal == 2) {
                    // Pairs surfaces by index: the i-th resolved Surface belongs to the i-th
                    // deferrable surface, so both lists must share an order and deferrableSurfaces
                    // must be at least as long as list.
                    session.configuredSurfaces.clear();
                    for (int i = 0; i < list.size(); i++) {
                        session.configuredSurfaces.put((DeferrableSurface)session.deferrableSurfaces.get(i), (Surface)list.get(i));
                    }
                    // Moving to state 4 before opening means a repeated call lands in the
                    // IllegalStateException branch instead of opening a second time.
                    session.state = 4;
                    Logger.debug("CaptureSession", "Opening capture session.");
                    // The session's own callback and the config's callbacks are merged so that one
                    // composite receives every state change.
                    SessionStateCallback[] callbacks = {session.stateCallback, new CompositeStateCallback(sessionConfig.stateCallbacks, 1)};
                    CompositeStateCallback compositeCallback = new CompositeStateCallback(Arrays.asList(callbacks), 2);
                    RequestConfig requestConfig = sessionConfig.requestConfig;
                    CameraOptionsConfig optionsConfig = new CameraOptionsConfig(requestConfig.options);
                    RequestConfigBuilder requestBuilder = new RequestConfigBuilder(sessionConfig.requestConfig);
                    Map map = new HashMap();
                    // Prebuilt outputs are used only when enabled and on API 35 or newer;
                    // otherwise the map stays empty and each output is created in the loop below.
                    if (session.prebuiltOutputsEnabled && Build.VERSION.SDK_INT >= 35) {
                        map = CameraSession.matchOutputConfigurations(CameraSession.collectOutputConfigurations(sessionConfig.outputConfigs), session.configuredSurfaces);
                    }
                    ArrayList arrayList = new ArrayList();
                    // Null when no physical camera id option is set; the value is passed to each
                    // output created below.
                    String str = (String)optionsConfig.config.retrieveOption(CameraOptionsConfig.PHYSICAL_CAMERA_ID_OPTION, null);
                    Iterator it = sessionConfig.outputConfigs.iterator();
                    while (it.hasNext()) {
                        OutputConfig outputConfig = (OutputConfig)it.next();
                        OutputConfigurationWrapper output = (!session.prebuiltOutputsEnabled || Build.VERSION.SDK_INT < 35) ? null : (OutputConfigurationWrapper)map.get(outputConfig);
                        if (output == null) {
                            // Stream use cases are applied only to outputs created here, not to
                            // prebuilt ones.
                            output = session.createOutputConfiguration(outputConfig, session.configuredSurfaces, str);
                            if (session.streamUseCases.containsKey(outputConfig.getSurface())) {
                                output.impl.setStreamUseCase(((Long)session.streamUseCases.get(outputConfig.getSurface())).longValue());
                            }
                        }
                        arrayList.add(output);
                    }
                    // Keep only one output configuration per surface.
                    ArrayList arrayList2 = new ArrayList();
                    // The first output for a surface wins and order is kept: with outputs A(s1),
                    // B(s2), C(s1), the session gets A and B.
                    ArrayList arrayList3 = new ArrayList();
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        OutputConfigurationWrapper output2 = (OutputConfigurationWrapper)it2.next();
                        if (!arrayList2.contains(((OutputConfiguration)output2.impl.getOutputConfiguration()).getSurface())) {
                            arrayList2.add(((OutputConfiguration)output2.impl.getOutputConfiguration()).getSurface());
                            arrayList3.add(output2);
                        }
                    }
                    SessionOpener opener = session.sessionOpener;
                    // Set before the open call so the opener reports this session's events through
                    // the composite callback.
                    opener.stateCallback = compositeCallback;
                    SessionConfigurationWrapper sessionConfiguration = new SessionConfigurationWrapper(0, arrayList3, opener.executor, new SessionCallbackAdapter(opener, 1));
                    // An input configuration is attached only for template type 5, and only if the
                    // config supplies one.
                    if (sessionConfig.requestConfig.templateType == 5) {
                        InputConfiguration inputConfiguration = sessionConfig.inputConfiguration;
                        if (inputConfiguration != null) {
                            InputConfigurationWrapper inputConfig = InputConfigurationWrapper.wrap(inputConfiguration);
                            sessionConfiguration.impl.setInputConfiguration(inputConfig);
                        }
                    }
                    try {
                        // A null request means no session parameters are set; a
                        // CameraAccessException is returned as a failed future rather than thrown
                        // to the caller.
                        CaptureRequest sessionRequest = CaptureRequests.buildRequest(requestBuilder.build(), cameraDevice, session.requestOptions);
                        if (sessionRequest != null) {
                            sessionConfiguration.impl.setSessionParameters(sessionRequest);
                        }
                    } catch (CameraAccessException e) {
                        return new ImmediateFuture(e, 1);
                    }
                    return session.sessionOpener.openCaptureSession(cameraDevice, sessionConfiguration, session.deferrableSurfaces);
                }
                // State 4 falls through to the IllegalStateException below; any other state not
                // handled above is reported as cancelled.
                if (stateOrdinal != 4) {
                    StringBuilder sb = new StringBuilder("openCaptureSession() not execute in state: ");
                    sb.append(EnumNames.sessionStateName(session.state));
                    return new ImmediateFuture(new CancellationException(sb.toString()), 1);
                }
            }
            StringBuilder sb2 = new StringBuilder("openCaptureSession() should not be possible in state: ");
            sb2.append(EnumNames.sessionStateName(session.state));
            return new ImmediateFuture(new IllegalStateException(sb2.toString()), 1);
        }
    }

    /**
     * Kinds 0 and 1 hand the result, with the String key, config and settings, to the app-open or
     * native ad configuration. Any other kind reads the arguments as a timeout guard, executor and
     * listener: it clears the guard's handler, then delivers the result on the executor.
     */
    @Override
    public final void onResult(ConfigResult result) {
        switch (kind) {
            case 0:
                String str = (String)firstArg;
                AdMobRemoteConfigAppOpenAdConfiguration.b(str,(AdMobRemoteConfigAppOpenAdConfiguration)secondArg, (AdSettings)thirdArg,result);
                return;
            case 1:
                String str2 = (String)firstArg;
                AdMobRemoteConfigNativeAdConfiguration.c(str2, (AdMobRemoteConfigNativeAdConfiguration)secondArg, (AdSettings)thirdArg,result);
                return;
            default:
                TimeoutGuard timeoutGuard = (TimeoutGuard)firstArg;
                Executor executor = (Executor)secondArg;
                ResultListener listener = (ResultListener)thirdArg;
                // A null token removes every pending callback and message on that handler, so a
                // scheduled timeout cannot fire after the result has arrived.
                timeoutGuard.handler.removeCallbacksAndMessages(null);
                executor.execute(new DeliveryTask(9,listener,result));

        }
    }

    /**
     * Forwards the click and the three stored values, and returns that method's answer as the
     * click result.
     */
    @Override
    public final boolean onPreferenceClick(Preference preference) {
       return DebugMenuFragment.g((DebugAction)firstArg,(DebugMenuFragment)secondArg,(Preference)thirdArg,preference);

    }

    /**
     * Detaches a stream state observer from the preview: it clears the view's observer reference
     * if it still holds this one, cancels the pending future and stops observing the camera state.
     */
    public final void release() {
        PurchaseListener purchaseListener = (PurchaseListener)firstArg;
        StreamStateObserver observer = (StreamStateObserver)secondArg;
        CameraHandle camera = (CameraHandle)thirdArg;
        PreviewView previewView = (PreviewView)purchaseListener.target;
        // Retries the compare-and-set only while the reference still holds this observer; if
        // another observer has replaced it, that one stays in place and this observer is not set
        // to IDLE.
        while (true) {
            AtomicReference atomicReference = previewView.g;
            if (atomicReference.compareAndSet(observer, null)) {
                observer.updateState(StreamState.IDLE);
                break;
            } else if (atomicReference.get() != observer) {
                break;
            }
        }
        FutureChain pendingFuture = (FutureChain)observer.pendingFuture;
        if (pendingFuture != null) {
            // Cancels without interrupting, then drops the reference so a later release does not
            // cancel it again.
            pendingFuture.cancel(false);
            observer.pendingFuture = null;
        }
        camera.getCameraState().removeObserver(observer);
    }

    /**
     * Forwards the scheduler, transport context and event to DefaultScheduler.a and returns its
     * result.
     */
    @Override
    public final Object execute() {
        return DefaultScheduler.a((DefaultScheduler)firstArg ,(TransportContext)secondArg ,(EventInternal)thirdArg);
    }

    /**
     * Links a completer to listFuture: cancelling the completer runs a task on listFuture through
     * executor, and completion of listFuture is passed on to the completer. The returned label is
     * built from the surface list; for example, a list [s1, s2] gives surfaceList[[s1, s2]].
     */
    @Override
    public final Object attachCompleter(Completer completer) {
        ListFuture listFuture = (ListFuture) firstArg;
        Executor executor = (Executor) secondArg;
        ArrayList arrayList = (ArrayList) thirdArg;
        TaskRunnable cancelTask = new TaskRunnable(listFuture, 23);
        ListenableFuture cancellationFuture = completer.cancellationFuture;
        // The completer may have no cancellation future, in which case no cancel task is
        // registered.
        if (cancellationFuture != null) {
            cancellationFuture.addListener(cancelTask, executor);
        }
        CompleterCallback resultCallback = new CompleterCallback(completer,0);
        listFuture.addListener(new CallbackListener(0, listFuture, resultCallback), executor);
        return "surfaceList[" + arrayList + "]";
    }


    /**
     * Failure counterpart of the default onResult branch: it clears the timeout guard's handler
     * the same way, then delivers the throwable to the callback on the executor, whatever the
     * kind.
     */
    @Override
    public final void onFailure(Throwable th) {
        ((TimeoutGuard)firstArg).handler.removeCallbacksAndMessages(null);
            ((Executor)(secondArg)).execute(new DeliveryTask(8,(ResultCallback)(thirdArg),th));
    }

    /**
     * Kind 9 reports a redirect to the String location held in firstArg, as stored by the String
     * constructor; any other kind reports a completed read.
     */
    @Override
    public final void runCallback() {
        switch (kind) {
            case 9:
                RequestCallbackAdapter adapter = (RequestCallbackAdapter)secondArg;
                ResponseInfo responseInfo = (ResponseInfo)thirdArg;
                String str = (String)firstArg;
                adapter.callback.onRedirectReceived(adapter.request, responseInfo , str);
                break;
            default:
                RequestCallbackAdapter adapter2 = (RequestCallbackAdapter)firstArg;
                UrlResponseInfo urlResponseInfo = (UrlResponseInfo)secondArg;
                ByteBuffer byteBuffer = (ByteBuffer)thirdArg;
                NetworkRequest networkRequest = adapter2.request;
                // Deliver the read only if the request is still waiting for it.
                if (networkRequest.state.compareAndSet(5, 4)) {
                    // Only one caller can move the state from 5 to 4, so each read is delivered at
                    // most once while the request waits.
                    adapter2.callback.onReadCompleted(networkRequest, urlResponseInfo, byteBuffer );
                }
        }
    }

    /**
     * Handles the same two events as runCallback, but for the platform UrlResponseInfo, which is
     * first converted to ResponseInfoAdapter. Kind 2 reports a completed read; any other kind
     * reports a redirect to the String in firstArg.
     */
    @Override
    public final Object run() {
        try {
            switch (kind) {
                case 2:
                    HttpCallbackAdapter adapter = (HttpCallbackAdapter)firstArg;
                    android.net.http.UrlResponseInfo urlResponseInfo = (android.net.http.UrlResponseInfo)secondArg;
                    ByteBuffer byteBuffer = (ByteBuffer)thirdArg;
                    ResponseInfoAdapter responseInfo = ResponseInfoAdapter.from(urlResponseInfo);
                    adapter.callback.onReadCompleted(adapter.request, responseInfo, byteBuffer);
                    return null;

                default:
                    HttpCallbackAdapter adapter2 = (HttpCallbackAdapter)secondArg;
                    android.net.http.UrlResponseInfo urlResponseInfo1 = (android.net.http.UrlResponseInfo)thirdArg;
                    String str = (String)firstArg;
                    ResponseInfoAdapter responseInfo2 = ResponseInfoAdapter.from(urlResponseInfo1);
                    adapter2.callback.onRedirectReceived(adapter2.request, responseInfo2, str);
                    return null;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws; the throw keyword only tells the compiler that this path
            // ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so a checked exception passes through unchanged.
        throw (T) thrown;
    }

    /**
     * Forwards the client, both stored tasks and the incoming task to ConfigRealtimeHttpClient.b,
     * and returns its result as the continuation value.
     */
    @Override
    public final Object then(Task task) {
        return ConfigRealtimeHttpClient.b((ConfigRealtimeHttpClient) firstArg ,(Task)secondArg ,(Task)thirdArg ,task);

    }

    /**
     * Stores the String in firstArg and shifts o and o2 into secondArg and thirdArg. A call whose
     * third argument has static type String picks this overload as the more specific one, so the
     * fields end up in a different order from the arguments passed.
     */
    public CallbackDispatcher(Object o, Object o2, String str, int i) {
        this.kind = i;
        this.secondArg = o;
        this.thirdArg = o2;
        this.firstArg = str;
    }
}
