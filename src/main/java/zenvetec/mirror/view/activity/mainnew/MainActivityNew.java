/*
 * Runs the main flashlight screen. It looks up each view lazily on first use and routes taps,
 * touches and zoom changes to a MainPresenter. It also implements MainView, so the presenter can
 * call back to switch the optic image, the camera cover, the photo button and the flashlight
 * button state. The presenter and its CameraPreviewHolder are created on first access, which
 * happens in setupViews during onCreate. Lifecycle calls are forwarded to the presenter: onResume
 * resumes it, and onPause pauses it and marks the camera inactive. Results from the settings and
 * gallery screens come back through one shared launcher.
 */
package zenvetec.mirror.view.activity.mainnew;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.ActivityLauncher;
import com.zenrolio.foundation.android.permission.PermissionHelper;
import com.zenrolio.foundation.android.ApplicationBase;
import com.zenrolio.foundation.android.components.drawer.DrawerTextItem;
import com.zenrolio.foundation.android.userinteraction.drawer.AlviTiaDrawerLayout;
import com.zenrolio.foundation.android.userinteraction.drawer.LanviTecDrawerPlusAppListView;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import zenvetec.mirror.AppController;
import zenvetec.mirror.MirrorBaseApplication;
import zenvetec.mirror.utils.ActivityUtils;
import zenvetec.mirror.utils.AnimationHelper;
import zenvetec.mirror.utils.InflateUtils;
import zenvetec.mirror.utils.InteractionUtils;
import zenvetec.mirror.view.FlashlightButtonView;
import zenvetec.mirror.view.FlashlightZoomView;
import zenvetec.mirror.view.activity.SettingsActivity;
import zenvetec.mirror.view.gallery.GalleryActivity;
import zenvetec.mirror.view.settings.SettingsConfig;

import unnamed.AnalyticsEventLogger;
import unnamed.AppClickListener;
import unnamed.AppConstants;
import unnamed.BaseAdActivity;
import unnamed.CameraPreviewHolder;
import unnamed.FlashlightToggle;
import unnamed.OnDownUpListener;
import unnamed.RemoveAdsClickListener;
import unnamed.ServiceLocator;
import unnamed.ZoomListener;

public class MainActivityNew extends BaseAdActivity implements MainView {

    /**
     * Each Lazy runs findViewById on its first getValue and keeps that first result, so no getter
     * may be called before setContentView in onCreate. A lookup made too early would keep a null
     * that the cast getters then return.
     */
    private final Lazy cameraView = LazyKt.lazy(() -> findViewById(R.id.camera_view));
    private final Lazy cameraForegroundBlank = LazyKt.lazy(() -> findViewById(R.id.camera_foreground_blank));
    private final Lazy flashlightView = LazyKt.lazy(() -> findViewById(R.id.flashlight_view));
    private final Lazy flashlightButtonView = LazyKt.lazy(() -> findViewById(R.id.flashlight_button_view));
    private final Lazy drawerContent = LazyKt.lazy(() -> findViewById(R.id.drawer_content));
    private final Lazy hamburgerButton = LazyKt.lazy(() -> findViewById(R.id.hamburger_button));
    private final Lazy drawerLayout = LazyKt.lazy(() -> findViewById(R.id.drawer_layout));
    private final Lazy upgradeMenuItem = LazyKt.lazy(() -> findViewById(R.id.upgrade_menu_item));
    private final Lazy feedbackMenuItem = LazyKt.lazy(() -> findViewById(R.id.feedback_menu_item));
    private final Lazy opticViewImage = LazyKt.lazy(() -> findViewById(R.id.optic_view_image));
    private final Lazy galleryImageView = LazyKt.lazy(() -> findViewById(R.id.gallery_image_view));
    private final Lazy photoImageView = LazyKt.lazy(() -> findViewById(R.id.photo_image_view));
    private final Lazy settingsMenuItem = LazyKt.lazy(() -> findViewById(R.id.settings_menu_item));

    // Created but never kept or used.
    {
        LazyKt.lazy(() -> findViewById(R.id.ux_picker_menu_item));
    }

    private final Lazy galleryMenuItem = LazyKt.lazy(() -> findViewById(R.id.gallery_menu_item));

    /**
     * Creating the preview holder also resolves the PreviewView, so the first getCameraManager
     * call needs the layout in place.
     */
    private final Lazy cameraManager = LazyKt.lazy(() -> new CameraPreviewHolder(this, getCameraView()));

    // Created but never kept or used.
    {
        LazyKt.lazy(() -> FlashlightToggle.instance);
    }

    /**
     * The presenter receives the camera holder and this activity as its MainView; the first
     * getPresenter call creates both it and the camera holder.
     */
    private final Lazy presenter = LazyKt.lazy(() -> new MainPresenter(getCameraManager(), this));

    /**
     * Registration happens during field initialisation, so it is done before the activity starts,
     * as the result API requires. Settings and gallery share this launcher, so the presenter
     * learns only whether the result was RESULT_OK, not which screen returned.
     */
    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> {
            boolean resultOk = result.getResultCode() == Activity.RESULT_OK;
            getPresenter().onActivityResult(resultOk);
        }
    );

    /**
     * A single flag sets the optic icon and turns zoom on or off. While zoom is off, the touch
     * listener in setupZoomView sends presses to onZoomViewTapped instead of zooming.
     */
    private void updateOpticView(boolean isLightOn) {
        int opticViewImageResId =
            isLightOn ? R.drawable.ic_opticview_on : R.drawable.ic_opticview_off;
        getOpticViewImage().setImageResource(opticViewImageResId);
        getFlashlightZoomView().setZoomEnabled(isLightOn);
    }

    private void setupDrawer() {
        AlviTiaDrawerLayout drawerLayout = getDrawerLayout();
        drawerLayout.initialize();
        LanviTecDrawerPlusAppListView featuredApps = findViewById(R.id.featured_apps);
        // The featured tool list is copied into a new ArrayList before it is handed to the view,
        // so that view never holds the shared constant itself.
        featuredApps.populateApps(new ArrayList<>(AppConstants.featuredTools), false);
        featuredApps.setAppClickListener(new AppClickListener(this));
    }

    private void setupBurgerMenu() {
        // The hamburger, drawer and menu wiring runs inside the callback passed to
        // InflateUtils.inflate along with drawer_content_new. The menu item lookups therefore
        // happen there, not directly in onCreate.
        InflateUtils.inflate(getDrawerContent(), R.layout.drawer_content_new, () -> {
            getHamburgerButton()
                .setOnClickListener(
                    view -> {
                        InteractionUtils.performClickFeedback$default(null, 1, null);
                        getDrawerLayout().openDrawer(Gravity.LEFT);
                        AnalyticsEventLogger.logEvent("N_MainBurgerClick");
                    }
                );
            setupDrawer();
            setupMenuItems();
            return Unit.INSTANCE;
        });
    }

    /**
     * Only the release acts, so the presenter toggles the light when the finger lifts; pressing
     * down does nothing.
     */
    private void setupFlashlightButton() {
        getFlashlightButtonView()
            .setOnDownUpListener(
                new OnDownUpListener() {
                    @Override
                    public void onDown() {}

                    @Override
                    public void onUp() {
                        getPresenter().onFlashlightButtonClick();
                    }
                }
            );
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupZoomView() {
        getFlashlightZoomView()
            .setOnTouchListener(
                (v, event) -> {
                    // When zoom is disabled (light off), a down press is consumed and reported as
                    // onZoomViewTapped, and the view never sees it. In every other case the
                    // listener returns false, so the zoom view handles its own drag. For example,
                    // with the light off a touch-down calls onZoomViewTapped and returns true;
                    // with the light on it returns false.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (!getFlashlightZoomView().getZoomEnabled()) {
                            getPresenter().onZoomViewTapped();
                            return true;
                        }
                    }
                    return false;
                }
            );
        getFlashlightZoomView()
            .setListener(
                new ZoomListener() {
                    @Override
                    public void onZoomChanged(int value) {
                        getPresenter().onZoomChanged(value);
                    }
                }
            );
    }

    private void setupMenuItems() {
        // The upgrade entry shows only while the remove-ads feature is enabled. onPurchased hides
        // it again later.
        getUpgradeMenuItem().setVisibility(ServiceLocator.Companion.getInstance().removeAdsFeature.isEnabled() ? View.VISIBLE : View.GONE);
        InteractionUtils.setOnClickAction$default(
            getUpgradeMenuItem(),
            null,
            () -> {
                new RemoveAdsClickListener(this, 1).onClick(getUpgradeMenuItem());
                return Unit.INSTANCE;
            },
            1,
            null
        );
        InteractionUtils.setOnClickAction$default(
            getFeedbackMenuItem(),
            null,
            () -> {
                // The feedback config comes from the application object, and the cast throws
                // ClassCastException unless the application is a MirrorBaseApplication.
                FeedbackActivity.Starter.start(this, ((MirrorBaseApplication) ApplicationBase.getInstance()).createFeedbackConfig());
                AnalyticsEventLogger.logEvent("N_MainMenuSendFeedbackClick");
                return Unit.INSTANCE;
            },
            1,
            null
        );
        // The gallery thumbnail and the gallery menu item both call openGallery; they differ only
        // in the analytics event they log.
        InteractionUtils.setOnClickAction$default(
            getGalleryImageView(),
            null,
            () -> {
                openGallery();
                AnalyticsEventLogger.logEvent("N_MainGalleryClick");
                return Unit.INSTANCE;
            },
            1,
            null
        );
        InteractionUtils.setOnClickAction$default(
            getGalleryMenuItem(),
            null,
            () -> {
                openGallery();
                AnalyticsEventLogger.logEvent("N_MainMenuGalleryClick");
                return Unit.INSTANCE;
            },
            1,
            null
        );
        InteractionUtils.setOnClickAction$default(
            getSettingsMenuItem(),
            null,
            () -> {
                // A new SettingsConfig is built on every click from the root preference XML and
                // the two layouts for separators and items.
                SettingsConfig preferences = new SettingsConfig(
                    R.xml.root_preferences,
                    R.layout.preference_category_separator,
                    R.layout.preference_item
                );
                Intent intent = SettingsActivity.Companion.createIntent(this, preferences);
                startActivityWithResult(intent);
                AnalyticsEventLogger.logEvent("N_MainMenuSettingsClick");
                return Unit.INSTANCE;
            },
            1,
            null
        );
    }

    /**
     * The launcher prepares the intent before launch, and every screen started here reports back
     * through resultLauncher's callback.
     */
    private void startActivityWithResult(Intent intent) {
        ActivityLauncher.getInstance().prepareIntent(intent);
        resultLauncher.launch(intent);
    }

    private void openGallery() {
        Intent intent = GalleryActivity.Companion.createIntent(this);
        startActivityWithResult(intent);
    }

    /**
     * Runs from the premium callback registered in onCreate, and hides the upgrade entry once a
     * purchase is seen.
     */
    protected void onPurchased() {
        getUpgradeMenuItem().setVisibility(View.GONE);
    }

    /**
     * The photo button starts disabled. It becomes usable only when the presenter calls
     * onCameraStarted or setCameraActive(true).
     */
    public final void setupViews() {
        setupBurgerMenu();
        setupZoomView();
        setupFlashlightButton();
        getOpticViewImage()
            .setOnClickListener(
                view -> {
                    getPresenter().onOpticViewClick();
                }
            );
        getPhotoImageView()
            .setOnClickListener(
                view -> {
                    // takePhoto decides whether anything visible happens. Only on true does the
                    // cover blink, the photo button shrink to 0.8, the gallery thumbnail pulse to
                    // 1.4 over 400 ms, and the click get logged.
                    if (getPresenter().takePhoto()) {
                        hideCameraBlank();
                        AnimationHelper.animateClick$default(AnimationHelper.INSTANCE, getPhotoImageView(), 0.8f, 0L, 4, null);
                        AnimationHelper.INSTANCE.animateScale(getGalleryImageView(), 1.4f, 400L);
                        AnalyticsEventLogger.logEvent("N_MainTakePhotoClick");
                    }
                }
            );
        getPhotoImageView().setEnabled(false);
    }

    @Override
    public void onCameraStopped() {
        // setCameraActive(false) already disables the photo button, so the second call here
        // disables it again.
        setCameraActive(false);
        AnimationHelper.setViewsEnabled$default(AnimationHelper.INSTANCE, new View[] { getPhotoImageView() }, false, 0f, 4, null);
    }

    @Override
    public void setInitialZoom(int intensity) {
        getFlashlightZoomView().setInitialZoom(intensity);
    }

    @Override
    public void onPhotoSaved(@NonNull String path) {
        // The newest photo becomes the gallery thumbnail; with none ("") or an unreadable one the placeholder shows.
        Bitmap thumbnail = path.isEmpty() ? null : BitmapFactory.decodeFile(path);
        if (thumbnail != null) {
            ((AppCompatImageView) getGalleryImageView()).setImageBitmap(thumbnail);
        } else {
            ((AppCompatImageView) getGalleryImageView()).setImageResource(R.drawable.ic_gallery_thumbnail);
        }
    }

    @Override
    public void onCameraStarted() {
        setCameraActive(true);
        // The cover is shown and the photo button is enabled, on top of what setCameraActive(true)
        // has already done.
        AnimationHelper.animateVisibility$default(AnimationHelper.INSTANCE, getCameraForegroundBlank(), true, false, 4, null);
        AnimationHelper.setViewsEnabled$default(AnimationHelper.INSTANCE, new View[] { getPhotoImageView() }, true, 0f, 4, null);
    }

    @Override
    public void onFlashlightOn() {
        getFlashlightButtonView().setFlashlightState(true);
    }

    @Override
    public void setCameraActive(boolean requesting) {
        // One flag drives four things: the optic icon, zoom availability, the visibility of the
        // foreground cover and whether the photo button is enabled. True shows the cover and
        // enables both the button and zoom.
        updateOpticView(requesting);
        AnimationHelper.animateVisibility$default(AnimationHelper.INSTANCE, getCameraForegroundBlank(), requesting, false, 4, null);
        AnimationHelper.setViewsEnabled$default(AnimationHelper.INSTANCE, new View[] { getPhotoImageView() }, requesting, 0f, 4, null);
    }

    @Override
    public void onFlashlightOff() {
        getFlashlightButtonView().setFlashlightState(false);
    }

    @Override
    public void setLightAvailable(boolean isLightAvailable) {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashlight_main_new);
        setupViews();
        scheduleAdRequest();
        // Only Boolean.TRUE hides the upgrade entry; false or null leave it as it is.
        ServiceLocator.Companion.getInstance().register(this, premium -> {
            if (Boolean.TRUE.equals(premium)) onPurchased();
        });
    }

    @Override
    protected void onDestroy() {
        // AppController is told about the destroy before super.onDestroy runs.
        AppController.getInstance().onMainActivityDestroyed(true);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The cover is hidden and the presenter paused before setCameraActive(false) resets the
        // optic icon, zoom and photo button. All of this happens before super.onPause.
        AnimationHelper.INSTANCE.animateVisibility(getCameraForegroundBlank(), false, false);
        getPresenter().pause();
        setCameraActive(false);
        super.onPause();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onRequestPermissionsResult(
        int requestCode,
        @NonNull String[] permissions,
        @NonNull int[] grantResults
    ) {
        // Every permission result goes to PermissionHelper, which matches it against whatever
        // request it issued.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter resumes after super.onResume, and ActivityUtils is then told this activity
        // is in front.
        BasePresenter.DefaultImpls.onResume$default(getPresenter(), false, 1, null);
        ActivityUtils.onActivityResumed(this);
    }

    /**
     * Plays AnimationHelper.blink on the foreground cover view. It is called only after a
     * successful takePhoto.
     */
    private void hideCameraBlank() {
        AnimationHelper.INSTANCE.blink(getCameraForegroundBlank());
    }

    private View getCameraForegroundBlank() {
        return (View) cameraForegroundBlank.getValue();
    }

    private View getPhotoImageView() {
        return (View) photoImageView.getValue();
    }

    private CameraPreviewHolder getCameraManager() {
        return (CameraPreviewHolder) cameraManager.getValue();
    }

    private PreviewView getCameraView() {
        return (PreviewView) cameraView.getValue();
    }

    private AlviTiaDrawerLayout getDrawerLayout() {
        return (AlviTiaDrawerLayout) drawerLayout.getValue();
    }

    private DrawerTextItem getFeedbackMenuItem() {
        return (DrawerTextItem) feedbackMenuItem.getValue();
    }

    private FlashlightButtonView getFlashlightButtonView() {
        return (FlashlightButtonView) flashlightButtonView.getValue();
    }

    private View getGalleryImageView() {
        return (View) galleryImageView.getValue();
    }

    private View getGalleryMenuItem() {
        return (View) galleryMenuItem.getValue();
    }

    private View getHamburgerButton() {
        return (View) hamburgerButton.getValue();
    }

    private AppCompatImageView getOpticViewImage() {
        return (AppCompatImageView) opticViewImage.getValue();
    }

    /**
     * The first call creates the MainPresenter, and with it the CameraPreviewHolder and the
     * preview view lookup.
     */
    private MainPresenter getPresenter() {
        return (MainPresenter) presenter.getValue();
    }

    private ViewGroup getDrawerContent() {
        return (ViewGroup) drawerContent.getValue();
    }

    private View getSettingsMenuItem() {
        return (View) settingsMenuItem.getValue();
    }

    private DrawerTextItem getUpgradeMenuItem() {
        return (DrawerTextItem) upgradeMenuItem.getValue();
    }

    /**
     * The zoom view has no field of its own; it is the view resolved from R.id.flashlight_view,
     * cast to FlashlightZoomView.
     */
    private FlashlightZoomView getFlashlightZoomView() {
        return (FlashlightZoomView) flashlightView.getValue();
    }
}
