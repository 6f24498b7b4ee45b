/*
 * Checks the main screen's drawer and the screens it leads to: settings saved to default shared
 * preferences and read back on the next start, and the About page's links. It also covers the
 * version check, run at start and from the drawer, and the new version screen's download. Drawer
 * rows are found by opening the drawer through its private field and searching each row's views
 * for a string. Started activities come one at a time from a queue, so each started() call
 * consumes an intent. The site's version answer and failures are reset around every test.
 */
package com.brinovex.vieewapp

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import com.brinovex.vieewapp.site.StandInSite
import com.mikepenz.materialdrawer.Drawer
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Drawer settings, About, the update check and the new version screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp") // the whole expanded drawer fits on screen
class SettingsUpdateTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val toast get() = ShadowToast.getTextOfLatestToast()
    /**
     * Where a downloaded 2.3.0 APK would land; it must be absent after a failed download.
     */
    private val apk get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Vieew-2.3.0.apk")

    /**
     * A null version keeps the site's default answer, which these tests see as offering 2.3.0.
     */
    @Before fun site() { TestSupport.startSite(); StandInSite.setVersion(null); StandInSite.clearRequests() }
    @After fun reset() { StandInSite.setVersion(null); StandInSite.clearFailures() }

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * 100 ms lets click handlers, animations and posted work run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    private fun click(v: View?) { v!!.performClick(); idle() }
    /**
     * Returns and removes the next recorded start, or null when there is none.
     */
    private fun started(a: Activity): Intent? = shadowOf(a).nextStartedActivity
    private fun find(v: View, p: (View) -> Boolean): View? =
        if (p(v)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), p) } }

    /** The open drawer's row that shows the string [text]. */
    private fun row(a: MainActivity, text: Int): View {
        (MainActivity::class.java.getDeclaredField("drawer").apply { isAccessible = true }.get(a) as Drawer).run { openDrawer(); idle()
            // Only rows the drawer has laid out are searched; the tall screen qualifier makes that
            // all of them, and first throws when none matches.
            return (0 until recyclerView.childCount).map(recyclerView::getChildAt).first { r -> find(r) { it is TextView && it.text == app.getString(text) } != null } }
    }
    private fun expandSettings(a: MainActivity): CompoundButton {
        // Each click expands a group, so its radio buttons and the auto-play row get laid out.
        for (item in intArrayOf(R.string.settings, R.string.default_quality, R.string.aspect_ration)) click(row(a, item))
        return find(row(a, R.string.auto_play_next_video)) { it is CompoundButton } as CompoundButton
    }
    private fun checked(a: Activity, vararg ids: Int) = ids.map { a.findViewById<RadioButton>(it).isChecked }
    /**
     * Waits for the next start and requires it to be the new version screen for 2.3.0; any other
     * start taken first fails the check.
     */
    private fun offered(a: Activity, what: String) = await(what) { started(a) }.also {
        assertEquals(NewVersionActivity::class.java.name, it.component!!.className); assertEquals("2.3.0", it.getStringExtra("version")) }
    /**
     * Keeps the last value get returned, which is non-null once the wait ends.
     */
    private fun <T : Any> await(what: String, get: () -> T?): T { var t: T? = null; TestSupport.waitFor(what) { get().also { t = it } != null }; return t!! }

    @Test fun settingsAreStoredAndCheckedOnTheNextStart() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        var a = main()
        var autoPlay = expandSettings(a)
        assertTrue(autoPlay.isChecked) // on when never stored
        // The defaults are radioButton3 and radioButton5.
        assertEquals(listOf(false, false, true, false, true, false, false), checked(a, R.id.radioButton, R.id.radioButton2, R.id.radioButton3, R.id.radioButton4, R.id.radioButton5, R.id.radioButton6, R.id.radioButton7))
        click(autoPlay); click(a.findViewById(R.id.radioButton2)); click(a.findViewById(R.id.radioButton7))
        // radioButton2 is stored as quality 1 and radioButton7 as aspect ratio 2; the true and -1
        // fallbacks show that the values were really written.
        assertEquals(listOf(false, 1, 2), listOf(prefs.getBoolean("auto_play_next_video", true), prefs.getInt("qualities", -1), prefs.getInt("aspect_ratio", -1)))
        // A new activity reads the stored values back.
        a = main()
        autoPlay = expandSettings(a)
        assertFalse(autoPlay.isChecked)
        assertEquals(listOf(false, true, false, false, false, false, true), checked(a, R.id.radioButton, R.id.radioButton2, R.id.radioButton3, R.id.radioButton4, R.id.radioButton5, R.id.radioButton6, R.id.radioButton7))
    }

    @Test fun aboutShowsTheVersionAndOpensItsPages() {
        val m = main()
        click(row(m, R.string.about_us))
        // The drawer may start other activities first, so starts are drained until About's; first
        // fails if none comes.
        val intent = generateSequence { started(m) }.first { it.component?.className == AboutUsActivity::class.java.name }
        val a = Robolectric.buildActivity(AboutUsActivity::class.java, intent).setup().get()
        // About shows the app's own version, 2.2.2.
        assertEquals(app.getString(R.string.version_app) + ": 2.2.2", a.findViewById<TextView>(R.id.version).text.toString())
        for ((id, url) in listOf(R.id.fpda to "http://4pda.ru/forum/index.php?showtopic=941639", R.id.donatepay to "https://donatepay.ru/don/sampleuser", R.id.vk to "https://vk.com/sample_community")) {
            click(a.findViewById(id))
            assertEquals(listOf(Intent.ACTION_VIEW, url), started(a)!!.run { listOf(action, dataString) })
        }
        // From here on, a start that no activity can handle throws, and the page reports it with
        // an Error toast.
        shadowOf(app).checkActivities(true) // no browser to open it
        click(a.findViewById(R.id.vk))
        assertEquals("Error", toast)
    }

    @Test fun newerVersionIsOfferedAtStartAndFromTheDrawer() {
        val a = main()
        offered(a, "start-up check") // MaterialDialogs.showVersionDialog -> VersionChecker -> NewVersionLauncher
        click(row(a, R.string.check_update))
        // The drawer check shows cnw at once, then offers the version again when the answer
        // arrives.
        assertEquals(app.getString(R.string.cnw), toast)
        offered(a, "drawer check")
    }

    @Test fun equalEmptyErrorOrFailedAnswerOffersNothing() {
        for (answer in listOf("2.2.2", "", "500", "drop")) {
            StandInSite.clearFailures(); StandInSite.clearRequests()
            // 500 makes the site answer with an error, drop cuts the connection, and anything else
            // becomes the version text.
            when (answer) { "500" -> StandInSite.failOn("version-api"); "drop" -> StandInSite.dropOn("version-api"); else -> StandInSite.setVersion(answer) }
            val a = main()
            click(row(a, R.string.check_update))
            // Two requests are expected: one from start-up and one from the drawer.
            TestSupport.waitFor("both checks for $answer") { StandInSite.requestCount("/apps/version") >= 2 }
            TestSupport.settle()
            // equal, empty or error answers say up to date (from the drawer only); a failed request is only logged
            assertEquals(app.getString(if (answer == "drop") R.string.cnw else R.string.latest_version), toast)
            // None of these answers starts the new version screen.
            assertNull(started(a))
        }
    }

    private fun newVersion(): NewVersionActivity {
        // Points external storage at the Downloads folder's parent, so the app's download and apk
        // refer to the same file.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
        return Robolectric.buildActivity(NewVersionActivity::class.java, Intent(app, NewVersionActivity::class.java).putExtra("version", "2.3.0")).setup().get()
    }
    /** Presses download and answers the storage permission request as the system does. */
    private fun download(a: NewVersionActivity, grant: Boolean) {
        click(a.findViewById(R.id.downloader))
        val ask = started(a)!!
        val names = ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        // The permission request reaches the shadow as a started activity that asks for write
        // storage only.
        assertEquals(listOf(PackageManager.ACTION_REQUEST_PERMISSIONS, WRITE_EXTERNAL_STORAGE), listOf(ask.action) + names)
        if (grant) shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE)
        // Delivers the result as the system would, with the requested names and one grant or
        // denial.
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED)))
        idle()
    }

    @Test fun newVersionScreenDownloadsTheApkOrOpensTheBrowser() {
        val a = newVersion()
        // The title joins new_version and the version with two spaces.
        assertEquals(app.getString(R.string.new_version) + "  2.3.0", a.title.toString())
        download(a, true)
        assertFalse(a.findViewById<View>(R.id.downloader).isEnabled)
        assertEquals(app.getString(R.string.downloading), a.title.toString())
        // Once the file is written, an install view is started for it.
        val install = await("installer") { started(a) }
        assertEquals(listOf(Intent.ACTION_VIEW, "application/vnd.android.package-archive"), listOf(install.action, install.type))
        // Reading through the content resolver shows that the install points at the bytes the site
        // served.
        assertEquals("stand-in APK 2.3.0", app.contentResolver.openInputStream(install.data!!)!!.reader().readText())
        click(a.findViewById(R.id.open_browser))
        // The browser button opens the download URL directly.
        assertEquals("https://drive.google.com/uc?authuser=0&id=UPDATE_FILE_ID&export=download", started(a)!!.dataString)
        shadowOf(app).checkActivities(true)
        click(a.findViewById(R.id.open_browser))
        assertEquals("Error", toast)
    }

    @Test fun deniedPermissionOrFailedDownloadIsReported() {
        val a = newVersion()
        download(a, false)
        // A denial is reported with donw, and the button stays usable for another try.
        assertEquals(app.getString(R.string.donw), toast)
        assertTrue(a.findViewById<View>(R.id.downloader).isEnabled)
        // From here on, the download host answers with an error status.
        StandInSite.failOn("drive.google.com")
        download(a, true)
        // The error toast carries the status, no file is left behind and no installer starts.
        TestSupport.waitFor("failure") { toast?.startsWith("Error: 500") == true }
        assertFalse(apk.exists())
        assertNull(started(a))
    }
}
