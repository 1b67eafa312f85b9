/*
 * Robolectric tests check that the splash screen starts MainActivity and finishes after two
 * seconds of main-looper time. They also check that MainActivity's refresh layout refreshes only
 * on a two-finger drag, using synthesized touch events dispatched straight to it.
 */
package com.quatevel.charger

import android.os.Looper.getMainLooper
import android.view.MotionEvent.*
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.*
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun splashOpensMainAfterTwoSeconds() {
        // This splash is destroyed before its delay runs out, so the final null check shows it
        // starts nothing afterwards.
        buildActivity(SplashActivity::class.java).setup().destroy()
        val splash = setupActivity(SplashActivity::class.java)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun onlyTwoFingerPullRefreshes() {
        assertFalse(pull(1))
        assertTrue(pull(2))
    }

    private fun pull(fingers: Int): Boolean {
        val layout = setupActivity(MainActivity::class.java).findViewById<TwoFingerSwipeRefreshLayout>(R.id.refresh)!!
        // Builds an event with n pointers, ids 0 to n-1, all at height at.
        val send = { action: Int, at: Int, n: Int ->
            val coords = Array(n) { PointerCoords().apply { y = at.toFloat() } }
            layout.dispatchTouchEvent(obtain(0, 0, action, n, IntArray(n) { it }, coords, 0, 1f, 1f, 0, 0, 0, 0))
        }
        send(ACTION_DOWN, 10, 1)
        if (fingers == 2) send(ACTION_POINTER_2_DOWN, 10, 2)
        // Eight moves of 100 pixels drag the pointers from 10 to 810.
        for (step in 1..8) send(ACTION_MOVE, 10 + 100 * step, fingers)
        send(ACTION_UP, 810, 1)
        return layout.isRefreshing
    }
}
