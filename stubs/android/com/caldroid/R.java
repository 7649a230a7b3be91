package com.caldroid;

/**
 * Stand-in for the R class of the Caldroid library (whose published build needs the pre-AndroidX
 * support library). As in a merged app build, its ids are the app's ids of the same name.
 */
public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int time = com.renbera.general.R.id.time;
        public static final int title = com.renbera.general.R.id.title;
    }
}
