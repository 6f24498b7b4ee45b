/*
 * Checks the login, register, reset, picker, downloads and mini player screens under Robolectric,
 * one activity at a time, with no state shared between tests. Each screen is built through open,
 * driven by clicks on its views, and judged by view errors, started intents, finishing and the
 * result it sets. The picker test gives each picker a multi-line extra, waits for its list adapter
 * to appear, then taps a row and reads the value the picker returns.
 */
package com.brinovex.vieewapp

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountPickerScreensTest {
    /**
     * Runs the full Robolectric lifecycle (create through resume and visible) so the layout exists
     * before any view is looked up; the intent is optional and is passed on as given.
     */
    fun <A : Activity> open(c: Class<A>, intent: Intent? = null): A = Robolectric.buildActivity(c, intent).setup().get()
    /**
     * Returns the single root view the activity placed in the window's content frame.
     */
    fun content(a: Activity) = a.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

    @Test fun loginMarksBadEmailThenBadPassword() {
        val a = open(LoginActivity::class.java)
        val email = a.findViewById<EditText>(R.id.email)!!
        val pass = a.findViewById<EditText>(R.id.pass)!!
        // Clearing both errors first makes each result show only what this click set, because an
        // error left by the previous call would otherwise still be there.
        fun signIn(e: String, p: String): List<CharSequence?> {
            email.error = null; pass.error = null
            email.setText(e); pass.setText(p)
            a.findViewById<TextView>(R.id.signIn)!!.performClick()
            return listOf(email.error, pass.error)
        }
        // The email is judged on its own: a malformed address with a usable password marks only
        // the email field.
        assertEquals(listOf("email not valid", null), signIn("viewer@", "secret"))
        // A valid email with an empty password marks only the password field, and a valid pair
        // marks neither.
        assertEquals(listOf(null, "pass not valid"), signIn("viewer@example.com", ""))
        assertEquals(listOf(null, null), signIn("viewer@example.com", "secret"))
    }

    @Test fun loginLinksOpenRegisterAndResetWhoseButtonsCloseThem() {
        val a = open(LoginActivity::class.java)
        // Each triple holds the link on the login screen, the screen it must start, and the view
        // on that screen that finishes it (signIn on register, back on reset).
        for ((link, screen, close) in listOf(Triple(R.id.signUp, RegisterActivity::class.java, R.id.signIn), Triple(R.id.reset, ResetActivity::class.java, R.id.back))) {
            a.findViewById<TextView>(link)!!.performClick()
            // The click only records the intent, so the started screen is then built from that
            // intent by open.
            val started = shadowOf(a).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            val s = open(screen, started)
            s.findViewById<TextView>(close)!!.performClick()
            assertTrue(s.isFinishing)
        }
    }

    @Test fun pickersListTheirLinesAndReturnThePickedValue() {
        // Each row holds the picker class, the extra it reads its lines from, its list view and
        // the result extra the picked value comes back under.
        for ((screen, extra, list, result) in listOf(
                arrayOf<Any>(SeasonSelectActivity::class.java, "seasons", R.id.seasons, "season"),
                arrayOf<Any>(SeriesSelectActivity::class.java, "series", R.id.series, "series"),
                arrayOf<Any>(VoiceSelectActivity::class.java, "voices", R.id.voices, "voice"))) {
            @Suppress("UNCHECKED_CAST")
            val a = open(screen as Class<Activity>, Intent().putExtra(extra as String, "Первый-11\nВторой-22\n"))
            val lv = a.findViewById<ListView>(list as Int)!!
            // The adapter is set after the lines are parsed, so this waits until it is present.
            TestSupport.waitFor("$extra rows") { lv.adapter != null }
            assertEquals(listOf("Первый", "Второй"), (0 until lv.adapter.count).map { lv.adapter.getView(it, null, lv).findViewById<TextView>(R.id.item_title)!!.text.toString() })
            // Tapping position 1 picks the second line, so the picker must finish with RESULT_OK
            // and return "22".
            lv.performItemClick(null, 1, 1)
            assertTrue(a.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
            assertEquals("22", shadowOf(a).resultIntent.getStringExtra(result as String))
        }
    }

    @Test fun pickerWithEmptyExtraListsNothingAndStaysOpen() {
        // With an empty extra there are no lines: no adapter is ever set and the picker stays
        // open.
        val a = open(VoiceSelectActivity::class.java, Intent().putExtra("voices", ""))
        TestSupport.settle()
        assertNull(a.findViewById<ListView>(R.id.voices)!!.adapter)
        assertFalse(a.isFinishing)
    }

    @Test fun downloadsAndMiniPlayerOpenOnTheirLayouts() {
        // The downloads root is a FrameLayout whose first child shows the empty-list text; the
        // mini player's root is the player view itself.
        val downloads = content(open(DownloadsActivity::class.java)) as FrameLayout
        assertEquals(downloads.context.getString(R.string.empty_list), (downloads.getChildAt(0) as TextView).text.toString())
        assertTrue(content(open(MiniVideoPlayerActivity::class.java)) is PlayerView)
    }
}
