/*
 * Resolves a picked gallery image's content URI to a file path by querying the media store for its
 * DATA column and reading the first row of the result.
 */
package org.jalsadex.gasht_upload

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

class ImageGalleryMng {
    companion object {
        /**
         * Returns the file path of an image picked from the gallery.
         */
        fun pickedImageFileName(c: Context, selectedImage: Uri?): String? {
            var imagePath: String? = null
            // The projection asks only for the DATA column, which is the value returned.
            val filePath = arrayOf(MediaStore.Images.Media.DATA)
            val cursor: Cursor? =
                c.getContentResolver().query(selectedImage!!, filePath, null, null, null)
            try {
                cursor!!.moveToFirst()
                val columnIndex: Int = cursor.getColumnIndex(filePath[0])
                imagePath = cursor.getString(columnIndex)
            } finally {
                // Runs even if reading the row throws, so the cursor is always released.
                cursor!!.close()
            }
            return imagePath
        }
    }
}
