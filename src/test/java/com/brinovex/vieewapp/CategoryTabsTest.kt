/*
 * Runs MainActivity against StandInSite and checks each tab's SeriesFragment: its first page of 24
 * cards, the next page once card 21 is bound, a reload on a pull, favourites added and removed by
 * long press, opening a title by tap, and failed pages. The activity lives in the lateinit a,
 * which loaded sets; tab finds a fragment by its listing path. Before each test the site is
 * started and its request log cleared, so that requestCount sees only this test's requests; after
 * it, injected failures are cleared so they don't reach the next test. The favorites helper opens
 * the same database the app writes and creates the table when absent, so rows can be seeded or
 * read before the app touches it.
 */
package com.brinovex.vieewapp

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Looper
import android.util.Base64
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinovex.vieewapp.site.StandInSite
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCloseGuard
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Browsing, favouriting and opening cards through MainActivity's tabs (SeriesFragment against the stand-in site), and the listing parser's edges. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CategoryTabsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Path of the films tab; its pages are requested as this path plus "&page=N".
     */
    private val films = "f/browse?sort_by=created"
    private lateinit var a: MainActivity
    /**
     * Advances the paused main-looper clock by ms, running every task that falls due in that span.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /** Waits with the clock running (the image loader delivers in delayed batches). */
    private fun until(what: String, cond: () -> Boolean) { val end = System.currentTimeMillis() + 10_000
        // Sleeps in real time so background loads can progress, then advances the looper 50 ms,
        // and fails with the label once 10 seconds have passed.
        while (!cond()) { assertTrue("timed out: $what", System.currentTimeMillis() < end); Thread.sleep(20); idle(50) } }
    /**
     * Casts every fragment to SeriesFragment, so any other fragment in the manager would make this
     * throw.
     */
    private fun tab(path: String) = a.supportFragmentManager.fragments.map { it as SeriesFragment }.first { it.path == path }
    private fun swipe(f: SeriesFragment) = f.view as SwipeRefreshLayout
    private fun recycler(f: SeriesFragment) = f.view!!.findViewById<AutofitRecyclerView>(R.id.recyclerMedia)!!
    /**
     * Only positions that are bound have a holder; for any other position the cast of null throws.
     */
    private fun holder(f: SeriesFragment, i: Int) = recycler(f).findViewHolderForAdapterPosition(i) as SeriesFragment.CardAdapter.CardViewHolder
    private fun color(id: Int) = ContextCompat.getColor(app, id)
    private fun favorites() = app.openOrCreateDatabase("favorites", 0, null).apply {
        // UNIQUE(url) keeps at most one favourite row per link.
        execSQL("CREATE TABLE IF NOT EXISTS favorites (url TEXT, image TEXT, date TEXT, title TEXT, UNIQUE(url))") }
    private fun rows() = favorites().rawQuery("SELECT url, image, date, title FROM favorites", null)
        .use { c -> generateSequence { if (c.moveToNext()) (0..3).map(c::getString) else null }.toList() }
    private fun loaded(): SeriesFragment {
        a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // 24 cards is one full page, and waiting for card 0's drawable as well means the posters
        // have arrived.
        return tab(films).also { f -> until("first page") { f.cards.size == 24 && holder(f, 0).previewView.drawable != null } }
    }
    /** A pull: the swipe layout calls the listener the fragment gave it. */
    private fun pull(f: SeriesFragment) = (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        .get(swipe(f)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    @Before fun site() { TestSupport.startSite(); StandInSite.clearRequests() }
    @After fun clear() = StandInSite.clearFailures()

    @Test fun eachTabLoadsItsFirstPageThenTheNextOnCard21AndReloadsOnAPull() {
        // The second film is seeded as a favourite before the activity opens, so that its card
        // binds highlighted.
        val fav = StandInSite.listing(films)[1]
        favorites().execSQL("INSERT INTO favorites VALUES (?, ?, ?, ?)", arrayOf(fav.pageUrl(), "", "12:00 01.01.2024", fav.name))
        val f = loaded()
        for (path in StandInSite.categories()) { // title, poster and www. link of each card, in step past the page's ".css" match
            val t = tab(path); until(path) { t.cards.isNotEmpty() }
            // Each tab's cards must equal the first 24 listing entries by title, poster and page
            // URL, in order.
            assertEquals(StandInSite.listing(path).take(24).map { listOf(it.name, it.poster(), it.pageUrl()) }, t.cards.map { listOf(it.title, it.image, it.link) })
            assertEquals(1, t.page)
        }
        // Card 0 is not a favourite and shows colorTwo; card 1, the seeded row, shows yellow.
        assertEquals(listOf(f.cards[0].title, color(R.color.colorTwo), color(R.color.yellow)),
            listOf(holder(f, 0).titleView.text, holder(f, 0).titleView.currentTextColor, holder(f, 1).titleView.currentTextColor))
        // The first load asked for "&page=0", and binding only the top cards must not ask for the
        // next page.
        assertEquals(0, StandInSite.requestCount("$films&page=1")) // cards 0-3 bound
        recycler(f).scrollToPosition(21)
        // Binding position 21 starts the next request; this listing's second page adds 2 cards,
        // giving 26.
        until("second page") { f.cards.size == 26 }
        assertEquals(2, f.page)
        val loads = StandInSite.requestCount("$films&page=0")
        recycler(f).scrollToPosition(0); idle(100) // a pull starts at the list's top
        pull(f)
        // A reload asks for "&page=0" again, replaces the list with one page of 24 and stops the
        // spinner.
        until("reload") { StandInSite.requestCount("$films&page=0") > loads && f.cards.size == 24 && !swipe(f).isRefreshing }
        assertEquals(1, f.page)
        // each bind's favourite lookup closed its cursor
        assertEquals(listOf<Throwable>(), ShadowCloseGuard.getErrors().filter { e -> e.stackTrace.any { it.methodName == "onBindViewHolder" && it.className.startsWith("com.brinovex") } })
    }

    @Test fun longPressAddsTheFavouriteRowAndASecondRemovesIt() {
        val f = loaded(); val h = holder(f, 0)
        // The first long press inserts the link, the poster as Base64 PNG, the time as "HH:mm
        // dd.MM.yyyy", and the title.
        h.itemView.performLongClick()
        val row = rows().single()
        assertEquals(listOf(f.cards[0].link, f.cards[0].title), listOf(row[0], row[3]))
        assertTrue(row[2], row[2].matches(Regex("\\d\\d:\\d\\d \\d\\d\\.\\d\\d\\.\\d{4}")))
        // Bytes 1 to 3 of any PNG header spell "PNG".
        val png = Base64.decode(row[1], Base64.DEFAULT)
        assertEquals("PNG", String(png, 1, 3))
        assertEquals(120, BitmapFactory.decodeByteArray(png, 0, png.size).width) // the stand-in's 120x180 poster
        assertEquals(listOf(app.getString(R.string.atf), color(R.color.yellow)), listOf(ShadowToast.getTextOfLatestToast(), h.titleView.currentTextColor))
        // A second long press on the same card deletes the row and restores colorTwo.
        h.itemView.performLongClick()
        assertEquals(listOf(listOf<String>(), color(R.color.colorTwo)), listOf(rows(), h.titleView.currentTextColor))
    }

    @Test fun tapOpensTheTitleWithTheCardsLink() {
        val f = loaded()
        holder(f, 2).itemView.performClick()
        // Drains every recorded intent; the sequence stops when none remain, and the last one that
        // is not the update offer belongs to the tap.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.last { it.component?.className != NewVersionActivity::class.java.name } // past the start-up update offer
        // The flags are compared whole, so NEW_TASK must be the only flag set.
        assertEquals(listOf(MediaActivity::class.java.name, f.cards[2].link, Intent.FLAG_ACTIVITY_NEW_TASK),
            listOf(started.component!!.className, started.getStringExtra("link"), started.flags))
    }

    @Test fun aPageWithoutLinksOrAFailedRequestAddsNoCardsKeepsThePageAndStopsTheSpinner() {
        val f = loaded()
        // failOn makes the page answer without links and dropOn cuts the connection; both take the
        // request path.
        for (fail in listOf(StandInSite::failOn, StandInSite::dropOn)) { // a 500 page without links; a lost connection
            fail("$films&page=1")
            val before = StandInSite.requestCount("$films&page=1")
            // refreshData here asks for "&page=1", the page after the one already loaded.
            f.refreshData(swipe(f))
            until("request") { StandInSite.requestCount("$films&page=1") > before }
            TestSupport.settle()
            // A failure appends nothing, keeps the page count at 1 and still stops the spinner.
            assertEquals(listOf(24, 1, false), listOf(f.cards.size, f.page, swipe(f).isRefreshing))
            StandInSite.clearFailures()
        }
        f.refreshData(swipe(f))
        // Once failures are cleared the same request succeeds: 2 cards are appended and the page
        // count reaches 2.
        until("the same page again") { f.cards.size == 26 && f.page == 2 }
    }
}
