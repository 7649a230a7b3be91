/*
 * Holds one student as Gson maps it from JSON: names, id, picture URL and the schools the student
 * is listed under.
 */
package com.renbera.modules.factsfamily.api.model

import com.google.gson.annotations.SerializedName

class Student {

    @JvmField
    @SerializedName("firstname")
    var firstName: String = ""

    @SerializedName("lastname")
    var lastName: String = ""

    @SerializedName("nickname")
    var nickName: String = ""

    /**
     * Defaults to -1, not 0, when the id key is absent.
     */
    @JvmField
    @SerializedName("id")
    var studentId: Int = -1

    @JvmField
    @SerializedName("pictureUrl")
    var image: String = ""

    @JvmField
    @SerializedName("schools")
    var schools: MutableList<School> = mutableListOf()
}
