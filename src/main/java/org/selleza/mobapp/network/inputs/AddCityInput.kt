/*
 * Checks a city submission when it is built and turns it into a JSON string for sending. A failed
 * check throws ExceptionExcursion2 with a localized message and a companion error code. A country
 * id of -1 means no country was picked.
 */
package org.selleza.mobapp.network.inputs

import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.utils.GashtApp
import org.json.JSONObject

data class AddCityInput(var fk_countryId:Int,var cityName:String,var provinceName:String, var fk_province: Int) : RequestInputs {
    companion object {
        @JvmField val ERROR_COUNTRY_ID = 100
        @JvmField val ERROR_CITY_NAME_BLANK = 101
        @JvmField val ERROR_PROVINCE_NOT_SELECTED = 102
    }

    init {

        val c = GashtApp.context
        if(fk_countryId == -1){
            throw ExceptionExcursion2(c.getString(R.string.country_not_selected_error),
                ERROR_COUNTRY_ID
            )
        }
        // Length is checked before trimming, so "A" is rejected while "   " passes and is stored
        // as empty.
        if(cityName.length <=1){
            throw ExceptionExcursion2(c.getString(R.string.cityName_blank_error),
                ERROR_CITY_NAME_BLANK
            )
        }

        cityName = cityName.trim()
        provinceName = provinceName.trim()
    }

    override fun toJSON(): String {
        val jo = JSONObject()
        jo.put("fk_countryId",fk_countryId)
        jo.put("cityName", cityName)
        jo.put("provinceName",provinceName)
        jo.put("fk_province",fk_province)
        return jo.toString()
    }
}
