package app;

import com.zenrolio.flashlight.R;

import java.util.Arrays;
import java.util.List;

/**
 * The onboarding settings pages in the order they are shown; each entry is the page's layout.
 */
public final class PageLayouts {
    public static final List<Integer> layoutTypes = Arrays.asList(
            R.layout.page_vibration_sound,
            R.layout.page_optic_view,
            R.layout.page_quick_launch,
            R.layout.page_large_view);

    private PageLayouts() {
    }
}
