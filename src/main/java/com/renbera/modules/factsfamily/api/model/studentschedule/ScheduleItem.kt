/*
 * Holds one period of a schedule day, with its times, header and enrolled courses, and serves
 * itself as a list row through ListItem.
 */
package com.renbera.modules.factsfamily.api.model.studentschedule

import com.renbera.helpers.ListItem
import com.google.gson.annotations.SerializedName

class ScheduleItem : ListItem {

    @SerializedName("altText")
    var altText: String? = null

    @SerializedName("altTime")
    var altTime: String? = null

    @SerializedName("courseList")
    var courseList: MutableList<EnrolledCourse>? = null

    @SerializedName("periodHeader")
    var header: String? = null

    @SerializedName("isDefaultPeriodHeaderText")
    var isDefaultPeriodHeader: Boolean? = null

    @SerializedName("periodId")
    var periodId: String? = null

    @SerializedName("time")
    var time: String? = null

    /**
     * Always reports the SchedulePeriod ordinal, 0 as declared, so reordering the enum changes
     * this value.
     */
    override fun getItemType(): Int {
        return ScheduleItemType.SchedulePeriod.ordinal
    }

    /**
     * Returns the item itself, so a caller of getData gets back this ScheduleItem.
     */
    override fun getData(): Any {
        return this
    }
}
