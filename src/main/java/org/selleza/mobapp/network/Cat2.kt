/*
 * Second-level category entry whose id and name are fixed while its hint can be reassigned.
 */
package org.selleza.mobapp.network

class Cat2(val cat2Id: Int,
           val cat2Name: String,
           var cat2Hint: String)
