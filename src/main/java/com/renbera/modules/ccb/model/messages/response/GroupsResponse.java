package com.renbera.modules.ccb.model.messages.response;

import com.renbera.modules.ccb.model.smallgroups.SmallGroup;

import java.util.List;

/**
 * The {@code <item>} elements of a group search or of a criterion list (area, day, time, type).
 */
public class GroupsResponse extends CCBResponse {
    /**
     * In document order; empty, not null, when the server sent none.
     */
    public List<SmallGroup> items;
}
