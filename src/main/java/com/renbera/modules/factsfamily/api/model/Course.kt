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

    /**
     * Nullable so that a missing grade can be told apart from an average of 0.
     */
    @JvmField
    @SerializedName("average")
    var average: Double? = null

    /** School year, term, course group and grading period that identify the course's detail. */
    @JvmField
    @SerializedName("yearId")
    var yearId: Int = 0

    @JvmField
    @SerializedName("termId")
    var termId: Int = 0

    /**
     * These indexes are 0 when absent, which looks the same as a real index 0.
     */
    @JvmField
    @SerializedName("cgIndex")
    var cgIndex: Int = 0

    @JvmField
    @SerializedName("pgIndex")
    var pgIndex: Int = 0
}
