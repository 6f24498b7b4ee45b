/*
 * Tests MediaActivity's title page with no real web engine. The Engine shadow records each
 * evaluateJavascript script with its callback, and finish plays the part of the page: it fetches
 * the loaded URL with OkHttp, passes the page and every script, link and iframe source through the
 * activity's shouldInterceptRequest, and sends the page's console.log lines. It then fires
 * onPageFinished and runs run, which answers the recorded scripts from the fetched HTML and the
 * StandInSite entry. Work the page would do later, such as list logs or the player's stream
 * request, is queued in later and runs after each answer. The fields e, url, html and later are
 * shared by these helpers: open must come before finish, and ready opens the page and finishes it
 * twice.
 */
package com.brinovex.vieewapp

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.view.KeyEvent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinovex.vieewapp.site.StandInSite
import com.google.gson.JsonPrimitive
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

/** A title's page against the stand-in site; the test is the page engine: it makes the page's requests, answers scripts, logs. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MediaActivityTest.Engine::class])
class MediaActivityTest {
    /** Keeps every evaluated script with its callback (ShadowWebView keeps only the last). */
    @Implements(WebView::class)
    class Engine : ShadowWebView() {
        /**
         * No script is executed; each one is kept in the shared list, which open clears before
         * building the activity.
         */
        @Implementation
        override fun evaluateJavascript(script: String?, callback: ValueCallback<String>?) { scripts.add(script!! to callback) }
        /**
         * The list is static, so it carries over between activities until it is cleared.
         */
        companion object { val scripts = ArrayList<Pair<String, ValueCallback<String>?>>() }
    }

    /**
     * The client is made on the first fetch and reused afterwards.
     */
    private val http by lazy { OkHttpClient() }
    private lateinit var a: MediaActivity
    private lateinit var e: StandInSite.Entry
    private var url = ""
    private var html = ""
    /**
     * Actions queued by answer, run after the callback that asked for them.
     */
    private val later = ArrayList<() -> Unit>()
    private val web get() = a.findViewById<WebView>(R.id.webview)

    @Before fun setUp() { TestSupport.startSite() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(slug: String) {
        e = StandInSite.entry(slug)
        Engine.scripts.clear()
        a = Robolectric.buildActivity(MediaActivity::class.java, Intent().putExtra("link", e.link())).setup().get()
        idle()
        // The activity must have loaded the entry's page URL from the "link" extra.
        assertEquals(e.pageUrl(), shadowOf(web).lastLoadedUrl)
    }

    /** The engine loads the last loaded URL: its requests pass the client, its scripts log, it finishes, scripts get answers. */
    private fun finish(): Map<String, Any?> {
        // The last loaded URL is the title page first, and then the player page once the activity
        // loads it.
        url = shadowOf(web).lastLoadedUrl
        html = http.newCall(Request.Builder().url(url).build()).execute().body()!!.string()
        // Resolves each src or href against the page URL after unescaping "&amp;", and keeps each
        // URL with the interceptor's answer; null lets the load through.
        val sent = (listOf(url) + Regex("<(?:script|link|iframe) [^>]*(?:src|href)=\"([^\"]+)").findAll(html)
            .map { HttpUrl.get(url).resolve(it.groupValues[1].replace("&amp;", "&")).toString() }).associateWith { request(it) }
        // Only console.log calls at the start of a line in the HTML are sent, in source order.
        Regex("\nconsole\\.log\\(\"([^\"]+)\"\\)").findAll(html).forEach { log(it.groupValues[1]) }
        shadowOf(web).webViewClient.onPageFinished(web, url)
        // Scripts are answered after onPageFinished because that handler evaluates scripts of its
        // own.
        run()
        return sent
    }

    private fun request(u: String) = shadowOf(web).webViewClient.shouldInterceptRequest(web, object : WebResourceRequest {
        override fun getUrl() = Uri.parse(u)
        // Only the page URL counts as the main frame; every other request is a subresource.
        override fun isForMainFrame() = u == this@MediaActivityTest.url
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = mapOf<String, String>()
    })

    private fun log(m: String) { shadowOf(web).webChromeClient.onConsoleMessage(ConsoleMessage(m, url, 1, ConsoleMessage.MessageLevel.LOG)); idle() }

    /** Answers the scripts in order; what their timers do (list logs, the play click) follows each answer. */
    private fun run() {
        while (Engine.scripts.isNotEmpty()) {
            val (js, callback) = Engine.scripts.removeAt(0)
            // A script evaluated without a callback still has its answer computed, so its queued
            // actions still run.
            answer(js).let { callback?.onReceiveValue(it) }
            idle()
            // The queue is copied and cleared before running, so actions that queue more run in a
            // later round; the loop ends once no scripts remain.
            later.toList().also { later.clear() }.forEach { it() }
            idle()
        }
    }

    /**
     * Encodes a string the way evaluateJavascript returns it: "a" becomes "\"a\"", and null
     * becomes the bare "null".
     */
    private fun str(v: String?) = if (v == null) "null" else JsonPrimitive(v).toString()

    /** What the loaded document gives for a script (a missing element throws: "null"). */
    private fun answer(js: String): String = when {
        // A jsGET script names a select by id and a log prefix; it is answered with "null" at
        // once, then later logs "prefix:" followed by "text-value\n" for each option, so option 2
        // labelled "Сезон 2" adds "Сезон 2-2\n".
        js.contains("jsGET") -> {
            val list = Regex("<select id=\"${Regex("getElementById\\(\"(\\w+)").find(js)!!.groupValues[1]}\">(.*?)</select>").find(html)
            val prefix = Regex("console.log\\(\"(\\w+):\"").find(js)!!.groupValues[1]
            if (list != null) later.add { log(prefix + ":" + Regex("<option value=\"(\\d+)\"[^>]*>([^<]*)<").findAll(list.groupValues[1]).joinToString("") { it.groupValues[2] + "-" + it.groupValues[1] + "\n" }) }
            "null"
        }
        // Fetches the list URL named by the page's fetch call, passes it and the first URL in its
        // body through the interceptor, then logs "1".
        js.contains("play_button.click()") -> { // the page's player then asks for the first stream its list names, before the screen's thread runs
            Regex("fetch\\(\"([^\"]+)\"\\)").find(html)?.let { later.add { val list = it.groupValues[1]; request(list)
                request(Regex("https?://[^\\s\"]+").find(http.newCall(Request.Builder().url(list).build()).execute().body()!!.string())!!.value); log("1") } }
            "null"
        }
        // Any jQuery call evaluates to null.
        js.startsWith("$(") -> "null" // the page has no jQuery
        // "1" only when the page's title is the blocked one.
        js.contains("Blocked content") -> if (html.contains("<title>Blocked content</title>")) "1" else "null"
        // Answers the string "true" or "false".
        js.contains("no-player") -> html.contains("id=\"no-player\"").toString()
        // An entry without seasons answers "null", which is what marks the title as a film.
        js.contains("field-seasons") -> str(e.seasons?.let { "Сезоны: ${it.size}" })
        js.contains("top-title") -> str(e.name)
        // Single newlines in the description come back as paragraph breaks.
        js.contains("field--name-body") -> str(e.desc?.replace("\n", "\n\n"))
        // The info table comes back as tab-separated lines under a heading, with the year first.
        js.contains("striped") -> str("Информация\nГод\t${e.year}" + e.info.entries.joinToString("") { "\n${it.key}\t${it.value}" })
        js.contains("current-rating") -> str("${e.rating}")
        js.contains("sites/default/") -> str(e.poster())
        else -> throw AssertionError(js)
    }

    /** Picasso batches its results for 200 ms of the (paused) clock. */
    private fun poster() = TestSupport.waitFor("poster") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); a.findViewById<ImageView>(R.id.image).drawable is BitmapDrawable }
    /**
     * The first finish serves the title page, which makes the activity ready and loads the player
     * page; the second finish serves the player page.
     */
    private fun ready(slug: String) { open(slug); finish(); assertTrue(a.isReady); finish() }
    /**
     * The view must be enabled before it is clicked; run then answers the scripts the click
     * evaluated.
     */
    private fun click(id: Int) { a.findViewById<View>(id).also { assertTrue(it.isEnabled) }.performClick(); idle(); run() }
    private fun text(id: Int) = a.findViewById<TextView>(id).text.toString()
    /**
     * The play item's action view: a spinner while loading, the block text on a blocked page, or
     * null.
     */
    private fun playItem() = a.menu!!.findItem(R.id.action_play).actionView

    /** The link's page, its requests (the filter), its fields, the player page, the lists, play: the player screen's intent. */
    @Test fun titlePageToPlayer() {
        open("tajny-pribrezhya")
        val sent = finish()
        // The page and the iframe go through; the stylesheet and the third-party script get an empty script answer.
        assertEquals(listOf(null, "text/javascript", "text/javascript", null), sent.values.map { (it as WebResourceResponse?)?.mimeType })
        assertTrue(sent.keys.any { it.endsWith(".css") } && sent.keys.any { it.contains("google-analytics.com") })
        // Neither blocked answer has a body.
        assertTrue(sent.values.all { (it as WebResourceResponse?)?.data == null })
        assertEquals(e.name, a.title)
        assertEquals("Следователь дома.", text(R.id.description))
        // The info text joins the rating with the info table's lines; trim drops the outer
        // whitespace.
        assertEquals("Рейтинг: 8/10\nГод: 2020\nСтрана: Великобритания\nЖанр: детектив", text(R.id.info).trim())
        poster()
        // The iframe gave the player page: loaded with its headers once the page finished; the page is ready.
        val base = e.iframe().replace("d=kino50.top&", "")
        assertEquals(base, shadowOf(web).lastLoadedUrl)
        // These are the extra headers the activity sent with the player page load, with the title
        // page as the Referer.
        assertEquals(mapOf("Authority" to "moonwalk.cc", "Referer" to e.pageUrl()), shadowOf(web).lastAdditionalHttpHeaders)
        assertTrue(a.isReady && !a.isFilm && a.findViewById<Button>(R.id.favorite).isEnabled)
        finish()
        // The series controls become visible once the player page has finished.
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.view_adv).visibility)
        click(R.id.button_season)
        click(R.id.button_episode)
        shadowOf(a).clickMenuItem(R.id.action_play)
        // run answers the play script and then runs the queued stream request that leads to the
        // player screen.
        run()
        val i = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, i.component!!.className)
        // A series opens at its last season and episode, 2 and 10, with the stream the entry gives
        // for those numbers and the player page as urlBase.
        assertEquals(listOf(base, "false", "2", "10", "2", "10", e.stream(1, 2, 10), e.name),
            listOf("urlBase", "isfilm", "seasons", "episodes", "season", "episode", "url", "title").map { "${i.extras!!.get(it)}" })
        // The play item is cleared once the player has started.
        assertEquals(null, playItem())
    }

    /** No field-seasons: a film (no series controls, no season extras); mp4.json opens the player too; no description. */
    @Test fun filmOrSeries() {
        ready("gorod-ognej")
        assertTrue(a.isFilm)
        assertEquals(View.GONE, a.findViewById<View>(R.id.view_adv).visibility)
        // The left-then-down chord plays, just as the menu item does.
        for (k in listOf(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_DOWN)) a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, k))
        run()
        val i = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // A film passes isfilm "true" and the first stream, and puts no season extras in the
        // intent.
        assertEquals(listOf("true", e.stream(1, 1, 1), "null", "null"), listOf("isfilm", "url", "season", "seasons").map { "${i.extras!!.get(it)}" })
        // A second film page without a description shows the no_description text.
        open("poslednij-rejs")
        finish()
        assertTrue(a.isFilm)
        assertEquals(a.getString(R.string.no_description), text(R.id.description))
    }

    private fun favorites() = a.openOrCreateDatabase("favorites", 0, null).rawQuery("SELECT url, image, date, title FROM favorites", null)
        .use { c -> generateSequence { if (c.moveToNext()) (0..3).map { c.getString(it) } else null }.toList() }
    /**
     * The resource the button's left drawable was created from shows the favourite state.
     */
    private fun star() = shadowOf(a.findViewById<Button>(R.id.favorite).compoundDrawables[0]).createdFromResId

    /** The favourite button adds the row (poster PNG, date, title) and removes it; a reopened page starts from the row. */
    @Test fun favouriteToggle() {
        ready("severnyj-veter")
        poster()
        click(R.id.favorite)
        val row = favorites().single()
        assertEquals(listOf(e.pageUrl(), e.name), listOf(row[0], row[3]))
        assertTrue(Base64.decode(row[1], 0).copyOfRange(1, 4).contentEquals("PNG".toByteArray()) && row[2].matches(Regex("\\d\\d:\\d\\d \\d\\d\\.\\d\\d\\.\\d{4}")))
        assertEquals(R.drawable.ic_done, star())
        assertEquals(a.getString(R.string.atf), ShadowToast.getTextOfLatestToast())
        // Reopening shows the done star before the page loads, because the state is read from the
        // stored row.
        open("severnyj-veter")
        assertEquals(R.drawable.ic_done, star())
        // Two finishes make the reopened page ready again before the second click.
        finish()
        finish()
        click(R.id.favorite)
        // The second click deletes the row and restores the plain star.
        assertEquals(listOf<List<String>>(), favorites())
        assertEquals(R.drawable.ic_star, star())
    }

    /** After ready every finished page saves the title to history, one row per url. */
    @Test fun historyRow() {
        ready("severnyj-veter")
        finish()
        // Three finished pages leave exactly one row for the url.
        a.openOrCreateDatabase("history", 0, null).rawQuery("SELECT url, title FROM history", null).use {
            assertTrue(it.count == 1 && it.moveToFirst() && it.getString(0) == e.pageUrl() && it.getString(1) == e.name)
        }
    }

    /** A page without a player (here the blocked one) puts the block view in the play item. */
    @Test fun blockedView() {
        open("zapretnaya-zona")
        finish()
        assertEquals(a.getString(R.string.blocked), (playItem() as TextView).text.toString())
    }

    /** Play before the page is ready: the "infdd" toast, the spinner cleared; the D-pad chord only within 40 ms. */
    @Test fun notReadyPlay() {
        open("severnyj-veter")
        // Before the page is ready the play item shows a spinner.
        assertTrue(playItem() is ProgressBar)
        shadowOf(a).clickMenuItem(R.id.action_play)
        assertEquals(a.getString(R.string.infdd), ShadowToast.getTextOfLatestToast())
        assertEquals(null, playItem())
        for (k in listOf(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)) {
            a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, k))
            // Left reaches down within 10 ms and forms a chord, giving the second toast; down is
            // followed by left only after 50 ms, past the 40 ms window, so no third toast appears.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(if (k == KeyEvent.KEYCODE_DPAD_DOWN) 50 else 10))
        }
        assertEquals(2, ShadowToast.shownToastCount())
    }

    /** Each button asks the page for its list: one card each, the card's height capped; a tapped card sets the selector and relabels. */
    @Test fun lists() {
        // Each button, with the selector list it reads and the label its first option gives.
        for ((button, list, label) in listOf(Triple(R.id.button_voice, "translations", "Многоголосый"), Triple(R.id.button_season, "seasons", "Сезон 1"), Triple(R.id.button_episode, "episodes", "Серия 1"))) {
            ready("tajny-pribrezhya")
            if (button == R.id.button_voice) a.findViewById<View>(button).performClick() // tapped twice while the list loads
            click(button)
            val rv = a.findViewById<RecyclerView>(R.id.rvitems)
            // Counts the option tags in the named selector of the fetched HTML.
            val n = Regex("<option").findAll(Regex("<select id=\"${list}_selector\">(.*?)</select>").find(html)!!.groupValues[1]).count()
            assertTrue(a.findViewById<Button>(button).isEnabled && rv.adapter!!.itemCount == n)
            val card = a.findViewById<View>(R.id.cardView3)
            // Lets the posted height change run before the card's height is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            // The height is 48 dp per row, capped at the screen height divided by 2.1: if 48 dp is
            // 48 px on a 1000 px screen, 10 rows give 480, which is above the cap of 476, so the
            // height is 476.
            assertEquals(minOf(n * MediaActivity.toPixels(a, 48f), (a.resources.displayMetrics.heightPixels / 2.1).toInt()), card.layoutParams.height)
            rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // Tapping a card evaluates exactly one script, which sets that selector to value 1 and
            // fires change.
            assertEquals("$(\"#${list}_selector\").val(\"1\").change()", Engine.scripts.single().first)
            run()
            // The button takes the picked label and stays disabled, with the spinner shown, until
            // the player reloads.
            assertTrue(text(button) == label && !a.findViewById<Button>(button).isEnabled && playItem() is ProgressBar)
        }
        // After the episode pick the current episode is "1".
        assertEquals("1", a.episode)
    }

    /** The first ready player of a series sets the current season and episode from its lists; a pick then holds when it reloads. */
    @Test fun secondLevelLists() {
        ready("tajny-pribrezhya")
        // The first ready player sets the current season and episode from the last entries of its
        // lists.
        assertEquals(listOf("2", "10", "2 Сезон", "10 Серия"), listOf(a.season, a.episode, text(R.id.button_season), text(R.id.button_episode)))
        click(R.id.button_season)
        a.findViewById<RecyclerView>(R.id.rvitems).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run()
        shadowOf(a).clickMenuItem(R.id.action_play)
        run()
        // Picking a season reloads the web view exactly once.
        assertEquals(1, shadowOf(web).reloadInvocations)
        finish()
        // After the reloaded page finishes, the picked season 1 is kept rather than being reset
        // from the lists.
        assertEquals(listOf("1", "Сезон 1"), listOf(a.season, text(R.id.button_season)))
    }
}
