package com.renbera.helpers.Retrofit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Marks each request to the platform as coming from the Android app.
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any existing value, so each request carries exactly one X-A3-Platform
        // header.
        return chain.proceed(chain.request().newBuilder().header("X-A3-Platform", "Android").build());
    }
}
