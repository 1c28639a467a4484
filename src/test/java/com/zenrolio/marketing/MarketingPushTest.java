/*
 * Follows the promotion push from its arrival at the messaging service to the link the launcher
 * opens. push() starts the service with the extras a push carries, queued() reads the WorkManager
 * requests made for NotificationWorker, and await() waits for one to finish once the test driver
 * has met its constraints. runWorker() runs the worker directly with given input, skipping queue
 * and constraints. Posted notifications are read back from the shadowed NotificationManager. The
 * last test starts the launcher as the notification's intent would, after creating the content
 * providers Android creates before the first activity.
 */
package com.zenrolio.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import androidx.startup.InitializationProvider;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.zenrolio.flashlight.R;
import com.zenrolio.marketing.provider.NotificationPromotionInitProvider;
import com.zenrolio.marketing.service.NotificationPromotionService;
import com.zenrolio.marketing.service.worker.NotificationWorker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import zenvetec.mirror.MainLoop;
import zenvetec.mirror.view.activity.MainActivity;

/**
 * The marketing push as the messaging SDK hands it over: the service queues NotificationWorker
 * until the network is there, the work posts the "marketing" notification that opens the
 * launcher, and the launcher started with its extras opens the link.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketingPushTest {
    private static final String LINK = "https://example.com/offer";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MainLoop.release();
        // Gives each test a WorkManager over a fresh test database; tearDown closes that database
        // so the next test starts empty.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
    }

    @After
    public void tearDown() {
        WorkManagerTestInitHelper.closeWorkDatabase();
    }

    /** A push as the messaging SDK delivers it: the service started with its extras. */
    private void push(String type, String clickLink, String title) {
        // Each null argument leaves its extra out; a title also adds the fixed body, so a push
        // without a title carries no notification texts at all.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setClass(app, NotificationPromotionService.class);
        if (type != null) {
            intent.putExtra("type", type);
        }
        if (clickLink != null) {
            intent.putExtra("click_link", clickLink);
        }
        if (title != null) {
            intent.putExtra("notification.title", title).putExtra("notification.body", "Half price today");
        }
        // create() followed by startCommand with flags 0 and start id 1 is the path a started
        // service takes.
        Robolectric.buildService(NotificationPromotionService.class, intent).create().startCommand(0, 1);
    }

    private List<WorkInfo> queued() throws Exception {
        // WorkManager tags each request with its worker's class name, so this lists every
        // NotificationWorker request whatever its state; get() blocks until the query returns.
        return WorkManager.getInstance(app).getWorkInfosByTag(NotificationWorker.class.getName()).get();
    }

    private WorkInfo await(WorkInfo work) throws Exception {
        // Allows up to 10 s of real time (10_000_000_000 ns).
        long deadline = System.nanoTime() + 10_000_000_000L;
        WorkInfo info = WorkManager.getInstance(app).getWorkInfoById(work.getId()).get();
        while (!info.getState().isFinished() && System.nanoTime() < deadline) {
            // Each round advances the main looper 50 ms for posted callbacks and sleeps 20 ms so
            // WorkManager's background threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            info = WorkManager.getInstance(app).getWorkInfoById(work.getId()).get();
        }
        // Returns the last state seen even if the deadline passed, so the caller's state assertion
        // reports the timeout.
        return info;
    }

    private List<Notification> notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private ListenableWorker.Result runWorker(Data input) throws Exception {
        // startWork().get() blocks until the worker's future completes and returns its result.
        return TestListenableWorkerBuilder.from(app, NotificationWorker.class).setInputData(input).build().startWork().get();
    }

    @Test
    public void openLinkPushQueuesTheNotificationWork() throws Exception {
        push("open_link", LINK, "Sale");

        List<WorkInfo> queued = queued();
        assertEquals(1, queued.size());
        assertEquals(WorkInfo.State.ENQUEUED, queued.get(0).getState());
        // The work waits in ENQUEUED because it needs a connected network and the test driver has
        // not marked that constraint met.
        assertEquals(NetworkType.CONNECTED, queued.get(0).getConstraints().getRequiredNetworkType());
        // Nothing is shown before the network is there.
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void pushesWithoutAQueuedTypeOrNotificationQueueNothing() throws Exception {
        // open_link with a link but no title, open_screen and survey with a title, and a title
        // with no type all queue nothing; only default with a title queues one request.
        push("open_link", LINK, null);
        push("open_screen", null, "Sale");
        push("survey", null, "Sale");
        push(null, null, "Sale");
        assertTrue(queued().isEmpty());

        push("default", null, "Sale");
        assertEquals(1, queued().size());
    }

    @Test
    public void workPostsTheNotificationThatOpensTheLauncherWithTheLink() throws Exception {
        push("open_link", LINK, "Sale");
        WorkInfo work = queued().get(0);

        // Marks the network constraint met, which lets WorkManager start the worker.
        WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(work.getId());

        assertEquals(WorkInfo.State.SUCCEEDED, await(work).getState());
        Notification notification = notifications().get(0);
        assertEquals("marketing", notification.getChannelId());
        // The marketing channel exists after the worker has posted on it.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("marketing"));
        assertEquals("Sale", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Half price today", notification.extras.getString(Notification.EXTRA_TEXT));
        // The manifest's default notification icon.
        assertEquals(R.drawable.ic_notification, notification.getSmallIcon().getResId());
        // The content intent is the launcher intent carrying the push's type and link as extras.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("open_link", opens.getStringExtra("type"));
        assertEquals(LINK, opens.getStringExtra("click_link"));
    }

    @Test
    public void workNeedsItsTextsAndAnOpenLinkItsLink() throws Exception {
        Data openLink = new Data.Builder().putString("type", "open_link").putString("title", "Sale").putString("body", "Half price today").build();
        // An open_link input without click_link fails, and a default input without a title fails;
        // neither posts a notification.
        assertEquals(ListenableWorker.Result.failure(), runWorker(openLink));
        Data noTitle = new Data.Builder().putString("type", "default").putString("body", "Half price today").build();
        assertEquals(ListenableWorker.Result.failure(), runWorker(noTitle));
        assertTrue(notifications().isEmpty());

        // Any other type opens the launcher without a link.
        Data other = new Data.Builder().putString("type", "default").putString("title", "News").putString("body", "Version 2").build();
        // A default input with both texts succeeds and its notification opens the launcher with no
        // link extra.
        assertEquals(ListenableWorker.Result.success(), runWorker(other));
        Intent opens = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertNull(opens.getStringExtra("click_link"));
    }

    @Test
    public void aLinkNotificationThatReplacesAnotherOpensItsOwnLink() throws Exception {
        // The same builder is reused; the second putString overwrites click_link, so the two runs
        // differ only in their link.
        Data.Builder openLink = new Data.Builder().putString("type", "open_link").putString("title", "Sale").putString("body", "Half price today");
        assertEquals(ListenableWorker.Result.success(), runWorker(openLink.putString("click_link", LINK).build()));
        assertEquals(ListenableWorker.Result.success(), runWorker(openLink.putString("click_link", LINK + "/new").build()));
        // The notification listed first carries the second run's link, not the first.
        Intent opens = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        assertEquals(LINK + "/new", opens.getStringExtra("click_link"));
    }

    @Test
    public void launcherStartedFromTheNotificationOpensTheLink() {
        // Android creates the manifest's providers before the first activity.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zenrolio.flashlight.androidx-startup");
        // As Android does for the app's own providers, attached to the Application itself.
        new NotificationPromotionInitProvider().attachInfo(app, app.getPackageManager()
                .resolveContentProvider("com.zenrolio.flashlight.notificationpromotioninitprovider", 0));
        // Adds the same extras and CLEAR_TOP flag the notification's launcher intent brings.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("type", "open_link").putExtra("click_link", LINK);

        // setup() runs the launcher's lifecycle to resume, during which it reads the extras and
        // starts the link.
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class, launch).setup();

        Intent opened = shadowOf(app).getNextStartedActivity();
        // The started intent is a view of the link, carried as its data.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(LINK, opened.getDataString());
        // A recreated launcher (same intent, saved state) does not open it again.
        launcher.recreate();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
