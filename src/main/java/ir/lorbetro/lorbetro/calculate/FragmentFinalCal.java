/*
 * Shows a title and description passed in by the caller. It then uses the trimmed "id" argument to
 * reveal a subset of input fields, a send button and result cards, all from one shared layout.
 * onCreateView reads the four arguments into fields, fills the two header texts and then calls
 * getCuloms, which runs the single branch whose literal matches the id. Branches for ids 33 to 38,
 * 40 to 46, 55 and 56 attach a click handler that checks the visible inputs are non-empty and
 * sends the id with one or two values through ApiService.sendJarayem. That handler copies fields
 * of the returned Maliat into one, two or four result texts. Branches 47 to 54 make no request and
 * fill one card with a fixed string or the keywords argument, and an id with no branch, such as
 * 39, gets only the header texts.
 */
package ir.lorbetro.lorbetro.calculate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.models.Maliat;
import ir.lorbetro.lorbetro.retrofit.ApiClient;
import ir.lorbetro.lorbetro.retrofit.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FragmentFinalCal extends Fragment {
    /**
     * Inflated root view, assigned in onCreateView and then searched by getCuloms for every widget
     * it touches, so getCuloms must only run after this field is set.
     */
    View view;
    /**
     * Copies of the fragment arguments. tId is also read by every click handler at the moment the
     * request is built, so the trimmed value that getCuloms stores back here is the one sent to
     * the server.
     */
    String tId, tName, shoar , keywords;

    /**
     * Inflates the layout without attaching it to container, fills the header texts and then lets
     * getCuloms configure the body. The order matters because getCuloms depends on view, tId and
     * keywords, all of which are assigned earlier in this method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view =inflater.inflate(R.layout.fragment_final_cal, container, false);
        // Precondition: the fragment must be created with arguments that include "id", because
        // that value is dereferenced by trim in getCuloms. A null Bundle from getArguments, or a
        // missing id, throws NullPointerException here or there.
        final Bundle bundle = this.getArguments();
        tId = bundle.getString("id");
        tName = bundle.getString("name");
        shoar = bundle.getString("shoar");
        keywords = bundle.getString("keywords");

        // Both header texts are filled for every id, before any id-specific branch runs, so even
        // an id with no branch still shows its shoar and name values.
        TextView matnTozih = view.findViewById(R.id.matn_tozih);
        matnTozih.setText(shoar);

        TextView titleBala = view.findViewById(R.id.title_vala_final);
        titleBala.setText(tName);
        // Runs last so that all four argument fields and the inflated view are already in place
        // when the id-specific setup reads them.
        getCuloms();
        return view;
    }

    /**
     * Chooses widgets and request shape by id. The checks are separate ifs rather than else-ifs,
     * but each compares tId with a different literal and no branch changes tId, so at most one
     * branch runs. Every branch only sets views to VISIBLE and never hides any, so widgets used by
     * other ids keep whatever visibility the layout gives them.
     */
    private void getCuloms() {
        // Trimming lets an id such as " 34 " still match "34". Because the result is written back
        // to the field, the later requests send "34", not the padded string.
        tId = tId.trim();
        // Id 33 uses two inputs and four result texts. The handler requires both fields to be
        // filled before it sends anything.
        if (tId.equals("33")){
            // Declared final because the anonymous click listener below captures them and reads
            // their text when the button is pressed.
            final AutoCompleteTextView jarayem33 = view.findViewById(R.id.add_jarayem1_33);
            final AutoCompleteTextView jarayem233 = view.findViewById(R.id.add_jarayem2_33);
            // Each input sits inside a TextInputLayout, so both the wrapper and the inner field
            // are made visible; showing only one of them would leave the field hidden or an empty
            // frame.
            TextInputLayout jarayem233til = view.findViewById(R.id.add_jarayem1_33til);
            jarayem233til.setVisibility(View.VISIBLE);
            TextInputLayout jarayem2233til = view.findViewById(R.id.add_jarayem2_33til);
            jarayem2233til.setVisibility(View.VISIBLE);

            // Every branch that makes a request shows this same button. Since only one branch
            // runs, only one listener is attached, and setOnClickListener would replace any
            // earlier listener anyway.
            final Button sendButton = view.findViewById(R.id.add_maliat_send);

            jarayem33.setVisibility(View.VISIBLE);
            jarayem233.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);

            // The four result cards shared by ids 33 to 38. They are revealed right away, before
            // any request, so they show the layout's initial text until a reply arrives.
            CardView cv333 = view.findViewById(R.id.cv_final3_33);
            CardView cv133 = view.findViewById(R.id.cv_final1_33);
            CardView cv433 = view.findViewById(R.id.cv_final4_33);
            CardView cv033 = view.findViewById(R.id.cv_final_33);
            cv333.setVisibility(View.VISIBLE);
            cv133.setVisibility(View.VISIBLE);
            cv433.setVisibility(View.VISIBLE);
            cv033.setVisibility(View.VISIBLE);

            // Final so the Retrofit callback can capture them; they are written only on a
            // successful reply and otherwise keep their previous text.
            final TextView txt133 = view.findViewById(R.id.txt_final_33);
            final TextView txt233 = view.findViewById(R.id.txt_final2_33);
            final TextView txt333 = view.findViewById(R.id.txt_final3_33);
            final TextView txt433 = view.findViewById(R.id.txt_final4_33);

            // Runs on each tap. It reads the inputs, stops at the first empty one with a field
            // error, and otherwise enqueues an asynchronous request without blocking the UI
            // thread.
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Read at click time rather than when the branch ran, so the request carries
                    // what the user has typed by the moment of the tap.
                    String malatForosh = jarayem33.getText().toString();
                    String malatHazine = jarayem233.getText().toString();

                    // The first field is checked before the second, so at most one error is shown
                    // per tap. Only exactly empty text is rejected: a single space passes and is
                    // sent as " ", and no numeric check is made here.
                    if (jarayem33.getText().toString().equals("")){
                        jarayem33.setError("لطفا این گزینه را پر نمایید");
                    }else
                    if (jarayem233.getText().toString().equals("")){
                        jarayem233.setError("لطفا این گزینه را پر نمایید.");
                    }else {

                        // A new service instance is created on each tap, and nothing blocks
                        // repeated taps. Two quick taps enqueue two independent calls, and each
                        // successful reply overwrites the texts, so the reply that arrives last
                        // wins.
                        ApiService apiService = ApiClient.getClient().create(ApiService.class);
                        // Request shape for two-field ids is (id, first, second). For example, id
                        // 33 with "1200" and "300" typed sends sendJarayem("33", "1200", "300").
                        Call<Maliat> call = apiService.sendJarayem(tId,malatForosh,malatHazine);
                        call.enqueue(new Callback<Maliat>() {
                            @Override
                            public void onResponse(Call<Maliat> call, Response<Maliat> response) {
                                // A reply with a non-success status, for example 500, is wrapped
                                // in HttpException and routed to the same onFailure used for
                                // network errors. The return keeps the body of a failed reply from
                                // being read.
                                if (!response.isSuccessful()) {
                                    onFailure(call, new HttpException(response));
                                    return;
                                }
                                // Four values map onto four texts in order: getSod to
                                // txt_final_33, getMaliat to txt_final2_33, getSod2 to
                                // txt_final3_33 and getMaliat2 to txt_final4_33.
                                txt133.setText(response.body().getSod());
                                txt233.setText(response.body().getMaliat());
                                txt333.setText(response.body().getSod2());
                                txt433.setText(response.body().getMaliat2());
                            }

                            // On a failure or a refusal the user is told, and the result texts
                            // keep whatever they showed before.
                            @Override
                            public void onFailure(Call<Maliat> call, Throwable t) {
                                // getContext() is evaluated when the callback runs, not when the
                                // listener was created, so the error is shown against the
                                // fragment's context at reply time.
                                ApiClient.showError(getContext());
                            }
                        });
                    }
                }
            });
        }

        // Id 34 shows only the first input but reveals the same four result cards as id 33 and
        // fills all four from the reply.
        if (tId.equals("34"))
        {
            final AutoCompleteTextView jarayem33 = view.findViewById(R.id.add_jarayem1_33);
            TextInputLayout jarayem233til = view.findViewById(R.id.add_jarayem1_33til);
            jarayem233til.setVisibility(View.VISIBLE);

            final Button sendButton = view.findViewById(R.id.add_maliat_send);
            jarayem33.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);
            CardView cv333 = view.findViewById(R.id.cv_final3_33);
            CardView cv133 = view.findViewById(R.id.cv_final1_33);
            CardView cv433 = view.findViewById(R.id.cv_final4_33);
            CardView cv033 = view.findViewById(R.id.cv_final_33);
            cv333.setVisibility(View.VISIBLE);
            cv133.setVisibility(View.VISIBLE);
            cv433.setVisibility(View.VISIBLE);
            cv033.setVisibility(View.VISIBLE);
            final TextView txt133 = view.findViewById(R.id.txt_final_33);
            final TextView txt233 = view.findViewById(R.id.txt_final2_33);
            final TextView txt333 = view.findViewById(R.id.txt_final3_33);
            final TextView txt433 = view.findViewById(R.id.txt_final4_33);

            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only one value is read because this id shows no second field.
                    String malatForosh = jarayem33.getText().toString();

                    // With a single field there is one check. An empty field gets the error and no
                    // request is made, so the result cards keep their earlier text.
                    if (jarayem33.getText().toString().equals("")){
                        jarayem33.setError("لطفا این گزینه را پر نمایید");
                    }else {
                        ApiService apiService = ApiClient.getClient().create(ApiService.class);
                        // The third argument is the fixed string "1" because there is no second
                        // input. For example, typing "800" sends sendJarayem("34", "800", "1").
                        Call<Maliat> call = apiService.sendJarayem(tId,malatForosh,"1");
                        call.enqueue(new Callback<Maliat>() {
                            @Override
                            public void onResponse(Call<Maliat> call, Response<Maliat> response) {
                                if (!response.isSuccessful()) {
                                    // Same routing as id 33: non-success statuses go through
                                    // onFailure, and the early return skips the text updates.
                                    onFailure(call, new HttpException(response));
                                    return;
                                }
                                // Same four-way mapping as id 33, into the same four text views.
                                txt133.setText(response.body().getSod());
                                txt233.setText(response.body().getMaliat());
                                txt333.setText(response.body().getSod2());
                                txt433.setText(response.body().getMaliat2());
                            }

                            @Override
                            public void onFailure(Call<Maliat> call, Throwable t) {
                                ApiClient.showError(getContext());
                            }
                        });
                    }
                }
            });
        }
        // Id 35 works like id 33 except that its second input is the add_jarayem2_35 field and
        // wrapper, not add_jarayem2_33.
        if (tId.equals("35"))
        {
            final AutoCompleteTextView jarayem33 = view.findViewById(R.id.add_jarayem1_33);
            // Not declared final but still captured by the listener, which Java allows because the
            // variable is never reassigned.
            AutoCompleteTextView jarayem233 = view.findViewById(R.id.add_jarayem2_35);

            TextInputLayout jarayem233til = view.findViewById(R.id.add_jarayem1_33til);
            jarayem233til.setVisibility(View.VISIBLE);
            TextInputLayout jarayem2233til = view.findViewById(R.id.add_jarayem2_35til);
            jarayem2233til.setVisibility(View.VISIBLE);

            final Button sendButton = view.findViewById(R.id.add_maliat_send);
            jarayem33.setVisibility(View.VISIBLE);
            jarayem233.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);

            CardView cv333 = view.findViewById(R.id.cv_final3_33);
            CardView cv133 = view.findViewById(R.id.cv_final1_33);
            CardView cv433 = view.findViewById(R.id.cv_final4_33);
            CardView cv033 = view.findViewById(R.id.cv_final_33);
            cv333.setVisibility(View.VISIBLE);
            cv133.setVisibility(View.VISIBLE);
            cv433.setVisibility(View.VISIBLE);
            cv033.setVisibility(View.VISIBLE);
            final TextView txt133 = view.findViewById(R.id.txt_final_33);
            final TextView txt233 = view.findViewById(R.id.txt_final2_33);
            final TextView txt333 = view.findViewById(R.id.txt_final3_33);
            final TextView txt433 = view.findViewById(R.id.txt_final4_33);

            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String malatForosh = jarayem33.getText().toString();
                    String malatHazine = jarayem233.getText().toString();

                    // Same order as id 33: first field, then second, one error per tap.
                    if (jarayem33.getText().toString().equals("")){
                        jarayem33.setError("لطفا این گزینه را پر نمایید");
                    }else
                    if (jarayem233.getText().toString().equals("")){
                        jarayem233.setError("لطفا این گزینه را پر نمایید.");
                    }else {
                        ApiService apiService = ApiClient.getClient().create(ApiService.class);
                        // Sends (id, first, second). For example, id 35 with "50" and "7" typed
                        // sends sendJarayem("35", "50", "7").
                        Call<Maliat> call = apiService.sendJarayem(tId,malatForosh,malatHazine);
                        call.enqueue(new Callback<Maliat>() {
                            @Override
                            public void onResponse(Call<Maliat> call, Response<Maliat> response) {
                                if (!response.isSuccessful()) {
                                    onFailure(call, new HttpException(response));
                                    return;
                                }
                                txt133.setText(response.body().getSod());
                                txt233.setText(response.body().getMaliat());
                                txt333.setText(response.body().getSod2());
                                txt433.setText(response.body().getMaliat2());
                            }

                            @Override
                            public void onFailure(Call<Maliat> call, Throwable t) {
                                ApiClient.showError(getContext());
                            }
                        });
                    }
                }
            });
        }
        // Id 36 has the same shape as id 34: one input, the fixed "1" as the second value and four
        // result texts.
        if (tId.equals("36"))
        {
            final AutoCompleteTextView jarayem33 = view.findViewById(R.id.add_jarayem1_33);
            TextInputLayout jarayem233til = view.findViewById(R.id.add_jarayem1_33til);
            jarayem233til.setVisibility(View.VISIBLE);

            final Button sendButton = view.findViewById(R.id.add_maliat_send);
            jarayem33.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);
            CardView cv333 = view.findViewById(R.id.cv_final3_33);
            CardView cv133 = view.findViewById(R.id.cv_final1_33);
            CardView cv433 = view.findViewById(R.id.cv_final4_33);
            CardView cv033 = view.findViewById(R.id.cv_final_33);
            cv333.setVisibility(View.VISIBLE);
            cv133.setVisibility(View.VISIBLE);
            cv433.setVisibility(View.VISIBLE);
            cv033.setVisibility(View.VISIBLE);
            final TextView txt133 = view.findViewById(R.id.txt_final_33);
            final TextView txt233 = view.findViewById(R.id.txt_final2_33);
            final TextView txt333 = view.findViewById(R.id.txt_final3_33);
            final TextView txt433 = view.findViewById(R.id.txt_final4_33);

            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String malatForosh = jarayem33.getText().toString();

                    if (jarayem33.getText().toString().equals("")){
                        jarayem33.setError("لطفا این گزینه را پر نمایید");
                    }else {
                        ApiService apiService = ApiClient.getClient().create(ApiService.class);
                        // Typing "900" here sends sendJarayem("36", "900", "1").
                        Call<Maliat> call = apiService.sendJarayem(tId,malatForosh,"1");
                        call.enqueue(new Callback<Maliat>() {
                            @Override
                            public void onResponse(Call<Maliat> call, Response<Maliat> response) {
                                if (!response.isSuccessful()) {
                                    onFailure(call, new HttpException(response));
                                    return;
                                }
                                txt133.setText(response.body().getSod());
                                txt233.setText(response.body().getMaliat());
                                txt333.setText(response.body().getSod2());
                                txt433.setText(response.body().getMaliat2());
                            }

                            @Override
                            public void onFailure(Call<Maliat> call, Throwable t) {
                                ApiClient.showError(getContext());
                            }
                        });
                    }
                }
            });
        }
        // Id 37 repeats the id 34 shape exactly; only the id sent in the request differs.
        if (tId.equals("37"))
        {
            final AutoCompleteTextView jarayem33 = view.findViewById(R.id.add_jarayem1_33);
            TextInputLayout jarayem233til = view.findViewById(R.id.add_jarayem1_33til);
            jarayem233til.setVisibility(View.VISIBLE);

            final Button sendButton = view.findViewById(R.id.add_maliat_send);
            jarayem33.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);
            CardView cv333 = view.findViewById(R.id.cv_final3_33);
            CardView cv133 = view.findViewById(R.id.cv_final1_33);
            CardView cv433 = view.findViewById(R.id.cv_final4_33);
            CardView cv033 = view.findViewById(R.id.cv_final_33);
            cv333.setVisibility(View.VISIBLE);
            cv133.setVisibility(View.VISIBLE);
            cv433.setVisibility(View.VISIBLE);
            cv033.setVisibility(View.VISIBLE);
            final TextView txt133 = view.findViewById(R.id.txt_final_33);
            final TextView txt233 = view.findViewById(R.id.txt_final2_33);
            final TextView txt333 = view.findViewById(R.id.txt_final3_33);
            final TextView txt433 = view.findViewById(R.id.txt_final4_33);

            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String malatForosh = jarayem33.getText().toString();

                    if (jarayem33.getText().toString().equals("")){
                        jarayem33.setError("لطفا این گزینه را پر نمایید");
                    }else {
                        ApiService apiService = ApiClient.getClient().create(ApiService.class);
                        // Sends ("37", typed value, "1").
                        Call<Maliat> call = apiService.sendJarayem(tId,malatForosh,"1");
                        call.enqueue(new Callback<Maliat>() {
                            @Override
                            public void onResponse(Call<Maliat> call, Response<Maliat> response) {
                                if (!response.isSuccessful()) {
                                    onFailure(call, new HttpException(response));
                                    return;
                                }
                                txt133.setText(response.body().getSod());
                                txt233.setText(response.body().getMaliat());
                                txt333.setText(response.body().getSod2());
                                txt433.setText(response.body().getMaliat2());
                            }

                            @Override
                            public void onFailure(Call<Maliat> call, Throwable t) {
                                ApiClient.showError(getContext());
                            }
                        });
                    }
                }
            });
        }

        // Id 38 repeats the id 34 shape as well, with the same widgets and the same four-text
        // result.
        if (tId.equals("38"))
        {
            final AutoCompleteTextView jarayem33 = view.findViewById(R.id.add_jarayem1_33);
            TextInputLayout jarayem233til = view.findViewById(R.id.add_jarayem1_33til);
            jarayem233til.setVisibility(View.VISIBLE);

            final Button sendButton = view.findViewById(R.id.add_maliat_send);
            jarayem33.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);
            CardView cv333 = view.findViewById(R.id.cv_final3_33);
            CardView cv133 = view.findViewById(R.id.cv_final1_33);
            CardView cv433 = view.findViewById(R.id.cv_final4_33);
            CardView cv033 = view.findViewById(R.id.cv_final_33);
            cv333.setVisibility(View.VISIBLE);
            cv133.setVisibility(View.VISIBLE);
            cv433.setVisibility(View.VISIBLE);
            cv033.setVisibility(View.VISIBLE);
            final TextView txt133 = view.findViewById(R.id.txt_final_33);
            final TextView txt233 = view.findViewById(R.id.txt_final2_33);
            final TextView txt333 = view.findViewById(R.id.txt_final3_33);
            final TextView txt433 = view.findViewById(R.id.txt_final4_33);

            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String malatForosh = jarayem33.getText().toString();

                    if (jarayem33.getText().toString().equals("")){
                        jarayem33.setError("لطفا این گزینه را پر نمایید");
                    }else {
                        ApiService apiService = ApiClient.getClient().create(ApiService.class);
                        // Sends ("38", typed value, "1").
                        Call<Maliat> call = apiService.sendJarayem(tId,malatForosh,"1");
                        call.enqueue(new Callback<Maliat>() {
                            @Override
                            public void onResponse(Call<Maliat> call, Response<Maliat> response) {
                                if (!response.isSuccessful()) {
                                    onFailure(call, new HttpException(response));
                                    return;
                                }
                                txt133.setText(response.body().getSod());
                                txt233.setText(response.body().getMaliat());
                                txt333.setText(response.body().getSod2());
                                txt433.setText(response.body().getMaliat2());
                            }

                            @Override
                            public void onFailure(Call<Maliat> call, Throwable t) {
                                ApiClient.showError(getContext());
                            }
                        });
                    }
                }
            });
        }

        // Id 40 takes its first value from add_jarayem1_40 and its second from the shared
        // add_jarayem2_33 field. Results go to a different pair of cards than ids 33 to 38.
        if (tId.equals("40")) {
            final AutoCompleteTextView jarayem33 = view.findViewById(R.id.add_jarayem1_40);
            final AutoCompleteTextView jarayem233 = view.findViewById(R.id.add_jarayem2_33);

            TextInputLayout jarayem233til = view.findViewById(R.id.add_jarayem1_40til);
            jarayem233til.setVisibility(View.VISIBLE);

            TextInputLayout jarayem2233til = view.findViewById(R.id.add_jarayem2_33til);
            jarayem2233til.setVisibility(View.VISIBLE);
            final Button sendButton = view.findViewById(R.id.add_maliat_send);

            jarayem33.setVisibility(View.VISIBLE);
            jarayem233.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);
            // Despite the local names, these refer to the _44 cards. Only two cards are shown, and
            // only getSod and getMaliat are copied out of the reply.
            CardView cv333 = view.findViewById(R.id.cv_final1_44);
            CardView cv133 = view.findViewById(R.id.cv_final_44);
            cv333.setVisibility(View.VISIBLE);
            cv133.setVisibility(View.VISIBLE);
            final TextView txt133 = view.findViewById(R.id.txt_final_44);
            final TextView txt233 = view.findViewById(R.id.txt_final2_44);
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String malatForosh = jarayem33.getText().toString();
                    String malatHazine = jarayem233.getText().toString();

                // Both fields must be non-empty, checked first then second, before the request
                // below is built.
                if (jarayem33.getText().toString().equals("")){
                    jarayem33.setError("لطفا این گزینه را پر نمایید");
                }else
                    if (jarayem233.getText().toString().equals("")){
                        jarayem233.setError("لطفا این گزینه را پر نمایید.");
                    }else {

                    ApiService apiService = ApiClient.getClient().create(ApiService.class);
                    // Sends (id, first, second). For example, "2000" and "150" typed give
                    // sendJarayem("40", "2000", "150").
                    Call<Maliat> call = apiService.sendJarayem(tId, malatForosh, malatHazine);
                    call.enqueue(new Callback<Maliat>() {
                        @Override
                        public void onResponse(Call<Maliat> call, Response<Maliat> response) {
                            if (!response.isSuccessful()) {
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            // getSod goes to txt_final_44 and getMaliat to txt_final2_44. getSod2
                            // and getMaliat2 are not read for this id.
                            txt133.setText(response.body().getSod());
                            txt233.setText(response.body().getMaliat());
                        }

                        @Override
                        public void onFailure(Call<Maliat> call, Throwable t) {
                            ApiClient.showError(getContext());
                        }
                    });
                }
                }
            });
        }
        // Id 41 has exactly the same widgets and two-text result as id 40; only the id sent
        // differs.
        if (tId.equals("41")) {
            final AutoCompleteTextView jarayem33 = view.findViewById(R.id.add_jarayem1_40);
            final AutoCompleteTextView jarayem233 = view.findViewById(R.id.add_jarayem2_33);

            TextInputLayout jarayem233til = view.findViewById(R.id.add_jarayem1_40til);
            jarayem233til.setVisibility(View.VISIBLE);

            TextInputLayout jarayem2233til = view.findViewById(R.id.add_jarayem2_33til);
            jarayem2233til.setVisibility(View.VISIBLE);
            final Button sendButton = view.findViewById(R.id.add_maliat_send);

            jarayem33.setVisibility(View.VISIBLE);
            jarayem233.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);
            CardView cv333 = view.findViewById(R.id.cv_final1_44);
            CardView cv133 = view.findViewById(R.id.cv_final_44);
            cv333.setVisibility(View.VISIBLE);
            cv133.setVisibility(View.VISIBLE);
            final TextView txt133 = view.findViewById(R.id.txt_final_44);
            final TextView txt233 = view.findViewById(R.id.txt_final2_44);
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String malatForosh = jarayem33.getText().toString();
                    String malatHazine = jarayem233.getText().toString();

                    if (jarayem33.getText().toString().equals("")){
                        jarayem33.setError("لطفا این گزینه را پر نمایید");
                    }else
                    if (jarayem233.getText().toString().equals("")){
                        jarayem233.setError("لطفا این گزینه را پر نمایید.");
                    }else {
                        ApiService apiService = ApiClient.getClient().create(ApiService.class);
                        // Sends ("41", first, second).
                        Call<Maliat> call = apiService.sendJarayem(tId, malatForosh, malatHazine);
                        call.enqueue(new Callback<Maliat>() {
                            @Override
                            public void onResponse(Call<Maliat> call, Response<Maliat> response) {
                                if (!response.isSuccessful()) {
                                    onFailure(call, new HttpException(response));
                                    return;
                                }
                                txt133.setText(response.body().getSod());
                                txt233.setText(response.body().getMaliat());
                            }

                            @Override
                            public void onFailure(Call<Maliat> call, Throwable t) {
                                ApiClient.showError(getContext());
                            }
                        });
                    }
                }
            });
        }
        // Id 42 shows only the add_jarayem1_40 input, not the second field, and writes to the two
        // _44 texts.
        if (tId.equals("42")) {
            final AutoCompleteTextView jarayem33 = view.findViewById(R.id.add_jarayem1_40);

            TextInputLayout jarayem233til = view.findViewById(R.id.add_jarayem1_40til);
            jarayem233til.setVisibility(View.VISIBLE);


            final Button sendButton = view.findViewById(R.id.add_maliat_send);

            jarayem33.setVisibility(View.VISIBLE);

            sendButton.setVisibility(View.VISIBLE);
            CardView cv333 = view.findViewById(R.id.cv_final1_44);
            CardView cv133 = view.findViewById(R.id.cv_final_44);
            cv333.setVisibility(View.VISIBLE);
            cv133.setVisibility(View.VISIBLE);
            final TextView txt133 = view.findViewById(R.id.txt_final_44);
            final TextView txt233 = view.findViewById(R.id.txt_final2_44);
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String malatForosh = jarayem33.getText().toString();

                    if (jarayem33.getText().toString().equals("")){
                        jarayem33.setError("لطفا این گزینه را پر نمایید");
                    }else {
                        ApiService apiService = ApiClient.getClient().create(ApiService.class);
                        // The missing second field is replaced by "1". For example, typing "600"
                        // sends sendJarayem("42", "600", "1").
                        Call<Maliat> call = apiService.sendJarayem(tId, malatForosh, "1");
                        call.enqueue(new Callback<Maliat>() {
                            @Override
                            public void onResponse(Call<Maliat> call, Response<Maliat> response) {
                                if (!response.isSuccessful()) {
                                    onFailure(call, new HttpException(response));
                                    return;
                                }
                                // Same two-text mapping as id 40: getSod then getMaliat.
                                txt133.setText(response.body().getSod());
                                txt233.setText(response.body().getMaliat());
                            }

                            @Override
                            public void onFailure(Call<Maliat> call, Throwable t) {
                                ApiClient.showError(getContext());
                            }
                        });
                    }
                }
            });
        }
        // Id 43 reads two inputs, add_jarayem1_434 and the shared add_jarayem2_33, and shows a
        // single result card, cv_final_43.
        if (tId.equals("43")) {
            final AutoCompleteTextView jarayem33 = view.findViewById(R.id.add_jarayem1_434);
            final AutoCompleteTextView jarayem233 = view.findViewById(R.id.add_jarayem2_33);

            TextInputLayout jarayem2233til = view.findViewById(R.id.add_jarayem2_33til);
            jarayem2233til.setVisibility(View.VISIBLE);

            TextInputLayout jarayem233til = view.findViewById(R.id.add_jarayem1_434til);
            jarayem233til.setVisibility(View.VISIBLE);
            final Button sendButton = view.findViewById(R.id.add_maliat_send);

            jarayem33.setVisibility(View.VISIBLE);
            jarayem233.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);
            // One card and one text: this id displays only getSod.
            CardView cv133 = view.findViewById(R.id.cv_final_43);
            cv133.setVisibility(View.VISIBLE);
            final TextView txt133 = view.findViewById(R.id.txt_final2_43);
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String malatForosh = jarayem33.getText().toString();
                    String malatHazine = jarayem233.getText().toString();

                    if (jarayem33.getText().toString().equals("")){
                        jarayem33.setError("لطفا این گزینه را پر نمایید");
                    }else
                    if (jarayem233.getText().toString().equals("")){
                        jarayem233.setError("لطفا این گزینه را پر نمایید.");
                    }else {
                        ApiService apiService = ApiClient.getClient().create(ApiService.class);
                        // Sends (id, first, second). For example, "10" and "3" typed send
                        // sendJarayem("43", "10", "3").
                        Call<Maliat> call = apiService.sendJarayem(tId, malatForosh, malatHazine);
                        call.enqueue(new Callback<Maliat>() {
                            @Override
                            public void onResponse(Call<Maliat> call, Response<Maliat> response) {
                                if (!response.isSuccessful()) {
                                    onFailure(call, new HttpException(response));
                                    return;
                                }
                                // Only getSod is displayed, in txt_final2_43. The other getters of
                                // the reply are not read for this id.
                                txt133.setText(response.body().getSod());

                            }

                            @Override
                            public void onFailure(Call<Maliat> call, Throwable t) {
                                ApiClient.showError(getContext());
                            }
                        });
                    }
                }
            });
        }
        // Ids 44, 45 and 46 share one shape: a single input, which despite the local name
        // jarayem33 is the add_jarayem2_44 field, the fixed "1" as second value, and one result
        // text.
        if (tId.equals("44")) {
            final AutoCompleteTextView jarayem33 = view.findViewById(R.id.add_jarayem2_44);
            TextInputLayout jarayem2233til = view.findViewById(R.id.add_jarayem2_44til);
            jarayem2233til.setVisibility(View.VISIBLE);
            final Button sendButton = view.findViewById(R.id.add_maliat_send);
            jarayem33.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);
            CardView cv133 = view.findViewById(R.id.cv_final_43);
            cv133.setVisibility(View.VISIBLE);
            final TextView txt133 = view.findViewById(R.id.txt_final2_43);
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String malatForosh = jarayem33.getText().toString();
                    // The empty check is the only validation; an empty field gets the error and
                    // nothing is sent.
                    if (jarayem33.getText().toString().equals("")){
                        jarayem33.setError("لطفا این گزینه را پر نمایید");
                    }else {
                        ApiService apiService = ApiClient.getClient().create(ApiService.class);
                        // Typing "400" sends sendJarayem("44", "400", "1").
                        Call<Maliat> call = apiService.sendJarayem(tId, malatForosh, "1");
                        call.enqueue(new Callback<Maliat>() {
                            @Override
                            public void onResponse(Call<Maliat> call, Response<Maliat> response) {
                                if (!response.isSuccessful()) {
                                    onFailure(call, new HttpException(response));
                                    return;
                                }
                                // Only getSod is shown, in the single cv_final_43 card.
                                txt133.setText(response.body().getSod());
                            }
                            @Override
                            public void onFailure(Call<Maliat> call, Throwable t) {
                                ApiClient.showError(getContext());
                            }
                        });
                    }
                }
            });
        }
        // Id 45 matches id 44 in every widget and step; only the id sent differs.
        if (tId.equals("45")) {
            final AutoCompleteTextView jarayem33 = view.findViewById(R.id.add_jarayem2_44);
            TextInputLayout jarayem2233til = view.findViewById(R.id.add_jarayem2_44til);
            jarayem2233til.setVisibility(View.VISIBLE);
            final Button sendButton = view.findViewById(R.id.add_maliat_send);
            jarayem33.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);
            CardView cv133 = view.findViewById(R.id.cv_final_43);
            cv133.setVisibility(View.VISIBLE);
            final TextView txt133 = view.findViewById(R.id.txt_final2_43);
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String malatForosh = jarayem33.getText().toString();
                    if (jarayem33.getText().toString().equals("")) {
                        jarayem33.setError("لطفا این گزینه را پر نمایید");
                    } else {
                        ApiService apiService = ApiClient.getClient().create(ApiService.class);
                        // Sends ("45", typed value, "1").
                        Call<Maliat> call = apiService.sendJarayem(tId, malatForosh, "1");
                        call.enqueue(new Callback<Maliat>() {
                            @Override
                            public void onResponse(Call<Maliat> call, Response<Maliat> response) {
                                if (!response.isSuccessful()) {
                                    onFailure(call, new HttpException(response));
                                    return;
                                }
                                txt133.setText(response.body().getSod());
                            }

                            @Override
                            public void onFailure(Call<Maliat> call, Throwable t) {
                                ApiClient.showError(getContext());
                            }
                        });
                    }
                }
            });
        }
        // Id 46 matches ids 44 and 45 in every widget and step as well.
        if (tId.equals("46")) {
            final AutoCompleteTextView jarayem33 = view.findViewById(R.id.add_jarayem2_44);
            TextInputLayout jarayem2233til = view.findViewById(R.id.add_jarayem2_44til);
            jarayem2233til.setVisibility(View.VISIBLE);
            final Button sendButton = view.findViewById(R.id.add_maliat_send);
            jarayem33.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);
            CardView cv133 = view.findViewById(R.id.cv_final_43);
            cv133.setVisibility(View.VISIBLE);
            final TextView txt133 = view.findViewById(R.id.txt_final2_43);
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String malatForosh = jarayem33.getText().toString();
                    if (jarayem33.getText().toString().equals("")) {
                        jarayem33.setError("لطفا این گزینه را پر نمایید");
                    } else {
                        ApiService apiService = ApiClient.getClient().create(ApiService.class);
                        // Sends ("46", typed value, "1").
                        Call<Maliat> call = apiService.sendJarayem(tId, malatForosh, "1");
                        call.enqueue(new Callback<Maliat>() {
                            @Override
                            public void onResponse(Call<Maliat> call, Response<Maliat> response) {
                                if (!response.isSuccessful()) {
                                    onFailure(call, new HttpException(response));
                                    return;
                                }
                                txt133.setText(response.body().getSod());
                            }

                            @Override
                            public void onFailure(Call<Maliat> call, Throwable t) {
                                ApiClient.showError(getContext());
                            }
                        });
                    }
                }
            });
        }

        // From id 47 through 54 there is no input and no request: the branch only reveals one card
        // and sets its text at once. The send button is neither shown nor given a listener by
        // these branches.
        if (tId.equals("47")) {
            CardView cv133 = view.findViewById(R.id.cv_final_43);
            cv133.setVisibility(View.VISIBLE);
            TextView txt133 = view.findViewById(R.id.txt_final2_43);
            // The text is fixed in code, so the server is not involved and the card is filled as
            // soon as the view is created.
            txt133.setText("رد دفاتر");
        }//رد دفاتر
        // Ids 48 and 49 both show the same fixed literal in the cv_final_43 card.
        if (tId.equals("48")) {
            CardView cv133 = view.findViewById(R.id.cv_final_43);
            cv133.setVisibility(View.VISIBLE);
            TextView txt133 = view.findViewById(R.id.txt_final2_43);
            txt133.setText("مسئولیت تضامنی");
        }
        if (tId.equals("49")) {
            CardView cv133 = view.findViewById(R.id.cv_final_43);
            cv133.setVisibility(View.VISIBLE);
            TextView txt133 = view.findViewById(R.id.txt_final2_43);
            txt133.setText("مسئولیت تضامنی");
        }

        // Ids 50, 51, 52 and 54 show the keywords argument in cv_final_43, so their content comes
        // entirely from the caller's Bundle.
        if (tId.equals("50")) {
            CardView cv133 = view.findViewById(R.id.cv_final_43);
            cv133.setVisibility(View.VISIBLE);
            TextView txt133 = view.findViewById(R.id.txt_final2_43);
            txt133.setText(keywords);
        }

        if (tId.equals("51")) {
            CardView cv133 = view.findViewById(R.id.cv_final_43);
            cv133.setVisibility(View.VISIBLE);
            TextView txt133 = view.findViewById(R.id.txt_final2_43);
            txt133.setText(keywords);
        }
        if (tId.equals("52")) {
            CardView cv133 = view.findViewById(R.id.cv_final_43);
            cv133.setVisibility(View.VISIBLE);
            TextView txt133 = view.findViewById(R.id.txt_final2_43);
            txt133.setText(keywords);
        }
        // Id 53 also shows keywords, but in its own card and text, cv_final_53 and txt_final2_53,
        // rather than the _43 pair used by the neighbouring ids.
        if (tId.equals("53")) {
            CardView cv133 = view.findViewById(R.id.cv_final_53);
            cv133.setVisibility(View.VISIBLE);
            TextView txt133 = view.findViewById(R.id.txt_final2_53);
            txt133.setText(keywords);
        }
        // Same as ids 50 to 52: keywords in the cv_final_43 card.
        if (tId.equals("54")) {
            CardView cv133 = view.findViewById(R.id.cv_final_43);
            cv133.setVisibility(View.VISIBLE);
            TextView txt133 = view.findViewById(R.id.txt_final2_43);
            txt133.setText(keywords);
        }

        // Id 55 reads two inputs, add_jarayem1_55 and the shared add_jarayem2_33, and shows one
        // result text, like id 43.
        if (tId.equals("55")) {
            final AutoCompleteTextView jarayem33 = view.findViewById(R.id.add_jarayem1_55);
            final AutoCompleteTextView jarayem233 = view.findViewById(R.id.add_jarayem2_33);

            TextInputLayout jarayem2233til = view.findViewById(R.id.add_jarayem2_33til);
            jarayem2233til.setVisibility(View.VISIBLE);
            TextInputLayout jarayem233til = view.findViewById(R.id.add_jarayem1_55til);
            jarayem233til.setVisibility(View.VISIBLE);

            final Button sendButton = view.findViewById(R.id.add_maliat_send);
            jarayem33.setVisibility(View.VISIBLE);
            jarayem233.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);
            CardView cv133 = view.findViewById(R.id.cv_final_43);
            cv133.setVisibility(View.VISIBLE);
            final TextView txt133 = view.findViewById(R.id.txt_final2_43);
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String malatForosh = jarayem33.getText().toString();
                    String malatHazine = jarayem233.getText().toString();
                    // Both fields are required, checked first then second, before sending.
                    if (jarayem33.getText().toString().equals("")){
                        jarayem33.setError("لطفا این گزینه را پر نمایید");
                    }else
                    if (jarayem233.getText().toString().equals("")){
                        jarayem233.setError("لطفا این گزینه را پر نمایید.");
                    }else {
                        ApiService apiService = ApiClient.getClient().create(ApiService.class);
                        // Sends (id, first, second). For example, "75" and "20" typed send
                        // sendJarayem("55", "75", "20").
                        Call<Maliat> call = apiService.sendJarayem(tId, malatForosh, malatHazine);
                        call.enqueue(new Callback<Maliat>() {
                            @Override
                            public void onResponse(Call<Maliat> call, Response<Maliat> response) {
                                if (!response.isSuccessful()) {
                                    onFailure(call, new HttpException(response));
                                    return;
                                }
                                // Only getSod is displayed, in txt_final2_43.
                                txt133.setText(response.body().getSod());

                            }

                            @Override
                            public void onFailure(Call<Maliat> call, Throwable t) {
                                ApiClient.showError(getContext());
                            }
                        });
                    }
                }
            });
        }
        // Id 56 uses the add_jarayem1_434 field on its own, the same field id 43 uses as its first
        // input, with "1" as the second value and one result text.
        if (tId.equals("56")) {
            final AutoCompleteTextView jarayem33 = view.findViewById(R.id.add_jarayem1_434);
            TextInputLayout jarayem233til = view.findViewById(R.id.add_jarayem1_434til);
            jarayem233til.setVisibility(View.VISIBLE);
            final Button sendButton = view.findViewById(R.id.add_maliat_send);
            jarayem33.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);
            CardView cv133 = view.findViewById(R.id.cv_final_43);
            cv133.setVisibility(View.VISIBLE);
            final TextView txt133 = view.findViewById(R.id.txt_final2_43);
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String malatForosh = jarayem33.getText().toString();
                    if (jarayem33.getText().toString().equals("")){
                        jarayem33.setError("لطفا این گزینه را پر نمایید");
                    }else {
                        ApiService apiService = ApiClient.getClient().create(ApiService.class);
                        // Typing "300" sends sendJarayem("56", "300", "1").
                        Call<Maliat> call = apiService.sendJarayem(tId, malatForosh, "1");
                        call.enqueue(new Callback<Maliat>() {
                            @Override
                            public void onResponse(Call<Maliat> call, Response<Maliat> response) {
                                if (!response.isSuccessful()) {
                                    onFailure(call, new HttpException(response));
                                    return;
                                }
                                // Only getSod is shown. On a failed reply the card keeps its
                                // previous text and onFailure shows the error.
                                txt133.setText(response.body().getSod());
                            }
                            @Override
                            public void onFailure(Call<Maliat> call, Throwable t) {
                                ApiClient.showError(getContext());
                            }
                        });
                    }
                }
            });
        }
    }
}
