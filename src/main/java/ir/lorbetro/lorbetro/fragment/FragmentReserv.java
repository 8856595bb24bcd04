/*
 * Shows the signed-in user's reservations as a vertical list and offers a button that opens
 * FragmentAddReserv in the main container. onCreateView inflates the layout, wires the button,
 * gives the RecyclerView its layout manager and then calls getReservs. getReservs reads the id
 * stored under "userId" in the "home" preferences, requests that user's reservations through
 * ApiService and, on success, installs a GetReserv adapter over the returned list. HTTP errors and
 * network failures both end in ApiClient.showError.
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
import ir.lorbetro.lorbetro.adapter.GetReserv;
import ir.lorbetro.lorbetro.models.Reserv;
import ir.lorbetro.lorbetro.retrofit.ApiClient;
import ir.lorbetro.lorbetro.retrofit.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FragmentReserv extends Fragment {

    RecyclerView appsRecycler;
    List<Reserv> reservs;

    SharedPreferences sharedPreferences;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_reserv,container,false);

        sharedPreferences=getContext().getSharedPreferences("home",Context.MODE_PRIVATE);
        String userId=sharedPreferences.getString("userId","");

        Button addNewReserv=view.findViewById(R.id.add_fragment_add_reserv);
        addNewReserv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The host context must be an AppCompatActivity; any other host makes this cast
                // throw ClassCastException.
                AppCompatActivity activity = (AppCompatActivity) getContext();
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                FragmentAddReserv fragmentAddReserv = new FragmentAddReserv();
                // replace removes this list from rel_main_parentAllView, and addToBackStack lets
                // Back pop the add screen and bring the list back.
                fragmentTransaction.replace(R.id.rel_main_parentAllView, fragmentAddReserv);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            }
        });

        appsRecycler=view.findViewById(R.id.rv_fragmentReserv_Reservs);
        // The layout manager is set before getReservs so the RecyclerView already has one when the
        // callback installs the adapter.
        appsRecycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));

        getReservs();


        return view;
    }

    public void getReservs() {
        // The id is read again here so this public method also works when called outside
        // onCreateView; a missing id becomes the empty string and is still sent.
        sharedPreferences = getContext().getSharedPreferences("home", Context.MODE_PRIVATE);
        String userId = sharedPreferences.getString("userId", "");

        ApiService service= ApiClient.getClient().create(ApiService.class);
        Call<List<Reserv>> call=service.getReserv(userId);
        // enqueue runs the request off the main thread, and Retrofit delivers the callbacks on the
        // Android main thread, so the views can be touched inside them.
        call.enqueue(new Callback<List<Reserv>>() {
            @Override
            public void onResponse(Call<List<Reserv>> call, Response<List<Reserv>> response) {
                if (!response.isSuccessful()) {
                    // A non-2xx reply is sent to onFailure wrapped in an HttpException, so the
                    // user sees the same error as for a network failure.
                    onFailure(call, new HttpException(response));
                    return;
                }

                // body() is null for a non-2xx status, which is handled above as a failure.
                reservs=response.body();
                // A new adapter is built for each successful response, replacing any list shown
                // before.
                appsRecycler.setAdapter(new GetReserv(getActivity(),reservs));

            }

            @Override
            public void onFailure(Call<List<Reserv>> call, Throwable t) {
                ApiClient.showError(getContext());
            }
        });
    }
}
