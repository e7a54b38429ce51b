/*
 * Creates Retrofit service proxies against Baseurl, with Gson conversion. All calls share one
 * static OkHttpClient.Builder and one Retrofit.Builder. When an auth code is given, an interceptor
 * is added that sets a Bearer Authorization header and a form-encoded Content-Type on every
 * request. Interceptors stay on the shared builder, so every later service, with or without a
 * code, also carries those already added.
 */
package com.zenlerex.pdf.ocr;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator
{
    /**
     * The system property translate.baseurl points runs and tests at another server, such as the
     * stand-in of stubs/translationserver on this machine.
     */
    public static String Baseurl = System.getProperty("translate.baseurl", "https://translate.google.com/");

    /**
     * Interceptors run in the order they were added, and each header call replaces the last value.
     * After calls with codes "A" then "B", later clients send "Bearer B".
     */
    public static OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
    /**
     * The base URL is read once, when the class loads, so later changes to Baseurl do not reach
     * this builder.
     */
    public static Retrofit.Builder builder = new Retrofit.Builder().baseUrl(Baseurl).addConverterFactory(GsonConverterFactory.create());


    public static <S> S createService(Class<S> serviceClass) {
        // Adds no interceptor of its own, but still uses any that earlier calls added.
        return createService(serviceClass, null);
    }

    public static <S> S createService(Class<S> serviceClass, final String AuthCode) {
        if (AuthCode != null) {
            httpClientBuilder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();

                    // Request customization: add request headers
                    Request.Builder requestBuilder = original.newBuilder()
                            .header("Authorization", "Bearer " + AuthCode)
                            .header("Content-Type", "application/x-www-form-urlencoded")
                            .method(original.method(), original.body());

                    // The rebuilt request keeps the original method and body, and changes only the
                    // two headers.
                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                }
            });
        }


        OkHttpClient client = httpClientBuilder.build();
        // Each call installs its newly built client on the shared Retrofit builder before creating
        // the service.
        Retrofit retrofit = builder.client(client).build();
        return retrofit.create(serviceClass);
    }
}
