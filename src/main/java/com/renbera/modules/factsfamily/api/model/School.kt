/*
 * Holds one school entry as Gson maps it from JSON, with term and year ids, display fields and its
 * list of terms; numbers default to 0 and strings to empty when a key is absent.
 */
package com.renbera.modules.factsfamily.api.model

import com.google.gson.annotations.SerializedName

class School {

    @JvmField
    @SerializedName("pwDefaultTermId")
    var pwDefaultTermId: Int = 0

    @JvmField
    @SerializedName("pwDefaultYearId")
    var pwDefaultYearId: Int = 0

    @JvmField
    @SerializedName("pwReportCardTermId")
    var pwReportCardTermId: Int = 0

    @JvmField
    @SerializedName("studentId")
    var studentId: Int = 0

    @JvmField
    @SerializedName("schoolName")
    var schoolName: String = ""

    @JvmField
    @SerializedName("schoolCode")
    var schoolCode: String = ""

    @JvmField
    @SerializedName("gradeLevel")
    var gradeLevel: String = ""

    @JvmField
    @SerializedName("message")
    var message: String = ""

    @JvmField
    @SerializedName("pwTerms")
    var terms: List<Term> = mutableListOf()

    /**
     * Returns only the school name, so converting a School to a string shows that name and nothing
     * else.
     */
    override fun toString(): String {
        return schoolName
    }

    /**
     * Scans terms in order and stops at the first whose hasCourses() is true; an empty terms list
     * gives false.
     */
    fun hasTermsWithCourses(): Boolean {
        for (term in terms) {
            if (term.hasCourses()) {
                return true
            }
        }
        return false
    }
}
