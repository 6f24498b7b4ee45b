/*
 * Checks the favourites and history screens as lists over the SQLite tables the app writes. Rows
 * get in either through long presses on MainActivity's cards or through direct inserts with the
 * app's own SQL. listOpenAndDelete then checks the order, texts and posters of the cards, opening
 * a title by tap, and deleting rows one by one until the empty text shows. views forces a measure
 * and layout so that every RecyclerView child exists and can be read in screen order, and rows
 * reads the table back so the database and the screen can be compared.
 */
package com.brinovex.vieewapp

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper.getMainLooper
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brinovex.vieewapp.site.StandInSite
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FavoritesHistoryTest {
    @Before fun site() = TestSupport.startSite()

    fun <A : Activity> open(c: Class<A>): A = Robolectric.buildActivity(c).setup().get()
    /**
     * measure(0, 0) passes unspecified specs; the fixed tall layout then places every card, sorted
     * by top so the list is in screen order.
     */
    fun views(rv: RecyclerView): List<View> { rv.measure(0, 0); rv.layout(0, 0, 1080, 4000); return (0 until rv.childCount).map(rv::getChildAt).sortedBy { it.top } }
    fun cards(a: Activity) = views(a.findViewById(R.id.recycler_view)!!)
    fun <T : View> View.at(id: Int): T = findViewById<T>(id)!!
    fun text(v: View, id: Int) = v.at<TextView>(id).text.toString()
    fun shown(v: View, id: Int) = v.at<View>(id).visibility == View.VISIBLE
    fun emptyShown(a: Activity) = shown(a.window.decorView, R.id.empty)
    /**
     * The same name serves as both the database name and the table name.
     */
    fun rows(a: Activity, table: String) = a.openOrCreateDatabase(table, 0, null).rawQuery("SELECT url, date, title FROM $table", null)
        .use { c -> generateSequence { if (c.moveToNext()) listOf(c.getString(0), c.getString(1), c.getString(2)) else null }.toList() }

    /** Rows in, cards newest first (poster, title, "added: date"), one opened, each closed until the empty text shows. */
    fun listOpenAndDelete(a: Activity, table: String, links: List<String>, titles: List<String>) {
        val added = a.getString(R.string.added)
        assertFalse(emptyShown(a))
        // Maps each url to its stored date, from which the expected "added: date" labels are
        // built.
        val dates = rows(a, table).associate { it[0] to it[1] }
        val cs = cards(a)
        // Newest first is the reverse of insertion order, so the last link's card is on top.
        assertEquals(titles.reversed(), cs.map { text(it, R.id.media_title) })
        assertEquals(links.reversed().map { "$added: ${dates[it]}" }, cs.map { text(it, R.id.date) })
        cs.forEach { assertNotNull(it.at<ImageView>(R.id.preview).drawable); assertFalse(shown(it, R.id.error)) }
        // Tapping the top card must start MediaActivity with the last link.
        cs[0].performClick()
        val started = shadowOf(a.application).nextStartedActivity
        assertEquals(MediaActivity::class.java.name, started.component!!.className)
        assertEquals(links.last(), started.getStringExtra("link"))
        cs[0].at<View>(R.id.close).performClick()
        // Deletion updates are posted, so the looper is idled before the table and cards are read.
        shadowOf(getMainLooper()).idle()
        assertEquals(listOf(links[0]), rows(a, table).map { it[0] })
        assertEquals(listOf(titles[0]), cards(a).map { text(it, R.id.media_title) })
        assertFalse(emptyShown(a))
        cards(a)[0].at<View>(R.id.close).performClick()
        shadowOf(getMainLooper()).idle()
        // Joining the remaining rows with the remaining card titles checks that both are empty in
        // one assertion.
        assertEquals(listOf<String>(), rows(a, table) + cards(a).map { text(it, R.id.media_title) })
        assertTrue(emptyShown(a))
    }

    @Test fun favouritesFromLongPressesListedOpenedAndDeleted() {
        val main = open(MainActivity::class.java)
        // Item 0 of the pager adapter is the first tab's SeriesFragment.
        val fragment = (main.findViewById<ViewPager>(R.id.viewpager)!!.adapter as TabPagerAdapter).getItem(0) as SeriesFragment
        val rv = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerMedia)!!
        // Waits for two cards with posters, because the long press stores the poster image.
        TestSupport.waitFor("posters") { views(rv).size >= 2 && views(rv).take(2).all { it.at<ImageView>(R.id.preview).drawable != null } }
        val picked = fragment.cards.take(2)
        views(rv).take(2).forEach { it.at<View>(R.id.mCard).performLongClick() }
        listOpenAndDelete(open(FavoritesActivity::class.java), "favorites", picked.map { it.link.replace("//kino50", "//www.kino50") }, picked.map { it.title })
    }

    /** Inserts rows as the app's writers do (SaveHistoryRunnable's or the favourite listeners' SQL). */
    fun insert(table: String, sql: String, vararg rows: Array<String>) = RuntimeEnvironment.getApplication().openOrCreateDatabase(table, 0, null).run {
        // Uses the app's own schema; IF NOT EXISTS lets this run whether or not the app has
        // already created the table.
        execSQL("CREATE TABLE IF NOT EXISTS $table (url TEXT, image TEXT, date TEXT, title TEXT, UNIQUE(url))")
        rows.forEach { execSQL(sql, it) }
    }
    /**
     * A 4x6 bitmap compressed to PNG and Base64-encoded, the same form the app stores posters in.
     */
    fun png() = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        .let { Base64.encodeToString(it.toByteArray(), Base64.DEFAULT) }

    @Test fun historyRowsListedOpenedAndDeleted() {
        val links = listOf(StandInSite.entries()[0].pageUrl(), StandInSite.entries()[1].pageUrl())
        // INSERT or REPLACE keeps one row per url, and the two rows are inserted in the order
        // their cards must reverse.
        insert("history", "INSERT or REPLACE INTO history VALUES (?, ?, ?, ?);",
            arrayOf(links[0], png(), "21:05 03.02.2024", "Первый"), arrayOf(links[1], png(), "09:40 04.02.2024", "Второй"))
        listOpenAndDelete(open(HistoryActivity::class.java), "history", links, listOf("Первый", "Второй"))
    }

    @Test fun emptyTableShowsEmptyTextAndPosterlessRowTheErrorText() {
        val empty = open(FavoritesActivity::class.java)
        assertTrue(emptyShown(empty))
        assertEquals(0, cards(empty).size)
        // A row without a poster image must still produce a card.
        insert("favorites", "INSERT or IGNORE INTO favorites VALUES (?, ?, ?, ?)", arrayOf(StandInSite.entries()[0].pageUrl(), "", "10:00 01.01.2024", "Без постера"))
        // A fresh screen is opened because the list is read when the screen is created.
        val card = cards(open(FavoritesActivity::class.java)).single()
        assertTrue(shown(card, R.id.error))
        assertNull(card.at<ImageView>(R.id.preview).drawable)
        assertEquals("Без постера", text(card, R.id.media_title))
    }
}
