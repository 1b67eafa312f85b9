/*
 * Limits pull-to-refresh to gestures made with at least two fingers. The intercept hook sets a
 * per-gesture flag when a second pointer goes down and clears it on down, up or cancel; both
 * interception and touch handling defer to the base layout only while the flag is set.
 */
package com.quatevel.charger

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class TwoFingerSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {
    private var isTwoFingerGesture = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isTwoFingerGesture = false
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // pointerCount already includes the new pointer, so this becomes true when the
                // second finger lands.
                isTwoFingerGesture = ev.pointerCount >= 2
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isTwoFingerGesture && ev.pointerCount < 2) {
                    return false
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                isTwoFingerGesture = false
            }
        }

        // Calls the base first so it can track the gesture, but intercepts only when the flag is
        // set.
        return super.onInterceptTouchEvent(ev) && isTwoFingerGesture
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isTwoFingerGesture) {
            return false
        }
        return super.onTouchEvent(ev)
    }
}
