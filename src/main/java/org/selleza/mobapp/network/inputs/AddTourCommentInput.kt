/*
 * Holds a tour comment, checks that it has a rank and some text, and trims the text while it is
 * built. toJSON then sends the cleaned values.
 */
package org.selleza.mobapp.network.inputs

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.utils.GashtApp
import org.json.JSONObject

data class AddTourCommentInput(
    var fk_userDBId: Int,
    var fk_tourId: Int,
    var rank: Int,
    var comment: String
): RequestInputs {
    companion object {
        const val ERROR_RANK_NOT_SET = 100
        const val ERROR_COMMENT_TEXT_BLANK = 101
    }

    init {
        val context = GashtApp.context
        // -1 marks a rank the user has not chosen. Any other value passes, including 0.
        if(rank == -1) throw ExceptionExcursion2(context.getString(R.string.tour_rank_not_set_error), ERROR_RANK_NOT_SET)
        if(comment.isBlank()) throw ExceptionExcursion2(context.getString(R.string.tour_comment_blank_error), ERROR_COMMENT_TEXT_BLANK)
        // The blank check runs before trimming, so "  " is rejected. "  nice  " is kept as "nice",
        // and that trimmed text is what toJSON, equals and copy see.
        comment = comment.trim()
    }

    override fun toJSON(): String {
        val jsonObject: JSONObject = JSONObject()
        jsonObject.put("fk_userDBId", fk_userDBId)
        jsonObject.put("fk_tourId", fk_tourId)
        jsonObject.put("rank", rank)
        jsonObject.put("comment", comment)
        return jsonObject.toString()
    }
}
