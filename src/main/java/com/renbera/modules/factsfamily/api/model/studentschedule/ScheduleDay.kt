/*
 * Holds one day of a schedule as Gson maps it; every field is nullable and stays null when its key
 * is absent, including the period list.
 */
package com.renbera.modules.factsfamily.api.model.studentschedule

import com.google.gson.annotations.SerializedName

class ScheduleDay {

    @SerializedName("dayHeader")
    var header: String? = null

    @SerializedName("dayId")
    var id: String? = null

    @SerializedName("isDefaultDayHeaderText")
    var isDefaultDayHeaderText: Boolean? = null

    @SerializedName("scheduleItems")
    var items: MutableList<ScheduleItem>? = null
}
