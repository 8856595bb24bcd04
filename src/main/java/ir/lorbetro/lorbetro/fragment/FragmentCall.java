/*
 * Shows a contacts screen made of two parts: a vertical RecyclerView filled from
 * ApiService.getTamas and a WebView that loads a fixed page. getTamasHa starts the request
 * asynchronously; when it succeeds, the body goes into tamasHa and is handed to a new GetTamas
 * adapter. A non-2xx status or a network failure both go to ApiClient.showError.
 */
package ir.lorbetro.lorbetro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.adapter.GetTamas;
import ir.lorbetro.lorbetro.models.Media;
import ir.lorbetro.lorbetro.retrofit.ApiClient;
import ir.lorbetro.lorbetro.retrofit.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FragmentCall extends Fragment {
    RecyclerView appsRecycler;
    List<Media> tamasHa;
    AppCompatButton appCompatButton;
    WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_call, container, false);
        appsRecycler = view.findViewById(R.id.rv_fragmentCall_tamas);
        appsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The request is started before the WebView is set up, but the adapter is only attached
        // later, in the callback.
        getTamasHa();

        webView = view.findViewById(R.id.webview);
        // The page loads with the WebView's default settings, since nothing here changes them.
        webView.loadUrl("https://www.accounting-app.example/call.php");


        return view;
    }

    public void getTamasHa() {
        ApiService webservice = ApiClient.getClient().create(ApiService.class);
        Call<List<Media>> call = webservice.getTamas();
        call.enqueue(new Callback<List<Media>>() {
            @Override
            public void onResponse(Call<List<Media>> call, Response<List<Media>> response) {
                if (!response.isSuccessful()) {
                    // A non-2xx response is wrapped in HttpException so it shares the failure
                    // path.
                    onFailure(call, new HttpException(response));
                    return;
                }
                tamasHa = response.body();
                // A new adapter is created on every successful response, replacing any earlier
                // one.
                appsRecycler.setAdapter(new GetTamas(getActivity(), tamasHa));
            }

            @Override
            public void onFailure(Call<List<Media>> call, Throwable t) {
                ApiClient.showError(getContext());
            }
        });
    }

}
