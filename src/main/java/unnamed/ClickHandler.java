/*
 * Serves many click listeners with one class, dispatching on an action code fixed at construction.
 * Each case casts the target to the type that code expects, so a mismatched code and target pair
 * throws ClassCastException only at click time. Codes 0 to 7 have their own cases; every other
 * value treats the target as rr1.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.zenrolio.foundation.advertising.lanvitec.variant.LanviTecAdVariant;
import com.zenrolio.foundation.android.userinteraction.drawer.AlviTiaDrawerLayout;
import com.zenrolio.foundation.android.userinteraction.drawer.DrawerSwitchItem;

import kotlin.reflect.KMutableProperty1;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Used only by case 3 to hold the new checked state.
        boolean z = true;
        Object target = this.target;
        switch (action) {
            case 0:
                AdStatusView adStatusView = (AdStatusView) target;
                int i = AdStatusView.DEFAULT_CLICKS;
                // The view also stops taking layout space.
                adStatusView.setVisibility(View.GONE);
                return;
            case 1:
                AlviTiaDrawerLayout alviTiaDrawerLayout = (AlviTiaDrawerLayout) target;
                int[] layoutAttrs = AlviTiaDrawerLayout.LAYOUT_ATTRS;
                alviTiaDrawerLayout.closeDrawers(false);
                return;
            case 2:
                ((LanviTecAdVariant) target).onClick();
                return;
            case 3:
                SwitchCompat switchCompat = ((DrawerSwitchItem) target).toggle;
                // Flips the switch: a checked switch becomes unchecked and an unchecked one
                // becomes checked.
                if (switchCompat.isChecked()) {
                    z = false;
                }
                switchCompat.setChecked(z);
                return;
            case 4:
                // The remove-ads button around a native ad (RemoveAdsViewWrapper, not built):
                // opens the upgrade screen; the context must be an activity.
                AnalyticsEventLogger.logEvent(new AnalyticsEvent("NativeAdsRemoveAdClick"));
                ServiceLocator.getInstance().adsNavigator.navigateTo((Activity) target, "nativeAds");
                return;
            case 5:
                ads_mobile_sdk.xf2 closeAction = (ads_mobile_sdk.xf2) target;
                int i2 = ads_mobile_sdk.dg2.l;
                closeAction.invoke();
                return;
            case 6:
                ads_mobile_sdk.et0 closeTarget = (ads_mobile_sdk.et0) target;
                KMutableProperty1[] properties = ads_mobile_sdk.et0.D;
                closeTarget.a(ads_mobile_sdk.pu.CLOSE_BUTTON);
                return;
            case 7:
                ((ads_mobile_sdk.z03) target).g.set(true);
                return;
            // Reached for every code outside 0 to 7, including negative values.
            default:
                ((ads_mobile_sdk.rr1) target).a(true);
                return;
        }
    }
}
