package ir.lorbetro.lorbetro.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client. The system property "lorbetro.api.url" points the app at the API
 * server (the stand-in on this machine in runs and tests); the client is rebuilt when it changes.
 */
public class ApiClient {

    private static Retrofit retrofit;
    private static String retrofitUrl;

    public static synchronized Retrofit getClient() {
        String baseUrl = System.getProperty("lorbetro.api.url", "http://localhost:8080/");
        if (!baseUrl.equals(retrofitUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofitUrl = baseUrl;
        }
        return retrofit;
    }
}
