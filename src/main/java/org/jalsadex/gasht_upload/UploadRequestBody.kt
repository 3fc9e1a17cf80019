/*
 * Turns an image file into an OkHttp request body: it decodes the file, downscales large images,
 * and recompresses them in memory to PNG or JPEG. The progress counters in the companion object
 * are shared by every instance. Each new instance adds its compressed size to the total, and
 * writeTo adds to the uploaded count, so resetProgress must run before a new batch of bodies is
 * created.
 */
package org.jalsadex.gasht_upload

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink

import org.selleza.mobapp.mediaUpload.UploadCallback

class UploadRequestBody(
    private val file: File,
    private val callback: UploadCallback?
) : RequestBody() {
    companion object {
        private const val DEFAULT_BUFFER_SIZE = 1024
        private var totalLen = 0L
        private var totalUploaded = 0L
        fun resetProgress(){
            totalLen =0L
            totalUploaded =0L
        }
    }
    private lateinit var bmp: Bitmap
    private lateinit var bmpBytes: ByteArray
    /**
     * Compression happens at construction, so contentLength and the shared total are known before
     * any write.
     */
    init {
        createBitmapInputStream(file)
        totalLen += bmpBytes.size.toLong()
    }

    override fun contentType(): MediaType? {

        return (if (file.extension.equals("png", true)) "image/png" else "image/jpeg").toMediaTypeOrNull()
    }

    override fun contentLength(): Long {
        return bmpBytes.size.toLong()

    }

    override fun writeTo(sink: BufferedSink) {
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        val inputBytes = ByteArrayInputStream(bmpBytes)
        try {
            inputBytes.use {
                do {
                    val read = it.read(buffer)
                    if (read == -1) {
                        break
                    }
                    // progress is reported over all bodies created since the last reset
                    val result =
                        ((totalUploaded.toFloat() / totalLen) * 100).toInt()
                    callback?.onProgressUpdate(result)
                    totalUploaded =  totalUploaded + read.toLong()
                    sink.write(buffer, 0,read)
                }while (true)
            }
        } finally {
            bmp.recycle()
        }
    }

    private fun createBitmapInputStream(file: File) {
        bmp = BitmapFactory.decodeFile(file.absolutePath)
        val img_size = file.length()
        // files larger than 2 MB are downscaled before compressing
        if(img_size>2097152){
            // Wide or square images get a width of 1024, so 4000x3000 becomes 1024x768. Tall
            // images get a height of 800, so 3000x4000 becomes 600x800.
            if (bmp.width >= bmp.height){

                bmp = Bitmap.createScaledBitmap(
                    bmp,
                    1024,
                    (bmp.height*(1024.0/bmp.width)).toInt(),
                    true
                )

            }else{

                bmp = Bitmap.createScaledBitmap(
                    bmp,
                    (bmp.width*(800.0/bmp.height)).toInt(),
                    800,
                    true
                )

            }
        }
        val baos = ByteArrayOutputStream()
        var format: Bitmap.CompressFormat

        format = if(file.extension.equals("png",true)){
            Bitmap.CompressFormat.PNG
        }
        else{
            Bitmap.CompressFormat.JPEG
        }
        // The quality value 80 affects only JPEG, because PNG is lossless.
        bmp.compress(format, 80, baos)
        bmpBytes = baos.toByteArray()
    }

}
