/*
 * Drives the points, gift, order, wallet and payment screens against the stub server, mostly
 * logged in as the seeded user SARA. Activities are built through start, which sets each one up
 * and registers a closer. tearDown runs the closers in reverse, so the last screen opened is
 * destroyed first. next builds the activity another one asked to start, so each flow is followed
 * screen by screen. Tests read the server's counts before acting and compare them afterwards. The
 * test that changes gift stock sets it back in finally.
 */
package org.selleza.mobapp.gifts

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.selleza.mobapp.AppSteps
import org.selleza.mobapp.AppSteps.launcherIntent
import org.selleza.mobapp.AppSteps.row
import org.selleza.mobapp.AppSteps.started
import org.selleza.mobapp.AppSteps.text
import org.selleza.mobapp.R
import org.selleza.mobapp.TestEnv
import org.selleza.mobapp.dataModel.Gift
import org.selleza.mobapp.dataModel.PassengerInfo
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.BookGroupTourInput
import org.selleza.mobapp.network.inputs.PickGiftInput
import org.selleza.mobapp.ui.gifts.ActGifts
import org.selleza.mobapp.ui.gifts.ActOrderGift
import org.selleza.mobapp.ui.gifts.ActPickGift
import org.selleza.mobapp.ui.gifts.ActUserBoughtGifts
import org.selleza.mobapp.ui.main.MainActivity
import org.selleza.mobapp.ui.main.UserProfileAct
import org.selleza.mobapp.ui.userProfile.ActUserPayments
import org.selleza.mobapp.ui.userProfile.ActUserProfile
import org.selleza.mobapp.usermanager.ActLogin
import org.selleza.mobapp.usermanager.SessionMng
import stubserver.StubServer

/** Points, gifts, gift orders, wallet and payments, driven from the screens the user starts from. */
@RunWith(RobolectricTestRunner::class)
class GiftsTest {
    /**
     * One cleanup action per activity built through start, run by tearDown in reverse order of
     * creation.
     */
    private val closers = ArrayList<() -> Unit>()
    private lateinit var server: StubServer

    @Before
    fun setUp() { server = TestEnv.server() }

    @After
    fun tearDown() = closers.reversed().forEach { it() }

    @Test
    fun giftsTabShowsTheGuestPanelAndTheUsersPointsCountsAndInvite() {
        // First as a guest: the tab must show logged_out, and its login button must start
        // ActLogin.
        val guest = start(Robolectric.buildActivity(MainActivity::class.java, launcherIntent()))
        val guestTab = giftsTab(guest)
        TestEnv.waitUntil("guest panel") { guestTab.findViewById<View>(R.id.logged_out).visibility == View.VISIBLE }
        guestTab.findViewById<View>(R.id.goto_login).performClick()
        started(guest, ActLogin::class.java)

        TestEnv.loginAs(SARA, PASS)
        val main = start(Robolectric.buildActivity(MainActivity::class.java, launcherIntent()))
        val tab = giftsTab(main)
        val points = server.pointsLeft(SARA_ID)
        // The points shown must equal the server's remaining points for SARA.
        TestEnv.waitUntil("points") { text(tab, R.id.userPoints) == points.toString() }
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.logged_in).visibility)
        assertEquals(View.GONE, tab.findViewById<View>(R.id.logged_out).visibility)
        // pointsCounts gives likes, followers and invited in that order. A zero likes count hides
        // its section instead of showing 0, and a zero invited count hides its own section.
        val (likes, followers, invited) = server.pointsCounts(SARA_ID).toList()
        assertEquals(followers.toString(), text(tab, R.id.followersCount))
        if (likes > 0) assertEquals(likes.toString(), text(tab, R.id.likesCount))
        else assertEquals(View.GONE, tab.findViewById<View>(R.id.likeCountSection).visibility)
        if (invited == 0) assertEquals(View.GONE, tab.findViewById<View>(R.id.invitedCountSection).visibility)
        // The expected fab count is the number of gifts whose price fits the points and whose
        // stock is above zero, with PRICES indexed from gift id 1. For example, 60 points with all
        // gifts in stock lets 20 and 50 fit, so the text starts with 2.
        val affordable = PRICES.filterIndexed { i, p -> p <= points && server.giftStock(i + 1) > 0 }.size
        assertEquals("$affordable ${main.getString(R.string.gifts_to_buy_text)}", text(tab, R.id.get_gifts_fab))

        tab.findViewById<View>(R.id.inviteCard).performClick()
        // The invite goes through a chooser that wraps an ACTION_SEND whose text is
        // invite_link_text_msg followed by the user's id.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(main.getString(R.string.invite_link_text_msg) + SARA_ID, share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun giftsListOpensPickForAnAffordableGiftAndTheNotEnoughPointsSheetForTheOthers() {
        TestEnv.loginAs(SARA, PASS)
        val points = server.pointsLeft(SARA_ID)
        val main = start(Robolectric.buildActivity(MainActivity::class.java, launcherIntent()))
        val tab = giftsTab(main)
        TestEnv.waitUntil("points") { text(tab, R.id.userPoints) == points.toString() }
        tab.findViewById<View>(R.id.get_gifts_fab).performClick()
        val gifts = next(main, ActGifts::class.java)
        // The list receives the points through the points extra; -1 would mean it was missing.
        assertEquals(points, gifts.intent.getIntExtra("points", -1))

        val rv = gifts.findViewById<RecyclerView>(R.id.gifts_rv)
        TestEnv.waitUntil("gifts") { rv.adapter!!.itemCount == 3 }
        assertEquals("قمقمه", text(row(rv, 0), R.id.productName))
        assertEquals("20", text(row(rv, 0), R.id.points))
        // An affordable gift shows no difference text. The 300-point gift shows the missing
        // points, 300 minus the user's points.
        assertEquals("", text(row(rv, 0), R.id.difference))
        assertEquals("300", text(row(rv, 2), R.id.points))
        assertEquals("با ${300 - points} امتیاز دیگه!", text(row(rv, 2), R.id.difference))

        // An unaffordable gift opens the NotEnoughPoints sheet. The affordable first gift starts
        // ActPickGift with its Gift serialized under ActGifts.GIFT.
        row(rv, 2).performClick()
        TestEnv.waitUntil("not enough points sheet") {
            (gifts.supportFragmentManager.findFragmentByTag("NotEnoughPoints") as DialogFragment?)?.dialog?.isShowing == true
        }
        row(rv, 0).performClick()
        val gift = started(gifts, ActPickGift::class.java).getSerializableExtra(ActGifts.GIFT) as Gift
        assertEquals(1, gift.giftId)

        // the own profile's points button opens the same list with the same points
        val profile = ownProfile()
        // The own profile's points button must show the same count and pass it to ActGifts.
        TestEnv.waitUntil("points button") { text(profile, R.id.btnPoints) == profile.getString(R.string.str_points_active_user, points) }
        profile.findViewById<View>(R.id.btnPoints).performClick()
        assertEquals(points, started(profile, ActGifts::class.java).getIntExtra("points", -1))
    }

    @Test
    fun orderingAGiftStoresTheOrderSpendsThePointsAndLowersTheStockUnlessItIsOutOfStock() {
        TestEnv.loginAs(SARA, PASS)
        val points = server.pointsLeft(SARA_ID)
        val stock = server.giftStock(1)
        val orders = server.giftOrders(SARA_ID).size
        // orderFirstGift walks the list, pick and order screens for gift 1, which costs 20 points.
        var order = orderFirstGift(points)

        // the address shown is the user's; its edit button opens the postal address form, which checks its fields
        val (address, postalCode, phone) = server.postalAddress(SARA_ID).toList()
        TestEnv.waitUntil("address") { text(order, R.id.addressTxt) == address }
        assertEquals(postalCode, text(order, R.id.postalCode))
        assertEquals(phone, text(order, R.id.contactNumber))
        // From the order screen, edit opens ActUserProfile on TAB4. The form is taken to be
        // whichever fragment has a postal code field, once it is resumed.
        order.findViewById<View>(R.id.edit_address_btn).performClick()
        val edit = next(order, ActUserProfile::class.java)
        assertEquals(ActUserProfile.TAB4, edit.intent.getIntExtra(ActUserProfile.SELECTED_TAB, -1))
        var form: Fragment? = null
        TestEnv.waitUntil("postal address form") {
            form = edit.supportFragmentManager.fragments.firstOrNull { it.view?.findViewById<View>(R.id.edtPostalCode) != null }
            form?.isResumed == true
        }
        val postal = form!!.requireView().findViewById<EditText>(R.id.edtPostalCode)
        assertEquals(postalCode, postal.text.toString())
        // An emptied postal code must be flagged on the form and leave the server's stored code
        // unchanged. mnuOk is sent through onMenuItemSelected once the menu exists.
        postal.setText("")
        val ok = { edit.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.mnuOk) }
        TestEnv.waitUntil("ok item") { ok() != null }
        edit.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, ok())
        TestEnv.waitUntil("postal code error") { form!!.requireView().findViewById<TextInputLayout>(R.id.layPostalCode).error != null }
        assertEquals(postalCode, server.postalAddress(SARA_ID)[1])

        // Continuing places the order: 20 points are spent, stock drops by one, and gift 1 becomes
        // the last of SARA's orders.
        order.findViewById<View>(R.id.continue_btn).performClick()
        TestEnv.waitUntil("ordered") { text(order, R.id.orderStatusTitle) == order.getString(R.string.order_status_ok_text) }
        assertEquals(points - 20, server.pointsLeft(SARA_ID))
        assertEquals(stock - 1, server.giftStock(1))
        assertEquals(orders + 1, server.giftOrders(SARA_ID).size)
        assertEquals(1, server.giftOrders(SARA_ID).last())
        assertEquals(View.VISIBLE, order.findViewById<View>(R.id.goto_orders_btn).visibility)
        order.findViewById<View>(R.id.goto_orders_btn).performClick()
        started(order, ActUserBoughtGifts::class.java)

        // out of stock: its message, and nothing is ordered
        server.setGiftStock(1, 0)
        try {
            order = orderFirstGift(points - 20)
            order.findViewById<View>(R.id.continue_btn).performClick()
            TestEnv.waitUntil("out of stock") {
                text(order, R.id.orderStatusTitle) == order.getString(R.string.order_status_item_count_zero_text)
            }
            assertEquals(orders + 1, server.giftOrders(SARA_ID).size)
            assertEquals(points - 20, server.pointsLeft(SARA_ID))
        } finally {
            server.setGiftStock(1, stock - 1)
        }
    }

    @Test
    fun myOrdersListTheOrdersWithTheirStatusAndARowOpensTheOrderSheet() {
        TestEnv.loginAs(SARA, PASS)
        // an order placed as the order screen places it
        assertEquals("OK", runBlocking { RetrofitConn.getAPI().pickGift(PickGiftInput(1, 20).toJSON(), SessionMng.sessionId) }.status)
        val count = server.giftOrders(SARA_ID).size

        val main = start(Robolectric.buildActivity(MainActivity::class.java, launcherIntent()))
        val tab = giftsTab(main)
        TestEnv.waitUntil("logged in panel") { tab.findViewById<View>(R.id.logged_in).visibility == View.VISIBLE }
        tab.findViewById<View>(R.id.goto_orders_btn).performClick()
        val list = next(main, ActUserBoughtGifts::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.orders_rv)
        TestEnv.waitUntil("orders") { rv.adapter!!.itemCount == count }
        assertEquals("قمقمه", text(row(rv, 0), R.id.productName))
        // A newly placed order shows order_placed_txt as its status.
        assertEquals(list.getString(R.string.order_placed_txt), text(row(rv, 0), R.id.status_text))

        row(rv, 0).findViewById<View>(R.id.order_item).performClick()
        var sheet: DialogFragment? = null
        TestEnv.waitUntil("order sheet") {
            sheet = list.supportFragmentManager.findFragmentByTag("ORDER_DETAILS") as DialogFragment?
            sheet?.dialog?.isShowing == true
        }
        val v = sheet!!.requireView()
        assertEquals("قمقمه", text(v, R.id.productName))
        assertEquals("20 ${list.getString(R.string.point)}", text(v, R.id.points))
        assertEquals(list.getString(R.string.order_placed_txt), text(v, R.id.status_text))
        // The buy id is shown after a hash and a space.
        assertTrue(text(v, R.id.buyId).startsWith("# "))
        // After recreation the ORDER_DETAILS sheet is not restored.
        assertNull(AppSteps.recreated(list).supportFragmentManager.findFragmentByTag("ORDER_DETAILS"))
    }

    @Test
    fun walletShowsTheBalanceAndTheIncreaseSheetStepsWithinItsBounds() {
        TestEnv.loginAs(SARA, PASS)
        val wallet = openWallet()
        val tab = tabView(wallet, 0)
        // The balance shows as the server's balance truncated to a whole number, followed by a
        // fixed unit text.
        TestEnv.waitUntil("balance") { text(tab, R.id.balance) == "${server.balance(SARA_ID).toInt()} هزار تومان" }

        tab.findViewById<View>(R.id.increase_balance_btn).performClick()
        var sheet: DialogFragment? = null
        TestEnv.waitUntil("increase sheet") {
            sheet = wallet.supportFragmentManager.findFragmentByTag("BsdIncDecBalance") as DialogFragment?
            sheet?.dialog?.isShowing == true
        }
        val v = sheet!!.requireView()
        val amount = v.findViewById<EditText>(R.id.amount)
        val inc = v.findViewById<View>(R.id.increase_btn)
        val dec = v.findViewById<View>(R.id.decrease_btn)
        // Presets amount1 to amount3 set 50000, 100000 and 200000. Increase adds 100000, so 100000
        // becomes 200000, and is capped: nine presses from 200000 end at 1000000, not 1100000.
        // Decrease leaves both 50000 and 100000 as they are.
        v.findViewById<View>(R.id.amount3).performClick()
        assertEquals("200000", amount.text.toString())
        repeat(9) { inc.performClick() }
        assertEquals("1000000", amount.text.toString())
        v.findViewById<View>(R.id.amount1).performClick()
        assertEquals("50000", amount.text.toString())
        dec.performClick()
        assertEquals("50000", amount.text.toString())
        v.findViewById<View>(R.id.amount2).performClick()
        assertEquals("100000", amount.text.toString())
        dec.performClick()
        assertEquals("100000", amount.text.toString())
        inc.performClick()
        v.findViewById<View>(R.id.increase_balance_btn).performClick()
        // The increase request only shows a credit toast with the amount.
        assertEquals("credit: 200000", ShadowToast.getTextOfLatestToast())
        // an emptied amount is left as it is
        amount.setText("")
        inc.performClick()
        v.findViewById<View>(R.id.increase_balance_btn).performClick()
        assertEquals("", amount.text.toString())
        // With an empty amount, neither button changes anything: the field stays empty and the
        // latest toast is still the earlier one.
        assertEquals("credit: 200000", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun paymentHistoryListsThePaymentsTheTourBookingsMade() {
        TestEnv.loginAs(SARA, PASS)
        // two group tours booked as ActBookGroupTour books them (tour 1, its first date: 1500000 less 100000 off a passenger)
        val title = "تور یک روزه تخت جمشید"
        val sara = PassengerInfo("سارا محمدی", 1, "2280000000")
        // Books once with one passenger and once with two. Each passenger pays 1500000 less
        // 100000, so the totals are 1400000 and 2800000.
        val booked = listOf(listOf(sara), listOf(sara, PassengerInfo("مریم محمدی", 1, "2280000001"))).map { passengers ->
            runBlocking {
                RetrofitConn.getAPI().bookGroupTour(Gson().toJson(passengers),
                    BookGroupTourInput(title, 1, passengers.size, 1500000.0, 100000.0).toJSON(), SessionMng.sessionId)
            }.also { assertEquals("OK", it.status) }
        }

        val wallet = openWallet()
        wallet.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        val rv = tabView(wallet, 1).findViewById<RecyclerView>(R.id.payments_rv)
        TestEnv.waitUntil("payments") { rv.adapter!!.itemCount >= 2 }
        // newest first, each row with its booking's payment id and amount
        for ((pos, amount) in listOf("2800000", "1400000").withIndex()) {
            val r = row(rv, pos)
            assertEquals("${booked[1 - pos].payId}#", text(r, R.id.payId))
            assertEquals(amount, text(r, R.id.creditDebit))
            assertEquals(title, text(r, R.id.paymentDesc))
            assertEquals("1", text(r, R.id.paymentStatus))
            // A fresh payment has status 1 and shows the just-inserted marker, not the success
            // marker.
            assertEquals(View.VISIBLE, r.findViewById<View>(R.id.paymentJustInserted).visibility)
            assertEquals(View.GONE, r.findViewById<View>(R.id.paymentSuccess).visibility)
            assertTrue(text(r, R.id.payDate).isNotBlank())
        }
    }

    // ------------------------------------------------------------------ helpers
    private fun <T : Activity> start(c: ActivityController<T>): T {
        // setup takes the activity through create, start and resume. The closer added here pauses,
        // stops and destroys it in tearDown.
        c.setup()
        closers.add { c.pause().stop().destroy() }
        return c.get()
    }

    /**
     * started gives the intent that from asked to start for cls, and the new activity is built
     * from it, so its extras are the ones the previous screen set.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T =
        start(Robolectric.buildActivity(cls, started(from, cls)))

    /** The Gifts tab of the bottom navigation, once shown. */
    private fun giftsTab(main: MainActivity): View {
        // Waits for the EXPLORE fragment before selecting gifts_icon, then waits until the GIFTS
        // fragment is shown.
        AppSteps.fragment(main, "EXPLORE")
        return AppSteps.tab(main, R.id.gifts_icon, "GIFTS").requireView()
    }

    /** Gifts list -> first gift -> pick: the order screen for gift 1. */
    private fun orderFirstGift(points: Int): ActOrderGift {
        // The gifts list is started directly with the points extra, so the order flow does not
        // depend on the main screen.
        val gifts = start(Robolectric.buildActivity(ActGifts::class.java,
            Intent(RuntimeEnvironment.getApplication(), ActGifts::class.java).putExtra("points", points)))
        val rv = gifts.findViewById<RecyclerView>(R.id.gifts_rv)
        TestEnv.waitUntil("gifts") { rv.adapter!!.itemCount == 3 }
        row(rv, 0).performClick()
        val pick = next(gifts, ActPickGift::class.java)
        assertEquals("قمقمه", text(pick, R.id.productName))
        assertEquals("قمقمه فلزی نیم لیتری", text(pick, R.id.productDetails))
        assertEquals("20 ${pick.getString(R.string.point)}", text(pick, R.id.points))
        pick.findViewById<View>(R.id.pickGift).performClick()
        val order = next(pick, ActOrderGift::class.java)
        assertEquals(1, order.intent.getIntExtra(ActPickGift.GIFT_ID, -1))
        return order
    }

    private fun ownProfile(): UserProfileAct {
        // Opens the user's own profile by id and waits until the user name shows, which means the
        // profile has loaded.
        val profile = start(Robolectric.buildActivity(UserProfileAct::class.java,
            Intent(RuntimeEnvironment.getApplication(), UserProfileAct::class.java)
                .putExtra("UserProfileAct.USER_DB_ID_TO_SHOW_PROFILE", SessionMng.userDBId)))
        TestEnv.waitUntil("profile") { text(profile, R.id.txtUsername) == SessionMng.userObject.userName }
        return profile
    }

    /** Own profile -> profile menu -> wallet. */
    private fun openWallet(): ActUserPayments {
        val profile = ownProfile()
        val item = profile.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.profile_menu)
        // The toolbar's profile_menu item is passed to onOptionsItemSelected directly. The
        // BottomDialogMenu sheet must then be showing before its wallet item is clicked.
        profile.onOptionsItemSelected(item)
        var menu: DialogFragment? = null
        TestEnv.waitUntil("profile menu") {
            menu = profile.supportFragmentManager.findFragmentByTag("BottomDialogMenu") as DialogFragment?
            menu?.dialog?.isShowing == true
        }
        menu!!.requireView().findViewById<View>(R.id.item_wallet).performClick()
        return next(profile, ActUserPayments::class.java)
    }

    /** The view of the pager's tab at this position, once its fragment is resumed. */
    private fun tabView(act: FragmentActivity, position: Int): View = AppSteps.fragment(act, "f$position").requireView()

    companion object {
        const val PASS = "1234"
        // SARA is the seeded mobile whose server user id is 2, and it logs in with PASS.
        const val SARA = "09120000002"; const val SARA_ID = 2
        /** The seed's gift prices, gift ids 1..3. */
        val PRICES = listOf(20, 50, 300)
    }
}
