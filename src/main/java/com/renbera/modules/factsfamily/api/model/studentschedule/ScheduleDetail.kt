/*
 * Holds the summary fields of a schedule as Gson maps them; all are nullable strings that stay
 * null when absent.
 */
package com.renbera.modules.factsfamily.api.model.studentschedule

import com.google.gson.annotations.SerializedName

class ScheduleDetail {

    @SerializedName("grade")
    var grade: String? = null

    @SerializedName("homeroom")
    var homeroom: String? = null

    @SerializedName("instructor")
    var instructor: String? = null

    /**
     * Two locker slots each have a number and a combination field, and the Kotlin names differ
     * from their JSON keys.
     */
    @SerializedName("lockerNumber1")
    var lockerNumberOne: String? = null

    @SerializedName("lockerNumber2")
    var lockerNumberTwo: String? = null

    @SerializedName("lockerCombo1")
    var lockerOneCombo: String? = null

    @SerializedName("lockerCombo2")
    var lockerTwoCombo: String? = null

    @SerializedName("yearTerm")
    var yearTerm: String? = null
}
