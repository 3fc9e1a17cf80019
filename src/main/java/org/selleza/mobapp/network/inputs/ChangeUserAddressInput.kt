/*
 * Validates a postal address at construction and serializes it to JSON with a composed address
 * string. The checks run in a fixed order and throw on the first failure, carrying a numeric code
 * from the companion object so callers can tell which field failed. Because the constructor
 * throws, any built instance holds data that passed every check.
 */
package org.selleza.mobapp.network.inputs

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.utils.GashtApp
import org.selleza.mobapp.utils.Tools
import org.json.JSONObject

class ChangeUserAddressInput(
    province:String,
    city:String,
    addressDetail:String,
    val postalCode:String,
    val contactNO:String) : RequestInputs {

    /**
     * composed address in the form province-city-detail
     */
    val address:String


    init {
        val context = GashtApp.context
        // The else-if chain stops at the first blank name, so a bad province hides any city error;
        // length <= 1 also rejects one-character names such as "A".
        if (province.length <= 1) {
            throw ExceptionExcursion2(context.getString(R.string.provinceName_blank_error),ERROR_PROVINCE)
        } else if (city.length <= 1) {
            throw ExceptionExcursion2(context.getString(R.string.cityName_blank_error),ERROR_CITY)
        }else {

            // removing hyphen "-" character as this is the delimiter
            val filteredProvinceName = province.replace("-", "").trim()
            val filteredCityName = city.replace("-", "").trim()

            val coma = context.getString(R.string.coma)
            // Hyphens in the detail become the localized comma, so the two hyphens added next
            // remain the only separators between the three parts.
            val filteredAddress =  addressDetail.replace("-", coma).trim()
             this.address = "$filteredProvinceName-$filteredCityName-$filteredAddress"
        }

        // The composed address always adds two hyphens, so length <= 6 fails when province, city
        // and detail total four characters or fewer after filtering; addressDetail is checked
        // untrimmed.
        if (address.length <= 6 || addressDetail.length <= 3) {
            throw ExceptionExcursion2(context.getString(R.string.enter_address),ERROR_ADDRESS)
        }
        if (!Tools.isValidPostalCode(postalCode)) {
            throw  ExceptionExcursion2(context.getString(R.string.enter_postal_code),ERROR_POSTAL_CODE)
        }
        if (!Tools.isValidMobile(contactNO)) {
            throw  ExceptionExcursion2(context.getString(R.string.enter_contact_info),ERROR_CONTACT_INFO)
        }
    }

    override fun toJSON(): String {
        return JSONObject().apply {
            put("address",address)
            put("postalCode",postalCode)
            put("contactNumber",contactNO)
        }.toString()
    }

    companion object{
        const val ERROR_PROVINCE = 100
        const val ERROR_CITY = 101
        const val ERROR_ADDRESS = 102
        const val ERROR_POSTAL_CODE = 103
        const val ERROR_CONTACT_INFO = 104

    }



}
