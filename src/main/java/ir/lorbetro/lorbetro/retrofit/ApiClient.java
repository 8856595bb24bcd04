package ir.lorbetro.lorbetro.retrofit;

import android.content.Context;
import android.widget.Toast;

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

    /**
     * Tells the user that a request failed or the server refused it. A screen that has been left
     * has no context by then, and is told nothing.
     */
    public static void showError(Context context) {
        if (context != null) {
            Toast.makeText(context, "خطا در ارتباط با سرور. دوباره تلاش کنید.", Toast.LENGTH_SHORT).show();
        }
    }
}
