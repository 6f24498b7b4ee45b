package com.brinovex.vieewapp

import android.view.View

internal class UpdateDownloader(private val activity: NewVersionActivity){

    suspend operator fun invoke(view: View?){
        // The view argument is never read; the fixed address goes to startDown.
        activity.startDown("https://drive.google.com/uc?authuser=0&id=UPDATE_FILE_ID&export=download")
    }
}
