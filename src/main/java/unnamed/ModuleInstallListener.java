/*
 * Follows install updates for one feature module and drives its installer. Each update naming the
 * installer's module is logged. Terminal states unregister this listener, clear the installer's
 * stateListener and set its installState. On success an analytics event is logged, onInstalled
 * runs and the next install starts. On failure or cancel the state is left PENDING and
 * onInstallFailed runs.
 */
package unnamed;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

public final class ModuleInstallListener implements SplitInstallStateUpdatedListener {

    public final FeatureModuleInstaller manager;

    public ModuleInstallListener(FeatureModuleInstaller manager) {
        this.manager = manager;
    }

    public final void a(Object o) {
        SplitInstallSessionState state = (SplitInstallSessionState) o;
        // Updates for other modules are dropped; a session state carries a list of module names,
        // and only membership of this installer's module counts.
        if (!state.moduleNames().contains(manager.moduleName))
            return;

        switch (state.status()) {
            // Any status without its own case is only logged, with its raw number.
            default: {
                FeatureModuleInstaller.log("Status changed to unknown (" + state.status() + ")");
                break;
            }
            // Status 5, logged as INSTALLED, is the only path that moves on to installNext.
            case 5: {
                AnalyticsEventLogger analyticsLogger = AnalyticsEventLogger.INSTANCE;

                analyticsLogger.log(new AnalyticsEvent("DFInstalled", null, 2, null));

                FeatureModuleInstaller.log("Status changed to (INSTALLED)!");

                manager.onInstalled();

                // The listener is unregistered and installState reset to IDLE before installNext
                // runs, so the next install starts from an idle installer with no listener
                // attached.
                manager.splitInstallManager.unregisterListener(this);
                manager.stateListener = null;
                manager.installState = InstallState.IDLE;

                manager.installNext();
                break;
            }
            case 4: {
                FeatureModuleInstaller.log("Status changed to (INSTALLING)");
                break;
            }
            case 6: {
                // The failure event carries the error code as its status parameter.
                AnalyticsEvent event =
                        new AnalyticsEvent(
                                "DFFailedToInstall",
                                new AnalyticsParam[]{
                                        new AnalyticsParam("status", state.errorCode(), null)});
                AnalyticsEventLogger.INSTANCE.log(event);

                FeatureModuleInstaller.log("Status changed to (FAILED), error code: " + state.errorCode());

                manager.splitInstallManager.unregisterListener(this);
                manager.stateListener = null;
                // Failure sets PENDING rather than IDLE before onInstallFailed runs; status 7
                // follows the same steps.
                manager.installState = InstallState.PENDING;

                manager.onInstallFailed();
                break;
            }
            case 2: {
                int progress;
                // Progress is a truncated whole percent: 512 of 2048 bytes gives 51200 / 2048 =
                // 25. A zero or negative total reports 0 instead of dividing by it.
                if (state.totalBytesToDownload() > 0) {
                    progress = (int) (state.bytesDownloaded() * 100 / state.totalBytesToDownload());
                } else {
                    progress = 0;
                }
                FeatureModuleInstaller.log("Downloading module " + progress + "% (" + state.bytesDownloaded() + " / " + state.totalBytesToDownload() + " bytes");
                break;
            }
            case 3: {
                FeatureModuleInstaller.log("Status changed to (DOWNLOADED)");
                break;
            }
            case 9: {
                FeatureModuleInstaller.log("Status changed to (CANCELING)");
                break;
            }
            case 7: {
                FeatureModuleInstaller.log("Status changed to (CANCELED)");

                manager.splitInstallManager.unregisterListener(this);
                manager.stateListener = null;
                manager.installState = InstallState.PENDING;

                manager.onInstallFailed();
                break;
            }
            case 1: {
                FeatureModuleInstaller.log("Status changed to (PENDING)");
                break;
            }
            case 8: {
                FeatureModuleInstaller.log("Status changed to (REQUIRES_USER_CONFIRMATION)");
                break;
            }
        }
    }
}
