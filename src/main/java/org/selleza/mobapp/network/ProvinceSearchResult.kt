/*
 * Pairs a province id with its name as a Serializable value.
 */
package org.selleza.mobapp.network

import java.io.Serializable

class ProvinceSearchResult (

        val provinceId : Int,
        val provinceName : String

) : Serializable
