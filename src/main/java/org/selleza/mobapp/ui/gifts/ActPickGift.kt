package org.selleza.mobapp.ui.gifts

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton

import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.Gift
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.utils.IConst

/**
 * Shows the details of a gift and lets the user pick it.
 * When picked, the order screen is opened with the gift's id and points.
 */
class ActPickGift : HelperToolbarAct() {

    /**
     * If the "gift" extra is absent, the first read of gift throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var gift: Gift

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_pick_gift)

        showActionBar()

        intent.extras?.run {
            // Gift is dependency for this activity
            gift = getSerializable("gift") as Gift
        }

        with(findViewById<TextView>(R.id.productName)) {
            text = gift.productName
        }

        with(findViewById<TextView>(R.id.productDetails)) {
            text = gift.productDetails
        }

        with(findViewById<TextView>(R.id.points)) {
            // For example, 150 points gives "150 " followed by the R.string.point text.
            text = "${gift.points} ${getString(R.string.point)}"
        }

        // Click event to pick gift
        with(findViewById<MaterialButton>(R.id.pickGift)) {
            setOnClickListener {
                // Open the order screen for this gift
                with(Intent(this@ActPickGift, ActOrderGift::class.java)) {
                    // Send gift to next activity - ActOrderGift
                    putExtra(GIFT_ID, gift.giftId)
                    putExtra(GIFT_POINTS, gift.points)

                    startActivity(this)

                    // no anim and close this one
                    overridePendingTransition(0, 0)

                    // Finished, so Back from ActOrderGift skips this screen.
                    finish()
                }
            }
        }

        // Picture
        Glide.with(this).load("${IConst.GIFT_IMAGES_DIR}${gift.picPath}")
            .placeholder(R.drawable.picturebacksm)
            .into(findViewById<ImageView>(R.id.productPic))
    }

    companion object {
        // id of gift, that will be sent as extra to next Activity
        const val GIFT_ID = "ActPickGift.GIFT_ID"
        /**
         * Only the key's identity matters, since both activities use this constant.
         */
        const val GIFT_POINTS = "ActPickGift.GIFT_POINT"
    }
}
