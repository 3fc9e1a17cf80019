/*
 * A screen whose button, when tapped, sends a passenger and a leader notification text to the
 * server. It launches a coroutine that first calls SessionMng.validateSession. It then builds both
 * texts from string resources plus a fixed suffix and wraps them, with the user id, in an
 * SMSEmailInput. Finally it posts that input's JSON through the Retrofit API together with the
 * session id.
 */
package org.selleza.mobapp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.selleza.mobapp.network.IServices
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.SMSEmailInput
import org.selleza.mobapp.usermanager.SessionMng

class SmsEmailTest : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sms_email_test)
        val button = findViewById<MaterialButton>(R.id.button)
        button.setOnClickListener {
            // The main dispatcher starts the work on the UI thread; GlobalScope does not cancel it
            // when this activity is destroyed.
            GlobalScope.launch(Dispatchers.Main) {
                // Runs before SessionMng.userDBId and sessionId are read below, so both values are
                // taken after this call returns.
                SessionMng.validateSession()
                //for passenger
                val textEmailP =
                    this@SmsEmailTest.getString(R.string.sms_email_txt_private_request_sent_passenger) + " -  کد پیگیری درخواست: " + "432"

                //for leader
                val textEmailL =
                    this@SmsEmailTest.getString(R.string.sms_email_txt_private_request_sent_leader) + " - کد درخواست: " + "432"

                // The passenger text comes before the leader text in the constructor arguments.
                val input1 = SMSEmailInput(SessionMng.userDBId, 1, textEmailP, textEmailL)
                val api: IServices = RetrofitConn.getAPI()
                api.sendEmailSMS(input1.toJSON(), SessionMng.sessionId)

            }
        }
    }
}
