/*
 * Receives upload progress as a whole-number percentage from request bodies.
 */
package org.selleza.mobapp.mediaUpload

interface UploadCallback {
    fun onProgressUpdate(percentage: Int)
}
