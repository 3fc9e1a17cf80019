/*
 * Holds a new post, checks it as soon as it is built, and turns it into JSON with toJSON. Bad
 * input stops construction with an ExceptionExcursion2 that carries a localized message and one of
 * the companion error codes. So any instance that exists has already passed every check.
 */
package org.selleza.mobapp.network.inputs

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.utils.GashtApp
import org.selleza.mobapp.utils.IConst
import org.json.JSONObject

data class AddPostInput(
    val selectedPlaceId: Int,
    val postDesc: String,
    val rank: String,
    val recordType: String,
    val userDBId: String,
    val privacy: String,
    val postType:String,
    val mediaCount: Int
):RequestInputs{
    /**
     * These codes let a caller tell apart which check failed without reading the message text.
     */
    companion object {
        const val ERROR_MAX_MEDIA_COUNT_LIMIT = 1
        const val ERROR_MEDIA_COUNT_ZERO = 2
        const val ERROR_PLACE_NOT_SELECTED = 3
        const val ERROR_POST_DESC_BLANK = 4
        const val ERROR_POST_DESC_LIMIT = 5
        const val ERROR_RANK_NOT_SET = 6
    }


    /**
     * The checks run in order and the first one that fails throws. For example, mediaCount 6 with
     * selectedPlaceId -1 gives code 1, not 3. A media post needs 1 to 5 items. A review post needs
     * text that is not blank. Any post's text may have at most 1000 characters.
     */
    init {
        val context = GashtApp.context
        if(mediaCount > 5) throw ExceptionExcursion2(context.getString(R.string.max_upload_count_limit_msg), ERROR_MAX_MEDIA_COUNT_LIMIT)
        if(postType == IConst.MEDIA_POST && mediaCount == 0) throw ExceptionExcursion2(context.getString(R.string.min_upload_count_limit_msg), ERROR_MEDIA_COUNT_ZERO)
        if(selectedPlaceId == -1) throw ExceptionExcursion2(context.getString(R.string.placeId_not_selected_error),ERROR_PLACE_NOT_SELECTED )
        if(postType == IConst.REVIEW_POST && postDesc.isBlank()) throw ExceptionExcursion2(context.getString(R.string.postDesc_empty_error), ERROR_POST_DESC_BLANK)
        if(postDesc.length > 1000) throw ExceptionExcursion2(context.getString(R.string.text_length_error), ERROR_POST_DESC_LIMIT)
        if(rank.toDouble() == 0.0) throw ExceptionExcursion2(context.getString(R.string.rank_not_set_error), ERROR_RANK_NOT_SET)
    }

    /**
     * rank and privacy are sent as strings, just as they were given.
     */
    override fun toJSON(): String {
        val jsonObject: JSONObject = JSONObject()
        jsonObject.put("selectedPlaceId", this.selectedPlaceId)
        jsonObject.put("postDesc", this.postDesc)
        jsonObject.put("rank", this.rank)
        jsonObject.put("recordType", this.recordType)
        jsonObject.put("userDBId", this.userDBId)
        jsonObject.put("privacy", this.privacy)
        jsonObject.put("postType", this.postType)
        jsonObject.put("posttitle", "")
        return jsonObject.toString()
    }

}
