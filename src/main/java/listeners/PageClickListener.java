package listeners;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import zenvetec.mirror.view.onboarding.OnboardingSettingsActivity;

/**
 * The onboarding screen's buttons. 0: Skip ends the onboarding; 1: Next turns to the next page,
 * or ends the onboarding on the last one.
 */
public final class PageClickListener implements View.OnClickListener {
    public final OnboardingSettingsActivity activity;
    public final int kind;

    public PageClickListener(OnboardingSettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                break;
            default:
                ViewPager2 viewPager = (ViewPager2) activity.viewPager.getValue();
                int next = activity.currentPage + 1;
                if (next < viewPager.getAdapter().getItemCount()) {
                    viewPager.setCurrentItem(next);
                } else {
                    activity.finish();
                }
                break;
        }
    }
}
