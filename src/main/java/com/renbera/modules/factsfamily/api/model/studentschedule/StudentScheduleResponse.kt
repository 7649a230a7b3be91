package com.renbera.modules.factsfamily.api.model.studentschedule

import com.google.gson.annotations.SerializedName

/**
 * The schedules of one student for a school year and term; null when the key is absent.
 */
class StudentScheduleResponse {

    /**
     * Null rather than empty when the key is absent, so callers must check for null.
     */
    @SerializedName("schedules")
    var schedules: MutableList<StudentSchedule>? = null
}
