package zenvetec.mirror;

import androidx.core.view.GravityCompat;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.drawer.AlviTiaDrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import zenvetec.mirror.view.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class TmpMainScreenCheck {
    @Test
    public void start() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("STARTED " + a);
        AlviTiaDrawerLayout d = a.findViewById(R.id.drawer_layout);
        System.out.println("drawer children " + d.getChildCount() + " menu=" + (a.findViewById(R.id.sound_menu_item) != null));
        a.findViewById(R.id.hamburger_button).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        System.out.println("drawer open " + d.isDrawerOpen(GravityCompat.START) + " visible " + d.isDrawerVisible(GravityCompat.START));
        a.findViewById(R.id.hamburger_button).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        System.out.println("drawer open after 2nd " + d.isDrawerOpen(GravityCompat.START));
        System.out.println("tooltip " + a.getTooltipOpticView().getVisibility());
        a.findViewById(R.id.close_button).performClick();
        System.out.println("tooltip after close " + a.getTooltipOpticView().getVisibility());
        a.onBackPressed();
        System.out.println("finishing " + a.isFinishing());
    }
}
