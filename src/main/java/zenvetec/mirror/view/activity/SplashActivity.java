/*
 * Routes app start. In the first session it shows the splash layout, seeds and schedules Remote
 * Config, then opens the main screen after a fixed delay. In later sessions it runs a one-time UX
 * migration if a stored flag asks for it, then opens the main screen at once. The
 * MIGRATION_TO_CURRENT_NEEDED flag links the two paths: the first session clears it, so later
 * sessions skip the migration.
 */
package zenvetec.mirror.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenrolio.flashlight.R;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.Unit;

import unnamed.BaseActivity;

import unnamed.PreferencesHolder;

import java.util.Objects;

import unnamed.AppOpenLoadListenerImpl;

import unnamed.LocalStorage;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import splash.OpenMainRunnable;

import unnamed.RefreshScheduler;
import unnamed.RemoteConfigSettings;

import migration.UxMigration;
import migration.UxVersion;

public final class SplashActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public boolean migrationStarted;
    public final long delayMillis = 4000;
    /**
     * Computed on the first getValue and kept for the life of this activity instance.
     */
    public final Lazy isFirstLaunch = LazyKt.lazy(FirstLaunchCheck.INSTANCE);
    public final LocalStorage preferences = PreferencesHolder.prefs;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Objects.requireNonNull(AppOpenLoadListenerImpl.INSTANCE);
        AppOpenLoadListenerImpl settings = AppOpenLoadListenerImpl.INSTANCE;
        if ((Boolean) this.isFirstLaunch.getValue()) {
            final class SetContentView extends Lambda implements Function0 {
                public SetContentView() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    SplashActivity.this.setContentView(R.layout.activity_splash);
                    SplashActivity.this.preferences.putBoolean("MIGRATION_TO_CURRENT_NEEDED", false);
                    return Unit.INSTANCE;
                }
            }
            final SetContentView setupContent = new SetContentView();
            // A no-argument Handler binds to the calling thread's Looper, here the main thread, so
            // the delayed runnable runs on the UI thread.
            final Handler handler = new Handler();
            final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            Objects.requireNonNull(remoteConfig);
            // Reads hand back these defaults until a fetch brings values; the fetch runs on the
            // scheduler's own thread.
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            new RefreshScheduler(new RemoteConfigSettings()).scheduleTask();
            setupContent.invoke();
            // This runs after delayMillis whatever the fetch's outcome.
            handler.postDelayed(new OpenMainRunnable(this), this.delayMillis);
        } else if (this.preferences.getBoolean("MIGRATION_TO_CURRENT_NEEDED", true)) {
            UxMigration uxMigration = UxMigration.INSTANCE;
            UxMigration.migrate(UxVersion.CURRENT_UX);
            // The flag is cleared only after migrate returns; if migrate throws, it stays true and
            // the next launch tries again.
            this.preferences.putBoolean("MIGRATION_TO_CURRENT_NEEDED", false);
            openMainActivity();
        } else {
            openMainActivity();
        }
    }

    public final void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task removes this splash screen, so Back from the main screen does not
        // return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
