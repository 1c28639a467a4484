/*
 * Lists the native ad view kinds that NativeAdViewConfig carries.
 */
package com.zenrolio.foundation.advertising.provider.content;

public enum NativeAdViewType {
	
	TEMPLATE_SMALL, TEMPLATE_MEDIUM, CUSTOM_MEDIUM
}
