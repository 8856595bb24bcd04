/*
 * Shows the first-level list of Calsub entries that the FragmentCalculateCat menu opens.
 * onCreateView prepares the RecyclerView without an adapter and calls getCatSubs. That method
 * requests sendCalSub with a fixed id. On success it attaches a GetCalSub adapter built from the
 * body. A non-2xx status or a network error shows ApiClient's shared error instead.
 */
package ir.lorbetro.lorbetro.calculate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.adapter.GetCalSub;
import ir.lorbetro.lorbetro.models.Calsub;
import ir.lorbetro.lorbetro.retrofit.ApiClient;
import ir.lorbetro.lorbetro.retrofit.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FragmentSubCat extends Fragment {
    RecyclerView appsRecycler;
    /**
     * Holds the list from the latest successful response, the same one given to the adapter.
     */
    List<Calsub> calsubs;

    public FragmentSubCat() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view =inflater.inflate(R.layout.fragment_sub_cat, container, false);

        appsRecycler =view.findViewById(R.id.rv_fragmentSubCat_cats);
        // Only the layout manager is set here; the adapter arrives in the response callback.
        appsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        getCatSubs();
        return view;
    }


    public void getCatSubs() {
        // The id is the constant "1" rather than an argument, so this screen always requests the
        // same list.
        String id = "1";
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<List<Calsub>> call = apiService.sendCalSub(id);
        call.enqueue(new Callback<List<Calsub>>() {
            @Override
            public void onResponse(Call<List<Calsub>> call, Response<List<Calsub>> response) {
                // A non-2xx status goes through onFailure as an HttpException, so both error kinds
                // end in the same message.
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                calsubs = response.body();
                // A fresh adapter is built for each response. On failure no adapter is
                // set and the user is told.
                GetCalSub getCalSub = new GetCalSub(getActivity(), calsubs);
                appsRecycler.setAdapter(getCalSub);
            }

            @Override
            public void onFailure(Call<List<Calsub>> call, Throwable t) {
                ApiClient.showError(getContext());
            }
        });
    }

}
