/*
 * A FrameLayout that hosts a provider's banner ad, with an optional separator line, a full-size
 * status overlay in debug builds, and an optional in-house view shown first. The constructor
 * builds the separator, the overlay and the in-house view. loadBannerAd waits for window
 * attachment and a resumed lifecycle before handing off to ActionHandler. createBannerAd adds the
 * provider view hidden and starts it, and the static onAdLoaded reveals it once the in-house view
 * has been shown long enough, then logs analytics. Static fields hold timestamps and flags shared
 * by every container, and attach/detach add and remove the observer that pauses and resumes the
 * ad.
 */
package com.zenrolio.foundation.android.advertising.banner;

import app.banner.BannerFactory;

import app.banner.BannerFactoryHolder;

import events.BannerSettings;

import app.util.ListenerAdapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.NoWhenBranchMatchedException;

import app.ads2.AdStatusView;
import app.ads2.BannerAd;
import app.ads2.BannerAdProvider;
import app.ads2.BannerAdContainerConfiguration;
import app.ads2.BannerAdState;
import app.ads2.BannerLifecycleTask;
import app.ads2.BannerPosition;
import app.ads2.ProviderAdEvent;

import lifecycleutils.LifecycleUtils;

import inhouseview.InHouseAdView;

import ads.mirror.ActionHandler;

import platform.DebugBuildChecker;

import core.Analytics;

import analytics.AnalyticsEvent;
import analytics.AnalyticsParam;
import analytics.TimeFormatter;
import analytics.TimeRangeUnit;

import app.lifecycle.AppLog;

import actions.DelayedAction;

import helpers.Utils;

import attach.AttachListener;

public final class BannerAdContainer extends FrameLayout {
    /**
     * Static, so shared by all containers; here it is only read, as the "enabled" parameter of the
     * first-load event.
     */
    public static boolean enabled;
    /**
     * Set on the first onAdLoaded and also on any pause, so a load that follows a pause is never
     * reported as the first-load time.
     */
    public static boolean firstAdLoaded;
    /**
     * Time of the previous onAdLoaded; 0 means none yet, and timeSinceLast is then logged as 0.
     */
    public static long lastDisplayMillis;
    public static long lastRequestMillis;
    /**
     * Only read here, as the start point for the first-load duration.
     */
    public static long loadStartMillis;
    public final BannerAdContainerConfiguration containerConfiguration;
    /**
     * Minimum time the in-house view stays visible before a provider ad replaces it: four seconds.
     */
    public final long delay;
    public BannerAd bannerAd;
    public AdStatusView statusView;
    public final BannerAdProvider bannerAdProvider;
    public final Activity activity;
    public InHouseAdView inHouseView;
    public final BannerFactory inHouseConfiguration;
    public final DefaultLifecycleObserver lifecycleObserver;
    public Lifecycle lifecycle;
    public boolean darkTheme;
    public Handler handler;
    /**
     * Set only when an in-house view is created; while it is null, onAdLoaded skips the
     * minimum-display check.
     */
    public y5.g_2 startTime;
    public View separatorView;
    public final ListenerAdapter listener;

    static {
        new Companion(null);
    }

    /**
     * Mask 24 (8|16) takes the default in-house configuration and the default container
     * configuration.
     */
    public BannerAdContainer(Activity activity, Context context, BannerAdProvider bannerAdProvider) {
        this(activity, context, bannerAdProvider, null, null, 24, null);
    }

    /**
     * Mask 26 (2|8|16) also uses the activity as the context.
     */
    public BannerAdContainer(Activity activity, BannerAdProvider bannerAdProvider) {
        this(activity, null, bannerAdProvider, null, null, 26, null);
    }

    /**
     * Mask 16 defaults only the container configuration.
     */
    public BannerAdContainer(Activity activity, Context context, BannerAdProvider bannerAdProvider, BannerFactory inHouseConfig) {
        this(activity, context, bannerAdProvider, inHouseConfig, null, 16, null);
    }

    // Applies the default arguments selected by the mask bits.
    public BannerAdContainer(Activity activity, Context context, BannerAdProvider bannerAdProvider, BannerFactory inHouseConfiguration, BannerAdContainerConfiguration containerConfiguration, int mask, o5.g_2 marker) {
        // Bit 2 substitutes the activity for the context, bit 8 BannerFactoryHolder.INSTANCE for
        // the in-house configuration, and bit 16 a new default configuration for the container
        // configuration; values whose bit is clear pass through unchanged.
        this(activity, (mask & 2) != 0 ? activity : context, bannerAdProvider,
                (mask & 8) != 0 ? BannerFactoryHolder.INSTANCE : inHouseConfiguration,
                (mask & 0x10) != 0 ? new BannerAdContainerConfiguration(0, 0, 0, null, 15, null) : containerConfiguration);
    }

    public BannerAdContainer(Activity activity, Context context, BannerAdProvider bannerAdProvider, BannerFactory inHouseConfiguration, BannerAdContainerConfiguration containerConfiguration) {
        super(context);
        this.activity = activity;
        this.bannerAdProvider = bannerAdProvider;
        this.inHouseConfiguration = inHouseConfiguration;
        this.containerConfiguration = containerConfiguration;
        this.delay = Utils.toDuration(4, y5.d_2.SECONDS);

        // Posted after 3000 ms only when both banner settings checked below are on.
        final DelayedAction inHouseSetupCallback = new DelayedAction(1, this, context);

        boolean isDarkTheme = false;
        // uiMode & 48 isolates the night-mode bits (UI_MODE_NIGHT_MASK); 32 is UI_MODE_NIGHT_YES.
        if ((context.getResources().getConfiguration().uiMode & 48) == 32) {
            isDarkTheme = true;
        }
        this.darkTheme = isDarkTheme;

        setBackgroundColor(this.containerConfiguration.backgroundColor);

        BannerPosition position = this.containerConfiguration.position;
        int separatorHeight = this.containerConfiguration.separatorHeightPx;

        // No separator view exists when the height is 0 or less. Ordinal 0 pins it to the top
        // (gravity 48), ordinal 1 to the bottom (gravity 80), and any other ordinal throws.
        if (separatorHeight > 0) {
            View separator = new View(context);
            separator.setBackgroundColor(this.containerConfiguration.separatorColor);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, separatorHeight);
            int ordinal = position.ordinal();
            if (ordinal == 0) {
                params.gravity = 48;
            } else if (ordinal == 1) {
                params.gravity = 80;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            addView(separator, params);
            separatorView = separator;
        }

        // The status overlay exists only in debug builds; every later use checks it for null.
        if (((DebugBuildChecker) Analytics.getInstance()).isDebugBuild()) {
            statusView = new AdStatusView(context);
            addView(statusView, new FrameLayout.LayoutParams(-1, -1));
        }

        // createView may return null, in which case startTime stays null and no delay applies to
        // provider ads.
        InHouseAdView inHouseAd = inHouseConfiguration.createView(activity, context, this, darkTheme);
        if (inHouseAd != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            int ordinal = position.ordinal();
            if (ordinal == 0) {
                // The margin goes on the same side as the separator so the in-house view does not
                // cover it.
                params.topMargin = separatorHeight;
            } else if (ordinal == 1) {
                params.bottomMargin = separatorHeight;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            View inHouseView = inHouseAd.getView();
            // Index 0 draws it beneath the separator and the status overlay.
            addView(inHouseView, 0, params);
            inHouseView.startAnimation(AnimationUtils.loadAnimation(context, 2130772004));
            AdStatusView adStatusView = statusView;
            if (adStatusView != null) {
                adStatusView.updateStatus(BannerAdState.SHOWING, "InHouse");
            }
            startTime = new y5.g_2(y5.f_2.a());
        } else {
            inHouseAd = null;
        }
        this.inHouseView = inHouseAd;

        // Needs the global setting and the in-house flag (property index 10). Otherwise the
        // handler stays null, and detach has nothing to clear.
        if (BannerSettings.isEnabled()) {
            r5.a_2 inHouseBannerEnabled = BannerSettings.inHouseBannerEnabled;
            v5.j_2 property = BannerSettings.properties[10];
            if ((Boolean) inHouseBannerEnabled.getValue(BannerSettings.INSTANCE, property)) {
                this.handler = new Handler(Looper.getMainLooper());
                this.handler.postDelayed(inHouseSetupCallback, 3000L);
            }
        }

        // Registered in onAttachedToWindow and removed in onDetachedFromWindow, so it only
        // forwards pause and resume while the view is attached.
        this.lifecycleObserver = new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                if (bannerAd != null) {
                    bannerAd.pause();
                }
                // Set even when no ad exists, which rules out the first-load event from then on.
                firstAdLoaded = true;
            }

            @Override
            public void onResume(LifecycleOwner owner) {
                if (bannerAd != null) {
                    bannerAd.resume();
                }
            }

            @Override
            public void onStart(LifecycleOwner owner) {
            }

            @Override
            public void onStop(LifecycleOwner owner) {
            }
        };

        // Installed on each ad in createBannerAd and cleared on detach.
        listener = new ListenerAdapter(this);
    }

    /**
     * Static and given the container explicitly, so it can run from a posted BannerLifecycleTask
     * as well as directly.
     */
    public static final void onAdLoaded(BannerAdContainer container, String providerName) {
        InHouseAdView inHouse = container.inHouseView;
        if (inHouse != null) {
            y5.g_2 startTime = container.startTime;
            if (startTime != null) {
                long elapsed = y5.g_2.a(startTime.a);
                long delayValue = container.delay;

                // Keep the in-house banner visible for at least the configured delay.
                if (y5.b_2.c(elapsed, delayValue) < 0) {
                    // The wait is the rest of the delay: after 1 s of 4 s the same provider name
                    // is re-posted for 3 s, and the ad view stays invisible until then.
                    long remaining = y5.b_2.d(y5.b_2.f(delayValue, y5.b_2.h(elapsed)));
                    container.postDelayed(new BannerLifecycleTask(container, providerName), remaining);
                    AdStatusView statusView = container.statusView;
                    if (statusView != null) {
                        statusView.updateStatus(BannerAdState.SHOWING, "InHouse, delayed " + providerName);
                    }
                    return;
                }

                // Once the delay has passed, the in-house view is removed and nulled, so later
                // loads skip this whole block.
                InHouseAdView inHouseView = container.inHouseView;
                container.removeView(inHouseView.getView());
                container.inHouseView = null;
            }
        }

        View adView = null;
        BannerAd ad = container.bannerAd;
        if (ad != null) {
            adView = ad.getView();
        }
        // createBannerAd adds the ad view INVISIBLE, and this is where it becomes VISIBLE (0).
        if (adView != null && adView.getVisibility() != 0) {
            adView.setVisibility(0);
        }

        // Measures the gap since the previous display across all containers, e.g. a display at 10
        // 000 ms followed by one at 40 000 ms logs 30 000.
        long timeSinceLast = 0L;
        if (lastDisplayMillis != 0L) {
            timeSinceLast = System.currentTimeMillis() - lastDisplayMillis;
        }
        lastDisplayMillis = System.currentTimeMillis();

        BannerAdProvider provider = container.bannerAdProvider;
        String adUnitId = provider.getAdUnitId();

        ProviderAdEvent event = new ProviderAdEvent(providerName, adUnitId, timeSinceLast);
        AppLog.logEvent(AppLog.createSession("BannerAdsLoad", event));

        String adUnitId2 = provider.getAdUnitId();
        long refresh = provider.getAdRefreshInterval_UwyO8pc();

        // The refresh interval is logged in whole seconds as "current".
        long seconds = y5.b_2.g(refresh, y5.d_2.SECONDS);
        String secondsStr = String.valueOf(seconds);

        String adType = Utils.adTypeOf(adUnitId2);

        AppLog.logEvent(new AnalyticsEvent("BannerAdsDisplay", new AnalyticsParam[]{
                new AnalyticsParam("current", secondsStr),
                new AnalyticsParam("provider", providerName),
                new AnalyticsParam("type", adType)}));

        // Static, so the first-load event is logged once per process unless a pause has already
        // set the flag.
        if (!firstAdLoaded) {
            firstAdLoaded = true;
            long loadTime = System.currentTimeMillis() - loadStartMillis;
            String timeFormatted = TimeFormatter.format(loadTime, TimeRangeUnit.class);
            AppLog.logEvent(new AnalyticsEvent("FirstBannerAdsLoadTime", new AnalyticsParam[]{
                    new AnalyticsParam("timeRange", timeFormatted),
                    new AnalyticsParam("time", Long.valueOf(loadTime)),
                    new AnalyticsParam("enabled", Boolean.valueOf(enabled))}));
        }

        AdStatusView statusView = container.statusView;
        if (statusView != null) {
            statusView.updateStatus(BannerAdState.SHOWING, providerName);
        }
    }

    /**
     * The stored flag is kept even when no in-house view exists.
     */
    public final void setInHouseViewDarkTheme(boolean dark) {
        this.darkTheme = dark;
        InHouseAdView inHouse = this.inHouseView;
        if (inHouse != null) {
            inHouse.setDarkTheme(dark);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // With no owner found, lifecycle stays null, no observer is added, and loadBannerAd
        // returns without loading.
        LifecycleOwner owner = Utils.findLifecycleOwner(this);
        Lifecycle lifecycle2 = owner != null ? owner.getLifecycle() : null;
        this.lifecycle = lifecycle2;
        if (lifecycle2 != null) {
            lifecycle2.addObserver(this.lifecycleObserver);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Teardown order: the observer is removed, references are dropped, the listener is cleared
        // before destroy, and every pending handler callback, including the in-house setup, is
        // cancelled.
        Lifecycle lifecycle2 = this.lifecycle;
        if (lifecycle2 != null) {
            lifecycle2.removeObserver(this.lifecycleObserver);
        }
        this.lifecycle = null;
        this.inHouseView = null;
        this.separatorView = null;

        BannerAd ad = this.bannerAd;
        if (ad != null) {
            ad.setListener(null);
        }

        BannerAd ad2 = this.bannerAd;
        if (ad2 != null) {
            ad2.destroy();
        }
        this.bannerAd = null;

        Handler handler2 = this.handler;
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to exactly the provider's ad height plus the separator (1073741824
        // is EXACTLY), e.g. 50 + 2 gives 52 px whatever the parent offers.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        Context context = getContext();

        int adHeight = this.bannerAdProvider.getAdHeight(context, width);
        int totalHeight = adHeight + this.containerConfiguration.separatorHeightPx;

        int height = View.MeasureSpec.makeMeasureSpec(totalHeight, 1073741824);
        super.onMeasure(widthMeasureSpec, height);
    }

    /**
     * Not attached yet: an AttachListener retries later. Attached with no lifecycle: returns
     * silently. Otherwise the ActionHandler runs once the lifecycle is resumed.
     */
    public final void loadBannerAd() {
        if (!isAttachedToWindow()) {
            addOnAttachStateChangeListener(new AttachListener(this, 3));
            return;
        }

        Lifecycle lifecycle2 = this.lifecycle;
        if (lifecycle2 == null) return;

        LifecycleUtils.whenResumed(lifecycle2, new ActionHandler(this, 4));
    }

    public final void createBannerAd() {
        Context context = getContext();

        // Uses getMeasuredWidth(), which is 0 until the container has been measured. A null ad
        // leaves the container unchanged.
        BannerAd ad = this.bannerAdProvider.createBannerAdView(this.activity, context, getMeasuredWidth());
        this.bannerAd = ad;
        if (ad == null) return;

        // The shared listener is attached before start so it is in place for the ad's callbacks.
        ad.setListener(this.listener);

        View adView = ad.getView();
        adView.setVisibility(View.INVISIBLE);

        Context context2 = getContext();

        int height = this.bannerAdProvider.getAdHeight(context2, getMeasuredWidth());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, height);
        params.gravity = 48;

        int ordinal = this.containerConfiguration.position.ordinal();
        if (ordinal == 0) {
            params.topMargin = this.containerConfiguration.separatorHeightPx;
        } else if (ordinal == 1) {
            params.bottomMargin = this.containerConfiguration.separatorHeightPx;
        } else {
            throw new NoWhenBranchMatchedException();
        }

        addView(adView, params);
        ad.start();

        // Newly added views draw on top, so the debug overlay is raised above the ad again.
        View statusView = this.statusView;
        if (statusView != null) {
            statusView.bringToFront();
        }
    }

    /**
     * Holds no members; the static initializer only creates an instance of it.
     */
    public static final class Companion {
        public Companion(o5.g_2 marker) {
        }
    }
}
