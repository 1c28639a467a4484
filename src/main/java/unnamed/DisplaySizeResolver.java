/*
 * Picks the device display and derives a landscape size for camera use. getInstance creates a
 * single shared instance under double-checked locking. getCachedResolution computes the size once
 * through computePreviewResolution, which reads the real size of the display that getDisplay
 * chooses. That size then has tiny values replaced, portrait turned into landscape, its area
 * capped at 1920x1080, and it may be raised for the extra-cropping quirk.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.Size;
import android.view.Display;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;

import java.util.Locale;

public final class DisplaySizeResolver {
    /**
     * Volatile, so other threads see the computed size. The check-then-set in getCachedResolution
     * is not locked, so concurrent first calls may each compute it.
     */
    public volatile Size cachedResolution;
    public final DisplayManager displayManager;
    public final ExtraCroppingQuirkHolder extraCroppingQuirks;
    public final SmallDisplayQuirkHolder smallDisplayQuirks;
    public static final Size fullHdSize = new Size(1920, 1080);
    public static final Size qvgaSize = new Size(320, 240);
    public static final Size vgaSize = new Size(640, 480);
    public static volatile DisplaySizeResolver instance = null;
    public static final Object lock = new Object();

    public DisplaySizeResolver(Context context) {
        Object systemService;
        this.cachedResolution = null;
        this.extraCroppingQuirks = new ExtraCroppingQuirkHolder();
        this.smallDisplayQuirks = new SmallDisplayQuirkHolder();
        systemService = context.getSystemService("display");
        this.displayManager = (DisplayManager) systemService;
    }

    /**
     * With z true, displays whose state is 1 (Display.STATE_OFF) are skipped. Only a strictly
     * larger area replaces the best so far, so equal areas keep the earlier display. An empty or
     * fully skipped array yields null.
     */
    public static Display findLargestDisplay(Display[] displayArr, boolean z) {
        int state;
        Display display = null;
        int i = -1;
        for (Display display2 : displayArr) {
            if (z) {
                state = display2.getState();
                if (state == 1) {
                    continue;
                }
            }
            Point point = new Point();
            display2.getRealSize(point);
            int i2 = point.x * point.y;
            if (i2 > i) {
                display = display2;
                i = i2;
            }
        }
        return display;
    }

    public final Size getCachedResolution() {
        if (this.cachedResolution != null) {
            return this.cachedResolution;
        }
        this.cachedResolution = computePreviewResolution();
        return this.cachedResolution;
    }

    /**
     * Only the context from the call that creates the instance is used; later calls return the
     * existing instance.
     */
    public static DisplaySizeResolver getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new DisplaySizeResolver(context);
                }
            }
        }
        return instance;
    }

    public final Size computePreviewResolution() {
        Point point = new Point();
        getDisplay(false).getRealSize(point);
        int i = point.x;
        int i2 = point.y;
        Size size = new Size(i, i2);
        Size size2 = SizeUtil.referenceSize;
        // An area below 320x240 counts as too small. For a 240x200 screen (48,000 < 76,800), the
        // size comes from the quirk table keyed by the upper-case model, or is 640x480 when there
        // is no match.
        if (size.getWidth() * size.getHeight() < SizeUtil.getArea(qvgaSize)) {
            SmallDisplayQuirkHolder smallQuirks = this.smallDisplayQuirks;
            if (smallQuirks.quirk != null) {
                size = (Size) SmallDisplaySizeQuirk.a.get(Build.MODEL.toUpperCase(Locale.US));
            } else {
                size = null;
            }
            if (size == null) {
                size = vgaSize;
            }
        }
        // Portrait sizes are swapped so that width is the longer side.
        if (size.getHeight() > size.getWidth()) {
            size = new Size(size.getHeight(), size.getWidth());
        }
        // Example: a 1080x2400 display becomes 2400x1080, whose area of 2,592,000 exceeds
        // 2,073,600, so 1920x1080 is used instead.
        if (size.getWidth() * size.getHeight() > fullHdSize.getWidth() * fullHdSize.getHeight()) {
            size = fullHdSize;
        }
        Size size3 = null;
        if (this.extraCroppingQuirks.quirk != null) {
            Size b = ExtraCroppingQuirk.b(1);
            // The quirk size replaces the result only when its area is larger, so it can never
            // shrink the result.
            if (b != null && b.getWidth() * b.getHeight() > size.getWidth() * size.getHeight()) {
                size3 = b;
            }
        }
        if (size3 != null) {
            return size3;
        }
        return size;
    }

    public final Display getDisplay(boolean z) {
        Display[] displays = this.displayManager.getDisplays();
        // A lone display is returned without checking its state.
        if (displays.length == 1) {
            return displays[0];
        }
        Display findLargestDisplay = findLargestDisplay(displays, z);
        // If skipping switched-off displays leaves none, the search is repeated over all displays.
        if (findLargestDisplay == null && z) {
            findLargestDisplay = findLargestDisplay(displays, false);
        }
        if (findLargestDisplay != null) {
            return findLargestDisplay;
        }
        // Reached only when no display at all was found.
        DispatchingHandler.throwIllegalArgumentMessage("No display can be found from the input display manager!");
        return null;
    }
}
