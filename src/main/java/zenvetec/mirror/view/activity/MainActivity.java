/*
 * Runs the main screen of the app. It wires the camera preview, the drawer with its menu switches,
 * the optic view switch and the tooltip to a MirrorSettingsViewModel, and reacts to that model's
 * flows. onCreate must set the content view before any view delegate is read, since each delegate
 * looks its view up by id on first use. onPause and onResume share the torch held in TorchHolder
 * and the light flag in the model's preferences: pause turns the light off but keeps the saved
 * flag, and resume either refreshes the camera or restores the light from that flag. A back press
 * may pass through an interstitial ad before the back action runs.
 */
package zenvetec.mirror.view.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.advertising.admob.interstitial.AdMobRemoteConfigInterstitialAdConfiguration;
import com.zenrolio.foundation.android.ApplicationBase;
import com.zenrolio.foundation.android.userinteraction.drawer.AlviTiaDrawerLayout;
import com.zenrolio.foundation.android.userinteraction.drawer.DrawerSwitchItem;
import com.zenrolio.mirror.commons.ui.base.Command;
import com.zenrolio.mirror.commons.ui.base.Route;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import zenvetec.mirror.view.OpticViewSwitch;
import zenvetec.mirror.view.permission.TooltipOpticView;

import unnamed.ActionCollector;
import unnamed.ActivityCallback;
import unnamed.ActivityClickListener;
import unnamed.ActivityLambda;
import unnamed.AdPolicy;
import unnamed.AdsState;
import unnamed.AnalyticsEventLogger;
import unnamed.Analytics2;
import unnamed.AppConstants;
import unnamed.BaseAdActivity;
import unnamed.BatteryNotifications;
import unnamed.CameraPreviewHolder;
import unnamed.ChargeInstagramEvent;
import unnamed.CommandCollector;
import unnamed.ConsentManager;
import unnamed.ContentReadyCallback;
import unnamed.DebouncedCallbackInvoker;
import unnamed.DispatchRunnable3;
import unnamed.DispatcherHolder;
import unnamed.DrawerContentCoroutine;
import unnamed.DrawerContentLoader;
import unnamed.FunctionReferenceAdapter;
import unnamed.InterstitialAdsManager;
import unnamed.InterstitialShowCallback;
import unnamed.LocalStorage;
import unnamed.MainActivityClickAction;
import unnamed.ModeToggleCollector;
import unnamed.NoOpTorch;
import unnamed.NotificationsController;
import unnamed.PermissionRationaleDialog;
import unnamed.PreferencesHolder;
import unnamed.ServiceFactory;
import unnamed.SessionCounter;
import unnamed.StateCollector;
import unnamed.TorchHolder;
import unnamed.ViewCollector;
import unnamed.ViewMode;
import unnamed.WindowInsetsCallback;

public final class MainActivity extends BaseAdActivity {
    public static final int INITIAL_VALUE = 0;

    public final Lazy cameraView$delegate;
    public final Lazy chargerMenuItem$delegate;
    public final Lazy drawerLayout$delegate;
    public boolean firstResume;
    public final Lazy hamburgerButton$delegate;
    public final Lazy opticViewSwitch$delegate;
    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher overlayPermissionLauncher;
    public final ViewModelLazy viewModel$delegate;
    public final DebouncedCallbackInvoker debouncer;
    public final Lazy lazyDrawerHandler;
    public final Lazy feedbackMenuItem$delegate;
    public final Lazy vibrationMenuItem$delegate;
    public final Lazy soundMenuItem$delegate;
    public final Lazy quickLaunchMenuItem$delegate;
    public final Lazy topGuideline$delegate;
    public final Lazy tooltipOpticView$delegate;
    public final Lazy tooltipStub$delegate;
    /**
     * Assigned in onCreate after super.onCreate and null before that; onHandleCommand dereferences
     * it, and the command collection that calls onHandleCommand is started later in the same
     * onCreate.
     */
    public NotificationsController torchController;

    /**
     * All field setup happens here, before the activity is created: registerForActivityResult must
     * be called before the activity reaches STARTED, and the lazies defer every lookup that needs
     * the window or the view model store.
     */
    public MainActivity() {
        Function0 factoryPromise = new ViewModelFactoryProvider(this);

        // The view model is built on the first getViewModel() call, from the activity's store and
        // default factory; the null producer makes CreationExtrasProvider fall back to the
        // activity's default extras.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MirrorSettingsViewModel.class), new ViewModelStoreProvider(this), factoryPromise, new CreationExtrasProvider(null, this));
        this.debouncer = new DebouncedCallbackInvoker(1L, TimeUnit.SECONDS, new ActivityCallback(this, 1));
        this.lazyDrawerHandler = LazyKt.lazy(new ActivityLambda(this, 1));
        // requestCameraPermission launches this launcher with the camera permission, and the
        // granted or denied result goes to ActivityCallback(this, 2).
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityCallback(this, 2));
        this.overlayPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityCallback(this, 3));

        // LazyThreadSafetyMode.NONE does no locking, so these delegates are meant for main-thread
        // reads. Each calls requireViewById on first read, which throws unless setContentView has
        // already run.
        this.cameraView$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CameraViewFinder(this, R.id.camera_view));
        this.hamburgerButton$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new HamburgerButtonFinder(this, R.id.hamburger_button));
        this.opticViewSwitch$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OpticViewSwitchFinder(this, R.id.optic_view_switch));
        this.drawerLayout$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DrawerLayoutFinder(this, R.id.drawer_layout));
        this.feedbackMenuItem$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FeedbackMenuItemFinder(this, R.id.feedback_menu_item));
        this.vibrationMenuItem$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new VibrationMenuItemFinder(this, R.id.vibration_menu_item));
        this.soundMenuItem$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SoundMenuItemFinder(this, R.id.sound_menu_item));
        this.quickLaunchMenuItem$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new QuickLaunchMenuItemFinder(this, R.id.quick_launch_menu_item));
        this.chargerMenuItem$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ChargerMenuItemFinder(this, R.id.charger_menu_item));
        this.topGuideline$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TopGuidelineFinder(this, R.id.top_guideline));
        this.tooltipStub$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TooltipStubFinder(this, R.id.view_stub_tooltip_optic_view));
        // Unlike the view delegates above, this one uses the default synchronized lazy and builds
        // its value through ActivityLambda rather than a plain id lookup.
        this.tooltipOpticView$delegate = LazyKt.lazy(new ActivityLambda(this, 2));
        this.firstResume = true;
    }

    @Override
    public final boolean isFullscreen() {
        return true;
    }

    public final DrawerSwitchItem getQuickLaunchMenuItem() {
        return (DrawerSwitchItem) quickLaunchMenuItem$delegate.getValue();
    }

    public final TooltipOpticView getTooltipOpticView() {
        return (TooltipOpticView) tooltipOpticView$delegate.getValue();
    }

    /**
     * ViewModelLazy caches its value, so onCreate, the lifecycle callbacks and the collectors all
     * share one MirrorSettingsViewModel held in this activity's store.
     */
    public final MirrorSettingsViewModel getViewModel() {
        return (MirrorSettingsViewModel) viewModel$delegate.getValue();
    }

    /**
     * Sets the charger switch. Turning it on also checks the quick launch switch when the saved
     * config has quick launch off; turning it off leaves quick launch alone. Example: z true with
     * quickLaunchEnabled false checks both switches, while z false changes only the charger
     * switch.
     */
    public final void setChargerChecked(boolean z) {
        ((DrawerSwitchItem) chargerMenuItem$delegate.getValue()).setChecked(z);
        if (z && !getViewModel().loadSettingConfig().getQuickLaunchEnabled()) {
            getQuickLaunchMenuItem().setChecked(true);
        }
    }

    /**
     * The saved "android.permission.CAMERA_KEY" flag records that the request was made before. The
     * system dialog is launched on the first request, or whenever Android says a rationale should
     * be shown. The flag is set and the show event is logged on both paths, so the custom dialog
     * can appear only from the second call on.
     */
    public final void requestCameraPermission() {
        LocalStorage prefs = PreferencesHolder.prefs;
        if (!prefs.getBoolean("android.permission.CAMERA".concat("_KEY"), false) || ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA")) {
            permissionLauncher.launch("android.permission.CAMERA");
        } else {
            // Asked before and the system will not show its dialog again: explain in our own dialog
            PermissionRationaleDialog permissionRationaleDialog = new PermissionRationaleDialog(this, "android.permission.CAMERA", R.string.camera_permission_dialog_text_flashlight, false, null, 16, null);
            permissionRationaleDialog.setOnConfirm(new MainActivityClickAction(this, 0));
            permissionRationaleDialog.show();
        }
        prefs.putBoolean("android.permission.CAMERA".concat("_KEY"), true);
        AnalyticsEventLogger.logEvent("CameraPermissionDialogShow");
    }

    /**
     * The back action is wrapped in MainActivityClickAction(this, 1). With ads enabled and an
     * interstitial configuration loaded, that action is handed to the interstitial manager inside
     * InterstitialShowCallback; with ads off or no configuration, it runs at once.
     */
    @Override
    public final void onBackPressed() {
        MainActivityClickAction callback = new MainActivityClickAction(this, 1);
        ((AdPolicy) adPolicy$delegate.getValue()).getClass();

        if (AdsState.isEnabled()) {
            InterstitialAdsManager interstitialAdManager = InterstitialAdsManager.instance;
            AdMobRemoteConfigInterstitialAdConfiguration adMobRemoteConfigInterstitialAdConfiguration = interstitialAdManager.configuration;
            if (adMobRemoteConfigInterstitialAdConfiguration == null) {
                callback.invoke();
            } else {
                InterstitialShowCallback interstitialShowCallback = new InterstitialShowCallback(adMobRemoteConfigInterstitialAdConfiguration, callback);
                interstitialAdManager.interstitials.show(adMobRemoteConfigInterstitialAdConfiguration, interstitialShowCallback);
            }
        } else {
            callback.invoke();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The consent session is started before the base onCreate, and ContentReadyCallback is
        // registered to run when consent is ready.
        ConsentManager.Session consentSession = new ConsentManager(this, null).session;
        consentSession.start();
        consentSession.setOnReady(new ContentReadyCallback(this));

        super.onCreate(bundle);
        // The remaining steps depend on this order: torchController needs the view model after
        // super.onCreate, and every view delegate, including the camera view used below, needs
        // setContentView to have run.
        this.torchController = new NotificationsController(this, getViewModel().preferences, new ActivityLambda(this, 3), new ActivityCallback(this, 4));

        setContentView(R.layout.activity_main);
        // The holder binds this activity's PreviewView and is stored in the view model's scope
        // field, so the model reaches the camera preview through it.
        getViewModel().scope = new CameraPreviewHolder(this, (PreviewView) cameraView$delegate.getValue());

        ((View) hamburgerButton$delegate.getValue()).setOnClickListener(new ActivityLambda(this, 0));

        AlviTiaDrawerLayout alviTiaDrawerLayout = (AlviTiaDrawerLayout) drawerLayout$delegate.getValue();
        List featuredTools = AppConstants.featuredTools;
        ContentReadyCallback callback = new ContentReadyCallback(this);
        // initialize() runs before child 1 is read as the drawer's content container. Finding that
        // container already filled throws, so the drawer content can be attached only once.
        alviTiaDrawerLayout.initialize();
        View childAtA = alviTiaDrawerLayout.getChildAt(1);
        ViewGroup contentContainer = (ViewGroup) childAtA;
        if (contentContainer.getChildCount() != 0) {
            throw new IllegalStateException("Drawer container already has content");
        } else {
            // The drawer content is loaded in a coroutine bound to the lifecycle owner found in
            // the drawer's view tree; if no owner is found, nothing is loaded into the container.
            LifecycleOwner findFirstAncestor = ViewTreeLifecycleOwner.get(alviTiaDrawerLayout);
            if (findFirstAncestor != null) {
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(findFirstAncestor);
                BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new DrawerContentCoroutine(lifecycleScope, new DrawerContentLoader(alviTiaDrawerLayout, featuredTools, contentContainer, callback, null), null, 3));
            }
            ((OpticViewSwitch) opticViewSwitch$delegate.getValue()).setOnClickListener(new ActivityClickListener(this, 1));
            // Insets are handled on the root view of activity_main, which is the first child of
            // the android.R.id.content frame.
            View viewA = ActivityCompat.requireViewById(this, android.R.id.content);
            View childAtA2 = ((ViewGroup) viewA).getChildAt(0);
            ViewCompat.setOnApplyWindowInsetsListener(childAtA2, new WindowInsetsCallback(this, 1));
            // Commands and routes are collected with launchWhenStarted, so handling is suspended
            // while the activity is below STARTED; these method references lead to onHandleCommand
            // and onRoute.
            Flow collectFlow = FlowKt.onEach(getViewModel().commands, new FunctionReferenceAdapter(2, this, MainActivity.class, "onHandleCommand", "onHandleCommand(Lcom/zenrolio/mirror/commons/ui/base/Command;)V", 4, 0));
            LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new CommandCollector(collectFlow, null));
            Flow collectFlow2 = FlowKt.onEach(getViewModel().routes, new FunctionReferenceAdapter(2, this, MainActivity.class, "onRoute", "onRoute(Lcom/zenrolio/mirror/commons/ui/base/Route;)V", 4, 1));
            LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new CommandCollector(collectFlow2, null));
            // The mode and state flows use launchIn on the lifecycle scope instead, so they are
            // collected from here until the activity is destroyed, whether it is started or not.
            FlowKt.launchIn(FlowKt.onEach(getViewModel().getFlashModeState(), new ActionCollector(this, null, 3)), LifecycleOwnerKt.getLifecycleScope(this));
            FlowKt.launchIn(FlowKt.onEach(getViewModel().getPrimaryStateFlow(), new StateCollector(this, null, 0)), LifecycleOwnerKt.getLifecycleScope(this));
            FlowKt.launchIn(FlowKt.onEach(getViewModel().getSecondaryStateFlow(), new StateCollector(this, null, 1)), LifecycleOwnerKt.getLifecycleScope(this));
            FlowKt.launchIn(FlowKt.onEach(getViewModel().getTertiaryStateFlow(), new StateCollector(this, null, 2)), LifecycleOwnerKt.getLifecycleScope(this));
            FlowKt.launchIn(FlowKt.onEach(getViewModel().getQuaternaryStateFlow(), new ViewCollector(this, null, 1)), LifecycleOwnerKt.getLifecycleScope(this));
            SessionCounter sessionCounter = ApplicationBase.getInstance().usageLogger;
            // The tooltip is set up only when the session counter reads exactly 1. This is its
            // first read, which builds it through its lazy, and DispatchRunnable3 is posted to run
            // 1500 ms later.
            if (sessionCounter.getCount() == 1) {
                getTooltipOpticView().setOnManualClose(new ServiceFactory(12));
                getTooltipOpticView().setOnClickListener(new ActivityClickListener(this, 0));
                getTooltipOpticView().postDelayed(new DispatchRunnable3(this, 11), 1500L);
            }
            MirrorSettingsViewModel settings = getViewModel();
            Flow dispatchedFlow = FlowKt.asSharedFlow(DispatcherHolder.source);
            // Events from the shared DispatcherHolder source pass through the ViewCollector filter
            // before ModeToggleCollector handles them for the view model.
            Flow collectFlow3 = FlowKt.filter(dispatchedFlow, new ViewCollector(settings, null, 2));
            // This flow runs on the background dispatcher in the activity's lifecycle scope, so it
            // ends with this activity.
            FlowKt.launchIn(FlowKt.flowOn(FlowKt.onEach(collectFlow3, new ModeToggleCollector(settings, 2)), Dispatchers.getDefault()), LifecycleOwnerKt.getLifecycleScope(this));
        }
    }

    /**
     * The stored "lightOn" flag is read before setLight(false, false) and written back after it,
     * so the value saved before the pause survives for onResume, even though the light itself is
     * switched off.
     */
    @Override
    public final void onPause() {
        super.onPause();
        MirrorSettingsViewModel settings = getViewModel();
        Analytics2 preferences = settings.preferences;
        boolean lightOn = preferences.isLightOn();
        settings.setLight(false, false);
        preferences.storage.putBoolean("lightOn", lightOn);
        // Release the active torch and fall back to the no-op one
        if (!(TorchHolder.torch instanceof NoOpTorch)) {
            NoOpTorch noOpTorch = NoOpTorch.INSTANCE;
            if (!Intrinsics.areEqual(TorchHolder.torch, noOpTorch)) {
                TorchHolder.torch.release();
                TorchHolder.torch = noOpTorch;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        MirrorSettingsViewModel settings = getViewModel();

        // The camera is refreshed only when the camera permission is granted and only in
        // OPTIC_VIEW mode.
        if (ContextCompat.checkSelfPermission(ApplicationBase.getInstance(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
                && settings.flashModeFlow.getValue() == ViewMode.OPTIC_VIEW) {
            settings.refreshCamera();

        } else {
            // Without camera use, the torch is released the same way as in onPause, then the light
            // is set from the flag that onPause kept.
            if (!(TorchHolder.torch instanceof NoOpTorch)) {
                NoOpTorch noOpTorch = NoOpTorch.INSTANCE;
                if (!Intrinsics.areEqual(TorchHolder.torch, noOpTorch)) {
                    TorchHolder.torch.release();
                    TorchHolder.torch = noOpTorch;
                }
            }
            settings.setLight(settings.preferences.isLightOn(), false);
        }
        // Status bars are hidden on every resume; BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE lets the
        // user bring them back briefly with a swipe, after which they hide again.
        Window window = getWindow();
        View decorViewForWindow = getWindow().getDecorView();
        WindowInsetsControllerCompat systemBarsController = new WindowInsetsControllerCompat(window, decorViewForWindow);
        systemBarsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        systemBarsController.hide(WindowInsetsCompat.Type.statusBars());
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // The hiding is reapplied whenever the window regains focus, since the bars can be shown
        // again while focus is elsewhere.
        if (z) {
            Window window = getWindow();
            View decorViewForWindow = getWindow().getDecorView();
            WindowInsetsControllerCompat systemBarsController = new WindowInsetsControllerCompat(window, decorViewForWindow);
            systemBarsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            systemBarsController.hide(WindowInsetsCompat.Type.statusBars());
        }
    }

    /**
     * Replaces whatever is in fragment_container, fading in the new screen and fading out the old
     * one. The zero pop animations and the lack of a back stack entry mean a back press does not
     * restore the previous fragment.
     */
    public final void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0);
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    /**
     * Commands from the view model. Charging while the screen is open refreshes the quick launch
     * notification, which shows the charge, when that notification is on.
     */
    public final void onHandleCommand(Command command) {
        // Only ChargeInstagramEvent is acted on, compared by identity with its single instance;
        // every other command is ignored.
        if (command == ChargeInstagramEvent.INSTANCE && torchController.quickLaunchSettings.isEnabled()) {
            BatteryNotifications.enableAndShow();
        }
    }

    /**
     * Routes from the view model: the route's screen replaces the one in fragment_container.
     */
    public final void onRoute(Route route) {
        // A new fragment is created from the route on each call, so routing to the same screen
        // twice replaces it with a fresh instance.
        showFragment(route.createFragment());
    }

}
