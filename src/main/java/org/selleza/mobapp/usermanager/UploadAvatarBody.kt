/*
 * Packages a bitmap as an OkHttp request body that uploads it as JPEG. The constructor runs
 * createBitmapInputStream once, which may downscale the bitmap and then compresses it into
 * bmpBytes, so the body's bytes are fixed before any upload starts. writeTo copies those bytes to
 * the sink in 1024-byte chunks. It calls the optional callback with a percentage before each chunk
 * and recycles the bitmap when copying ends or throws.
 */
package org.selleza.mobapp.usermanager

import android.graphics.Bitmap

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink

import org.selleza.mobapp.mediaUpload.UploadCallback

class UploadAvatarBody(
    private val filename: String,
    private var bmp: Bitmap,
    private val callback: UploadCallback?
) : RequestBody() {

    private lateinit var bmpBytes: ByteArray

    init {
        createBitmapInputStream()
    }

    override fun contentType(): MediaType? {
        return "image/jpeg".toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        try {
            val `in`: ByteArrayInputStream = ByteArrayInputStream(bmpBytes)
            var uploaded = 0
            `in`.use { `in` ->
                var read: Int
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                while (`in`.read(buffer).also { read = it } != -1) {
                    // Progress is measured before the current chunk is counted, so for 2048 bytes
                    // the callback gets 0, then 50, and never 100.
                    val progress : Int = ((uploaded.toFloat()/bmpBytes.size.toFloat())*100 ).toInt()
                    callback?.onProgressUpdate(progress)
                    uploaded += read
                    sink.write(buffer, 0, read)
                }
            }
        }finally {
            // the bitmap is no longer needed once its bytes have been written
            bmp.recycle()
        }
    }

    // Shrinks large bitmaps to fit 512px and stores them as JPEG bytes
    private fun createBitmapInputStream() {
        // Resizing needs a byte count above 734003.2 and also a side over 512; a 1024x768
        // ARGB_8888 bitmap holds 3145728 bytes and qualifies.
        if (bmp.getByteCount() > 700 * 1048.576) {
            if (bmp.getWidth() > 512 || bmp.getHeight() > 512) {
                println("Resizing:Old Size:w:" + bmp.getWidth() + " h:" + bmp.getHeight())
                var w = 512
                var h = 512
                // The longer side becomes 512 and the other scales by the same ratio, truncated:
                // 1024x768 gives rate 0.5 and a result of 512x384.
                if (bmp.getWidth() >= bmp.getHeight()) {
                    val rate: Double = w.toDouble() / bmp.getWidth()
                    h = (bmp.getHeight() * rate).toInt()
                } else {
                    val rate: Double = h.toDouble() / bmp.getHeight()
                    w = (bmp.getWidth() * rate).toInt()
                }
                println("Resizing:New Size:w:$w h:$h")
                bmp = Bitmap.createScaledBitmap(bmp, w, h, true)
            }
        }
        val byteArrayOutputStream = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream)
        bmpBytes = byteArrayOutputStream.toByteArray()
    }

    companion object {
        private val DEFAULT_BUFFER_SIZE: Int = 1024
    }
}
