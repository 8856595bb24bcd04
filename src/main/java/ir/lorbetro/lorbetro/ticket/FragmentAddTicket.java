/*
 * Collects a subject, a description and an expert category for a new ticket, checks that the
 * subject is filled in, and posts them with the stored user id through the API service. The
 * spinner is filled once in onCreateView, while every input is read inside the send button's click
 * handler, so the values sent are those on screen at the moment of the tap. A successful reply
 * shows a toast and swaps the main container to the ticket list. An unsuccessful HTTP reply and a
 * network failure both end in the same shared error display.
 */
package ir.lorbetro.lorbetro.ticket;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.models.Tickets;
import ir.lorbetro.lorbetro.retrofit.ApiClient;
import ir.lorbetro.lorbetro.retrofit.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FragmentAddTicket extends Fragment {
    View view;
    List<Tickets> tickets;
    /**
     * Assigned on each send tap rather than once, in the click handler below.
     */
    SharedPreferences sharedPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_add_ticket, container, false);
        AutoCompleteTextView edtTicketName = view.findViewById(R.id.add_ticket_name);
        AppCompatEditText edtTicketDes = view.findViewById(R.id.add_ticket_des);

        Spinner spinnerSelectmenu = view.findViewById(R.id.actionbar_filemenu_selectmenu);
        String[] listMenuSelect = {"کارشناس مربوطه را انتخاب نمایید", "کارشناس حسابداری جاری", "کارشناس حسابداری مالیاتی", "کارشناس حسابرسی", "کارشناس ثبتی", "کارشناس بیمه", " سایر"};
        // The adapter shows the labels in array order, so spinner positions match array indices,
        // which the position-0 check below relies on.
        ArrayAdapter<String> spinnerMenuList = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, listMenuSelect);
        spinnerMenuList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSelectmenu.setAdapter(spinnerMenuList);

        Button addTicket = view.findViewById(R.id.add_ticket_send);
        addTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preferences are read on every tap, so a user id stored after the form opened is
                // still picked up; a missing key yields an empty string, which is sent unchanged.
                sharedPreferences = getContext().getSharedPreferences("home", Context.MODE_PRIVATE);
                String userId = sharedPreferences.getString("userId", "");
                String ticketName = edtTicketName.getText().toString();
                String ticketDes = edtTicketDes.getText().toString();
                // The label text of the chosen entry is sent, not its position, so rewording or
                // reordering the array changes what the server receives. Entry 0 is a prompt, not an
                // expert, so with it chosen no expert is sent.
                String ticketSub = spinnerSelectmenu.getSelectedItemPosition() == 0 ? "" : spinnerSelectmenu.getSelectedItem().toString();

                // Only the subject is required; an empty description is still sent. The text is
                // not trimmed, so a subject of only spaces passes.
                if (edtTicketName.getText().toString().equals("")) {
                    edtTicketName.setError("لطفا موضوع تیکت را وارد نمایید.");
                } else {
                    ApiService service = ApiClient.getClient().create(ApiService.class);
                    // Arguments go in the order description, subject, expert label, user id, which
                    // must match the parameter order of sendTicketMain.
                    Call<List<Tickets>> call = service.sendTicketMain(ticketDes, ticketName, ticketSub, userId);
                    call.enqueue(new Callback<List<Tickets>>() {
                        @Override
                        public void onResponse(Call<List<Tickets>> call, Response<List<Tickets>> response) {
                            // Nothing to show once the screen has been left.
                            if (!isAdded()) {
                                return;
                            }
                            // An unsuccessful HTTP reply is routed into onFailure so both kinds of
                            // error share one display path.
                            if (!response.isSuccessful()) {
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            Toast.makeText(getContext(), "تیکت شما با موفقیت ثبت شد.", Toast.LENGTH_SHORT).show();
                            // The cast requires the hosting activity to be an AppCompatActivity.
                            FragmentManager fragmentManager = ((AppCompatActivity) getContext()).getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            FragmentTicket fragmentTicket = new FragmentTicket();
                            // This replacement is not added to the back stack, unlike the one that
                            // opened this form.
                            fragmentTransaction.replace(R.id.rel_main_parentAllView, fragmentTicket);
                            fragmentTransaction.commit();
                        }

                        @Override
                        public void onFailure(Call<List<Tickets>> call, Throwable t) {
                            // Reached both from a transport failure and from an unsuccessful HTTP
                            // reply passed along by onResponse.
                            ApiClient.showError(getContext());
                        }
                    });
                }
            }
        });


        return view;
    }
}
