package com.renbera.modules.ccb.smallgroups;

import com.renbera.modules.ccb.model.smallgroups.SmallGroup;
import com.renbera.modules.ccb.service.CCBLoader;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The group-search criteria picked so far: one entry per criterion list type
 * (GROUP_SEARCH_WHERE/DAY/TIME/TYPE_LIST), whose id the search sends.
 */
public class QueryDescriptor implements Serializable {
    public HashMap<CCBLoader.RequestType, SmallGroup> map;
}
