/*
 * Robolectric tests the start-up path from the launch intent: the splash activity is set up, the
 * clock is moved forward, and the intent it starts is then used to build MainActivity. The tree of
 * visible views is walked for text, and the whole window is drawn into a bitmap. Native graphics
 * mode is what lets the draw call produce real pixels for the saved PNG.
 */
package com.prirera.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.prirera.app.ui.splash.SplashActivity
import com.prirera.app.ui.standard.StandardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start, as a user runs it: the launcher shows the splash, which hands over to MainActivity
 * on the standard calculator. Prints the texts on screen and saves target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartTest {

    @Test
    fun launcherReachesMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Moves the main looper 2 seconds ahead, so any delayed hand-off in the splash runs before
        // isFinishing is checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(splash.isFinishing)

        // Robolectric records the intent the splash started instead of opening it, and that intent
        // is then used to build MainActivity.
        val next = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is StandardFragment)

        val root = main.window.decorView
        val texts = mutableListOf<String>()
        // Stops at any view that is not VISIBLE, so text inside a hidden or gone parent is never
        // collected.
        fun collect(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(root)
        println("Main screen shows: " + texts.joinToString(" | "))
        // The visible texts must include the app name, both navigation labels, the initial display
        // "0" and the "=" key.
        assertTrue(texts.containsAll(listOf("PrireRa", "Standard", "Graph", "0", "=")))

        // The bitmap has the decor view's laid-out size, and the draw call fills it with real
        // pixels only because graphics mode is native.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory of the test run.
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.bottom_nav)!!.visibility)
    }
}
