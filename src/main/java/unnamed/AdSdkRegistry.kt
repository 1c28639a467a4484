package unnamed

import android.app.Activity
import android.util.Log
import java.util.LinkedList

/**
 * Queue of ad SDK initializations. BannerAdActivity.initializeAds hands the queued ones to
 * initializeSdks once, then ads are loaded.
 */
object AdSdkRegistry {
    @JvmField
    var initialized = false

    @JvmField
    var pendingInitializers: LinkedList<InitializationTask> = LinkedList()

    @JvmField
    val logger = Logger()

    /**
     * Packages of the ad SDKs in use; their activities are full-screen ads.
     */
    @JvmField
    val sdkPackages: MutableSet<String> = java.util.concurrent.CopyOnWriteArraySet()

    @JvmStatic
    fun registerSdks(vararg packages: String) {
        sdkPackages.addAll(packages)
    }

    /**
     * Queues an SDK initialization; buildLast puts it after the ones already queued, otherwise it
     * goes first.
     */
    @JvmStatic
    fun registerInitializer(buildLast: Boolean, task: InitializationTask) {
        synchronized(this) {
            if (buildLast) pendingInitializers.addLast(task) else pendingInitializers.addFirst(task)
        }
    }

    /**
     * Initializes each SDK in turn, each bounded by TimedInitializer's timeout, then posts the ad
     * load to the UI thread.
     */
    suspend fun initializeSdks(pending: List<InitializationTask>, activity: Activity, loadAction: Runnable) {
        for (task in pending) {
            TimedInitializer(1, task)()
        }
        activity.runOnUiThread(UiThreadCallback(loadAction, 0))
    }

    class Logger {
        fun warning(message: String) {
            Log.w("AdSdkRegistry", message)
        }

        fun error(message: String, throwable: Throwable) {
            Log.e("AdSdkRegistry", message, throwable)
        }
    }
}
