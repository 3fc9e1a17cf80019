/*
 * An activity that only shows the not-enough-points layout; it reads no extras and returns no
 * result.
 */
package org.selleza.mobapp.ui.gifts

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import org.selleza.mobapp.R

class NotEnoughPointsDlg:AppCompatActivity() {

    companion object{
        const val POINTS_TO_GIFT_ILLUST= "http://www.travel-app.example/assets/images/points-illustration.png"
    }

    /**
     * The layout is set after super.onCreate, as AppCompatActivity expects.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bs_dlg_not_enough_points)

    }
}
