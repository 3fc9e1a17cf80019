/*
 * Shows a hint as a bottom sheet with a title and body text. Both are passed to the constructor
 * and default to empty.
 */
package org.selleza.mobapp.ui.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.selleza.mobapp.R

class BsdHintAdapter(private val hintTitle: String = "", private val hintText: String = "")
    : BottomSheetDialogFragment() {

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Rebuilt by the framework after a recreation, the sheet no longer has what it was made
        // with, so it closes.
        if (savedInstanceState != null) {
            dismiss()
            return null
        }
        // The layout is inflated without attaching it to the container; the fragment adds the
        // returned view itself.
        val view = inflater.inflate(R.layout.bs_dlg_hint_text, container, false)
        // as? gives null when the dialog is not a BottomSheetDialog, and then the sheet keeps its
        // default state. Otherwise it opens fully expanded rather than partly peeking.
        val dlg = dialog as? BottomSheetDialog
        if (dlg != null) {
            dlg.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        val description = view.findViewById<TextView>(R.id.hint_text)
        description.text = hintText

        val title = view.findViewById<TextView>(R.id.hint_title)
        title.text = hintTitle

        return view
    }
}
