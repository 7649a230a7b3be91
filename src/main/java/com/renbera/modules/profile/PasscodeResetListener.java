package com.renbera.modules.profile;

/**
 * Result of an {@link EndUserPasscodeResetTask}, delivered on the main thread.
 */
public interface PasscodeResetListener {

    /**
     * error is the message to show the user. The task never passes null here.
     */
    void onPasscodeResetFailed(String error);

    void onPasscodeResetSuccessful();
}
