/*
 * Shows a paged, endlessly growing grid of series cards and marks the ones saved as favorites.
 * onCreateView opens the local favorites database, wires the swipe-to-refresh layout and the
 * adapter, then starts the first load through refreshData, which runs RefreshSetup off the main
 * thread. The page parser appends to cards and advances page and cardCounter. CardAdapter colors
 * each title from a favorites query and, when a card near the end of the loaded pages is bound,
 * starts the next load.
 */
package com.brinovex.vieewapp

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.drawable.RippleDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.squareup.picasso.Picasso
import okhttp3.OkHttpClient
import org.jetbrains.anko.doAsync

class SeriesFragment : Fragment() {

    private var recyclerView: AutofitRecyclerView? = null
    /**
     * Number of the next page to request. The parser increments it after each page that yields
     * links, and onBindViewHolder uses it to decide when to load the next page.
     */
    internal var page: Int = 0
    /**
     * Id given to the next parsed card, so each id equals the card's index in cards while only the
     * parser adds to the list.
     */
    internal var cardCounter: Int = 0
    internal var adapter: CardAdapter? = null
    private var database: SQLiteDatabase? = null
    internal var baseUrl: String = "https://www.kino50.top/"
    internal var path: String = "serialy-online/c/68?sort_by=field_year_value"
    /**
     * Created lazily by findViewCached and cleared in onDestroyView, so views from a destroyed
     * layout are not handed out.
     */
    private var viewCache: HashMap<Int, View?>? = null

    internal val cards: ArrayList<Card> = ArrayList()
    private var filteredCards: ArrayList<Card> = ArrayList()

    internal val client = OkHttpClient()

    fun getDatabase(): SQLiteDatabase? {
        return database
    }

    /**
     * True only when there is an active network that is connected or connecting.
     */
    val isNetworkAvailable: Boolean
        get() {
            val cm = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val activeNetworkInfo = cm!!.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
        }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    fun refreshData(view: SwipeRefreshLayout) {
        // Anko's doAsync runs RefreshSetup on a background thread.
        doAsync(task = RefreshSetup(this, view))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_media, container, false)
        recyclerView = rootView.findViewById<View>(R.id.recyclerMedia) as AutofitRecyclerView
        database = context!!.openOrCreateDatabase("favorites", Context.MODE_PRIVATE, null)
        // FavoriteLongClickListener shares this table through getDatabase, and UNIQUE(url) keeps
        // at most one row per link.
        database!!.execSQL("CREATE TABLE IF NOT EXISTS favorites (url TEXT, image TEXT, date TEXT, title TEXT, UNIQUE(url))")
        val view = rootView.findViewById<View>(R.id.swiperefresh) as SwipeRefreshLayout
        view.setColorSchemeResources(R.color.colorOne, R.color.colorOne, R.color.colorOne)
        view.setOnRefreshListener(RefreshListener(this, view))
        val args = arguments
        if (args != null) {
            // A head argument replaces the default listing path.
            path = args.getString("head", "serialy-online/c/68?sort_by=field_year_value&page=")
        }

        adapter = CardAdapter(activity!!.applicationContext, cards)

        recyclerView!!.adapter = adapter

        refreshData(view)

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onCreateView opens the database again.
        database?.close()
        clearViewCache()
    }

    /**
     * On a miss it searches the fragment's root view and stores the result. If the fragment has no
     * view, it returns null without caching anything. A stored null is looked up again on the next
     * call, because the cache check only tests for null.
     */
    fun findViewCached(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![viewId]

        if (view == null) {
            val rootView = this.view ?: return null
            view = rootView.findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

    fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    inner class CardAdapter(val context: Context, val cards: List<Card>) : RecyclerView.Adapter<CardAdapter.CardViewHolder>() {

        // Lets listeners declared outside this file reach the owning fragment.
        internal val fragment: SeriesFragment
            get() = this@SeriesFragment

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.card_series, parent, false)

            val viewHolder = CardViewHolder(itemView)
            val card = itemView.findViewById<CardView>(R.id.mCard)
            val rippleDrawable = card.foreground as RippleDrawable
            rippleDrawable.setColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_focused)), intArrayOf(Color.BLACK)))

            card.setOnClickListener(ArchiveOpenClickListener(this, viewHolder))
            card.setOnLongClickListener(FavoriteLongClickListener(this, viewHolder, itemView))

            return viewHolder
        }

        override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
            val card = cards[position]

            // The card is bound only when its id equals its position, which holds while the parser
            // adds cards in order with ids taken from cardCounter.
            if (position == card.id) {

                if (database!!.rawQuery("SELECT * FROM favorites WHERE url = ?", arrayOf(card.link.replace("//kino50", "//www.kino50"))).use { it.moveToFirst() }) {
                    holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.yellow))
                } else {
                    holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.colorTwo))
                }

                Picasso.get().load(card.image).into(holder.previewView)
                holder.titleView.text = card.title

                // This prefetch threshold assumes 24 cards per page. After the first page loads,
                // page is 1 and cards 0 to 23 exist, so binding card 21 starts the next load.
                // After the second page loads, binding card 45 does.
                if (card.id == page * 24 - 3) {
                    try {
                        // The SwipeRefreshLayout is found through the fragment's view cache. If it
                        // is missing, the cast throws and the exception is caught, so no load
                        // starts.
                        val view = findViewCached(R.id.swiperefresh) as SwipeRefreshLayout
                        refreshData(view)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }

        override fun getItemCount(): Int {
            return cards.size
        }

        override fun getItemViewType(position: Int): Int {
            // Each position gets its own view type, so a recycled holder is reused only for the
            // same position.
            return position
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleView: TextView = itemView.findViewById(R.id.media_title)
            val previewView: ImageView = itemView.findViewById(R.id.preview)
        }
    }

    class Card(val id: Int, val title: String, val image: String, val link: String)

    companion object {
        /**
         * Static so the Java helpers can reach the paging state and the card list.
         */
        @JvmStatic
        fun setPage(fragment: SeriesFragment, value: Int) {
            fragment.page = value
        }

        @JvmStatic
        fun setCardCounter(fragment: SeriesFragment, value: Int) {
            fragment.cardCounter = value
        }

        @JvmStatic
        fun getCards(fragment: SeriesFragment): ArrayList<Card> = fragment.cards

        @JvmStatic
        fun getAdapter(fragment: SeriesFragment): CardAdapter? = fragment.adapter
    }
}
