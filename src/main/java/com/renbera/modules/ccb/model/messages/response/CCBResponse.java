package com.renbera.modules.ccb.model.messages.response;

import java.io.Serializable;
import java.util.List;

/**
 * Common part of a CCB API response: the texts of its {@code <error>} elements, or null when
 * the response has none.
 */
public abstract class CCBResponse implements Serializable {
    /**
     * Either null or non-empty; CCBLoader never stores an empty list.
     */
    public List<String> errors;
}
