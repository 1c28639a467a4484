/*
 * Turns single taps on this focus view into focus requests at the tapped coordinates.
 */
package io.fotoapparat.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

public class GesturedFocusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FocusView(context, attrs, defStyleAttr), FocalPointSelector {

    private val gestureDetectorListener = object : GestureDetector.SimpleOnGestureListener() {

        // Claiming the down event keeps GestureDetector tracking the gesture, so it can later
        // report the tap.
        override fun onDown(motionEvent: MotionEvent?): Boolean {
            return true
        }

        override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
            focusToPoint(motionEvent.x, motionEvent.y)
            // Runs click listeners and accessibility click handling after focusing.
            performClick()
            return true
        }
    }

    private val tapDetector = GestureDetector(context, gestureDetectorListener)

    /**
     * Every touch goes to the detector, whose result tells the view whether the event was
     * consumed.
     */
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        return tapDetector.onTouchEvent(motionEvent)
    }
}
