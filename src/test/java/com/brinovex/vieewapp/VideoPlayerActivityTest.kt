/*
 * Drives VideoPlayerActivity under Robolectric against the StandInSite that is started before each
 * test. open builds the launch intent for a film or an episode and runs the activity through
 * setup, then ready polls until it plays. Tests act on views through v and move the paused main
 * looper's clock with later. They read state through the activity's player and menu, and through
 * its private eventListener, whose callbacks they call directly to fake playback states and
 * errors. Every activity opened is kept in opened and destroyed after the test, so one test may
 * open several in turn.
 */
package com.brinovex.vieewapp

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.TextView
import com.brinovex.vieewapp.site.StandInSite
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout.*
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.*
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.io.IOException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
// The seek areas time taps with System.currentTimeMillis: instrumented, they read Robolectric's clock.
@Config(sdk = [35], instrumentedPackages = ["com.brinovex.vieewapp.SeekTouchListener", "com.brinovex.vieewapp.DoubleTapSeekListener"])
class VideoPlayerActivityTest {
    /**
     * Set by open, and each open replaces it, so the helpers below always read the newest activity
     * while earlier ones wait in opened for release.
     */
    lateinit var a: VideoPlayerActivity
    /**
     * A getter, so every use reads the default preferences afresh; tests commit rather than apply
     * so a value is on disk before the next open reads it.
     */
    val prefs get() = PreferenceManager.getDefaultSharedPreferences(getApplication())
    val film = StandInSite.entry("severnyj-veter")
    val series = StandInSite.entry("tajny-pribrezhya") // season 1: 8 episodes

    val opened = mutableListOf<ActivityController<VideoPlayerActivity>>()

    @Before fun site() = TestSupport.startSite()
    @After fun release() = opened.forEach { it.destroy() } // releases the players

    /** The intent MediaActivity.startVideoPlayer builds, for episode ep of season 1 (a film when ep is 0). */
    fun open(e: StandInSite.Entry, ep: Int = 0, wait: Boolean = true) {
        // maxOf(ep, 1) turns a film's ep 0 into episode 1, so a film asks for stream(1, 1, 1) with
        // isfilm true; for ep 3 it is stream(1, 1, 3) with isfilm false.
        val i = Intent(getApplication(), VideoPlayerActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("urlBase", base(e)).putExtra("isfilm", ep == 0).putExtra("url", e.stream(1, 1, maxOf(ep, 1))).putExtra("title", e.name)
        // season and episode go in as strings ("1", "3"), while seasons is a count and episodes is
        // season 1's entry, which for the series is 8.
        if (ep > 0) i.putExtra("seasons", e.seasons.size).putExtra("episodes", e.seasons[0]).putExtra("season", "1").putExtra("episode", "$ep")
        // setup takes the activity through create, start and resume, so it is already on screen
        // when open returns; its controller goes into opened so release can destroy it.
        a = Robolectric.buildActivity(VideoPlayerActivity::class.java, i).setup().also(opened::add).get()
        // wait = false lets a test look at the screen before the stream list has loaded, as the
        // failed-list test does.
        if (wait) ready()
    }
    /**
     * The address passed as urlBase: the iframe address with its first query parameter, d,
     * dropped. It is also the url stored in history and the prefix of episode page loads.
     */
    fun base(e: StandInSite.Entry) = e.iframe().replace("?d=kino50.top&n", "?n")
    /**
     * Waits for a current media item and an enabled qualities button together, the state the
     * quality and seek tests start from.
     */
    fun ready() = TestSupport.waitFor("player") { a.player?.currentMediaItem != null && a.findCachedView(R.id.qualities).isEnabled }
    /**
     * Moves the main looper's clock on by ms and runs whatever falls due, which is how the seek,
     * key and save delays pass without sleeping.
     */
    fun later(ms: Long) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * An unchecked cast: asking for the wrong view type fails only where the result is used as T.
     */
    fun <T : View> v(id: Int) = a.findCachedView(id) as T
    /**
     * !! makes the test fail with a NullPointerException when nothing is loaded.
     */
    val uri get() = a.player.currentMediaItem!!.playbackProperties!!.uri.toString()
    val menu get() = a.menu
    val web get() = shadowOf(v<WebView>(R.id.webview))
    /**
     * The field is private, so reflection reads it; tests then call its callbacks to pretend the
     * player reached a state or failed, with no real playback needed.
     */
    val listener get() = VideoPlayerActivity::class.java.getDeclaredField("eventListener").apply { isAccessible = true }.get(a) as PlayerEventListener
    /**
     * Both events carry time t even after hold, so only a listener that reads the clock itself
     * sees a held press as long; hold = 200 is what the seek test uses.
     */
    fun tap(id: Int, hold: Long = 0) {
        val t = SystemClock.uptimeMillis()
        v<View>(id).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        later(hold)
        v<View>(id).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10f, 10f, 0))
    }

    @Test fun filmStreamPlaysAtDefaultQuality() {
        // A snapshot before open, so the next check proves exactly one fetch of the list, whatever
        // was requested earlier.
        val n = StandInSite.requestCount(film.stream(1, 1, 1))
        open(film)
        assertEquals(n + 1, StandInSite.requestCount(film.stream(1, 1, 1)))
        assertEquals(film.name, v<TextView>(R.id.title_media).text.toString())
        v<View>(R.id.qualities).performClick()
        val shown = ShadowPopupMenu.getLatestPopupMenu().menu
        assertEquals(listOf("360p", "480p", "720p", "1080p"), (0 until shown.size()).map { shown.getItem(it).title.toString() })
        // Only the third entry, 720p, is checked, because no qualities preference is stored yet;
        // the next line shows its playlist is the one played.
        assertEquals(listOf(false, false, true, false), (0 until 4).map { shown.getItem(it).isChecked })
        // The playing address puts 720/ before index in the list address, e.g. 1-1-1/index.m3u8
        // becomes 1-1-1/720/index.m3u8.
        assertEquals(film.stream(1, 1, 1).replace("index", "720/index"), uri)
        TestSupport.waitFor("720p playlist") { StandInSite.requestCount("1-1-1/720/index.m3u8") > 0 }
        assertEquals(Player.STATE_BUFFERING, a.player.playbackState)
        assertEquals(View.VISIBLE, v<View>(R.id.progressBar3).visibility)
        // the mp4.json form: qualities from the json, the extractor source fetches the file itself
        prefs.edit().putInt("qualities", 0).commit()
        val mp4 = StandInSite.entry("gorod-ognej")
        open(mp4)
        // With qualities at 0 the first entry read from the json, 360p, is checked, and the
        // address swaps mp4.json for 360.mp4.
        assertEquals("360p", menu.getItem(0).title)
        assertTrue(menu.getItem(0).isChecked)
        assertEquals(mp4.stream(1, 1, 1).replace("mp4.json", "360.mp4"), uri)
        TestSupport.waitFor("360.mp4") { StandInSite.requestCount("1-1-1/360.mp4") > 0 }
    }

    @Test fun failedStreamListLeavesTheScreenOpenWithoutPlayer() {
        StandInSite.failOn(film.stream(1, 1, 1))
        val n = StandInSite.requestCount(film.stream(1, 1, 1))
        open(film, wait = false)
        assertFalse(v<View>(R.id.qualities).isEnabled) // off while the list loads
        // Waits for the failing request itself; settle then lets its failure be handled before the
        // checks.
        TestSupport.waitFor("stream list") { StandInSite.requestCount(film.stream(1, 1, 1)) > n }
        TestSupport.settle()
        // A tap on the still-disabled button opens no menu and builds no player.
        tap(R.id.qualities)
        assertNull(a.player)
        assertFalse(v<View>(R.id.qualities).isEnabled)
        assertFalse(a.isFinishing)
    }

    @Test fun qualityPickReloadsAndErrorsReloadTheSame() {
        open(film)
        val before = a.player.currentMediaItem
        // Id 2 is the quality already playing: the call returns false and the media item stays the
        // same object, so nothing reloads.
        assertFalse(menu.performIdentifierAction(2, 0))
        assertSame(before, a.player.currentMediaItem)
        // Id 1 is 480p: it returns true, becomes a.quality, loads the 480 playlist and moves the
        // check mark to the second entry.
        assertTrue(menu.performIdentifierAction(1, 0))
        assertEquals(1, a.quality)
        assertTrue(uri.endsWith("/480/index.m3u8"))
        assertEquals(listOf(false, true, false, false), (0 until 4).map { menu.getItem(it).isChecked })
        val picked = a.player.currentMediaItem
        // A source error builds a new media item at the same 480 address, so an error reloads the
        // picked quality, not the default.
        listener.onPlayerError(ExoPlaybackException.createForSource(IOException("gone")))
        assertNotSame(picked, a.player.currentMediaItem)
        assertTrue(uri.endsWith("/480/index.m3u8"))
    }

    @Test fun aspectButtonCyclesAndIsStored() {
        // Stored 2 opens in zoom; each click moves to the next mode and stores its index, wrapping
        // 2 to 0 (fit), then 1 (fill), then 2 (zoom).
        prefs.edit().putInt("aspect_ratio", 2).commit()
        open(film)
        val view = v<PlayerView>(R.id.videoplayer)
        assertEquals(RESIZE_MODE_ZOOM, view.resizeMode)
        for ((i, mode) in listOf(RESIZE_MODE_FIT, RESIZE_MODE_FILL, RESIZE_MODE_ZOOM).withIndex()) {
            v<View>(R.id.aspect_ratio).performClick()
            // Gives anything the click posted time to run before the resize mode, toast and
            // preference are read.
            later(10)
            assertEquals(mode, view.resizeMode)
            assertEquals(a.getString(listOf(R.string.fit, R.string.fill, R.string.zoom)[i]), ShadowToast.getTextOfLatestToast())
            assertEquals(i, prefs.getInt("aspect_ratio", -1))
        }
    }

    @Test fun tapsSeekTenSecondsPerExtraTap() {
        open(film)
        val view = v<PlayerView>(R.id.videoplayer)
        later(400) // past the double-tap window of the controller's appearance
        // Three taps seek 20 s, not 30: the first tap adds nothing and each further tap adds 10 s,
        // as the label shows.
        repeat(3) { tap(R.id.fwd) }
        assertEquals("20 секунд", v<TextView>(R.id.fwd_time).text.toString())
        assertEquals(View.VISIBLE, v<View>(R.id.fwdl).visibility)
        // While a forward seek is pending the backward area is disabled; it comes back once the
        // seek is applied.
        assertFalse(v<View>(R.id.bwd).isEnabled)
        // 750 ms with no further tap applies the pending 20 s from position 0 and hides the
        // amount.
        later(750)
        assertEquals(20_000, a.player.currentPosition)
        assertEquals(View.INVISIBLE, v<View>(R.id.fwdl).visibility)
        assertTrue(v<View>(R.id.bwd).isEnabled)
        later(400)
        repeat(2) { tap(R.id.bwd) }
        assertEquals("10 секунд", v<TextView>(R.id.bwd_time).text.toString())
        later(750)
        // Two backward taps count the same way: 20_000 minus 10_000 gives 10_000.
        assertEquals(10_000, a.player.currentPosition)
        // a long press drops the pending seek; a lone tap then only hides the amount and shows the controls
        later(400)
        repeat(2) { tap(R.id.fwd) }
        // Held for 200 ms, the third press counts as long and drops the two taps before it, so the
        // wait below seeks nothing.
        tap(R.id.fwd, hold = 200)
        assertEquals(View.INVISIBLE, v<View>(R.id.fwdl).visibility)
        // Hiding the controls first lets the lone tap below show that it brings them back.
        view.hideController()
        later(750)
        assertEquals(10_000, a.player.currentPosition)
        tap(R.id.fwd)
        later(400)
        assertEquals(10_000, a.player.currentPosition)
        assertTrue(view.isControllerVisible)
        assertTrue(v<View>(R.id.bwd).isEnabled)
    }

    @Test fun remoteKeysSeekOncePerHalfSecondWhileControlsAreHidden() {
        open(film)
        v<PlayerView>(R.id.videoplayer).hideController()
        fun key(code: Int) = a.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, code))
        // The first right press is consumed and seeks 10 s at once; the second, within the same
        // half second, is ignored, so position is 10_000, not 20_000.
        assertTrue(key(android.view.KeyEvent.KEYCODE_DPAD_RIGHT))
        key(android.view.KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(10_000, a.player.currentPosition)
        // After 500 ms a left press is accepted again and brings 10_000 back to 0.
        later(500)
        key(android.view.KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(0, a.player.currentPosition)
        v<PlayerView>(R.id.videoplayer).showController()
        later(500)
        // With the controller shown the key does not seek, so position stays 0.
        key(android.view.KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(0, a.player.currentPosition)
    }

    @Test fun episodesLoadTheirPageWithinTheSeason() {
        open(series, 1)
        // Episode 1 has no previous and episode 8 of 8 no next, so no episode page is loaded and
        // the last load stays about:blank, as it does when the last episode ends.
        v<View>(R.id.prev).performClick() // episode 0
        assertEquals("about:blank", web.lastLoadedUrl)
        open(series, 8)
        v<View>(R.id.next).performClick() // past the last
        assertEquals("about:blank", web.lastLoadedUrl)
        listener.onPlayerStateChanged(true, Player.STATE_ENDED)
        assertEquals("about:blank", web.lastLoadedUrl)

        open(series, 3)
        // For episode 3 the label reads the season string, 1, the episode string, 3.
        assertEquals(a.getString(R.string.season) + " 1 " + a.getString(R.string.episode) + " 3", v<TextView>(R.id.episode_media).text.toString())
        v<View>(R.id.next).performClick()
        // Next loads urlBase plus &season=1&episode=4, sends as referer the stream that was
        // playing (episode 3), and disables qualities until the new stream arrives.
        val page = base(series) + "&season=1&episode=4"
        assertEquals(page, web.lastLoadedUrl)
        assertEquals(mapOf("authority" to "moonwalk.cc", "referer" to series.stream(1, 1, 3)), web.lastAdditionalHttpHeaders)
        assertFalse(v<View>(R.id.qualities).isEnabled)
        // the page's part: it finishes, the scripts press play, it requests the stream
        web.webViewClient.onPageFinished(v(R.id.webview), page)
        // Five ms let the delayed script evaluation run.
        later(5)
        assertTrue(web.lastEvaluatedJavascript.contains("fp-toggle-animation"))
        // Handing the stream address to shouldInterceptRequest is how episode 4's list reaches the
        // activity, which then plays its 720 playlist and relabels the episode.
        web.webViewClient.shouldInterceptRequest(v<WebView>(R.id.webview), series.stream(1, 1, 4))
        ready()
        assertTrue(uri.endsWith("1-1-4/720/index.m3u8"))
        assertTrue(v<TextView>(R.id.episode_media).text.endsWith(" 4"))
        // Prev goes to episode 3 with episode 4's stream as referer, since 4 is what played last.
        v<View>(R.id.prev).performClick()
        assertEquals(base(series) + "&season=1&episode=3", web.lastLoadedUrl)
        assertEquals(series.stream(1, 1, 4), web.lastAdditionalHttpHeaders["referer"])
        // the stream ends: auto-play (on when unset) loads the next episode's page
        listener.onPlayerStateChanged(true, Player.STATE_ENDED)
        // Prev already set the episode to 3, so the end of playback loads episode 4's page again,
        // not episode 5's.
        assertEquals(page, web.lastLoadedUrl)
        // With auto-play turned off, a fresh activity on episode 3 loads nothing when its stream
        // ends.
        prefs.edit().putBoolean("auto_play_next_video", false).commit()
        open(series, 3)
        listener.onPlayerStateChanged(true, Player.STATE_ENDED)
        assertEquals("about:blank", web.lastLoadedUrl)
    }

    @Test fun positionIsSavedEvery3sWhilePlaying() {
        open(series, 2)
        // Reads the activity's own history database; the rows come back as strings of url,
        // episode, season and time, in that order.
        val db = a.openOrCreateDatabase("history", 0, null)
        fun rows() = db.rawQuery("SELECT url, episode, season, time FROM history_times", null).use { c ->
            generateSequence { if (c.moveToNext()) (0..3).map(c::getString) else null }.toList() }
        assertEquals(emptyList<Any>(), rows())
        listener.onPlayerStateChanged(true, Player.STATE_READY)
        later(1)
        // The first save comes right after the player reports ready and playing, at position 0,
        // keyed by urlBase with episode 2 of season 1.
        assertEquals(listOf(listOf(base(series), "2", "1", "0")), rows())
        a.player.seekTo(5000)
        // At 2.9 s the row still holds 0; the next save, 3 s after the first, records the seek to
        // 5000.
        later(2900)
        assertEquals("0", rows()[0][3])
        later(100)
        assertEquals(listOf(listOf(base(series), "2", "1", "5000")), rows())
        listener.onPlayerStateChanged(true, Player.STATE_BUFFERING) // not playing: no more saves
        a.player.seekTo(7000)
        // Six seconds would cover two saves, yet time stays 5000.
        later(6000)
        assertEquals("5000", rows()[0][3])
    }

    @Test fun floatingWindowAndClose() {
        open(film)
        val player = a.player
        // Without overlay permission the click asks for it through the settings screen and makes
        // no window.
        v<View>(R.id.floating_app).performClick()
        later(1)
        val ask = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.action)
        assertNull(a.floatingView)
        // Once permission is granted and the result delivered, the floating window opens and takes
        // over the same player instance from the full-screen view.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(a).receiveResult(ask, 0, null)
        later(1)
        val overlay = a.floatingView
        assertTrue(overlay.isAttachedToWindow)
        assertSame(player, overlay.findViewById<PlayerView>(R.id.overlay_player).player)
        assertNull(v<PlayerView>(R.id.videoplayer).player)
        // its exit button brings playback back, paused
        overlay.findViewById<View>(R.id.exit).performClick()
        later(1)
        assertFalse(overlay.isAttachedToWindow)
        assertSame(player, v<PlayerView>(R.id.videoplayer).player)
        assertFalse(player.playWhenReady)
        // out again (allowed now), then close: stops, removes the window, restores the screen, finishes
        v<View>(R.id.floating_app).performClick()
        later(1)
        // Permission is still granted, so this click opens the window at once without asking.
        assertTrue(a.floatingView.isAttachedToWindow)
        v<View>(R.id.close).performClick()
        later(1)
        assertEquals(Player.STATE_IDLE, player.playbackState)
        assertFalse(a.floatingView.isAttachedToWindow)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.requestedOrientation)
        assertNotEquals(0, a.window.attributes.flags and WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        assertTrue(a.isFinishing)
    }
}
