/*
 * Runnable that holds one target object and an integer selector; run casts the target to the class
 * that selector expects and performs a single action on it. The actions include banner teardown,
 * drawer peeking, hiding a list of views, a main loop that catches crashes, emoji font loading,
 * interstitial dispatcher setup, notification startup and delayed lifecycle pause/stop events.
 * Every selector other than 0 to 13, including negative ones, falls to the work-initializer
 * branch. A target whose class does not match its selector fails with a ClassCastException when
 * run executes, not when the runnable is built.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Trace;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.zenrolio.foundation.advertising.provider.content.InterstitialAdsDispatcher;
import com.zenrolio.foundation.android.ExceptionCodeProvider;
import com.zenrolio.foundation.android.ZenrolioExceptionHandler;
import com.zenrolio.foundation.android.userinteraction.drawer.AlviTiaDrawerLayout;
import com.zenrolio.foundation.android.userinteraction.drawer.DrawerPeekCallback;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.firebase.installations.FirebaseInstallations;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

import zenvetec.mirror.FlashlightApplication;
import zenvetec.mirror.MirrorBaseApplication;
import zenvetec.mirror.view.activity.MainActivity;

public final class DispatchRunnable3 implements Runnable {
    /**
     * Chooses which branch run performs.
     */
    public final int type;
    /**
     * The object the chosen branch acts on; its runtime class must match what that branch casts it
     * to.
     */
    public final Object target;

    public DispatchRunnable3(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Used by selector 12. It registers a new notification observer and enables the notification
     * controller only when the component reports enabled. It then logs a start event carrying that
     * flag, and only after all of this asks the application to set up notifications.
     */
    private void startNotifications() {
        final MirrorBaseApplication application = (MirrorBaseApplication)this.target;
        final boolean enabled = MirrorBaseApplication.Companion.getComponent().isEnabled();
        final NotificationEventObserver observer = new NotificationEventObserver();
        // Registration locks the EventObservers class, so it is serialized with any other code
        // that locks the same class.
        synchronized (EventObservers.class) {
            EventObservers.observers.add(observer);
        }
        if (enabled) {
            NotificationController.enable();
        }
        final LogListener event = EventFactory.create("Notification", "Start", AnalyticsParam.ofBoolean(enabled));
        AnalyticsEventLogger.INSTANCE.log(event);
        application.initNotifications();
    }

    @Override
    public void run() {
        final int type = this.type;
        // Left-edge gravity value, the same 3 that findDrawer and the gravity check below use for
        // the left drawer; 5 selects the right one.
        int gravityLeft = 3;
        final int firstChild = 0;
        if (type == 0) {
            ((BannerAdActivity)this.target).destroyBanner();
            return;
        }
        if (type == 1) {
            // Selector 1 forwards to the observer's connection-available handler.
            ConnectivityObserver._access$onConnectionBecomeAvailable((ConnectivityObserver)this.target);
            return;
        }
        if (type == 2) {
            ((ComponentActivity)this.target).invalidateMenu();
            return;
        }
        // Selector 3 slides the drawer on the callback's edge into view until only the drag
        // helper's edge size shows. It then closes the opposite drawer and cancels child touches,
        // doing so only once.
        if (type == 3) {
            final DrawerPeekCallback callback = (DrawerPeekCallback)this.target;
            final AlviTiaDrawerLayout layout = callback.drawerLayout;
            final int edgeSize = callback.dragHelper.getEdgeSize();
            final boolean isLeft = callback.gravity == 3;
            View view;
            int targetLeft;
            if (isLeft) {
                view = layout.findDrawer(3);
                int width;
                if (view != null) {
                    width = -view.getWidth();
                }
                else {
                    width = 0;
                }
                // Left drawer: the target left edge is edgeSize minus the drawer width. For
                // example, a width of 300 with an edge of 20 gives -280, leaving 20 px visible;
                // with no drawer the target is just edgeSize.
                targetLeft = width + edgeSize;
            }
            else {
                view = layout.findDrawer(5);
                // Right drawer: the target left edge is the layout width minus edgeSize, e.g. 1080
                // - 20 = 1060, so 20 px show at the right.
                targetLeft = layout.getWidth() - edgeSize;
            }
            peek: {
                // Peeks only when the drawer is still more hidden than the target (further left
                // for a left drawer, further right for a right one) and its lock mode reads 0;
                // otherwise the branch does nothing.
                if (view != null && (isLeft && view.getLeft() < targetLeft || !isLeft && view.getLeft() > targetLeft) && layout.getLockMode(view) == 0) {
                    final AlviTiaDrawerLayout.DrawerLayoutParams params = (AlviTiaDrawerLayout.DrawerLayoutParams)view.getLayoutParams();
                    callback.dragHelper.smoothSlideViewTo(view, targetLeft, view.getTop());
                    params.isPeeking = true;
                    layout.invalidate();
                    View otherDrawer;
                    if (callback.gravity == 3) {
                        otherDrawer = layout.findDrawer(5);
                    }
                    else {
                        otherDrawer = layout.findDrawer(gravityLeft);
                    }
                    if (otherDrawer != null) {
                        layout.closeDrawer(otherDrawer);
                    }
                    // touchCanceled makes the cancel below happen at most once; while the flag
                    // stays set, later peeks skip it.
                    if (layout.touchCanceled) {
                        break peek;
                    }
                    // Cancel any touch in progress on the children
                    final long uptimeMillis = SystemClock.uptimeMillis();
                    // The event comes from the pool, so it is recycled after every child has
                    // received it.
                    final MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                    for (int childCount = layout.getChildCount(), j = firstChild; j < childCount; ++j) {
                        layout.getChildAt(j).dispatchTouchEvent(obtain);
                    }
                    obtain.recycle();
                    layout.touchCanceled = true;
                }
            }
            return;
        }
        if (type == 4) {
            // Selector 4 hides every view in the target list with INVISIBLE, so the views keep
            // their layout space.
            ViewVisibilityUtils.setVisibility(View.INVISIBLE, (ArrayList)this.target);
            return;
        }
        // Selector 5 runs this thread's looper inside a try, so an exception thrown while
        // processing messages lands here instead of ending the thread's work. The branch leaves
        // run only by throwing.
        if (type == 5) {
            final ZenrolioExceptionHandler zenrolioExceptionHandler = (ZenrolioExceptionHandler)this.target;
            // Each caught throwable is either rethrown out of run or reported; after a report,
            // Looper.loop is entered again so messages keep being processed.
            while (true) {
                try {
                    Looper.loop();
                }
                catch (Throwable thrown) {
                    // The first provider that returns a non-null code wins. If every provider
                    // returns null, or there are none, description stays null.
                    final Iterator iterator = zenrolioExceptionHandler.pendingActions.iterator();
                    String description = null;
                    while (iterator.hasNext()) {
                        description = ((ExceptionCodeProvider)iterator.next()).getCode(thrown);
                        if (description != null) {
                            break;
                        }
                    }
                    // The trace is trimmed before either path, so both the rethrown and the
                    // reported throwable carry the trimmed stack.
                    ZenrolioExceptionHandler.trimStackTrace(thrown);
                    // No provider recognised the throwable. The logger's storage saves the current
                    // time with true, then the throwable is rethrown, wrapped in a
                    // RuntimeException if it is not already one, which ends the loop.
                    if (description == null) {
                        final SessionCounter eventLogger = zenrolioExceptionHandler.eventLogger;
                        if (eventLogger != null) {
                            eventLogger.storage.save(eventLogger.timeSource.getTime(), true);
                        }
                        if (thrown instanceof RuntimeException) {
                            throw (RuntimeException)thrown;
                        }
                        throw new RuntimeException(thrown);
                    }
                    // A recognised throwable is reported as its code message followed by the
                    // exception itself; with no reporter chain it is dropped silently, and the
                    // loop continues either way.
                    final ExceptionReporter reporterChain = zenrolioExceptionHandler.reporterChain;
                    if (reporterChain != null) {
                        reporterChain.reportMessage(description);
                        zenrolioExceptionHandler.reporterChain.reportException(thrown);
                    }
                }
            }
        }
        if (type == 6) {
            // Selector 6 passes the installations instance to that class's static method c.
            FirebaseInstallations.c((FirebaseInstallations)this.target);
            return;
        }
        // Selector 7 adds an ApplicationCallback for the application as an observer of the
        // process-wide lifecycle. Adding an observer to that registry must happen on the main
        // thread.
        if (type == 7) {
            final FlashlightApplication flashlightApplication = (FlashlightApplication)this.target;
            final Lifecycle registry = ProcessLifecycleOwner.get().getLifecycle();
            final ApplicationCallback callback = new ApplicationCallback(flashlightApplication, 3);
            registry.addObserver(callback);
            return;
        }
        // Selector 8 fetches the emoji font, builds a typeface and memory-maps the font file, then
        // creates emoji metadata from both and hands it to the loader's callback. Any failure goes
        // to the callback's onFailed instead, and cleanUp runs on both paths.
        if (type == 8) {
            final FontMetadataLoader loader = (FontMetadataLoader)this.target;
            // With no callback registered there is nobody to notify, so the branch returns before
            // fetching anything.
            synchronized (loader.lock) {
                if (loader.callback == null) {
                    return;
                }
            }
            try {
                final FontsContractCompat.FontInfo fontResult = loader.fetchFonts();
                final int resultCode = fontResult.getResultCode();
                if (resultCode == FontsContractCompat.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
                    synchronized (loader.lock) {}
                }
                // Any code other than OK, including font-unavailable, throws here and reaches
                // onFailed through the outer catch.
                if (resultCode != FontsContractCompat.Columns.RESULT_CODE_OK) {
                    throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                }
                final MetadataRepo metadataRepo;
                try {
                    // Trace sections nest. Each endSection sits in a finally, so the sections
                    // close in reverse order even when typeface or metadata creation throws.
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                    final FontsContractCompat.FontInfo[] fonts = new FontsContractCompat.FontInfo[]{fontResult};
                    Trace.beginSection("TypefaceCompat.createFromFontInfo");
                    final Typeface typeface;
                    try {
                        typeface = TypefaceCompat.createFromFontInfo(loader.context, null, fonts, 0);
                    }
                    finally {
                        Trace.endSection();
                    }
                    final MappedByteBuffer buffer = (MappedByteBuffer) TypefaceCompatUtil.mmap(loader.context, null, fontResult.getUri());
                    // A failed mapping or a missing typeface becomes an exception, so it reaches
                    // onFailed like any other failure.
                    if (buffer == null || typeface == null) {
                        throw new RuntimeException("Unable to open file.");
                    }
                    try {
                        Trace.beginSection("EmojiCompat.MetadataRepo.create");
                        metadataRepo = MetadataRepo.create(typeface, buffer);
                    }
                    finally {
                        Trace.endSection();
                    }
                }
                finally {
                    Trace.endSection();
                }
                // The callback is read again under the lock, because the fetch and build ran
                // outside it and the callback may have been cleared in the meantime.
                synchronized (loader.lock) {
                    final EmojiCompat.MetadataRepoLoaderCallback callback = loader.callback;
                    if (callback != null) {
                        callback.onLoaded(metadataRepo);
                    }
                }
                loader.cleanUp();
            }
            catch (Throwable thrown) {
                synchronized (loader.lock) {
                    final EmojiCompat.MetadataRepoLoaderCallback callback = loader.callback;
                    if (callback != null) {
                        callback.onFailed(thrown);
                    }
                }
                loader.cleanUp();
            }
            return;
        }
        if (type == 9) {
            final InAppBillingManager inAppBillingManager = (InAppBillingManager)this.target;
            // Selector 9 starts the billing manager's observation.
            inAppBillingManager.startObserving();
            return;
        }
        // Selector 10 builds a fresh interstitial dispatcher. One listener adapter goes into the
        // constructor and another is set as the ad-ready listener, and the expiry seconds come
        // from the holder's settings.
        if (type == 10) {
            final InterstitialDispatcherHolder target = (InterstitialDispatcherHolder)this.target;
            // The dispatcher is stored on the holder before the stopped check, so the holder keeps
            // it even when start is skipped.
            target.dispatcher = new InterstitialAdsDispatcher(new InterstitialListenerAdapter(target), target.adUnitConfiguration, false, target.adLogger);
            target.dispatcher.setAdReadyListener(new InterstitialListenerAdapter(target));
            target.dispatcher.setExpireSeconds(target.settings.getExpireSeconds());
            // If the holder's isStopped flag is set, the dispatcher stays configured but is not
            // started.
            if (target.isStopped) {
                return;
            }
            target.dispatcher.start();
            return;
        }
        if (type == 11) {
            // Selector 11 makes the tooltip view visible and logs a PrePermissionShow event.
            final MainActivity mainActivity = (MainActivity)this.target;
            mainActivity.getTooltipOpticView().setVisibility(View.VISIBLE);
            AnalyticsEventLogger.logEvent("PrePermissionShow");
            return;
        }
        if (type == 12) {
            this.startNotifications();
            return;
        }
        if (type != 13) {
            WorkInitializer.b((WorkInitializer)this.target);
            return;
        }
        // Selector 13 sends delayed lifecycle events. ON_PAUSE is sent when the resumed counter is
        // zero, then ON_STOP only when the started counter is zero and a pause has been sent, so
        // stop never comes before pause.
        final AppLifecycleOwner owner = (AppLifecycleOwner)this.target;
        final androidx.lifecycle.LifecycleRegistry registry = owner.registry;
        if (owner.resumedCounter == 0) {
            // pauseSent is set before dispatching, so the stop check below sees it within the same
            // run.
            owner.pauseSent = true;
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        if (owner.startedCounter == 0 && owner.pauseSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            owner.stopSent = true;
        }
    }
}
