package com.renbera.modules.groups.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.github.jasminb.jsonapi.annotations.Id;
import com.github.jasminb.jsonapi.annotations.Type;

/**
 * The body sent to ask that an end user join a group (a JSON:API "join-group-requests" resource).
 * It is new, so it has no id.
 */
@Type("join-group-requests")
@JsonIgnoreProperties(ignoreUnknown = true)
public class JoinGroupRequest {

    /**
     * Left null when sending, since the resource is new and the server gives it its id.
     */
    @Id
    private String id;
    /**
     * The end user to add, and the only other field sent.
     */
    private String endUserId;

    public String getEndUserId() {
        return endUserId;
    }

    public void setEndUserId(String endUserId) {
        this.endUserId = endUserId;
    }
}
