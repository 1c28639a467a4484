/*
 * Immutable settings for presenting a native ad: view type, placement, whether to subscribe to
 * attach-state changes, and primary and secondary colours.
 */
package com.zenrolio.foundation.advertising.provider.content;

public class NativeAdViewConfig {

	private final NativeAdViewType viewType;
	private final String placement;
	private final boolean subscribeToAttachStateChanges;
	private final int primaryColor;
	private final int secondaryColor;

	public NativeAdViewConfig(NativeAdViewType viewType, String placement) {
		// The short form defaults to subscribing to attach-state changes and passes -1 for both
		// colours.
		this(viewType, placement, true, -1, -1);
	}

	public NativeAdViewConfig(NativeAdViewType viewType, String placement, boolean subscribeToAttachStateChanges, int primaryColor, int secondaryColor) {
		this.viewType = viewType;
		this.placement = placement;
		this.subscribeToAttachStateChanges = subscribeToAttachStateChanges;
		this.primaryColor = primaryColor;
		this.secondaryColor = secondaryColor;
	}

	public String getPlacement() {
		return placement;
	}

	public int getPrimaryColor() {
		return primaryColor;
	}

	public int getSecondaryColor() {
		return secondaryColor;
	}

	public NativeAdViewType getViewType() {
		return viewType;
	}

	public boolean shouldSubscribeToAttachStateChanges() {
		return subscribeToAttachStateChanges;
	}
}
