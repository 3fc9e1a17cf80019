/*
 * Shows a bottom sheet for choosing a balance amount in an editable field. Three toggle buttons
 * fill the field with preset values, and the increase and decrease buttons step it by 100000
 * through incDecBalance. The increase-balance button reads the field and shows it in a toast. The
 * amounts and amount fields are assigned in onCreateView and shared with incDecBalance, which
 * reads and rewrites the same field, so it must only run after the view is created.
 */
package org.selleza.mobapp.ui.bottomSheetFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputEditText

import org.selleza.mobapp.R
import org.selleza.mobapp.utils.Tools

class IncDecBalanceBottomSheetDialog : BottomSheetDialogFragment() {
    private lateinit var amounts: MaterialButtonToggleGroup
    private lateinit var amount: TextInputEditText

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.bs_dlg_inc_dec_balance, container, false)

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        val ctx = context

        amounts = v.findViewById<MaterialButtonToggleGroup>(R.id.amounts) // radio group
        val closeBsDlgBtn = v.findViewById<ImageView>(R.id.close)
        val setAmount1Btn = v.findViewById<MaterialButton>(R.id.decrease_btn)
        val setAmount2Btn = v.findViewById<MaterialButton>(R.id.increase_btn)
        val increaseBalanceBtn = v.findViewById<MaterialButton>(R.id.increase_balance_btn)
        amount = v.findViewById<TextInputEditText>(R.id.amount)

        // The lambda's local amount shadows the field only after the field's text has been read.
        increaseBalanceBtn.setOnClickListener {
            // Nothing happens if the field is empty or not numeric.
            val amount = amount.text.toString().toIntOrNull() ?: return@setOnClickListener
            Tools.showToast(ctx!!, "credit: $amount")
        }

        closeBsDlgBtn.setOnClickListener {
            dismiss()
        }

        amount.setOnFocusChangeListener { _, _ -> }

        // Only a newly checked button changes the field; unchecking is ignored, and an id other
        // than the three presets leaves the field unchanged.
        amounts.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked)
                when (checkedId) {
                    R.id.amount1 -> amount.setText("50000")
                    R.id.amount2 -> amount.setText("100000")
                    R.id.amount3 -> amount.setText("200000")
                }
        }

        // increase_btn steps up and decrease_btn steps down; both go through the same bounds in
        // incDecBalance.
        setAmount2Btn.setOnClickListener {
            incDecBalance(1)
        }

        setAmount1Btn.setOnClickListener {
            incDecBalance(-1)
        }

        return v
    }

    /**
     * @param dir 1 means increase balance
     *            -1 means decrease balance
     */
    private fun incDecBalance(dir: Int) {
        // A field that is empty or not an integer makes the call do nothing.
        var amount = amount.text.toString().toIntOrNull() ?: return
        // A step is applied upward only below 1000000 and downward only above 50000, so 150000
        // becomes 250000 going up or 50000 going down. Any dir other than 1 or -1 changes nothing.
        if (dir == 1 && amount < 1000000)
            amount += 100000
        else if (dir == -1 && amount > 50000)
            amount -= 100000

        // Values above the cap or below 50000 are not written back. 950000 + 100000 = 1050000
        // leaves the field at 950000, while 900000 becomes 1000000; 100000 - 100000 = 0 leaves it
        // at 100000.
        if (amount in 50000..1000000)
            this.amount.setText("$amount")
    }
}
