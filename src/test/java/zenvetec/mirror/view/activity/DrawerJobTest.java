/*
 * Runs MainActivity under Robolectric and works its drawer. The sound and vibration switches must
 * write "soundOn" and "vibrationOn", come back checked after a restart, and make the light button
 * play a key-press sound and vibrate. The charge-meter row starts and stops BatteryLevelService
 * while storing "chargeRate", and the featured-apps list links to store pages. Feedback leads to a
 * rating screen that opens the app's own store page. The RecordingAudioManager shadow, installed
 * through @Config, replaces playSoundEffect in every test, and any switch reached by touch needs
 * layOut() first because touch points come from the measured size.
 */
package zenvetec.mirror.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.drawer.DrawerSwitchItem;
import com.zenrolio.foundation.android.userinteraction.drawer.LanviTecDrawerPlusAppListView;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConstants;
import unnamed.AppItemView;
import unnamed.ToolType;
import zenvetec.mirror.MainLoop;
import zenvetec.mirror.utils.BatteryLevelService;

/**
 * The main screen's drawer: its sound, vibration and charge meter switches, the featured apps of
 * the family under the menu, and feedback's way to the rating screen and the store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DrawerJobTest.RecordingAudioManager.class)
public class DrawerJobTest {
    /** The sound effects the app plays (Robolectric's audio manager keeps none). */
    @Implements(AudioManager.class)
    public static class RecordingAudioManager extends ShadowAudioManager {
        /**
         * Static because Robolectric, not the test, makes the shadow instance; setUp clears it so
         * each test sees only its own sounds.
         */
        static final List<Integer> played = new ArrayList<>();

        @Implementation
        protected void playSoundEffect(int effectType, float volume) {
            played.add(effectType);
        }
    }

    private Context app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MainLoop.release();
        RecordingAudioManager.played.clear();
        // The default preference file, where the drawer's switches keep their state.
        prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    private ActivityController<MainActivity> start() {
        // setup() takes the activity through create, start and resume; the idle then runs what
        // those steps posted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DrawerSwitchItem item(Activity activity, int id) {
        // The id must belong to a DrawerSwitchItem, or the generic findViewById result fails its
        // cast with a ClassCastException.
        return activity.findViewById(id);
    }

    /** A layout pass of the window, as a drawn frame has it. */
    private void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Exact 540 x 1080 specs give every view a real size; without them widths are zero and
        // tapSwitch would touch the corner at 0, 0.
        root.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 540, 1080);
    }

    /** A finger on the switch itself: down, then up. */
    private void tapSwitch(View view) {
        long now = SystemClock.uptimeMillis();
        // The view's centre, in its own coordinates, as dispatchTouchEvent on that view expects.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        idle();
        // The up event shares the down time and comes 50 ms later, making one short tap gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void soundAndVibrationAreSavedShownOnTheNextStartAndSoundTheLight() {
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        DrawerSwitchItem sound = item(activity, R.id.sound_menu_item);
        DrawerSwitchItem vibration = item(activity, R.id.vibration_menu_item);
        // With no "soundOn" stored, the switch starts unchecked.
        assertFalse(sound.getToggle().isChecked());

        // A tap on the sound row, and one on the vibration switch.
        sound.performClick();
        idle();
        // The row click needs no size, but the direct touch on the vibration switch does, so
        // layout comes in between.
        layOut(activity);
        tapSwitch(vibration.getToggle());
        assertTrue(sound.getToggle().isChecked());
        assertTrue(vibration.getToggle().isChecked());
        assertTrue(prefs.getBoolean("soundOn", false));
        assertTrue(prefs.getBoolean("vibrationOn", false));

        // A full teardown; the new activity then has only the preferences to go by.
        controller.pause().stop().destroy();
        idle();
        MainActivity restarted = start().get();
        assertTrue(item(restarted, R.id.sound_menu_item).getToggle().isChecked());
        assertTrue(item(restarted, R.id.vibration_menu_item).getToggle().isChecked());

        // The app's own sound plays where the system's touch sounds are off.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, 0);
        restarted.findViewById(R.id.nice_flashlight_button).performClick();
        idle();
        // Exactly one key-press effect, the one the light button played.
        assertEquals(List.of(AudioManager.FX_KEYPRESS_STANDARD), RecordingAudioManager.played);
        // The stored "vibrationOn" makes the same click vibrate.
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void chargeMeterStartsAndStopsTheBatteryService() {
        MainActivity activity = start().get();
        DrawerSwitchItem charger = item(activity, R.id.charger_menu_item);

        charger.performClick();
        idle();
        // The shadow application records the start intent without running the service.
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertNotNull(started);
        assertEquals(BatteryLevelService.class.getName(), started.getComponent().getClassName());
        assertTrue(prefs.getBoolean("chargeRate", false));
        // With the quick launch notification off, its row shows on with the charge meter.
        assertTrue(activity.getQuickLaunchMenuItem().getToggle().isChecked());

        // A second click reverses all three: the service is stopped, "chargeRate" is false and the
        // switch is unchecked.
        charger.performClick();
        idle();
        Intent stopped = shadowOf(activity.getApplication()).getNextStoppedService();
        assertEquals(BatteryLevelService.class.getName(), stopped.getComponent().getClassName());
        assertFalse(prefs.getBoolean("chargeRate", true));
        assertFalse(charger.getToggle().isChecked());
    }

    @Test
    public void drawerListsTheFeaturedAppsAndATapOpensTheStorePage() {
        MainActivity activity = start().get();
        LanviTecDrawerPlusAppListView list = activity.findViewById(R.id.featured_apps);
        List<ToolType> tools = AppConstants.featuredTools;
        // A non-empty list is what gives the count and the click below any meaning.
        assertFalse(tools.isEmpty());
        // The swoosh, then one item a featured app.
        assertEquals(tools.size() + 1, list.getChildCount());
        for (ToolType tool : tools) {
            // No featured app is this app itself.
            assertNotEquals(app.getPackageName(), tool.app.zenrolioApp.packageName);
        }
        // Index 1 skips the swoosh at index 0 and holds the first featured app.
        AppItemView first = (AppItemView) list.getChildAt(1);
        assertEquals(app.getString(tools.get(0).titleResId), first.titleView.getText().toString());

        first.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store's details link for that package, with more query parameters after the "&".
        assertTrue(store.getDataString().startsWith("market://details?id=" + tools.get(0).app.zenrolioApp.packageName + "&"));
        // The intent names the store app's package in an extra.
        assertEquals("com.android.vending", store.getStringExtra("store_package"));
    }

    @Test
    public void feedbackLoveOpensTheRatingScreenWhereFiveStarsOpenTheStore() {
        MainActivity main = start().get();
        main.findViewById(R.id.feedback_menu_item).performClick();
        Intent feedbackIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedbackIntent.getComponent().getClassName());

        // Built from the recorded intent, so it gets the extras the main screen set.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, feedbackIntent).setup().get();
        idle();
        // Laid out as a drawn frame would be, before its options are clicked.
        layOut(feedback);
        View love = findText(feedback.getWindow().getDecorView(), app.getString(R.string.redist_feedback_i_love_your_app));
        assertNotNull(love);
        love.performClick();
        // The love choice is submitted with the screen's button, which starts the rating screen.
        feedback.findViewById(R.id.button).performClick();
        idle();
        Intent ratingIntent = shadowOf(feedback).getNextStartedActivity();
        assertEquals(EmpowerRatingScreen.class.getName(), ratingIntent.getComponent().getClassName());

        // Opened from "I love your app", the screen has five stars chosen.
        EmpowerRatingScreen rating = Robolectric.buildActivity(EmpowerRatingScreen.class, ratingIntent).setup().get();
        idle();
        assertEquals(5, rating.getCurrentRating());
        // The message answers the love choice.
        assertEquals(app.getString(R.string.redist_feedback_we_love_you_too), ((TextView) rating.findViewById(R.id.message_text)).getText().toString());
        TextView button = rating.findViewById(R.id.button);
        // The button text is the rating string formatted with the store's name.
        assertEquals(app.getString(R.string.rating_rate_google_play, "Google Play"), button.getText().toString());

        button.performClick();
        idle();
        Intent store = shadowOf(rating).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // This time the details link is for this app's own package.
        assertTrue(store.getDataString().startsWith("market://details?id=" + app.getPackageName() + "&"));
    }

    private View findText(View view, String text) {
        // contentEquals compares the CharSequence contents, so spanned text still matches a plain
        // String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Searches depth first, children in index order, returning the first match, or null when
        // none matches.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
