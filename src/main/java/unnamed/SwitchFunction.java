/*
 * One Function1 type whose behaviour is picked by variant. The behaviours are: storing the current
 * network speed, extracting a dispatcher from a coroutine context element, setting a debug flag
 * when a code matches, toggling debug item visibility, returning fixed preference keys, formatting
 * remote-config pairs, null-checking a lifecycle owner and testing for null.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import zenvetec.mirror.utils.BatteryLevelService;

/**
 * Function whose action depends on variant. Cases that do not return early return Unit.
 */
public final class SwitchFunction implements Function1 {
    public final int variant;

    /**
     * The argument is ignored; this constructor always builds variant 0.
     */
    public SwitchFunction(NetworkSpeedState networkSpeedState) {
        this.variant = 0;
    }

    public SwitchFunction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        switch (this.variant) {
            case 0:
                int intValue = (Integer) obj;
                int i = BatteryLevelService.defaultFlags;
                // Unboxing means a null argument throws. The value is written to a static field,
                // so it is shared process-wide.
                NetworkSpeedState.currentSpeed = intValue;
                break;
            case 1:
                CoroutineContext.Element it = (CoroutineContext.Element) obj;
                // Returns the element as a CoroutineDispatcher when it is one, otherwise null.
                return it instanceof CoroutineDispatcher ? (CoroutineDispatcher) it : null;
            case 2:
                String key = (String) obj;
                key.getClass();
                FeatureFlags2 featureFlags2 = FeatureFlags2.instance;
                featureFlags2.getClass();
                byte[] expected = FeatureFlags2.expectedCode;
                // The flag is set only when every input byte, masked, matches the expected code.
                if (key.length() == expected.length) {
                    int length = expected.length;
                    for (int i2 = 0; i2 < length; i2++) {
                        if ((byte) (((byte) key.charAt(i2)) ^ FeatureFlags2.codeMask[i2]) != expected[i2]) {
                            return Unit.INSTANCE;
                        }
                    }
                    FeatureFlags2.debugMenuFlag.setValue(featureFlags2, FeatureFlags2.properties[1], Boolean.TRUE);
                    break;
                }
                break;
            case 3:
                boolean visible = (Boolean) obj;
                ArrayList arrayList = FeatureFlags2.debugItems;
                int size = arrayList.size();
                int index = 0;
                while (index < size) {
                    Object holder = arrayList.get(index);
                    index++;
                    // Each stored item is cast to View, so every entry in debugItems must be one.
                    View view = ((DebugItemHolder) holder).item;
                    // Hidden items are GONE, so they take no layout space.
                    view.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
                break;
            case 4:
                CoroutineContext.Element it3 = (CoroutineContext.Element) obj;
                return it3 instanceof ExecutorCoroutineDispatcher ? (ExecutorCoroutineDispatcher) it3 : null;
            case 5:
                PropertyInfo it4 = (PropertyInfo) obj;
                PropertyInfo[] issueProperties = IssuePrefs.properties;
                it4.getClass();
                // The property is only null-checked; the same key comes back for any property.
                return "wasIssueSelected";
            case 6:
                Pair it5 = (Pair) obj;
                it5.getClass();
                // Example: a pair of "mode" and a value whose string is "on" yields "mode=on".
                return (String) it5.getFirst() + "=" + ((FirebaseRemoteConfigValue) it5.getSecond()).asString();
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                ((LifecycleOwner) obj).getClass();
                break;
            case 13:
                if (obj != null) {
                    z = true;
                } else {
                    z = false;
                }
                // Yields true for null and false for any other argument.
                return Boolean.valueOf(z ^ true);
            default:
                // Any variant above 13 lands here and returns this fixed key after the null check.
                PropertyInfo it6 = (PropertyInfo) obj;
                PropertyInfo[] premiumProperties = PremiumStatusHolder.properties;
                it6.getClass();
                return "was_sub_canceled";
        }
        return Unit.INSTANCE;
    }
}
