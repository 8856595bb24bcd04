/*
 * Loads the stored user's record once per view creation and writes each field into its labeled
 * TextView. The view is kept in a field because the reply arrives after onCreateView has returned,
 * and show looks its TextViews up there. Until a reply arrives, the TextViews keep their layout
 * text. Failures and non-2xx replies show the shared error toast.
 */
package ir.lorbetro.lorbetro.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.models.Users;
import ir.lorbetro.lorbetro.retrofit.ApiClient;
import ir.lorbetro.lorbetro.retrofit.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Shows the stored user's details and the counts of their notes, archive files and tickets.
 */
public class FragmentProfile extends Fragment {
    /**
     * Set in onCreateView and read by show from the callback; it must be assigned before the call
     * is enqueued.
     */
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Looked up each time the view is built, from the same "home" preferences the other
        // screens use.
        String userId = getContext().getSharedPreferences("home", Context.MODE_PRIVATE).getString("userId", "");

        ApiService service = ApiClient.getClient().create(ApiService.class);
        Call<Users> call = service.userDetail(userId);
        call.enqueue(new Callback<Users>() {
            @Override
            public void onResponse(Call<Users> call, Response<Users> response) {
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                Users user = response.body();
                // Each field is written with its own Persian label; the counts of notes, archive
                // files and tickets are passed as strings like the rest.
                show(R.id.txt_profile_name, "نام: ", user.getName());
                show(R.id.txt_profile_mobile, "موبایل: ", user.getMobile());
                show(R.id.txt_profile_userName, "نام کاربری: ", user.getUserName());
                show(R.id.txt_profile_notenum, "یادداشت‌ها: ", user.getNotenum());
                show(R.id.txt_profile_archivenum, "بایگانی: ", user.getArchivenum());
                show(R.id.txt_profile_ticketnum, "تیکت‌ها: ", user.getTicketnum());
                show(R.id.txt_profile_name2, "نام دوم: ", user.getName2());
                show(R.id.txt_profile_plan, "طرح: ", user.getPlan());
                show(R.id.txt_profile_email, "ایمیل: ", user.getEmail());
                show(R.id.txt_profile_tel, "تلفن: ", user.getTel());
                show(R.id.txt_profile_namabar, "نمابر: ", user.getNamabar());
                show(R.id.txt_profile_ostan, "استان: ", user.getOstan());
                show(R.id.txt_profile_shahrestan, "شهرستان: ", user.getShahrestan());
                show(R.id.txt_profile_shahr, "شهر: ", user.getShahr());
                show(R.id.txt_profile_address, "نشانی: ", user.getAddress());
                show(R.id.txt_profile_codeposti, "کد پستی: ", user.getCodeposti());
                show(R.id.txt_profile_meli, "شناسه ملی: ", user.getMeli());
                show(R.id.txt_profile_sabtnum, "شماره ثبت: ", user.getSabtnum());
                show(R.id.txt_profile_eghtesadi, "کد اقتصادی: ", user.getEghtesadi());
            }

            @Override
            public void onFailure(Call<Users> call, Throwable t) {
                ApiClient.showError(getContext());
            }
        });
        return view;
    }

    /**
     * Writes the label followed by the value, or the label alone when the value is null, so a
     * missing field never shows the text "null"; a value of "3" after the notes label shows that
     * label then 3.
     */
    private void show(int id, String label, String value) {
        TextView textView = view.findViewById(id);
        textView.setText(value == null ? label : label + value);
    }
}
