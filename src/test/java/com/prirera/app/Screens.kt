package com.prirera.app

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Test helpers: start MainActivity as the app does and act on its views as a user would. */
fun launchMain(): MainActivity {
    // lifecycle 2.3.1 keeps the first Application in a static factory, and each Robolectric test
    // has a new one: drop it so that AndroidViewModels get this test's Application.
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        .apply { isAccessible = true }.set(null, null)
    // setup() runs create, start and resume. idle() then runs the work they posted.
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
}

/**
 * Runs everything queued on the main looper. Every helper calls it so that posted UI work is done
 * before an assertion.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun MainActivity.open(navId: Int) {
    findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = navId
    idle()
}

/**
 * Idling after each click lets a later id see the effect of the earlier ones.
 */
fun MainActivity.press(vararg ids: Int) = ids.forEach { findViewById<View>(it)!!.performClick(); idle() }

fun MainActivity.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()

/**
 * Text is set directly, so TextWatchers fire without key events.
 */
fun MainActivity.type(id: Int, value: String) { findViewById<TextView>(id)!!.text = value; idle() }

/** The root view of a bottom sheet that a screen has opened under [tag]. */
fun MainActivity.sheet(tag: String): View =
    (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog().window!!.decorView

fun MainActivity.dismiss(tag: String) {
    (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dismiss()
    idle()
}

fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

/** Lets background work finish: idles the main looper until [done] holds, for up to 10 s. */
fun waitUntil(done: () -> Boolean) {
    // The condition is checked before sleeping, so one that already holds costs no wait.
    repeat(500) { idle(); if (done()) return; Thread.sleep(20) }
    throw AssertionError("timed out")
}

/** Picks an entry of MainActivity's overflow menu. */
fun MainActivity.overflow(item: Int) {
    press(R.id.btnOverflow)
    val popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
    shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    idle()
}
