/*
 * Opens MainActivity with the site running, then checks its tabs, pager, drawer items, D-pad
 * chords, the search item and back handling. The drawer comes from a private field read by
 * reflection; its slide only moves as frames are drawn, so frames renders the decor view several
 * times with the clock advanced before isDrawerOpen is read. Key chords depend on timing, so keys
 * are sent with no clock movement between them unless a test idles on purpose. started skips the
 * update offer that starting the app may record and returns the next screen's class name.
 */
package com.brinovex.vieewapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.mikepenz.materialdrawer.Drawer
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The start of the app and moving around the main screen: tabs and pager, D-pad chords, the search item, back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp") // the whole drawer fits on screen
class MainScreenTest {
    private lateinit var a: MainActivity
    /**
     * Reads MainActivity's private drawer field by reflection, each time it is used.
     */
    private val drawer get() = MainActivity::class.java.getDeclaredField("drawer").apply { isAccessible = true }.get(a) as Drawer
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /** Draws frames as a device does, which moves the drawer's slide along. */
    private fun frames() = Bitmap.createBitmap(400, 1200, Bitmap.Config.ARGB_8888).let { b -> repeat(8) { a.window.decorView.draw(Canvas(b)); idle(100) } }
    private fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: listOf()
    /**
     * Sends only key-down events, one per code in the given order, with no clock time between
     * them.
     */
    private fun key(vararg codes: Int) = codes.forEach { a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, it)) }
    /** The next started screen, past those the start-up update check may have offered. */
    private fun started() = generateSequence { shadowOf(a).nextStartedActivity }.map { it.component?.className }.lastOrNull { it != NewVersionActivity::class.java.name }

    @Before fun start() {
        TestSupport.startSite()
        a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test fun startsWithSixTabsAndDrawerItems() {
        val tabs = a.findViewById<TabLayout>(R.id.menu_tabs)
        // Six tabs are expected, in this order.
        assertEquals(listOf(R.string.films, R.string.series, R.string.animated_series, R.string.cartoons, R.string.anime, R.string.tv_show).map(a::getString),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        drawer.openDrawer(); frames()
        assertTrue(texts(drawer.slider).containsAll(listOf(R.string.app_name, R.string.title_profile, R.string.history, R.string.favorites,
            R.string.other, R.string.settings, R.string.check_update, R.string.about_us).map(a::getString)))
    }

    @Test fun tabsAndPagerFollowEachOther() {
        val tabs = a.findViewById<TabLayout>(R.id.menu_tabs); val pager = a.findViewById<ViewPager>(R.id.viewpager)
        ((tabs.getChildAt(0) as ViewGroup).getChildAt(3) as View).performClick(); idle()
        assertEquals(3, pager.currentItem)
        // It works the other way too: moving the pager selects the matching tab.
        pager.currentItem = 5; idle()
        assertEquals(5, tabs.selectedTabPosition)
    }

    @Test fun dpadChordsToggleTheDrawerAndOpenSearch() {
        // Left then down opens the drawer, and down then left closes it again, so both orders
        // toggle it.
        key(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_DOWN); frames()
        assertTrue(drawer.isDrawerOpen)
        key(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_LEFT); frames()
        assertFalse(drawer.isDrawerOpen)
        key(KeyEvent.KEYCODE_DPAD_LEFT); idle(50); key(KeyEvent.KEYCODE_DPAD_DOWN); frames() // too slow: MainKeyResetRunnable forgot the first key
        assertFalse(drawer.isDrawerOpen)
        // The expired chord must not have started any screen either.
        assertNull(started())
        // Right then up starts the search screen.
        key(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(SearchActivity::class.java.name, started())
    }

    @Test fun toolbarSearchItemOpensSearch() {
        a.findViewById<View>(R.id.action_search).performClick()
        assertEquals(SearchActivity::class.java.name, started())
    }

    @Test fun backClosesTheDrawerThenExitsOnASecondPressWithinTwoSeconds() {
        drawer.openDrawer(); frames()
        // With the drawer open, the first back press only closes the drawer.
        a.onBackPressed(); frames()
        assertFalse(drawer.isDrawerOpen || a.isFinishing)
        // With the drawer closed, the next back press shows the press-again toast and does not
        // finish.
        a.onBackPressed()
        assertEquals(a.getString(R.string.pcbate), ShadowToast.getTextOfLatestToast())
        idle(2100) // BackPressedResetRunnable clears the first press
        // After 2.1 s the first press has been cleared, so this press counts as a new first press.
        a.onBackPressed(); assertFalse(a.isFinishing)
        // One second later is within the two-second window, so this press finishes the activity.
        idle(1000); a.onBackPressed()
        assertTrue(a.isFinishing)
    }
}
