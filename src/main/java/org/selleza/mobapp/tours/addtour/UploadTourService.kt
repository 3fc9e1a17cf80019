/*
 * An Android service takes tour data and media file paths from its start intent and builds one
 * multipart form request from them. It sends that request through the app's Retrofit API in a
 * coroutine. Each file part is wrapped in an UploadRequestBody tied to one shared progress
 * callback. That callback broadcasts the percentage within the app and, on API 26 and up,
 * refreshes the foreground notification. Start and result states go out on a second broadcast
 * action, and a counter of unfinished uploads decides when the service stops itself.
 */
package org.selleza.mobapp.tours.addtour

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.errorHandling.ExceptionExcursion2.Companion.processError
import org.selleza.mobapp.mediaUpload.UploadCallback
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.Tools.Companion.appendLog
import org.jalsadex.gasht_upload.UploadRequestBody

class UploadTourService : Service() {
    /**
     * Reused for every progress update; each update overwrites the UPLOAD_VALUE extra before
     * sending.
     */
    private val broadcastIntent = Intent("UPLOAD_PROGRESS")
    /**
     * Shared by all uploads, so extras persist between them: a tour id put by an earlier
     * successful upload stays on this intent for later broadcasts.
     */
    private val uploadBroadcastIntent = Intent("UPLOAD_STAT_PROGRESS")
    /**
     * Uploads launched but not yet finished; changed only on the main thread, because the
     * coroutine runs on Dispatchers.Main.
     */
    private var activeUploads = 0


    /**
     * setPackage limits the broadcast to this app; on API 26 and up the notification is re-posted
     * under the id used by startForeground, so the existing bar moves instead of a new
     * notification appearing.
     */
    private val notifyProgress = object : UploadCallback {
        override fun onProgressUpdate(percentage: Int) {
            broadcastIntent.putExtra("UPLOAD_VALUE", percentage)
            broadcastIntent.setPackage(packageName)
            sendBroadcast(broadcastIntent)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notification = getForegroundNot(percentage)
                val notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager

                notificationManager.notify(NOT_ID, notification)
            }
        }
    }

    /**
     * On API 26 and up the service enters the foreground at once with a 0% notification; errors go
     * to processError instead of propagating.
     */
    override fun onCreate() {
        try {
            super.onCreate()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notification = getForegroundNot(0)
                startForeground(NOT_ID, notification)
            }
        } catch (e: Exception) {
            processError(this, e)
        }
    }

    /**
     * The true argument also removes the foreground notification before base teardown.
     */
    override fun onDestroy() {
        println("Service destroyed")
        appendLog("3000")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true)
        }
        super.onDestroy()
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Reads the extras, builds the form, launches the request and returns at once. A missing
     * required extra throws at its !! and lands in the outer catch.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        appendLog("2005")
        println("upload tour started---------------------...")
        try {
            appendLog("2006")
            super.onStartCommand(intent, flags, startId)
            println("Uploading photos by services...")
            appendLog("2007")

            // A null intent also throws here, since the safe call yields null before !!.
            val mediaFilesPaths =
                intent?.getStringArrayExtra(TOUR_MEDIA_FILES)!!

            val tourInputs = intent.getStringExtra(TOUR_INPUTS)!!
            // Defaults to 0 when the extra is absent.
            val mediaIndex = intent.getIntExtra(TOUR_MEDIA_INDEX, 0)
            val tourMediasToDelete = intent.getStringExtra(TOUR_MEDIAS_TO_DELETE)!!
            val tourHoldingDates= intent.getStringExtra(TOUR_HOLDING_DATES)!!
            val tourAttractions= intent.getStringExtra(TOUR_ATTRACTIONS)!!
            UploadRequestBody.resetProgress()

            appendLog("2010")
            val bodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

            // Part names count from zero in array order, e.g. three paths give picture0, picture1
            // and picture2.
            var compressedPictureIdx: Int = 0
            for (currMediaUri in mediaFilesPaths) {
                val currFile = "SRV********" + currMediaUri
                println(currFile)
                val currCompressedFile = File(currMediaUri)
                // Only wraps the file; its bytes are read when the request body is written.
                val body: RequestBody = UploadRequestBody(currCompressedFile, notifyProgress)
                bodyBuilder.addFormDataPart(
                    "picture$compressedPictureIdx",
                    currCompressedFile.name,
                    body
                )
                compressedPictureIdx++
            }
            // The license picture is optional. extras is non-null here, because reading the media
            // array above already succeeded.
            if (intent.extras!!.containsKey(TOUR_LICENSE_IMG)) {

                val licenseImgUri = intent.getStringExtra(TOUR_LICENSE_IMG)!!

                val licPicFile = File(licenseImgUri)
                val body: RequestBody = UploadRequestBody(licPicFile, notifyProgress)
                bodyBuilder.addFormDataPart("licensePicture", licPicFile.name, body)
                println("**************licensePicture: $licenseImgUri")
            }

            println("**************mediaIndex:$mediaIndex")

            bodyBuilder.addFormDataPart("inputs", tourInputs)

            bodyBuilder.addFormDataPart("tourId", "-1")
            bodyBuilder.addFormDataPart("mediaIndex", mediaIndex.toString())
            bodyBuilder.addFormDataPart("tour_holdingDates", tourHoldingDates)
            bodyBuilder.addFormDataPart("tour_attractions", tourAttractions)
            bodyBuilder.addFormDataPart("mediasToDelete", tourMediasToDelete)

            appendLog("2011")

            appendLog("2012")

            // stopSelf sits in finally, so the service stops once no other upload is running,
            // whatever the outcome of this block.
            activeUploads++
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    println("*************Sending files...")
                    uploadBroadcastIntent.putExtra("UPLOAD_STAT", "UPLOAD_STARTED")
                    uploadBroadcastIntent.setPackage(packageName)
                    sendBroadcast(uploadBroadcastIntent)

                    appendLog("2013")

                    // The session is validated and its token appended only at send time, and
                    // build() comes after so the token is part of the request.
                    SessionMng.validateSession()
                    bodyBuilder.addFormDataPart("anrd_tokn", SessionMng.sessionId)
                    val requestBody = bodyBuilder.build()

                    appendLog("2014")

                    val response =
                        RetrofitConn.API.addOrModifyTour(requestBody)

                    println(
                        "******Upload Finished: status: " + response.status + " message:" +
                                response.message
                    )
                    appendLog("2015")
                    // The tour id is attached only when status is "OK", while the status string is
                    // broadcast for every response.
                    if ("OK" == response.status) {
                        println("**-- tourId:" + response.last_tourId)
                        uploadBroadcastIntent.putExtra("ActAddTour.ATTR_TOUR_ID", response.last_tourId)
                    }
                    uploadBroadcastIntent.putExtra("UPLOAD_STAT", response.status)

                    appendLog("2016")
                    uploadBroadcastIntent.setPackage(packageName)
                    sendBroadcast(uploadBroadcastIntent)
                    appendLog("2017")
                    println("******sendBroadcast(uploadBroadcastIntent)*****")
                }
                catch (ex:ExceptionExcursion2){
                    appendLog("2018")
                    println("UploadTourService Error-----------------: " + ex.message)
                }
                catch (ex: Exception) {
                    println("UploadTourService Error-----------------: " + ex.message)
                }
                finally {
                    // Runs after success or failure. For example, two starts raise the count to 2,
                    // and only the second completion, reaching 0, calls stopSelf.
                    appendLog("2019")
                    activeUploads--
                    if (activeUploads == 0) {
                        stopSelf()
                    }
                }

            }


        } catch (e: Exception) {
            println("UploadTourService Error^^^^^^^^^^^^^^^^^^: " + e.message)
            // This failed start never incremented the counter, so the check reflects only uploads
            // launched earlier.
            if (activeUploads == 0) {
                stopSelf()
            }
        }

        return START_STICKY_COMPATIBILITY
    }

    /**
     * Builds a notification with a bar out of 100 and registers the channel on every call. Callers
     * reach it only on API 26 and up, where NotificationChannel exists.
     */
    private fun getForegroundNot(progress: Int): Notification {

        val channelId = "org.selleza.touruploadservice" // The id of the channel.
        val name: CharSequence = "SelleZa" //User visible name of the channel.
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        val groupId = "GashtGozarUploadGroup"

        val mChannel = NotificationChannel(channelId, name, importance)
        mChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.createNotificationChannel(mChannel)

        val notification = NotificationCompat.Builder(this, channelId)
            .setOngoing(true)
            .setSmallIcon(R.drawable.gg_icon)
            .setContentTitle("درحال بارگزاری...")
            .setContentText("Describtion")
            .setSilent(true)
            .setGroup(groupId)
            .setProgress(100, progress, false)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .build()

        return notification
    }

    companion object {
        /**
         * startForeground and the progress updates share this id, so they replace a single
         * notification.
         */
        private const val NOT_ID = 1000
        /**
         * These intent extra keys are what a starter must use. TOUR_LICENSE_IMG is optional,
         * TOUR_MEDIA_INDEX defaults to 0, and onStartCommand requires the media, inputs,
         * deletions, dates and attractions keys.
         */
        const val TOUR_MEDIA_FILES = "UploadTourService.TOUR_MEDIA_FILES"
        const val TOUR_INPUTS = "UploadTourService.TOUR_INPUTS"
        const val TOUR_LICENSE_IMG = "UploadTourService.TOUR_LICENSE_IMG"
        const val TOUR_MEDIA_INDEX = "UploadTourService.TOUR_MEDIA_INDEX"
        const val TOUR_MEDIAS_TO_DELETE = "UploadTourService.TOUR_MEDIAS_TO_DELETE"
        const val TOUR_HOLDING_DATES = "UploadTourService.TOUR_HOLDING_DATES"
        const val TOUR_ATTRACTIONS = "UploadTourService.TOUR_ATTRACTIONS"
        const val TOUR_DATA = "UploadTourService.TOUR_DATA"
    }

}
