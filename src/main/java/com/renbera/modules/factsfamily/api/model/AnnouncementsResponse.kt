package com.renbera.modules.factsfamily.api.model

import com.google.gson.annotations.SerializedName

/**
 * The school announcements of a date range.
 */
class AnnouncementsResponse {

    /**
     * An absent key keeps the empty list. An explicit JSON null is stored as null.
     */
    @JvmField
    @SerializedName("announcements")
    var announcements: MutableList<SchoolAnnouncement> = mutableListOf()
}
