/*
 * Builds and submits a new post. The activity gathers a place chosen on the place search screen, a
 * star rating, a description, a privacy switch and, for media posts, jpeg image URIs shown as
 * thumbnails. Images that are picked, shared or restored all collect in prev_uri_list; the
 * thumbnail adapter renders that list, removeThumb edits it, and showUploadCard updates the upload
 * button and limit message after each change. Submitting requires granted permissions and a
 * logged-in session. It then packs the fields into AddPostInput, resolves file names for the URIs,
 * starts UploadService in the foreground and finishes with RESULT_OK. An ExceptionExcursion2
 * raised while building the request goes to showError, which uses its error code to pick the field
 * that shows the message.
 */
package org.selleza.mobapp.ui.post

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.mediaUpload.ImageGalleryMng
import org.selleza.mobapp.mediaUpload.UploadService
import org.selleza.mobapp.network.inputs.AddPostInput
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.adapters.UploadThumbsPreviewRvAdapter
import org.selleza.mobapp.ui.addPlace.ActSearchPlace2
import org.selleza.mobapp.ui.main.MainActivity
import org.selleza.mobapp.usermanager.ActLogin
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.GashtApp
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools

class ActNewPost : HelperToolbarAct() {
    /**
     * Assigned in createAdapter, which onCreate runs before the restore and share paths call
     * generatePreviewThumbs; any earlier use would throw.
     */
    lateinit var thumbs_adapter: UploadThumbsPreviewRvAdapter
    /**
     * Stays 0.0 until the rating bar fires its listener, and is sent to the server as a string.
     */
    var userRating: Double = 0.0
    /**
     * Counts rejected picks within a single picker result; it is reset once the dialog has
     * reported them.
     */
    var wrongFormat: Int = 0
    var postType = IConst.REVIEW_POST
    /**
     * Holds -1 until a place comes from the launch extras, the search result or saved state.
     */
    var placeId = -1
    var recordType = -1
    var privacy = IConst.PUBLIC_POST
    /**
     * Rebuilt from prev_uri_list by getFileNamesArray just before each submit.
     */
    var arrLstFiles = ArrayList<String>()
    /**
     * Holds the selected images; the thumbnails, the upload limit and the file count sent with the
     * post are all derived from it.
     */
    var prev_uri_list : ArrayList<Uri> = ArrayList()

    companion object {
        // Request code for the permission prompt, matched in onRequestPermissionsResult.
        const val REQ_PERMISSIONS = 12407
        // These keys serve both the launch extras read in initVals and the saved-state bundle.
        const val PRIVACY_ATTR = "privacy"
        const val USER_RATING_ATTR = "userRating"
        const val PLACE_NAME_ATTR = "placeName"
        const val PLACE_ID_ATTR = "placeId"
        const val RECORD_TYPE_ATTR = "recordType"
        const val PLACE_DESC_ATTR = "postDesc"
        const val POST_TYPE_ATTR = "postType"
        const val ARR_LIST_FILES_ATTR = "arrLstFiles"
    }

    /**
     * Listeners and the adapter are set up before state is restored, because generatePreviewThumbs
     * needs thumbs_adapter to exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_new_post)
        showActionBar()

        onPrivacyChangeListener()
        onRankChangeListener()
        placeNameOnClick()
        uploadMoreOnClick()
        createAdapter()

        if (savedInstanceState != null) {
            placeId = savedInstanceState.getInt(PLACE_ID_ATTR)
            recordType = savedInstanceState.getInt(RECORD_TYPE_ATTR, recordType)
            userRating = savedInstanceState.getDouble(USER_RATING_ATTR)
            privacy = savedInstanceState.getInt(PRIVACY_ATTR)
            postType = savedInstanceState.getString(POST_TYPE_ATTR,postType)
            // Relies on onSaveInstanceState having stored the URI list under this key; a missing
            // entry throws here.
            prev_uri_list = savedInstanceState.getParcelableArrayList(ARR_LIST_FILES_ATTR)!!
            generatePreviewThumbs()
        }
        // Extras are read only on a fresh launch, so a recreation does not overwrite restored
        // values or reopen the picker.
        if (savedInstanceState == null) {
            initVals()
        }

        // Clear the description error while the user edits it
        val editText = findViewById<TextInputEditText>(R.id.postDesc)
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                findViewById<TextInputLayout>(R.id.postDesc_til).error = ""
            }
        })

        //By Sharing
        if (savedInstanceState == null) intent.clipData?.let { clip ->

            val count = clip.itemCount;
            for (i in 0..count-1){
                if (runCatching { Tools.checkType(clip.getItemAt(i).uri, this) }.getOrDefault(false)) prev_uri_list.add(clip.getItemAt(i).uri)
                generatePreviewThumbs()
            }
        }
    }

    private fun initVals() {
        intent?.extras?.let {
            // If the key is missing, toString yields the text "null", which matches neither post
            // type, so neither branch below runs.
            postType = it.getString(POST_TYPE_ATTR).toString()
            if (it.containsKey(PLACE_ID_ATTR)) {
                placeId = it.getInt(PLACE_ID_ATTR)
            }
            if (it.containsKey(PLACE_NAME_ATTR)) {
                findViewById<TextInputLayout>(R.id.get_place).editText?.setText(
                    it.getString(
                        PLACE_NAME_ATTR
                    )
                )
            }

            // A media post opens the picker at once, while a review post hides the upload section
            // entirely.
            if(postType == IConst.MEDIA_POST){
                openImagePicker()
            }else if(postType == IConst.REVIEW_POST){
                findViewById<LinearLayout>(R.id.upload_section).visibility = View.GONE
            }
        }
    }

    private fun uploadMoreOnClick() {
        findViewById<MaterialButton>(R.id.upload_more).setOnClickListener {
            openImagePicker()
        }
    }

    private fun placeNameOnClick() {
        findViewById<TextInputEditText>(R.id.productName).setOnClickListener {
            openSearchAct()
        }
    }

    /**
     * The checked state maps to PRIVATE_POST and unchecked to PUBLIC_POST; submit sends the value
     * as a string.
     */
    private fun onPrivacyChangeListener() {
        findViewById<SwitchCompat>(R.id.privacy_switch).setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                privacy = IConst.PRIVATE_POST
            } else {
                privacy = IConst.PUBLIC_POST
            }
        }
    }

    /**
     * A rating change restores the title color that showError code 6 turned to the error color;
     * the value is read back from the bar as a Double.
     */
    private fun onRankChangeListener() {
        findViewById<RatingBar>(R.id.rank).onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { ratingBar, fl, b ->
            findViewById<TextView>(R.id.rate_title).setTextColor(ContextCompat.getColor(GashtApp.context, R.color.primaryText) )
            userRating = findViewById<RatingBar>(R.id.rank).rating.toDouble()
        }
    }

    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only successful results are handled, so a cancelled picker or search leaves the current
        // selections unchanged.
        if(resultCode == RESULT_OK){
            if (requestCode == IConst.RES_CODE_PICTURES_SELECTED){
                try{
                    println("***1")
                    val clip = data?.clipData;
                    println("***2")

                    // A multi-select returns its items in clipData, while a single pick arrives in
                    // data.data.
                    if (clip != null){
                        val count = clip.itemCount;
                        for (i in 0..count-1){
                            println("***3")
                            val uri = clip.getItemAt(i).uri
                            if(Tools.checkType(uri, this)){
                                prev_uri_list.add(clip.getItemAt(i).uri)
                                println("***4")
                            }else{
                                wrongFormat++
                            }
                            generatePreviewThumbs()
                        }
                    }else{
                        // If data is null, !! throws; the catch below passes that to processError.
                        val uri = data?.data!!

                        if(Tools.checkType(uri, this)){
                            prev_uri_list.add(data?.data!!)
                            println("***4")
                            generatePreviewThumbs()
                        }else{
                            wrongFormat++
                        }
                    }

                    // Reports how many picks were rejected in a single dialog, then clears the
                    // counter for the next result.
                    if(wrongFormat > 0){
                        DialogMng.simpleMessOnly(this,
                            "${wrongFormat.toString()} عکس با فرمت غیرمجاز: لطفا فایل jpg یا jpeg انتخاب کنید",
                            getString(R.string.dlg_btn_got_it))
                        wrongFormat = 0;
                    }
                }catch (e:Exception){
                    println("***"+e.message)

                    ExceptionExcursion2.processError(this, e);
                }
            }

            // After a place is chosen for a media post with no images yet, the picker opens so the
            // user can continue straight to photos.
            if (requestCode == IConst.RES_CODE_PLACE_SELECTED) {
                if(postType == IConst.MEDIA_POST && prev_uri_list.isEmpty()){
                    openImagePicker()
                }
                findViewById<TextInputEditText>(R.id.productName).setText(data?.getStringExtra(PLACE_NAME_ATTR))
                // A missing extra falls back to -1, the same value that means no place is
                // selected.
                recordType = data?.getIntExtra("recordType",-1)!!
                placeId = data?.getIntExtra("placeId",-1)!!
                findViewById<TextView>(R.id.placeName_title).setTextColor(ContextCompat.getColor(GashtApp.context, R.color.primaryText) )
                findViewById<TextInputLayout>(R.id.get_place).isErrorEnabled = false;
            }
        }
        else{
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Thumbnails scroll horizontally, and tapping one goes through removeThumb.
     */
    private fun createAdapter() {
        thumbs_adapter = UploadThumbsPreviewRvAdapter(prev_uri_list, removeThumb)
        findViewById<RecyclerView>(R.id.thumbs_rv).layoutManager =
        LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.thumbs_rv).adapter = thumbs_adapter
    }

    /**
     * Passes the current list to the adapter, makes the row visible and recomputes the upload
     * controls.
     */
    private fun generatePreviewThumbs() {
        thumbs_adapter.changeData(prev_uri_list)
        findViewById<RecyclerView>(R.id.thumbs_rv).visibility = View.VISIBLE
        showUploadCard()
    }

    /**
     * pos comes from the adapter. The list is changed first and the adapter notified afterwards,
     * so the row positions match the new list.
     */
    private val removeThumb = object : IClickableList {
        override fun onItemClick(pos: Int) {
            prev_uri_list.removeAt(pos)
            thumbs_adapter.notifyDataSetChanged()
            showUploadCard()
        }
    }

    /**
     * Only one upload may run at a time, so a running UploadService blocks a new submit.
     */
    private fun submit() {
        if (UploadService.isRunning) {
            DialogMng.simpleMess(this, getString(R.string.service_running))
            return;
        }
        Tools.hideKeyBoard(this, findViewById<TextInputEditText>(R.id.postDesc))
        showNavProgress()
        try {
            // The inputs are built before any file names are resolved, so ExceptionExcursion2
            // thrown here reaches showError before the service is touched. finish runs only if no
            // exception occurs, and finally hides the progress on every path.
            var userInputs = AddPostInput(
                placeId,
                findViewById<TextInputEditText>(R.id.postDesc).text.toString(),
                userRating.toString(),
                recordType.toString(),
                SessionMng.getUserDBId().toString(),
                privacy.toString(),
                postType,
                prev_uri_list.size
            )

            var uploadIntent = Intent(this, UploadService::class.java)
            // Fills arrLstFiles in the same order as prev_uri_list. A name that resolves to null
            // throws through !! and is handled by the generic catch.
            getFileNamesArray(prev_uri_list);

            uploadIntent.putExtra("UploadService.FILES", arrLstFiles.toTypedArray())
            uploadIntent.putExtra("UploadService.POST_INPUTS", userInputs.toJSON())
            ContextCompat.startForegroundService(this, uploadIntent)

            setResult(RESULT_OK)
            finish()

        } catch (u: ExceptionExcursion2) {
            ExceptionExcursion2.processError(this, u);
            showError(u);
        } catch (e: Exception) {
            ExceptionExcursion2.processError(this, e);
        } finally {
            hideNavProgress()
        }
    }

    private fun openSearchAct() {
        val intent = Intent(this, ActSearchPlace2::class.java)
        // REFER tells the search screen that it was opened from a new post; the result comes back
        // under RES_CODE_PLACE_SELECTED.
        intent.putExtra(IConst.REFER, IConst.NEW_POST)
        startActivityForResult(intent, IConst.RES_CODE_PLACE_SELECTED)
    }

    private fun openImagePicker() {
        val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        val mimeTypes = arrayOf("image/jpeg", "image/jpg")
        photoPickerIntent.setType("image/*")
        photoPickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        photoPickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        startActivityForResult(photoPickerIntent, IConst.RES_CODE_PICTURES_SELECTED)
    }

    /**
     * Clears the target list first, so repeated submits do not accumulate names.
     */
    private fun getFileNamesArray(uriList : ArrayList<Uri>){
        arrLstFiles.clear()
        for (i in 0..uriList.size-1){
            val uri = uriList[i]
            arrLstFiles.add(
                ImageGalleryMng.pickedImageFileName(this, uri)!!
            )
        }
    }

    /**
     * The extra asks MainActivity to open its home fragment, and this screen then closes.
     */
    private fun goToHomeFeed() {
        val stepIntent = Intent(this, MainActivity::class.java)
        stepIntent.putExtra("OPEN_HOME_FRAGMENT", 1)
        startActivity(stepIntent)
        finish()
    }

    /**
     * With a limit of 5: 6 images hide the add button and show the limit message; 5 hide both; 3
     * show the button and hide the message; 0 only shows the button, leaving the message as it
     * was.
     */
    private fun showUploadCard(){
        val uploadLimit = 5
        val uploadCount = prev_uri_list.size;
        if(uploadCount > uploadLimit){
            findViewById<MaterialButton>(R.id.upload_more).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.upload_limit_error).text = getString(R.string.max_upload_count_limit_msg)
            findViewById<TextView>(R.id.upload_limit_error).visibility = View.VISIBLE

        }else if(uploadCount <= 0){
            findViewById<MaterialButton>(R.id.upload_more).visibility = View.VISIBLE
        }else if(uploadCount == uploadLimit){
            findViewById<MaterialButton>(R.id.upload_more).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.upload_limit_error).visibility = View.INVISIBLE
        }
        else{
            findViewById<MaterialButton>(R.id.upload_more).visibility = View.VISIBLE
            findViewById<TextView>(R.id.upload_limit_error).visibility = View.INVISIBLE
        }
    }

    private fun showError(u: ExceptionExcursion2) {
        // A null message becomes an empty string before it is assigned to a field.
        val msg = if (u.message == null) "" else u.message!!
        // Each code sends the message to the field it updates; code 2 calls showUploadCard after
        // setting the message, so the message stays visible only at 6 or more images or at 0;
        // unknown codes show nothing.
        when (u.errorCode) {
            1 -> {
                showUploadCard()
            }
            2 -> {
                findViewById<TextView>(R.id.upload_limit_error).text = msg
                findViewById<TextView>(R.id.upload_limit_error).visibility = View.VISIBLE
                showUploadCard()
            }
            3 -> {
                findViewById<TextInputLayout>(R.id.get_place).error = msg
            }
            4 -> {
                findViewById<TextInputLayout>(R.id.postDesc_til).error = msg
            }
            5 -> {
                findViewById<TextInputLayout>(R.id.postDesc_til).error = msg
            }
            6->{
                findViewById<TextView>(R.id.rate_title).setTextColor(ContextCompat.getColor(this, R.color.error))
            }
            else -> {
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.mnu_ok, menu)
        // Passes the inflated menu to setMnu once the ok item exists.
        setMnu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Permissions are checked before login. Either check returns without submitting, so the
        // user must tap ok again after granting access or logging in.
        if (item.itemId == R.id.mnuOk) {
            if (!Tools.getPermissions(this, REQ_PERMISSIONS))
                return true
            if (!SessionMng.isLoggedin()) {
                val loginIntent = Intent(this, ActLogin::class.java)
                startActivity(loginIntent)
                return true
            }
            submit()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQ_PERMISSIONS)
            // Only this screen's permission request is analysed here; other request codes go to
            // the superclass.
            Tools.analysePermissionResult(this, grantResults)
        else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Stores the same values that the restore block in onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putInt(PLACE_ID_ATTR, placeId)
            putInt(RECORD_TYPE_ATTR, recordType)
            putDouble(USER_RATING_ATTR, userRating)
            putInt(PRIVACY_ATTR, privacy)
            putString(POST_TYPE_ATTR, postType)
            putStringArrayList(ARR_LIST_FILES_ATTR, arrLstFiles)
            putParcelableArrayList(ARR_LIST_FILES_ATTR, prev_uri_list)
        }
    }
}
