/*
 * Stands in for the Gradle-only Kotlin Android Extensions plugin (kotlinx.android.synthetic), which
 * would generate these view properties for layout activity_media. Each finds its view by the id of
 * the same name; the type is platform (View!), as the plugin's are.
 */
package kotlinx.android.synthetic.main.activity_media

import android.app.Activity
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinovex.vieewapp.R
import com.google.android.gms.ads.AdView

/**
 * Each read calls findViewById again; the plugin caches the views it finds per activity instead.
 */
val Activity.adView get() = findViewById<AdView>(R.id.adView)
val Activity.rvitems get() = findViewById<RecyclerView>(R.id.rvitems)
val Activity.button_voice get() = findViewById<Button>(R.id.button_voice)
val Activity.button_season get() = findViewById<Button>(R.id.button_season)
val Activity.button_episode get() = findViewById<Button>(R.id.button_episode)
val Activity.description get() = findViewById<TextView>(R.id.description)
val Activity.info get() = findViewById<TextView>(R.id.info)
val Activity.image get() = findViewById<ImageView>(R.id.image)
val Activity.webview get() = findViewById<WebView>(R.id.webview)
val Activity.favorite get() = findViewById<Button>(R.id.favorite)
