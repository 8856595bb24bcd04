/*
 * Builds the support-request form: name, mobile and description fields and a send button. On a
 * tap, it reads the stored user id, requires a non-empty name and posts the fields through
 * ApiService.sendSupport. A successful HTTP response shows a toast and replaces the main container
 * with FragmentSupport; a non-2xx status or a network failure both go to ApiClient.showError.
 */
package ir.lorbetro.lorbetro.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.models.Support;
import ir.lorbetro.lorbetro.retrofit.ApiClient;
import ir.lorbetro.lorbetro.retrofit.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FragmentAddSupport extends Fragment {
    /**
     * Set inside the click handler, so it stays null until the first send tap.
     */
    SharedPreferences sharedPreferences;
    List<Support> supports;
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_add_support, container, false);

        final AutoCompleteTextView edtTicketName = view.findViewById(R.id.add_ticket_name);
        final AutoCompleteTextView edtTicketMobile = view.findViewById(R.id.add_ticket_mobile);
        final AppCompatEditText edtTicketDes = view.findViewById(R.id.add_ticket_des);

        //get the position of button add ticket and set the function
        Button addTicket = view.findViewById(R.id.add_ticket_send);
        addTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //get string from sharedpreferences
                sharedPreferences = getContext().getSharedPreferences("home", Context.MODE_PRIVATE);
                // If no id is stored under "userId", an empty string is sent.
                String userId = sharedPreferences.getString("userId", "");
                //get string from edittexts
                String ticketName = edtTicketName.getText().toString();
                String ticketDes = edtTicketDes.getText().toString();
                String ticketMobile = edtTicketMobile.getText().toString();

                // Only the name is required; an empty mobile or description is still sent.
                if (edtTicketName.getText().toString().equals("")) {
                    edtTicketName.setError("لطفا نام را وارد نمایید.");
                } else {
                    ApiService webservice = ApiClient.getClient().create(ApiService.class);
                    // Arguments go in the order description, name, mobile, user id.
                    Call<List<Support>> call = webservice.sendSupport(ticketDes, ticketName, ticketMobile, userId);
                    call.enqueue(new Callback<List<Support>>() {
                        @Override
                        public void onResponse(Call<List<Support>> call, Response<List<Support>> response) {
                            // Nothing to show once the screen has been left.
                            if (!isAdded()) {
                                return;
                            }
                            if (!response.isSuccessful()) {
                                // A non-2xx status is turned into an HttpException so it is
                                // handled the same way as a transport failure.
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            // Any successful response counts as success; the body is not read.
                            Toast.makeText(getContext(), "درخواست شما با موفقیت ثبت شد.", Toast.LENGTH_SHORT).show();
                            //back to the support list
                            AppCompatActivity activity = (AppCompatActivity) getContext();
                            FragmentManager fm = activity.getSupportFragmentManager();
                            FragmentTransaction transaction = fm.beginTransaction();
                            FragmentSupport fragmentSupport = new FragmentSupport();
                            // Without addToBackStack, pressing back after success does not reopen
                            // this form.
                            transaction.replace(R.id.rel_main_parentAllView, fragmentSupport);
                            transaction.commit();

                        }

                        @Override
                        public void onFailure(Call<List<Support>> call, Throwable t) {
                            ApiClient.showError(getContext());
                        }
                    });

                }

            }
        });
        return view;

    }

}
