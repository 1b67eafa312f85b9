/*
 * Shows the splash layout, then after a two-second delay on the main thread opens MainActivity and
 * finishes itself, so Back does not return to the splash.
 */
package com.quatevel.charger

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity

class SplashActivity : AppCompatActivity() {
    private val splashTimeOut: Long = 2000 // 2 seconds
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        handler.postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }, splashTimeOut)
    }

    override fun onDestroy() {
        // Drops the pending launch, so a splash closed early does not start MainActivity
        // afterwards.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
