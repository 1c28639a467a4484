package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * Runs when a switch of the debug menu changes; value is the new state.
 */
public interface SwitchAction {
    void onValueChanged(FragmentActivity activity, Object value);
}
