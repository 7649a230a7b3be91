/*
 * Wraps the outcome of a call as an immutable status, data and message triple.
 */
package com.renbera.general.api;

/**
 * The result of a call: its status, its data, and a message on error.
 */
public class Resource<T> {
    private final Status status;
    private final T data;
    private final String message;

    public Resource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        // A success carries no message, so getMessage returns null.
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(String message, T data) {
        // An error keeps the given data next to the message, so callers can still read it; that
        // data may be null.
        return new Resource<>(Status.ERROR, data, message);
    }

    public Status getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
