/*
 * Shows one ticket's header, its message thread and a dialog for posting a reply. The ticket's id,
 * name, subject, status, date and user id come from the fragment arguments, and onCreateView reads
 * them before setupHeader, getMessages and addTicket run, since all three use them. The thread is
 * loaded by ticket id, and after the server accepts a reply, getMessages runs again to reload it
 * before the dialog closes.
 */
package ir.lorbetro.lorbetro.ticket;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.adapter.GetTicketDetail;
import ir.lorbetro.lorbetro.models.Tickets;
import ir.lorbetro.lorbetro.retrofit.ApiClient;
import ir.lorbetro.lorbetro.retrofit.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FragmentTicketDetail extends Fragment {

    View view;
    TextView ticketDetailName, ticketDetailTopDes, ticketDetailTopDate, ticketDetailTopkind3, ticketDetailTopkind2, ticketDetailTopkind1, ticketDetailTopkind0, txtAppName;
    RecyclerView appsRecycler;
    Button addDetailTicket;
    List<Tickets> tickets;
    /**
     * Copies of the argument values shared by the header, the thread loader and the reply sender.
     */
    String tId, tSub, tStatus, tDate, tUserid, tName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ticket_detail, container, false);

        // Whoever opens this fragment must supply the keys id, name, sub, status, date and userid;
        // an absent key gives null.
        Bundle bundle = this.getArguments();
        tId = bundle.getString("id");
        tName = bundle.getString("name");
        tSub = bundle.getString("sub");
        tStatus = bundle.getString("status");
        tDate = bundle.getString("date");
        tUserid = bundle.getString("userid");

        appsRecycler = view.findViewById(R.id.rv_fragmentTicketDetail_detail);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        appsRecycler.setLayoutManager(layoutManager);

        // Assigned before addTicket runs, because addTicket attaches its listener to this button.
        addDetailTicket = view.findViewById(R.id.add_fragment_ticketDetail);
        setupHeader();
        getMessages();
        addTicket();

        return view;
    }

    /**
     * Must run after the layout is inflated, since every lookup goes through the view field.
     */
    public void setupHeader() {
        txtAppName = view.findViewById(R.id.txt_ticketDetailTop_title);
        ticketDetailName = view.findViewById(R.id.ticketDetail_name);
        ticketDetailTopDes = view.findViewById(R.id.txt_ticketDetailTop_des);
        ticketDetailTopDate = view.findViewById(R.id.txt_ticketDetailTop_date);

        ticketDetailTopkind3 = view.findViewById(R.id.txt_ticketDetailTop_kind3);
        ticketDetailTopkind2 = view.findViewById(R.id.txt_ticketDetailTop_kind2);
        ticketDetailTopkind1 = view.findViewById(R.id.txt_ticketDetailTop_kind1);
        ticketDetailTopkind0 = view.findViewById(R.id.txt_ticketDetailTop_kind0);

        txtAppName.setText(tName);
        ticketDetailTopDes.setText(tSub);
        ticketDetailTopDate.setText(tDate);
        // The number is the prefix "HA-" followed by the raw id, so an id of 42 shows as "HA-42".
        ticketDetailName.setText("شماره تیکت HA-" + tId);

        // Each status code writes its label into its own TextView; for example "2" fills only
        // kind2. A value outside "0" to "3" leaves all four unchanged.
        if (tStatus.equals("3")) {
            ticketDetailTopkind3.setText("بسته شده");
        } else if (tStatus.equals("2")) {
            ticketDetailTopkind2.setText("در انتظار پاسخ");
        } else if (tStatus.equals("1")) {
            ticketDetailTopkind1.setText("پاسخ داده شده");
        } else if (tStatus.equals("0")) {
            ticketDetailTopkind0.setText("در حال بررسی");
        }
    }

    /**
     * Called from onCreateView and again after a reply is accepted; each successful load swaps in
     * a new GetTicketDetail adapter over the full list.
     */
    public void getMessages() {
        ApiService service = ApiClient.getClient().create(ApiService.class);
        Call<List<Tickets>> call = service.getTicketDet(tId);
        call.enqueue(new Callback<List<Tickets>>() {
            @Override
            public void onResponse(Call<List<Tickets>> call, Response<List<Tickets>> response) {
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                tickets = response.body();
                appsRecycler.setAdapter(new GetTicketDetail(getActivity(), tickets));
            }

            @Override
            public void onFailure(Call<List<Tickets>> call, Throwable t) {
                ApiClient.showError(getContext());
            }
        });
    }


    /**
     * Only wires the click listener; the dialog is built anew on every tap, so text from an
     * earlier reply is not carried over.
     */
    public void addTicket() {
        addDetailTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = new Dialog(getContext());
                dialog.setContentView(R.layout.dialog_add_ticket_detail);
                // Views are looked up in the dialog, not the fragment, and only after
                // setContentView has inflated its layout.
                Button txtSave = dialog.findViewById(R.id.txt_dialog_saveTicketDetail);
                EditText edtTicketDes = dialog.findViewById(R.id.edt_dialog_ticketDes);

                txtSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String ticketDes = edtTicketDes.getText().toString();
                        // Only empty text is rejected; the dialog stays open and shows the error
                        // on the field.
                        if (edtTicketDes.getText().toString().equals("")) {
                            edtTicketDes.setError("لطفا متن خور را وارد نمایید.");
                        } else {
                            ApiService service = ApiClient.getClient().create(ApiService.class);
                            // The name, ticket id and user id come from the fragment arguments,
                            // unlike the new-ticket form, which reads the user id from
                            // preferences.
                            Call<List<Tickets>> call = service.sendTicketUser(ticketDes, tName, tId, tUserid);
                            call.enqueue(new Callback<List<Tickets>>() {
                                @Override
                                public void onResponse(Call<List<Tickets>> call, Response<List<Tickets>> response) {
                                    // Nothing to show once the screen has been left.
                                    if (!isAdded()) {
                                        return;
                                    }
                                    // An unsuccessful HTTP reply goes to onFailure, and the dialog
                                    // stays open with the typed text so it can be sent again.
                                    if (!response.isSuccessful()) {
                                        onFailure(call, new HttpException(response));
                                        return;
                                    }
                                    Toast.makeText(getContext(), "پاسخ شما با موفقیت ثبت شد.", Toast.LENGTH_SHORT).show();
                                    // The thread is reloaded before the dialog is dismissed; the
                                    // dialog closes only after a successful reply.
                                    getMessages();
                                    dialog.dismiss();
                                }

                                @Override
                                public void onFailure(Call<List<Tickets>> call, Throwable t) {
                                    ApiClient.showError(getContext());
                                }
                            });
                        }

                    }
                });
                // Shown after both listeners are set, so the save button is active as soon as the
                // dialog appears.
                dialog.show();
            }
        });

    }

}
