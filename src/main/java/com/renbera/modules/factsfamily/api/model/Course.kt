package com.renbera.modules.factsfamily.api.model

import com.google.gson.annotations.SerializedName

/**
 * A course of one term with the student's current grade; average is null when no grade is entered.
 */
class Course {

    @JvmField
    @SerializedName("courseTitle")
    var courseTitle: String = ""

    @JvmField
    @SerializedName("letterGrade")
    var letterGrade: String = ""

    @JvmField
    @SerializedName("staffFirstName")
    var staffFirstName: String = ""

    @JvmField
    @SerializedName("staffLastName")
    var staffLastName: String = ""

    @JvmField
    @SerializedName("average")
    var average: Double? = null
}
