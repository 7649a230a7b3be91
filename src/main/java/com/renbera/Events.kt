package com.renbera

import com.renbera.general.api.model.EndUser

/**
 * Events posted on EventBus.
 */
class Events {
    /** The user's profile was loaded or changed. */
    class ProfileUpdatedEvent(@JvmField val profile: EndUser?)

    /** The profile screen should switch to the given mode for this profile. */
    class ProfileScreenEvent(@JvmField val screen: Screen, @JvmField val profile: EndUser?) {
        /**
         * The two modes a ProfileScreenEvent can ask for. The profile sent with either mode may be
         * null.
         */
        enum class Screen {
            Update, Create
        }
    }
}
