/*
 * Sends two amounts typed by the user to the server and shows the two values it returns. The
 * button click checks that both fields are filled, then enqueues sendMaliat with the raw text. On
 * success it writes getSod and getMaliat from the body into two text views. Any failure, including
 * a non-2xx status, shows ApiClient's shared error.
 */
package ir.lorbetro.lorbetro.calculate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.models.Maliat;
import ir.lorbetro.lorbetro.retrofit.ApiClient;
import ir.lorbetro.lorbetro.retrofit.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FragmentMaliat extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maliat, container, false);

        final AutoCompleteTextView edtForosh = view.findViewById(R.id.add_maliat_forosh);
        final AutoCompleteTextView edtHazine = view.findViewById(R.id.add_maliat_hazine);
        final TextView sodKol = view.findViewById(R.id.maliat_sod);
        final TextView maliatkol = view.findViewById(R.id.maliat_maliat);

        Button addMaliat = view.findViewById(R.id.add_maliat_send);
        addMaliat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text is sent as typed; nothing here parses it or checks that it is a number.
                String malatForosh = edtForosh.getText().toString();
                String malatHazine = edtHazine.getText().toString();

                // Only an exactly empty string is rejected, so spaces pass. The checks are
                // exclusive: if both fields are empty, only edtForosh gets an error and no request
                // is sent.
                if (edtForosh.getText().toString().equals("")){
                    edtForosh.setError("لطفا مبلغ فروش را وارد نمایید.");
                }
                else if (edtHazine.getText().toString().equals("")){
                    edtHazine.setError("لطفا مبلغ هزینه را وارد نمایید.");
                }
                else {
                    ApiService apiService = ApiClient.getClient().create(ApiService.class);
                    Call<Maliat> call = apiService.sendMaliat(malatForosh, malatHazine);
                    call.enqueue(new Callback<Maliat>() {
                        @Override
                        public void onResponse(Call<Maliat> call, Response<Maliat> response) {
                            // Non-2xx statuses are wrapped in HttpException and handled like
                            // network failures.
                            if (!response.isSuccessful()) {
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            // Only a successful response updates the result views.
                            sodKol.setText(response.body().getSod());
                            maliatkol.setText(response.body().getMaliat());

                        }

                        @Override
                        public void onFailure(Call<Maliat> call, Throwable t) {
                            // On failure the result views keep whatever they showed before.
                            ApiClient.showError(getContext());
                        }
                    });

                }
            }
        });
        return view;
    }
}
