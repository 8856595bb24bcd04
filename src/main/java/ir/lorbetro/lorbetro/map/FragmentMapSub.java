/*
 * Shows the places that belong to one map category. The category id and name come from the
 * fragment arguments. getMaps shows the name as the title, requests the category's places through
 * ApiService and, on success, lists them with a GetMapSub adapter. HTTP errors and failed
 * connections both end in ApiClient.showError.
 */
package ir.lorbetro.lorbetro.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.adapter.GetMapSub;
import ir.lorbetro.lorbetro.models.Map;
import ir.lorbetro.lorbetro.retrofit.ApiClient;
import ir.lorbetro.lorbetro.retrofit.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FragmentMapSub extends Fragment {

    RecyclerView appsRecycler;
    List<Map> maps;

    View view;


    String tId, tName;

    TextView ticketDetailTopkind0, ticketDetailTopkind3, ticketDetailName, ticketDetailTopDate, ticketDetailTopkind1, ticketDetailTopkind2, ticketDetailTopDes;
    TextView txtAppName;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_map_sub, container, false);

        // The arguments must be set; without them getArguments returns null and the getString
        // calls throw NullPointerException.
        Bundle bundle = this.getArguments();
        tId = bundle.getString("id");
        tName = bundle.getString("name");
        appsRecycler = view.findViewById(R.id.rv_fragmentAllMapSub_maps);
        // Set before getMaps so the adapter installed by the callback has a layout manager.
        appsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        getMaps();
        return view;
    }


    private void getMaps() {

        // The title is set before the request, so it shows while the list is still loading.
        txtAppName = view.findViewById(R.id.title_map_sub);
        txtAppName.setText(tName);


        ApiService service= ApiClient.getClient().create(ApiService.class);
        // The id is passed as it came from the arguments; when the "id" key is missing it is null.
        Call<List<Map>> call=service.sendMap(tId);
        call.enqueue(new Callback<List<Map>>() {
            @Override
            public void onResponse(Call<List<Map>> call, Response<List<Map>> response) {
                if (!response.isSuccessful()) {
                    // Wrapping the response in an HttpException sends a non-2xx status down the
                    // same error path as a network failure.
                    onFailure(call, new HttpException(response));
                    return;
                }
                // A non-2xx status yields a null body, so it is handled above as a failure.
                maps = response.body();
                // Each successful reply installs a new adapter over the returned places.
                appsRecycler.setAdapter(new GetMapSub(getActivity(), maps));
            }

            @Override
            public void onFailure(Call<List<Map>> call, Throwable t) {
                ApiClient.showError(getContext());
            }
        });

    }

}
