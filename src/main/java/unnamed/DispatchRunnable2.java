/*
 * Runnable whose kind picks one of three actions over six untyped slots. Kinds 0 and 1 gather view
 * or click signals from every collector in signalSource.g into a map and hand the merged map to
 * signalSource.a. They then tag the map with the caller's context, view, activity and bounds. Any
 * other kind passes all six slots to MapEntryHandler.handle.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class DispatchRunnable2 implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object label;
    public final /* synthetic */ Object activity;
    public final /* synthetic */ Object view;
    public final /* synthetic */ Object context;
    public final /* synthetic */ Object params;
    public final /* synthetic */ Object owner;

    /**
     * The slots are stored as given and cast only in run, so a slot of the wrong type for the kind
     * fails there with ClassCastException.
     */
    public /* synthetic */ DispatchRunnable2(Object owner, Object params, Object context, Object view, Object activity, Object label, int i) {
        this.kind = i;
        this.owner = owner;
        this.params = params;
        this.context = context;
        this.view = view;
        this.activity = activity;
        this.label = label;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object label = this.label;
        Object activity = this.activity;
        Object view = this.view;
        Object context = this.context;
        Object params = this.params;
        Object owner = this.owner;
        switch (this.kind) {
            case 0: {
                ads_mobile_sdk.a63 signalSource = (ads_mobile_sdk.a63) owner;
                HashMap signals = (HashMap) params;
                Context ctx = (Context) context;
                View targetView = (View) view;
                Activity act = (Activity) activity;
                String bounds = (String) label;
                ads_mobile_sdk.ub3 collectors = signalSource.g;
                // Collectors write into a fresh map, which is then merged into signals, so a key
                // from a collector replaces the caller's value under that key.
                HashMap collected = new HashMap<>();
                for (SignalCollector collector : (Set<SignalCollector>) collectors.a) {
                    collector.collectViewSignals(collected, ctx, targetView);
                }
                signals.putAll(collected);
                // The map reaches signalSource.a before the entries below are added. Those entries
                // then overwrite any collected value under the same key.
                signalSource.a(signals);
                // "f" is set to "v" here and to "c" in the click branch; that is the only
                // difference in the keys the two kinds write.
                signals.put("f", "v");
                signals.put("ctx", ctx);
                signals.put("view", targetView);
                signals.put("act", act);
                signals.put("bds", bounds);
                return;
            }
            case 1: {
                ads_mobile_sdk.a63 signalSource = (ads_mobile_sdk.a63) owner;
                HashMap signals = (HashMap) params;
                Context ctx = (Context) context;
                View targetView = (View) view;
                Activity act = (Activity) activity;
                String bounds = (String) label;
                ads_mobile_sdk.ub3 collectors = signalSource.g;
                HashMap collected = new HashMap<>();
                for (SignalCollector collector : (Set<SignalCollector>) collectors.a) {
                    // Click collectors get only the map, not the context or view that the view
                    // branch passes.
                    collector.collectClickSignals(collected);
                }
                signals.putAll(collected);
                signalSource.a(signals);
                signals.put("f", "c");
                signals.put("ctx", ctx);
                signals.put("view", targetView);
                signals.put("act", act);
                signals.put("bds", bounds);
                return;
            }
            default:
                ((MapEntryHandler) owner).handle((EntryOwner) params, (EntryOwner) context, (EntryState) view, (EntryState) activity, (Map.Entry) label);
                return;
        }
    }
}
