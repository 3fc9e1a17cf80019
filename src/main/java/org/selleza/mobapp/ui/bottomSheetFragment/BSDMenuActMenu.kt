/*
 * Shows a bottom sheet menu with five rows, each tied to an optional callback passed to the
 * constructor. Tapping a row runs its callback, if one was given, and then closes the sheet.
 */
package org.selleza.mobapp.ui.bottomSheetFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.selleza.mobapp.R

class BSDMenuActMenu(
    private val searchUser: IDoAction? = null,
    private val gotoAboutUs: IDoAction? = null,
    private val gotoUpdate: IDoAction? = null,
    private val gotoRateApp: IDoAction? = null,
    private val gotoFAQ: IDoAction? = null
): BottomSheetDialogFragment() {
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
        // attachToRoot is false because the fragment attaches the returned view itself.
        var view = inflater.inflate(R.layout.bsd_main_menu_, container, false)

        //List finder
        var list_controls = listOf(
            view.findViewById<View>(R.id.search_users) as RelativeLayout,
            view.findViewById<View>(R.id.faq) as RelativeLayout,
            view.findViewById<View>(R.id.about_us) as RelativeLayout,
            view.findViewById<View>(R.id.update) as RelativeLayout,
            view.findViewById<View>(R.id.rate_app) as RelativeLayout
        )

        //Register click handlers
        list_controls[0].setOnClickListener {
            // When the callback is null, the tap only closes the sheet; the same holds for every
            // row.
            searchUser?.action()
            dismiss()
        }

        list_controls[1].setOnClickListener {
            gotoFAQ?.action()
            dismiss()
        }

        list_controls[2].setOnClickListener {
            gotoAboutUs?.action()
            dismiss()
        }
        list_controls[3].setOnClickListener {
            gotoUpdate?.action()
            dismiss()
        }
        list_controls[4].setOnClickListener {
            gotoRateApp?.action()
            dismiss()
        }
        return view;
    }

}
