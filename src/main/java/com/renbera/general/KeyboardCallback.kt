package com.renbera.general

/**
 * Told when the soft keyboard shows or hides (View.addKeyboardInsetListener).
 */
interface KeyboardCallback {
    /**
     * Called with true right after the keyboard appears and false right after it hides.
     */
    fun setKeyboardVisibility(isVisible: Boolean)
}
