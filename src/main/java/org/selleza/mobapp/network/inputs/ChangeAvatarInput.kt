/*
 * Builds a multipart form request that changes the profile name and, optionally, the avatar image
 * shown in an ImageView. Validation happens inside toMultiPartBody rather than in the constructor,
 * so an empty name throws only when the body is built. The session id from SessionMng is attached
 * to every request as anrd_tokn.
 */
package org.selleza.mobapp.network.inputs

import android.content.Context
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import okhttp3.MultipartBody
import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.usermanager.UploadAvatarBody

class ChangeAvatarInput(
    private val context:Context,
    private val profileName:String,
    private val newAvatarFilename:String,
                        private val imgAvatar: ImageView) : RequestMultiPartInput {

    override fun toMultiPartBody(): MultipartBody {

        if (profileName.isEmpty()){
            throw ExceptionExcursion2(context.getString(R.string.enter_profile_name))
        }

        return MultipartBody.Builder().setType(MultipartBody.FORM)
            .apply {
                // An empty filename means the avatar stays unchanged, so only the name and token
                // are sent; otherwise the image is read from the view's current drawable at build
                // time.
                if (newAvatarFilename.isNotEmpty()){
                    //user also want to change avatar
                    addFormDataPart(
                        "newProfilePic",
                        newAvatarFilename,
                        UploadAvatarBody(newAvatarFilename,imgAvatar.drawable.toBitmap(), null)
                    )
                }
            }
            .addFormDataPart("newUserName", profileName)
            .addFormDataPart("anrd_tokn", SessionMng.getSessionId())
            .build()
    }
}
