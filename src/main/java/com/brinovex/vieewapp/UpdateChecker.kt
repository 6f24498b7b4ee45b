package com.brinovex.vieewapp

import android.view.View

internal class UpdateChecker(private val activity: NewVersionActivity){

    suspend operator fun invoke(view: View?){
        // Performs no check itself; goes straight to the activity's downloadUpdate.
        activity.downloadUpdate()
    }
}
