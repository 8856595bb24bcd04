/*
 * Shows the FAQ entries in a vertical list. onCreateView sets up the RecyclerView and calls
 * getFaqHa, which fetches Media items from ApiService.getFaq and, on success, stores them in faqHa
 * and attaches a new GetFaq adapter. A non-2xx status and a network failure both go to
 * ApiClient.showError.
 */
package ir.lorbetro.lorbetro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.adapter.GetFaq;
import ir.lorbetro.lorbetro.models.Media;
import ir.lorbetro.lorbetro.retrofit.ApiClient;
import ir.lorbetro.lorbetro.retrofit.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FragmentFaq extends Fragment {
    RecyclerView appsRecycler;
    List<Media> faqHa;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq, container, false);
        appsRecycler = view.findViewById(R.id.rv_fragmentFaq_faq);
        // A LinearLayoutManager is needed before the RecyclerView can show the adapter attached
        // later in the callback.
        appsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        getFaqHa();
        return view;
    }

    public void getFaqHa() {
        ApiService webservice = ApiClient.getClient().create(ApiService.class);
        Call<List<Media>> call = webservice.getFaq();
        call.enqueue(new Callback<List<Media>>() {
            @Override
            public void onResponse(Call<List<Media>> call, Response<List<Media>> response) {
                if (!response.isSuccessful()) {
                    // Wrapping the response in HttpException sends an HTTP error status to the
                    // same handler as a network failure.
                    onFailure(call, new HttpException(response));
                    return;
                }
                faqHa = response.body();
                // Each successful response replaces the adapter with one built from the new body.
                appsRecycler.setAdapter(new GetFaq(getActivity(), faqHa));
            }

            @Override
            public void onFailure(Call<List<Media>> call, Throwable t) {
                ApiClient.showError(getContext());
            }
        });
    }

}
