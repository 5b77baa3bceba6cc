/*
 * Waits SPLASH_DELAY_MS on the main looper, then starts MainActivity and finishes, so Back does
 * not return to the splash screen.
 */
package com.prirera.app.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.prirera.app.MainActivity
import com.prirera.app.databinding.ActivitySplashBinding

/**
 * The launcher: shows the splash screen for a moment, then starts MainActivity and finishes.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySplashBinding.inflate(layoutInflater).root)
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }, SPLASH_DELAY_MS)
    }

    companion object {
        /**
         * The delay in milliseconds before MainActivity starts.
         */
        const val SPLASH_DELAY_MS = 1500L
    }
}
