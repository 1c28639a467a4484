package lifecycle;

import android.app.Activity;
import android.os.Bundle;

import com.zenrolio.marketing.provider.NotificationPromotionInitProvider;

import unnamed.ActivityLifecycleAdapter;

/**
 * The activity callbacks that NotificationPromotionInitProvider registers (kind 1, the only one in
 * the tree): each activity, when first created, goes to the provider's handler of the promotion
 * notification's extras. A recreated activity (with saved state) was handled when first created.
 */
public final class PromotionActivityLifecycleCallbacks extends ActivityLifecycleAdapter {
    private final NotificationPromotionInitProvider provider;

    public PromotionActivityLifecycleCallbacks(NotificationPromotionInitProvider provider, int kind) {
        this.provider = provider;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            this.provider.promotionHandler.invoke(activity);
        }
    }
}
