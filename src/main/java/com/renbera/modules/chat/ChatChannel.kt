package com.renbera.modules.chat

import com.google.gson.annotations.SerializedName

/**
 * A chat channel; its messages live under `apps/{appId}/channels/{channelId}` in the realtime
 * database.
 */
class ChatChannel(
    @SerializedName("channel_id") var channelId: String = "",
    @SerializedName("channel_name") var channelName: String? = null
)
