/*
 * Coordinates surface delivery for a set of camera use cases. The constructor merges each use
 * case's config against the primary camera and marks every use case inactive.
 * `restoreSessionStates` installs a `SurfaceEdge` per use case. The main-thread lifecycle
 * callbacks then hand each active use case's single surface to its edge's consumer, or invalidate
 * the consumer. `computeOutputConfig` derives the crop rect, buffer size, rotation, mirroring and
 * format that describe one use case's output stream.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;
import android.util.Rational;
import android.util.Size;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public final class SurfaceRequestCoordinator implements UseCaseStateCallback {
    public final CameraHandle primaryCamera;
    public final CameraHandle secondaryCamera;
    public final ConfigFactory surfaceConfigProvider;
    /**
     * Keys for `useCaseConfigs`, `activeFlags` and `captureStates`; lookups for any other use case
     * return null.
     */
    public final Set useCases;
    public final HashMap useCaseConfigs;
    /**
     * A set of the merged configs, shared by both size resolvers.
     */
    public final HashSet allConfigs;
    public final SizeResolver primaryConfigFinder;
    public SizeResolver secondaryConfigFinder;
    /**
     * Stays empty until `restoreSessionStates` fills it, and `getSessionState` throws for any use
     * case missing here.
     */
    public final HashMap sessionStates = new HashMap();
    public final HashMap captureStates = new HashMap();
    public final HashMap activeFlags = new HashMap();
    public final DispatchListener dispatchListener = new DispatchListener(this, 2);

    public SurfaceRequestCoordinator(CameraHandle primary, CameraHandle secondary, Set useCaseSet, ConfigFactory configFactory, CaptureHelper captureHelper) {
        primaryCamera = primary;
        secondaryCamera = secondary;
        surfaceConfigProvider = configFactory;
        useCases = useCaseSet;
        useCaseConfigs = new HashMap();
        Iterator iterator = useCaseSet.iterator();

        while (iterator.hasNext()) {
            CameraUseCase useCase = (CameraUseCase) iterator.next();
            HashMap configs = useCaseConfigs;
            CameraInputInfo cameraInfo = primary.getCameraInfo();
            OptionsHolder defaultConfig = useCase.getDefaultConfig(true, surfaceConfigProvider);
            // Each use case's default config is merged with the primary camera's info, never the
            // secondary's.
            configs.put(useCase, (OptionsHolder) useCase.mergeConfig(cameraInfo, (OptionsHolder) null, defaultConfig));
        }

        allConfigs = new HashSet(useCaseConfigs.values());
        primaryConfigFinder = new SizeResolver(primary, allConfigs);
        // The secondary resolver is created only when a secondary camera is given; otherwise it
        // stays null.
        if (secondaryCamera != null) {
            secondaryConfigFinder = new SizeResolver(secondaryCamera, allConfigs);
        }

        iterator = useCaseSet.iterator();

        while (iterator.hasNext()) {
            CameraUseCase useCase = (CameraUseCase) iterator.next();
            // Every use case starts inactive, and each gets its own `VirtualCamera` on the primary
            // camera.
            activeFlags.put(useCase, false);
            captureStates.put(useCase, new VirtualCamera(primary, this, captureHelper));
        }

    }

    /**
     * Checks that the edge is open and valid and that the caller is on the main thread, then gives
     * the surface to the edge's consumer. If the surface is already closed, the group's error
     * listener is told, or, when no listener is set, the exception is dropped.
     */
    public static void closeSurfaceSafely(SurfaceEdge edge, DeferrableSurface surface, CaptureConfigGroup configGroup) {
        edge.checkNotClosed();

        try {
            RuntimeUtils.checkMainThread();
            edge.checkValid();
            SurfaceConsumer consumer = edge.consumer;
            Objects.requireNonNull(consumer);
            consumer.provideSurface(surface, new SurfaceCloseCallback(consumer, 0));
            return;
        } catch (DeferrableSurface.SurfaceClosedException e) {
            SessionErrorListener errorListener = configGroup.errorListener;
            if (errorListener != null) {
                errorListener.onError(configGroup);
                return;
            }

            return;
        }
    }

    /**
     * ResourceHolder use cases take their surfaces from the session config, and all others from
     * its capture config. More than one surface fails the check, and none returns null.
     */
    public static DeferrableSurface getSingleSurface(CameraUseCase useCase) {
        List surfaces;
        if (useCase instanceof ResourceHolder) {
            surfaces = useCase.sessionConfig.getSurfaces();
        } else {
            surfaces = Collections.unmodifiableList(useCase.sessionConfig.captureConfig.surfaces);
        }

        DeferrableSurface surface = null;
        RuntimeUtils.checkCondition(surfaces.size() <= 1, null);
        if (surfaces.size() == 1) {
            surface = (DeferrableSurface) surfaces.get(0);
        }

        return surface;
    }

    @Override
    public final void onUseCaseResumed(CameraUseCase useCase) {
        RuntimeUtils.checkMainThread();
        SurfaceEdge edge = this.getSessionState(useCase);
        if (this.isUseCaseActive(useCase)) {
            DeferrableSurface surface = getSingleSurface(useCase);
            if (surface != null) {
                closeSurfaceSafely(edge, surface, useCase.sessionConfig);
            }

        }
    }

    @Override
    public final void onUseCaseAttached(CameraUseCase useCase) {
        RuntimeUtils.checkMainThread();
        // Attach is idempotent: a second attach of an active use case does nothing.
        if (!this.isUseCaseActive(useCase)) {
            activeFlags.put(useCase, true);
            DeferrableSurface surface = getSingleSurface(useCase);
            if (surface != null) {
                closeSurfaceSafely(this.getSessionState(useCase), surface, useCase.sessionConfig);
            }

        }
    }

    @Override
    public final void onUseCaseUpdated(CameraUseCase useCase) {
        RuntimeUtils.checkMainThread();
        if (this.isUseCaseActive(useCase)) {
            SurfaceEdge edge = this.getSessionState(useCase);
            DeferrableSurface surface = getSingleSurface(useCase);
            // When the updated use case has no surface, the consumer is invalidated instead of
            // being given one.
            if (surface != null) {
                closeSurfaceSafely(edge, surface, useCase.sessionConfig);
            } else {
                RuntimeUtils.checkMainThread();
                edge.checkValid();
                edge.consumer.invalidate();
            }
        }
    }

    @Override
    public final void onUseCaseDetached(CameraUseCase useCase) {
        RuntimeUtils.checkMainThread();
        // Detaching an inactive use case does nothing; otherwise it is marked inactive before its
        // consumer is invalidated.
        if (this.isUseCaseActive(useCase)) {
            activeFlags.put(useCase, false);
            SurfaceEdge edge = this.getSessionState(useCase);
            RuntimeUtils.checkMainThread();

            edge.checkValid();
            edge.consumer.invalidate();

        }
    }

    public final OutputSpec computeOutputConfig(
            CameraUseCase useCase, SizeResolver resolver, CameraHandle camera, SurfaceEdge edge, int rotation, boolean cropToRect
    ) {
        int sensorRotation = camera.getCameraInfo().getSensorRotationDegrees(rotation);
        Matrix transform = edge.transform;
        RectF unitRect = GeometryUtils.UNIT_RECT;
        // The unit vectors (0,1) and (1,0) are mapped through the edge transform. Identity gives
        // cross -1 and dot 0, so the angle is -90 and `flipped` is false. A horizontal mirror maps
        // (1,0) to (-1,0), so the cross becomes +1 and the angle +90.
        float[] vectors = new float[]{0.0F, 1.0F, 1.0F, 0.0F};
        transform.mapVectors(vectors);
        float x1 = vectors[0];
        float y1 = vectors[1];
        float x2 = vectors[2];
        float y2 = vectors[3];
        double firstLength = Math.sqrt(y1 * y1 + x1 * x1);
        int swapped = 0;
        double lengths = firstLength * Math.sqrt(y2 * y2 + x2 * x2);
        // Angle between the mapped unit vectors; a positive angle means the transform flips the image
        boolean flipped = (float) Math.toDegrees(Math.atan2((x1 * y2 - y1 * x2) / lengths, (y1 * y2 + x1 * x2) / lengths)) > 0.0F;

        OptionsHolder config = (OptionsHolder) useCaseConfigs.get(useCase);
        Objects.requireNonNull(config);
        Rect cropRect = edge.cropRect;
        Matrix edgeTransform = edge.transform;
        float[] values = new float[9];
        edgeTransform.getValues(values);
        float scaleX = values[0];
        // atan2 of the skew-Y and scale-X entries, times 180/π, gives the transform's rotation in
        // degrees.
        int rotationDegrees = GeometryUtils.normalizeDegrees((int) Math.round(Math.atan2(values[3], scaleX) * 57.29577951308232));
        resolver.getClass();
        // For 90 or 270 degrees the crop rect is transposed, so 0,0,640,480 becomes 0,0,480,640.
        // Size selection then works in the rotated frame, and `swapped` undoes this after
        // selection.
        if (GeometryUtils.isQuarterTurn(rotationDegrees)) {
            cropRect = new Rect(cropRect.top, cropRect.left, cropRect.bottom, cropRect.right);
            swapped = 1;
        }

        Size size;
        selection: {
            // Takes the first candidate whose crop to the crop-rect size is not smaller than that
            // size; the crop rect itself is kept. If no candidate qualifies, the crop-rect size is
            // used.
            if (cropToRect) {
                size = GeometryUtils.sizeOf(cropRect);
                Iterator candidates = resolver.getCandidateSizes(config).iterator();
                Size cropped;
                do {
                    if (!candidates.hasNext()) {
                        break selection;
                    }
                    cropped = GeometryUtils.sizeOf(SizeResolver.cropRectFor((Size) candidates.next(), size));
                } while (SizeResolver.isSmaller(cropped, size));
                size = cropped;
            } else {
                Size cropSize = GeometryUtils.sizeOf(cropRect);
                List candidateList = resolver.getCandidateSizes(config);
                Iterator candidates = candidateList.iterator();
                while (true) {
                    // The fallback ignores aspect ratio and takes the first candidate not smaller
                    // than the crop size, or the crop size itself when none fits.
                    if (!candidates.hasNext()) {
                        Iterator fallback = candidateList.iterator();
                        do {
                            if (!fallback.hasNext()) {
                                size = cropSize;
                                break;
                            }
                            size = (Size) fallback.next();
                        } while (SizeResolver.isSmaller(size, cropSize));
                    } else {
                        size = (Size) candidates.next();
                        // The target ratio is STANDARD when the crop size has it, else ALTERNATE,
                        // else the crop size's own ratio. The first candidate with that ratio that
                        // is not smaller wins.
                        Rational ratio = AspectRatios.STANDARD;
                        if (!AspectRatios.hasRatio(ratio, cropSize)) {
                            ratio = AspectRatios.ALTERNATE;
                            if (!AspectRatios.hasRatio(ratio, cropSize)) {
                                ratio = SizeResolver.ratioOf(cropSize);
                            }
                        }
                        if (resolver.isRatioMismatch(ratio, size) || SizeResolver.isSmaller(size, cropSize)) {
                            continue;
                        }
                    }
                    // Whichever size was chosen, the crop rect is recomputed to fit `cropSize`
                    // inside it.
                    cropRect = SizeResolver.cropRectFor(cropSize, size);
                    break;
                }
            }
        }

        Pair pair = new Pair(cropRect, size);
        Rect pairRect = (Rect) pair.first;
        Size pairSize = (Size) pair.second;
        if (swapped != 0) {
            pairSize = new Size(pairSize.getHeight(), pairSize.getWidth());
            pairRect = new Rect(pairRect.top, pairRect.left, pairRect.bottom, pairRect.right);
        }

        Pair finalPair = new Pair(pairRect, pairSize);
        Rect outputRect = (Rect) finalPair.first;
        Size outputSize = (Size) finalPair.second;
        int targetRotation = ((RotationConfig) useCase.currentConfig).getTargetRotation();
        int primaryRotation = primaryCamera.getCameraInfo().getSensorRotationDegrees(targetRotation);
        VirtualCamera virtualCamera = (VirtualCamera) captureStates.get(useCase);
        Objects.requireNonNull(virtualCamera);
        // Records the primary camera's rotation on the use case's virtual camera as a side effect.
        virtualCamera.info.rotationDegrees = primaryRotation;
        // For example, edge rotation 90, primary rotation 270 and sensor rotation 90 give 270.
        int relativeRotation = GeometryUtils.normalizeDegrees(edge.rotationDegrees + primaryRotation - sensorRotation);
        int target;
        if (useCase instanceof PreviewUseCase) {
            target = 1;
        } else if (useCase instanceof ResourceHolder) {
            target = 4;
        } else {
            target = 2;
        }

        int format;
        if (useCase instanceof ResourceHolder) {
            // 256 and 34 match ImageFormat.JPEG and ImageFormat.PRIVATE.
            format = 256;
        } else {
            format = 34;
        }

        Size rotatedSize = GeometryUtils.rotateSize(outputSize, relativeRotation);
        // XOR means a transform that already flips the image cancels a required mirror, and vice
        // versa.
        boolean mirror = useCase.isMirroringRequired(camera) ^ flipped;
        return new OutputSpec(UUID.randomUUID(), target, format, outputRect, rotatedSize, relativeRotation, mirror);
    }

    public final SurfaceEdge getSessionState(CameraUseCase useCase) {
        SurfaceEdge edge = (SurfaceEdge) this.sessionStates.get(useCase);
        Objects.requireNonNull(edge);
        return edge;
    }

    /**
     * Throws for a use case that was not in the constructor's set, because the unboxed flag would
     * be null.
     */
    public final boolean isUseCaseActive(CameraUseCase useCase) {
        Boolean active = (Boolean) activeFlags.get(useCase);
        Objects.requireNonNull(active);
        return active;
    }

    public final void restoreSessionStates(HashMap states) {
        // Replaces every previous state rather than merging with it.
        sessionStates.clear();
        sessionStates.putAll(states);
        Iterator iterator = sessionStates.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            CameraUseCase useCase = (CameraUseCase) entry.getKey();
            SurfaceEdge edge = (SurfaceEdge) entry.getValue();
            useCase.setViewPortCropRect(edge.cropRect);
            Matrix transform = edge.transform;
            // The matrix is copied, so later changes to the edge's transform do not reach the use
            // case.
            useCase.sensorToBufferTransform = new Matrix(transform);
            useCase.attachedSpec = useCase.updateSpec(edge.streamSpec, null);
            useCase.notifyStateChanged();
        }

    }

}
