/*
 * Shows the subcategories of one archive category. The category id and name come from the fragment
 * arguments. The name becomes the title, and the id is sent to the API. The returned list fills
 * the RecyclerView through GetArchiveSubCat once the asynchronous call returns.
 */
package ir.lorbetro.lorbetro.archive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.adapter.GetArchiveSubCat;
import ir.lorbetro.lorbetro.models.ArchiveCat;
import ir.lorbetro.lorbetro.retrofit.ApiClient;
import ir.lorbetro.lorbetro.retrofit.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FragmentArchiveSubCat extends Fragment {
    List<ArchiveCat> archiveCats;

    RecyclerView appsRecycler;
    String tId, tName;
    View view;

    TextView txtAppName;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_archive_sub_cat, container, false);
        // Arguments must hold id and name; a fragment opened without arguments throws
        // NullPointerException here.
        Bundle bundle = this.getArguments();
        tId = bundle.getString("id");
        tName = bundle.getString("name");

        appsRecycler = view.findViewById(R.id.rv_fragmentSubArchive_archive);
        // Vertical and not reversed, so the first item returned is at the top.
        appsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        txtAppName = view.findViewById(R.id.title_archive_bala);
        txtAppName.setText(tName);

        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<List<ArchiveCat>> call = apiService.getArvchiveSubCat(tId);
        // enqueue returns at once, so the view is returned before any data arrives and the
        // callback fills it later.
        call.enqueue(new Callback<List<ArchiveCat>>() {

            @Override
            public void onResponse(Call<List<ArchiveCat>> call, Response<List<ArchiveCat>> response) {
                if (!response.isSuccessful()) {
                    // Routing a non-2xx status through onFailure keeps a single error path.
                    onFailure(call, new HttpException(response));
                    return;
                }
                // For a non-2xx response Retrofit gives a null body, so it is handled above as a
                // failure. A failure leaves the list empty and tells the user.
                archiveCats = response.body();
                // The adapter is set only here, so until a successful response the list has no
                // adapter and shows nothing.
                appsRecycler.setAdapter(new GetArchiveSubCat(getActivity(), archiveCats));

            }

            @Override
            public void onFailure(Call<List<ArchiveCat>> call, Throwable t) {
                ApiClient.showError(getContext());
            }
        });


        return view;

    }
}
