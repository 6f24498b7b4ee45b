/*
 * Sets up the main screen: a toolbar, a navigation drawer with history, favorites, settings,
 * update and about entries, an ad banner, and a tab strip bound to a pager of six SeriesFragment
 * pages, each given its own site path through the "head" argument. onCreate does all of this setup
 * in a fixed order, loading saved quality and aspect-ratio choices into radio groups inside the
 * drawer and saving later changes through MaterialDialogs. dispatchKeyEvent and onBackPressed
 * share state with delayed runnables: lastKeyCode pairs two direction keys into shortcuts, and
 * backPressed makes leaving the screen need a second press. findViewCached keeps looked-up views
 * in a map.
 */
package com.brinovex.vieewapp

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.StrictMode
import android.preference.PreferenceManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cat.ereza.customactivityoncrash.config.CaocConfig
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.tabs.TabLayout
import com.mikepenz.materialdrawer.AccountHeader
import com.mikepenz.materialdrawer.AccountHeaderBuilder
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.model.ContainerDrawerItem
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.ProfileDrawerItem
import com.mikepenz.materialdrawer.model.SectionDrawerItem
import com.mikepenz.materialdrawer.model.SwitchDrawerItem
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.sdk27.coroutines.onCheckedChange

import okhttp3.OkHttpClient

import java.util.HashMap

class MainActivity : AppCompatActivity() {

      /**
       * Key passed to YandexMetricaConfig when analytics is activated in onCreate.
       */
      private var apiKey = "YOUR_YANDEX_METRICA_API_KEY"
      private var baseUrl = "https://www.kino50.org/"
      val httpClient = OkHttpClient()
      /**
       * Created lazily by findViewCached; entries may hold null, and those are looked up again on
       * the next call.
       */
      private var viewCache: HashMap<Int, View?>? = null

      /**
       * Set by the first back press while the drawer is closed; while it is true, the next back
       * press exits. Code outside the class changes it only through the companion's
       * setBackPressed.
       */
      private var backPressed = false
      /**
       * Built at the end of the drawer setup in onCreate; the key and back handlers dereference it
       * with !!, so they depend on onCreate having run.
       */
      private var drawer: Drawer? = null
      /**
       * Last direction key seen, or whatever setLastKeyCode stored; compared with the current key
       * to detect two-key shortcuts.
       */
      private var lastKeyCode = 0

      override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
          /** toggle the drawer on a DPAD left + down combination */
          val keyCode = event?.keyCode
          // The check ignores the event's action, so key-down and key-up events both count; for
          // example LEFT pressed and then DOWN pressed toggles the drawer, and the reverse order
          // does the same.
          if ((lastKeyCode == KeyEvent.KEYCODE_DPAD_LEFT && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) || (lastKeyCode == KeyEvent.KEYCODE_DPAD_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
          ) {
            if (!drawer!!.isDrawerOpen) {
                 drawer?.openDrawer()
                 // Focus moves into the slider so that DPAD navigation continues inside the open
                 // drawer.
                 drawer?.slider?.requestFocus()
            } else {
                 drawer?.closeDrawer()
            }
          }
          // UP together with RIGHT, in either order, opens SearchActivity, the same screen as the
          // toolbar search action.
          if ((lastKeyCode == KeyEvent.KEYCODE_DPAD_UP && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) || (lastKeyCode == KeyEvent.KEYCODE_DPAD_RIGHT && keyCode == KeyEvent.KEYCODE_DPAD_UP)
          ) {
               startActivity(Intent(applicationContext, SearchActivity::class.java))
          }
          // Only direction keys are remembered, and each one schedules MainKeyResetRunnable 40 ms
          // later.
          if (keyCode != null && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
          ) {
               lastKeyCode = keyCode
               Handler().postDelayed(MainKeyResetRunnable(this), 40L)
          }
          // The event is always passed on, so the shortcut keys still reach focused views as
          // normal navigation.
          return super.dispatchKeyEvent(event)
    }

    /**
     * An open drawer always takes priority: the press closes it and neither sets nor reads
     * backPressed.
     */
    override fun onBackPressed() {
        // close the drawer, or exit on a second press
        if (drawer!!.isDrawerOpen)
            drawer!!.closeDrawer()
        else if (backPressed)
            super.onBackPressed()
        else {
            // With the drawer closed, the first press only sets the flag and shows a hint, and a
            // second press while the flag is still set exits. BackPressedResetRunnable runs 2000 ms
            // later.
            backPressed = true
            Toast.makeText(this, getString(R.string.pcbate), Toast.LENGTH_SHORT).show()
            Handler().postDelayed(BackPressedResetRunnable(this), 2000)
        }
    }

    /**
     * The layouts inflated below with a null parent are placed into drawer containers, so the lint
     * warning about missing layout params is suppressed.
     */
    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        /** allow network and disk access on the main thread */
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        // Set before super.onCreate, so the relaxed policy already holds for everything onCreate
        // runs afterward on the main thread.
        StrictMode.setThreadPolicy(policy)

        super.onCreate(savedInstanceState)

        /** init step - activate Yandex Metric */
        val config = YandexMetricaConfig.newConfigBuilder(apiKey).build()
        YandexMetrica.activate(this, config)
        // Auto tracking is enabled on the application object, so activity lifecycles are reported
        // beyond this screen as well.
        YandexMetrica.enableActivityAutoTracking(application)

        /** security control - check if is changed application id */
        val ai = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        // If the manifest's ads application id meta-data differs from the expected constant, the
        // process is terminated before any UI is created.
        if (ai.metaData.getString("com.google.android.gms.ads.APPLICATION_ID") != "ca-app-pub-0000000000000000~0000000000")
            System.exit(0)

        // The version dialog call runs off the main thread through Anko's doAsync; what it shows
        // is decided inside MaterialDialogs.
        doAsync {
            MaterialDialogs.showVersionDialog(this@MainActivity, this@MainActivity)
        }

        /** configure the crash screen */
        val config_lib = CaocConfig.Builder.create()
        config_lib.enabled(true)
        config_lib.showErrorDetails(true)
        config_lib.showRestartButton(true)
        config_lib.logErrorOnRestart(true)
        config_lib.trackActivities(true)
        config_lib.minTimeBetweenCrashesMs(2000)
        config_lib.apply()

        // The layout must be set before any findViewCached call, since lookups search this content
        // view.
        setContentView(R.layout.activity_main)
        val toolbar = findViewCached(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)

        /** init mobile ads */
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")

        /** create database for search suggestions */
        baseContext.openOrCreateDatabase("suggestions", Context.MODE_PRIVATE, null)
                    .use { it.execSQL("CREATE TABLE IF NOT EXISTS suggestions (suggestion TEXT, UNIQUE(suggestion))") }

        /** create main drawer header with custom header */
        val headerResult: AccountHeader = AccountHeaderBuilder()
            .withActivity(this)
            .withHeaderBackground(R.color.colorTwo)
            .addProfiles(
                ProfileDrawerItem().withIcon(R.mipmap.ic_launcher).withName(R.string.app_name).withEmail("Coming soon...")
           )
            .withSelectionListEnabledForSingleProfile(false)
            .withProfileImagesClickable(false)
            .build()

        // region select quality
        val qualityLayout =
            (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.select_qualities,
                null
            )
        // end region

        // region select aspect ratio
        val aspect_ratioView =
            (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.select_aspect_ratio,
                null
            )
        // end region

        // region define auto play type
        val settings =
            ExpandableDrawerItem().withName(R.string.settings).withIcon(R.drawable.ic_settings).withSelectable(false)
        // Its initial state comes from the auto_play_next_video preference, true when unset;
        // toggles are handled by AutoPlayCheckListener, which receives this activity.
        val select_settings = SwitchDrawerItem().withLevel(2).withName(R.string.auto_play_next_video).withSelectable(false)
                                            .withChecked(PreferenceManager.getDefaultSharedPreferences(this)
                                            .getBoolean("auto_play_next_video", true))

        // listener over auto play type
        select_settings.withOnCheckedChangeListener(AutoPlayCheckListener(this))
        // end listener

        val select_quality = ExpandableDrawerItem().withLevel(2).withSelectable(false).withName(R.string.default_quality)
            .withSubItems(ContainerDrawerItem().withView(qualityLayout))
        val select_aspect_ratio = ExpandableDrawerItem().withLevel(2).withSelectable(false).withName(R.string.aspect_ration)
            .withSubItems(ContainerDrawerItem().withView(aspect_ratioView))
        // The three settings entries are nested at level 2 under the expandable settings item.
        settings.withSubItems(select_settings, select_quality, select_aspect_ratio)
        // end settings

        // init default quality
        val qualityTypes = PreferenceManager.getDefaultSharedPreferences(this).getInt("qualities", 2)

        // listener over quality type default select
        val select_qualities =
            qualityLayout.findViewById(R.id.select_qualities) as RadioGroup

        // The four buttons stand for the quality values 0 to 3, both for the initial check below
        // and in the listener.
        val index0 = qualityLayout.findViewById(R.id.radioButton) as RadioButton
        val index1 = qualityLayout.findViewById(R.id.radioButton2) as RadioButton
        val index2 = qualityLayout.findViewById(R.id.radioButton3) as RadioButton
        val index3 = qualityLayout.findViewById(R.id.radioButton4) as RadioButton

        // Example: with no saved value the default 2 checks radioButton3; any value outside 0 to 3
        // falls back to radioButton4.
        when(qualityTypes) {
            0 -> select_qualities.check(index0.id)
            1 -> select_qualities.check(index1.id)
            2 -> select_qualities.check(index2.id)
            3 -> select_qualities.check(index3.id)
            else -> select_qualities.check(index3.id)
        }

        // The saved button is checked before this listener is attached, so restoring the state
        // does not trigger a save.
        qualityLayout.findViewById<RadioGroup>(R.id.select_qualities).onCheckedChange { group, checkedId ->
            val result: Int = when (checkedId) {
                // Each checked id is mapped back to its index; an unknown id yields 5, which is
                // saved as is.
                qualityLayout.findViewById<RadioButton>(R.id.radioButton).id -> 0
                qualityLayout.findViewById<RadioButton>(R.id.radioButton2).id -> 1
                qualityLayout.findViewById<RadioButton>(R.id.radioButton3).id -> 2
                qualityLayout.findViewById<RadioButton>(R.id.radioButton4).id -> 3
                else -> 5
            }
            MaterialDialogs.saveQuality(this@MainActivity, result)
        }

        // init default ratio
        val aspectType = PreferenceManager.getDefaultSharedPreferences(this).getInt("aspect_ratio", 0)
        // The aspect choice is read under aspect_ratio with a default of 0 and handled like the
        // quality group, but with three buttons for the values 0 to 2.
        val select_ratio = aspect_ratioView.findViewById(R.id.select_aspect_ratio) as RadioGroup
        val index4 = aspect_ratioView.findViewById(R.id.radioButton5) as RadioButton
        val index5 = aspect_ratioView.findViewById(R.id.radioButton6) as RadioButton
        val index6 = aspect_ratioView.findViewById(R.id.radioButton7) as RadioButton

        // Values outside 0 to 2 check radioButton5, the same as 0.
        when(aspectType){
            0 -> select_ratio.check(index4.id)
            1 -> select_ratio.check(index5.id)
            2 -> select_ratio.check(index6.id)
            else -> select_ratio.check(index4.id)
        }

        // listener over ratio default select
        aspect_ratioView.findViewById<RadioGroup>(R.id.select_aspect_ratio).onCheckedChange { group, checkedId ->
            val result: Int = when (checkedId) {
                // As with quality, this listener is attached after the initial check, and an
                // unknown id maps to 5 before saving.
                aspect_ratioView.findViewById<RadioButton>(R.id.radioButton5).id -> 0
                aspect_ratioView.findViewById<RadioButton>(R.id.radioButton6).id -> 1
                aspect_ratioView.findViewById<RadioButton>(R.id.radioButton7).id -> 2
                else -> 5
            }
            MaterialDialogs.saveAspectRatio(this@MainActivity, result)
        }

        // drawer items
        val about = PrimaryDrawerItem().withName(R.string.about_us).withIcon(R.drawable.ic_info_outline).withSelectable(false)
        val update = PrimaryDrawerItem().withName(R.string.check_update).withIcon(R.drawable.ic_loop_black).withSelectable(false)
        val favorites = PrimaryDrawerItem().withName(R.string.favorites).withIcon(R.drawable.ic_star_black).withSelectable(false)
        val history = PrimaryDrawerItem().withName(R.string.history).withIcon(R.drawable.ic_history).withSelectable(false)

        // create drawer
        drawer = DrawerBuilder().withSliderBackgroundColorRes(R.color.colorTwo)
            .withActivity(this)
            .withToolbar(toolbar)
            .withAccountHeader(headerResult)
            .addDrawerItems(
                SectionDrawerItem().withName(R.string.title_profile).withDivider(false),
                history, favorites,
                SectionDrawerItem().withName(R.string.other),
                settings, update, about
            )

            .withOnDrawerItemClickListener(DrawerItemClickListener(this, history, favorites, about, update))
            .build()

        // The banner request uses a default AdRequest and is sent after MobileAds.initialize has
        // run above.
        val adView = findViewCached(R.id.adView) as AdView
        val request = AdRequest.Builder().build()
        adView.loadAd(request)

        // remove the action bar shadow and set its color
        val mActionBar = supportActionBar
        mActionBar?.setElevation(0f)

        val colorDrawable = ColorDrawable(ContextCompat.getColor(this, R.color.colorTwo))
        val mActionBarTwo = supportActionBar
        mActionBarTwo?.setBackgroundDrawable(colorDrawable)

        // Pager Adapter
        val fragments = TabPagerAdapter(supportFragmentManager)
        // Tabs follow the order in which pages are added, films first; each SeriesFragment tells
        // the pages apart only by its "head" path.
        fragments.addFragment(addHeadArgument(SeriesFragment(), "f/browse?sort_by=created"), getString(R.string.films))
        fragments.addFragment(addHeadArgument(SeriesFragment(), "serialy-online/c/68?sort_by=field_year_value"), getString(R.string.series))
        fragments.addFragment(addHeadArgument(SeriesFragment(), "serialy-online/c/72?sort_by=field_year_value"), getString(R.string.animated_series))
        fragments.addFragment(addHeadArgument(SeriesFragment(), "filmy-online/browse/1/74/all/all?sort_by=created"), getString(R.string.cartoons))
        fragments.addFragment(addHeadArgument(SeriesFragment(), "serialy-online/c/73?sort_by=field_year_value"), getString(R.string.anime))
        fragments.addFragment(addHeadArgument(SeriesFragment(), "serialy-online/c/70?sort_by=field_year_value"), getString(R.string.tv_show))
        val viewPager = findViewCached(R.id.viewpager) as ViewPager
        viewPager.setAdapter(fragments)
        // With six pages, a limit of 5 keeps all six pages, the current one plus five others,
        // alive, so switching tabs does not recreate a fragment.
        viewPager.setOffscreenPageLimit(5)

        // Tab Layout
        val tabLayout = findViewCached(R.id.menu_tabs) as TabLayout
        // setupWithViewPager builds the tabs from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        // TabPagerListener receives the pager so that it can act on tab selection.
        tabLayout.addOnTabSelectedListener(TabPagerListener(viewPager))

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.material_search_menu, menu)
        menu.findItem(R.id.action_search)
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the search action is handled here; every other item goes to the superclass.
        return when (item.itemId) {
            R.id.action_search ->  {
                startActivity(Intent(applicationContext, SearchActivity::class.java))
                true
            }
            // menu item was not recognized
            else -> super.onOptionsItemSelected(item)
        }
    }

    /** puts the page path into the fragment's "head" argument */
    fun addHeadArgument(f: Fragment, arg: String): Fragment {
        // A new Bundle replaces any arguments the fragment had, so this must run before the
        // fragment is added, as onCreate does.
        val arguments = Bundle()
        arguments.putString("head", arg)
        f.arguments = arguments
        return f
    }

    /**
     * Public setter so that code outside the class can overwrite lastKeyCode, for example with a
     * value that no shortcut matches.
     */
    fun setLastKeyCode(i: Int) {
        lastKeyCode = i
    }

    /** finds a view by id and keeps it cached */
    fun findViewCached(id: Int): View? {
        // The map is created on the first lookup.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A missing view is stored as null and looked up again on the next call, so a lookup made
        // before setContentView does not stay null for good.
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    companion object {
        @JvmStatic
        fun setBackPressed(mainActivity: MainActivity, value: Boolean) {
            mainActivity.backPressed = value
        }
    }
}
