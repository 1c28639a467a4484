/*
 * Runs a one-time onboarding screen that lets the user set several switches before entering the
 * app. onCreate marks onboarding as shown, connects a ViewPager2 to PagesAdapter and hooks the
 * skip and next labels to PageClickListener. PagesAdapter takes its page count and view types from
 * PageLayouts.layoutTypes, inflates each type as a layout resource and picks a holder subclass for
 * it. Each holder finds its views lazily, sets its switch from the app component's preferences in
 * bind(), and attaches a listener that writes the new value back, reverses and plays the header
 * Lottie animation, and logs an analytics event. finish() always opens a follow-up activity before
 * closing.
 */
package zenvetec.mirror.view.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.PageLayouts;

import com.airbnb.lottie.LottieAnimationView;
import com.zenrolio.flashlight.R;

import java.io.Serializable;

import listeners.PageChangeCallback;
import listeners.PageClickListener;

import zenvetec.mirror.MirrorBaseApplication;
import zenvetec.mirror.view.activity.MainActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import unnamed.AnalyticsEventLogger;
import unnamed.AppComponent;

import views.ViewUtils;

/**
 * This activity contains several settings that can be set up before
 * the user starts using the app.
 */
public final class OnboardingSettingsActivity extends AppCompatActivity {

    public static final int DEFAULT_PAGE = 0;

    public int currentPage;

    /**
     * The view lookups run on the first getValue(), not at construction, so they must not be read
     * before setContentView in onCreate. Until then the ids are not in the window, and
     * requireViewById throws instead of returning null.
     */
    public final Lazy viewPager =
        LazyKt.lazy(new ViewPagerLookup(this, R.id.view_pager));
    public final Lazy nextTextView =
        LazyKt.lazy(new NextTextLookup(this, R.id.next_text_view));
    public final Lazy skipTextView =
        LazyKt.lazy(new SkipTextLookup(this, R.id.skip_text_view));
    /**
     * The adapter is built once, on the first getValue() in onCreate, and the same instance is
     * returned after that.
     */
    public final Lazy pagesAdapter =
        LazyKt.lazy(new PagesAdapterLookup());

    /**
     * Factory for the pagesAdapter Lazy. It is an inner class because PagesAdapter is an inner
     * class and needs this activity as its enclosing instance.
     */
    private final class PagesAdapterLookup extends Lambda implements Function0 {

        PagesAdapterLookup() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new PagesAdapter();
        }
    }

    /**
     * Every call starts another activity and then closes this one. The target is the Class stored
     * in the launching intent's extras under NEXT_ACTIVITY_KEY, or MainActivity when there is
     * none.
     */
    @Override public final void finish() {
        Intent intent = getIntent();
        Serializable activity;

        // A missing intent or missing extras leaves activity null, so the code never calls
        // getSerializable on null extras.
        if (intent != null && intent.getExtras() != null) {
            activity = intent.getExtras().getSerializable("NEXT_ACTIVITY_KEY");
        } else {
            activity = null;
        }

        // Only a Class value is used. Any other Serializable under that key, for example a String,
        // is treated the same as a missing extra and falls back to MainActivity.
        Class clazz = activity instanceof Class ? (Class) activity : null;

        if (clazz == null) {
            clazz = MainActivity.class;
        }

        // The next activity is started before super.finish(), so the user moves on to it rather
        // than back to whatever launched onboarding.
        startActivity(new Intent(this, clazz));
        super.finish();
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explanation_onboarding);

        // The shown flag is written as soon as the screen is created, before any page is seen.
        // Leaving partway through therefore still counts as onboarding shown.
        MirrorBaseApplication.Companion.getComponent().preferences
            .setBoolean("ONBOARDING_SHOWN_KEY", true);

        final ViewPager2 viewPager =
            (ViewPager2) this.viewPager.getValue();
        viewPager.setAdapter(
            (PagesAdapter) pagesAdapter.getValue());
        viewPager.registerOnPageChangeCallback(
            new PageChangeCallback(this));
        // The pager keeps up to three pages on each side of the current one, so bind() runs for
        // those holders, and their default values are written, before those pages come into view.
        viewPager.setOffscreenPageLimit(3);

        ((TextView) skipTextView.getValue()).setOnClickListener(new PageClickListener(
            this, 0));
        ((TextView) nextTextView.getValue()).setOnClickListener(new PageClickListener(
            this, 1));
    }

    public final class PagesAdapter extends RecyclerView.Adapter {

        /**
         * Each entry of PageLayouts.layoutTypes is a layout resource id that serves as the view
         * type, and onCreateViewHolder later inflates it. A null entry gives 0.
         */
        @Override public int getItemViewType(int position) {
            return PageLayouts.layoutTypes.get(position) == null
                ? 0
                : PageLayouts.layoutTypes.get(position);
        }

        @Override public int getItemCount() {
            return PageLayouts.layoutTypes.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
            // Because viewType is the layout id, it is inflated as is. attachToRoot is false
            // because RecyclerView attaches the item view itself.
            final View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);

            SettingsItemHolder holder;
            // Three layouts have their own holders. Every other layout id, including one added to
            // PageLayouts without a case here, gets a LargeViewHolder.
            switch (viewType) {
                case R.layout.page_vibration_sound:
                    holder = new SoundVibrationViewHolder(view);
                    break;
                case R.layout.page_optic_view:
                    holder = new OpticViewHolder(view);
                    break;
                case R.layout.page_quick_launch:
                    holder = new QuickLaunchViewHolder(view);
                    break;
                default:
                    holder = new LargeViewHolder(view);
                    break;
            }
            return holder;
        }

        /**
         * Position is ignored. Each holder reads all of its state from preferences, so rebinding a
         * recycled holder shows the current stored values.
         */
        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((SettingsItemHolder) holder).bind();
        }

        /**
         * Base class for the page holders. The adapter relies on every holder being a subclass so
         * it can call bind() through a single cast.
         */
        public abstract class SettingsItemHolder extends RecyclerView.ViewHolder {

            public abstract void bind();

            /**
             * Resolved through SettingsLookup.INSTANCE, whose invoke() returns the app component.
             */
            public final Lazy settings = LazyKt.lazy(SettingsLookup.INSTANCE);

            /**
             * On the first call in each holder, SettingsLookup runs and the component is cached in
             * that holder's Lazy. Later calls return the cached value.
             */
            public final AppComponent getSettings() {
                Object settings = this.settings.getValue();
                return (AppComponent) settings;
            }

            public SettingsItemHolder(View itemView) {
                super(itemView);
            }
        }

        public final class SoundVibrationViewHolder extends SettingsItemHolder {

            public final Lazy soundItem;
            public final Lazy vibrationItem;
            public final Lazy headerImageView;
            public final Lazy noteImageView;

            {
                soundItem = LazyKt.lazy(new SoundItemLookup(
                    itemView, R.id.sound_item));
                vibrationItem = LazyKt.lazy(new VibrationItemLookup(
                    itemView, R.id.vibration_item));
                headerImageView = LazyKt.lazy(new SoundHeaderLookup(
                    itemView, R.id.header_image_view));
                noteImageView = LazyKt.lazy(new NoteImageLookup(
                    itemView, R.id.note_image_view));
            }

            public SoundVibrationViewHolder(View itemView) {
                super(itemView);
            }

            @Override public final void bind() {
                // code for the sound <OnboardingItem>
                final OnboardingItem soundToggle =
                    (OnboardingItem) this.soundItem.getValue();
                // Reading with a default of true and writing the result back stores the default.
                // On a fresh install "soundOn" is missing, so it reads true, true is saved, and
                // the switch below shows checked.
                getSettings().preferences.setBoolean("soundOn",
                    getSettings().preferences.getBoolean("soundOn", true));
                SoundSwitchListener soundSwitchListener = new SoundSwitchListener();
                soundToggle.setOnItemClick(soundSwitchListener);
                // The switch and the note icon both take their state from isSoundOn() after the
                // key has been written.
                soundToggle.setSwitchChecked(getSettings().isSoundOn());

                ImageView noteImageView =
                    (ImageView) this.noteImageView.getValue();
                // bind passes false as the last argument, and the sound listener passes true for
                // the same icon.
                ViewUtils.setIconState(noteImageView, getSettings().isSoundOn(), false);

                // code for the vibration <OnboardingItem>
                final OnboardingItem vibrationToggle =
                    (OnboardingItem) this.vibrationItem.getValue();
                // Same step as for sound: a missing "vibrationOn" is stored as true before the
                // switch is set.
                getSettings().preferences.setBoolean("vibrationOn",
                    getSettings().preferences.getBoolean("vibrationOn", true));
                VibrationSwitchListener vibrationSwitchListener =
                    new VibrationSwitchListener();

                vibrationToggle.setOnItemClick(vibrationSwitchListener);
                vibrationToggle.setSwitchChecked(getSettings().isVibrationOn());

                final LottieAnimationView headerImageView =
                    (LottieAnimationView) this.headerImageView.getValue();
                boolean isVibrationOn = getSettings().isVibrationOn();
                // The header is reset to progress 0 and reversed only when vibration is on.
                if (isVibrationOn) {
                    headerImageView.setProgress(0.0F);
                    headerImageView.reverseAnimationSpeed();
                }
            }

            /**
             * Receives the switch's new state. The value must be a non-null Boolean, because
             * unboxing null throws a NullPointerException.
             */
            private final class SoundSwitchListener extends Lambda implements Function1 {

                SoundSwitchListener() {
                    super(1);
                }

                @Override
                public Object invoke(Object value) {
                    boolean isOn = (Boolean) value;
                    // The preference is written before the icon and the analytics call, so a later
                    // bind() reads the new value.
                    getSettings().preferences.setBoolean("soundOn", isOn);
                    ViewUtils.setIconState((ImageView) noteImageView.getValue(), isOn, true);
                    // The event carries the new state, so on and off are logged under the same
                    // event name.
                    AnalyticsEventLogger.logEvent("OnboardingSoundClick", isOn);

                    return Unit.INSTANCE;
                }
            }

            private final class VibrationSwitchListener extends Lambda implements Function1 {

                VibrationSwitchListener() {
                    super(1);
                }

                @Override
                public Object invoke(Object value) {
                    boolean isOn = (Boolean) value;
                    // The header view is shared with bind(), which may already have reversed it
                    // once. Each toggle then flips the direction again before it plays.
                    getSettings().preferences.setBoolean("vibrationOn", isOn);
                    LottieAnimationView animationView =
                        (LottieAnimationView) headerImageView.getValue();
                    animationView.reverseAnimationSpeed();
                    // Reverse and then play run on every toggle, whether it turns the setting on or
                    // off.
                    animationView.playAnimation();
                    AnalyticsEventLogger.logEvent("OnboardingVibrationClick", isOn);

                    return Unit.INSTANCE;
                }
            }
        }

        public final class OpticViewHolder extends SettingsItemHolder {

            public final Lazy largeViewItem;
            public final Lazy lottieView;

            {
                largeViewItem = LazyKt.lazy(new OpticViewItemLookup(
                    itemView, R.id.large_view_item));
                lottieView = LazyKt.lazy(new OpticViewLottieLookup(
                    itemView, R.id.header_image_view));
            }

            public OpticViewHolder(View itemView) {
                super(itemView);
            }

            @Override public final void bind() {
                final OnboardingItem opticViewItem =
                    (OnboardingItem) largeViewItem.getValue();

                // As on the sound page, a missing "opticViewOn" is saved as true. Because the key
                // exists after this line, the reads below with a default of false return the
                // stored value.
                getSettings().preferences.setBoolean("opticViewOn",
                    getSettings().preferences.getBoolean("opticViewOn", true));
                OpticViewSwitchListener opticViewSwitchListener =
                    new OpticViewSwitchListener();

                opticViewItem.setOnItemClick(opticViewSwitchListener);
                opticViewItem.setSwitchChecked(
                    getSettings().preferences.getBoolean("opticViewOn", false));

                LottieAnimationView opticViewLottieView =
                    (LottieAnimationView) lottieView.getValue();

                boolean isOpticViewOn =
                    getSettings().preferences.getBoolean("opticViewOn", false);
                // The optic header is set to progress 0 and reversed only when the setting is on.
                if (isOpticViewOn) {
                    opticViewLottieView.setProgress(0.0F);
                    opticViewLottieView.reverseAnimationSpeed();
                }
            }

            /**
             * Same contract as the other switch listeners: invoke takes a Boolean and returns
             * Unit.INSTANCE.
             */
            private final class OpticViewSwitchListener extends Lambda implements Function1 {

                OpticViewSwitchListener() {
                    super(1);
                }

                @Override
                public Object invoke(Object value) {
                    boolean isOn = (Boolean) value;
                    getSettings().preferences.setBoolean("opticViewOn", isOn);
                    // Two keys change together. Turning optic view on stores
                    // CAMERA_PERMISSION_ASKED as false, and turning it off stores it as true.
                    getSettings().preferences.setBoolean("CAMERA_PERMISSION_ASKED", !isOn);
                    LottieAnimationView animationView =
                        (LottieAnimationView) lottieView.getValue();
                    animationView.reverseAnimationSpeed();
                    animationView.playAnimation();
                    AnalyticsEventLogger.logEvent("OnboardingOpticViewClick", isOn);
                    return Unit.INSTANCE;
                }
            }
        }

        public final class LargeViewHolder extends SettingsItemHolder {

            public final Lazy largeViewItem;
            public final Lazy lottieView;

            {
                largeViewItem = LazyKt.lazy(
                    new LargeViewItemLookup(
                        itemView, R.id.large_view_item));
                lottieView = LazyKt.lazy(
                    new LargeViewHeaderLookup(
                        itemView, R.id.header_image_view));
            }

            public LargeViewHolder(View itemView) {
                super(itemView);
            }

            /**
             * This bind writes no default, so a missing "largeViewOn" reads as false and the
             * switch shows unchecked.
             */
            @Override public final void bind() {
                final OnboardingItem opticViewItem =
                    (OnboardingItem) largeViewItem.getValue();

                LargeViewSwitchListener largeViewSwitchListener =
                    new LargeViewSwitchListener();

                opticViewItem.setOnItemClick(largeViewSwitchListener);
                opticViewItem.setSwitchChecked(
                    getSettings().preferences.getBoolean("largeViewOn", false));

                LottieAnimationView largeViewLottieView =
                    (LottieAnimationView) lottieView.getValue();

                // Here the header is reset and reversed when the setting is off. The other holders
                // do this when their setting is on.
                boolean isLargeViewOff =
                    !getSettings().preferences.getBoolean("largeViewOn", false);
                if (isLargeViewOff) {
                    largeViewLottieView.setProgress(0.0F);
                    largeViewLottieView.reverseAnimationSpeed();
                }
            }

            private final class LargeViewSwitchListener extends Lambda implements Function1 {

                LargeViewSwitchListener() {
                    super(1);
                }

                @Override
                public Object invoke(Object value) {
                    boolean isOn = (Boolean) value;
                    // The preference is written with the same key and default that bind() reads,
                    // so the switch and header match the stored state after rebinding.
                    getSettings().preferences.setBoolean("largeViewOn", isOn);
                    LottieAnimationView animationView =
                        (LottieAnimationView) lottieView.getValue();
                    animationView.reverseAnimationSpeed();
                    animationView.playAnimation();
                    AnalyticsEventLogger.logEvent("OnboardingLargeViewClick", isOn);
                    return Unit.INSTANCE;
                }
            }
        }

        /**
         * Holder for the quick launch page. Its switch is backed by a different preference key
         * than its name suggests, as the listener below shows.
         */
        public final class QuickLaunchViewHolder extends SettingsItemHolder {

            public final Lazy quickLaunchItem;
            public final Lazy lottieView;

            {
                quickLaunchItem = LazyKt.lazy(new QuickLaunchItemLookup(
                    itemView, R.id.quick_launch_item));
                lottieView = LazyKt.lazy(new QuickLaunchHeaderLookup(
                    itemView, R.id.header_image_view));
            }

            public QuickLaunchViewHolder(View itemView) {
                super(itemView);
            }

            /**
             * The switch reflects getQuickLaunchOn(), and the header is reset and reversed
             * only when that is true.
             */
            @Override public final void bind() {
                final OnboardingItem opticViewItem =
                    (OnboardingItem) quickLaunchItem.getValue();
                QuickLaunchSwitchListener quickLaunchSwitchListener =
                    new QuickLaunchSwitchListener();

                opticViewItem.setOnItemClick(quickLaunchSwitchListener);
                opticViewItem.setSwitchChecked(
                    getSettings().getQuickLaunchOn());

                LottieAnimationView opticViewLottieView =
                    (LottieAnimationView) lottieView.getValue();

                boolean isQuickLaunchEnabled = getSettings().getQuickLaunchOn();
                if (isQuickLaunchEnabled) {
                    opticViewLottieView.setProgress(0.0F);
                    opticViewLottieView.reverseAnimationSpeed();
                }
            }

            /**
             * Like the other listeners, it expects a non-null Boolean, stores it, flips and plays
             * the header animation, and logs the new state.
             */
            private final class QuickLaunchSwitchListener extends Lambda implements Function1 {

                QuickLaunchSwitchListener() {
                    super(1);
                }

                @Override
                public Object invoke(Object value) {
                    boolean isOn = (Boolean) value;
                    // The state is stored under FLASHLIGHT_NOTIFICATION_ENABLED. bind reads it
                    // back through getQuickLaunchOn() rather than reading this key directly.
                    getSettings().preferences.setBoolean("FLASHLIGHT_NOTIFICATION_ENABLED", isOn);

                    LottieAnimationView animationView =
                        (LottieAnimationView) lottieView.getValue();
                    animationView.reverseAnimationSpeed();
                    animationView.playAnimation();
                    // The event is logged after the preference write and the animation start, for
                    // both on and off.
                    AnalyticsEventLogger.logEvent("OnboardingQuickLaunchClick", isOn);
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
