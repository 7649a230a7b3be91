package com.renbera.modules.audio

import java.io.Serializable

/** A sermon or podcast episode; the url of its audio identifies it to the player. */
data class AudioItem(val title: String, val description: String, val date: String, val artwork: String, val url: String) : Serializable
