/*
 * Runs a step-by-step sign-in flow inside one activity: enter a username, then a password or
 * account-creation step, then a profile name and avatar upload, then follow suggestions.
 * activeLayout records the current step. The show*Layout methods switch view visibility and set
 * that step, and both the OK button and the OK menu item branch on it to call requestLogin,
 * verifyPassword or changeUsernameAvatar, or to finish. The referer returned by requestLogin is
 * read by showPassLayout and verifyPassword to tell a new account from a returning one. Network
 * calls run in coroutines on the main dispatcher, show prgBar while they run and pass failures to
 * ExceptionExcursion2.processError. The step, referer, picked photo and follow selections are
 * saved in onSaveInstanceState and restored in onCreate.
 */
package org.selleza.mobapp.usermanager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.android.synthetic.main.activity_act_login.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.internal.format

import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.User
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.ResendPasswordInput
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.RVAdapFollowSugestions
import org.selleza.mobapp.ui.userProfile.ActCrop
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.Tools
import org.selleza.mobapp.viewModel.VMFollowSugestions

class ActLogin : HelperToolbarAct() , View.OnClickListener{

    /**
     * Filled from the login response; compared with "login" and "register" to pick the next step,
     * and empty until requestLogin succeeds.
     */
    private var referer = ""
    /**
     * One of the *_LAYOUT_ACTIVE constants; every OK press and back action branches on it.
     */
    private var activeLayout = USER_LAYOUT_ACTIVE
    /**
     * Stays empty until a cropped photo comes back, and changeUsernameAvatar refuses to upload
     * while it is empty.
     */
    private var newAvatarFilename = ""
    /**
     * The result intent from ActCrop, kept so the avatar bitmap can be rebuilt with
     * ActCrop.getBitmap after the activity is recreated.
     */
    private var avatarPic: Intent? = null

    private val vmFollowSugestions : VMFollowSugestions by viewModels()

    private var adapter: RVAdapFollowSugestions? = null
    /**
     * Follow flags, one per suggested user in list order; taken from saved state so earlier
     * selections survive recreation.
     */
    private var arrayFollowed: BooleanArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_login)
        showActionBar()

        // A null bundle means a fresh start rather than a restore, so saved credentials are loaded
        // only then.
        if (savedInstanceState == null) {
            // coming firstly from somewhere else
            // --> fill username && password from memory
            edtUserName.setText(SessionMng.getUserName())
            edtPass.setText(SessionMng.getPassword())
        }else{
            // restore state if being restored
            // e.g. after device-orientation changes
            referer = savedInstanceState.getString(REFERER, "")
            activeLayout = savedInstanceState.getInt(ACTIVE_LAYOUT, USER_LAYOUT_ACTIVE)
            newAvatarFilename = savedInstanceState.getString(NEW_AVATAR_FILE_NAME, "")
            // The picked photo is shown again, so the avatar step uploads that photo.
            avatarPic = savedInstanceState.getParcelable(AVATAR_PIC)
            avatarPic?.let { imgAvatar.setImageBitmap(ActCrop.getBitmap(it)) }
            arrayFollowed = savedInstanceState.getBooleanArray(ARRAY_FOLLOWED)
        }
        // There is no branch for USER_LAYOUT_ACTIVE, so on that step the screen stays as the
        // inflated layout shows it.
        showActiveLayout()

        btnOK.setOnClickListener(this)
        btnCancel.setOnClickListener(this)
        imgAvatar.setOnClickListener(this)
        btnResendCode.setOnClickListener(this)
        goto_app.setOnClickListener{
            finish()
        }
    }

    private fun showActiveLayout() {
        when(activeLayout) {
            PASS_LAYOUT_ACTIVE -> showPassLayout()
            AVATAR_LAYOUT_ACTIVE -> showAvatarLayout()
            FOLLOW_LAYOUT_ACTIVE -> showFollowLayout()
        }
    }

    /**
     * The keyboard is hidden before any action; the OK branch here matches onOptionsItemSelected,
     * so button and menu behave the same.
     */
    override fun onClick(p0: View?) {
        Tools.hideKeyBoard(this, edtUserName)
        if (p0?.id == btnOK.id) {
            when (activeLayout) {
                USER_LAYOUT_ACTIVE -> requestLogin()
                PASS_LAYOUT_ACTIVE -> verifyPassword()
                AVATAR_LAYOUT_ACTIVE -> changeUsernameAvatar()
                FOLLOW_LAYOUT_ACTIVE -> finish() // finish the act after user pressed OK from follow layout
            }
        } else if (p0?.id == btnCancel.id) {
            // Cancel is visible only on the password step, where it goes back to the username
            // step.
            if (isInUsernameLayout())
                finish()
            else
                showUsernameLayout()
        } else if (p0?.id == imgAvatar.id) {
            // When Tools.getPermissions returns false the picker is not opened, and
            // onRequestPermissionsResult does not open it either, so the user taps the avatar
            // again after granting.
            if (!Tools.getPermissions(this, REQ_PERMISSIONS_AVATAR)) return
            ActCrop.startActFromAct(this, REQ_PROFILE_PIC)
        }else if(p0?.id == btnResendCode.id){
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // The resend button is hidden while the request runs and shown again only on
                    // failure, so a successful send cannot be repeated until showPassLayout shows
                    // it again.
                    btnResendCode.visibility = View.GONE
                    prgBar.visibility = View.VISIBLE

                    val api = RetrofitConn.getAPI()
                    val data = ResendPasswordInput(edtUserName.text.toString())
                        .toJSON()

                    val res = api.remindPasswordOnly(data)
                    // Any status other than "OK" is thrown with the server message, so server
                    // errors and network errors reach the same catch.
                    if (res.status == "OK") {
                        DialogMng.simpleMess(this@ActLogin, format(
                                getString(R.string.password_resend_success),
                            edtUserName.text.toString()))
                    } else {
                        throw ExceptionExcursion2(res.message)
                    }

                } catch (e: Exception) {
                    ExceptionExcursion2.processError(this@ActLogin, e)
                    btnResendCode.visibility = View.VISIBLE
                } finally {
                    prgBar.visibility = View.GONE
                }
            }
        }
    }

    private fun fetchFollowSuggestions() {
        // Reuses the ViewModel's list when it already holds entries, for example after rotation,
        // and downloads only when it is empty.
        if (vmFollowSugestions.getList().isNotEmpty())
            bindAdapter(vmFollowSugestions.getList())
        else {
            GlobalScope.launch(Dispatchers.Main) {
                val list = vmFollowSugestions.downloadList()
                bindAdapter(list)
            }
        }
    }

    private fun bindAdapter(list: List<User>) {
        // A restored array is used as it is; otherwise one false is created per user, e.g. 5
        // suggestions give five false flags.
        if (arrayFollowed == null)
            arrayFollowed = BooleanArray(list.size){false}

        // The adapter gets the flags array; onSaveInstanceState later saves adapter.followed.
        adapter = RVAdapFollowSugestions(list, arrayFollowed!!)
        rvFollowSuggestions.layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.HORIZONTAL, false)
        rvFollowSuggestions.adapter = adapter
    }

    private fun changeUsernameAvatar() {
        // The checks run in order: a non-empty profile name first, then a picked photo; the first
        // one that fails shows a message and stops the upload.
        val len = edtProfileName.text.toString().length
        if (len == 0) {
            DialogMng.simpleMess(this, getString(R.string.enter_profile_name))
            return
        } else if (newAvatarFilename.isEmpty()) {
            DialogMng.simpleMess(this, getString(R.string.pick_photo))
            return
        }

        // prepare multipart request
        val reqbody = MultipartBody.Builder()
        reqbody.setType(MultipartBody.FORM)

        // The uploaded image is read from what imgAvatar is showing now, not decoded again from
        // avatarPic.
        val imgAvatarDrawable = imgAvatar.drawable
        val bitmap = imgAvatarDrawable.toBitmap()

        // add parameters:
        reqbody.addFormDataPart(
            "newProfilePic",
            newAvatarFilename,
            UploadAvatarBody(newAvatarFilename, bitmap, null)
        )
        reqbody.addFormDataPart("newUserName", edtProfileName.text.toString())
        // The session id is sent as a plain form field next to the picture and the new name.
        reqbody.addFormDataPart("anrd_tokn", SessionMng.getSessionId())

        // upload
        val requestBody = reqbody.build()
        GlobalScope.launch(Dispatchers.Main) {
            try {
                prgBar.visibility = View.VISIBLE
                val api = RetrofitConn.getAPI()
                val res = api.changeUsernameAvatar(requestBody)
                // On success the cached user object is updated: the photo path only if the server
                // sent a non-empty one, the name always. Then the flow moves on to the follow
                // step.
                if (res.status == "OK") {
                    val userInfo = SessionMng.getUserObject()
                    if (res.newImgPath.isNotEmpty()) {
                        userInfo.userPhoto = res.newImgPath
                    }
                    userInfo.userName = edtProfileName.text.toString()
                    SessionMng.setUserObject(userInfo)    // cache avatar & name localy

                    showFollowLayout()
                } else {
                    throw ExceptionExcursion2(res.message)
                }

            } catch (e: Exception) {
                ExceptionExcursion2.processError(this@ActLogin, e)
            } finally {
                prgBar.visibility = View.GONE
            }
        }
    }

    private fun verifyPassword() {
        // registrationMethod is private and keeps its default REGISTER_VIA_SMS_EMAIL in this
        // class, so this branch handles both new and returning users.
        if (referer == "login" ||
                registrationMethod == REGISTER_VIA_SMS_EMAIL) {
            // verify via sms
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    prgBar.visibility = View.VISIBLE
                    SessionMng.verifyLoginInfo(edtUserName.text.toString(),
                        edtPass.text.toString(), -1 )
                    // A returning user sends RESULT_OK back to the caller and closes; a new user
                    // goes on to the avatar step.
                    if (referer == "login" ) {
                        // go back to previous activity
                        setResult(Activity.RESULT_OK)
                        Tools.showToast(this@ActLogin,
                            getString(R.string.logged_in))
                        finish()
                    } else
                        showAvatarLayout()
                } catch (e: Exception) {
                    ExceptionExcursion2.processError(this@ActLogin, e)
                } finally {
                    prgBar.visibility = View.GONE
                }
            }

        } // if  sms veryfing
        else {
            // verify manually
            var len = edtUserNameRepeat.text?.length?:0
            // Same phone normalisation as requestLogin: a ten-character entry not starting with
            // '0' gets a leading zero, e.g. "9123456789" becomes "09123456789", so it can equal
            // the already normalised edtUserName.
            if (len == 10 && edtUserNameRepeat.text!![0] != '0')
                edtUserNameRepeat.setText("0" + edtUserNameRepeat.text)

            // Checked in order: the usernames match, the password has at least 4 characters, and
            // both password fields match. Only the first failure is reported.
            if (edtUserName.text.toString() != edtUserNameRepeat.text.toString() ) {
                DialogMng.simpleMess(this, getString(R.string.usernames_not_match))
            } else if (edtPass1.text.toString().length < 4) {
                DialogMng.simpleMess(this, getString(R.string.pasword_week))
            } else if (edtPass1.text.toString() != edtPass2.text.toString()) {
                DialogMng.simpleMess(this, getString(R.string.paswords_not_match))
            } else {
                // confirm user input
                val msg = getString(R.string.confirm_login_info) + "\n" +
                        getString(R.string.username) + ":\n" +
                        edtUserName.text + "\n" +
                        getString(R.string.password) + ":\n" +
                        edtPass1.text
                // The dialog shows the username and password in plain text for confirmation, and
                // the request runs only from its positive callback.
                DialogMng.yesNoMess(this, msg)
                { _, _ ->
                    GlobalScope.launch(Dispatchers.Main) {
                        try {
                            prgBar.visibility = View.VISIBLE
                            SessionMng.verifyLoginInfoWithoutSMS(edtUserName.text.toString(),
                                edtPass1.text.toString(), -1)
                            showAvatarLayout()
                        } catch (e: Exception) {
                            ExceptionExcursion2.processError(this@ActLogin, e)
                        } finally {
                            prgBar.visibility = View.GONE
                        }
                    }
                } // yesNo

            }
        } // else manually
    }

    private fun requestLogin() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                prgBar.visibility = View.VISIBLE
                // The username is normalised in place (trimmed, passed through
                // Tools.arabicToEnglish, then zero-padded like in verifyPassword) so that every
                // later step and the request read the same value.
                edtUserName.setText(edtUserName.text?.trim())
                edtUserName.setText(Tools.arabicToEnglish(edtUserName.text.toString()))
                var len = edtUserName.text?.length ?: 0
                if (len == 10 && edtUserName.text!![0] != '0')
                    edtUserName.setText("0" + edtUserName.text)

                // The SMS/email request or the no-SMS request is chosen by registrationMethod.
                val res = if (registrationMethod == REGISTER_VIA_SMS_EMAIL)
                    SessionMng.sendLoginRequest(edtUserName.text.toString())
                else SessionMng.sendLoginRequestWithoutSMS(edtUserName.text.toString())
                // Saved before showPassLayout, which reads referer to choose among its three
                // variants.
                this@ActLogin.referer = res.referer
                showPassLayout()

            } catch (e: Exception) {
                ExceptionExcursion2.processError(this@ActLogin, e)
            } finally {
                prgBar.visibility = View.GONE
            }
        }
    }

    /**
     * Hides every other step and every button; the menu OK item is hidden too, so this step can
     * only be left through goto_app, the home action or back.
     */
    private fun showFollowLayout() {
        userLayout.visibility = View.GONE
        passLayout.visibility = View.GONE
        avatarLayout.visibility = View.GONE
        createUserLayout.visibility = View.GONE
        followLayout.visibility = View.VISIBLE

        activeLayout = FOLLOW_LAYOUT_ACTIVE

        btnCancel.visibility = View.GONE
        btnOK.visibility = View.GONE
        btnResendCode.visibility = View.GONE

        Tools.hideKeyBoard(this, edtProfileName)
        fetchFollowSuggestions()

        // onCreateOptionsMenu hides the OK item on this step.
        invalidateOptionsMenu()
    }

    /**
     * Hides the username, password and create-user panels, removes Cancel and renames OK to
     * continue, since this step cannot go back.
     */
    internal fun showAvatarLayout() {
        userLayout.visibility = View.GONE
        passLayout.visibility = View.GONE
        createUserLayout.visibility = View.GONE
        avatarLayout.visibility = View.VISIBLE

        activeLayout = AVATAR_LAYOUT_ACTIVE

        btnCancel.visibility = View.GONE
        btnOK.text = getString(R.string.str_continue)
        btnResendCode.visibility = View.GONE

        Tools.hideKeyBoard(this, edtProfileName)
    }

    /**
     * This is reached only from the password step, because Cancel and home finish the activity on
     * the other steps; for that reason avatarLayout and followLayout are left as they are.
     */
    private fun showUsernameLayout() {
        userLayout.visibility = View.VISIBLE
        passLayout.visibility = View.GONE
        btnCancel.visibility = View.GONE
        btnResendCode.visibility = View.GONE
        createUserLayout.visibility = View.GONE

        activeLayout = USER_LAYOUT_ACTIVE
    }

    /**
     * Three variants: a new user with manual registration gets createUserLayout with the username
     * filled in; a new user via SMS gets passLayout with the resend label and info text; a
     * returning user gets passLayout with the remind label.
     */
    private fun showPassLayout() {
        if (referer == "register") {
            // new user
            if (registrationMethod == REGISTER_MANUALLY) {
                // manually create user
                createUserLayout.visibility = View.VISIBLE
                passLayout.visibility = View.GONE

                txtUsername.text = edtUserName.text
                // auto-fill username field
            } else {
                btnResendCode.text = getString(R.string.password_resend)
                txtPassSendInfo.visibility = View.VISIBLE
                passLayout.visibility = View.VISIBLE
            }
        } else {
            // old user
            btnResendCode.text = getString(R.string.password_remind)
            createUserLayout.visibility = View.GONE
            txtPassSendInfo.visibility = View.GONE
            passLayout.visibility = View.VISIBLE
        }
        // In every variant the resend button and Cancel are shown and the username panel is
        // hidden.
        btnResendCode.visibility = View.VISIBLE
        userLayout.visibility = View.GONE
        btnCancel.visibility = View.VISIBLE
        activeLayout = PASS_LAYOUT_ACTIVE
    }

    private fun isInUsernameLayout() = activeLayout == USER_LAYOUT_ACTIVE

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(REFERER, referer)
        outState.putInt(ACTIVE_LAYOUT, activeLayout)
        outState.putString(NEW_AVATAR_FILE_NAME, newAvatarFilename)
        outState.putParcelable(AVATAR_PIC, avatarPic)
        // The follow flags are saved only once an adapter exists, that is after the follow step
        // has loaded its list.
        if (adapter != null)
            outState.putBooleanArray(ARRAY_FOLLOWED, adapter!!.followed)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful crop result is handled here; other results go to the superclass.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_PROFILE_PIC) {
            val bitmap: Bitmap =
                ActCrop.getBitmap(data)
            imgAvatar.setImageBitmap(bitmap)
            // A fixed name marks that a photo was picked, which changeUsernameAvatar checks before
            // uploading.
            newAvatarFilename = "avatar_pic.bmp"
            avatarPic = data
        } else
            super.onActivityResult(requestCode, resultCode, data)

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.mnu_ok, menu)
        mnu = menu!!
        // The OK item is hidden on the follow step; showFollowLayout calls invalidateOptionsMenu
        // so this runs again.
        mnu.findItem(R.id.mnuOk).isVisible = activeLayout != FOLLOW_LAYOUT_ACTIVE
        return  true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Tools.hideKeyBoard(this, edtUserName)

        if (item.itemId == android.R.id.home) {
            // Home closes the activity on the username, avatar and follow steps; only the password
            // step goes back to the username step.
            if (isInUsernameLayout() || activeLayout == FOLLOW_LAYOUT_ACTIVE || activeLayout == AVATAR_LAYOUT_ACTIVE)
                finish()
            else
                showUsernameLayout()
            return true
        }

        // The menu OK follows the same per-step dispatch as btnOK in onClick.
        if (item.itemId == R.id.mnuOk) {
            when (activeLayout) {
                USER_LAYOUT_ACTIVE -> requestLogin()
                PASS_LAYOUT_ACTIVE -> verifyPassword()
                AVATAR_LAYOUT_ACTIVE -> changeUsernameAvatar()
                FOLLOW_LAYOUT_ACTIVE -> finish() // finish the act after user pressed OK from follow layout
            }
            return  true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int,
        permissions: Array<out String>, grantResults: IntArray) {
        // Only the avatar permission request is handled here; other request codes go to the
        // superclass.
        if (requestCode == REQ_PERMISSIONS_AVATAR) {
            Tools.analysePermissionResult(this, grantResults)
        } else  super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        private const val REGISTER_MANUALLY = 1
        private const val REGISTER_VIA_SMS_EMAIL = 2
        /**
         * Chooses between the SMS/email flow and manual account creation in requestLogin,
         * showPassLayout and verifyPassword.
         */
        private var registrationMethod = REGISTER_VIA_SMS_EMAIL

        /**
         * Step ids, saved under ACTIVE_LAYOUT and compared in every step dispatch.
         */
        private const val USER_LAYOUT_ACTIVE = 1 // part of user-&-pass group
        private const val PASS_LAYOUT_ACTIVE = 2 // part of user-&-pass group
        private const val AVATAR_LAYOUT_ACTIVE = 3
        private const val FOLLOW_LAYOUT_ACTIVE = 4

        private const val REQ_PERMISSIONS_AVATAR = 1000
        private const val REQ_PROFILE_PIC = 1002

        /**
         * Bundle keys prefixed with the class name so they do not clash with keys saved by the
         * superclass.
         */
        private const val REFERER = "ActLogin.REFERER"
        private const val ACTIVE_LAYOUT = "ActLogin.ACTIVE_LAYOUT"
        private const val NEW_AVATAR_FILE_NAME = "ActLogin.NEW_AVATAR_FILE_NAME"
        private const val AVATAR_PIC = "ActLogin.AVATAR_PIC"
        private const val ARRAY_FOLLOWED = "ActLogin.ARRAY_FOLLOWED"


        // call this method from other activities to redirect user to this act:
        fun doLoginIfNeeded(ctx: Context) : Boolean {
            // Returns true when it starts this activity, false when already logged in. Because it
            // uses plain startActivity, the caller receives no result from verifyPassword.
            if (!SessionMng.isLoggedin()) {
                ctx.startActivity(Intent(ctx, ActLogin::class.java))
                return true
            }
            return false
        }
    }
}
