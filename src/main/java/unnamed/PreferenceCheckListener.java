/*
 * Passes a compound button's check changes on to a two-state preference. The preference's change
 * listener is asked first. If it approves, the preference takes the new state; if it rejects, the
 * button is flipped back. The type code decides which concrete preference class the stored
 * preference is cast to.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

public final class PreferenceCheckListener implements CompoundButton.OnCheckedChangeListener {

   public final TwoStatePreference preference;
   /**
    * Selects the cast: 0 means CheckBoxPreference, 1 means SwitchPreference, and any other value
    * means SwitchPreferenceCompat. A mismatch throws ClassCastException on the first change.
    */
   public final int type;

    public PreferenceCheckListener(TwoStatePreference preference,int type) {
        this.type = type;
        this.preference = preference;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (type) {
            case 0:
                CheckBoxPreference cb = (CheckBoxPreference) preference;
                // If callChangeListener(isChecked) returns false, the button is set back to its previous state so
                // it does not show the rejected value.
                if (!cb.callChangeListener(isChecked)) {
                    buttonView.setChecked(!isChecked);
                } else {
                    cb.setChecked(isChecked);
                }
                break;
            case 1:
                SwitchPreference sp = (SwitchPreference) preference;
                if (!sp.callChangeListener(isChecked)) {
                    // Same approve-or-revert step as case 0, for a SwitchPreference.
                    buttonView.setChecked(!isChecked);
                } else {
                    sp.setChecked(isChecked);
                }
                break;
            default:
                SwitchPreferenceCompat _cb = (SwitchPreferenceCompat) preference;
                if (!_cb.callChangeListener(isChecked)) {
                    buttonView.setChecked(!isChecked);
                } else {
                    _cb.setChecked(isChecked);
                }
                break;
        }
    }
}
