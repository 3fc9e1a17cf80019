/*
 * Wraps the second-level category list with status and message, compared field by field.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class Cat2WebResponse(val categories2: ArrayList<Cat2>,
                           val status: String,
                            val message : String

                           ) : Serializable
