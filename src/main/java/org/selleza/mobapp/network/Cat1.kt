/*
 * Category entry with a fixed id and name and a hint that can be reassigned.
 */
package org.selleza.mobapp.network

class Cat1(val catId : Int,
           val catName : String,
           var catHint : String)
