/*
 * Shows the archive categories in a vertical list. onCreateView sets up the RecyclerView with a
 * layout manager and then calls getKinds, which fetches the categories and attaches a
 * GetArchiveCat adapter when the response arrives. A non-2xx status and a network failure both go
 * to ApiClient.showError.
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
import ir.lorbetro.lorbetro.adapter.GetArchiveCat;
import ir.lorbetro.lorbetro.models.ArchiveCat;
import ir.lorbetro.lorbetro.retrofit.ApiClient;
import ir.lorbetro.lorbetro.retrofit.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FragmentArchive extends Fragment {

    RecyclerView appsRecycler;
    List<ArchiveCat> archiveCats;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_archive,container,false);
        appsRecycler= view.findViewById(R.id.rv_fragmentArchive_archive);
        // The layout manager is set before the request starts, so the adapter can be attached as
        // soon as data arrives.
        appsRecycler.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        getKinds();

        return view;
    }
    private void getKinds(){
        ApiService webservice= ApiClient.getClient().create(ApiService.class);
        // The literal "2" is passed to getArvchiveCat unchanged.
        Call<List<ArchiveCat>> call =webservice.getArvchiveCat("2");
        call.enqueue(new Callback<List<ArchiveCat>>() {
            @Override
            public void onResponse(Call<List<ArchiveCat>> call, Response<List<ArchiveCat>> response) {
                if (!response.isSuccessful()) {
                    // Wrapping the response in HttpException routes an HTTP error to the same
                    // handler as a network failure.
                    onFailure(call, new HttpException(response));
                    return;
                }
                archiveCats=response.body();
                // Each successful response installs a new adapter over the body list, replacing
                // any adapter already set.
                appsRecycler.setAdapter(new GetArchiveCat(getActivity(),archiveCats));
            }

            @Override
            public void onFailure(Call<List<ArchiveCat>> call, Throwable t) {
                ApiClient.showError(getContext());
            }
        });
    }
}
