package com.renbera.modules.factsfamily.api.model

import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One graded assignment of a course, with its point breakdown and its standard grades.
 */
class Assignment {

    @JvmField
    @SerializedName("title")
    var title: String = ""

    @JvmField
    @SerializedName("grade")
    var grade: String = ""

    @JvmField
    @SerializedName("pointsReceived")
    var pointsReceived: Double = 0.0

    /**
     * 0.0 when the server omits it, so any ratio taken against it must handle zero.
     */
    @JvmField
    @SerializedName("pointsMax")
    var pointsMax: Double = 0.0

    @JvmField
    @SerializedName("pointsCurve")
    var pointsCurve: Double = 0.0

    @JvmField
    @SerializedName("pointsBonus")
    var pointsBonus: Double = 0.0

    @JvmField
    @SerializedName("pointsPenalty")
    var pointsPenalty: Double = 0.0

    @JvmField
    @SerializedName("notes")
    var notes: String = ""

    /** ISO date, e.g. 2020-09-01 or 2020-09-01T00:00:00. */
    @JvmField
    @SerializedName("dueDate")
    var dueDate: String? = null

    @JvmField
    @SerializedName("standardGrades")
    var standardGrades: List<StandardGrade> = mutableListOf()

    /**
     * The due date as MM/dd/yyyy; a value that is not an ISO date is returned as is, and a
     * missing one as "".
     */
    fun dueDateFormatted(): String {
        val raw = dueDate ?: return ""
        // Too short to hold yyyy-MM-dd, so it is returned unchanged.
        if (raw.length < 10) return raw
        return try {
            // Only the first 10 characters are parsed, so any time part is dropped. Parsing is
            // lenient, so an out-of-range month or day rolls over instead of failing.
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(raw.substring(0, 10))
            if (date == null) raw else SimpleDateFormat("MM/dd/yyyy", Locale.US).format(date)
        } catch (e: ParseException) {
            raw
        }
    }

    /**
     * The grade for one standard the assignment measures.
     */
    class StandardGrade {

        @JvmField
        @SerializedName("name")
        var name: String = ""

        @JvmField
        @SerializedName("pointsReceived")
        var pointsReceived: Double = 0.0
    }
}
