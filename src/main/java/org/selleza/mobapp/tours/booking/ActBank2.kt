/*
 * Runs the online payment for a booking inside a WebView, then turns the page the payment flow
 * lands on into a confirmation screen. gotoBank passes payId and bookingType; onCreate reads them
 * through init, sets up the WebView and POSTs them as form data to the payment address. The page
 * client copies each URL into the read-only address field and the title. When a page finishes,
 * handleWebViewCallBacks looks for the confirmation-status URL carrying OK or ERROR. On a match it
 * stops loading, opens ActBookingConfirmationStatus with that outcome and closes this screen,
 * while the chrome client shows a progress overlay until loading reaches 100.
 */
package org.selleza.mobapp.tours.booking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import java.nio.charset.Charset
import kotlinx.android.synthetic.main.activity_act_bank2.*
import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.ui.HelperToolbarAct

class ActBank2 : HelperToolbarAct() {

    /**
     * Set from the extras in init, sent in the POST body and passed on to the confirmation screen.
     */
    private var payId:Int = -1
    private var bookingType:String = ""

    companion object {
        const val ATTR_PAY_ID = "ActBank.ATTR_PAY_ID"
        const val ATTR_BANK_RESULT = 100
        const val ATTR_BANK_TRANS_RESULT = "ActBank.ATTR_BANK_TRANS_RESULT"
        const val ATTR_BOOKING_TYPE = "ActBank.ATTR_BOOKING_TYPE"

        /**
         * Started with startActivity, so the outcome reaches ActBookingConfirmationStatus rather
         * than returning to the caller.
         */
        fun gotoBank(ctx:Context, payId:Int, bookingType:String){
            println("***ACT bank 2 gotobank")
            val intent = Intent(ctx, ActBank2::class.java)
            intent.putExtra(ATTR_PAY_ID, payId)
            intent.putExtra(ATTR_BOOKING_TYPE, bookingType)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("***100")
        setContentView(R.layout.activity_act_bank2)
        println("***101")
        showActionBar()

        init()
        println("***102")
        // With no key listener, the address field shows the URL but cannot be edited.
        txtUrl.keyListener = null
        println("***103")
        web1.settings.javaScriptEnabled = true
        println("***104")
        web1.setWebViewClient(object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                txtUrl.setText(url)
                // The !! throws if the WebView reports a null URL.
                changeTitle(url!!)
                // The layEngNO panel is hidden while the URL contains the checked host string and
                // shown for any other page.
                if (url.contains("travel-agency.example"))
                    layEngNO.visibility = (View.GONE) else
                    layEngNO.visibility = (View.VISIBLE)
            }

            override fun onPageFinished(view: WebView, url: String) {

                // The result check runs before super, so a matched status page ends here and goes
                // no further.
                if (handleWebViewCallBacks(view, url)) return
                super.onPageFinished(view, url)


            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // Returning false lets the WebView itself load every navigation and redirect, so
                // each one reaches onPageFinished and the result check.
                return false
            }
        })

        val plzWait = getString(R.string.plzWait)
        web1.setWebChromeClient(object : WebChromeClient() {

            override fun onProgressChanged(view: WebView, newProgress: Int) {

                // At 100 the overlay hides and its text resets to 0% for the next load; below 100,
                // 45 shows as "[45%]".
                if (newProgress == 100) {
                    layProgress.visibility = View.GONE
                    txtPrgInfo.text=plzWait + " [0%]"
                } else {
                    txtPrgInfo.text=plzWait + " [$newProgress%]"
                    layProgress.visibility = View.VISIBLE
                }


            }

        })

        try {
            // Form body such as payId=42&tourType=X, sent as UTF-8 bytes.
            var postData = "payId=$payId&tourType=$bookingType"
            val postDataBytes = postData.toByteArray(Charset.forName("UTF-8"))

            // The mobapp.bank.url system property, when set, replaces the default payment address.
            web1.postUrl(System.getProperty("mobapp.bank.url", "https://travel-agency.example/payment/tour-payment-zar.php"), postDataBytes)
        }catch (e:Exception){
            e.printStackTrace()
            ExceptionExcursion2.processError(this, e)
        }
    }

    /**
     * -1 opens the confirmation with "OK" and 0 with "ERROR"; any other value opens nothing, but
     * the screen still finishes.
     */
    private fun finishAct(result:Int){
        println("***PAYMENT SUCCESS")
        when (result){
            -1 ->  ActBookingConfirmationStatus.open(this, payId, "OK", bookingType)
            0 ->  ActBookingConfirmationStatus.open(this, payId, "ERROR", bookingType)
        }
        finish()
    }

    private fun init() {
        val extras = intent.extras
        if (extras!=null){
            payId = extras.getInt(ATTR_PAY_ID)
            // The !! throws if extras are present but lack the booking type.
            bookingType = extras.getString(ATTR_BOOKING_TYPE)!!
        }
        // Canceled is recorded as the result from the start.
        setResult(Activity.RESULT_CANCELED)
    }

    /**
     * Matches by substring anywhere in the URL and returns true only when it has handled the page.
     */
    private fun handleWebViewCallBacks(view: WebView, url: String):Boolean {
        when {
            url.contains("booking-confirmation-status.php?bankTransResult=OK") -> {
                view.stopLoading()
                finishAct(-1)
                return true
            }
            url.contains("booking-confirmation-status.php?bankTransResult=ERROR") -> {
                view.stopLoading()
                finishAct(0)
                return true
            }
            else -> return false
        }

    }

}
