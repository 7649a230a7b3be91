/*
 * Top-level schedule that Gson maps from JSON: a title, the detail block and the list of days,
 * each null when absent.
 */
package com.renbera.modules.factsfamily.api.model.studentschedule

import com.google.gson.annotations.SerializedName

class StudentSchedule {

    @SerializedName("scheduleDetails")
    var details: ScheduleDetail? = null
    @SerializedName("days")
    var scheduleDays: MutableList<ScheduleDay>? = null
    @SerializedName("scheduleTitle")
    var title: String? = null
}
