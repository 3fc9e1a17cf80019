package org.selleza.mobapp.ui.bottomSheetFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.selleza.mobapp.R

/***************
 * Usage:
 * var dlg = BSheetImageCrop(object : IDoAction{
                                    override fun action() {

                                    }
                                },
                                object : IDoAction{
                                    override fun action() {

                                    }
                                })
          dlg.show(supportFragmentManager, "BSClassName");
 ***********/

class BSheetImageCrop(private val openGallery: IDoAction = IDoAction {},
                      private val captureImage: IDoAction = IDoAction {}) : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Rebuilt by the framework after a recreation, the sheet no longer has what it was made
        // with, so it closes.
        if (savedInstanceState != null) {
            dismiss()
            return null
        }
        // Inflate the layout for this fragment
        var view = inflater.inflate(R.layout.bs_dlg_act_crop, container, false)
        // Index 0 is the gallery row and index 1 is the capture row. The listeners below depend on
        // this order.
        var list_controls = listOf<View>(
            view.findViewById<LinearLayout>(R.id.pick_gallery),
            view.findViewById<LinearLayout>(R.id.capture_image)
        )

        list_controls[0].setOnClickListener {
            // The action runs before dismiss, while the fragment is still attached.
            openGallery.action()
            dismiss()
        }
        list_controls[1].setOnClickListener {
            captureImage.action()
            dismiss()
        }
        return view;
    }


}
