package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolio.flashlight.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zenvetec.mirror.MainLoop;
import zenvetec.mirror.view.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenAdsTest {
    @Before
    public void setUp() {
        MainLoop.release();
    }

    private static void dump(View v, String indent) {
        System.out.println(indent + v.getClass().getName() + " vis=" + v.getVisibility() + " id=" + v.getId() + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }

    @Test
    public void explore() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("initialized=" + AdSdkRegistry.initialized);
        dump(main.findViewById(R.id.ads_container), "");
        for (int i = 0; i < 50; i++) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); }
        System.out.println("after wait; manager=" + InterstitialAdsManager.instance + " empty=" + (InterstitialAdsManager.instance == InterstitialAdsManager.EMPTY));
        dump(main.findViewById(R.id.ads_container), "");
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("finishing=" + main.isFinishing());
    }
}
