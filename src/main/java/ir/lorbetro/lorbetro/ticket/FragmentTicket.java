/*
 * Shows the current user's tickets as a vertical list and offers a button that opens the
 * new-ticket form in the same container. onCreateView sets the layout manager before starting
 * getTickets, and the adapter is attached only when the request returns, so the list stays empty
 * until then. The user id comes from the "home" preferences, and an empty string is sent if it was
 * never stored.
 */
package ir.lorbetro.lorbetro.ticket;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.adapter.GetTickets;
import ir.lorbetro.lorbetro.models.Tickets;
import ir.lorbetro.lorbetro.retrofit.ApiClient;
import ir.lorbetro.lorbetro.retrofit.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FragmentTicket extends Fragment {

    List<Tickets> tickets;
    /**
     * Kept as a field so the asynchronous callback in getTickets can attach the adapter after
     * onCreateView has returned.
     */
    RecyclerView appsRecycler;
    SharedPreferences sharedPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket, container, false);

        sharedPreferences = getContext().getSharedPreferences("home", Context.MODE_PRIVATE);
        String userId = sharedPreferences.getString("userId", "");

        Button addNewTicket = view.findViewById(R.id.add_fragment_ticketDetail);
        addNewTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = ((AppCompatActivity) getContext()).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                FragmentAddTicket fragmentAddTicket = new FragmentAddTicket();
                fragmentTransaction.replace(R.id.rel_main_parentAllView, fragmentAddTicket);
                // Recorded on the back stack with no name, so Back removes the form and brings
                // this list back.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });


        appsRecycler = view.findViewById(R.id.rv_fragmentTicket_tickets);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // The layout manager must be set before an adapter is attached, so it is set here ahead of
        // the request.
        appsRecycler.setLayoutManager(layoutManager);

        getTickets();
        return view;
    }

    /**
     * Public and repeatable: each call sends a fresh request and, on success, replaces any earlier
     * adapter with a new one.
     */
    public void getTickets() {
        // Read again here instead of using the value read in onCreateView, so a later call uses
        // the id stored at that moment.
        sharedPreferences = getContext().getSharedPreferences("home", Context.MODE_PRIVATE);
        String userId = sharedPreferences.getString("userId", "");

        ApiService service = ApiClient.getClient().create(ApiService.class);
        Call<List<Tickets>> call = service.getTickets(userId);
        call.enqueue(new Callback<List<Tickets>>() {
            @Override
            public void onResponse(Call<List<Tickets>> call, Response<List<Tickets>> response) {
                // An unsuccessful reply reuses onFailure, so the list keeps whatever adapter it
                // had before.
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // A non-success HTTP reply has a null body, so it is handled above as a failure.
                tickets = response.body();
                // The activity is passed as the adapter's context.
                appsRecycler.setAdapter(new GetTickets(getActivity(), tickets));
            }

            @Override
            public void onFailure(Call<List<Tickets>> call, Throwable t) {
                ApiClient.showError(getContext());
            }
        });
    }
}
