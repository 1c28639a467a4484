package zenvetec.mirror.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.camera.view.PreviewView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.advertising.admob.interstitial.AdMobRemoteConfigInterstitialAdConfiguration;
import com.zenrolio.foundation.android.ApplicationBase;
import com.zenrolio.foundation.android.userinteraction.drawer.AlviTiaDrawerLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;

import zenvetec.mirror.view.OpticViewSwitch;
import zenvetec.mirror.view.permission.TooltipOpticView;

import unnamed.ActionCollector;
import unnamed.ActivityCallback;
import unnamed.ActivityClickListener;
import unnamed.ActivityLambda;
import unnamed.ActivityRunnable;
import unnamed.ActivityUtils;
import unnamed.AdPolicy;
import unnamed.AdsState;
import unnamed.Analytics2;
import unnamed.AppConstants;
import unnamed.AppExtensions;
import unnamed.BaseAdActivity;
import unnamed.Callback;
import unnamed.CameraPreviewHolder;
import unnamed.CollectFlow;
import unnamed.CommandCollector;
import unnamed.ConfigReader;
import unnamed.ConsentManager;
import unnamed.ContentReadyCallback;
import unnamed.DebouncedCallbackInvoker;
import unnamed.DispatchedFlow;
import unnamed.DispatcherHolder;
import unnamed.DispatchersHolder;
import unnamed.DispatchingHandler;
import unnamed.DrawerContentCoroutine;
import unnamed.DrawerContentLoader;
import unnamed.FragmentHost;
import unnamed.FunctionReferenceAdapter;
import unnamed.InterstitialAdManager;
import unnamed.InterstitialShowCallback;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.LazyThreadSafetyMode;
import unnamed.LazyValue;
import unnamed.LifecycleOwner;
import unnamed.LocalStorage;
import unnamed.MainActivityClickAction;
import unnamed.MenuItemView;
import unnamed.ModeToggleCollector;
import unnamed.NoOpTorch;
import unnamed.NotificationsController;
import unnamed.PermissionChecker;
import unnamed.PermissionRationaleDialog;
import unnamed.PreferencesHolder;
import unnamed.Reflection;
import unnamed.ResultLauncher;
import unnamed.RouteCollector;
import unnamed.RuntimeUtils;
import unnamed.ServiceFactory;
import unnamed.SessionCounter;
import unnamed.StateCollector;
import unnamed.SystemBarsController;
import unnamed.TorchHolder;
import unnamed.UiExtensions;
import unnamed.ViewCollector;
import unnamed.ViewMode;
import unnamed.ViewModelLazy;
import unnamed.WindowInsetsCallback;

/**
 * Fullscreen main screen with the optic view switch, drawer menu, camera preview and torch; all of
 * its view fields resolve lazily from activity_main.
 */
public final class MainActivity extends BaseAdActivity {
    public static final int REQUEST_CAMERA_PERMISSION = 0;

    public final Lazy cameraView$delegate;
    public final Lazy chargerMenuItem$delegate;
    public final Lazy drawerLayout$delegate;
    public boolean firstResume;
    public final Lazy hamburgerButton$delegate;
    public final Lazy opticViewSwitch$delegate;
    public final ResultLauncher permissionLauncher;
    public final ResultLauncher overlayPermissionLauncher;
    public final ViewModelLazy viewModel$delegate;
    public final DebouncedCallbackInvoker debouncer;
    public final LazyValue lazyDrawerHandler;
    public final Lazy feedbackMenuItem$delegate;
    public final Lazy vibrationMenuItem$delegate;
    public final Lazy soundMenuItem$delegate;
    public final Lazy quickLaunchMenuItem$delegate;
    public final Lazy topGuideline$delegate;
    public final LazyValue tooltipOpticView$delegate;
    public final Lazy tooltipStub$delegate;
    public NotificationsController torchController;

    public MainActivity() {
        Callback factoryPromise = new ViewModelFactoryProvider(this);

        // Store, factory and extras all come from this activity, so the model is created on first
        // getViewModel and lives with this activity's store.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getKotlinClass(MirrorSettingsViewModel.class), new ViewModelStoreProvider(this), factoryPromise, new CreationExtrasProvider(null, this));
        // ActivityCallback 1 runs through a debouncer with a one-second window.
        this.debouncer = new DebouncedCallbackInvoker(1L, TimeUnit.SECONDS, new ActivityCallback(this, 1));
        this.lazyDrawerHandler = LazyKt.synchronizedLazy(new ActivityLambda(this, 1));
        // Both launchers are registered while the activity is being constructed, before any
        // lifecycle callback runs.
        this.permissionLauncher = RuntimeUtils.registerActivityResult(this, new ActivityCallback(this, 2));
        this.overlayPermissionLauncher = RuntimeUtils.registerActivityResult(this, new ActivityCallback(this, 3));

        // These lookups only work after setContentView in onCreate; reading any of them earlier
        // finds no view.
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
        this.tooltipOpticView$delegate = LazyKt.synchronizedLazy(new ActivityLambda(this, 2));
        this.firstResume = true;
    }

    @Override
    public final boolean isFullscreen() {
        return true;
    }

    public final MenuItemView getQuickLaunchMenuItem() {
        return (MenuItemView) quickLaunchMenuItem$delegate.getValue();
    }

    public final TooltipOpticView getTooltipOpticView() {
        return (TooltipOpticView) tooltipOpticView$delegate.getValue();
    }

    public final MirrorSettingsViewModel getViewModel() {
        return (MirrorSettingsViewModel) viewModel$delegate.getValue();
    }

    /**
     * Turning the charger item on also checks quick launch whenever the setting config is
     * disabled.
     */
    public final void setChargerChecked(boolean z) {
        ((MenuItemView) chargerMenuItem$delegate.getValue()).setChecked(z);
        if (z && !getViewModel().loadSettingConfig().isEnabled()) {
            getQuickLaunchMenuItem().setChecked(true);
        }
    }

    public final void requestCameraPermission() {
        LocalStorage prefs = PreferencesHolder.prefs;
        // The system prompt is used on the first request, or when a rationale should be shown;
        // otherwise this app's own dialog explains the request.
        if (!prefs.getBoolean("android.permission.CAMERA".concat("_KEY"), false) || ActivityUtils.shouldShowRationale(this, "android.permission.CAMERA")) {
            permissionLauncher.launch("android.permission.CAMERA");
        } else {
            // Asked before and the system will not show its dialog again: explain in our own dialog
            PermissionRationaleDialog permissionRationaleDialog = new PermissionRationaleDialog(this, "android.permission.CAMERA", R.string.camera_permission_dialog_text_flashlight, false, null, 16, null);
            permissionRationaleDialog.setOnConfirm(new MainActivityClickAction(this, 0));
            permissionRationaleDialog.show();
        }
        // Set after the check above, so the first call always reaches the system prompt.
        prefs.putBoolean("android.permission.CAMERA".concat("_KEY"), true);
        AppExtensions.logEvent("CameraPermissionDialogShow");
    }

    @Override
    public final void onBackPressed() {
        // Callback 1 runs either at once or after the interstitial; it runs at once when ads are
        // disabled or there is no interstitial configuration.
        MainActivityClickAction callback = new MainActivityClickAction(this, 1);
        ((AdPolicy) adPolicy$delegate.getValue()).getClass();

        if (AdsState.isEnabled()) {
            InterstitialAdManager interstitialAdManager = InterstitialAdManager.instance;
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
        // The consent session is started before super.onCreate, and ContentReadyCallback is told
        // when it is ready.
        ConsentManager.Session consentSession = new ConsentManager(this, null).session;
        consentSession.start();
        consentSession.setOnReady(new ContentReadyCallback(this));

        super.onCreate(bundle);
        // Needs the view model's preferences, so it is created after super.onCreate.
        this.torchController = new NotificationsController(this, getViewModel().preferences, new ActivityLambda(this, 3), new ActivityCallback(this, 4));

        setContentView(R.layout.activity_main);
        // Needs the camera view, so it must come after setContentView.
        getViewModel().scope = new CameraPreviewHolder(this, (PreviewView) cameraView$delegate.getValue());

        UiExtensions.setClickAction((View) hamburgerButton$delegate.getValue(), new ActivityLambda(this, 0));

        AlviTiaDrawerLayout alviTiaDrawerLayout = (AlviTiaDrawerLayout) drawerLayout$delegate.getValue();
        List featuredTools = AppConstants.featuredTools;
        ContentReadyCallback callback = new ContentReadyCallback(this);
        alviTiaDrawerLayout.initialize();
        // Child 1 of the drawer is the content container; it must be empty, and all remaining
        // setup runs only when it is.
        View childAtA = alviTiaDrawerLayout.getChildAt(1);
        ViewGroup contentContainer = (ViewGroup) childAtA;
        if (contentContainer.getChildCount() != 0) {
            DispatchingHandler.throwIllegalStateWithText("Drawer container already has content");
        } else {
            LifecycleOwner findFirstAncestor = RuntimeUtils.findFirstAncestor(alviTiaDrawerLayout);
            // With no lifecycle owner above the drawer its content is not loaded, but the rest of
            // the setup still runs.
            if (findFirstAncestor != null) {
                LifecycleCoroutineScopeImpl lifecycleScope = AppExtensions.getLifecycleScope(findFirstAncestor);
                UiExtensions.launch(lifecycleScope, null,
                        new DrawerContentCoroutine(lifecycleScope, new DrawerContentLoader(alviTiaDrawerLayout, featuredTools, contentContainer, callback, null), null, 3), 3);
            }
            ((OpticViewSwitch) opticViewSwitch$delegate.getValue()).setOnClickListener(new ActivityClickListener(this, 1));
            // Insets go to the first child of android.R.id.content, which is the root of
            // activity_main.
            View viewA = ActivityUtils.requireViewById(this, android.R.id.content);
            View childAtA2 = ((ViewGroup) viewA).getChildAt(0);
            ConfigReader.doOnApplyWindowInsets(childAtA2, new WindowInsetsCallback(this, 1));
            // Commands and routes are collected in the activity's lifecycle scope and passed to
            // onHandleCommand and onRoute.
            CollectFlow collectFlow = new CollectFlow(getViewModel().commands, new FunctionReferenceAdapter(2, this, MainActivity.class, "onHandleCommand", "onHandleCommand(Lcom/zenrolio/mirror/commons/ui/base/Command;)V", 4, 0));
            AppExtensions.getLifecycleScope(this).c(new CommandCollector(collectFlow, null));
            CollectFlow collectFlow2 = new CollectFlow(getViewModel().routes, new FunctionReferenceAdapter(2, this, MainActivity.class, "onRoute", "onRoute(Lcom/zenrolio/mirror/commons/ui/base/Route;)V", 4, 1));
            AppExtensions.getLifecycleScope(this).c(new RouteCollector(collectFlow2, null));
            AppExtensions.launchIn(new CollectFlow(getViewModel().flashModeState, new ActionCollector(this, null, 3)), AppExtensions.getLifecycleScope(this));
            AppExtensions.launchIn(new CollectFlow(getViewModel().primaryStateFlow, new StateCollector(this, null, 0)), AppExtensions.getLifecycleScope(this));
            AppExtensions.launchIn(new CollectFlow(getViewModel().secondaryStateFlow, new StateCollector(this, null, 1)), AppExtensions.getLifecycleScope(this));
            AppExtensions.launchIn(new CollectFlow(getViewModel().tertiaryStateFlow, new StateCollector(this, null, 2)), AppExtensions.getLifecycleScope(this));
            AppExtensions.launchIn(new CollectFlow(getViewModel().quaternaryStateFlow, new ViewCollector(this, null, 1)), AppExtensions.getLifecycleScope(this));
            SessionCounter sessionCounter = ApplicationBase.getInstance().sessionCounter;
            // The tooltip appears only in the first session (count 1), 1500 ms after setup.
            if (sessionCounter.getCount() == 1) {
                getTooltipOpticView().setOnManualClose(new ServiceFactory(12));
                getTooltipOpticView().setOnClickListener(new ActivityClickListener(this, 0));
                getTooltipOpticView().postDelayed(new ActivityRunnable(this, 11), 1500L);
            }
            MirrorSettingsViewModel settings = getViewModel();
            DispatchedFlow dispatchedFlow = new DispatchedFlow(DispatcherHolder.source);
            CollectFlow collectFlow3 = new CollectFlow(dispatchedFlow, new ViewCollector(settings, null, 2));
            // This flow runs on the background dispatcher in the view model's scope rather than
            // the activity's.
            AppExtensions.launchIn(AppExtensions.flowOn(new CollectFlow(collectFlow3, new ModeToggleCollector(settings, null, 2)), DispatchersHolder.background), AppExtensions.getViewModelScope(settings));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        MirrorSettingsViewModel settings = getViewModel();
        Analytics2 preferences = settings.preferences;
        // Read before setLight(false, false) and written back afterwards, so the stored "lightOn"
        // value stays as it was before the pause.
        boolean lightOn = preferences.isLightOn();
        settings.setLight(false, false);
        preferences.storage.putBoolean("lightOn", lightOn);
        // Release the active torch and fall back to the no-op one
        if (!(TorchHolder.torch instanceof NoOpTorch)) {
            NoOpTorch noOpTorch = NoOpTorch.INSTANCE;
            if (!ConfigReader.areEqual(TorchHolder.torch, noOpTorch)) {
                TorchHolder.torch.release();
                TorchHolder.torch = noOpTorch;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        MirrorSettingsViewModel settings = getViewModel();

        // A result of 0 means the camera permission is granted; the camera is refreshed only then
        // and only in OPTIC_VIEW mode.
        if (PermissionChecker.checkSelfPermission(ApplicationBase.getInstance(), "android.permission.CAMERA") == 0
                && settings.flashModeFlow.getValue() == ViewMode.OPTIC_VIEW) {
            settings.refreshCamera();

        } else {
            // Without the camera, the torch is released and the light is restored from the saved
            // preference.
            if (!(TorchHolder.torch instanceof NoOpTorch)) {
                NoOpTorch noOpTorch = NoOpTorch.INSTANCE;
                if (!ConfigReader.areEqual(TorchHolder.torch, noOpTorch)) {
                    TorchHolder.torch.release();
                    TorchHolder.torch = noOpTorch;
                }
            }
            settings.setLight(settings.preferences.isLightOn(), false);
        }
        // The same bar setup runs in onWindowFocusChanged, so it is applied both on resume and on
        // regaining focus.
        Window window = getWindow();
        View decorViewForWindow = getWindow().getDecorView();
        SystemBarsController systemBarsController = new SystemBarsController(window, decorViewForWindow);
        systemBarsController.impl.applyBehavior();
        systemBarsController.hide(1);
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // Only on gaining focus; losing focus leaves the bars as they are.
        if (z) {
            Window window = getWindow();
            View decorViewForWindow = getWindow().getDecorView();
            SystemBarsController systemBarsController = new SystemBarsController(window, decorViewForWindow);
            systemBarsController.impl.applyBehavior();
            systemBarsController.hide(1);
        }
    }

    /**
     * Shows the fragment in fragment_container with the fade_in and fade_out animations.
     */
    public final void showFragment(Fragment fragment) {
        FragmentHost fragmentManager = d();
        androidx.fragment.app.a transaction = new androidx.fragment.app.a(fragmentManager);
        transaction.b = R.anim.fade_in;
        transaction.c = R.anim.fade_out;
        transaction.d = 0;
        transaction.e = 0;
        transaction.e(fragment, R.id.fragment_container);
        transaction.g(false);
    }

}
