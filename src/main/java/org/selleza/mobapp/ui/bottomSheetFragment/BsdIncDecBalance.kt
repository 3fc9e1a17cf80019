/*
 * Shows a bottom sheet for choosing a balance amount. The amount can be typed, set by one of three
 * preset buttons, or stepped up or down by 100000. Every path writes to the shared amount field,
 * and incDecBalance reads that field back as its starting value. The top-up button only parses the
 * field and shows the amount in a toast.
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

class BsdIncDecBalance : BottomSheetDialogFragment() {

    /**
     * Both fields are set in onCreateView, so incDecBalance must only run after the view exists.
     */
    private lateinit var amounts: MaterialButtonToggleGroup
    private lateinit var amount: TextInputEditText

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //get the view
        val view =
            inflater.inflate(R.layout.bs_dlg_inc_dec_balance, container, false)


        //**important: unloock the bot dlg!
        val bot_dlg = dialog as? BottomSheetDialog
        // Opens the sheet fully expanded instead of at its collapsed peek height.
        bot_dlg?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        val ctx = context

        //init
        amounts = view.findViewById(R.id.amounts)

        val bClose: ImageView =  view.findViewById(R.id.close)
        val bDec: MaterialButton =  view.findViewById(R.id.decrease_btn)
        val bInc: MaterialButton =  view.findViewById(R.id.increase_btn)
        val bBal: MaterialButton =  view.findViewById(R.id.increase_balance_btn)
        amount = view.findViewById(R.id.amount)


        //setup listeners
        bBal.setOnClickListener {
            // Nothing happens if the field is empty or not numeric.
            val am = amount.text.toString().toIntOrNull() ?: return@setOnClickListener
            Tools.showToast(ctx!!, "credit: $am")

        }
        bClose.setOnClickListener {
            dismiss()

        }
        amount.setOnFocusChangeListener { _, _ -> }
        // Only checking a button writes its preset; unchecking one leaves the current text as it
        // is.
        amounts.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked) when (checkedId) {
                R.id.amount1 ->
                    amount.setText("50000")
                R.id.amount2 ->
                    amount.setText("100000")
                R.id.amount3 ->
                    amount.setText("200000")
            }
        }
        bInc.setOnClickListener {
            incDecBalance(+1)
        }
        bDec.setOnClickListener{
            incDecBalance(-1)
        }
        return view
    }



    /**
     * A dir of +1 or -1 picks the direction, and non-numeric text returns with no change. For
     * example, 50000 stepped up gives 150000, and 150000 stepped down gives 50000. At 1000000
     * going up, or 50000 going down, the value stays the same.
     */
    private fun incDecBalance(dir: Int){
        var am = amount.text.toString().toIntOrNull() ?: return
        if (dir == 1 && am < 1000000)
            am+= 100000
        else if (dir == -1 && am > 50000)
            am-= 100000
        // Keeps the field within 50000..1000000: 950000 plus 100000 gives 1050000 and 100000 minus
        // 100000 gives 0, so in both cases the text stays as it was.
        if (am in 50000..1000000) amount.setText(am.toString())
    }
}
