/*
 * Drives the proxy screen's pull-to-refresh with real touch events and checks against StandInSite
 * the two requests it makes, the cards it lists, and the title and lock it shows. Each test builds
 * a fresh activity only after starting the site and clearing its request log, so the counted
 * requests are that test's own. Time after a fetch is moved by advancing the paused main looper,
 * not by waiting.
 */
package com.brinovex.vieewapp

import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinovex.vieewapp.site.StandInSite
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProxyActivityTest {
    lateinit var a: ProxyActivity
    val swipe get() = a.findViewById<SwipeRefreshLayout>(R.id.swiperefresh)!!
    /**
     * Fragments of the two request URLs, used to count, fail or drop requests and to build the
     * expected request lines.
     */
    val keys = "vk.com/hidemy_name_keys"
    val list = "hidemyna.me/ru/api/proxylist.php"

    @Before fun open() {
        TestSupport.startSite(); StandInSite.clearRequests()
        a = Robolectric.buildActivity(ProxyActivity::class.java).setup().get()
    }
    @After fun clear() = StandInSite.clearFailures()

    /**
     * Advances the main looper's clock by ms and runs whatever falls due, so the two-minute lock
     * and the five-second title are checked at once.
     */
    fun later(ms: Long) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))
    /** The user's pull: a drag down the list released past the trigger distance shows the spinner, which then calls the listener. */
    fun pull() {
        val t = SystemClock.uptimeMillis()
        // All events share one timestamp, and the moves carry the touch from y 10 to 400, so the
        // release lands well past the trigger.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f)
            .forEach { (action, y) -> swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0)) }
        if (swipe.isRefreshing) // the spinner's animation, which ends in this call, runs only as frames are drawn
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
    /**
     * Measure and layout make the RecyclerView create its children, and a 4000-pixel height leaves
     * room for every card, so titles come back in list order.
     */
    fun cards(): List<String> { val rv = a.findViewById<RecyclerView>(R.id.recyclerView)!!; rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.item_title)!!.text.toString() } }

    @Test fun pullListsProxiesOfSecondCodeAndLocksRefreshForTwoMinutes() {
        pull()
        TestSupport.waitFor("proxy cards") { cards().isNotEmpty() }
        // The key page is fetched first, and its code goes into the list query.
        assertEquals(listOf("GET https://$keys", "GET https://$list?out=plain&country=AUBYCAUA&maxtime=500&type=hs&code=${StandInSite.code()}"), StandInSite.requests())
        // Proxies whose text contains 1.0 or 1.1 are left out, and the rest keep the site's order.
        assertEquals(StandInSite.proxies().filter { !it.contains("1.0") && !it.contains("1.1") }, cards())
        assertEquals(listOf(false, false), listOf(swipe.isRefreshing, swipe.isEnabled))
        pull()
        // settle, not waitFor, because the check is that no second key request goes out.
        TestSupport.settle()
        assertEquals(1, StandInSite.requestCount(keys))
        // Pulling is still locked at 118 s and back by 120.5 s, which puts the lock near two
        // minutes.
        later(118_000)
        assertFalse(swipe.isEnabled)
        later(2_500)
        assertTrue(swipe.isEnabled)
        pull()
        TestSupport.waitFor("second pull") { StandInSite.requestCount(keys) == 2 }
    }

    /** Waits for the title the failure shows, then checks the spinner and the proxy title about 5 s later. */
    fun failsWith(title: Int) {
        TestSupport.waitFor("failure title") { a.title == a.getString(title) }
        assertFalse(swipe.isRefreshing)
        // Unlike success, a failure leaves pulling enabled.
        assertTrue(swipe.isEnabled)
        later(4500) // the spinner's frames move the clock a little while waiting
        assertEquals(a.getString(title), a.title)
        later(1000)
        assertEquals(a.getString(R.string.proxy), a.title)
        assertEquals(listOf<String>(), cards())
    }

    @Test fun pageWithoutCodeOrUnreachableShowsNoKeyTitleForFiveSeconds() {
        // failOn answers with an error status and dropOn cuts the connection; both end in the fgk
        // title, and the list is never requested.
        StandInSite.failOn(keys)
        pull()
        failsWith(R.string.fgk)
        StandInSite.clearFailures(); StandInSite.dropOn(keys)
        pull()
        failsWith(R.string.fgk)
        assertEquals(0, StandInSite.requestCount(list))
    }

    @Test fun failedListShowsNoProxiesTitleForFiveSeconds() {
        StandInSite.dropOn(list)
        pull()
        failsWith(R.string.fgp)
        // The list was requested before it failed, so fgp marks the list's failure rather than the
        // key page's.
        assertTrue(StandInSite.requestCount(list) > 0)
    }
}
