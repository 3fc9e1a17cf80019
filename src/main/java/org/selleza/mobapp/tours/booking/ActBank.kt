/*
 * Runs a payment step with two buttons that records "OK" or "ERROR" as the bank result. It then
 * hands the payment id, booking type and result to ActReturnFromBank. Callers open it through
 * gotoBank, which writes the same extras keys that init reads back.
 */
package org.selleza.mobapp.tours.booking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import com.google.android.material.button.MaterialButton
import org.selleza.mobapp.R
import org.selleza.mobapp.ui.HelperToolbarAct

class ActBank : HelperToolbarAct() {

    /**
     * Stays -1 only when the activity starts with no extras; Bundle.getInt gives 0 when extras
     * exist but the key is absent.
     */
    private var payId: Int = -1
    private var bookingType: String = ""
    /**
     * Set by the button handlers just before returnFromBank reads it.
     */
    private var bankTransResult: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_bank)
        init()

        // Both buttons share one path and differ only in the result string they store.
        findViewById<MaterialButton>(R.id.rollback).setOnClickListener{
            this.bankTransResult = "ERROR";
            this.returnFromBank();
        }

        findViewById<MaterialButton>(R.id.proceed).setOnClickListener{
            this.bankTransResult = "OK";
            this.returnFromBank();
        }

    }

    /**
     * finish() removes this screen, so pressing back from the result screen skips over it.
     */
    private fun returnFromBank() {
        findViewById<ProgressBar>(R.id.prgBar).setVisibility(View.VISIBLE);
        var intent = Intent(this@ActBank, ActReturnFromBank::class.java)
        intent.putExtra(ATTR_PAY_ID, payId);
        intent.putExtra(ATTR_BOOKING_TYPE, bookingType);
        intent.putExtra(ATTR_BANK_TRANS_RESULT, bankTransResult);
        startActivity(intent);
        finish();
    }


    private fun init() {
        var extras = getIntent()?.getExtras();
        if (extras != null) {
            payId = extras.getInt(ATTR_PAY_ID);
            // When extras exist, the booking type must be among them; the !! throws on a missing
            // string.
            bookingType = extras.getString(ATTR_BOOKING_TYPE)!!;
        }
    }

    companion object {
        const val ATTR_PAY_ID = "ActBank.ATTR_PAY_ID"
        const val ATTR_BOOKING_TYPE = "ActBank.ATTR_BOOKING_TYPE"
        const val ATTR_BANK_TRANS_RESULT = "ActBank.ATTR_BANK_TRANS_RESULT"

        /**
         * Writes the extras under the same keys that init reads.
         */
        public fun gotoBank(ctx:Context, payId: Int, bookingType: String) {
            val intent = Intent(ctx, ActBank::class.java)
            intent.putExtra(ATTR_PAY_ID, payId);
            intent.putExtra(ATTR_BOOKING_TYPE, bookingType);
            ctx.startActivity(intent);
        }

    }

}
