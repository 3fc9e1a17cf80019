/*
 * Timer task that moves a ViewPager2 forward one page per run and wraps to page 0 after index
 * slidesCount - 1.
 */
package org.selleza.mobapp.utils

import android.app.Activity

import androidx.viewpager2.widget.ViewPager2

import java.util.TimerTask

class AutoSlide(private val activity: Activity, private val sliderPager: ViewPager2, private val slidesCount: Int
) : TimerTask() {

    override fun run() {
        // Timer runs tasks on its own thread, so the page change is posted to the UI thread.
        activity.runOnUiThread {
            if (sliderPager.currentItem < slidesCount - 1) {
                sliderPager.currentItem = sliderPager.currentItem + 1
            } else {
                sliderPager.currentItem = 0
            }
        }
    }

}
