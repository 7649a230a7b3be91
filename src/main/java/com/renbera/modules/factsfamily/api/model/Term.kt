package com.renbera.modules.factsfamily.api.model

import com.google.gson.annotations.SerializedName

/**
 * One grading term of a school year; its courses are filled in once they are fetched.
 */
class Term {

    @JvmField
    @SerializedName("termId")
    var termId: Int = 0

    @JvmField
    @SerializedName("yearId")
    var yearId: Int = 0

    @JvmField
    @SerializedName("termName")
    var termName: String = ""

    /**
     * Empty means either not loaded yet or a term without courses; hasCourses cannot tell these
     * apart.
     */
    @JvmField
    @SerializedName("courses")
    var courses: List<Course> = mutableListOf()

    /**
     * False until at least one course is loaded for this term.
     */
    fun hasCourses(): Boolean {
        return courses.isNotEmpty()
    }

    /**
     * The term name, as the term spinner shows it.
     */
    override fun toString(): String {
        return termName
    }
}
