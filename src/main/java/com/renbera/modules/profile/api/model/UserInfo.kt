package com.renbera.modules.profile.api.model

import com.google.gson.annotations.SerializedName

/**
 * The OpenID Connect claims the FACTS accounts server returns for the signed-in user.
 */
class UserInfo {

    /**
     * "sub" is the OpenID Connect subject, the stable id of the user. Any claim may be absent, so
     * every field is nullable.
     */
    @SerializedName("sub")
    var subject: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("email")
    var email: String? = null
}
