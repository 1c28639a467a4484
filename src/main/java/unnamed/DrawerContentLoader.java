package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.drawer.AlviTiaDrawerLayout;
import com.zenrolio.foundation.android.userinteraction.drawer.LanviTecDrawerPlusAppListView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * Fills the drawer's empty container with the menu (drawer_content) and the featured apps under
 * it, then tells the callback that the content is ready.
 */
public final class DrawerContentLoader implements Function0 {
    public final AlviTiaDrawerLayout drawerLayout;
    public final List<ToolType> tools;
    public final ViewGroup container;
    public final Function0 onReady;

    public DrawerContentLoader(AlviTiaDrawerLayout drawerLayout, List tools, ViewGroup container, Function0 onReady, Continuation continuation) {
        this.drawerLayout = drawerLayout;
        this.tools = tools;
        this.container = container;
        this.onReady = onReady;
    }

    @Override
    public final Object invoke() {
        LayoutInflater.from(container.getContext()).inflate(R.layout.drawer_content, container, true);
        LanviTecDrawerPlusAppListView featuredApps = container.findViewById(R.id.featured_apps);
        // The icons are the app's own drawables.
        featuredApps.populateApps(new ArrayList<>(tools), false);
        featuredApps.setAppClickListener(new AppClickListener((Activity) container.getContext()));
        onReady.invoke();
        return Unit.INSTANCE;
    }
}
