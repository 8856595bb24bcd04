/*
 * Registers a user in two server steps from one screen. Pressing the register button checks that
 * phone, password and name are filled in, saves the phone and name in the "home" preferences, and
 * sends the phone number. Unless the trimmed reply is exactly 210, a bottom sheet asks for a code,
 * and submitting it sends the code, phone, name and password. Any reply other than "validation
 * faild" is stored as the user id, with the phone number under "userName", before MainActivity
 * opens. The three string fields carry the values from the first request to the second.
 */
package ir.lorbetro.lorbetro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;

import ir.lorbetro.lorbetro.retrofit.ApiClient;
import ir.lorbetro.lorbetro.retrofit.ApiService;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class RegirsterActivity extends AppCompatActivity {

    TextView goLogin;
    Button sendRegister;
    TextInputEditText edtNumber, edtPass, edtName;
    SharedPreferences sharedPreferences;
    /**
     * These are set only when all three inputs are non-empty, and they are read again when the
     * code is submitted. A later register press with other values therefore changes what the code
     * request sends.
     */
    String phoneNumber = "", userPass = "", userNameUser = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regirster);
        goLogin = findViewById(R.id.edt_register_goLogin);
        sendRegister = findViewById(R.id.btn_register_register);
        edtNumber = findViewById(R.id.edt_register_user);
        edtPass = findViewById(R.id.edt_register_pass);
        edtName = findViewById(R.id.edt_register_name);
        ProgressBar progressBar = findViewById(R.id.pb_bottomSheet_progressBar);
        sendRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPreferences = getSharedPreferences("home", MODE_PRIVATE);
                sharedPreferences.getString("userName", "");
                ApiService api = ApiClient.getClient().create(ApiService.class);
                // The checks run in the order phone, password, name and stop at the first empty
                // field, so each press shows only one error. Input made only of spaces passes,
                // because it is not equal to the empty string.
                if (edtNumber.getText().toString().equals("")) {
                    edtNumber.setError("لطفا شماره همراه خود را وارد نمایید");
                } else if (edtPass.getText().toString().equals("")) {
                    edtPass.setError("لطفا رمز عبور خود را وارد نمایید");
                } else if (edtName.getText().toString().equals("")) {
                    edtName.setError("لطفا نام خود را وارد نمایید");
                } else {
                    phoneNumber = edtNumber.getText().toString();
                    userPass = edtPass.getText().toString();
                    userNameUser = edtName.getText().toString();
                    // The editor writes with apply, so the save finishes in the background and
                    // does not hold up the network request that follows.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("phoneNumber", phoneNumber);
                    // The password is only sent, never kept on the device; this also clears one
                    // that an earlier version stored in plain text.
                    editor.remove("userPass");
                    editor.putString("userNameUser", userNameUser);
                    editor.apply();
                    // enqueue runs the request off the main thread and delivers the callbacks on
                    // Android's main thread, which the toasts and the dialog below rely on.
                    Call<ResponseBody> call = api.sendNumber(phoneNumber);
                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // A non-2xx status is turned into an HttpException and passed to
                            // onFailure, so HTTP errors and network errors both end in
                            // ApiClient.showError.
                            if (!response.isSuccessful()) {
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            try {
                                // The body is read fully as text and trimmed, so a trailing
                                // newline from the server still matches the comparisons. An
                                // IOException while reading is only printed, and the user sees no
                                // message.
                                String reply = response.body().string();
                                reply = reply.trim();
                                // Only the exact reply 210 stops the flow here. Any other
                                // successful reply, including an empty one, opens the code sheet.
                                if (reply.equals("210")) {
                                    Toast.makeText(RegirsterActivity.this, "شما قبلا در حسابدار اپ ثبت نام کرده اید.", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(RegirsterActivity.this, "پیامک فعالسازی برای شما ارسال شد.", Toast.LENGTH_SHORT).show();
                                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(RegirsterActivity.this);
                                    // The layout is inflated with a null parent because the dialog
                                    // supplies the container, and the views below are looked up in
                                    // this sheet view, not in the activity.
                                    View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_validation_code, null);
                                    bottomSheetDialog.setContentView(sheetView);
                                    bottomSheetDialog.show();
                                    EditText edtValidationCode = sheetView.findViewById(R.id.edt_bottomSheetVal_code);
                                    Button btnValidation = sheetView.findViewById(R.id.btn_bottomSheetVal_validation);
                                    btnValidation.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // An empty code only marks the field and the sheet
                                            // stays open for a retry. Each press with a non-empty
                                            // code sends a new request.
                                            if (edtValidationCode.getText().toString().equals("")) {
                                                edtValidationCode.setError("کد فعالسازی را وارد نمایید.");
                                            } else {
                                                ApiService api = ApiClient.getClient().create(ApiService.class);
                                                // The arguments go in the order code, phone number,
                                                // name, password, with the last three taken from the
                                                // activity fields as they are at this moment.
                                                Call<ResponseBody> call = api.sendValidationCode(edtValidationCode.getText().toString(), phoneNumber, userNameUser, userPass);
                                                call.enqueue(new Callback<ResponseBody>() {
                                                    @Override
                                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                        if (!response.isSuccessful()) {
                                                            onFailure(call, new HttpException(response));
                                                            return;
                                                        }
                                                        try {
                                                            String userId = response.body().string();
                                                            userId = userId.trim();
                                                            // Only this exact trimmed text means a wrong code.
                                                            // Any other reply, whatever it contains, is treated
                                                            // as the new user's id.
                                                            if (userId.equals("validation faild")) {
                                                                Toast.makeText(RegirsterActivity.this, "کد شما اشتباه می باشد", Toast.LENGTH_SHORT).show();

                                                            } else {
                                                                Toast.makeText(RegirsterActivity.this, "به حسابدار اپ خوش آمدید", Toast.LENGTH_SHORT).show();
                                                                bottomSheetDialog.dismiss();
                                                                sharedPreferences = getSharedPreferences("home", MODE_PRIVATE);
                                                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                                                // The phone number is saved under userName beside
                                                                // the id from the server. Together with phoneNumber
                                                                // and userNameUser from the first step, these are
                                                                // the keys this screen leaves in "home".
                                                                editor.putString("userName", phoneNumber);
                                                                editor.putString("userId", userId);
                                                                editor.apply();
                                                                Intent intent = new Intent(RegirsterActivity.this, MainActivity.class);
                                                                startActivity(intent);
                                                            }
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                        ApiClient.showError(RegirsterActivity.this);
                                                    }
                                                });
                                            }
                                        }
                                    });
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            ApiClient.showError(RegirsterActivity.this);
                        }
                    });
                }
            }
        });
        // Opens the login screen with the custom enter and exit animations; this activity is not
        // finished, so it stays on the back stack.
        goLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegirsterActivity.this, LoginActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
            }
        });
    }
}
