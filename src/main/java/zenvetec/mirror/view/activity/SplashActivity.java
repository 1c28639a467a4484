package zenvetec.mirror.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.zenrolio.flashlight.R;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.Unit;

import base.BaseActivity;

import settings.AppPreferences;

import java.util.Objects;

import core.AppEnvironment;

import core.Preferences;

import navigation.ActivityLauncher;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import splash.ConfigFailure;
import splash.ConfigSuccess;
import splash.OpenMainRunnable;

import config.ConfigFetcher;
import config.RemoteConfig;

import defaults.ConfigDefaults;

import fetch.ConfigFetchTask;

import migration.UxMigration;
import migration.UxVersion;

public final class SplashActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public boolean migrationStarted;
    public final long delayMillis = 4000;
    /**
     * Lazy, so the launch counter is read only once per activity instance.
     */
    public final Lazy isFirstLaunch = LazyKt.lazy(FirstLaunchCheck.INSTANCE);
    public final Preferences preferences = AppPreferences.INSTANCE;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Objects.requireNonNull(AppEnvironment.INSTANCE);
        AppEnvironment.Settings settings = AppEnvironment.INSTANCE;
        // A first launch shows the splash and fetches remote config. Later launches go straight to
        // the main screen, running the UX migration at most once.
        if ((Boolean) this.isFirstLaunch.getValue()) {
            final RemoteConfig.Mode mode = RemoteConfig.Mode.PHOTO_GALLERY;
            final class SetContentView extends Lambda implements Function0 {
                public SetContentView() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    SplashActivity.this.setContentView(R.layout.activity_splash);
                    // Marks migration as not needed, so later launches skip the migration branch.
                    SplashActivity.this.preferences.store.putBoolean("MIGRATION_TO_CURRENT_NEEDED", false);
                    return Unit.INSTANCE;
                }
            }
            final SetContentView setupContent = new SetContentView();
            final Handler handler = new Handler();
            final RemoteConfig remoteConfig = RemoteConfig.INSTANCE;
            ConfigSuccess configSuccess = new ConfigSuccess(handler, this, mode);
            ConfigFailure configFailure = new ConfigFailure(handler, this);
            Objects.requireNonNull(remoteConfig);
            ConfigDefaults configDefaults = new ConfigDefaults(R.xml.remote_config_defaults);
            final ConfigFetcher configFetcher = new ConfigFetcher(mode, configSuccess, configFailure);
            // On the main thread the defaults are loaded in a background task
            if (Looper.getMainLooper().equals(Looper.myLooper())) {
                new ConfigFetchTask(configDefaults, new Handler(), configFetcher).execute(new Void[0]);
            } else {
                // Off the main thread, the defaults load synchronously on the calling thread.
                configDefaults.load(configFetcher);
            }
            setupContent.invoke();
            // This runs after delayMillis whether or not either config callback has fired.
            handler.postDelayed(new OpenMainRunnable(this), this.delayMillis);
        } else if (this.preferences.store.getBoolean("MIGRATION_TO_CURRENT_NEEDED", true)) {
            UxMigration uxMigration = UxMigration.INSTANCE;
            UxMigration.migrate(UxVersion.CURRENT_UX);
            // The flag is cleared only after migrate returns, so a migration that throws is
            // retried on the next launch.
            this.preferences.store.putBoolean("MIGRATION_TO_CURRENT_NEEDED", false);
            openMainActivity();
        } else {
            openMainActivity();
        }
    }

    public final void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(268468224);
        ActivityLauncher.launch(this, intent);
    }
}
