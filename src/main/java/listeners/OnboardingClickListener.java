package listeners;

import android.view.View;

import zenvetec.mirror.view.onboarding.OnboardingItem;

/**
 * Clicks of an onboarding switch row. 0: the row flips its switch; 1: the switch, which flips
 * itself, reports its new state.
 */
public final class OnboardingClickListener implements View.OnClickListener {
    public final OnboardingItem item;
    public final int kind;

    public OnboardingClickListener(OnboardingItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                OnboardingItem.toggle(item);
                break;
            default:
                if (item.onItemClick != null) {
                    item.onItemClick.invoke(item.isSwitchChecked());
                }
                break;
        }
    }
}
