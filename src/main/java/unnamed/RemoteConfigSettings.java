package unnamed;

/**
 * Settings of a remote config fetch scheduled by RefreshScheduler (timeout and results on the main
 * thread).
 */
public class RemoteConfigSettings extends ServiceConfig {
}
