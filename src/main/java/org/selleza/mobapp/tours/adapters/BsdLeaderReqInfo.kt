/*
 * Bottom sheet that shows only the leader information layout, asking its dialog to open fully
 * expanded.
 */
package org.selleza.mobapp.tours.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.selleza.mobapp.R

class BsdLeaderReqInfo : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bs_dlg_leader_info, container, false)

        //expand bottom sheet
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED


        // The layout is returned untouched, and no listener in this class closes the sheet.
        return view
    }
}
