package listeners;

import androidx.viewpager2.widget.ViewPager2;

import zenvetec.mirror.view.onboarding.OnboardingSettingsActivity;

/**
 * Keeps the onboarding screen's current page in step with its pager.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final OnboardingSettingsActivity activity;

    public PageChangeCallback(OnboardingSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.currentPage = position;
    }
}
