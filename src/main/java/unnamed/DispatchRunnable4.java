/*
 * Packs many small deferred actions into one Runnable. The type given at construction picks a
 * branch in run, and that branch casts target to the class it expects, so a mismatched pair fails
 * with ClassCastException when it runs. The branches cover traffic logging, draining a serial task
 * queue, sampling audio state, showing the keyboard, disposing listeners, closing a camera capture
 * session, registering system watchers and running a task that may be delayed. Two branches create
 * further instances: type 10 posts a type 9 instance on the session executor, and type 16 may
 * schedule a type 17 instance, which lands in the default branch.
 */
package unnamed;

import ads_mobile_sdk.ap3;
import ads_mobile_sdk.bp3;
import ads_mobile_sdk.e32;
import ads_mobile_sdk.ew1;
import ads_mobile_sdk.f32;
import ads_mobile_sdk.ul2;
import ads_mobile_sdk.zm3;

import android.app.AppOpsManager;
import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.webkit.WebViewCompat;

import com.google.common.base.Preconditions;

import java.net.HttpURLConnection;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.concurrent.RejectedExecutionException;

public final class DispatchRunnable4 implements Runnable {
    /**
     * Object the selected branch acts on; the class it must have depends entirely on type.
     */
    public final Object target;
    /**
     * Branch selector read by run; any value other than 0 to 16 goes to the default branch.
     */
    public final int type;

    public DispatchRunnable4(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    // Adds the zero-height spacer view to the layout once.
    private void attachSpacerView() {
        // The whole check-and-add runs under the layout's monitor. Nothing happens once flag d is
        // set, or while b or its context is missing.
        ew1 layout = (ew1) this.target;
        synchronized (layout) {
            if (!layout.d.get()) {
                View nativeAdView = layout.b;
                if (nativeAdView != null) {
                    Context context = nativeAdView.getContext();
                    if (context != null) {
                        // The spacer is created lazily and then reused, so later runs work with
                        // the same View instance.
                        if (layout.e == null) {
                            View view = new View(context);
                            // Width -1 is MATCH_PARENT and height is 0, so the spacer spans the
                            // frame without taking vertical space.
                            view.setLayoutParams(new FrameLayout.LayoutParams(-1, 0));
                            layout.e = view;
                        }
                        FrameLayout viewGroup = layout.b;
                        View view2 = layout.e;
                        // Comparing the spacer's current parent with b means a repeated run finds
                        // it already attached and skips addView.
                        if (!ConfigReader.objectsEqual(viewGroup, view2 != null ? view2.getParent() : null)) {
                            ViewGroup viewGroup2 = layout.b;
                            if (viewGroup2 != null) {
                                viewGroup2.addView(layout.e);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                TrafficInfoLogTask logTask = (TrafficInfoLogTask) this.target;
                // RuntimeExceptions from building or sending the traffic info are logged at info
                // level and are not passed on to whoever runs this task.
                try {
                    TrafficInfoLogger logger = logTask.logger;
                    logger.delegate.logTrafficInfo(logger.sourceId, logTask.buildTrafficInfo());
                    return;
                } catch (RuntimeException e) {
                    Log.i("aj1", "Error while trying to log CronetTrafficInfo: ", e);
                    return;
                }
            case 1:
                SerialTaskQueue serialQueue = (SerialTaskQueue) this.target;
                ArrayDeque arrayDeque = serialQueue.tasks;
                Runnable runnable;
                // The draining flag is tested and set under the deque's lock. Only one run drains
                // at a time, and a concurrent run returns at once.
                synchronized (arrayDeque) {
                    if (serialQueue.draining) {
                        return;
                    }
                    runnable = (Runnable) serialQueue.tasks.pollFirst();
                    serialQueue.draining = runnable != null;
                }
                // Tasks run outside the lock, and after each one the next task is polled, with
                // draining set to whether one was found. With tasks A and B queued: A runs, B is
                // polled and runs, the next poll returns null, draining becomes false and the loop
                // ends.
                while (runnable != null) {
                    try {
                        runnable.run();
                    } catch (Throwable th) {
                        // If a task throws, draining is cleared and drainTask is resubmitted so
                        // the remaining tasks still get run. A rejected resubmission is ignored,
                        // and the original throwable is rethrown.
                        synchronized (serialQueue.tasks) {
                            serialQueue.draining = false;
                            try {
                                serialQueue.executor.execute(serialQueue.drainTask);
                            } catch (RejectedExecutionException ignored) {
                            }
                        }
                        throw th;
                    }
                    synchronized (serialQueue.tasks) {
                        runnable = (Runnable) serialQueue.tasks.pollFirst();
                        serialQueue.draining = runnable != null;
                    }
                }
                return;
            case 2:
                AudioStateMonitor audioMonitor = (AudioStateMonitor) this.target;
                AdStateLock adStateLock = AudioStateMonitor.stateLock;
                try {
                    // The music-active result is stored on the monitor rather than returned. Any
                    // exception goes to errorReporter instead of leaving run.
                    audioMonitor.musicActive = ((AudioManager) audioMonitor.context.getSystemService("audio")).isMusicActive();
                    return;
                } catch (Exception e) {
                    audioMonitor.errorReporter.report(e);
                    return;
                }
            case 3:
                ((PendingOperation) this.target).runPending();
                return;
            case 4:
                CompletionCallback completionCallback = (CompletionCallback) this.target;
                // A null callback is tolerated and simply skipped.
                if (completionCallback != null) {
                    completionCallback.onFinished();
                    return;
                }
                return;
            case 5:
                ((DeferredTask) this.target).execute();
                return;
            case 6:
                View view = (View) this.target;
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
                // Flag 0 asks for the soft keyboard on this view with no extra options.
                inputMethodManager.showSoftInput(view, 0);
                return;
            case 7:
                AbstractMap abstractMap = ((ListenerRegistry) this.target).listeners;
                // A registry whose map is still null has nothing to dispose.
                if (abstractMap != null) {
                    for (RegisteredListener listener : (Collection<RegisteredListener>) abstractMap.values()) {
                        listener.dispose();
                    }
                }
                return;
            case 8:
                ((CallbackDispatcher) this.target).release();
                return;
            case 9:
                CaptureSessionBase sessionBase = (CaptureSessionBase) this.target;
                sessionBase.onSessionClosed(sessionBase);
                return;
            case 10:
                CameraCaptureSessionHandle session = (CameraCaptureSessionHandle) this.target;
                session.debugLog("Session call super.close()");
                RuntimeUtils.checkNotNull(session.sessionCompat, "Need to call openCaptureSession before using this API.");
                CaptureSessionRepository repository = session.sessionRepository;
                // The session is recorded as closing, under the repository lock, before the camera
                // session is closed. The repository therefore already lists it when closing
                // begins.
                synchronized (repository.lock) {
                    ((LinkedHashSet) repository.closingSessions).add(session);
                }
                ((CameraCaptureSession) ((CameraDeviceWrapper) session.sessionCompat.wrapper).session).close();
                // The close callback does not run inline: a type 9 instance is posted to the
                // session's executor, and there it calls onSessionClosed.
                session.executor.execute(new DispatchRunnable4(session, 9));
                return;
            case 11:
                WebViewCompat.WebViewStartUpCallback webViewStartUpCallback = (WebViewCompat.WebViewStartUpCallback) this.target;
                Uri uri = WebViewCompat.a;
                // Reports start-up success to the callback, passing a newly built
                // AppOpenLoadListenerImpl.
                webViewStartUpCallback.onSuccess(new AppOpenLoadListenerImpl(28));
                return;
            case 12:
                bp3 opsWatcher = (bp3) this.target;
                ap3 activeListener = new ap3(opsWatcher);
                try {
                    ((AppOpsManager) Preconditions.checkNotNull((AppOpsManager) opsWatcher.b.getSystemService("appops"))).startWatchingActive(bp3.h, opsWatcher.c, activeListener);
                    return;
                } catch (Throwable ignored) {
                    return;
                }
            case 13:
                attachSpacerView();
                return;
            case 14:
                f32 networkMonitor = (f32) this.target;
                e32 networkCallback = new e32(networkMonitor);
                try {
                    ((ConnectivityManager) Preconditions.checkNotNull((ConnectivityManager) networkMonitor.a.getSystemService("connectivity"))).registerDefaultNetworkCallback(networkCallback);
                    return;
                } catch (Throwable ignored) {
                    return;
                }
            case 15:
                ((HttpURLConnection) this.target).disconnect();
                return;
            case 16:
                ul2 delayedTask = (ul2) this.target;
                zm3 task = (zm3) delayedTask.a.get();
                long delay = delayedTask.e;
                // A positive delay defers the task by posting a type 17 instance through task.e,
                // and that instance reaches the default branch and calls a(). For example, e = 500
                // schedules that call with 500, while an e of 0 or less calls a() right away.
                if (delay > 0) {
                    task.e.a(new DispatchRunnable4(task, 17), delay);
                    return;
                } else {
                    task.a();
                    return;
                }
            default:
                ((zm3) this.target).a();
                return;
        }
    }
}
