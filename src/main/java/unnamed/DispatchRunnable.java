/*
 * Runnable that performs one deferred action on a stored target, chosen in run() by taskId from 29
 * numbered cases plus a default. The actions include activity recreation, app locale syncing, ad
 * loading, camera session teardown, batch flushing, listener dispatch, consent retries and
 * resource cleanup. Any id not matched falls to the default, which runs a URL request runnable
 * inside a trace section. Each case casts the target, so it must match the id given at
 * construction.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Trace;

import com.zenrolio.foundation.android.advertising.banner.BannerAdContainer;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;

import zenvetec.mirror.view.FlashlightButtonView;

public final class DispatchRunnable implements Runnable {
	public final Object target;
	public final int taskId;
	public DispatchRunnable(Object target, int taskId) { this.taskId = taskId; this.target = target; }
	@Override
	public final void run() {
		final int taskId = this.taskId;
		final Object target = this.target;
		switch(taskId) {
		// Recreates the activity, returning at once if it is already finishing; below API 28 it
		// tries a reflective relaunch first.
		case 0: {
			final Activity owner = (Activity)target;
			if(owner.isFinishing()) {
				return;
			}
			Handler handler = RecreateCompat.handler;
			Method method = RecreateCompat.method;
			int sdk = Build.VERSION.SDK_INT;
			// From API 28 a plain recreate is used directly.
			if(sdk >= 28) {
				owner.recreate();
				return;
			}
			// The reflective path runs only if, on API 26 or 27, method was found and, on any SDK,
			// storeField or otherField is non-null.
			if(((sdk != 26 && sdk != 27) || method != null) && (RecreateCompat.storeField != null || RecreateCompat.otherField != null)) {
				try {
					Object token = RecreateCompat.tokenField.get(owner);
					if(token != null) {
						Object instance = RecreateCompat.instanceField.get(owner);
						if(instance != null) {
							Application application = owner.getApplication();
							// The callbacks are registered and a first DelayedCall is posted
							// before the relaunch; the finally block posts a second DelayedCall
							// with the application and callbacks, so it is queued even if the
							// relaunch throws.
							final ActivityCallbacks callbacks = new ActivityCallbacks(owner);
							application.registerActivityLifecycleCallbacks(callbacks);
							DelayedCall delayedCall = new DelayedCall(1, callbacks, token);
							handler.post(delayedCall);
							try {
								if(sdk == 26 || sdk == 27) {
									method.invoke(instance, new Object[] {
										token,
										null,
										null,
										0,
										false,
										null,
										null,
										false,
										false});
								} else {
									owner.recreate();
								}
							} finally {
								DelayedCall delayedCall1 = new DelayedCall(2, application, callbacks);
								handler.post(delayedCall1);
							}
							return;
						}
					}
				} catch(final Throwable t) {
					// reflective relaunch failed; fall back to a plain recreate below
				}
			}
			// Reached when the reflective path is skipped, the token or instance is null, or
			// reflection throws.
			owner.recreate();
			return;
		}
		case 1: {
			final TaskRunner runner = (TaskRunner)target;
			TaskRunner batchedTaskRunner = runner;
			TaskRunner.run(batchedTaskRunner);
			return;
		}
		case 2: {
			// On API 33+ syncs app locales with the platform locale service; sLocalesSet is set at
			// the end on every SDK.
			final Context context = (Context)target;
			Object localeManager = null;
			int sdk = Build.VERSION.SDK_INT;
			if(sdk >= 33) {
				ComponentName appLocalesMetadataHolderServiceName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
				int ordinal = context.getPackageManager().getComponentEnabledSetting(appLocalesMetadataHolderServiceName);
				// A setting of 1 means the component is already enabled, so this work was done
				// before and is skipped.
				if(ordinal != 1) {
					LocaleListCompat locales;
					if(sdk >= 33) {
						final DelegateRegistry registry = AppCompatDelegate.registry;
						// Takes the locale service from the first live delegate that has a host
						// context; cleared weak references and null contexts are skipped.
						DelegateRegistry.RegistryIterator iterator = registry.new RegistryIterator();
						while(iterator.hasNext()) {
							AppCompatDelegate delegate = (AppCompatDelegate)((WeakReference)iterator.next()).get();
							if(delegate == null) {
								continue;
							}
							Context hostContext = ((ActivityDelegate)delegate).hostContext;
							if(hostContext != null) {
								localeManager = hostContext.getSystemService("locale");
								break;
							}
						}
						if(localeManager != null) {
							LocaleList list = LocaleManagerHelper.toLocaleList(localeManager);
							locales = new LocaleListCompat(new LocaleListPlatform(list));
						}
						else {
							locales = LocaleListCompat.EMPTY;
						}
					} else {
						locales = AppCompatDelegate.sRequestedLocales;
						if(locales == null) {
							locales = LocaleListCompat.EMPTY;
						}
					}
					// Stored tags are written to the platform only when it reports no app locales,
					// so an existing platform setting is kept.
					if(locales.wrapped.list.isEmpty()) {
						String localeTags = LocaleStorage.getStoredTags(context);
						Object systemService = context.getSystemService("locale");
						if(systemService != null) {
							LocaleManagerHelper.setApplicationLocales(systemService, LocaleTags.forTags(localeTags));
						}
					}
					// Enabling the component (state 1, flag 1 = DONT_KILL_APP) makes the check
					// above skip this work on later runs.
					context.getPackageManager().setComponentEnabledSetting(appLocalesMetadataHolderServiceName, 1, 1);
				}
			}
			AppCompatDelegate.sLocalesSet = true;
			return;
		}
		case 3: {
			final BannerAdContainer container = (BannerAdContainer)target;
			container.e();
			return;
		}
		case 4: {
			final AdLoadTask task = (AdLoadTask)target;
			task.internalStart();
			task.notifyAdRequested();
			return;
		}
		case 5: {
			// Cancels the held request if there is one, then clears the reference, so a second run
			// finds null and does nothing.
			final RequestHolder holder = (RequestHolder)target;
			Cancellable cancellable = holder.cancellable;
			if(cancellable != null) {
				cancellable.cancel(null);
			}
			holder.cancellable = null;
			return;
		}
		case 6: {
			// Ends an open-configure-close cycle: both request flags are cleared; state index 1 or
			// 4 leads to release, index 6 to recovery when errorCode is nonzero or to
			// finish(false) when it is zero, and any other state is only logged.
			final CameraSession session = (CameraSession)target;
			session.closeRequested = false;
			session.openRequested = false;
			session.log("OpenCameraConfigAndClose is done, state: ".concat(CameraStates.name(session.state)), null);
			int ordinal = StateIndexes.toIndex(session.state);
			if(ordinal != 1 && ordinal != 4) {
				if(ordinal != 6) {
					session.log("OpenCameraConfigAndClose finished while in state: ".concat(CameraStates.name(session.state)), null);
					return;
				} else {
					if(session.errorCode != 0) {
						session.log("OpenCameraConfigAndClose in error: ".concat(CameraSession.errorName(session.errorCode)), null);
						session.recovery.recover();
					} else {
						session.finish(false);
					}
				}
				return;
			}
			RuntimeUtils.checkCondition(session.pendingActions.isEmpty(), null);
			session.release();
			return;
		}
		case 7: {
			((CameraDevice)target).close();
			return;
		}
		case 8: {
			// Does nothing if cancelled; otherwise expects session state 6 or 7, then restarts
			// when the owner has pending work and finishes otherwise.
			final CloseRequest request = (CloseRequest)target;
			if(request.cancelled)
				return;
			boolean state = false;
			if(request.owner.session.state == 7 || request.owner.session.state == 6)
				state = true;
			RuntimeUtils.checkCondition(state, null);
			if(request.owner.hasPending()) {
				request.owner.session.restart(true);
			} else {
				request.owner.session.finish(true);
			}
			return;
		}
		case 9: {
			((CameraPipeline)target).output.release();
			return;
		}
		case 10: {
			((PendingQueue)target).clear();
			return;
		}
		case 11: {
			((CameraAvailabilityListener)target).listener.onCameraAccessPrioritiesChanged();
			return;
		}
		case 12: {
			final FinishRequest request = (FinishRequest)target;
			// Cases 12 and 13 act only if the session is still in the expected state (4 or 9) when
			// they run, so an earlier state change makes them no-ops.
			if(request.session.state == 4) {
				request.session.finish(false);
			}
			return;
		}
		case 13: {
			final ClosingRequest request = (ClosingRequest)target;
			if(request.session.state == 9) {
				request.session.handleIdle();
			}
			return;
		}
		case 14: {
			// The session is reached through TargetHolder and ValueRef, and a null value means
			// nothing to stop; the started and stopped flags keep the pipeline from being released
			// and closed twice.
			final CaptureSession session = (CaptureSession)((ValueRef)((TargetHolder)target).target).value;
			if(session != null) {
				Capture capture = session.capture;
				Pipeline pipeline = capture.pipeline;
				RuntimeUtils.checkMainThread();
				if(!capture.started && !capture.stopped) {
					capture.stopped = true;
					pipeline.release();
					pipeline.close();
				}
			}
			return;
		}
		case 15: {
			final Batch batch = (Batch)target;
			Object lock = batch.lock;
			// Flush and clear run under the batch lock; the finally clears items even if flush
			// throws, so the same items are not flushed again.
			synchronized(lock) {
				if(!batch.items.isEmpty()) {
					try {
						batch.flush(batch.items);
					} finally {
						batch.items.clear();
					}
				}
			}
			return;
		}
		case 16: {
			final LinkedHashSet stateListeners = (LinkedHashSet)(target);
			// Each listener must be both a Subscriber and a Dispatcher, and it dispatches to
			// itself.
			for(Object listener : stateListeners) {
				Subscriber subscriber = (Subscriber)listener;
				Dispatcher dispatcher = (Dispatcher)listener;
				dispatcher.dispatch(subscriber);
			}
			return;
		}
		case 17: {
			final androidx.activity.a holder = (androidx.activity.a)(target);
			Runnable cancelCallback = holder.b;
			if(cancelCallback != null) {
				cancelCallback.run();
			}
			holder.b = null;
			return;
		}
		case 18: {
			Shutdown.run((Shutdown)target);
			return;
		}
		case 19: {
			final ConsentController controller = (ConsentController)target;
			controller.cancelTimeout();
			// The count grows before the check, so requestConsent runs on attempts 1 to 3; a
			// fourth run leaves attempts at 4 and sends nothing.
			controller.attempts += 1;
			// retry the consent request a limited number of times
			if(controller.attempts <= 3) {
				controller.requestConsent(0L, false);
			}
			return;
		}
		case 20: {
			((PendingAction)target).execute();
			return;
		}
		case 21: {
			((ResourceHolder)target).close();
			return;
		}
		case 22: {
			((Worker)(target)).cancelled = true;
			((Worker)(target)).finish();
			return;
		}
		case 23: {
			boolean mayInterruptIfRunning = true;
			((PendingCall)target).cancel(mayInterruptIfRunning);
			return;
		}
		case 24: {
			((Drainer)target).closed = true;
			((Drainer)target).drain();
			return;
		}
		case 25: {
			// Disposes every value in the map; a null map leaves nothing to dispose.
			AbstractMap globalResourceMap = ((ResourceMap)target).map;
			if(globalResourceMap != null) {
				Iterator iterator = ((Collection)(globalResourceMap.values())).iterator();
				while(iterator.hasNext()) {
					Disposable disposable = (Disposable)iterator.next();
					disposable.dispose();
				}
			}
			return;
		}
		case 26: {
			final FeedbackActivity owner = (FeedbackActivity)target;
			CoroutineBuilders.launch(LifecycleExtensions.getLifecycleScope(owner), null, new FeedbackSubmitContinuation(owner, null, null), 3);
			return;
		}
		case 27: {
			((FlashlightButtonView)target).setEnabled(true);
			return;
		}
		case 28: {
			((RetryTracker)target).retryCount++;
			return;
		}
		default: {
			final UrlRequestRunnable runnable = (UrlRequestRunnable)target;
			// If the runnable throws, endSection still runs, any failure from it is added as
			// suppressed, and the original throwable is rethrown.
			TraceScope.begin("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnFallbackExecutor  onFailed running callback");
			try {
				runnable.run();
			} catch(Throwable t) {
				try {
					Trace.endSection();
				} catch(Throwable t1) {
					t.addSuppressed(t1);
				}
				throw t;
			}
			Trace.endSection();
			return;
		}
	}
}
}
