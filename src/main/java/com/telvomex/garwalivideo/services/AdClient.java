package com.telvomex.garwalivideo.services;

import retrofit2.Retrofit;

public class AdClient {

    // The server of the promoted video and the rating feedback; here the server stand-in on this machine.
    public static final String BASE_URL = "http://127.0.0.1:8089/";
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = ApiClient.build(BASE_URL);
        }
        return retrofit;
    }
}
