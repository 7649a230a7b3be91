package com.renbera.modules.chat.model

import com.renbera.modules.chat.ChatChannel

/**
 * The chat channels answer: `status` is "success" when [channels] holds the user's channels;
 * otherwise [errors] may say why.
 */
class ChatChannelResponse(
    var status: String? = null,
    var errors: List<String>? = null,
    var channels: List<ChatChannel>? = null
)
