/*
 * Handles the rating choice on the screen. It writes 1 under the user-choice key, logs an
 * app_rated event and waits 200 ms. When an installed activity can handle the store intent, it
 * also logs a store time mark. It then posts a runnable one second later on the main looper,
 * tracks an analytics event with the rating, show count and previous rating, and launches the
 * store. In every case it then sends a rating result event, sets RESULT_OK (-1) and finishes the
 * screen.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Process
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RatingStoreLambda(
    val screen: EmpowerRatingScreen,
    val context: Context,
    val prevRating: Int,
    val count: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        screen.n().logger.writeInt(1, "RATING_USER_CHOICE")
        EventLogger.instance.logEvent("app_rated", "true")
        delay(200L)

        // A null result means no installed activity handles the intent. The store steps are then
        // skipped, but the result event and finish below still run.
        if (screen.l().storeIntent.resolveActivity(context.packageManager) != null) {
            screen.n().logger.logTime(System.currentTimeMillis(), "RATING_STORE_TIME_MARK")
            // Lazily create the shared watcher
            if (InteractiveUserLevelWatcher.instance == null) {
                val watcher = InteractiveUserLevelWatcher()
                Process.myUid()
                InteractiveUserLevelWatcher.instance = watcher
            }
            synchronized(InteractiveUserLevelWatcher.instance!!) {
            }
            val handler = Handler(screen.mainLooper)
            // This runs on the screen's main looper one second later, by which time the store
            // launch below has already been requested.
            handler.postDelayed(StoreOpenedRunnable(screen, count), 1000L)
            val logger = EventLogger.instance
            val rating = screen.l
            val iteration = screen.n().logger.readInt(0, "RATING_SHOW_COUNT").toString()
            logger.track(
                AnalyticsEvent(
                    "RatingEmpowerStoreOpen",
                    arrayOf(
                        EventParam("rating", rating, null),
                        EventParam("iteration", iteration, null),
                        EventParam("prev_rating", prevRating, null)
                    )
                )
            )
            val action = UserAction.GoToAppStore
            UserActionTracker.report()
            StoreLauncher.startStore(context, screen.l().storeIntent)
        }

        // This is reached whether or not the store was opened.
        EventChannel.instance.send(RatingResultEvent.instance)
        screen.setResult(-1)
        screen.finish()
    }
}
