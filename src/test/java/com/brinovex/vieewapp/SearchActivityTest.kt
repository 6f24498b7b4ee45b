/*
 * Exercises the search screen against StandInSite. Typed text brings delayed suggestions, a
 * confirmed query brings result cards and is stored in the suggestions database, and stored
 * queries come back newest first. Helpers read the screen as the user would: they bind the
 * suggestion rows and lay out the grid. They also wait on the site's request counts to know when a
 * search has gone out. The database outlives the activity within a test, so a reopened activity
 * still sees stored queries.
 */
package com.brinovex.vieewapp

import android.os.Looper.getMainLooper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinovex.vieewapp.site.StandInSite
import com.paulrybitskyi.persistentsearchview.PersistentSearchView
import org.jetbrains.anko.AnkoAsyncContext
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference
import java.time.Duration
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SearchActivityTest {
    lateinit var a: SearchActivity
    val bar get() = a.findViewById<PersistentSearchView>(R.id.persistentSearchView)

    @Before fun site() { TestSupport.startSite(); StandInSite.clearRequests() }

    /**
     * The extra second lets work the activity posts at start, such as showing stored suggestions,
     * run before the test acts.
     */
    fun open() { a = Robolectric.buildActivity(SearchActivity::class.java).setup().get(); later(1000) }
    fun later(ms: Long) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * 350 ms passes the typing delay that the first test measures.
     */
    fun type(q: String) { bar.findViewById<EditText>(R.id.inputEt).setText(q); later(350) }
    fun confirm(q: String) {
        // Counting before and waiting for the count to grow makes a repeated query wait on its own
        // request.
        val n = StandInSite.requestCount("/search?keys=")
        bar.setInputQuery(q)
        bar.findViewById<EditText>(R.id.inputEt).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestSupport.waitFor("search of $q") { StandInSite.requestCount("/search?keys=") > n }
        // Lets the results posted after the request reach the screen.
        TestSupport.settle()
    }
    /** The search bar's suggestion rows as the user sees them. */
    fun rows(): List<View> {
        val rv = bar.findViewById<RecyclerView>(R.id.suggestionsRecyclerView)
        val ad = rv.adapter!!
        // Binds each item to a fresh holder instead of reading laid-out children, so every row
        // counts whether or not it would fit on screen.
        return (0 until ad.itemCount).map { i -> ad.createViewHolder(rv, ad.getItemViewType(i)).also { ad.bindViewHolder(it, i) }.itemView }
    }
    fun shown() = rows().map { it.findViewById<TextView>(R.id.textTv).text.toString() }
    fun stored(): List<String> = a.openOrCreateDatabase("suggestions", 0, null).rawQuery("SELECT * FROM suggestions", null)
        .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
    /**
     * Lays the grid out at a fixed large size so it creates a child for each card.
     */
    fun cards(): List<View> { val rv = a.findViewById<RecyclerView>(R.id.searchRecycler); rv.measure(0, 0); rv.layout(0, 0, 1080, 4000); return (0 until rv.childCount).map(rv::getChildAt) }

    @Test fun typeConfirmShowsResultCardsStoresQueryAndOpensOne() {
        open()
        bar.findViewById<EditText>(R.id.inputEt).setText("мышки"); later(300)
        // No suggestions request has gone out 300 ms after typing; 50 ms more lets the delayed
        // request fire, exactly once.
        assertEquals(0, StandInSite.requestCount("/callback/nodes"))
        later(50)
        TestSupport.waitFor("suggestions") { shown().isNotEmpty() }
        assertEquals(1, StandInSite.requestCount("/callback/nodes?title=%D0%BC%D1%8B%D1%88%D0%BA%D0%B8"))
        assertEquals(listOf("Кошки & мышки"), shown())
        val e = StandInSite.entry("koshki-i-myshki")
        com.squareup.picasso.Picasso.get().invalidate(e.poster()) // an earlier test may hold it in memory
        confirm("мышки")
        TestSupport.waitFor("cards") { cards().size == 1 }
        // a.cards is the model behind the grid, and its fields must match the site's entry.
        val card = a.cards.single()
        assertEquals(listOf("Кошки & мышки", e.link(), e.poster()), listOf(card.title, card.link, card.image))
        assertEquals("Кошки & мышки", cards()[0].findViewById<TextView>(R.id.media_title).text.toString())
        // Picasso loads the poster from the site, and the invalidate above forces a fresh request.
        TestSupport.waitFor("poster") { StandInSite.requestCount("GET " + e.poster()) > 0 }
        assertEquals(listOf("мышки"), stored())
        cards()[0].findViewById<View>(R.id.mCard).performClick()
        // The card's click starts MediaActivity with the entry's link.
        val started = shadowOf(getApplication()).nextStartedActivity
        assertEquals(MediaActivity::class.java.name, started.component!!.className)
        assertEquals(e.link(), started.getStringExtra("link"))
    }

    /** A second search replaces the grid's cards; its list changes on the main thread only, with the grid's refresh. */
    @Test fun nextSearchReplacesTheGridFromTheMainThread() {
        open()
        confirm("ветер")
        fun titles() = cards().map { it.findViewById<TextView>(R.id.media_title).text.toString() }
        assertEquals(listOf("Северный ветер"), titles())
        val adapter = a.findViewById<RecyclerView>(R.id.searchRecycler).adapter as SearchActivity.CardAdapter
        // A listener wired to the activity's own adapter and database runs one search outside the
        // UI.
        val confirmed = SearchConfirmListener(bar, a, Ref.BooleanRef(), a.openOrCreateDatabase("suggestions", 0, null), adapter)
        Thread { SuggestionSearchTask(confirmed, "гавань")(AnkoAsyncContext(WeakReference(bar))) }.apply { start(); join() } // as doAsync runs it
        // The list is unchanged after the worker ends, because the task leaves its update for the
        // main thread.
        assertEquals(listOf("Северный ветер"), a.cards.map { it.title })
        TestSupport.settle()
        // Only once the main looper runs does the grid show the new result in place of the old
        // card.
        assertEquals(listOf("Тихая гавань"), titles())
    }

    @Test fun storedSuggestionsNewestFirstOnceAndOnEmptyQuery() {
        open()
        listOf("ветер", "гавань", "ветер").forEach(::confirm)
        // A repeated query is stored once and keeps its first place.
        assertEquals(listOf("ветер", "гавань"), stored())
        // Typing and then clearing brings back the stored list for an empty query, newest first,
        // and reopening shows the same.
        type("x"); type("")
        TestSupport.waitFor("stored suggestions") { shown() == listOf("гавань", "ветер") }
        open()
        assertEquals(listOf("гавань", "ветер"), shown())
    }

    @Test fun pickedSuggestionSearchesAndRemovedOneLeavesTable() {
        a = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // The rows go straight into the table; a second later they show last-inserted first.
        a.openOrCreateDatabase("suggestions", 0, null).execSQL("INSERT INTO suggestions VALUES ('ветер'), ('гавань')")
        later(1000)
        assertEquals(listOf("гавань", "ветер"), shown())
        // The second row is the older query, so clicking it searches that query.
        rows()[1].performClick()
        val e = StandInSite.entry("severnyj-veter")
        TestSupport.waitFor("cards") { a.cards.size == 1 }
        assertEquals(listOf(e.name, e.link(), e.poster()), a.cards.map { listOf(it.title, it.link, it.image) }.single())
        // The first row's remove button deletes that query from the table.
        rows()[0].findViewById<View>(R.id.removeBtnIv).performClick()
        assertEquals(listOf("ветер"), stored())
    }

    @Test fun failedRequestsEmptySuggestionsKeepCards() {
        open()
        type("ветер")
        TestSupport.waitFor("suggestions") { shown() == listOf("Северный ветер") }
        confirm("ветер")
        // From here on, both suggestion and search requests fail.
        StandInSite.failOn("/callback/nodes"); StandInSite.failOn("/search?keys=")
        type("гавань")
        TestSupport.waitFor("empty suggestions") { shown().isEmpty() }
        confirm("гавань")
        // A failed search keeps the earlier cards, yet the query is still stored.
        assertEquals(listOf("Северный ветер"), a.cards.map { it.title })
        assertEquals(listOf("ветер", "гавань"), stored())
    }

    @Test fun rightButtonSlidesSettingsAndCollapsesLeftCloses() {
        open()
        val settings = a.findViewById<View>(R.id.cardSettings)
        assertTrue(bar.findViewById<View>(R.id.rightBtnIv).isShown)
        bar.expand(false)
        bar.findViewById<View>(R.id.rightBtnIv).performClick(); later(300)
        // The click slides the settings card open to 250 pixels and collapses the expanded bar;
        // 300 ms covers the slide.
        assertEquals(250, settings.layoutParams.height)
        assertFalse(bar.isExpanded)
        bar.findViewById<View>(R.id.rightBtnIv).performClick(); later(300)
        assertEquals(0, settings.layoutParams.height)
        // The left button finishes the activity.
        bar.findViewById<View>(R.id.leftBtnIv).performClick()
        assertTrue(a.isFinishing)
    }
}
