package com.renbera.modules.factsfamily.api.model

import com.google.gson.annotations.SerializedName

/**
 * The full content of one school or class announcement.
 */
class AnnouncementDetail {

    @JvmField
    @SerializedName("title")
    var title: String = ""

    @JvmField
    @SerializedName("text")
    var text: String = ""

    /**
     * Kept as the server's string; not parsed here.
     */
    @JvmField
    @SerializedName("beginDate")
    var beginDate: String = ""
}
