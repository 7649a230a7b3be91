package com.renbera.modules.ccb.model.messages;

import java.io.Serializable;

/**
 * Base of every result CCBLoader delivers; the concrete type depends on the request type.
 */
public abstract class RestMessage implements Serializable {
}
