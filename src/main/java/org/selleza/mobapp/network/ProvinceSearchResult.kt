package org.selleza.mobapp.network

/**
 * Plain class, so instances compare by identity, not by id or name.
 */
class ProvinceSearchResult (

        val provinceId : Int,
        val provinceName : String

)
