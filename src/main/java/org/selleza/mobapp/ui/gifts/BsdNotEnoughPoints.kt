/*
 * Bottom sheet dialog that shows the not-enough-points layout, fills it with no data of its own,
 * and asks its dialog to open fully expanded.
 */
package org.selleza.mobapp.ui.gifts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.selleza.mobapp.R

class BsdNotEnoughPoints : BottomSheetDialogFragment() {


    companion object {
        const val POINTS_TO_GIFT_ILLUST = "http://app-assets.example/assets/images/points-illustration.png"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment adds the returned view to its
        // container itself.
        val view = inflater.inflate(R.layout.bs_dlg_not_enough_points, container, false)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        return view
    }




}
