/*
 * Runs the onboarding settings activity under Robolectric and checks that each pager page writes
 * its switches to the app component's settings and shared preferences. Pages are ViewPager2 items,
 * reached through the pager's inner RecyclerView, and their Lottie header animations load off the
 * main thread, so tests wait for all four headers before touching a page. One test walks Next
 * through pages 0 to 3 into the main screen, one recreates the activity to check that stored
 * values survive rebinding, and one checks that Skip opens the activity class given in the intent.
 */
package zenvetec.mirror.view.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import unnamed.AppComponent;
import zenvetec.mirror.MainLoop;
import zenvetec.mirror.MirrorBaseApplication;
import zenvetec.mirror.view.activity.MainActivity;

/**
 * The onboarding settings pages as an intent opens them: switch rows that store their setting,
 * Next through the pages, and the screen that opens when the onboarding ends.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingSettingsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before each test, ahead of building the activity.
        MainLoop.release();
    }

    /**
     * setup() runs create, start and resume; idling afterwards runs work the activity posted while
     * starting.
     */
    private OnboardingSettingsActivity start(Intent intent) {
        OnboardingSettingsActivity activity = Robolectric.buildActivity(OnboardingSettingsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The page at this position, as the pager shows it. */
    private View page(OnboardingSettingsActivity activity, int position) {
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        // ViewPager2 keeps its pages in a RecyclerView as its first child, so page views are
        // looked up by adapter position there; a null holder means that page is not bound.
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position);
        assertNotNull("page " + position + " is bound", holder);
        return holder.itemView;
    }

    /** Lottie reads the header animations on its own thread, then hands them to the main thread. */
    private void awaitHeaders(OnboardingSettingsActivity activity) {
        // One 10-second deadline covers all four pages together, not 10 seconds per page.
        long deadline = System.nanoTime() + 10_000_000_000L;
        // Pages 0 to 3 are the four pages Next walks through before the onboarding ends.
        for (int i = 0; i < 4; i++) {
            LottieAnimationView header = page(activity, i).findViewById(R.id.header_image_view);
            while (header.getComposition() == null && System.nanoTime() < deadline) {
                ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).poll(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull("header of page " + i, header.getComposition());
        }
    }

    @Test
    public void pagesStoreTheSettingsAndNextEndsOnTheMainScreen() {
        OnboardingSettingsActivity activity = start(new Intent(app, OnboardingSettingsActivity.class));
        // The settings the pages write to live on the application's component, read straight from
        // it here.
        AppComponent settings = MirrorBaseApplication.Companion.getComponent();
        awaitHeaders(activity);
        // The first page turns sound and vibration on.
        assertTrue(settings.isSoundOn());
        assertTrue(settings.isVibrationOn());
        // The shown flag is already stored once the activity has started, before any page is
        // touched.
        assertTrue(settings.preferences.getBoolean("ONBOARDING_SHOWN_KEY", false));

        View first = page(activity, 0);
        OnboardingItem sound = first.findViewById(R.id.sound_item);
        assertTrue(sound.isSwitchChecked());
        // Clicking the row's container flips the switch, stores the new value and, as the next
        // assertions show, clears the activated state of the note image.
        sound.findViewById(R.id.container).performClick();
        assertFalse(sound.isSwitchChecked());
        assertFalse(settings.isSoundOn());
        assertFalse(first.findViewById(R.id.note_image_view).isActivated());

        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        View next = activity.findViewById(R.id.next_text_view);
        next.performClick();
        assertEquals(1, pager.getCurrentItem());
        // The switch itself flips once and reports it: optic view off asks for no camera.
        assertTrue(settings.preferences.getBoolean("opticViewOn", false));
        page(activity, 1).findViewById(R.id.toggle).performClick();
        // Read with default true, so false here proves the toggle stored off rather than leaving
        // the key absent.
        assertFalse(settings.preferences.getBoolean("opticViewOn", true));
        assertTrue(settings.preferences.getBoolean("CAMERA_PERMISSION_ASKED", false));

        next.performClick();
        assertEquals(2, pager.getCurrentItem());
        // On page 2 the container click turns quick launch on.
        page(activity, 2).findViewById(R.id.container).performClick();
        assertTrue(settings.getQuickLaunchOn());
        next.performClick();
        assertEquals(3, pager.getCurrentItem());
        // Page 3 is the last page, and reaching it does not finish the activity.
        assertFalse(activity.isFinishing());

        // Next on the last page finishes the onboarding and starts the main screen.
        next.performClick();
        assertTrue(activity.isFinishing());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // Sound stays off from the earlier click, while vibration keeps the on value the first
        // page set.
        assertFalse(settings.isSoundOn());
        assertTrue(settings.isVibrationOn());
        assertFalse(settings.preferences.getBoolean("largeViewOn", false));
    }

    @Test
    public void switchesTurnedOffStayOffWhenThePagesAreBoundAgain() {
        ActivityController<OnboardingSettingsActivity> controller = Robolectric.buildActivity(OnboardingSettingsActivity.class, new Intent(app, OnboardingSettingsActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        awaitHeaders(controller.get());
        // Sound, vibration and optic view are all switched off before recreating.
        page(controller.get(), 0).findViewById(R.id.sound_item).findViewById(R.id.container).performClick();
        page(controller.get(), 0).findViewById(R.id.vibration_item).findViewById(R.id.container).performClick();
        page(controller.get(), 1).findViewById(R.id.toggle).performClick();

        // recreate() destroys and rebuilds the activity, so every page is bound again from
        // scratch.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        awaitHeaders(controller.get());
        AppComponent settings = MirrorBaseApplication.Companion.getComponent();
        assertFalse(settings.isSoundOn());
        assertFalse(settings.isVibrationOn());
        assertFalse(settings.preferences.getBoolean("opticViewOn", true));
        // The rebound sound switch shows the stored off value rather than a default.
        assertFalse(((OnboardingItem) page(controller.get(), 0).findViewById(R.id.sound_item)).isSwitchChecked());
    }

    @Test
    public void skipOpensTheActivityTheIntentNames() {
        // The extra holds a Class object, naming the activity that Skip should open instead of the
        // main screen.
        Intent intent = new Intent(app, OnboardingSettingsActivity.class).putExtra("NEXT_ACTIVITY_KEY", FeedbackActivity.class);
        OnboardingSettingsActivity activity = start(intent);

        activity.findViewById(R.id.skip_text_view).performClick();

        // Skip finishes the onboarding at once, still marking it as shown.
        assertTrue(activity.isFinishing());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(MirrorBaseApplication.Companion.getComponent().preferences.getBoolean("ONBOARDING_SHOWN_KEY", false));
    }
}
