package com.renbera.helpers.Retrofit;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the current FACTS access token as the bearer Authorization header of each request, once a token is set.
 */
@Singleton
public class AuthInterceptor implements Interceptor {
    /**
     * volatile, because the token is set on one thread and read on OkHttp's request threads.
     */
    private volatile String token;

    @Inject
    public AuthInterceptor() {
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // With a null or empty token the request goes out unchanged. header() replaces any
        // existing Authorization value.
        if (token != null && !token.isEmpty()) {
            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
        }
        return chain.proceed(request);
    }
}
