/*
 * Lets the user choose the payment outcome with two buttons and sends it to ActReturnFromBank,
 * reusing ActBank2's extra keys. Its gotoBank delegates to ActBank2, so calling it opens the
 * WebView payment and not this screen.
 */
package org.selleza.mobapp.tours.booking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import kotlinx.android.synthetic.main.activity_act_bank.*
import org.selleza.mobapp.R
import org.selleza.mobapp.ui.HelperToolbarAct

class ActBankTst : HelperToolbarAct() {

    private var payId:Int = -1
    private var bookingType:String = ""
    /**
     * Set to "ERROR" or "OK" by the buttons just before returnFromBank sends it on.
     */
    private var bankTransResult:String = ""

    companion object {
        fun gotoBank(ctx:Context, payId:Int, bookingType:String){
            ActBank2.gotoBank(ctx, payId, bookingType)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_bank)

        init()

        rollback.setOnClickListener {
            bankTransResult = "ERROR"
            returnFromBank()
        }

        proceed.setOnClickListener {
            bankTransResult = "OK"
            returnFromBank()
        }
    }

    private fun returnFromBank(){

        // The progress bar shows while the next screen starts; finish then removes this one from
        // the back stack.
        prgBar.visibility = View.VISIBLE

        val intent = Intent(this, ActReturnFromBank::class.java)
        intent.putExtra(ActBank2.ATTR_PAY_ID, payId)
        intent.putExtra(ActBank2.ATTR_BOOKING_TYPE, bookingType)
        intent.putExtra(ActBank2.ATTR_BANK_TRANS_RESULT, bankTransResult)

        startActivity(intent)

        finish()

    }

    /**
     * Reads the same extras that ActBank2.gotoBank writes; the !! throws if the booking type is
     * absent.
     */
    private fun init() {
        val extras = intent.extras
        if (extras!=null){
            payId = extras.getInt(ActBank2.ATTR_PAY_ID)
            bookingType = extras.getString(ActBank2.ATTR_BOOKING_TYPE)!!
        }
    }





}
