/*
 * Collects output surfaces, option sets and device, session and capture callbacks, then freezes
 * them into a CaptureConfigGroup. createFromConfig seeds a builder from a use case's options in a
 * fixed order: first the default session group, then the use case's own template type, callbacks,
 * stabilization modes and options. addSurface and addOptions add to the same builder state
 * afterwards. build copies every list, so later additions leave groups built earlier untouched.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.util.Rational;
import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.PreviewPixelHDRnetQuirk;
import androidx.camera.core.impl.DeferrableSurface;

import java.util.ArrayList;
import java.util.List;

public class Camera2CaptureConfigBuilder extends CaptureConfigBase {
    public final void addOptions(OptionConfig config) {
        this.captureBuilder.addOptions(config);
    }

    /**
     * Registers the surface twice: as an output configuration carrying the dynamic range and
     * mirror mode, and in the capture builder's surface list.
     */
    public final void addSurface(DeferrableSurface deferrableSurface, DynamicRangeSpec dynamicRange, int mirrorMode) {
        OutputConfigBuilder builder = OutputConfigFactory.newBuilder(deferrableSurface);
        if (dynamicRange != null) {
            builder.dynamicRange = dynamicRange;
            builder.mirrorMode = mirrorMode;
            this.outputConfigs.add(builder.build());
            this.captureBuilder.surfaces.add(deferrableSurface);
            return;
        }
        // A null dynamicRange adds neither entry and is reported through Errors.failNull.
        Errors.failNull("Null dynamicRange");
    }

    public final CaptureConfigGroup build() {
        // Each list is copied into a new ArrayList, so later changes to this builder don't show up
        // in the returned group. The capture settings are built fresh on each call.
        return new CaptureConfigGroup(new ArrayList(this.outputConfigs), new ArrayList(this.deviceStateCallbacks), new ArrayList(this.sessionStateCallbacks), new ArrayList(this.captureCallbacks), this.captureBuilder.build(), this.errorListener, this.inputConfiguration, this.sessionType);
    }

    public static Camera2CaptureConfigBuilder createFromConfig(OptionsHolder optionsHolder, Size size) {
        // Without an unpacker option none of the setup runs, and the method ends in the error
        // branch at the bottom.
        if (((SessionOptionUnpacker) optionsHolder.retrieveOption(OptionsHolder.UNPACKER_OPTION, null)) != null) {
            Camera2CaptureConfigBuilder camera2CaptureConfigBuilder = new Camera2CaptureConfigBuilder();
            CaptureConfigGroup captureConfigGroup = (CaptureConfigGroup) optionsHolder.retrieveOption(OptionsHolder.DEFAULT_SESSION_OPTION, null);
            ReadOnlyOptions baseOptions = ReadOnlyOptions.EMPTY;
            // The template type starts as the empty group's value. A default session group
            // replaces it, and TEMPLATE_TYPE from the use case options replaces that if set.
            int templateType = CaptureConfigGroup.empty().captureConfig.templateType;
            if (captureConfigGroup != null) {
                templateType = captureConfigGroup.captureConfig.templateType;
                for (CameraDevice.StateCallback stateCallback : (List<CameraDevice.StateCallback>) captureConfigGroup.deviceStateCallbacks) {
                    // The contains checks keep a callback from being registered twice when the
                    // defaults repeat it.
                    if (!camera2CaptureConfigBuilder.deviceStateCallbacks.contains(stateCallback)) {
                        camera2CaptureConfigBuilder.deviceStateCallbacks.add(stateCallback);
                    }
                }
                for (CameraCaptureSession.StateCallback stateCallback2 : (List<CameraCaptureSession.StateCallback>) captureConfigGroup.sessionStateCallbacks) {
                    if (!camera2CaptureConfigBuilder.sessionStateCallbacks.contains(stateCallback2)) {
                        camera2CaptureConfigBuilder.sessionStateCallbacks.add(stateCallback2);
                    }
                }
                List list = captureConfigGroup.captureConfig.captureCallbacks;
                camera2CaptureConfigBuilder.captureBuilder.addCaptureCallbacks(list);
                baseOptions = captureConfigGroup.captureConfig.implementationOptions;
            }
            CaptureSettingsBuilder captureBuilder = camera2CaptureConfigBuilder.captureBuilder;
            captureBuilder.getClass();
            // Replaces the capture builder's option set rather than merging into it, so the
            // default group's implementation options are the base that every later addOptions call
            // builds on.
            captureBuilder.options = MutableOptions.from(baseOptions);
            if (optionsHolder instanceof PreviewSettings) {
                Rational rational = AspectRatios.aspectRatio16x9;
                // Tonemapping is forced only for a preview, with the quirk present, at a size that
                // is not 16:9. Rational reduces its fraction, so 1920x1080 gives 16/9 and is
                // skipped, while 640x480 gives 4/3 and gets TONEMAP_MODE 2, the platform's
                // high-quality mode.
                if (((PreviewPixelHDRnetQuirk) DeviceQuirkRegistry.quirks.get(PreviewPixelHDRnetQuirk.class)) != null
                        && !AspectRatios.aspectRatio16x9.equals(new Rational(size.getWidth(), size.getHeight()))) {
                    Camera2Options.Builder tonemapBuilder = new Camera2Options.Builder();
                    tonemapBuilder.setCaptureRequestOption(CaptureRequest.TONEMAP_MODE, 2);
                    captureBuilder.addOptions(tonemapBuilder.build());
                }
            }
            CaptureOptions captureOptions = new Camera2Options(optionsHolder);
            captureBuilder.templateType = (Integer) captureOptions.config.retrieveOption(Camera2Options.TEMPLATE_TYPE, templateType);
            DefaultDeviceStateCallback defaultDeviceStateCallback = new DefaultDeviceStateCallback();
            CameraDevice.StateCallback stateCallback3 = (CameraDevice.StateCallback) captureOptions.config.retrieveOption(Camera2Options.DEVICE_STATE_CALLBACK, defaultDeviceStateCallback);
            if (!camera2CaptureConfigBuilder.deviceStateCallbacks.contains(stateCallback3)) {
                camera2CaptureConfigBuilder.deviceStateCallbacks.add(stateCallback3);
            }
            DefaultSessionStateCallback defaultSessionStateCallback = new DefaultSessionStateCallback();
            CameraCaptureSession.StateCallback stateCallback4 = (CameraCaptureSession.StateCallback) captureOptions.config.retrieveOption(Camera2Options.SESSION_STATE_CALLBACK, defaultSessionStateCallback);
            if (!camera2CaptureConfigBuilder.sessionStateCallbacks.contains(stateCallback4)) {
                camera2CaptureConfigBuilder.sessionStateCallbacks.add(stateCallback4);
            }
            DefaultCaptureCallback defaultCaptureCallback = new DefaultCaptureCallback();
            CameraCaptureSession.CaptureCallback captureCallback = (CameraCaptureSession.CaptureCallback) captureOptions.config.retrieveOption(Camera2Options.CAPTURE_CALLBACK, defaultCaptureCallback);
            // The user callback, or a default one, is wrapped once, and the same adapter goes both
            // to the capture builder and to this builder's own capture callback list.
            CaptureCallbackAdapter callbackAdapter = new CaptureCallbackAdapter(captureCallback);
            captureBuilder.addCaptureCallback(callbackAdapter);
            if (!camera2CaptureConfigBuilder.captureCallbacks.contains(callbackAdapter)) {
                camera2CaptureConfigBuilder.captureCallbacks.add(callbackAdapter);
            }
            OptionKey videoStabilizationKey = OptionsHolder.VIDEO_STABILIZATION_OPTION;
            Integer videoStabilizationMode = (Integer) optionsHolder.retrieveOption(videoStabilizationKey, 0);
            // 0 is the fallback when the option is absent, and only a non-zero mode is written, so
            // an unset mode leaves the key out of the options; the preview mode below follows the
            // same rule.
            if (videoStabilizationMode != 0) {
                captureBuilder.options.insertOption(videoStabilizationKey, videoStabilizationMode);
            }
            int previewStabilizationMode = optionsHolder.getPreviewStabilizationMode();
            if (previewStabilizationMode != 0) {
                OptionKey previewStabilizationKey = OptionsHolder.PREVIEW_STABILIZATION_OPTION;
                Integer valueOf = Integer.valueOf(previewStabilizationMode);
                captureBuilder.options.insertOption(previewStabilizationKey, valueOf);
            }
            MutableOptions extraOptions = MutableOptions.create();
            OptionKey physicalCameraIdKey = Camera2Options.PHYSICAL_CAMERA_ID;
            // Both keys are inserted even when the use case lacks them, with null as the physical
            // camera ID and -1 as the stream use case.
            extraOptions.insertOption(physicalCameraIdKey, (String) captureOptions.config.retrieveOption(physicalCameraIdKey, null));
            OptionKey streamUseCaseKey = Camera2Options.STREAM_USE_CASE;
            extraOptions.insertOption(streamUseCaseKey, (Long) captureOptions.config.retrieveOption(streamUseCaseKey, -1L));
            captureBuilder.addOptions(extraOptions);
            OptionConfig sourceConfig = captureOptions.config;
            CaptureOptions.Builder copyBuilder = new CaptureOptions.Builder();
            // Every option of the use case's config passes through OptionCopier into copyBuilder,
            // and that copy is the last option set added.
            sourceConfig.forEachOption(new OptionCopier(5, copyBuilder, sourceConfig));
            captureBuilder.addOptions(copyBuilder.build());
            return camera2CaptureConfigBuilder;
        }
        String description = optionsHolder.toString();
        // The error message names the use case by its TARGET_NAME option, or by toString when that
        // option is unset. The method then returns null.
        Errors.failWithPrefix((String) optionsHolder.retrieveOption(TargetOptions.TARGET_NAME, description), "Implementation is missing option unpacker for ");
        return null;
    }
}
