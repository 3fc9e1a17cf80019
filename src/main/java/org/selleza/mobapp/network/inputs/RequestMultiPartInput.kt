package org.selleza.mobapp.network.inputs

import okhttp3.MultipartBody
import org.selleza.mobapp.errorHandling.ExceptionExcursion2

//All inputs of APIs that have media need to implement this interface.It cant convert to json.
interface RequestMultiPartInput{
    /**
     * A body that cannot be built is reported by throwing ExceptionExcursion2.
     */
    @Throws(ExceptionExcursion2::class)
    fun toMultiPartBody(): MultipartBody
}
