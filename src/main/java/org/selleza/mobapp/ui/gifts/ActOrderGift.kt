/*
 * Runs the screen where a user confirms the address for a gift order and then sees the result of
 * the order request. The gift id and points come in as extras from ActPickGift, and the continue
 * button sends them with the session id through the Retrofit API on a main-thread coroutine.
 * activeLayout records which of the two sections is showing, and the home button uses it to either
 * step back or close. The menu stored by onCreateOptionsMenu is read by both the order callback
 * and onOptionsItemSelected, so those run only after the menu exists.
 */
package org.selleza.mobapp.ui.gifts

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.button.MaterialButton

import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.network.IServices
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.StatusOnlyWebResponse
import org.selleza.mobapp.network.inputs.PickGiftInput
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.userProfile.ActUserProfile
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.Tools

/**
 * Two-step flow: the address section (ADDRESS_SECTION_ACTIVE) first, then the order status section
 * (ORDER_STATUS_ACTIVE), reached through either the continue button or the Next menu item.
 */
class ActOrderGift : HelperToolbarAct() {
    /**
     * Created once per activity instance, when the activity is constructed.
     */
    val api: IServices = RetrofitConn.getAPI()

    private var activeLayout = ADDRESS_SECTION_ACTIVE
    /**
     * Stays -1 only when the intent carries no extras at all; a Bundle without the key yields 0
     * from getInt instead.
     */
    private var giftId = -1
    private var points = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_order_gift)

        showActionBar()

        // Extras received from PickGift
        intent.extras?.run {
            // Keys are the constants ActPickGift writes, so both screens must keep using that
            // companion.
            giftId = getInt(ActPickGift.GIFT_ID)
            points = getInt(ActPickGift.GIFT_POINTS)
        }

        // Buttons
        findViewById<MaterialButton>(R.id.edit_address_btn).setOnClickListener {
            // Opens the profile on TAB4 so the address can be edited; onResume refreshes the
            // address fields when the user returns.
            startActivity(Intent(this, ActUserProfile::class.java).putExtra(ActUserProfile.SELECTED_TAB, ActUserProfile.TAB4))
            overridePendingTransition(0, 0)
        }

        // This button is made visible only after an OK status.
        findViewById<MaterialButton>(R.id.goto_orders_btn).setOnClickListener {
            startActivity(Intent(this, ActUserBoughtGifts::class.java))
            overridePendingTransition(0, 0)
            // Finishing here means Back from the orders list does not return to this finished
            // order.
            finish()
        }

        // This is last mile. This button should be the key to pick a gift.
        findViewById<MaterialButton>(R.id.continue_btn).setOnClickListener {

            // Make progress bar visible
            findViewById<ProgressBar>(R.id.progress_b).visibility = VISIBLE
            // Make the gift JSON object
            val pickGiftInput = PickGiftInput(giftId, points)
            // And send data to server
            GlobalScope.launch(Main) {
                // First, validate the session
                SessionMng.validateSession()

                // The finally block below runs on success, on a non-OK status and on an exception,
                // so the status section is shown in every case.
                try {
                    // Send the pick request
                    val res = api.pickGift(pickGiftInput.toJSON(), SessionMng.sessionId)
                    // A response of any other type throws ClassCastException, which the catch
                    // below turns into a toast.
                    val finRes = res as StatusOnlyWebResponse

                    // Set status message to user
                    if (finRes.status == "OK") {
                        // OK path: success texts, plus access to the user's ordered gifts.
                        findViewById<TextView>(R.id.orderStatusTitle).text = getString(R.string.order_status_ok_text)
                        findViewById<TextView>(R.id.orderStatusSubtitle).text = getString(R.string.order_status_ok_subtext)
                        // Goto gift demand by user
                        findViewById<MaterialButton>(R.id.goto_orders_btn).visibility = VISIBLE
                    } else if (finRes.status == "ITEM_COUNT_ZERO") {
                        // Out-of-stock path: only the title is recolored with the error color.
                        findViewById<TextView>(R.id.orderStatusTitle).run {
                            text = getString(R.string.order_status_item_count_zero_text)
                            setTextColor(this@ActOrderGift.resources.getColor(R.color.error))
                        }
                        findViewById<TextView>(R.id.orderStatusSubtitle).text = getString(R.string.order_status__item_count_zero_subtext)
                    } else {
                        // Any other status string lands here, for example "FAIL", and gets the
                        // generic error texts.
                        findViewById<TextView>(R.id.orderStatusTitle).text = getString(R.string.order_status_error_text)
                        findViewById<TextView>(R.id.orderStatusSubtitle).text = getString(R.string.order_status_error_subtext)
                        findViewById<TextView>(R.id.orderStatusTitle).run {
                            setTextColor(this@ActOrderGift.resources.getColor(R.color.error))
                        }
                    }
                } catch (e: Exception) {
                    // Network, server and cast failures all end up here; the status texts then
                    // keep whatever the layout set initially.
                    Tools.showToast(this@ActOrderGift, "خطا: ${e.message}")
                } finally {
                    // Points illustration
                    Glide.with(this@ActOrderGift)
                        .load("http://media.example/assets/images/points-illustration-sm.png")
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(24)))
                        .centerCrop()
                        .placeholder(R.drawable.pictureback)
                        .into(findViewById<ImageView>(R.id.points_to_gifts))
                    findViewById<ProgressBar>(R.id.progress_b).visibility = VISIBLE

                    // Toggle
                    toggleSteps()
                    // mnu is the menu saved by setMnu; hiding Next stops the flow from being
                    // advanced a second time.
                    mnu.findItem(R.id.mnuNext).setVisible(false)
                    // Set after the toggle so that Home goes back to the address section instead
                    // of finishing.
                    activeLayout = ORDER_STATUS_ACTIVE
                }


            }
        }

        // The loading overlay is hidden once the listeners are attached, before any request is
        // made.
        findViewById<LinearLayout>(R.id.loading).visibility = GONE
    }

    override fun onResume() {
        // Runs on every resume, so an address saved in ActUserProfile appears when the user comes
        // back.
        GlobalScope.launch(Main) {
            // First, validate the session
            SessionMng.validateSession()

            // These reads follow validateSession in the same coroutine, so they run only after it
            // returns.
            with(findViewById<TextView>(R.id.addressTxt)) {
                text = SessionMng.userObject.address
            }
            with(findViewById<TextView>(R.id.postalCode)) {
                text = SessionMng.userObject.postalCode
            }
            with(findViewById<TextView>(R.id.contactNumber)) {
                text = SessionMng.userObject.contactNumber
            }
        }

        // Dispatchers.Main posts the coroutine rather than running it at once, so the fields
        // update after this call returns.
        super.onResume()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.mnu_order_gift, menu)
        // Saves the menu so that later code can look up mnuOk and mnuNext.
        this.setMnu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val mnuOk = mnu.findItem(R.id.mnuOk)
        val mnuNext = mnu.findItem(R.id.mnuNext)

        // From the status section, views are set explicitly instead of calling toggleSteps, so the
        // address section is restored whatever state the views were in.
        if (item.itemId == android.R.id.home) {
            when (activeLayout) {
                ADDRESS_SECTION_ACTIVE -> finish()
                ORDER_STATUS_ACTIVE -> {
                    findViewById<LinearLayout>(R.id.order_status_section).visibility = GONE
                    findViewById<LinearLayout>(R.id.address_section).visibility = VISIBLE
                    findViewById<MaterialButton>(R.id.edit_address_btn).visibility = VISIBLE
                    findViewById<MaterialButton>(R.id.continue_btn).visibility = VISIBLE
                    mnuOk.setVisible(false)
                    mnuNext.setVisible(true)

                    activeLayout = ADDRESS_SECTION_ACTIVE
                }
            }
            return true
        }
        if (item.itemId == R.id.mnuOk) {
            Tools.showToast(this, "ok pressed")

            return true
        }
        // Switches to the status section without sending any request; the progress bar is hidden
        // after the toggle.
        if (item.itemId == R.id.mnuNext) {
            // Toggle layout
            toggleSteps()
            findViewById<ProgressBar>(R.id.progress_b).visibility = GONE

            mnuNext.setVisible(false)

            activeLayout = ORDER_STATUS_ACTIVE
            // Shows the raw screen code, which is 2 at this point.
            Tools.showToast(this, "$activeLayout")

            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Passes the same five views to Tools.toggleVisibility on every call; it is used when entering
     * the status section, while Home undoes it by explicit settings.
     */
    fun toggleSteps() {
        Tools.toggleVisibility(findViewById(R.id.order_status_section))
        Tools.toggleVisibility(findViewById(R.id.address_section))
        Tools.toggleVisibility(findViewById(R.id.edit_address_btn))
        Tools.toggleVisibility(findViewById(R.id.continue_btn))
        Tools.toggleVisibility(findViewById(R.id.progress_b))
    }

    companion object {
        // Screens
        private const val ADDRESS_SECTION_ACTIVE = 1
        private const val ORDER_STATUS_ACTIVE = 2

        // Images
        private const val POINTS_TO_GIFT = "assets/images/points-illustration-sm.png"
    }
}
