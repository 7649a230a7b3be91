package com.renbera.modules.ccb.model.messages;

import com.renbera.modules.ccb.model.messages.response.GroupsResponse;

/**
 * Result of a group search or of one of the search-criterion lists.
 */
public class GroupsRestMessage extends RestMessage {
    /**
     * Always set by CCBLoader, with a non-null items list.
     */
    public GroupsResponse response;
}
