/*
 * Acts as a general adapter: each instance holds an untyped target plus an integer kind, and every
 * interface method casts target to the type it expects and forwards the call. Constructors choose
 * the kind and build or store the target, picking camera session and device wrappers by SDK level
 * and creating ContentInfo builders from clips or existing content. The kind field is read only by
 * setFutureResult and toString, so every other method relies on the caller having built the holder
 * with a matching target, otherwise the cast throws ClassCastException. Static helpers also encode
 * capture packets to JPEG results and pick dynamic range support from camera characteristics.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Size;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.textclassifier.TextClassifier;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.utils.ImageUtil;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.advertising.provider.content.OnAdShowListener;
import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.CancellationException;

public class ContentInfoHolder
implements StateChangeListener,
AdComponentViewParentApi,
ActionCallback,
ResultCallback,
ContentReceiver,
ContentSource,
ConnectionListener,
ConnectionErrorListener,
Function3,
ViewAttachListener,
ScrollListener,
ClipHandler,
ImageHandler,
OnAdShowListener,
DialogListener {
    /**
     * Shared holder with kind 0 and a null target, so any method here that dereferences target on
     * it throws NullPointerException.
     */
    public static final ContentInfoHolder DEFAULT_INSTANCE = new ContentInfoHolder(0);
    /**
     * Fixed at construction; setFutureResult branches on 20 and toString on 11, and no other
     * method reads it.
     */
    public final int kind;
    /**
     * Public and mutable; wrapContext assigns it after construction, and each method casts it to
     * whatever type it needs.
     */
    public Object target;

    public ContentInfoHolder(int n) {
        this.kind = n;
    }

    /**
     * Target is a bare Object, so any forwarding method called on this holder fails its cast.
     */
    public ContentInfoHolder() {
        this.kind = 16;
        this.target = new Object();
    }

    /**
     * Kind 22; toJpegResult reads the JpegQuirkHolder created here to decide whether JPEG bytes
     * need repair.
     */
    public ContentInfoHolder(CameraConfig cameraConfig) {
        this.kind = 22;
        this.target = new JpegQuirkHolder(cameraConfig);
    }

    public ContentInfoHolder(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    /**
     * From API 28 the session goes to CaptureSessionImpl28; below that the handler is wrapped in
     * an ExecutorHandler and passed with the session to CameraDeviceWrapper.
     */
    public ContentInfoHolder(CameraCaptureSession cameraCaptureSession, Handler handler) {
        this.kind = 6;
        if (Build.VERSION.SDK_INT >= 28) {
            this.target = new CaptureSessionImpl28(cameraCaptureSession, null);
        } else {
            this.target = new CameraDeviceWrapper(cameraCaptureSession, new ExecutorHandler(handler));
        }
    }

    /**
     * Only the API 28+ branch calls requireNonNull, so a null device fails immediately there but
     * is passed straight into the wrapper on older versions.
     */
    public ContentInfoHolder(CameraDevice cameraDevice, Handler handler) {
        this.kind = 8;
        if (Build.VERSION.SDK_INT >= 28) {
            this.target = new Camera2SessionCreator(Objects.requireNonNull(cameraDevice), null);
        } else {
            this.target = new CameraDeviceWrapper(cameraDevice, new HandlerExecutor(handler));
        }
    }

    /**
     * Kind 10 target is a ContentInfo.Builder from the clip and the int argument; setLinkUri,
     * setExtras, setFlags and build all cast target to that builder type.
     */
    public ContentInfoHolder(ClipData clipData, int n) {
        this.kind = 10;
        this.target = AndroidApiCompat.newContentInfoBuilder(clipData, n);
    }

    public ContentInfoHolder(ContentInfo contentInfo) {
        this.kind = 11;
        // getClass() serves as a null check, so a null ContentInfo throws NullPointerException
        // before anything is stored.
        contentInfo.getClass();
        this.target = contentInfo;
    }

    /**
     * Copies an existing ContentInfoBuilder: after the API-level check, it unwraps the built
     * ContentInfo, rejects null, and starts a fresh platform builder seeded from it.
     */
    public ContentInfoHolder(ContentInfoBuilder contentInfoBuilder) {
        this.kind = 10;
        AndroidApiCompat.checkApiLevel();
        ContentInfo contentInfo = contentInfoBuilder.holder.unwrapContentInfo();
        Objects.requireNonNull(contentInfo);
        this.target = AndroidApiCompat.newContentInfoBuilderFrom(contentInfo);
    }

    /**
     * Encodes the packet image to JPEG with the requested quality and rotation, cropped to the
     * crop rect, then parses Exif back out of the encoded bytes. An encoder failure becomes
     * ImageCaptureException code 1 and an Exif read failure code 0, so callers can tell them
     * apart.
     */
    public static JpegResult buildJpegResult(PacketWithQuality packetWithQuality) throws ImageCaptureException {
        ProcessingPacket packet = packetWithQuality.packet;
        ImageProxy imageProxy = (ImageProxy) packet.getImage();
        Rect rect = packet.getCropRect();
        byte[] byArray;
        try {
            byArray = FutureUtils.encodeToJpeg(imageProxy, rect, packetWithQuality.jpegQuality, packet.getRotationDegrees());
        }
        catch (ImageUtil.CodecFailedException codecFailedException) {
            throw new ImageCaptureException(1, "Failed to encode the image to JPEG.", codecFailedException);
        }
        ExifInfo exifInfo;
        try {
            exifInfo = new ExifInfo(new ExifStreamReader(new ByteArrayInputStream(byArray)));
        }
        catch (IOException iOException) {
            throw new ImageCaptureException(0, "Failed to extract Exif from YUV-generated JPEG", iOException);
        }
        // Output geometry is relative to the crop: a crop of (100,50,740,530) gives size 640x480,
        // crop rect (0,0,640,480) and a sensor matrix post-translated by (-100,-50).
        Size size = new Size(rect.width(), rect.height());
        Rect croppedRect = new Rect(0, 0, rect.width(), rect.height());
        int rotationDegrees = packet.getRotationDegrees();
        Matrix matrix = packet.getSensorToBufferTransform();
        RectF defaultRect = ViewportUtil.DEFAULT_RECT;
        // Shift the transform so that it is relative to the cropped image.
        Matrix croppedMatrix = new Matrix(matrix);
        croppedMatrix.postTranslate(-rect.left, -rect.top);
        CaptureResultInfo captureResultInfo = packet.getCaptureResult();
        return new JpegResult(byArray, exifInfo, 256, size, croppedRect, rotationDegrees, croppedMatrix, captureResultInfo);
    }

    /**
     * Returns a kind 15 holder wrapping the camera's DynamicRangeProfiles only on API 33+ when the
     * characteristic is present; older devices and a missing value both fall back to
     * DefaultDynamicRanges.DEFAULT.
     */
    public static ContentInfoHolder fromCameraCharacteristics(CameraCharacteristicsWrapper cameraCharacteristicsWrapper) {
        int sdkInt = Build.VERSION.SDK_INT;
        ContentInfoHolder contentInfoHolder = null;
        if (sdkInt >= 33) {
            DynamicRangeProfiles profiles = (DynamicRangeProfiles)cameraCharacteristicsWrapper.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (profiles != null) {
                RuntimeUtils.checkCondition(sdkInt >= 33, "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.");
                contentInfoHolder = new ContentInfoHolder(new DynamicRangeProfilesWrapper(profiles), 15);
            }
        }
        if (contentInfoHolder == null) {
            return DefaultDynamicRanges.DEFAULT;
        }
        return contentInfoHolder;
    }

    /**
     * Kind 1 with a Context target, as needed by getActionBarHeight and getScreenSizeClass.
     */
    public static ContentInfoHolder wrapContext(Context context) {
        ContentInfoHolder contentInfoHolder = new ContentInfoHolder(1);
        contentInfoHolder.target = context;
        return contentInfoHolder;
    }

    /**
     * All the AdComponentViewParentApi methods below (addView overloads, measuring, layout params,
     * attach, visibility and focus events) need an AdComponentFrameLayout target and forward
     * straight to its static helpers.
     */
    @Override
    public void addView(View view) {
        AdComponentFrameLayout.access$901((AdComponentFrameLayout)this.target, view);
    }

    @Override
    public void addView(View view, int n) {
        AdComponentFrameLayout.access$1001((AdComponentFrameLayout)this.target, view, n);
    }

    @Override
    public void addView(View view, int n, int n2) {
        AdComponentFrameLayout.access$1201((AdComponentFrameLayout)this.target, view, n, n2);
    }

    @Override
    public void addView(View view, int n, ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$801((AdComponentFrameLayout)this.target, view, n, layoutParams);
    }

    @Override
    public void addView(View view, ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$1101((AdComponentFrameLayout)this.target, view, layoutParams);
    }

    @Override
    public ListenableFuture apply(Object object) {
        return FutureUtils.immediateFuture(((Function3)this.target).convert(object));
    }

    @Override
    public Object convert(Object object) {
        // Ignores its argument and always returns the target itself, cast to
        // androidx.activity.result.a.
        return (androidx.activity.result.a)this.target;
    }

    /**
     * Each ConnectivityManager call is caught so that any throwable becomes a FailureResult and is
     * then treated as null; a missing active network or missing capabilities yield UNDEFINED
     * rather than an exception.
     */
    public NetworkType getActiveNetworkType() {
        ConnectivityManager connectivityManager = (ConnectivityManager)this.target;
        Object activeNetwork;
        try {
            int status = SafeResult.STATUS;
            activeNetwork = connectivityManager.getActiveNetwork();
        }
        catch (Throwable throwable) {
            int status = SafeResult.STATUS;
            activeNetwork = new FailureResult(throwable);
        }
        Network network = (Network)(activeNetwork instanceof FailureResult ? null : activeNetwork);
        NetworkType networkType;
        if (network != null) {
            Object networkCapabilities;
            try {
                networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (networkCapabilities == null) {
                    // Turning null capabilities into an exception sends them down the same failure
                    // path, so they end up as UNDEFINED.
                    throw new IllegalStateException("Required value was null.");
                }
            }
            catch (Throwable throwable) {
                int status = SafeResult.STATUS;
                networkCapabilities = new FailureResult(throwable);
            }
            NetworkCapabilities capabilities = (NetworkCapabilities)(networkCapabilities instanceof FailureResult ? null : networkCapabilities);
            // Transports are tested in a fixed order and the first match wins, so a network that
            // reports both cellular and VPN transports is classed CELLULAR.
            networkType = capabilities == null ? NetworkType.UNDEFINED : (capabilities.hasTransport(0) ? NetworkType.CELLULAR : (capabilities.hasTransport(1) ? NetworkType.WIFI : (capabilities.hasTransport(2) ? NetworkType.BLUETOOTH : (capabilities.hasTransport(3) ? NetworkType.ETHERNET : (capabilities.hasTransport(4) ? NetworkType.VPN : NetworkType.UNDEFINED)))));
        } else {
            networkType = NetworkType.UNDEFINED;
        }
        return networkType;
    }

    /**
     * Reads the layout height from the action bar style (default 0). When the embed-tabs boolean
     * resource is false, the height is capped at the stacked maximum, so 168px with a 144px cap
     * gives 144; otherwise it is returned as is.
     */
    public int getActionBarHeight() {
        Context context = (Context)this.target;
        TypedArray typedArray = context.obtainStyledAttributes(null, Styleable.ACTION_BAR, R.attr.actionBarStyle, 0);
        int n = typedArray.getLayoutDimension(13, 0);
        Resources resources = context.getResources();
        int n2 = !context.getResources().getBoolean(R.bool.abc_action_bar_embed_tabs) ? Math.min(n, resources.getDimensionPixelSize(R.dimen.abc_action_bar_stacked_max_height)) : n;
        // Recycled only after both reads, because a TypedArray must not be used once recycled.
        typedArray.recycle();
        return n2;
    }

    /**
     * The ContentInfo getters need a kind 11 holder whose target is a platform ContentInfo.
     */
    @Override
    public ClipData getClip2() {
        return ((ContentInfo)this.target).getClip();
    }

    /**
     * The padding, tab and text classifier accessors need a ToolbarState target and forward to its
     * static helpers.
     */
    public int getEndPadding() {
        return ToolbarState.access$101((ToolbarState)this.target);
    }

    @Override
    public Bundle getExtras() {
        return ((ContentInfo)this.target).getExtras();
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo)this.target).getFlags();
    }

    @Override
    public Uri getLinkUri2() {
        return ((ContentInfo)this.target).getLinkUri();
    }

    public int getPaddingTop() {
        return ToolbarState.access$201((ToolbarState)this.target);
    }

    public int getSelectedTab() {
        return ToolbarState.access$401((ToolbarState)this.target);
    }

    @Override
    public int getSource2() {
        return ((ContentInfo)this.target).getSource();
    }

    public int getStartPadding() {
        return ToolbarState.access$001((ToolbarState)this.target);
    }

    @Override
    public void setDialogContent(Object object) {
        ViewLifecycleOwner owner = (ViewLifecycleOwner)object;
        DialogFragment dialogFragment = (DialogFragment)this.target;
        if (owner != null && dialogFragment.mShowsDialog) {
            View view = dialogFragment.requireView();
            if (view.getParent() == null) {
                if (dialogFragment.mDialog != null) {
                    if (FragmentManager.isLoggingEnabled(3)) {
                        Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + String.valueOf(dialogFragment.mDialog));
                    }
                    dialogFragment.mDialog.setContentView(view);
                    return;
                }
            } else {
                DispatchingHandler.fail("DialogFragment can not be attached to a container view");
            }
        }
    }

    public int[] getTabStops() {
        return ToolbarState.access$301((ToolbarState)this.target);
    }

    public TextClassifier getTextClassifier() {
        return ToolbarState.access$501((ToolbarState)this.target);
    }

    /**
     * Buckets the screen by dp size: 5 once smallest width or width exceeds 600; 4 for widths of
     * 500 to 600, or above 480 with height over 640; otherwise 3 from 360 wide and 2 below. A
     * 411x891 phone gives 3, 320x568 gives 2, a 550-wide window gives 4 and an 800x1280 tablet
     * gives 5.
     */
    public int getScreenSizeClass() {
        Configuration configuration = ((Context)this.target).getResources().getConfiguration();
        int n = configuration.screenWidthDp;
        int n2 = configuration.screenHeightDp;
        if (configuration.smallestScreenWidthDp <= 600 && n <= 600 && (n <= 960 || n2 <= 720) && (n <= 720 || n2 <= 960)) {
            if (n < 500 && (n <= 640 || n2 <= 480) && (n <= 480 || n2 <= 640)) {
                if (n >= 360) {
                    return 3;
                }
                return 2;
            }
            return 4;
        }
        return 5;
    }

    @Override
    public ContentInfo unwrapContentInfo() {
        return (ContentInfo)this.target;
    }

    @Override
    public Object setFutureResult(FutureValue futureValue) {
        switch (this.kind) {
            case 20: {
                FutureChainState futureChainState = (FutureChainState)this.target;
                RuntimeUtils.checkCondition(futureChainState.result == null, "The result can only set once!");
                futureChainState.result = futureValue;
                return "FutureChain[" + futureChainState + "]";
            }
            default: {
                ListFutureState listFutureState = (ListFutureState)this.target;
                RuntimeUtils.checkCondition(listFutureState.result == null, "The result can only set once!");
                listFutureState.result = futureValue;
                return "ListFuture[" + this + "]";
            }
        }
    }

    @Override
    public void setLinkUri(Uri uri) {
        // The builder setters need a ContentInfo.Builder target, as created by the kind 10
        // constructors.
        AndroidApiCompat.setLinkUri((ContentInfo.Builder)this.target, uri);
    }

    @Override
    public void setMeasuredDimension(int n, int n2) {
        AdComponentFrameLayout.access$401((AdComponentFrameLayout)this.target, n, n2);
    }

    public void setPadding(int n, int n2, int n3, int n4) {
        ToolbarState.access$601((ToolbarState)this.target, n, n2, n3, n4);
    }

    public void setTabMode(int n) {
        ToolbarState.access$801((ToolbarState)this.target, n);
    }

    public void setTabStops(int[] tabStops, int n) {
        ToolbarState.access$701((ToolbarState)this.target, tabStops, n);
    }

    public void setTextClassifier(TextClassifier textClassifier) {
        ToolbarState.access$901((ToolbarState)this.target, textClassifier);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 11:
                return "ContentInfoCompat{" + (ContentInfo)this.target + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void bringChildToFront(View view) {
        AdComponentFrameLayout.access$501((AdComponentFrameLayout)this.target, view);
    }

    @Override
    public ContentInfoBuilder build() {
        return new ContentInfoBuilder(new ContentInfoHolder(((ContentInfo.Builder)this.target).build()));
    }

    /**
     * The target is a nullable Integer color; with null the bundle is empty, otherwise it carries
     * the toolbar color extra.
     */
    public Bundle buildCustomTabsBundle() {
        Bundle bundle = new Bundle();
        Integer toolbarColor = (Integer)this.target;
        if (toolbarColor != null) {
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        return bundle;
    }

    public void clearPendingColor() {
        // Under the lock on pendingColor, the pending value is taken and cleared in one step, and
        // applyColor runs only when it differs from currentColor; a null pending value changes
        // nothing.
        ResourceHolder resourceHolder = (ResourceHolder)this.target;
        synchronized (resourceHolder.pendingColor) {
            Integer pending = (Integer)resourceHolder.pendingColor.getAndSet(null);
            if (pending != null) {
                if (pending.intValue() != resourceHolder.currentColor()) {
                    resourceHolder.applyColor();
                }
                return;
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        AdComponentFrameLayout.access$201((AdComponentFrameLayout)this.target);
    }

    @Override
    public void onDetachedFromWindow() {
        AdComponentFrameLayout.access$301((AdComponentFrameLayout)this.target);
    }

    @Override
    public void onCancel() {
        ((Cancelable)this.target).cancel();
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper windowInsets) {
        return ((CoordinatorLayout)this.target).setWindowInsets(windowInsets);
    }

    @Override
    public void onDismiss(AdInfo adInfo) {
        ((AdShowCallback)this.target).onDismiss(adInfo);
    }

    @Override
    public void onDisplay(AdInfo adInfo) {
        ((AdShowCallback)this.target).onDisplay(adInfo);
    }

    @Override
    public void onError(String message, AdInfo adInfo) {
        ((AdShowCallback)this.target).onError(message, adInfo);
    }

    @Override
    public void onFailure(Throwable throwable) {
        CaptureSessionHolder captureSessionHolder = (CaptureSessionHolder)this.target;
        synchronized (captureSessionHolder.lock) {
            captureSessionHolder.session.stop();
            int n = SessionStateMapper.indexOf(captureSessionHolder.state);
            if ((n == 3 || n == 5 || n == 6) && !(throwable instanceof CancellationException)) {
                Logger.error("CaptureSession", "Opening session with fail ".concat(SessionStateNames.nameOf(captureSessionHolder.state)), throwable);
                captureSessionHolder.release();
            }
        }
    }

    @Override
    public void onMeasure(int n, int n2) {
        AdComponentFrameLayout.access$101((AdComponentFrameLayout)this.target, n, n2);
    }

    @Override
    public void onSuccess(Object object) {
    }

    @Override
    public void onItemSelected(int n) {
    }

    @Override
    public void onScrollStateChanged(int n) {
    }

    @Override
    public void onScrolled(int n, float offset) {
    }

    @Override
    public void onVisibilityChanged(View view, int n) {
        AdComponentFrameLayout.access$701((AdComponentFrameLayout)this.target, view, n);
    }

    @Override
    public void onWindowFocusChanged(boolean bl) {
        AdComponentFrameLayout.access$601((AdComponentFrameLayout)this.target, bl);
    }

    @Override
    public void setExtras(Bundle bundle) {
        AndroidApiCompat.setExtras((ContentInfo.Builder)this.target, bundle);
    }

    @Override
    public void setFlags(int n) {
        AndroidApiCompat.setFlags((ContentInfo.Builder)this.target, n);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$001((AdComponentFrameLayout)this.target, layoutParams);
    }

    /**
     * Copies plane 0 of the image into a byte array and packages it with the packet's Exif, size,
     * crop, rotation, transform and capture result under the caller's format. Exif must be
     * present, or requireNonNull throws.
     */
    public JpegResult toJpegResult(PacketWithQuality packetWithQuality, int format) {
        ProcessingPacket packet = packetWithQuality.packet;
        JpegQuirkHolder jpegQuirkHolder = (JpegQuirkHolder)this.target;
        ImageProxy imageProxy = (ImageProxy)packet.getImage();
        IncorrectJpegMetadataQuirk quirk = jpegQuirkHolder.quirk;
        int jpegStart = 0;
        byte[] bytes;
        // When the quirk applies, the bytes are checked and may be trimmed before use; without it
        // the whole buffer capacity is copied as is.
        if (quirk != null) {
            ByteBuffer buffer = imageProxy.getPlanes()[0].getBuffer();
            int capacity = buffer.capacity();
            bytes = new byte[capacity];
            ((Buffer)buffer).rewind();
            buffer.get(bytes);
            // Scanning starts at offset 2, just past the two-byte start-of-image marker.
            int searchIndex = 2;
            int markerIndex = 2;
            // Walk the JPEG segments up to the start-of-scan marker; if the segment chain
            // breaks, look for the next start-of-image marker and cut the data from there.
            while (true) {
                byte markerByte;
                if (markerIndex + 4 <= capacity && (markerByte = bytes[markerIndex]) == -1) {
                    if (markerByte != -1 || bytes[markerIndex + 1] != -38) {
                        // Skips a segment using its big-endian length plus the two marker bytes: a
                        // segment at index 2 with length bytes 0x00 0x10 moves the next marker to
                        // 2 + 16 + 2 = 20.
                        markerIndex += ((bytes[markerIndex + 2] & 0xff) << 8 | bytes[markerIndex + 3] & 0xff) + 2;
                        continue;
                    }
                } else {
                    // Reached when a segment does not start with 0xFF or runs past the end;
                    // searches forward from offset 2 for the next FF D8 start-of-image pair.
                    while (true) {
                        int nextIndex = searchIndex + 1;
                        if (nextIndex > capacity) {
                            jpegStart = -1;
                            break;
                        }
                        if (bytes[searchIndex] == -1 && bytes[nextIndex] == -40) {
                            jpegStart = searchIndex;
                            break;
                        }
                        searchIndex = nextIndex;
                    }
                    // No further start-of-image found, so the full copied buffer is kept
                    // untrimmed.
                    if (jpegStart == -1) {
                        break;
                    }
                }
                // Reaching start-of-scan leaves jpegStart at 0, so this only trims to the buffer
                // limit; after a successful search it also drops the bytes before the found
                // marker.
                bytes = Arrays.copyOfRange(bytes, jpegStart, buffer.limit());
                break;
            }
        } else {
            ByteBuffer buffer = imageProxy.getPlanes()[0].getBuffer();
            bytes = new byte[buffer.capacity()];
            ((Buffer)buffer).rewind();
            buffer.get(bytes);
        }
        ExifInfo exifInfo = packet.getExif();
        Objects.requireNonNull(exifInfo);
        Size size = packet.getSize();
        Rect rect = packet.getCropRect();
        int rotationDegrees = packet.getRotationDegrees();
        Matrix matrix = packet.getSensorToBufferTransform();
        CaptureResultInfo captureResultInfo = packet.getCaptureResult();
        return new JpegResult(bytes, exifInfo, format, size, rect, rotationDegrees, matrix, captureResultInfo);
    }

    @Override
    public boolean shouldHandle(MenuView menuView) {
        ActionMenuHolder actionMenuHolder = (androidx.appcompat.widget.a)this.target;
        if (menuView != actionMenuHolder.menu) {
            ((SubMenuView)menuView).getItem().getItemId();
            StateChangeListener stateChangeListener = actionMenuHolder.callback;
            if (stateChangeListener != null) {
                return stateChangeListener.shouldHandle(menuView);
            }
        }
        return false;
    }

    @Override
    public void onStateChanged(MenuView menuView, boolean bl) {
        // A submenu's state change closes its root menu before the callback, if any, is told about
        // it.
        if (menuView instanceof SubMenuView) {
            menuView.getRootMenu().close(false);
        }
        StateChangeListener stateChangeListener = ((androidx.appcompat.widget.a)this.target).callback;
        if (stateChangeListener != null) {
            stateChangeListener.onStateChanged(menuView, bl);
        }
    }
}
