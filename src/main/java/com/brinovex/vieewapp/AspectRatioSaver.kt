/*
 * Stores which aspect-ratio radio button is checked as an index under the "aspect_ratio" key in
 * the default shared preferences.
 */
package com.brinovex.vieewapp

import android.preference.PreferenceManager
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

internal class AspectRatioSaver(private val activity: MainActivity, private val view: View){

    suspend operator fun invoke(group: RadioGroup?, id:Int){
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("aspect_ratio",
            when (id) {
                view.findViewById<RadioButton>(R.id.radioButton5).id -> 0
                view.findViewById<RadioButton>(R.id.radioButton6).id -> 1
                view.findViewById<RadioButton>(R.id.radioButton7).id -> 2
                else ->0
            }
        ).apply()
    }
}
