/*
 * Notices MediaStore image changes made while the owner is stopped and calls onChange once on the
 * next resume. On stop, a DelayRunnable on the main thread pairs the application lifecycle with
 * applicationLifecycleObserver, whose onStop registers contentObserver, which only sets a flag.
 * Resume consumes the flag and then stopObserving unregisters; destroy also calls stopObserving.
 */
package zenvetec.mirror.view.gallery;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zenrolio.androidx.lifecycle.Lifecycle$addObserver$7;
import com.zenrolio.foundation.android.LifecycleDispatcher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lifecycle.DefaultOnCreateCallback;
import lifecycle.DefaultOnPauseCallback;
import lifecycle.DefaultOnStartCallback;

import unnamed.DelayRunnable;

public final class ImagesContentChangeNotifier {
    public final ContentObserver contentObserver;
    public final Context context;
    /**
     * Several changes collapse into one true, so three new images while stopped still give one
     * onChange call.
     */
    public boolean hasPendingChange;
    public final Function0<Unit> onChange;
    /**
     * Resolved lazily, so the application instance is first read when the owner stops or observing
     * stops.
     */
    public final Lazy<LifecycleDispatcher> applicationLifecycle = LazyKt.lazy(AppLifecycleProvider.INSTANCE);
    public final DefaultLifecycleObserver applicationLifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onCreate(LifecycleOwner lifecycleOwner) {
        }

        @Override
        public void onResume(LifecycleOwner lifecycleOwner) {
        }

        @Override
        public void onPause(LifecycleOwner lifecycleOwner) {
        }

        @Override
        public void onDestroy(LifecycleOwner lifecycleOwner) {
        }

        @Override
        public void onStart(LifecycleOwner lifecycleOwner) {
        }

        // Images are watched only once the application lifecycle reports onStop here; passing true
        // also reports changes to descendant URIs such as single images.
        @Override
        public void onStop(LifecycleOwner lifecycleOwner) {
            ImagesContentChangeNotifier imagesContentChangeNotifier = ImagesContentChangeNotifier.this;
            imagesContentChangeNotifier.context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, imagesContentChangeNotifier.contentObserver);
        }
    };

    public ImagesContentChangeNotifier(Context context, Function0<Unit> onChange, Lifecycle lifecycle) {
        this.context = context;
        this.onChange = onChange;
        // With a null Handler, onChange is delivered on a binder thread, not the main thread.
        this.contentObserver = new ContentObserver((Handler) null) {
            @Override
            public void onChange(boolean selfChange) {
                ImagesContentChangeNotifier.this.hasPendingChange = true;
            }
        };
        final Function1<LifecycleOwner, Unit> onResumeCallback = new Function1<LifecycleOwner, Unit>() {
            @Override
            public final Unit invoke(LifecycleOwner lifecycleOwner) {
                // Clearing the flag before calling onChange means each batch of changes triggers
                // at most one call.
                if (ImagesContentChangeNotifier.this.hasPendingChange) {
                    ImagesContentChangeNotifier.this.hasPendingChange = false;
                    ImagesContentChangeNotifier.this.onChange.invoke();
                }
                // This runs on every resume, whether or not a change was seen, so the content
                // observer is dropped whenever the owner comes back.
                ImagesContentChangeNotifier.stopObserving(ImagesContentChangeNotifier.this);
                return Unit.INSTANCE;
            }
        };
        final Function1<LifecycleOwner, Unit> onStopCallback = new Function1<LifecycleOwner, Unit>() {
            @Override
            public final Unit invoke(LifecycleOwner lifecycleOwner) {
                LifecycleDispatcher appLifecycle = ImagesContentChangeNotifier.this.applicationLifecycle.getValue();
                DelayRunnable dispatcher = new DelayRunnable(0, appLifecycle, ImagesContentChangeNotifier.this.applicationLifecycleObserver);
                // The runnable runs directly on the main thread and is otherwise posted to the
                // main looper, so it always executes there.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    dispatcher.run();
                } else {
                    new Handler(Looper.getMainLooper()).post(dispatcher);
                }
                return Unit.INSTANCE;
            }
        };
        final Function1<LifecycleOwner, Unit> onDestroyCallback = new Function1<LifecycleOwner, Unit>() {
            @Override
            public final Unit invoke(LifecycleOwner lifecycleOwner) {
                // Destroy also unregisters, so an owner destroyed without resuming leaves no
                // content observer behind.
                ImagesContentChangeNotifier.stopObserving(ImagesContentChangeNotifier.this);
                return Unit.INSTANCE;
            }
        };
        lifecycle.addObserver(new Lifecycle$addObserver$7(DefaultOnCreateCallback.INSTANCE, DefaultOnStartCallback.INSTANCE, onResumeCallback, DefaultOnPauseCallback.INSTANCE, onStopCallback, onDestroyCallback));
    }

    /**
     * Unregisters contentObserver, then runs a DelayRunnable with first argument 1 against the
     * application lifecycle and observer, using the same main-thread rule as the stop callback.
     */
    public static final void stopObserving(ImagesContentChangeNotifier imagesContentChangeNotifier) {
        imagesContentChangeNotifier.context.getContentResolver().unregisterContentObserver(imagesContentChangeNotifier.contentObserver);
        LifecycleDispatcher appLifecycle = imagesContentChangeNotifier.applicationLifecycle.getValue();
        DelayRunnable dispatcher = new DelayRunnable(1, appLifecycle, imagesContentChangeNotifier.applicationLifecycleObserver);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatcher.run();
        } else {
            new Handler(Looper.getMainLooper()).post(dispatcher);
        }
    }
}
