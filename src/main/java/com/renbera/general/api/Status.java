package com.renbera.general.api;

/**
 * The outcome of a call wrapped in a {@link Resource}.
 */
public enum Status {
    /**
     * Only two outcomes; there is no loading state.
     */
    SUCCESS,
    ERROR
}
