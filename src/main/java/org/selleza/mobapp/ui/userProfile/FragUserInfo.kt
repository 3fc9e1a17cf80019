/*
 * Shows and edits the signed-in user's name and avatar. onCreateView fills the picture and the
 * name field from SessionMng's user object. Tapping the picture checks permissions and opens
 * ActCrop, and onActivityResult puts the returned bitmap into the ImageView and sets
 * newAvatarFilename. The OK menu item builds a ChangeAvatarInput multipart body from the name and
 * picture, then sends it through RetrofitConn in a main-dispatcher coroutine. When the response
 * status is "OK", the new name and any returned image path are written back to the session, and
 * the progress bar is hidden whatever the outcome.
 */
package org.selleza.mobapp.ui.userProfile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.ChangeAvatarInput
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools
import android.app.Activity

class FragUserInfo : Fragment(), View.OnClickListener {

    companion object {
        /**
         * onActivityResult matches on this code to recognise the crop result.
         */
        private const val REQ_PROFILE_PIC = 1000
    }

    private lateinit var mView: View
    /**
     * Stays empty until a crop result arrives, then holds a fixed filename that is passed to
     * ChangeAvatarInput along with the picture ImageView.
     */
    private var newAvatarFilename: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mView = inflater.inflate(R.layout.frag_user_profile_info, container, false)

        // Without this the fragment gets no onCreateOptionsMenu call, so the OK item would never
        // appear.
        setHasOptionsMenu(true)

        val img = mView.findViewById<ImageView>(R.id.imgProfilePic)
        img.setOnClickListener(this)

        /* Set Profile Pic */
        val profileImageName = SessionMng.getUserObject().userPhoto
        // An empty stored photo name skips Glide, so the layout's own image stays in place.
        if (profileImageName.isNotEmpty()) Glide.with(this)
            .load(IConst.USER_PROFILE_DIRECTORY + profileImageName)
            .centerCrop()
            .placeholder(R.drawable.user_empty_photo)
            .into(img)

        // Read once when the view is created, so the field starts with the name held by the session.
        val edtProfileName = mView.findViewById<TextInputEditText>(R.id.edtProfileName)
        edtProfileName.setText(SessionMng.getUserObject().userName)

        return mView
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.mnu_ok, menu)
    }

    override fun onClick(p0: View?) {
        if (p0 == null) return
        when (p0.id) {
            R.id.imgProfilePic -> {
                val context = requireActivity()
                // When getPermissions returns false the crop screen is not opened and the tap does
                // nothing more.
                if (!Tools.getPermissions(context, 1001)) return
                // Passes this fragment and REQ_PROFILE_PIC; onActivityResult below acts only on
                // that code.
                ActCrop.startActFromFragment(requireContext(), this, REQ_PROFILE_PIC)
            }
        }
    }

    /* When a menu item was just pressed */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        /* Click on arrow back button */
        if (item.itemId == android.R.id.home) {
            // The back arrow closes the whole host activity, not just this fragment.
            requireActivity().finish()
            return true
        }

        /* Click on ok button */
        if (item.itemId == R.id.mnuOk) {

            val imgProfilePic = mView.findViewById<ImageView>(R.id.imgProfilePic)

            /* Get profile name */
            val profileName =
                mView.findViewById<EditText>(R.id.edtProfileName).text.toString()

            /* Prepare request data and get multipart */
            val multiPart = try {
                val changeAvatarObj = ChangeAvatarInput(
                    requireContext(),
                    profileName,
                    newAvatarFilename,
                    imgProfilePic
                )
                // Building the body can throw; the error is then reported, no request is sent, and
                // the menu event still counts as handled.
                changeAvatarObj.toMultiPartBody()
            } catch (e: Exception) {
                ExceptionExcursion2.processError(requireContext(), e)
                return true
            }

            /* Prepare Coroutine */
            GlobalScope.launch(Dispatchers.Main) {

                try {
                    // The coroutine runs on the main dispatcher, so views can be touched here
                    // without switching threads.
                    requireView().findViewById<ProgressBar>(R.id.prgBar).visibility = View.VISIBLE

                    /* Call method */
                    val result = RetrofitConn.getAPI().changeUsernameAvatar(multiPart)

                    /* Check if error exists */
                    if (result.status != "OK") throw ExceptionExcursion2(result.message)

                    // Reached only when the status is "OK"; any other status is thrown with the
                    // server message and handled in the catch block.
                    val userObject = SessionMng.getUserObject()


                    /* Update user object */
                    if (result.newImgPath.isNotEmpty()) {
                        // An empty newImgPath keeps the stored photo, so a name-only change leaves
                        // the avatar as it was.
                        userObject.userPhoto = result.newImgPath
                    }

                    userObject.userName = profileName

                    /* update local user object */
                    SessionMng.setUserObject(userObject)

                    /* Send success alert message */
                    DialogMng.simpleMess(requireContext(), getString(R.string.changes_done))

                } catch (e: Exception) {
                    // context and view are read with safe calls here, so reporting and hiding the
                    // bar are skipped if the fragment has already lost them.
                    context?.let { ExceptionExcursion2.processError(it, e) }
                } finally {
                    view?.findViewById<ProgressBar>(R.id.prgBar)?.visibility = View.GONE
                }

            }

            // Returns before the request finishes; its outcome is handled inside the coroutine.
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Results that are not RESULT_OK, and other request codes, fall through to the superclass.
        if (resultCode == Activity.RESULT_OK) when (requestCode) {
            REQ_PROFILE_PIC -> {

                // The cropped bitmap is only shown here; it is uploaded later, when OK is pressed.
                val bitmap = ActCrop.getBitmap(data)
                val img = mView.findViewById<ImageView>(R.id.imgProfilePic)
                img.setImageBitmap(bitmap)

                /* Save filename */
                newAvatarFilename = "avatar_pic.bmp"
                // Returning here keeps a handled crop result from also reaching the superclass.
                return
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }
}
