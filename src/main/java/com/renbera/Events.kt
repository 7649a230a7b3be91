package com.renbera

import com.renbera.general.api.model.EndUser

/**
 * Events posted on EventBus.
 */
class Events {
    /** The user's profile was loaded or changed. */
    class ProfileUpdatedEvent(@JvmField val profile: EndUser?)
}
