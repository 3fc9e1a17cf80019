@file:JvmName("ChatMessagesRvAdapterKt")

package org.selleza.mobapp.ui.adapters

import java.text.SimpleDateFormat

//TODO: Use Enum (Kotlin class ?) or whatever...
internal const val SENT_MESSAGE = 0
/**
 * View type ids from getItemViewType; the two values must stay distinct.
 */
internal const val RECEIVED_MESSAGE = 1
// Server format of message dates
internal val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
