/*
 * Lets the user take a camera photo or pick a gallery image, crop it in a CropImageView and hand
 * the crop back to the calling screen as JPEG bytes. Each onCreate opens the source chooser. The
 * chosen image comes back through onActivityResult and is loaded into the crop view, and the OK
 * menu item compresses the crop and finishes. The camera target Uri is kept in uriCamera across
 * the camera round trip and saved in instance state, since the activity can be recreated while the
 * camera app runs. Callers start the screen with startActFromFragment or startActFromAct and
 * decode the result with getBitmap.
 */
package org.selleza.mobapp.ui.userProfile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.canhub.cropper.CropImageView

import java.io.ByteArrayOutputStream
import java.io.File

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.mediaUpload.ImageGalleryMng
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.bottomSheetFragment.BSheetImageCrop
import org.selleza.mobapp.utils.Tools

class ActCrop : HelperToolbarAct(){
    /**
     * Set only when the camera option builds its output file, and read back when the capture
     * result arrives.
     */
    private lateinit var uriCamera:Uri

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the camera Uri before anything else, so a capture result delivered after
        // recreation still finds the file.
        savedInstanceState?.getParcelable<Uri>(KEY_URI_CAMERA)?.let { uriCamera = it }
        setContentView(R.layout.act_crop)
        showActionBar()
        // This runs on every creation, including recreation, so the source chooser opens again
        // each time.
        showMenu()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard is needed because reading an unset lateinit throws, and before any camera
        // request there is nothing to save.
        if (::uriCamera.isInitialized) {
            outState.putParcelable(KEY_URI_CAMERA, uriCamera)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.mnu_crop, menu)
        return super.onCreateOptionsMenu(menu)
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId== R.id.mnuOK){
            // The crop is written at JPEG quality 100 into an in-memory buffer whose bytes travel
            // back in the result extra that getBitmap decodes.
            ByteArrayOutputStream().use { output ->
                val cv= findViewById<CropImageView>(R.id.cropImageView)
                val bmp=cv.getCroppedImage()
                // When getCroppedImage gives null (no image loaded), nothing is written and the
                // screen ends as cancelled, so the caller keeps its photo.
                bmp?.compress(Bitmap.CompressFormat.JPEG, 100, output)
                val intent= Intent()
                intent.putExtra(CROPPED_PIC, output.toByteArray())
                setResult(if (bmp == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, intent)
                finish()
            }
            return true
        }
        if(item.itemId==R.id.mnuCrop){
            val cv= findViewById<CropImageView>(R.id.cropImageView)
            // Replaces the loaded image with its current crop, so repeated presses narrow the
            // picture step by step.
            cv.setImageBitmap(cv.getCroppedImage())
            return true
        }
        if(item.itemId==R.id.mnuOpen){
            showMenu()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun showMenu() {
        val bottomDialogMenu = BSheetImageCrop(
            {
                ImageGalleryMng.openImagePicker(this@ActCrop, REQ_PICK_IMAGE)
           },
            {
                val intent= Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                try {
                    // The photo goes to a fixed name in the app's internal files directory, so
                    // each capture overwrites the previous one.
                    val img=filesDir
                    if (!img.exists()) {
                        img.mkdirs()
                    }
                    val newFile = File(img, "profile_pic.png")

                    // the camera app writes the photo to this file through the FileProvider
                    val ctx:Context=this
                    // getUriForFile throws when no FileProvider with the
                    // package-name-plus-.provider authority covers this file, and the catch below
                    // reports that.
                    val uri = FileProvider.getUriForFile(
                        ctx,
                        applicationContext.packageName + ".provider", newFile
                    )
                    uriCamera=uri

                    intent.putExtra (MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, REQ_IMAGE_CAPTURE)
                } catch (e:Exception){
                    // Failures while preparing the file or starting the camera, such as no app
                    // handling the capture intent, are reported here instead of crashing.
                    ExceptionExcursion2.processError(this@ActCrop, e)
                }
            }
            )
        bottomDialogMenu.show(supportFragmentManager, "BottomDialogMenu")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQ_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            // Only a Uri accepted by Tools.checkType is loaded, and setImageUriAsync decodes it
            // off the main thread.
            if(Tools.checkType(data?.data!!, this)) {
                val imageUri = data?.data
                val cv =findViewById<CropImageView>(R.id.cropImageView)
                cv.setImageUriAsync(imageUri)
            }
        }else
        if(requestCode== REQ_IMAGE_CAPTURE && resultCode == RESULT_OK){
            val cv =findViewById<CropImageView>(R.id.cropImageView)
            // On success the camera has written into the file behind uriCamera, so the view loads
            // it from there.
            cv.setImageUriAsync(uriCamera)
        }
        else
            super.onActivityResult(requestCode, resultCode, data)
    }

    companion object{
        private const val REQ_PICK_IMAGE=1000
        private const val REQ_IMAGE_CAPTURE=REQ_PICK_IMAGE+1
        private const val CROPPED_PIC = "ActCrop.CROPPED_PIC"
        private const val KEY_URI_CAMERA = "ActCrop.KEY_URI_CAMERA"

        fun startActFromFragment(ctx: Context, f: Fragment, requestCode: Int) {
            val intent= Intent(ctx, ActCrop::class.java)
            f.startActivityForResult(intent, requestCode)
        }

        fun startActFromAct(act: Activity, requestCode: Int) {
            val intent= Intent(act, ActCrop::class.java)
            act.startActivityForResult(intent, requestCode)
        }

        /**
         * Expects the Intent from this screen's result and throws when the byte extra is absent.
         */
        fun getBitmap(data:Intent?): Bitmap {
            val bits=data?.getByteArrayExtra(CROPPED_PIC)!!
            return BitmapFactory.decodeByteArray(bits, 0, bits.size );
        }

    }

}
