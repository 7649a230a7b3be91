package com.renbera.modules.interactivevideo.api.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

/**
 * An interactive video: the HTML embed of its player. It comes as the raw body of
 * GET api/v2/interactive-video/{featureId}, or as an "interactive-video" JSON:API resource.
 */
@Type("interactive-video")
@JsonIgnoreProperties(ignoreUnknown = true)
class InteractiveVideo {

    @field:Id
    var id: String? = null

    /**
     * HTML to embed for the player.
     */
    var embedHtml: String? = null
}
