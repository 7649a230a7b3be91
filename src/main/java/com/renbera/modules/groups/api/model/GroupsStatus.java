package com.renbera.modules.groups.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.github.jasminb.jsonapi.annotations.Id;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

import java.util.List;

/**
 * The current end user's standing in the app's groups (a JSON:API "groups-status" resource): the
 * groups they have joined, for the My Groups tab.
 */
@Type("groups-status")
@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupsStatus {

    @Id
    private String id;

    /**
     * Filled from the "joined-groups" relationship and may be null; GroupsViewModel turns a null
     * into an empty list.
     */
    @Relationship("joined-groups")
    private List<Group> joinedGroups;

    public String getId() {
        return id;
    }

    public List<Group> getJoinedGroups() {
        return joinedGroups;
    }
}
