/*
 * Bottom sheet shown once a user's tour leader terms are fully accepted. Its one button opens the
 * tour panel for the signed-in user, confirms the switch with a toast, then closes both the
 * hosting activity and the sheet.
 */
package org.selleza.mobapp.tours.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

import org.selleza.mobapp.R
import org.selleza.mobapp.tours.tourpanel.ActTourPanel
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.Tools

class BsdLeaderAcceptedFullTerms : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bs_dlg_leader_accepted_full_terms, container, false)

        //expand bottom sheet
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED


        view.findViewById<MaterialButton>(R.id.goto_panel).setOnClickListener {
            val context = view.context
            // The panel is opened with the session's database user id, so it reflects whoever is
            // signed in when the button is tapped.
            ActTourPanel.openTourPanel(context, SessionMng.getUserDBId())
            Tools.showToast(context, "پنل شما به تور لیدر تغییر پیدا کرده است.")
            // Finishing the host activity takes it off the back stack, so leaving the panel does
            // not return to it. Dismissing the sheet afterwards closes this dialog too.
            requireActivity().finish()
            dismiss()
        }

        return view
    }
}
