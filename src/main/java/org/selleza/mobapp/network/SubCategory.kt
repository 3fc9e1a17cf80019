/*
 * Pairs a second-level category name with its id, and it is not Serializable.
 */
package org.selleza.mobapp.network

class SubCategory(
    val cat2Name: String,
    val cat2Id: Int
)
