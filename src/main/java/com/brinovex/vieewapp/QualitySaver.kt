/*
 * Stores the checked quality radio button as an index from 0 to 3 under the "qualities" key in the
 * default shared preferences.
 */
package com.brinovex.vieewapp

import android.preference.PreferenceManager
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

internal class QualitySaver(private val activity: MainActivity, private val view: View){

    suspend operator fun invoke(group: RadioGroup?, id:Int){
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("qualities",
            when (id) {
                view.findViewById<RadioButton>(R.id.radioButton).id -> 0
                view.findViewById<RadioButton>(R.id.radioButton2).id -> 1
                view.findViewById<RadioButton>(R.id.radioButton3).id -> 2
                view.findViewById<RadioButton>(R.id.radioButton4).id -> 3
                else ->3
            }
        ).apply()
    }
}
