package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zenrolio.foundation.android.userinteraction.drawer.LanviTecDrawerPlusAppListView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Logs each featured app of the drawer when it comes into sight: once, until it has been out of
 * sight again (scrolled away, or the drawer closed).
 */
public final class AppScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final LanviTecDrawerPlusAppListView listView;
    public final List<ToolType> apps;
    public final Set<ToolType> visibleItems = new HashSet<>();

    public AppScrollListener(LanviTecDrawerPlusAppListView listView, List<ToolType> apps) {
        this.listView = listView;
        this.apps = apps;
    }

    @Override
    public final void onScrollChanged() {
        update();
    }

    public final void update() {
        Rect rect = new Rect();
        for (int i = 0; i < apps.size(); i++) {
            // Child 0 is the swoosh, so app i is child i + 1.
            View item = listView.getChildAt(i + 1);
            ToolType tool = apps.get(i);
            if (item != null && item.isShown() && item.getGlobalVisibleRect(rect)) {
                if (visibleItems.add(tool)) {
                    AnalyticsEventLogger.logEvent(new AnalyticsEvent("LanviTecAppDisplay", new AnalyticsParam("app", tool.app.zenrolioApp.packageName)));
                }
            } else {
                visibleItems.remove(tool);
            }
        }
    }
}
