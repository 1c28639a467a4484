/*
 * An image view that counts quick taps, where a tap is a press released within the touch slop of
 * where it went down. When BannerSettings reports enabled, three or more taps post a toast.
 * Otherwise five or more taps open a text input dialog. After each counted tap a
 * TapCountResetRunnable is posted 500 ms later, and any new ACTION_DOWN removes pending callbacks
 * from the handler, so that runnable only runs if no further press starts within that window.
 */
package com.zenrolio.foundation.android.userinteraction.drawer.component

import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import com.zenrolio.foundation.android.BaseApplication
import com.zenrolio.foundation.android.userinteraction.R
import dialog.CancelClickListener
import dialog.TapCountResetRunnable
import dialog.ToastRunnable
import events.BannerSettings
import input.TextInputConfirmListener
import kotlin.math.pow
import kotlin.math.sqrt

class DrawerHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Only callbacks posted through this handler are cleared by removeCallbacksAndMessages(null)
     * on ACTION_DOWN.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    var tapCount: Int = 0
    /**
     * Density-scaled pixel distance; a release at or beyond it counts as a drag, not a tap.
     */
    val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    var touchDownPoint: PointF = PointF(0f, 0f)

    // Quick taps are counted; after enough of them a text input dialog is shown
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Matches on action rather than actionMasked, so multi-touch pointer events fall through
        // to the default dispatch.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownPoint = PointF(event.x, event.y)
                // Cancelling the pending reset lets a rapid run of taps keep adding to tapCount.
                handler.removeCallbacksAndMessages(null)
            }

            MotionEvent.ACTION_UP -> {
                val point = touchDownPoint
                // Example: down at (10, 10), up at (13, 14) gives distance 5, which counts as a
                // tap when touchSlop is 8.
                val distance = distance(
                    point.x,
                    point.y,
                    event.x,
                    event.y
                )
                // A drag neither increments the count nor posts a reset.
                if (distance >= touchSlop) {
                    return@dispatchTouchEvent super.dispatchTouchEvent(event)
                }

                tapCount++

                handler.postDelayed(TapCountResetRunnable(this), 500)

                // Once the count reaches 3, each further tap before a reset posts another toast.
                if (BannerSettings.isEnabled() && tapCount >= 3) {
                    Handler(Looper.getMainLooper()).post(
                        ToastRunnable(
                            BaseApplication.current(),
                            "No need, menu is already enabled",
                            Toast.LENGTH_SHORT
                        )
                    )
                } else if (tapCount >= 5 && !BannerSettings.isEnabled()) {
                    // Every tap from the fifth on opens another dialog until the count is reset.
                    val layout =
                        LayoutInflater.from(context).inflate(R.layout.text_input_dialog, null, false) as ViewGroup

                    context.run {
                        AlertDialog.Builder(this)
                            .setTitle("Input text")
                            .setView(layout)
                            .setPositiveButton(
                                android.R.string.ok,
                                TextInputConfirmListener(layout, 3)
                            )
                            .setNegativeButton(android.R.string.cancel, CancelClickListener())
                            .show()
                    }
                }
            }
        }

        return super.dispatchTouchEvent(event)
    }

    private fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        return sqrt((x2 - x1).toDouble().pow(2.0).toFloat() + (y2 - y1).toDouble().pow(2.0).toFloat())
    }

    /**
     * Consuming every event, ACTION_DOWN included, keeps the rest of the gesture, including
     * ACTION_UP, coming to this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    companion object {

        const val DEFAULT_STATE = 0
    }
}
