/*
 * Shows one media page in a WebView, with a details header, an ad banner and a list of voice,
 * season or episode cards, and launches VideoPlayerActivity from it. onCreate reads the "link"
 * extra, sets up the WebView with a MediaWebViewClient (given the history and favorites databases,
 * an OkHttp client and a shared favorite flag) and a ConsoleMessageHandler chrome client. The
 * three list buttons and the chrome client share one IntRef, one card list and one CardAdapter, so
 * whichever fills the list also updates the visible cards. Play works only once isReady and
 * isPageFinished are both true; the play menu item or a D-pad LEFT+DOWN combo then either injects
 * a start script into the page or opens the native player. The companion exposes the activity's
 * state as static accessors for the helper classes.
 */
package com.brinovex.vieewapp

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds

import kotlin.jvm.internal.Ref

import kotlinx.android.synthetic.main.activity_media.*

import okhttp3.OkHttpClient

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.sdk27.coroutines.onLongClick

@Suppress("DEPRECATION")
class MediaActivity constructor(): AppCompatActivity() {

    /**
     * When true, the play action on a film opens the native player directly instead of injecting
     * the start script; startVideoPlayer clears it again.
     */
    var isPlaybackStarted = false
    /**
     * Together with isReady this gates play; if either is false, play only shows a toast and
     * removes the spinner.
     */
    var isPageFinished = false
    var url:String? = null
    /**
     * Last D-pad key seen; a MediaKeyResetRunnable is posted 40 ms after each D-pad key, and it is
     * paired with the next key to detect the combo.
     */
    var lastKeyCode = 0
    var isLoading = false
    var isReady = false
    var menu: Menu? = null
    var shownList = 0
    var requestedList = 0
    /**
     * Defaults to a film; when false, play always injects the script and startVideoPlayer adds the
     * season and episode extras.
     */
    var isFilm = true
    /**
     * Each entry is a list of strings; only the sizes of seasons and episodes reach the player.
     */
    var seasons = ArrayList<ArrayList<String>>()
    var voices = ArrayList<ArrayList<String>>()
    var episodes = ArrayList<ArrayList<String>>()
    /**
     * Kept as strings and sent as-is in the "season" and "episode" extras, starting at "1".
     */
    var season = "1"
    var episode = "1"
    var playUrl = ""
    var urlBase = ""
    /**
     * Created lazily by findViewCached.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Smallest width of at least 480 dp counts as a tablet, e.g. 600 dp qualifies and a 360 dp
     * phone does not.
     */
    private fun isTablet(): Boolean {
        val displayMetrics = resources
        return displayMetrics.configuration.smallestScreenWidthDp >= 480
    }

    /**
     * Puts the progress layout in the play item's place; does nothing until onCreateOptionsMenu
     * has stored the menu.
     */
    private fun showProgressView() {
        if (menu != null) {
            val menuItem = menu!!.findItem(R.id.action_play)
            if (menuItem != null) {
                val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                menuItem.setActionView(layoutInflater.inflate(R.layout.progress_layout, null))
            }
        }
    }

    /**
     * The event's action is not checked, so both press and release of a D-pad key update
     * lastKeyCode; pressing LEFT then DOWN soon after matches on DOWN's press.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        val keyCode = event?.keyCode
        // Left followed by down (or down followed by left) on a remote acts like the play button
        if ((lastKeyCode == KeyEvent.KEYCODE_DPAD_LEFT && keyCode == KeyEvent.KEYCODE_DPAD_DOWN)
            || (lastKeyCode == KeyEvent.KEYCODE_DPAD_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT)) {
            if (isReady && isPageFinished) {
                // Series always inject the start script, whatever isPlaybackStarted holds.
                if (!isFilm){
                    // The script runs in the page and retries every 50 ms until the player's start
                    // toggle exists, then clicks it and stops, so the result callback does nothing.
                    webview.evaluateJavascript("var timer2 = setInterval(function(){ if (typeof play_button !== 'undefined'){ play_button.click(); console.log(1); } if(document.getElementsByClassName(\"fp-toggle-animation\")[0] != undefined){ document.getElementsByClassName(\"fp-toggle-animation\")[0].focus(); document.getElementsByClassName(\"fp-toggle-animation\")[0].click(); clearInterval(timer2)}}, 50)", { })
                } else if (!isPlaybackStarted){
                    // Same script as the series branch, used for a film until playback has
                    // started.
                    webview.evaluateJavascript("var timer2 = setInterval(function(){ if (typeof play_button !== 'undefined'){ play_button.click(); console.log(1); } if(document.getElementsByClassName(\"fp-toggle-animation\")[0] != undefined){ document.getElementsByClassName(\"fp-toggle-animation\")[0].focus(); document.getElementsByClassName(\"fp-toggle-animation\")[0].click(); clearInterval(timer2)}}, 50)", { result -> })
                } else {
                    startVideoPlayer()
                }
            } else {
                Toast.makeText(this@MediaActivity,
                    getString(R.string.infdd),
                    Toast.LENGTH_SHORT).show()
                hideProgress()
            }
        }
        // Only the four D-pad directions are recorded; other keys leave lastKeyCode as it is, and
        // every event still goes to super so the WebView receives it too.
        if (keyCode != null && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                    || keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
            lastKeyCode = keyCode
            Handler().postDelayed(MediaKeyResetRunnable(this), 40)
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media)

        MobileAds.initialize(this@MediaActivity, "ca-app-pub-0000000000000000~0000000000")

        var adRequest: AdRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest);
        // Play stays blocked until the web clients set these flags.
        isReady = false
        isLoading = false
        supportActionBar?.setElevation(0F)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this,R.color.colorTwo)))
        supportActionBar?.setDisplayHomeAsUpEnabled(true);
        val intentLink = intent
        // The page to show comes from the "link" extra; it is rewritten to its www host form
        // before loading.
        url = intentLink?.getExtras()?.getString("link")
        url = url?.replace("//kino50", "//www.kino50")
        // An empty link leaves the screen set up with ads but with no page loaded and no list
        // handlers attached.
        if (url!!.isEmpty()) return
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        // Half the screen height, slightly less: a 1920 px tall display gives 1920 / 2.1 = 914 px,
        // the height handed to the list handlers and the chrome client.
        val newHeight = (height / 2.1).toInt()
        val cardList: ArrayList<Card> = ArrayList()
        rvitems.layoutManager = LinearLayoutManager(this@MediaActivity)
        val adapter = CardAdapter(this@MediaActivity, cardList)
        // Shared between the list buttons and the chrome client
        val currentList = Ref.IntRef()
        currentList.element = 0
        rvitems.adapter = adapter
        // All three buttons and the chrome client below get the same currentList, cardList and
        // adapter, so they all edit one list.
        button_voice.onClick(handler = TranslationsCardUpdate(this@MediaActivity, newHeight, currentList, cardList, adapter))
        button_season.onClick(handler = SeasonsCardUpdate(this@MediaActivity, newHeight, currentList, cardList, adapter))
        button_episode.onClick(handler = EpisodesCardUpdate(this@MediaActivity, newHeight, currentList, cardList, adapter))
        if (isTablet())
        {
            description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
            info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            val params = image.getLayoutParams()
            // Changes the height and width to the specified *pixels*
            params.height = (260 * resources.displayMetrics.density + 0.5f).toInt()
            params.width = (210 * resources.displayMetrics.density + 0.5f).toInt()
            image.setLayoutParams(params)
        }
        webview.settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview.setLayerType(View.LAYER_TYPE_HARDWARE,null);

        val webSettings = webview.settings
        webSettings.javaScriptEnabled = true
        // Images in the page are not fetched, and no HTTP cache is used, so each load fetches the
        // page afresh.
        webSettings.loadsImagesAutomatically = false
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.allowFileAccess = true
        webSettings.domStorageEnabled = true
        webview.webChromeClient = ConsoleMessageHandler(this as MediaActivity, newHeight, currentList, cardList, adapter)
        val isFavorite = Ref.BooleanRef()

        // Both tables hold one row per url, enforced by UNIQUE(url); the history database is
        // handed to the web view client.
        var db = baseContext.openOrCreateDatabase("history", Context.MODE_PRIVATE, null)
        db.execSQL("CREATE TABLE IF NOT EXISTS history (url TEXT, image TEXT, date TEXT, title TEXT, UNIQUE(url))")

        val favDb = baseContext.openOrCreateDatabase("favorites", Context.MODE_PRIVATE, null)
        favDb.execSQL("CREATE TABLE IF NOT EXISTS favorites (url TEXT, image TEXT, date TEXT, title TEXT, UNIQUE(url))")

        // If the current url already has a favorites row, the done icon is shown and isFavorite
        // starts true; the same BooleanRef goes to MediaWebViewClient.
        val c: Cursor = favDb.rawQuery("SELECT * FROM favorites WHERE url = ?;", arrayOf(url))
        if (c.moveToFirst()) {
            isFavorite.element = true
            favorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_done, 0, 0, 0)
        }
        c.close()
        // setup web view client
        val client = OkHttpClient()
        webview.webViewClient = MediaWebViewClient(this as MediaActivity, client, db, isFavorite, favDb)
        webview.loadUrl(url!!)
    }

    /**
     * The play item starts as a spinner and keeps it until hideProgress runs; storing menu here is
     * what lets showProgressView and hideProgress find the item later.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.play_button, menu)
        this.menu = menu
        if (menu != null) {
            val menuItem = menu.findItem(R.id.action_play);
            if (menuItem != null) {
                val  layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                menuItem.setActionView(layoutInflater.inflate(R.layout.progress_layout, null));
            }
        }
        return true;
    }

    /**
     * The WebView is destroyed before super.onDestroy.
     */
    override fun onDestroy() {
        if (webview != null) {
            webview.destroy()
        }
        super.onDestroy()
    }

    /**
     * Back always finishes the activity, then the key still goes to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                finish()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Items other than play and home are consumed without action by returning true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.getItemId()) {
            R.id.action_play -> {
                // The spinner is shown first; the script branches leave it showing, while the
                // not-ready and player branches remove it.
                showProgressView()
                if (isReady && isPageFinished) {
                    if (!isFilm){
                        webview.evaluateJavascript("var timer2 = setInterval(function(){ if (typeof play_button !== 'undefined'){ play_button.click(); console.log(1); } if(document.getElementsByClassName(\"fp-toggle-animation\")[0] != undefined){ document.getElementsByClassName(\"fp-toggle-animation\")[0].focus(); document.getElementsByClassName(\"fp-toggle-animation\")[0].click(); clearInterval(timer2)}}, 50)", { })
                    } else if (!isPlaybackStarted){
                        webview.evaluateJavascript("var timer2 = setInterval(function(){ if (typeof play_button !== 'undefined'){ play_button.click(); console.log(1); } if(document.getElementsByClassName(\"fp-toggle-animation\")[0] != undefined){ document.getElementsByClassName(\"fp-toggle-animation\")[0].focus(); document.getElementsByClassName(\"fp-toggle-animation\")[0].click(); clearInterval(timer2)}}, 50)", { result -> })
                    } else {
                        startVideoPlayer()
                    }
                } else {
                    Toast.makeText(this@MediaActivity,
                        getString(R.string.infdd),
                        Toast.LENGTH_SHORT).show();
                    hideProgress()
                }
                return true
            }
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return true
        }
    }

    /**
     * Clearing the action view brings back the play item's normal icon.
     */
    fun hideProgress()
    {
        if (menu != null) {
            val menuItem = menu!!.findItem(R.id.action_play);
            if (menuItem != null) {
                menuItem.setActionView(null);
            }
        }
    }

    fun startVideoPlayer()
    {
        // NEW_TASK is set because the activity is started from the application context rather than
        // this activity.
        val intent = Intent(applicationContext, VideoPlayerActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("urlBase", urlBase)
        intent.putExtra("isfilm", isFilm)
        // For a series the player receives the number of seasons and episodes plus the current
        // pair, e.g. 3 seasons, 10 episodes, season "2", episode "5".
        if (!isFilm){
            intent.putExtra("seasons", seasons.size)
            intent.putExtra("episodes", episodes.size)
            intent.putExtra("season", season)
            intent.putExtra("episode", episode)
        }
        intent.putExtra("url", playUrl)
        // title is the activity's own title.
        intent.putExtra("title", title)
        startActivity(intent)

        // After launching, the page reloads and the flag is cleared, so the next play goes through
        // the start script again.
        webview.reload()
        isPlaybackStarted = false
        hideProgress()
    }

    /**
     * The script logs "jsGET", then every 50 ms looks for the element with parentId; once found it
     * builds one line per child that has innerText, as innerText, "-" and value, logs "parentId:"
     * followed by those lines and stops polling. If the element never appears, polling never
     * stops. With secondLevel the log prefix gains a "1", e.g. "voices:" becomes "voices1:"; only
     * the log prefix ends with a colon, so nothing else in the script is changed.
     */
    fun buildChildListScript(parentId: String, secondLevel: Boolean = false): String {
        val str = "\n            console.log(\"jsGET\");\n            var timer = setInterval(function(){\n            if (document.getElementById(\"$parentId\") != null){\n            var str = \"\";\n            var items = document.getElementById(\"$parentId\").childNodes;\n            for (var i = 0; i < items.length; i++) {\n                if(typeof items[i].innerText !== \"undefined\")\n                    str = str + items[i].innerText + \"-\" + items[i].value + \"\\n\";\n            }\n           clearInterval(timer)\n            console.log(\"$parentId:\" + str)\n            }\n            }, 50)"
        return if (secondLevel) str.replace("$parentId:", "$parentId" + "1:") else str
    }

    /**
     * Runs a 200 ms HeightAnimation between the two heights on the given view.
     */
    fun animateView(v: View, toHeight: Int, fromHeight: Int) {
        val ha = HeightAnimation(v, toHeight, fromHeight);
        ha.duration = 200;
        v.startAnimation(ha);
    }

    /**
     * Truncates rather than rounds: 10 dp at density 2.625 gives 26.25, so 26 px.
     */
    private fun dpToPixels(dp : Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
            resources.displayMetrics).toInt()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Disables or enables the three list buttons and the card list together.
     */
    fun setControlsEnabled(enabled: Boolean)
    {
        this.button_episode.isEnabled = enabled
        this.button_season.isEnabled = enabled
        this.button_voice.isEnabled = enabled
        this.rvitems.isEnabled = enabled
    }

    /**
     * Keeps the same list reference passed in from onCreate, so items the handlers add to cardList
     * show up once the adapter is notified.
     */
    class CardAdapter(mCtx: MediaActivity, CardList: List<Card>) : RecyclerView.Adapter<CardAdapter.CardViewHolder>() {
        // Initializing objects
        @JvmField val activity: MediaActivity = mCtx
        private val context: Context = mCtx
        private val cards: List<Card> = CardList
        /**
         * Using the position as the view type means holders are never shared between positions.
         */
        override fun getItemViewType(position: Int): Int {
            return position
        }
        override fun getItemCount(): Int {
            return cards.size
        }
        /**
         * Only the title is bound; cardId is not read here.
         */
        override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
            val card = cards[position]
            holder.titleView.text = card.title
        }
        /**
         * Click and long-click handlers are attached once per holder when it is created, not on
         * each bind.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
            val inflater = LayoutInflater.from(parent.context).inflate(R.layout.card2, parent, false)
            val holder = CardViewHolder(inflater)
            val maincard = inflater.findViewById(R.id.mCard) as CardView
            maincard.setOnClickListener(SelectorClickListener(this, holder))
            maincard.onLongClick(handler = MediaRefreshCoroutine(this));
            return holder
        }
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
        // innerclass using ViewHolder
        inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var titleView: TextView

            init {


                // Initializing the attributes
                titleView = itemView.findViewById(R.id.title)


            }
        }

        /**
         * Let helper classes reach the private list and context.
         */
        companion object {
            @JvmStatic
            fun getCards(adapter: CardAdapter): List<Card> = adapter.cards

            @JvmStatic
            fun getContext(adapter: CardAdapter): Context = adapter.context
        }
    }
    /**
     * One list row; cardId is carried with the title but the adapter shows only the title.
     */
    data class Card(val cardId: Int, val title: String)

    /** finds a view by id and keeps it cached */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        /**
         * A null lookup is stored as null, so a missing id is looked up again on every call.
         */
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    companion object {
        // Static forms of the members, as the helper classes call them.
        @JvmStatic fun isReady(activity: MediaActivity): Boolean = activity.isReady
        @JvmStatic fun setReady(activity: MediaActivity, value: Boolean) { activity.isReady = value }
        @JvmStatic fun isLoading(activity: MediaActivity): Boolean = activity.isLoading
        @JvmStatic fun setLoading(activity: MediaActivity, value: Boolean) { activity.isLoading = value }
        @JvmStatic fun setFilm(activity: MediaActivity, value: Boolean) { activity.isFilm = value }
        @JvmStatic fun getUrlBase(activity: MediaActivity): String = activity.urlBase
        @JvmStatic fun setUrlBase(activity: MediaActivity, value: String) { activity.urlBase = value }
        @JvmStatic fun getPlayUrl(activity: MediaActivity): String = activity.playUrl
        @JvmStatic fun setPlayUrl(activity: MediaActivity, value: String) { activity.playUrl = value }
        @JvmStatic fun getVoices(activity: MediaActivity): ArrayList<ArrayList<String>> = activity.voices
        @JvmStatic fun getSeasons(activity: MediaActivity): ArrayList<ArrayList<String>> = activity.seasons
        @JvmStatic fun getEpisodes(activity: MediaActivity): ArrayList<ArrayList<String>> = activity.episodes
        @JvmStatic fun setSeason(activity: MediaActivity, value: String) { activity.season = value }
        @JvmStatic fun setEpisode(activity: MediaActivity, value: String) { activity.episode = value }
        @JvmStatic fun getShownList(activity: MediaActivity): Int = activity.shownList
        @JvmStatic fun setShownList(activity: MediaActivity, value: Int) { activity.shownList = value }
        @JvmStatic fun getRequestedList(activity: MediaActivity): Int = activity.requestedList
        @JvmStatic fun setRequestedList(activity: MediaActivity, value: Int) { activity.requestedList = value }
        /**
         * The private progress and dp helpers are reached through these two.
         */
        @JvmStatic fun showProgress(activity: MediaActivity) = activity.showProgressView()
        @JvmStatic fun toPixels(activity: MediaActivity, dp: Float): Int = activity.dpToPixels(dp)
        @JvmStatic fun animateView(activity: MediaActivity, v: View, toHeight: Int, fromHeight: Int) = activity.animateView(v, toHeight, fromHeight)
    }

}
