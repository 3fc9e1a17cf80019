/*
 * Opens the system gallery picker for images. When a content Uri comes back, it looks up the file
 * path stored in that Uri's MediaStore DATA column.
 */
package org.selleza.mobapp.mediaUpload

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

class ImageGalleryMng(){
    companion object {
         fun pickedImageFileName(c: Context, selectedImage: Uri?): String? {
             var picturePath: String? = null

             var filePathColumn: Array<String> = arrayOf( MediaStore.Images.Media.DATA );


             // Only the DATA column is requested, and the path comes from the first result row.
             // The cursor is closed in finally even if reading throws.
             var cursor: Cursor? = c.contentResolver.query(selectedImage!!,
                     filePathColumn, null, null, null);
             try {
             cursor!!.moveToFirst();

             var columnIndex : Int = cursor.getColumnIndex(filePathColumn[0]);
              picturePath  = cursor.getString(columnIndex);
             } finally {
                 cursor!!.close();
             }
             return picturePath;

         }

        fun openImagePicker(act : Activity, requestCode : Int){
            val pickPhoto = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            // Limits the pick to any image MIME type, and the result reaches the activity's
            // onActivityResult under requestCode.
            pickPhoto.setType("image/*")
            act.startActivityForResult(pickPhoto, requestCode)
        }
    }
}
