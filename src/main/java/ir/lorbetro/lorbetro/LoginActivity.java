/*
 * Logs a user in with a phone number and password. The login button checks that both fields are
 * filled, posts them through ApiService, and reads the plain-text reply to decide what to show. A
 * reply that matches neither of two fixed failure strings is taken as the user's id; it is saved
 * with the phone number in the "home" preferences and MainActivity is started. The register link
 * opens RegirsterActivity with a custom animation.
 */
package ir.lorbetro.lorbetro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;

import ir.lorbetro.lorbetro.retrofit.ApiClient;
import ir.lorbetro.lorbetro.retrofit.ApiService;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    TextInputEditText edtUser,edtPass;
    TextView goRegister;
    SharedPreferences sharedPreferences;
    Button sendLogin;
    /**
     * These hold the last submitted credentials. The response callback reads phoneNumber after the
     * request returns and stores it as userName.
     */
    String phoneNumber = "";
    String userPass = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);


        edtUser = findViewById(R.id.edt_login_user);
        edtPass = findViewById(R.id.edt_login_pass);
        sendLogin = findViewById(R.id.btn_login_login);

        sendLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPreferences = getSharedPreferences("home", Context.MODE_PRIVATE);
                sharedPreferences.getString("userName","");

                // A new ApiService is created on every click, before validation, from the client
                // that ApiClient.getClient returns.
                ApiService api = ApiClient.getClient().create(ApiService.class);

                // Validation stops at the first empty field, so if both are empty only the phone
                // field gets an error.
                if (edtUser.getText().toString().equals("")){
                    edtUser.setError("لطفا شماره همراه خود را وارد نمایید");
                }
                else if (edtPass.getText().toString().equals("")){
                    edtPass.setError("لطفا رمز عبور خود را وارد نمایید");
                }
                else {
                    phoneNumber = edtUser.getText().toString();
                    userPass = edtPass.getText().toString();
                    // The phone number is stored as soon as the request is sent, whether or not
                    // the login later succeeds.
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("phoneNumber", phoneNumber);
                    // The password is only sent, never kept on the device; this also clears one
                    // that an earlier version stored in plain text.
                    edit.remove("userPass");
                    edit.apply();

                    Call<ResponseBody> sendLog = api.sendLogin(phoneNumber, userPass);
                    // With Retrofit on Android, enqueue runs the request off the main thread and
                    // delivers onResponse or onFailure back on it. That is why the Toasts and
                    // startActivity calls inside are allowed.
                    sendLog.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // HTTP error codes are passed into onFailure, so every failed call
                            // shows the same ApiClient error.
                            if (!response.isSuccessful()) {
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            try {
                                // The body is read whole as a string and trimmed, so surrounding
                                // whitespace or a trailing newline does not stop the sentinel
                                // comparisons below from matching.
                                String userId = response.body().string();
                                userId = userId.trim();
                                if (userId.equals("dont exist")){
                                    Toast.makeText(LoginActivity.this,"شماره شما در سیستم موجود نمی باشد.",Toast.LENGTH_SHORT).show();
                                }
                                else if (userId.equals("login faild")){
                                    Toast.makeText(LoginActivity.this,"نام کاربری یا رمز عبور شما اشتباه است.",Toast.LENGTH_SHORT).show();
                                }
                                else {
                                    Toast.makeText(LoginActivity.this,"به حسابدار اپ خوش آمدید" ,Toast.LENGTH_SHORT).show();
                                    // On success, userName receives the phone number and userId
                                    // the trimmed reply. For example, a reply of " 42\n" is stored
                                    // as "42".
                                    sharedPreferences = getSharedPreferences("home", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("userName", phoneNumber);
                                    edit.putString("userId", userId);
                                    edit.apply();
                                    // LoginActivity is not finished here, so pressing Back from
                                    // MainActivity returns to this screen.
                                    Intent inLog = new Intent(LoginActivity.this, MainActivity.class);
                                    startActivity(inLog);
                                }
                            } catch (IOException e) {
                                // A failure while reading the body only logs the stack trace, and
                                // the user sees no message.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            ApiClient.showError(LoginActivity.this);
                        }
                    });



                }
            }
        });

        goRegister = findViewById(R.id.edt_login_goRegister);
        goRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inLog = new Intent(LoginActivity.this, RegirsterActivity.class);
                startActivity(inLog);
                // overridePendingTransition must follow startActivity so that the anim_in/anim_out
                // pair applies to this transition.
                LoginActivity.this.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
            }
        });
    }
}
