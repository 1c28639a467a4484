package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers that a subscription was cancelled (stored under the key SwitchFunction gives for it),
 * so the status reads CANCELED rather than FREE once nothing is owned any more.
 */
public final class PremiumStatusHolder {
    public static final PropertyInfo[] properties = {new PropertyInfo("subscriptionCancelled")};

    public final Flag delegate;

    public PremiumStatusHolder(Context context) {
        this.delegate = new Flag(context.getSharedPreferences("billing", Context.MODE_PRIVATE), new SwitchFunction(14));
    }

    public final boolean getSubscriptionCancelled() {
        return (Boolean) delegate.getValue(this, properties[0]);
    }

    public final void setSubscriptionCancelled(boolean value) {
        delegate.setValue(this, properties[0], value);
    }

    /**
     * A boolean preference whose key is computed from the property by keyFunction.
     */
    public static final class Flag {
        public final SharedPreferences preferences;
        public final SwitchFunction keyFunction;

        public Flag(SharedPreferences preferences, SwitchFunction keyFunction) {
            this.preferences = preferences;
            this.keyFunction = keyFunction;
        }

        public Object getValue(Object owner, PropertyInfo property) {
            return preferences.getBoolean((String) keyFunction.invoke(property), false);
        }

        public void setValue(Object owner, PropertyInfo property, boolean value) {
            preferences.edit().putBoolean((String) keyFunction.invoke(property), value).apply();
        }
    }
}
