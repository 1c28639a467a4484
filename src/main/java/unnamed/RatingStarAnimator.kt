/*
 * Runs one of two timed suspending steps for a rating screen, picked by a case number.
 */
package unnamed

import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class RatingStarAnimator(
    private val switchCase: Int,
    private val self: EmpowerRatingScreen?,
    private val it: Throwable?,
) {
    suspend fun animate(): Any? {
        when (switchCase) {
            0 -> {
                delay(300L)
                // Case 0 waits 300 ms and returns whether the non-null throwable has no cause.
                return (it!!.cause == null)
            }
            else -> {
                delay(600L)
                // The animation finishes before the extra 300 ms wait, and then each star view
                // fades to transparent over 300 ms.
                coroutineScope { StarAnimationSuspend(self!!)() }
                delay(300L)
                for (starView in self!!.o()) {
                    starView.b.animate().setDuration(300L).alpha(0f)
                }
                return Unit
            }
        }
    }

}
