/*
 * Loads the list of map kinds from the server and shows it in a vertical RecyclerView.
 * onCreateView prepares the list and calls getKinds, which requests the kinds through ApiService.
 * A successful reply installs a GetMapCat adapter, and any failure ends in ApiClient.showError.
 */
package ir.lorbetro.lorbetro.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.adapter.GetMapCat;
import ir.lorbetro.lorbetro.models.MapKind;
import ir.lorbetro.lorbetro.retrofit.ApiClient;
import ir.lorbetro.lorbetro.retrofit.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FragmentAllKindMap extends Fragment {

    RecyclerView appsRecycler;
    List<MapKind> mapKinds;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       View view= inflater.inflate(R.layout.fragment_all_kind_map,container,false);

        appsRecycler=view.findViewById(R.id.rv_fragmentAllMap_maps);
        // The layout manager must be in place before getKinds, because the callback only attaches
        // the adapter.
        appsRecycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));

       getKinds();
        return view;
    }

    private void getKinds() {

        ApiService service= ApiClient.getClient().create(ApiService.class);
        // The request always passes the fixed argument "2" and depends on no saved user data.
        Call<List<MapKind>> call=service.getMapCat("2");
        call.enqueue(new Callback<List<MapKind>>() {
            @Override
            public void onResponse(Call<List<MapKind>> call, Response<List<MapKind>> response) {
                if (!response.isSuccessful()) {
                    // A non-2xx status is wrapped in an HttpException so it reaches the same error
                    // message as a failed connection.
                    onFailure(call, new HttpException(response));
                    return;
                }
                // A non-2xx status gives a null body, so it is handled above as a failure.
                mapKinds=response.body();
                // Each successful reply builds a new adapter over the list and replaces any
                // earlier one.
                appsRecycler.setAdapter(new GetMapCat(getActivity(),mapKinds));
            }

            @Override
            public void onFailure(Call<List<MapKind>> call, Throwable t) {
                ApiClient.showError(getContext());
            }
        });
    }
}
