/*
 * Robolectric tests for the messaging screens (message box tabs, chat, the toolbar bell and system
 * notifications), run as one logged-in account while other accounts act through OtherApp. Each
 * OtherApp logs in through the API, opens its own WebSocket and makes every action in two steps:
 * an API call, then a socket frame. It then waits until the server has stored that frame, so the
 * data is in place when the method returns. In most tests the other accounts act before
 * TestEnv.loginAs, so the screens find the data on their first load. Every activity and OtherApp
 * registers a closer in the shared closers list, and tearDown runs those closers.
 */
package org.selleza.mobapp.messaging

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.selleza.mobapp.AppSteps
import org.selleza.mobapp.AppSteps.laidOut
import org.selleza.mobapp.AppSteps.launcherIntent
import org.selleza.mobapp.AppSteps.pull
import org.selleza.mobapp.AppSteps.row
import org.selleza.mobapp.AppSteps.runSocketService
import org.selleza.mobapp.AppSteps.started
import org.selleza.mobapp.AppSteps.text
import org.selleza.mobapp.R
import org.selleza.mobapp.TestEnv
import org.selleza.mobapp.dataModel.User
import org.selleza.mobapp.network.NotifMessage
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.LimitOffsetInput
import org.selleza.mobapp.network.inputs.MediaLikeInput
import org.selleza.mobapp.network.inputs.PasswordVerifyInput
import org.selleza.mobapp.network.inputs.SendChatInput
import org.selleza.mobapp.network.inputs.TourBookingMessageInput
import org.selleza.mobapp.tours.booking.ActDisplayBookingInfoTH
import org.selleza.mobapp.ui.ActDisplayImage
import org.selleza.mobapp.ui.main.MainActivity
import org.selleza.mobapp.ui.main.UserProfileAct
import org.selleza.mobapp.ui.messaging.ActUserChat
import org.selleza.mobapp.ui.messaging.ActUserMessageBox
import org.selleza.mobapp.ui.post.ActDisplayPost
import org.selleza.mobapp.usermanager.SessionMng
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Message box, notifications, chat and live notifications, driven from the screens the user starts from. */
@RunWith(RobolectricTestRunner::class)
class MessagingTest {
    /**
     * Teardown actions in creation order: start() adds one per activity and other() adds one per
     * OtherApp.
     */
    private val closers = ArrayList<() -> Unit>()

    /**
     * Runs before each test, ahead of any login, activity or socket the test opens.
     */
    @Before
    fun setUp() { TestEnv.server() }

    /**
     * Reversed, so whatever was opened last is shut first. For example, a chat screen started
     * after an OtherApp is destroyed before that app's socket closes.
     */
    @After
    fun tearDown() = closers.reversed().forEach { it() }

    @Test
    fun anUnreadMessageLightsTheBellAndTheNotifsItemOpensTheMessageBox() {
        // REZA sends the chat before SARA logs in, so the unread message already exists when
        // MainActivity first asks for it.
        val reza = other(REZA)
        reza.sendChat(SARA_ID, "سلام، برنامه فردا چیه؟")
        TestEnv.loginAs(SARA, PASS)

        val main = start(Robolectric.buildActivity(MainActivity::class.java, launcherIntent()))
        // A lambda rather than a value, because the toolbar menu may not be inflated yet and may
        // be rebuilt. Each call reads the item afresh, and the wait checks for null before reading
        // its icon.
        val bell = { main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.notifs) }
        TestEnv.waitUntil("bell lit") { bell() != null && isLit(bell().icon) }

        // Selecting the item is expected to unlight the bell at once, before the box screen is
        // even opened.
        main.onOptionsItemSelected(bell())
        assertFalse(isLit(bell().icon))
        // The box must show three tabs in this fixed order: notifications, conversations, tour
        // notifications.
        val box = next(main, ActUserMessageBox::class.java)
        val tabs = box.findViewById<TabLayout>(R.id.tabs)
        assertEquals(3, tabs.tabCount)
        assertEquals(box.getString(R.string.frg_notifications_title), tabs.getTabAt(0)!!.text)
        assertEquals(box.getString(R.string.frg_conversations_title), tabs.getTabAt(1)!!.text)
        assertEquals(box.getString(R.string.frg_tour_notifications_title), tabs.getTabAt(2)!!.text)
    }

    @Test
    fun notificationsTabListsNewestFirstRefreshAddsOnlyNewerAndRowsOpenTheirTargets() {
        // The three events are created in the order chat, like, reply, so a newest-first list
        // shows reply, like, chat.
        val reza = other(REZA)
        reza.sendChat(SARA_ID, "یک پیام")
        reza.likeSaraPhoto()
        reza.reply(SARA_POST_ID, "عکس قشنگی است")
        TestEnv.loginAs(SARA, PASS)

        val box = openBox()
        val rv = tabList(box, 0, R.id.notifs_rv)
        // The wait accepts at least 3 rows, and the real count is kept as the baseline for the
        // refresh check below.
        TestEnv.waitUntil("notifications") { rv.adapter!!.itemCount >= 3 }
        val count = rv.adapter!!.itemCount
        // newest first: reply, like, chat message
        assertEquals(box.getString(R.string.notif_txt_post_reply), text(row(rv, 0), R.id.messageText))
        assertEquals(box.getString(R.string.notif_txt_like), text(row(rv, 1), R.id.messageText))
        assertEquals(box.getString(R.string.notif_txt_message), text(row(rv, 2), R.id.messageText))
        assertEquals(REZA_NAME, text(row(rv, 0), R.id.userName))

        // a new follow arrives; pull to refresh adds it alone, on top
        reza.follow(SARA_ID)
        // The follow is created after the first load. The refresh must add exactly one row (count
        // + 1) and put it on top, which fails if the refresh reloads and duplicates older rows.
        pull(rv.parent as SwipeRefreshLayout)
        val follow = box.getString(R.string.notif_txt_follow_request)
        TestEnv.waitUntil("refreshed") { rv.adapter!!.itemCount == count + 1 && text(row(rv, 0), R.id.messageText) == follow }

        // After the refresh the rows are follow, reply, like, chat. Each click below uses the
        // control of its own row type: sender opens the profile, viewReply opens the post,
        // likedMedia opens the image path and gotoChat opens the chat.
        row(rv, 0).findViewById<View>(R.id.senderContain).performClick()
        assertEquals(REZA_ID, started(box, UserProfileAct::class.java).getIntExtra("UserProfileAct.USER_DB_ID_TO_SHOW_PROFILE", -1))
        row(rv, 1).findViewById<View>(R.id.viewReply).performClick()
        assertEquals(SARA_POST_ID, started(box, ActDisplayPost::class.java).getIntExtra("ActDisplayPost.postId", -1))
        row(rv, 2).findViewById<View>(R.id.likedMedia).performClick()
        assertEquals("seed-1.jpg", started(box, ActDisplayImage::class.java).getStringExtra(ActDisplayImage.MEDIA_PATH))
        row(rv, 3).findViewById<View>(R.id.gotoChat).performClick()
        val chat = next(box, ActUserChat::class.java)
        assertEquals(REZA_NAME, chat.findViewById<TextView>(R.id.toolbar_subtitle).text.toString())
    }

    @Test
    fun tourNotificationsTabShowsBookingRequestsAndARowOpensTheBooking() {
        // Type 4 is the tour message type. The booking id 42 appears both inside the HTML text and
        // as the frame text.
        val sara = other(SARA)
        // as ActBookPrivateTour tells the tour leader about a new private booking request
        sara.tourMessage(ALI_ID, 4, "درخواست جدید رزرو تور خصوصی<br> کد درخواست: <span class='bookingId'>42</span>", "42")
        TestEnv.loginAs(ALI, PASS)

        val box = openBox()
        // The third tab is selected first because tabList reads that tab's fragment, which is
        // looked up by the tag "f2".
        box.findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.select()
        val rv = tabList(box, 2, R.id.notifs_rv)
        TestEnv.waitUntil("tour notifications") { rv.adapter!!.itemCount >= 1 }
        assertEquals(box.getString(R.string.notif_txt_new_private_reservation), text(row(rv, 0), R.id.messageText))
        assertEquals(SARA_NAME, text(row(rv, 0), R.id.userName))

        // The opened booking screen must receive 42 as its booking id extra, matching the id given
        // in the message.
        row(rv, 0).findViewById<View>(R.id.gotoRequest).performClick()
        assertEquals(42, started(box, ActDisplayBookingInfoTH::class.java).getIntExtra(ActDisplayBookingInfoTH.ATTR_BOOK_INFO_ID, -1))
    }

    @Test
    fun conversationsTabShowsTheLatestMessageAndUnreadCountAndOpensTheChat() {
        val admin = other(ADMIN)
        // Two messages to REZA from one sender should collapse into one conversation row.
        admin.sendChat(REZA_ID, "جلسه ساعت ۵")
        admin.sendChat(REZA_ID, "فراموش نکن")
        TestEnv.loginAs(REZA, PASS)

        val box = openBox()
        box.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        val rv = tabList(box, 1, R.id.conversations_rv)
        TestEnv.waitUntil("conversations") { rv.adapter!!.itemCount >= 1 }
        val first = row(rv, 0)
        assertEquals(ADMIN_NAME, text(first, R.id.userName))
        // The row shows the later of the two texts, and the unread badge counts both messages (2)
        // and is visible.
        assertEquals("فراموش نکن", text(first, R.id.messageText))
        assertEquals("2", text(first, R.id.unreadMsgCount))
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.unreadMsgCount).visibility)

        // A click on the card opens the chat with that conversation's partner, whose name is shown
        // as the toolbar subtitle.
        first.findViewById<View>(R.id.conversationCard).performClick()
        val chat = next(box, ActUserChat::class.java)
        assertEquals(ADMIN_NAME, chat.findViewById<TextView>(R.id.toolbar_subtitle).text.toString())
    }

    @Test
    fun chatPagesOlderMessagesSendsAndDeliversTextsAndSendsNothingForAnEmptyText() {
        val ali = other(ALI)
        // Seven messages: the chat is expected to load them as a page of 5 followed by a page of
        // 2.
        for (i in 1..7) ali.sendChat(SARA_ID, "پیام $i")
        TestEnv.loginAs(SARA, PASS)

        // from Ali's profile, the message button
        val profile = start(Robolectric.buildActivity(UserProfileAct::class.java,
            Intent(app(), UserProfileAct::class.java).putExtra("UserProfileAct.USER_DB_ID_TO_SHOW_PROFILE", ALI_ID)))
        // The profile loads asynchronously, so the test waits for ALI's name before using its
        // message button.
        TestEnv.waitUntil("profile") { profile.findViewById<TextView>(R.id.txtUsername).text.toString() == ALI_NAME }
        profile.findViewById<View>(R.id.btnMessage).performClick()
        val chat = next(profile, ActUserChat::class.java)
        assertEquals(ALI_NAME, chat.findViewById<TextView>(R.id.toolbar_subtitle).text.toString())

        // older messages come in pages of 5 until the list is full: newest at position 0
        val rv = chat.findViewById<RecyclerView>(R.id.chat_rv)
        // laidOut runs inside every poll, so the list is laid out again while the second page
        // arrives. The wait ends only when the count is exactly 7.
        TestEnv.waitUntil("all 7 messages") { laidOut(rv); rv.adapter!!.itemCount == 7 }
        assertEquals("پیام 7", bubble(row(rv, 0)))
        assertEquals("پیام 1", bubble(row(rv, 6)))

        // an empty text, then a text: the text is stored, shown and delivered to Ali's socket
        TestEnv.waitUntil("chat socket") { TestEnv.server().openSockets(SARA_ID) > 0 }
        val input = chat.findViewById<EditText>(R.id.msg_text)
        // A whitespace-only text is sent first. It must add no row, store nothing and show no
        // error.
        input.setText("   ")
        chat.findViewById<View>(R.id.send_msg).performClick()
        input.setText("سلام علی")
        chat.findViewById<View>(R.id.send_msg).performClick()
        // The wait expects 8 rows (7 + 1) and a cleared input, which shows that the real text was
        // sent and the field reset.
        TestEnv.waitUntil("sent") { rv.adapter!!.itemCount >= 8 && input.text.isEmpty() }
        assertEquals("سلام علی", bubble(row(rv, 0)))
        // Type 0 is the chat type, the same one sendChat uses for its frames. Exactly one stored
        // text shows that the blank one never reached the server.
        assertEquals(listOf("سلام علی"), TestEnv.server().messageTexts(SARA_ID, ALI_ID, 0))
        // poll blocks up to 10 seconds for the frame that ALI's socket received on OkHttp's
        // thread.
        val frame = Gson().fromJson(ali.frames.poll(10, TimeUnit.SECONDS), NotifMessage::class.java)
        assertEquals("سلام علی", frame.messageText)
        assertEquals(SARA_ID, frame.senderId)
        // the empty one added no row and reached no one (the server would have refused it with an error shown)
        assertEquals(8, rv.adapter!!.itemCount)
        assertNull(ShadowDialog.getLatestDialog())
        // Ali's conversations hold it, unread
        val conv = ali.conversations().first { it.user2 == SARA_ID }
        assertEquals("سلام علی", conv.latestmsg.messageText)
        assertEquals(1, conv.unreadMsgCount)

        // Ali answers: the open chat shows it at once
        ali.sendChat(SARA_ID, "سلام سارا")
        TestEnv.waitUntil("answer shown") { laidOut(rv); rv.adapter!!.itemCount == 9 }
        assertEquals("سلام سارا", bubble(row(rv, 0)))
    }

    @Test
    fun olderMessagesLoadedAfterANewOneArrivedAreNotRepeated() {
        val admin = other(ADMIN)
        // Twelve messages give a first page of 5. The 13th arrives live after that page, so later
        // older pages overlap with what is already on screen.
        for (i in 1..12) admin.sendChat(SARA_ID, "خبر $i")
        TestEnv.loginAs(SARA, PASS)
        val chat = start(Robolectric.buildActivity(ActUserChat::class.java, Intent(app(), ActUserChat::class.java)
            .putExtra(ActUserChat.USER_ID_ATTR, ADMIN_ID).putExtra(ActUserChat.USER_NAME_ATTR, ADMIN_NAME)))
        val rv = chat.findViewById<RecyclerView>(R.id.chat_rv)
        TestEnv.waitUntil("first page") { rv.adapter!!.itemCount == 5 }
        TestEnv.waitUntil("chat socket") { TestEnv.server().openSockets(SARA_ID) > 0 }
        admin.sendChat(SARA_ID, "خبر 13")
        // The live message makes 6 rows: the first page of 5 plus the new one.
        TestEnv.waitUntil("arrived") { rv.adapter!!.itemCount == 6 }

        // scrolling up to the oldest end loads the older pages
        TestEnv.waitUntil("all 13") { rv.scrollBy(0, -100_000); rv.adapter!!.itemCount >= 13 }
        // Twenty more scrolls, each followed by a 20 ms pause, give any further page loads time to
        // land. A repeated message would then show up as an extra row.
        repeat(20) { rv.scrollBy(0, -100_000); TestEnv.waitUntil("settle") { Thread.sleep(20); true } }
        val texts = (0 until rv.adapter!!.itemCount).map { bubble(row(rv, it)) }
        // The list must be exactly messages 13 down to 1, newest first. Any duplicate or gap fails
        // the comparison.
        assertEquals((13 downTo 1).map { "خبر $it" }, texts)
    }

    @Test
    fun socketFramesLightTheBellAndPostNotificationsThatOpenTheRightScreens() {
        // the app starts its socket service before the user logs in
        start(Robolectric.buildActivity(MainActivity::class.java, launcherIntent()))
        // The service is destroyed in teardown through closers.
        val svc = runSocketService().also { s -> closers.add { s.destroy() } }
        // Guest sockets are counted under id -1.
        TestEnv.waitUntil("guest socket") { TestEnv.server().openSockets(-1) > 0 }
        AppSteps.answered() // the guest session calls land before the login, not over it
        TestEnv.loginAs(ALI, PASS)
        // Marks everything for ALI's session as delivered, so the bell starts unlit and only the
        // frames below can light it.
        runBlocking { RetrofitConn.getAPI().setNotifDelivered(SessionMng.sessionId) } // nothing unread before

        val main = start(Robolectric.buildActivity(MainActivity::class.java, launcherIntent()))
        val bell = { main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.notifs) }
        TestEnv.waitUntil("menu") { bell() != null }
        // A second start command after login should reconnect the socket as ALI. The wait then
        // checks for a socket under ALI's id.
        svc.startCommand(0, 2) // every screen's resume starts the service again
        TestEnv.waitUntil("user socket") { TestEnv.server().openSockets(ALI_ID) > 0 }
        assertFalse(isLit(bell().icon))

        val reza = other(REZA)
        reza.sendChat(ALI_ID, "رسیدی؟")
        TestEnv.waitUntil("bell lit") { isLit(bell().icon) }
        reza.follow(ALI_ID)
        val sara = other(SARA)
        // Only a socket frame of type 5, with no API call, is sent. This checks that the app
        // reacts to the frame alone.
        sara.frame(ALI_ID, "دوست نزدیک", 5) // a close friend request, after Reza's follow
        sara.tourMessage(ALI_ID, 4, "درخواست جدید رزرو تور خصوصی<br> کد درخواست: <span class='bookingId'>42</span>", "42")
        other(ADMIN).sendChat(ALI_ID, "بلیت آماده است")

        // The notification ids match the frame types: 0 for chat, 1 for follow, 4 for tour, 5 for
        // close friend. The ADMIN chat is sent after REZA's, so notification 0 ends up showing the
        // ADMIN text.
        val nm = shadowOf(app().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        TestEnv.waitUntil("notifications") { nm.getNotification(0)?.extras?.getCharSequence("android.text")?.toString() == "بلیت آماده است" }
        TestEnv.waitUntil("follow and booking") { nm.getNotification(1) != null && nm.getNotification(4) != null && nm.getNotification(5) != null }

        // savedIntent is the intent held inside the notification's PendingIntent. It is started
        // here to show it opens the right chat.
        val toChat = shadowOf(nm.getNotification(0).contentIntent).savedIntent
        assertEquals(ActUserChat::class.java.name, toChat.component!!.className)
        val chat = start(Robolectric.buildActivity(ActUserChat::class.java, toChat))
        assertEquals(ADMIN_NAME, chat.findViewById<TextView>(R.id.toolbar_subtitle).text.toString())

        val toProfile = shadowOf(nm.getNotification(1).contentIntent).savedIntent
        assertEquals(UserProfileAct::class.java.name, toProfile.component!!.className)
        // The follow notification carries REZA's id, so the profile screen opens on the follower.
        assertEquals(REZA_ID, toProfile.getIntExtra("UserProfileAct.USER_DB_ID_TO_SHOW_PROFILE", -1))

        val toBooking = shadowOf(nm.getNotification(4).contentIntent).savedIntent
        assertEquals(ActDisplayBookingInfoTH::class.java.name, toBooking.component!!.className)
        // The tour notification carries booking id 42 from the frame, so the booking screen opens
        // that booking.
        assertEquals(42, toBooking.getIntExtra(ActDisplayBookingInfoTH.ATTR_BOOK_INFO_ID, -1))
    }

    // ------------------------------------------------------------------ helpers
    private fun app(): Context = RuntimeEnvironment.getApplication()

    /**
     * setup() takes the activity through create, start and resume. Teardown later pauses, stops
     * and destroys it.
     */
    private fun <T : Activity> start(c: ActivityController<T>): T {
        c.setup()
        closers.add { c.pause().stop().destroy() }
        return c.get()
    }

    /**
     * Finds the intent that `from` started for cls, then launches and registers a real activity
     * from it.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T =
        start(Robolectric.buildActivity(cls, started(from, cls)))

    /**
     * Waits for the toolbar menu to be inflated, then selects the bell item as a user would,
     * returning the box screen it starts.
     */
    private fun openBox(): ActUserMessageBox {
        val main = start(Robolectric.buildActivity(MainActivity::class.java, launcherIntent()))
        TestEnv.waitUntil("menu") { main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.notifs) != null }
        main.onOptionsItemSelected(main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.notifs))
        return next(main, ActUserMessageBox::class.java)
    }

    /** The list of the box's tab at this position, once its fragment is resumed. */
    private fun tabList(box: FragmentActivity, position: Int, id: Int): RecyclerView =
        AppSteps.fragment(box, "f$position").requireView().findViewById(id)

    /** The text of a chat bubble, whichever side it is on. */
    private fun bubble(v: View) =
        if (v.findViewById<View>(R.id.sentMsg).visibility == View.VISIBLE) text(v, R.id.sentText) else text(v, R.id.receivedText)

    /**
     * The bell counts as lit only when its icon was created from the notification_alarm drawable.
     * A null icon counts as unlit.
     */
    private fun isLit(icon: android.graphics.drawable.Drawable?): Boolean =
        icon != null && shadowOf(icon).createdFromResId == R.drawable.notification_alarm

    /**
     * The ADMIN account has its own password. Every other account uses PASS.
     */
    private fun other(login: String) = OtherApp(login, if (login == ADMIN) "admin1" else PASS).also { a -> closers.add { a.close() } }

    /** Another user's app: its own session on the stand-in server and its own socket, used as the app's screens use them. */
    private class OtherApp(login: String, password: String) : WebSocketListener() {
        /**
         * The same API object as the app's. The session token is passed explicitly on each call so
         * several users can act at once.
         */
        val api = RetrofitConn.getAPI()
        val token: String
        val user: User
        /**
         * A blocking queue, because OkHttp adds frames on its own thread while the test thread
         * polls them with a timeout.
         */
        val frames = LinkedBlockingQueue<String>()
        private val socket: WebSocket

        init {
            TestEnv.server()
            // Logs in with the account's credentials and keeps the session id and the user record
            // returned by the server.
            val r = runBlocking { api.verifyLoginInfo(PasswordVerifyInput(login, password, -1).toJSON()) }
            token = r.sessionId
            user = r.user
            // The socket URL comes from the mobapp.socket.url system property, with the user's
            // database id appended as a query parameter.
            socket = OkHttpClient().newWebSocket(Request.Builder()
                .url(System.getProperty("mobapp.socket.url") + "?userDBId=" + user.userDBId).build(), this)
            // The constructor returns only after the server counts an open socket for this user,
            // so frames sent next are not lost.
            TestEnv.waitUntil("socket of ${user.userName}") { TestEnv.server().openSockets(user.userDBId) > 0 }
        }

        /**
         * Called on OkHttp's thread for each text frame and queued for the test.
         */
        override fun onMessage(webSocket: WebSocket, text: String) { frames.add(text) }

        /** As ActUserChat sends a text. */
        fun sendChat(to: Int, text: String) {
            // The send must report status OK. Frame type 0 then marks it as a chat message.
            assertEquals("OK", runBlocking { api.sendMessage(SendChatInput(to, text).toJSON(), token) }.status)
            frame(to, text, 0)
        }

        /** As the booking screens send a tour message. */
        fun tourMessage(to: Int, type: Int, text: String, id: String) {
            // The status is not checked here. The frame text is the booking id, not the message
            // text.
            runBlocking { api.sendMessage(TourBookingMessageInput(user.userDBId, to, type, text).toJSON(), token) }
            frame(to, id, type)
        }

        /** As Tools.updateLikes likes Sara's photo (liked afresh). */
        fun likeSaraPhoto() {
            // Unliking first makes the like new even if the seed data already has it. The frame
            // text is the post id.
            val p = MediaLikeInput(1, SARA_ID, "seed-1.jpg").toJSON()
            runBlocking { api.unlikeMedia(p, token); api.likeMedia(p, token) }
            frame(SARA_ID, SARA_POST_ID.toString(), 2)
        }

        /** As ActPostReplies adds a reply. */
        fun reply(postId: Int, text: String) {
            // The reply is built as raw JSON with the post, the replier and the post owner (SARA).
            // No token is passed to addReply.
            val p = org.json.JSONObject().put("fk_postId", postId).put("fk_userDBId", user.userDBId).put("ownerId", SARA_ID)
                .put("repText", text).toString()
            runBlocking { api.addReply(p) }
            frame(SARA_ID, postId.toString(), 6)
        }

        /** As UserProfileAct follows a user (unfollowing first, so that it is a new follow). */
        fun follow(id: Int) {
            // Unfollowing first makes the follow new, so the server records a fresh follow event.
            runBlocking { api.unfollowUser(id.toString(), token); api.followUser(id.toString(), token) }
            frame(id, "شما را دنبال کرد", 1)
        }

        /**
         * Asks for the first 15 conversations of this user's session.
         */
        fun conversations() = runBlocking { api.getConversations(LimitOffsetInput(15, 0).toJSON(), token) }.conversations

        /**
         * The sender is this user both as sender and as the frame's own id field, and the date is
         * the local time now. The method waits until the server has stored a message of this type
         * between the two users.
         */
        fun frame(to: Int, text: String, type: Int) {
            socket.send(Gson().toJson(NotifMessage(user.userDBId, user.userName, user.userPhoto, -1, user.userDBId, to,
                text, 0, SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date()), type)))
            TestEnv.waitUntil("frame stored") { TestEnv.server().messageTexts(user.userDBId, to, type).isNotEmpty() }
        }

        /**
         * Code 1000 is the WebSocket normal closure.
         */
        fun close() { socket.close(1000, null) }
    }

    /**
     * Account logins, database ids and shown names are fixed. The ids are the ones the tests check
     * in intents and stored rows.
     */
    companion object {
        const val PASS = "1234"
        const val ADMIN = "09120000001"; const val ADMIN_ID = 1; const val ADMIN_NAME = "مدیر"
        const val SARA = "09120000002"; const val SARA_ID = 2; const val SARA_NAME = "سارا"
        const val REZA = "09120000003"; const val REZA_ID = 3; const val REZA_NAME = "رضا"
        const val ALI = "09120000004"; const val ALI_ID = 4; const val ALI_NAME = "علی تورلیدر"
        const val SARA_POST_ID = 1
    }
}
