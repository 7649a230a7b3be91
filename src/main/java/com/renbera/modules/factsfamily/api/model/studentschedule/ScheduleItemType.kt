/*
 * Lists the row kinds for a schedule list; ScheduleItem reports its kind by ordinal.
 */
package com.renbera.modules.factsfamily.api.model.studentschedule

enum class ScheduleItemType {
    SchedulePeriod,
    EnrolledClass,
    EmptyPeriod
}
