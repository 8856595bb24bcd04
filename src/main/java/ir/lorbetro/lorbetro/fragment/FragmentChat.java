/*
 * Builds the chat screen: a vertical list fed by one GetChat adapter, an input field and a send
 * button. Both the first load and every send go through addChats. addChats enqueues the call and
 * passes a successful reply's list to that same adapter through addDataChatList, rather than
 * building a new adapter. Failed calls and non-2xx replies end in the shared error toast.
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
import ir.lorbetro.lorbetro.adapter.GetChat;
import ir.lorbetro.lorbetro.models.Chats;
import ir.lorbetro.lorbetro.retrofit.ApiClient;
import ir.lorbetro.lorbetro.retrofit.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The stored user's chat with the office, with a field that sends a message.
 */
public class FragmentChat extends Fragment {
    RecyclerView appsRecycler;
    /**
     * Created once per view and kept, so every reply of addChats lands in the same adapter.
     */
    GetChat getChat;
    String userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        userId = getContext().getSharedPreferences("home", Context.MODE_PRIVATE).getString("userId", "");
        final ApiService service = ApiClient.getClient().create(ApiService.class);

        appsRecycler = view.findViewById(R.id.rv_fragmentChat_chats);
        appsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        getChat = new GetChat(getContext());
        appsRecycler.setAdapter(getChat);

        final EditText edtChatText = view.findViewById(R.id.edt_fragmentChat_text);
        Button sendChat = view.findViewById(R.id.btn_fragmentChat_send);
        sendChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field gets an error and nothing is sent; text of only spaces is not
                // empty and is sent.
                if (edtChatText.getText().toString().equals("")) {
                    edtChatText.setError("لطفا متن پیام را وارد نمایید.");
                } else {
                    addChats(service.sendChat(userId, edtChatText.getText().toString()));
                    // Cleared as soon as the request is queued, before any reply arrives.
                    edtChatText.setText("");
                }
            }
        });

        // First history load; it needs the adapter to be attached already.
        addChats(service.getChat(userId));
        return view;
    }

    public void addChats(Call<List<Chats>> call) {
        call.enqueue(new Callback<List<Chats>>() {
            @Override
            public void onResponse(Call<List<Chats>> call, Response<List<Chats>> response) {
                if (!response.isSuccessful()) {
                    // Non-2xx replies reuse onFailure, so they show the same toast as network
                    // errors.
                    onFailure(call, new HttpException(response));
                    return;
                }
                getChat.addDataChatList(response.body());
            }

            @Override
            public void onFailure(Call<List<Chats>> call, Throwable t) {
                ApiClient.showError(getContext());
            }
        });
    }
}
