/*
 * Runs a feedback screen whose layout, theme, orientation and stages all come from a
 * FeedbackConfig read lazily through getConfig. onCreate puts a first FeedbackFragment into
 * quiz_container: either the single configured stage, or the question stage under key -1 with
 * unusable items removed. dismiss acts on the chosen issue. It can finish the screen, launch the
 * purchase or rating screen, or push that issue's stage fragment. sendFeedback checks the email
 * when sending to Zendesk and otherwise composes an email, sets the result and closes. The mutable
 * fields selectedIssue, message and email carry the user's input between these paths, and open,
 * send and close events go out on FeedbackEvents.events.
 */
package com.zenrolio.foundation.android.userinteraction.feedback;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.ApplicationBase;
import com.zenrolio.foundation.android.userinteraction.databinding.ActivityFeedbackBinding;
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog;
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogButton;
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogConfig;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig;
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingAlgorithmParams;
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig;
import com.zenrolio.foundation.android.userinteraction.rating.RatingLevelsConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

import zenvetec.mirror.MirrorBaseApplication;
import unnamed.ActivityBindingProperty;
import unnamed.ActivityExtensions;
import unnamed.ActivityValueProvider;
import unnamed.ActivityViewFinder;
import unnamed.AnalyticsEvent;
import unnamed.AnalyticsEventLogger;
import unnamed.AnalyticsParam;
import unnamed.AnimatorCallback;
import unnamed.AnimatorHolder;
import unnamed.AttachStateListener;
import unnamed.BackPressedCallback;
import unnamed.ClickFeedbackPlayer;
import unnamed.ConfigReader;
import unnamed.DetachCallback;
import unnamed.EmailSender;
import unnamed.FeedbackActivityCallback;
import unnamed.FeedbackActivityListener;
import unnamed.FeedbackClickListener;
import unnamed.FeedbackClosedEvent;
import unnamed.FeedbackConfigProvider;
import unnamed.FeedbackEmail;
import unnamed.FeedbackEvents;
import unnamed.FeedbackFragmentAttachListener;
import unnamed.FeedbackOpenedEvent;
import unnamed.FeedbackResultCallback;
import unnamed.FeedbackSendEvent;
import unnamed.FeedbackSubmitContinuation;
import unnamed.FilteredEventFlow;
import unnamed.FlowErrorHandler;
import unnamed.HeightChangeListener;
import unnamed.InsetsHandler;
import unnamed.ProviderErrors;
import unnamed.RatingConfigProvider;
import unnamed.StarAnimationSuspend;
import unnamed.StringConcat;
import unnamed.ToastPopupRunnable;
import unnamed.PanelHeightAnimation;
import unnamed.WindowViews;
import unnamed.ViewBindingMarker;

public final class FeedbackActivity extends AppCompatActivity {

    /**
     * Static entry point; start and logScreenOpen are reached through this Starter instance's
     * class.
     */
    public static final Starter Companion;
    /**
     * Holds the KProperty for the "binding" getter, passed to bindingDelegate.getValue so the
     * delegate knows which property it serves.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * The user's email, empty until set; sendFeedback tests it for blank and for address syntax
     * only on the Zendesk path.
     */
    public String email;
    public final ActivityResultLauncher purchaseLauncher;
    public final ActivityResultLauncher ratingLauncher;
    public final FeedbackActivityListener stateListener;
    public final FeedbackActivityCallback sendListener;
    public final FeedbackActivityListener dismissListener;
    public String message;
    /**
     * The string resource id of the chosen issue, or -1 when none is chosen; dismiss branches on
     * it and it is also the key into the config's stages map.
     */
    public int selectedIssue;
    /**
     * Set up in onCreate with the config's vibration and sound flags and played at the start of
     * sendFeedback.
     */
    public final ClickFeedbackPlayer edgeToEdgeHelper;
    /**
     * Built with LazyThreadSafetyMode.NONE, so it must only be read from the main thread; the
     * first read happens in onCreate before super.onCreate.
     */
    public final Lazy configLazy;
    public final ActivityBindingProperty bindingDelegate;

    static {
        // Reflective reference to getBinding, the property the binding delegate is registered for.
        KProperty bindingProperty = new PropertyReference1Impl(FeedbackActivity.class, "binding", "getBinding()Lcom/zenrolio/foundation/android/userinteraction/databinding/ActivityFeedbackBinding;", 0);
        delegatedProperties = new KProperty[]{bindingProperty};
        Starter starter = new Starter(null);
        Companion = starter;
    }

    /**
     * Result launchers and the fragment attach listener are registered here because
     * registerForActivityResult must run before the activity is started, and the listener must
     * exist before restored fragments attach.
     */
    public FeedbackActivity() {
        super(R.layout.activity_feedback);
        FragmentManager manager = getSupportFragmentManager();
        FeedbackFragmentAttachListener yv = new FeedbackFragmentAttachListener(this);
        manager.addFragmentOnAttachListener(yv);
        // The second argument of FeedbackResultCallback tells the purchase result (0) apart from
        // the rating result (1).
        ActivityResultLauncher y = registerForActivityResult(new PurchaseActivity.PurchaseContract(), new FeedbackResultCallback(this, 0));
        // Each bare getClass() call here and below only forces a NullPointerException if the value
        // is null.
        y.getClass();
        this.purchaseLauncher = y;
        ActivityResultLauncher y1 = registerForActivityResult(new EmpowerRatingScreen.RatingContract(), new FeedbackResultCallback(this, 1));
        y1.getClass();
        this.ratingLauncher = y1;

        // Resolves the view that ActivityFeedbackBinding binds to, given the activity.
        ActivityViewFinder viewFinder = new ActivityViewFinder((Class<ViewBindingMarker>) (Class) ActivityFeedbackBinding.class, new Function1() {
            @Override
            public final Object invoke(Object target) {
                Activity activity = (Activity) target;
                activity.getClass();
                int viewId = -1;
                if (viewId == -1) {
                    // Takes the first child of the android.R.id.content frame, which is the root
                    // of the layout passed to the super constructor.
                    View view = ActivityCompat.requireViewById(FeedbackActivity.this, android.R.id.content);
                    view.getClass();
                    View childAt = ((ViewGroup) view).getChildAt(0);
                    childAt.getClass();
                    return childAt;
                }
                View view = ActivityCompat.requireViewById(activity, viewId);
                view.getClass();
                return view;
            }
        });

        // Adapts the finder's bind method to the Function1 form the binding property expects, so
        // the binding is only created on first getBinding.
        ViewBinder newBindFunc = new ViewBinder(viewFinder);
        bindingDelegate = new ActivityBindingProperty(newBindFunc);
        // -1 means no issue chosen yet; message and email start empty rather than null so string
        // checks need no null guard.
        selectedIssue = -1;
        message = "";
        email = "";

        ActivityValueProvider configInit = new ActivityValueProvider(this, 2);
        configLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, configInit);
        edgeToEdgeHelper = new ClickFeedbackPlayer();
        // Listeners are created once per activity and reused, rather than per event.
        stateListener = new FeedbackActivityListener(this, 0);
        sendListener = new FeedbackActivityCallback(this, 1);
        dismissListener = new FeedbackActivityListener(this, 1);
    }

    /**
     * Collects dialog events, filtered by FilteredEventFlow, and runs StarAnimationSuspend for
     * each one. Errors are routed to FlowErrorHandler, and collection is tied to this activity's
     * lifecycle scope. sendFeedback calls it after each email dialog it shows, and each call
     * launches another collector.
     */
    public final void observeEvents() {
        MutableSharedFlow feedbackEvents = FeedbackEvents.dialogEvents;
        FilteredEventFlow feedbackDismiss = new FilteredEventFlow(feedbackEvents);
        StarAnimationSuspend animateStarsIfNecessary = new StarAnimationSuspend(this, null, 1);
        kotlinx.coroutines.flow.Flow eachEvent = FlowKt.onEach(feedbackDismiss, animateStarsIfNecessary);
        FlowErrorHandler errorHandler = new FlowErrorHandler(2, null, 0);

        ActivityExtensions.launchIn(ActivityExtensions.catchErrors(eachEvent, errorHandler), ActivityExtensions.getLifecycleScope(this));
    }

    /**
     * Skips the overridden finish, which would emit a second closed event and call
     * setResult(RESULT_OK) without data, dropping the "email_sent" extra that sendFeedback has
     * set.
     */
    private void superFinish() {
        super.finish();
    }

    public static final class Starter {
        public Starter(DefaultConstructorMarker marker) {
        }

        /**
         * A rating of -1 means the screen was opened without a rating and logs FeedbackScreenOpen;
         * otherwise RatingSelectIssueShow is logged with the rating, e.g. rating 3 gives the param
         * rating=3.
         */
        public static void logScreenOpen(FeedbackConfig cfg) {
            int rating = cfg.rating;
            AnalyticsEventLogger logger = AnalyticsEventLogger.INSTANCE;
            if (rating == -1) {
                logger.logEvent(new AnalyticsEvent("FeedbackScreenOpen", null, 2, null));
            } else {
                AnalyticsParam.Companion.getClass();
                AnalyticsParam[] params = new AnalyticsParam[1];
                Integer score = rating;
                params[0] = new AnalyticsParam("rating", score, null);
                logger.logEvent(new AnalyticsEvent("RatingSelectIssueShow", params));
            }
        }

        /**
         * With a null config, asks the application for one through FeedbackConfigProvider. It then
         * either sends an email straight away or starts FeedbackActivity for a result with request
         * code 5917, which the caller receives in its activity result.
         */
        public static void start(Activity activity, FeedbackConfig config) {
            Object resultVal = config;
            // resultVal ends up holding either the config or the Throwable raised while creating
            // it; the instanceof check below tells them apart.
            try {
                int resultMarker = 0;
                if (config == null) {
                    ApplicationBase appInstance = ApplicationBase.getInstance();
                    appInstance.getClass();
                    MirrorBaseApplication app = (MirrorBaseApplication) (FeedbackConfigProvider) appInstance;
                    resultVal = app.createFeedbackConfig();
                }
            } catch (Throwable e) {
                int resultMarker = 0;
                resultVal = e;
            }

            Object error = resultVal instanceof Throwable ? resultVal : null;
            if (error != null) {
                // Any failure to obtain a config from the application is reported as a missing
                // FeedbackConfigProvider.
                ProviderErrors.throwMissingProvider(FeedbackConfigProvider.class);
                throw null;
            }

            FeedbackConfig startEmpowerRating = (FeedbackConfig) resultVal;
            // The direct-email path never opens the activity, so the open analytics event is
            // logged here instead of in onCreate.
            if (startEmpowerRating.openEmailDirectly) {
                FeedbackEmail feedbackEmail = new FeedbackEmail(activity, 0, null, startEmpowerRating.emailParams, startEmpowerRating.rating, null, null, null, 230, null);
                String emailAddr = startEmpowerRating.appEmail;
                String emailTitle = feedbackEmail.title;
                // The subject is the prefix and the title joined by "-", e.g. prefix "App" and
                // title "Feedback" give "App-Feedback".
                EmailSender.send(activity, emailAddr, StringConcat.concat(feedbackEmail.subjectPrefix, "-", emailTitle), feedbackEmail.body());
                logScreenOpen(startEmpowerRating);
            } else {
                Intent intent = new Intent(null, null, activity, FeedbackActivity.class);
                // The whole config travels in the intent under "KEY_CONFIG".
                intent.putExtra("KEY_CONFIG", startEmpowerRating);
                activity.startActivityForResult(intent, 5917, null);
            }
        }
    }

    /**
     * Emits the send event and plays click feedback before any validation, so both happen even
     * when a dialog then stops the send.
     */
    public static void sendFeedback(FeedbackActivity feedbackActy) {
        MutableSharedFlow events = FeedbackEvents.events;
        events.tryEmit(FeedbackSendEvent.INSTANCE);
        feedbackActy.edgeToEdgeHelper.play();
        boolean iZendesk = feedbackActy.getConfig().sendToZendesk;

        // On the Zendesk path the activity is not finished here. A blank or malformed email shows
        // a dialog and returns. A valid one starts an asynchronous submit.
        if (iZendesk) {
            boolean emailEmpty = StringsKt.isBlank(feedbackActy.email);
            if (emailEmpty) {
                InteractionDialog.Launcher dialogLauncher = InteractionDialog.Launcher;
                // Offers "send anyway" or "add email"; the choice arrives later through the dialog
                // events that observeEvents collects.
                InteractionDialogConfig.Builder builder = new InteractionDialogConfig.Builder(Objects.requireNonNull(feedbackActy.getString(R.string.redist_feedback_no_email_provided)));
                builder.message = feedbackActy.getString(R.string.redist_feedback_no_email_provided_description);
                builder.positiveButton = new InteractionDialogButton(R.string.redist_feedback_send_anyway);
                builder.negativeButton = new InteractionDialogButton(R.string.redist_feedback_add_email);
                int themeResId = R.style.Theme_InteractionDialog;
                // A resolved theme of 0 means none, so it is turned into null and
                // Theme_InteractionDialog is kept; any non-zero id replaces the default.
                int other = ActivityExtensions.resolveDialogTheme(feedbackActy);
                Object boxedTheme = (Object) other;

                if (other == 0) {
                    boxedTheme = null;
                }

                Integer customTheme = (Integer) boxedTheme;
                if (customTheme != null) {
                    themeResId = (Integer) boxedTheme;
                }

                builder.theme = themeResId;
                builder.isDarkTheme = feedbackActy.getConfig().isDarkTheme;
                dialogLauncher.getClass();
                InteractionDialog.Launcher.start(feedbackActy, builder.build());
                feedbackActy.observeEvents();
                return;
            } else {
                // Checked with the platform's EMAIL_ADDRESS pattern, which needs a dotted domain
                // part, so an entry like "user@host" counts as invalid.
                boolean emailIsInvalid = !Patterns.EMAIL_ADDRESS.matcher(feedbackActy.email).matches();
                if (emailIsInvalid) {
                    InteractionDialog.Launcher dialogLaunchertwo = InteractionDialog.Launcher;
                    InteractionDialogConfig.Builder invalidBuilder = new InteractionDialogConfig.Builder(Objects.requireNonNull(feedbackActy.getString(R.string.redist_feedback_invalid_email)));
                    // The invalid-email message is formatted with the address the user typed.
                    invalidBuilder.message = feedbackActy.getString(R.string.redist_feedback_invalid_email_description, feedbackActy.email);
                    invalidBuilder.positiveButton = new InteractionDialogButton(R.string.redist_feedback_send_anyway);
                    invalidBuilder.negativeButton = new InteractionDialogButton(R.string.redist_feedback_change_email);
                    int invalidThemeResId = R.style.Theme_InteractionDialog;
                    int result = ActivityExtensions.resolveDialogTheme(feedbackActy);
                    Object boxedResult = (Object) result;
                    if (result == 0) {
                        boxedResult = null;
                    }

                    Integer customResult = (Integer) boxedResult;
                    if (customResult != null) {
                        invalidThemeResId = (Integer) boxedResult;
                    }
                    invalidBuilder.theme = invalidThemeResId;
                    invalidBuilder.isDarkTheme = feedbackActy.getConfig().isDarkTheme;
                    dialogLaunchertwo.getClass();
                    InteractionDialog.Launcher.start(feedbackActy, invalidBuilder.build());
                    feedbackActy.observeEvents();
                    return;
                } else {
                    String emailVal = feedbackActy.email;
                    // Only a non-blank, well-formed email reaches the submit coroutine, which runs
                    // in the lifecycle scope and receives the email value captured here.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(feedbackActy), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FeedbackSubmitContinuation(feedbackActy, emailVal, null));
                    return;
                }
            }
        } else if (feedbackActy.selectedIssue != -1) {
            // The issue text is read through an English configuration context, so analytics gets
            // the same text whatever the device language.
            Locale eng = Locale.ENGLISH;
            eng.getClass();
            Configuration igt = feedbackActy.getResources().getConfiguration();
            Configuration conf = new Configuration(igt);
            conf.setLocale(eng);
            Context newContext = feedbackActy.createConfigurationContext(conf);
            newContext.getClass();
            // Html.fromHtml removes any markup from the string resource, so the logged param is
            // plain text.
            String htmlText = Html.fromHtml(newContext.getString(feedbackActy.selectedIssue), 0).toString();
            htmlText.getClass();
            AnalyticsEvent feedbackEvent = new AnalyticsEvent("RatingSendFeedbackClick", AnalyticsParam.createParam("issue", htmlText, null));
            AnalyticsEventLogger.INSTANCE.logEvent(feedbackEvent);
        }

        // The email carries the selected issue, the typed message, the config's email params and
        // its rating.
        FeedbackEmail feedback2 = new FeedbackEmail(feedbackActy, feedbackActy.selectedIssue, feedbackActy.message, feedbackActy.getConfig().emailParams, feedbackActy.getConfig().rating, null, null, null, 224, null);
        String feedbackEmail = feedbackActy.getConfig().appEmail;
        String title = feedback2.title;
        EmailSender.send(feedbackActy, feedbackEmail, StringConcat.concat(feedback2.subjectPrefix, "-", title), feedback2.body());
        // The result carries "email_sent" true. superFinish is used so the overridden finish does
        // not replace this result or emit a second closed event.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("email_sent", true);
        feedbackActy.setResult(Activity.RESULT_OK, returnIntent);
        events.tryEmit(FeedbackClosedEvent.INSTANCE);
        feedbackActy.superFinish();
    }

    /**
     * Static route to the un-overridden finish, for code outside the class that must close the
     * screen without the closed event and result reset.
     */
    public static final void finishActivity(FeedbackActivity feedback) {
        feedback.superFinish();
    }

    /**
     * Shows a custom toast-like popup with the given string. It is shown through a post on the
     * decor view, so it appears only after the window is laid out, and it is dismissed 4000 ms
     * later by a main-looper handler.
     */
    public static final void showToast(FeedbackActivity feedbackActy, int titleResId) {
        View popCell = LayoutInflater.from(feedbackActy).inflate(R.layout.feedback_custom_toast, null);
        TextView notificationText = popCell.findViewById(R.id.toast_text);
        notificationText.setText(feedbackActy.getString(titleResId));
        // -2 is WRAP_CONTENT for both sizes; false makes the popup non-focusable so it does not
        // take input from the screen.
        PopupWindow advanceNotification = new PopupWindow(popCell, -2, -2, false);
        int animationRes = 16973826;
        advanceNotification.setAnimationStyle(animationRes);
        View fieldReceiver = feedbackActy.getWindow().getDecorView();
        fieldReceiver.post(new ToastPopupRunnable(advanceNotification, feedbackActy));

        FeedbackActivity callback = feedbackActy;
        Handler completion = new Handler(Looper.getMainLooper());
        Runnable removeCallback = new ToastPopupRunnable(callback, advanceNotification);
        long tickInterval = 4000L;
        completion.postDelayed(removeCallback, tickInterval);
    }

    @Override
    public final void finish() {
        FeedbackEvents.events.tryEmit(FeedbackClosedEvent.INSTANCE);
        this.setResult(Activity.RESULT_OK);
        super.finish();
    }

    /**
     * The binding is created on first access by the delegate from the content root.
     */
    public final ActivityFeedbackBinding getBinding() {
        ActivityFeedbackBinding feedbackBinding = (ActivityFeedbackBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
        return feedbackBinding;
    }

    /**
     * Returns the lazily built config; every caller shares the same instance.
     */
    public final FeedbackConfig getConfig() {
        return (FeedbackConfig) this.configLazy.getValue();
    }

    public final void dismiss() {
        int issue = this.selectedIssue;
        if (issue == R.string.redist_feedback_i_dont_need_help) {
            finish();
        } else if (issue == R.string.redist_feedback_lots_of_annoying_ads) {
            PurchaseConfig lsCfg = getConfig().purchaseConfig;
            purchaseLauncher.launch(lsCfg);
        } else if (issue == R.string.redist_feedback_i_love_your_app) {
            Application appInstance = this.getApplication();
            appInstance.getClass();
            // The rating config comes from the application's RatingConfigProvider and is rebuilt
            // with two boolean arguments set to true and the dark-theme flag taken from this
            // screen's config; all other fields are copied unchanged.
            RatingConfig languageRoot = ((MirrorBaseApplication) (RatingConfigProvider) appInstance).createRatingConfig();
            Boolean darkOverlay = this.getConfig().isDarkTheme;
            Intent subIfNeeded = languageRoot.storeIntent;
            int styleResId = languageRoot.styleResId;
            PurchaseConfig lsRootLM = languageRoot.purchaseInput;
            List emailParams = languageRoot.emailParams;
            int minRating = languageRoot.minRatingToRedirectToStore;
            boolean truthFlag = languageRoot.forcePortraitOrientation;
            Boolean vibrationEnabled = languageRoot.isVibrationEnabled;
            Boolean soundEnabled = languageRoot.isSoundEnabled;
            boolean openEmailDirectly = languageRoot.openEmailDirectly;
            String numericInput1 = languageRoot.persistenceScope;
            boolean listingIndicator = languageRoot.bottomSheetLayout;
            EmpowerRatingAlgorithmParams algorithmParams = languageRoot.algorithmParams;
            boolean variantFlag1 = languageRoot.startOnThirdSession;
            boolean variantFlag2 = languageRoot.showCloseButton;
            boolean variantFlag3 = languageRoot.showImage;
            boolean variantFlag4 = languageRoot.showDescription;
            boolean variantFlag5 = languageRoot.showTip;
            RatingLevelsConfig ratingLevelsConfig = languageRoot.ratingLevelsConfig;
            int secondaryButtonTextResId = languageRoot.secondaryButtonTextResId;
            RatingConfig configRoot = new RatingConfig(subIfNeeded, styleResId, lsRootLM, true, emailParams, minRating, true, darkOverlay, truthFlag, vibrationEnabled, soundEnabled, openEmailDirectly, numericInput1, listingIndicator, algorithmParams, variantFlag1, variantFlag2, variantFlag3, variantFlag4, variantFlag5, ratingLevelsConfig, secondaryButtonTextResId);
            ratingLauncher.launch(configRoot);
        } else {
            // The show event is logged only when the screen was opened with a rating.
            if (this.getConfig().rating != -1) {
                int score = this.getConfig().rating;
                AnalyticsParam[] fieldContainer = new AnalyticsParam[1];
                AnalyticsParam.Companion.getClass();
                Integer binnedScore = score;
                fieldContainer[0] = new AnalyticsParam("rating", binnedScore, null);
                AnalyticsEvent event = new AnalyticsEvent("RatingWriteFeedbackShow", fieldContainer);
                AnalyticsEventLogger.INSTANCE.logEvent(event);
            }
            FeedbackFragment.Companion companion = FeedbackFragment.Companion;
            // MapsKt.getValue throws NoSuchElementException if stages has no entry for
            // selectedIssue, so every selectable issue needs a stage.
            Object chosenStage = MapsKt.getValue(this.getConfig().stages, this.selectedIssue);
            boolean passZendeskText = this.getConfig().sendToZendesk;
            companion.getClass();
            FeedbackFragment feedbackFragment = FeedbackFragment.Companion.newInstance((TitledStage) chosenStage, passZendeskText);
            FragmentManager fragmentTransactionProvider = this.getSupportFragmentManager();
            fragmentTransactionProvider.getClass();
            FragmentTransaction fragmentTransactionEx = fragmentTransactionProvider.beginTransaction();
            // Added to the back stack so back returns to the question list. The button is disabled
            // once the stage fragment is shown.
            fragmentTransactionEx.addToBackStack(null);
            fragmentTransactionEx.replace(R.id.quiz_container, feedbackFragment);
            fragmentTransactionEx.commit();
            this.getBinding().button.setEnabled(false);
        }
    }

    @Override
    public final void onCreate(Bundle state) {
        Boolean darkTheme = this.getConfig().isDarkTheme;
        if (darkTheme != null) {
            boolean nightMode = darkTheme;
            this.getDelegate().setLocalNightMode(nightMode ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        }

        this.setTheme(this.getConfig().theme);
        if (this.getConfig().forcePortraitOrientation || this.getConfig().sendToZendesk) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        super.onCreate(state);
        // The open event and analytics fire only on first creation, not when the activity is
        // recreated from saved state.
        if (state == null) {
            FeedbackEvents.events.tryEmit(FeedbackOpenedEvent.INSTANCE);
            FeedbackConfig cfg = this.getConfig();
            Companion.getClass();
            Starter.logScreenOpen(cfg);
        }

        Boolean vibrationEnabled = this.getConfig().isVibrationEnabled;
        Boolean soundEnabled = this.getConfig().isSoundEnabled;
        this.edgeToEdgeHelper.setup(this, vibrationEnabled, soundEnabled);
        this.getBinding().button.setOnClickListener(new FeedbackClickListener(this, 2));
        this.getBinding().toolbar.setNavigationOnClickListener(new FeedbackClickListener(this, 3));
        ConstraintLayout rootVal = this.getBinding().rootView;
        rootVal.getClass();
        InsetsHandler insetsHandler = new InsetsHandler(2);
        ConfigReader.applyInsets(rootVal, insetsHandler);
        // The first fragment is added only on first creation; after recreation the FragmentManager
        // restores the existing one.
        if (state == null) {
            FeedbackFragment fragment;
            if (this.getConfig().isSingleFeedbackStage) {
                // The single stage is the first entry of the stages map, so which stage that is
                // depends on the map's iteration order.
                Object stagePair = CollectionsKt.first((Iterable) this.getConfig().stages.entrySet());
                Object stage = ((Map.Entry) stagePair).getValue();
                FeedbackFragment.Companion numVar = FeedbackFragment.Companion;
                boolean flag = this.getConfig().sendToZendesk;
                numVar.getClass();
                fragment = FeedbackFragment.Companion.newInstance((TitledStage) stage, flag);
            } else {
                // The question stage must be stored under key -1; its item list is filtered before
                // the fragment is built.
                Object questionStageValue = MapsKt.getValue(this.getConfig().stages, -1);
                questionStageValue.getClass();
                QuestionStage questionStage = (QuestionStage) questionStageValue;
                FeedbackFragment.Companion companion = FeedbackFragment.Companion;
                Iterable items = (Iterable) questionStage.questionTextItemsRes;
                ArrayList filteredItems = new ArrayList();

                // Example: items [ads, love, other] with no purchaseConfig and rating 4 keep only
                // [other], because the ads item needs a purchase config and the love item needs
                // the rating to be -1.
                for (Object elIter : items) {
                    int byIndex = ((Number) elIter).intValue();
                    // Skip items whose action is unavailable with the current config
                    if (byIndex == R.string.redist_feedback_lots_of_annoying_ads && this.getConfig().purchaseConfig == null
                            || byIndex == R.string.redist_feedback_i_love_your_app && this.getConfig().rating != -1
                            || byIndex == R.string.redist_feedback_i_dont_need_help && !this.getConfig().withBackToAppItem) {
                        continue;
                    }
                    filteredItems.add(elIter);
                }

                int stageTitleRes = questionStage.stageTitleRes;
                QuestionStage filteredStage = new QuestionStage(stageTitleRes, filteredItems);
                boolean zendesk = this.getConfig().sendToZendesk;
                companion.getClass();
                fragment = FeedbackFragment.Companion.newInstance(filteredStage, zendesk);
            }

            FragmentManager fragmentManager = this.getSupportFragmentManager();
            fragmentManager.getClass();
            FragmentTransaction fragmentTransactionEx = fragmentManager.beginTransaction();
            // Replaced without a back stack entry, so back from the first stage reaches the back
            // callback instead of an empty container.
            fragmentTransactionEx.replace(R.id.quiz_container, fragment);
            fragmentTransactionEx.commit();
        }

        ValueAnimator animator = AnimatorHolder.animator;
        WindowViews.Companion.getClass();
        // Collects the decor view, the content frame and the content frame's grandparent into
        // WindowViews; the getClass calls throw if either parent is missing.
        View winDecorTarget = this.getWindow().getDecorView();
        winDecorTarget.getClass();
        ViewGroup actualTarget = (ViewGroup) winDecorTarget;
        ViewGroup contentView = (ViewGroup) actualTarget.findViewById(android.R.id.content);
        ViewParent parent = contentView.getParent();
        parent.getClass();
        ViewParent grandParent = ((ViewGroup) parent).getParent();
        grandParent.getClass();
        ViewGroup superParent = (ViewGroup) grandParent;
        WindowViews windowViews = new WindowViews(actualTarget, superParent, contentView);
        PanelHeightAnimation callback = new PanelHeightAnimation(windowViews);
        HeightChangeListener changeListener = new HeightChangeListener(windowViews, callback);
        View anchorView = windowViews.rootView;
        // Height changes are watched by a pre-draw listener on windowViews.rootView that drives
        // PanelHeightAnimation; the attach-state listeners receive the same windowViews and
        // listener.
        anchorView.getViewTreeObserver().addOnPreDrawListener(changeListener);
        DetachCallback stateAttrs = new DetachCallback(1, windowViews, changeListener);
        anchorView.addOnAttachStateChangeListener(new AttachStateListener(stateAttrs, 0));
        AnimatorCallback animatorCallback = new AnimatorCallback(0);
        anchorView.addOnAttachStateChangeListener(new AttachStateListener(animatorCallback, 0));

        OnBackPressedDispatcher backDispatcher = this.getOnBackPressedDispatcher();
        backDispatcher.getClass();
        FeedbackActivityCallback backCallback = new FeedbackActivityCallback(this, 0);
        // The back callback is registered with this activity as owner, so it is removed
        // automatically when the activity is destroyed.
        backDispatcher.addCallback(this, new BackPressedCallback(backCallback));
    }
}
