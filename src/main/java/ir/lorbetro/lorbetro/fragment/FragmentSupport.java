/*
 * Lists the signed-in user's support requests and offers a button that swaps in
 * FragmentAddSupport. onCreateView inflates the layout, hooks up the button, gives the
 * RecyclerView a vertical layout manager and then starts getSupports. getSupports takes the id
 * saved as "userId" in the "home" preferences, fetches that user's support items through
 * ApiService and shows them with a GetSupport adapter. A non-2xx status takes the same path as a
 * network failure and ends in ApiClient.showError.
 */
package ir.lorbetro.lorbetro.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.adapter.GetSupport;
import ir.lorbetro.lorbetro.models.Support;
import ir.lorbetro.lorbetro.retrofit.ApiClient;
import ir.lorbetro.lorbetro.retrofit.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FragmentSupport extends Fragment {


    RecyclerView appsRecycler;
    List<Support> supports;

    SharedPreferences sharedPreferences;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_support,container,false);

        sharedPreferences=getContext().getSharedPreferences("home",Context.MODE_PRIVATE);
        String userId=sharedPreferences.getString("userId","");

        Button addNewSupport=view.findViewById(R.id.add_fragment_add_support);
        addNewSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This cast requires an AppCompatActivity host; with any other context it throws
                // ClassCastException.
                AppCompatActivity activity = (AppCompatActivity) getContext();
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                FragmentAddSupport fragmentAddSupport = new FragmentAddSupport();
                // Swaps the add screen into rel_main_parentAllView, and the back stack entry lets
                // Back return to this list.
                fragmentTransaction.replace(R.id.rel_main_parentAllView, fragmentAddSupport);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        appsRecycler=view.findViewById(R.id.rv_fragmentSupport_supports);
        // Set before getSupports so the adapter the callback installs has a layout manager to use.
        appsRecycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));


        getSupports();
        return view;
}


public void getSupports()
{
    // Reading the id here keeps this public method usable on its own; when no id is stored, the
    // empty string is sent.
    sharedPreferences = getContext().getSharedPreferences("home", Context.MODE_PRIVATE);
    String userId = sharedPreferences.getString("userId", "");

    ApiService service=ApiClient.getClient().create(ApiService.class);
    Call<List<Support>> call=service.getSupport(userId);
    // The call runs asynchronously; Retrofit calls back on the Android main thread, which is why
    // setAdapter can be called in the callback.
    call.enqueue(new Callback<List<Support>>() {
        @Override
        public void onResponse(Call<List<Support>> call, Response<List<Support>> response) {
            if (!response.isSuccessful()) {
                // HTTP errors are wrapped in an HttpException and passed to onFailure, so they
                // show the same message as connection errors.
                onFailure(call, new HttpException(response));
                return;
            }
            // A non-2xx status makes body() null, so it is handled above as a failure.
            supports=response.body();
            // Each successful reply builds a fresh adapter over the returned list.
            appsRecycler.setAdapter(new GetSupport(getActivity(),supports));
        }

        @Override
        public void onFailure(Call<List<Support>> call, Throwable t) {
            ApiClient.showError(getContext());
        }
    });
}

}
