package com.renbera.helpers;

import com.renbera.general.Log;

/**
 * Times steps of the start-up.
 */
public class Timing {
    /**
     * Logs how long it has been since startNanos, with a label.
     */
    public static class Duration {
        public Duration(long startNanos, String label) {
            // Logs when constructed. Dividing by 1,000,000 turns nanoseconds into whole
            // milliseconds, truncated.
            Log.d("Timing", label + ": " + (System.nanoTime() - startNanos) / 1000000 + " ms");
        }
    }
}
