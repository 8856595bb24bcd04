/*
 * Builds the appointment-booking form: a name field, a description field, a date field, a spinner
 * of fixed appointment types, a date-picker button and a send button. The date picker writes the
 * chosen date into the date field and makes that field visible. The send button reads the stored
 * user id and every field, requires only a non-empty name, and posts them through
 * ApiService.sendReserv. A successful HTTP response shows a toast and swaps the main container to
 * FragmentReserv; an HTTP error status or a network failure both end in ApiClient.showError.
 */
package ir.lorbetro.lorbetro.fragment;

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

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.models.Reserv;
import ir.lorbetro.lorbetro.retrofit.ApiClient;
import ir.lorbetro.lorbetro.retrofit.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FragmentAddReserv extends Fragment {
    /**
     * Assigned inside the send click handler, so it stays null until the first send tap.
     */
    SharedPreferences sharedPreferences;
    List<Reserv> reservs;
    /**
     * Holds the inflated layout that onCreateView returns; the click listeners below use their own
     * View parameter, not this field.
     */
    View view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_add_reserv, container, false);
        final AutoCompleteTextView edtTicketName = view.findViewById(R.id.add_ticket_name);
        final AppCompatEditText edtTicketDes = view.findViewById(R.id.add_ticket_des);
        // Only the date-picker callback writes this field, so if no date was picked, whatever text
        // it already holds is sent.
        final AutoCompleteTextView edtTicketDate = view.findViewById(R.id.add_ticket_date);


        // create list of our menu item
        Spinner spinnerSelectmenu = view.findViewById(R.id.actionbar_filemenu_selectmenu);
        // Position 0 is a prompt, not a reservation type, so with it chosen no type is sent. Any
        // other selected text is sent as the subject.
        String[] list = new String[]{"نوع رزرو را انتخاب نمایید",
                "جلسه حضوری در محل آریانوین",
                "جلسه حضوری در محل مشتری",
                "جلسه دفاعیه مالیات",
                "جلسه دفاع بیمه",
                "جلسه پاسخگویی حسابرس",
                " سایر"};

        // simple_spinner_item draws the closed spinner, while the dropdown resource set on the
        // next line draws the open list.
        ArrayAdapter<String> spinnerMenuList = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, list);
        spinnerMenuList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSelectmenu.setAdapter(spinnerMenuList);


        //get date view and set date
        Button addDate = view.findViewById(R.id.add_reserv_date);
        addDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new PersianCalendar holds the current date, which the picker opens on.
                PersianCalendar persianCalendar = new PersianCalendar();
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                // The +1 turns the picker's zero-based month index into a month
                                // number, so day 9 with monthOfYear 2 gives "9/3/" followed by the
                                // year.
                                String date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                                edtTicketDate.setVisibility(View.VISIBLE);
                                edtTicketDate.setText(date);
                            }
                        }, persianCalendar.getPersianYear(), persianCalendar.getPersianMonth(), persianCalendar.getPersianDay());
                datePickerDialog.setThemeDark(true);
                // The dialog is shown through the activity's platform FragmentManager rather than
                // the support one, because show takes an android.app FragmentManager.
                datePickerDialog.show(getActivity().getFragmentManager(), "tpd");
            }
        });

        //get the position of button add ticket and set the function
        Button addTicket = view.findViewById(R.id.add_ticket_send);
        addTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //get string from sharedpreferences
                sharedPreferences = getContext().getSharedPreferences("home", Context.MODE_PRIVATE);

                // An empty string is sent as the user id when none has been stored under "userId".
                String userId = sharedPreferences.getString("userId", "");
                //get strings of the fields and the selected spinner item and send to server
                String ticketName = edtTicketName.getText().toString();
                String ticketDes = edtTicketDes.getText().toString();
                String ticketDate = edtTicketDate.getText().toString();
                String ticketSub = spinnerSelectmenu.getSelectedItemPosition() == 0 ? "" : spinnerSelectmenu.getSelectedItem().toString();

                // Only the name is checked; on an empty name the error is shown on that field and
                // no request is made, while an empty description, date or type still goes through.
                if (edtTicketName.getText().toString().equals("")) {
                    edtTicketName.setError("لطفا موضوع تیکت را وارد نمایید.");
                } else {
                    ApiService webservice = ApiClient.getClient().create(ApiService.class);
                    // Arguments go in the order description, name, date, type, user id, which
                    // differs from the order of the fields on screen.
                    Call<List<Reserv>> call = webservice.sendReserv(ticketDes, ticketName, ticketDate, ticketSub, userId);
                    // enqueue returns at once and the request runs in the background; Retrofit on
                    // Android delivers these callbacks on the main thread.
                    call.enqueue(new Callback<List<Reserv>>() {
                        @Override
                        public void onResponse(Call<List<Reserv>> call, Response<List<Reserv>> response) {
                            // Nothing to show once the screen has been left.
                            if (!isAdded()) {
                                return;
                            }
                            if (!response.isSuccessful()) {
                                // Wrapping a non-2xx response in HttpException sends it down the
                                // same error path as a network failure.
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            // Any successful response counts as success here; the body is not
                            // read.
                            Toast.makeText(getContext(), "رزرو وقت شما با موفقیت ثبت شد.", Toast.LENGTH_SHORT).show();
                            //back to the reserv list
                            AppCompatActivity activity = (AppCompatActivity) getContext();
                            FragmentManager fm = activity.getSupportFragmentManager();
                            FragmentTransaction transaction = fm.beginTransaction();
                            FragmentReserv fragmentReserv = new FragmentReserv();
                            // replace swaps this form for a new reservation list, and without
                            // addToBackStack the back button does not return to the form.
                            transaction.replace(R.id.rel_main_parentAllView, fragmentReserv);
                            transaction.commit();

                        }

                        @Override
                        public void onFailure(Call<List<Reserv>> call, Throwable t) {
                            // Used both for transport failures and, through the call above, for
                            // non-2xx responses.
                            ApiClient.showError(getContext());
                        }
                    });

                }

            }
        });
        return view;

    }

}
