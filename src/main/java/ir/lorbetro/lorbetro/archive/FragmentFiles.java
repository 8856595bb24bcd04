/*
 * Lists the files of one archive entry for the signed-in user. onCreateView sets up the
 * RecyclerView and then calls getTickets. getTickets reads the entry id from the arguments and the
 * user id from the home SharedPreferences, requests the files for that pair and hands the result
 * to a new GetArchiveFiles adapter.
 */
package ir.lorbetro.lorbetro.archive;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.adapter.GetArchiveFiles;
import ir.lorbetro.lorbetro.models.Archifiles;
import ir.lorbetro.lorbetro.retrofit.ApiClient;
import ir.lorbetro.lorbetro.retrofit.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FragmentFiles extends Fragment {
    List<Archifiles> archifiles;
    /**
     * Opened on the "home" preferences file, where the user id is stored under userId.
     */
    SharedPreferences sharedPreferences;
    RecyclerView appsRecycler;
    String tId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_files, container, false);
        sharedPreferences = getContext().getSharedPreferences("home", Context.MODE_PRIVATE);
        String userId =  sharedPreferences.getString("userId", "");

        final Button addNewTicket =  view.findViewById(R.id.add_fragment_ticketDetail);
        addNewTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        appsRecycler = view.findViewById(R.id.rv_fragmentTicket_file);
        appsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // Called after the RecyclerView and its layout manager exist, because the callback sets
        // the adapter on it.
        getTickets();

        return view;
    }


    private void getTickets() {

        Bundle bundle = getArguments();
        // Arguments must carry id; without arguments this throws NullPointerException.
        tId = bundle.getString("id");

        sharedPreferences = getContext().getSharedPreferences("home", Context.MODE_PRIVATE);
        // When no userId is stored, the getString default is sent instead.
        String userId =  sharedPreferences.getString("userId", "");

        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        // The user id goes first and the entry id second, matching getArFiles's parameter order.
        Call<List<Archifiles>> call = apiService.getArFiles(userId,tId);
        call.enqueue(new Callback<List<Archifiles>>() {

            @Override
            public void onResponse(Call<List<Archifiles>> call, Response<List<Archifiles>> response) {
                if (!response.isSuccessful()) {
                    // A non-2xx status is passed to onFailure, so the error message is shown the
                    // same way as for a network failure.
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Each response builds a new adapter, replacing any earlier one. On failure the
                // list keeps what it had and the user is told.
                archifiles = response.body();
                appsRecycler.setAdapter(new GetArchiveFiles(getActivity(), archifiles));

            }

            @Override
            public void onFailure(Call<List<Archifiles>> call, Throwable t) {
                ApiClient.showError(getContext());
            }
        });
    }

}
