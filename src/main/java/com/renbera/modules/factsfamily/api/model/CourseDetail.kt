package com.renbera.modules.factsfamily.api.model

import com.google.gson.annotations.SerializedName

/**
 * One course's detail: the assignments a user picks from to see their grade.
 */
class CourseDetail {

    /**
     * Empty when the key is absent. An explicit JSON null is stored as null.
     */
    @JvmField
    @SerializedName("assignments")
    var assignments: List<Assignment> = mutableListOf()
}
