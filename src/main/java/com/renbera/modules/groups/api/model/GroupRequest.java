package com.renbera.modules.groups.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.github.jasminb.jsonapi.annotations.Id;
import com.github.jasminb.jsonapi.annotations.Type;

/**
 * A request by an end user to join a group, as the server lists it (a JSON:API "group-requests"
 * resource).
 */
@Type("group-requests")
@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupRequest {

    /**
     * The JSON:API resource id, filled by the library from the document rather than from the
     * attributes.
     */
    @Id
    private String id;
    /**
     * The end user who asked to join.
     */
    private String endUserId;

    public String getId() {
        return id;
    }

    public String getEndUserId() {
        return endUserId;
    }
}
