/*
 * Android service that registers itself with SocketHandler2 and turns each incoming socket text
 * into a system notification. Every start command registers again, which also reconnects when
 * needed, while the notification channel is created only while isRunning is false; onDestroy
 * unregisters and clears the flag. onMessReceived moves to the main thread, checks the session,
 * stores a new-message flag and broadcasts NEW_MESSAGE_RECEIVED. It then parses the JSON as
 * NotifMessage and picks the target activity, extras, text and icon by messageType. The
 * notification id and the PendingIntent request code both come from messageType.
 */
package org.selleza.mobapp.ui.messaging

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.network.NotifMessage
import org.selleza.mobapp.tours.booking.ActDisplayBookingInfoTH
import org.selleza.mobapp.ui.main.UserProfileAct
import org.selleza.mobapp.ui.post.ActDisplayPost
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.PrefMng

class SocketService : Service(), SocketHandler2.MessListeners {

    companion object{
        /**
         * Broadcast action sent for every message received while the user is logged in.
         */
        const val NEW_MESSAGE_RECEIVED : String = "SocketService.NEW_MESSAGE_RECEIVED"
        private const val CHANNEL_ID : String = "NotifManager.PUSH.GG"
        private const val CHANNEL_NAME : String = "$CHANNEL_ID.NAME"
        /**
         * Lives in the companion object, so it is shared by every instance in the process.
         */
        private var isRunning : Boolean = false
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(p0: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        println("***onStartCommand***")
        // Runs before the isRunning check, so every start command can reconnect the socket;
        // registerMessReceiver skips duplicate listeners.
        SocketHandler2.registerMessReceiver(this)
        if(isRunning)
            return START_STICKY_COMPATIBILITY
        isRunning = true
        createNotificationChannel()

        return START_STICKY_COMPATIBILITY
    }

    /**
     * Unregistering stops the handler from calling back into a destroyed service.
     */
    override fun onDestroy() {
        SocketHandler2.unregisterMessReceiver(this)
        isRunning = false
        super.onDestroy()
    }
    private fun createNotificationChannel(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun onMessReceived(text : String) {
        // Socket callbacks arrive on OkHttp threads; the work is moved to the main dispatcher.
        GlobalScope.launch(Dispatchers.Main) {


            println("*** recieved..........1234")

            try {
                SessionMng.validateSession()
            } catch (e: Exception) {
                // If validation throws, this message is dropped with no flag, broadcast or
                // notification.
                return@launch
            }
            //if user signed in properly -----
            if (SessionMng.isLoggedin()) {
                // Set before messageType is examined, so this happens for every type, unknown ones
                // included.
                PrefMng.saveNewMessageReceived(true)
                sendBroadcast(Intent(NEW_MESSAGE_RECEIVED))
                val msg: NotifMessage = Gson().fromJson(text, NotifMessage::class.java)
                val intent: Intent
                val bundle = Bundle()
                // Empty text and the launcher icon remain for types that no branch handles.
                var notifTxt = ""
                var drawableId = R.mipmap.ic_launcher
                println("***msg:${msg}")
                println("***msg.messageType:${msg.messageType}")
                when (msg.messageType) {
                    // text message
                    0 -> {
                        println("***TXT567")
                        intent = Intent(this@SocketService, ActUserChat::class.java)
                        // The chat screen gets the sender's id and name so it can open that
                        // conversation.
                        bundle.putInt("ActUserChat.USER_ID_ATTR", msg.userDBId)
                        bundle.putString("ActUserChat.USER_NAME_ATTR", msg.userName)
                        notifTxt = msg.messageText!!
                        drawableId = R.drawable.baseline_mail_black_48
                    }
                    // follow request
                    1 -> {
                        intent = Intent(this@SocketService, UserProfileAct::class.java)
                        bundle.putInt("UserProfileAct.USER_DB_ID_TO_SHOW_PROFILE", msg.userDBId)
                        notifTxt = getString(R.string.notif_txt_follow_request)
                        drawableId = R.drawable.round_person_add_black_48
                    }
                    // post like
                    2 -> {
                        intent = Intent(this@SocketService, ActDisplayPost::class.java)
                        // For this type messageText carries the post id as a decimal string, e.g.
                        // "57" gives 57.
                        bundle.putInt("ActDisplayPost.postId", Integer.parseInt(msg.messageText!!))
                        notifTxt = getString(R.string.notif_txt_like)
                        drawableId = R.drawable.heart
                    }
                    // post reply
                    6 -> {
                        intent = Intent(this@SocketService, ActDisplayPost::class.java)
                        bundle.putInt("ActDisplayPost.postId", Integer.parseInt(msg.messageText!!))
                        notifTxt = getString(R.string.notif_txt_post_reply)
                        drawableId = R.drawable.baseline_reply_black_48
                    }
                    // close friend request
                    5 -> {
                        intent = Intent(this@SocketService, UserProfileAct::class.java)
                        bundle.putInt("UserProfileAct.USER_DB_ID_TO_SHOW_PROFILE", msg.userDBId)
                        notifTxt = getString(R.string.notif_txt_close_friend)
                        drawableId = R.drawable.star_filled
                    }
                    // new private reservation
                    4 -> {
                        intent = Intent(this@SocketService, ActDisplayBookingInfoTH::class.java)
                        // messageText carries the booking id as a decimal string here.
                        bundle.putInt(ActDisplayBookingInfoTH.ATTR_BOOK_INFO_ID, Integer.parseInt(msg.messageText!!))
                        notifTxt = getString(R.string.notif_txt_new_private_reservation)
                        drawableId = R.drawable.points
                    }
                    else -> {
                        // An empty Intent has no target component, yet a notification is still
                        // built for it.
                        intent = Intent()
                    }
                }

                // Added for every message type, after the branch has filled its own extras.
                bundle.putInt("HelperToolbarAct.ENTRANCE_POINT", 1)
                intent.putExtras(bundle)

                // Because the request code is messageType and FLAG_UPDATE_CURRENT is set, a new
                // message of the same type overwrites the extras of the earlier pending intent.
                val pendingIntent = PendingIntent.getActivity(this@SocketService, msg.messageType, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                // Not ongoing and auto-cancelled, so the notification goes away when the user taps
                // it.
                val notification = NotificationCompat.Builder(this@SocketService, CHANNEL_ID)
                        .setOngoing(false)
                        .setSmallIcon(drawableId)
                        .setContentTitle(msg.userName)
                        .setSilent(true)
                        .setAutoCancel(true)
                        .setContentText(notifTxt)
                        .setGroup("GashtGozarNotifications")
                        .setContentIntent(pendingIntent)
                        .setPriority(3)
                        .setCategory(Notification.CATEGORY_SERVICE).build()

                val notificationManager = NotificationManagerCompat.from(this@SocketService)
                println("***show notif***")
                // Using messageType as the id means a new message of the same type replaces the
                // one on screen, e.g. two chat messages from different users leave only the later
                // one.
                notificationManager.notify(
                        msg.messageType,
                        notification
                )
            }


        }
    }
}
