/*
 * Shows the stored user's notes and lets the user add one. Both the first fetch and each add go
 * through showNotes. The add call's reply is read as a List<Notes>, and each successful reply
 * replaces the whole adapter, so the list shown is whatever the server returned last. Failures and
 * non-2xx replies show the shared error toast.
 */
package ir.lorbetro.lorbetro.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.adapter.GetNotes;
import ir.lorbetro.lorbetro.models.Notes;
import ir.lorbetro.lorbetro.retrofit.ApiClient;
import ir.lorbetro.lorbetro.retrofit.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Lists the stored user's notes, with a form that adds one.
 */
public class FragmentNotes extends Fragment {
    RecyclerView appsRecycler;
    List<Notes> notes;
    String userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notes, container, false);
        // Read when the view is built and used by both the fetch and every add.
        userId = getContext().getSharedPreferences("home", Context.MODE_PRIVATE).getString("userId", "");
        final ApiService service = ApiClient.getClient().create(ApiService.class);

        final EditText edtNoteName = view.findViewById(R.id.edt_fragmentNotes_name);
        final EditText edtNoteDes = view.findViewById(R.id.edt_fragmentNotes_des);
        Button addNote = view.findViewById(R.id.btn_fragmentNotes_add);
        addNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the title is required; an empty description is sent as an empty string.
                if (edtNoteName.getText().toString().equals("")) {
                    edtNoteName.setError("لطفا عنوان یادداشت را وارد نمایید.");
                } else {
                    // Both texts are sent as typed, with no trimming.
                    showNotes(service.sendNotesUser(userId, edtNoteName.getText().toString(), edtNoteDes.getText().toString()));
                }
            }
        });

        appsRecycler = view.findViewById(R.id.rv_fragmentNotes_notes);
        appsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // First fetch; it runs after the RecyclerView and its layout manager are set, which
        // onResponse relies on.
        showNotes(service.getNotes(userId));
        return view;
    }

    public void showNotes(Call<List<Notes>> call) {
        call.enqueue(new Callback<List<Notes>>() {
            @Override
            public void onResponse(Call<List<Notes>> call, Response<List<Notes>> response) {
                if (!response.isSuccessful()) {
                    // Routes non-2xx replies to the same toast as network errors.
                    onFailure(call, new HttpException(response));
                    return;
                }
                notes = response.body();
                // A fresh GetNotes adapter replaces the previous one on each reply.
                appsRecycler.setAdapter(new GetNotes(getActivity(), notes));
            }

            @Override
            public void onFailure(Call<List<Notes>> call, Throwable t) {
                ApiClient.showError(getContext());
            }
        });
    }
}
