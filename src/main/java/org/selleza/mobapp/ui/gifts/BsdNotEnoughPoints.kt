package org.selleza.mobapp.ui.gifts

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.selleza.mobapp.R

class BsdNotEnoughPoints : AppCompatActivity() {


    companion object {
        const val POINTS_TO_GIFT_ILLUST = "http://app-assets.example/assets/images/points-illustration.png"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only inflates the layout. Nothing is passed in or read here.
        setContentView(R.layout.bs_dlg_not_enough_points)
    }




}
