/*
 * Pairs a province's numeric id with its name in a mutable data class.
 */
package org.selleza.mobapp.ui.main

internal data class ProvinceInfo(
    var provinceId: Int,
    var provinceName: String,
)
