package com.renbera.modules.onboarding

/**
 * What the welcome layouts' buttons call.
 */
interface OnboardingActivityContract {
    /**
     * Bound as the welcome layouts' presenter variable. Each action leaves the onboarding screen.
     */
    interface Presenter {
        fun onDismissClicked()
        fun onCreateProfileClicked()
    }
}
