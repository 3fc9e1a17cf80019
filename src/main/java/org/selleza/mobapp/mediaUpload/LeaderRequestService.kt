/*
 * Runs an upload of two image files and a text field as one multipart form request, inside a
 * started service that stays in the foreground while it works. onCreate starts the foreground
 * notification, and onStartCommand reads the file paths and inputs from the intent and launches a
 * coroutine that builds and sends the request. Each progress callback and each status change go
 * out as broadcasts limited to this app's package. The coroutine's finally block stops the
 * service, and onDestroy posts a completion notification only if the upload succeeded.
 */
package org.selleza.mobapp.mediaUpload

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.io.File

import okhttp3.MultipartBody

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.ui.main.UserProfileAct
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools
import org.jalsadex.gasht_upload.UploadRequestBody

/**
 * Foreground service that sends two image files and a text field as one multipart request. It
 * reports progress by broadcast and by notification, and posts a completion notification when it
 * is destroyed after a successful upload.
 */
class LeaderRequestService : Service() {

    companion object {
        /**
         * Set true on entry to onStartCommand and false once the launched upload has finished.
         */
        var isRunning = false
        /**
         * Intent extra key for a string array of file paths; it needs at least two entries, and
         * the first two are used.
         */
        const val FILES = "LeaderRequestService.FILES"
        const val REQUEST_INPUTS = "LeaderRequestService.REQUEST_INPUTS"
        private const val NOT_ID = 1000
    }

    /**
     * Reused for every progress update; the "UPLOAD_VALUE" extra is overwritten each time rather
     * than a new intent being built.
     */
    val broadcastIntent: Intent = Intent("UPLOAD_PROGRESS")
    /**
     * Carries "UPLOAD_STAT" as "UPLOAD_STARTED", the server's status string, or IConst.ERROR, all
     * on the same reused intent.
     */
    val uploadBroadcastIntent: Intent = Intent("UPLOAD_STAT_PROGRESS")
    /**
     * Written by the upload coroutine and read in onDestroy to decide whether the completion
     * notification is posted.
     */
    private var uploadSucceeded = false

    /**
     * The same callback is passed to both file bodies, so receivers get updates from both parts
     * under one "UPLOAD_VALUE" extra.
     */
    private val notifyProgress: UploadCallback = object : UploadCallback {
        override fun onProgressUpdate(percentage: Int) {
            println("**************onProgressUpdate*************")
            broadcastIntent.putExtra("UPLOAD_VALUE", percentage)
            broadcastIntent.setPackage(packageName)
            sendBroadcast(broadcastIntent)
            // Posting under NOT_ID replaces the foreground notification in place, so the bar
            // advances rather than stacking notifications.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationBuilder = getForegroundNot(percentage)
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.notify(NOT_ID, notificationBuilder)
            }
        }
    }

    override fun onCreate() {
        try {
            super.onCreate()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The foreground notification starts at 0 percent; getForegroundNot creates a
                // notification channel, which is why this call is limited to API 26 and above.
                startForeground(NOT_ID, getForegroundNot(0))
            }
        } catch (e: Exception) {
            ExceptionExcursion2.processError(this, e)
        }
    }

    override fun onDestroy() {
        println("Service destroyed")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Passing true removes the progress notification before the completion notification
            // may reuse the same NOT_ID below.
            stopForeground(true)
        }
        // This uses the same channel id that getForegroundNot registers.
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, "org.selleza.uploadservice")
        val intent = Intent(this,
            UserProfileAct::class.java
        )
        intent.putExtra("UserProfileAct.USER_DB_ID_TO_SHOW_PROFILE", SessionMng.getUserDBId())

        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // FLAG_IMMUTABLE is required for pending intents on Android 12 and above.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val notification = builder.setOngoing(false)
            .setSmallIcon(R.drawable.gg_icon)
            .setContentTitle("آپلود مدارک")
            .setSilent(true)
            .setAutoCancel(true)
            .setContentText("درخواست ثبت شد")
            .setGroup("GashtGozarNotifications")
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setContentIntent(pendingIntent)
            .build()

        // On failure the notification is built but not posted.
        if (uploadSucceeded) {
            val notificationManager = NotificationManagerCompat.from(this)
            notificationManager.notify(NOT_ID, notification)
        }

        super.onDestroy()
    }

    /**
     * Sets the package before sending, like the success path, so only this app receives the error
     * status.
     */
    private fun sendFailure() {
        uploadBroadcastIntent.putExtra("UPLOAD_STAT", IConst.ERROR)
        uploadBroadcastIntent.setPackage(packageName)
        sendBroadcast(uploadBroadcastIntent)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        isRunning = true
        println("..........isRunning = true")
        try {
            super.onStartCommand(intent, flags, startId)

            println("Uploading photos by services...")
            // A missing intent or extra throws here; the outer catch then reports the error and
            // stops the service. A null intent is also what a sticky restart can deliver.
            val arrFiles = intent!!.getStringArrayExtra(FILES)!!
            val inputs = intent.getStringExtra(REQUEST_INPUTS)!!

            // Called before either UploadRequestBody for this upload is created.
            UploadRequestBody.resetProgress()
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // The session is validated before getSessionId is read for the "anrd_tokn"
                    // part.
                    SessionMng.validateSession()

                    val bodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

                    // for receiving progress update
                    var requestFile = File(arrFiles[0])
                    // If fewer than two paths are given, indexing throws, and the generic catch
                    // below reports the error and broadcasts failure.
                    var body = UploadRequestBody(requestFile, notifyProgress)
                    bodyBuilder.addFormDataPart("natCardImg", requestFile.name, body)

                    requestFile = File(arrFiles[1])
                    body = UploadRequestBody(requestFile, notifyProgress)
                    bodyBuilder.addFormDataPart(
                        "leaderLicenseImg",
                        requestFile.name,
                        body)
                    bodyBuilder.addFormDataPart("inputs", inputs)

                    // send session id
                    GlobalScope.launch(Dispatchers.Main) {
                        SessionMng.validateSession()
                    }
                    bodyBuilder.addFormDataPart("anrd_tokn", SessionMng.getSessionId())

                    val multiBodyPart = bodyBuilder.build()

                    println("*************Sending files...")
                    uploadBroadcastIntent.putExtra("UPLOAD_STAT", "UPLOAD_STARTED")
                    sendBroadcast(uploadBroadcastIntent)
                    val api = RetrofitConn.getAPI()
                    val res = api.submitLeaderRequest(multiBodyPart)

                    println("******Upload Finished: status: ${res.status} message:${res.message}")
                    // Only the exact string "OK" counts as success; any other status is still
                    // broadcast as-is but gives no completion notification.
                    uploadSucceeded = res.status == "OK"
                    if (res.status == "OK") {
                        println("***filepath: ${res.message}")
                    }
                    uploadBroadcastIntent.putExtra("UPLOAD_STAT", res.status)
                    uploadBroadcastIntent.setPackage(packageName)
                    sendBroadcast(uploadBroadcastIntent)
                    println("******sendBroadcast(uploadBroadcastIntent)*****")

                } catch (ex: ExceptionExcursion2) {
                    Tools.showToast(this@LeaderRequestService, "LeaderRequestService Error: ${ex.message}")
                    sendFailure()
                } catch (ex: Exception) {
                    ExceptionExcursion2.processError(this@LeaderRequestService, ex)
                    sendFailure()
                } finally {
                    // Runs on success or failure, so the service stops once the latest start is
                    // done, and onDestroy posts the completion notification after success.
                    isRunning = false
                    stopSelf(startId)
                }
            }
        } catch (e: Exception) {
            // This covers failures before the coroutine launches, such as missing extras; failures
            // inside the coroutine are handled by its own catches.
            ExceptionExcursion2.processError(this, e)
            isRunning = false
            stopSelf(startId)
        }
        // The system may restart the service after it is killed, possibly with a null intent,
        // which the outer catch turns into an immediate stop.
        return START_STICKY_COMPATIBILITY
    }

    /**
     * Builds the ongoing progress notification with a maximum of 100, so progressVal is read as a
     * percent; for example, 40 shows the bar at 40 percent. Creating a channel that already exists
     * leaves it unchanged, so calling this on every update is harmless.
     */
    fun getForegroundNot(progressVal:Int): Notification {

        val notificationBuilder: Notification

        val notificationChannel = NotificationChannel("org.selleza.uploadservice", "SelleZa", NotificationManager.IMPORTANCE_DEFAULT)
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)

        notificationBuilder = NotificationCompat.Builder(this, "org.selleza.uploadservice")
            .setOngoing(true)
            .setSmallIcon(R.drawable.gg_icon)
            .setContentTitle("درحال بارگزاری...")
            .setSilent(true)
            .setGroup("GashtGozarUploadGroup")
            .setProgress(100, progressVal, false)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .build()

        return notificationBuilder
    }
}
