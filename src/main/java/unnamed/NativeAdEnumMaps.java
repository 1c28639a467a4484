/*
 * Builds three static lookup tables, for swipe directions, AdChoices placements and media aspect
 * ratios. Each table is indexed by an enum constant's ordinal and holds a fixed number from 1
 * upward, in the order assigned here. Entries for constants never assigned stay 0. The tables are
 * filled once during class initialization and this code does not change them afterwards.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;

public abstract class NativeAdEnumMaps {

	public static final int[] $SwitchMap$com$google$android$libraries$ads$mobile$sdk$nativead$NativeAd$SwipeGestureDirection;
	public static final int[] $SwitchMap$com$google$android$libraries$ads$mobile$sdk$common$AdChoicesPlacement;
	public static final int[] $SwitchMap$com$google$android$libraries$ads$mobile$sdk$nativead$NativeAd$NativeMediaAspectRatio;

	static {
		// Sizing by values().length gives every ordinal a slot, so ordinal lookups stay in bounds
		// even for constants not listed below.
		int[] directions = new int[NativeAd.SwipeGestureDirection.values().length];
		// Each assignment has its own try, so a constant absent at run time throws
		// NoSuchFieldError for its slot alone. That slot stays 0, and the remaining entries and
		// class initialization still complete.
		try {
			directions[NativeAd.SwipeGestureDirection.RIGHT.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {}
		try {
			directions[NativeAd.SwipeGestureDirection.LEFT.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {}
		try {
			directions[NativeAd.SwipeGestureDirection.UP.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) {}
		try {
			directions[NativeAd.SwipeGestureDirection.DOWN.ordinal()] = 4;
		} catch (NoSuchFieldError ignored) {}
		$SwitchMap$com$google$android$libraries$ads$mobile$sdk$nativead$NativeAd$SwipeGestureDirection = directions;

		// For example, BOTTOM_RIGHT's slot receives 3.
		int[] placements = new int[AdChoicesPlacement.values().length];
		try {
			placements[AdChoicesPlacement.TOP_LEFT.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {}
		try {
			placements[AdChoicesPlacement.TOP_RIGHT.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {}
		try {
			placements[AdChoicesPlacement.BOTTOM_RIGHT.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) {}
		try {
			placements[AdChoicesPlacement.BOTTOM_LEFT.ordinal()] = 4;
		} catch (NoSuchFieldError ignored) {}
		$SwitchMap$com$google$android$libraries$ads$mobile$sdk$common$AdChoicesPlacement = placements;

		int[] aspectRatios = new int[NativeAd.NativeMediaAspectRatio.values().length];
		try {
			aspectRatios[NativeAd.NativeMediaAspectRatio.UNKNOWN.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {}
		try {
			aspectRatios[NativeAd.NativeMediaAspectRatio.ANY.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {}
		try {
			aspectRatios[NativeAd.NativeMediaAspectRatio.LANDSCAPE.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) {}
		try {
			aspectRatios[NativeAd.NativeMediaAspectRatio.PORTRAIT.ordinal()] = 4;
		} catch (NoSuchFieldError ignored) {}
		try {
			aspectRatios[NativeAd.NativeMediaAspectRatio.SQUARE.ordinal()] = 5;
		} catch (NoSuchFieldError ignored) {}
		$SwitchMap$com$google$android$libraries$ads$mobile$sdk$nativead$NativeAd$NativeMediaAspectRatio = aspectRatios;
	}
}
