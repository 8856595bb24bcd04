/*
 * Shows a second-level list of Calsub entries for the id and name given in the fragment's
 * arguments. onCreateView reads both, sets the toolbar title to the name, and prepares the
 * RecyclerView with a layout manager but no adapter. getCatSubs then requests sendSecondCalSub
 * with that id. On success it attaches a new GetSecondCalSub adapter built from the response body.
 * On failure it shows ApiClient's shared error.
 */
package ir.lorbetro.lorbetro.calculate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.adapter.GetSecondCalSub;
import ir.lorbetro.lorbetro.models.Calsub;
import ir.lorbetro.lorbetro.retrofit.ApiClient;
import ir.lorbetro.lorbetro.retrofit.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FragmentSecondSub extends Fragment {
    RecyclerView appsRecycler;
    List<Calsub> calsubs;
    /**
     * tId is the request parameter and tName the toolbar title. The argument key read here is
     * "name", not "title" as in the book fragments.
     */
    String tName, tId;
    View view;
    public FragmentSecondSub() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view =inflater.inflate(R.layout.fragment_second_sub, container, false);
        // An arguments Bundle is required; a missing "id" makes getString return null, and that
        // null is sent to the API.
        Bundle bundle = this.getArguments();
        tId =bundle.getString("id");
        tName =bundle.getString("name");
        appsRecycler =view.findViewById(R.id.rv_fragmentSecondSubCat_cats);
        // No adapter is set yet; RecyclerView shows nothing until the response supplies one.
        appsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        TextView titleBala = view.findViewById(R.id.title_toolbar_jarayem);
        titleBala.setText(tName);
        getCatSubs();
        return view;
    }

    /**
     * The list stays empty until the response arrives, and it stays empty on failure, which the
     * user is told of.
     */
    public void getCatSubs() {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<List<Calsub>> call = apiService.sendSecondCalSub(tId);
        call.enqueue(new Callback<List<Calsub>>() {
            @Override
            public void onResponse(Call<List<Calsub>> call, Response<List<Calsub>> response) {
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                calsubs = response.body();
                // Each successful response creates and attaches a new adapter holding that body,
                // replacing any earlier one.
                GetSecondCalSub secondCalSub = new GetSecondCalSub(getActivity(), calsubs);
                appsRecycler.setAdapter(secondCalSub);
            }

            @Override
            public void onFailure(Call<List<Calsub>> call, Throwable t) {
                ApiClient.showError(getContext());
            }
        });
    }
}
