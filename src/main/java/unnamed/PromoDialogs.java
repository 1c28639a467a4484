/*
 * Shows one of two promotional dialogs from an activity: a magnifier promo or a remove-ads promo.
 * Each method logs a show event, wraps the shared promo event stream in a promo-specific flow and
 * attaches a handler to it. It adds a completion step, launches the subscription in a scope
 * obtained from the activity and then starts the dialog built for that activity. The subscription
 * is launched before the dialog is started.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog;
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogConfig;

public abstract class PromoDialogs {
    public static void showMagnifierPromo(ComponentActivity activity) {
        ResultKt.logEvent("PromoMagnifierShow");
        EventFlow events = PromoEvents.events;
        MagnifierPromoFlow promoFlow = new MagnifierPromoFlow(events);
        // The last handler argument is 0 here and 1 in the remove-ads method, and it differs only
        // between the two promos.
        PromoEventHandler handler = new PromoEventHandler(activity, null, 0);
        OnEachFlow onEachFlow = new OnEachFlow(promoFlow, handler);
        FlowCompletion completion = new FlowCompletion(2, null, 1);
        // Collection runs in the scope obtained from the activity, so this call does not block on
        // the stream.
        ResultKt.launchIn(new CompletionFlow(onEachFlow, completion), ResultKt.lifecycleScope(activity));
        InteractionDialog.Launcher launcher = InteractionDialog.launcher;
        InteractionDialogConfig config = PromoDialogs2.createMagnifierPromoConfig(activity);
        InteractionDialog.Launcher.start(activity, config);
    }

    public static void showRemoveAdsPromo(ComponentActivity activity) {
        ResultKt.logEvent("PromoRemoveAdsShow");
        EventFlow events = PromoEvents.events;
        RemoveAdsPromoFlow promoFlow = new RemoveAdsPromoFlow(events);
        PromoEventHandler handler = new PromoEventHandler(activity, null, 1);
        OnEachFlow onEachFlow = new OnEachFlow(promoFlow, handler);
        // Same wiring as the magnifier promo. Only the event name, the flow wrapper, the handler
        // and completion arguments and the dialog config differ.
        FlowCompletion completion = new FlowCompletion(2, null, 2);
        ResultKt.launchIn(new CompletionFlow(onEachFlow, completion), ResultKt.lifecycleScope(activity));
        InteractionDialog.Launcher launcher = InteractionDialog.launcher;
        InteractionDialogConfig config = PromoDialogs2.createRemoveAdsPromoConfig(activity);
        InteractionDialog.Launcher.start(activity, config);
    }
}
