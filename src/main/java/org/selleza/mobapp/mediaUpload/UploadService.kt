/*
 * Uploads a set of local files and a JSON string of post inputs as one multipart form request from
 * a foreground service, and reports progress and outcome through broadcasts and notifications.
 * onStartCommand reads the paths and JSON from intent extras, resets the shared upload progress,
 * then on a Main coroutine builds the form, sends it and broadcasts the result status. Each file
 * body reports progress to notifyProgress, which broadcasts the percentage and refreshes the
 * ongoing notification under NOT_ID. The finally block clears isRunning and calls stopSelf, and
 * onDestroy posts a completion notification only when uploadSucceeded was set.
 */
package org.selleza.mobapp.mediaUpload

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.gson.Gson

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.MultipartBody

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.inputs.AddPostInput
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.ui.main.UserProfileAct
import org.selleza.mobapp.ui.place.ActPlace
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.PrefMng
import org.selleza.mobapp.utils.Tools
import org.jalsadex.gasht_upload.UploadRequestBody

class UploadService : Service() {

    /**
     * A single Intent is reused for every progress broadcast, so each update overwrites
     * UPLOAD_VALUE on the same object.
     */
    private var broadcastIntent : Intent = Intent("UPLOAD_PROGRESS")
    private var uploadBroadcastIntent : Intent = Intent("UPLOAD_STAT_PROGRESS")
    /**
     * Set only when the server answers with status OK, and read later by onDestroy to decide
     * whether to post the completion notification.
     */
    private var uploadSucceeded = false


    override fun onCreate() {
        try {
            super.onCreate()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Starts in the foreground with a 0% progress bar under NOT_ID, the same id that later
            // progress updates and the completion notification reuse.
            startForeground(NOT_ID,getForegroundNot(0))
        }
        }catch (ex: Exception){
            ExceptionExcursion2.processError(this,ex)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Set before the try, and cleared either in the coroutine's finally or in the outer catch
        // when setup fails.
        isRunning = true
        try {
        super.onStartCommand(intent, flags, startId)

        println("Uploading photos by services...")

        // A missing intent or extra throws here, and the outer catch reports the error and stops
        // the service.
        val paths = intent!!.getStringArrayExtra(FILES)!!
        val postInputs = intent.getStringExtra(POST_INPUTS)!!

        //for accurate progressUpdate after file upload
        UploadRequestBody.resetProgress()
            // The upload runs in a coroutine, so onStartCommand returns before the request
            // finishes and stopSelf comes from the coroutine's finally.
            GlobalScope.launch(Dispatchers.Main) {

                try {
                    SessionMng.validateSession()
                    val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)


                    // Part names follow the array index, so three paths become picture0, picture1
                    // and picture2.
                    for (i in paths.indices) {
                        val file = File(paths[i])
                        // Every file body shares the one notifyProgress callback.
                        val fileBody = UploadRequestBody(file, notifyProgress)
                        multipartBody.addFormDataPart("picture$i", file.name, fileBody)
                    }
                    println("**************inputs:$postInputs")
                    multipartBody.addFormDataPart("inputs", postInputs)
                    multipartBody.addFormDataPart("anrd_tokn", SessionMng.sessionId)

                    val rqBody = multipartBody.build()
                    println("*************Sending files...")

                    var res  = RetrofitConn.api.uploadFiles(rqBody)
                    println("******Upload Finished: status: "+ res.status +
                            " message:"+ res.message)

                    // Only the exact status "OK" counts as success, and only then are the post id
                    // and the publish flag stored. Any other status is still broadcast below,
                    // without UPLOAD_POST_ID.
                    if (res.status == "OK") {


                        println("***--Changed to true:"+  res.lastPostId)
                        PrefMng.saveNewPostPublished(true)
                        uploadSucceeded = true
                        ActPlace.newReviewId = res.lastPostId
                        uploadBroadcastIntent.putExtra("UPLOAD_POST_ID",res.lastPostId)
                    }
                    uploadBroadcastIntent.putExtra("UPLOAD_STAT",res.status)
                    // setPackage limits delivery to receivers in this app.
                    uploadBroadcastIntent.setPackage(packageName)
                    sendBroadcast(uploadBroadcastIntent)

                    }catch (ex: Exception){
                        Tools.showToast(this@UploadService, "UploadService Error: ${ex.message}")
                        // A thrown exception is reported to listeners as IConst.ERROR instead of a
                        // server status.
                        uploadBroadcastIntent.putExtra("UPLOAD_STAT", IConst.ERROR)
                        uploadBroadcastIntent.setPackage(packageName)
                        sendBroadcast(uploadBroadcastIntent)
                    } finally {


                // The inputs are parsed again here, so the review-saved toast appears whether or
                // not the upload succeeded.
                val addPostInput  = Gson().fromJson(postInputs, AddPostInput::class.java)
                if(addPostInput.postType == IConst.REVIEW_POST){
                    Tools.showToast(this@UploadService,getString(R.string.comment_saved))
                }


                // This sits in finally, so the service stops after both success and failure, and
                // onDestroy then posts its notification when the upload succeeded.
                isRunning = false
                stopSelf()
                    }
            }
        }catch (ex: Exception){
            ExceptionExcursion2.processError(this,ex)
            isRunning = false
            stopSelf()
        }



        return START_STICKY_COMPATIBILITY
    }

    override fun onDestroy() {
        println("Service destroyed")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // With true, the progress notification is removed, so a completion notice under the
            // same NOT_ID below starts fresh.
            stopForeground(true)
        }
        val notificationBuilder = NotificationCompat.Builder(
            this,
            "org.selleza.uploadservice"
        )

        val notifyIntent = Intent(this, UserProfileAct::class.java)
        notifyIntent.putExtra("UserProfileAct.USER_DB_ID_TO_SHOW_PROFILE", SessionMng.userDBId)
        notifyIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Tapping the completion notification opens the current user's profile. FLAG_CLEAR_TOP
        // reuses an existing instance of that activity if it is already in the task.
        val notifyPendingIntent = PendingIntent.getActivity(
            this, 0, notifyIntent,PendingIntent.FLAG_IMMUTABLE
        )

        val notif = notificationBuilder.setOngoing(false)
            .setSmallIcon(R.drawable.gg_icon)
            .setContentTitle(getString(R.string.post_upload))
            .setSilent(true)
            .setAutoCancel(true)
            .setContentText(getString(R.string.post_upload_success))
            .setGroup("GashtGozarNotifications")
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setCategory(Notification.CATEGORY_SERVICE)
            .setContentIntent(notifyPendingIntent)
            .build()



        val notificationManager = NotificationManagerCompat.from(this)
        // After a failed upload no notification remains, because the foreground one was removed
        // above.
        if (uploadSucceeded) notificationManager.notify(NOT_ID,notif)

        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Called by each UploadRequestBody with a percentage, and sends it both to in-app listeners
     * and to the notification.
     */
    private var notifyProgress = object : UploadCallback {
        override fun onProgressUpdate(percentage: Int) {

            broadcastIntent.setPackage(packageName)
            broadcastIntent.putExtra("UPLOAD_VALUE",percentage)
            sendBroadcast(broadcastIntent)

            // This branch is guarded because getForegroundNot creates a NotificationChannel, which
            // exists only from API 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Issue the notification here.
                val newNotification: Notification = getForegroundNot(percentage)
                val notificationManager: NotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.notify(NOT_ID,newNotification)
            }
        }
    }


    private fun getForegroundNot(percentage: Int) : Notification{

        val channelId ="org.selleza.uploadservice"

        //channel
        val chan = NotificationChannel(
            channelId,
            "SelleZa",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // VISIBILITY_PRIVATE hides the notification's content on a secure lock screen.
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

        val notificationManager:NotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // This runs on every progress update. Creating a channel whose id already exists does not
        // create a second channel.
        notificationManager.createNotificationChannel(chan)

        //notification
        var notification= NotificationCompat.Builder(
            this,
            channelId
        )

         return notification.setOngoing(true)
            .setSmallIcon(R.drawable.gg_icon)
            .setContentTitle("درحال بارگزاری...")
            .setSilent(true)
            .setGroup("GashtGozarUploadGroup")
            .setProgress(100, percentage, false)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setCategory(Notification.CATEGORY_SERVICE)
            .build()

    }
    companion object {

        /**
         * The foreground, progress and completion notifications all share this id, so each
         * replaces the previous one.
         */
        private val NOT_ID = 1000
        /**
         * Public flag that stays true from the start of a command until the upload ends or its
         * setup fails.
         */
        var isRunning = false
        const val FILES = "UploadService.FILES"
        const val POST_INPUTS = "UploadService.POST_INPUTS"
    }
}
