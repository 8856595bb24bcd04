/*
 * Covers registration in RegirsterActivity: typing phone, password and name, tapping register,
 * then entering the SMS code in a dialog sheet. The sheet appears once the number is accepted.
 * After the right code is accepted, the new user's id is stored in the "home" preferences and
 * MainActivity starts. The first test then clears the preferences and logs in with the same phone
 * and password, expecting the same id and the registered name on the profile. server.smsCode
 * returns the code sent to a phone, so tests type that code or a wrong variant of it.
 */
package ir.lorbetro.lorbetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Registering with an SMS code, then logging in as that user. */
public class RegisterTest extends AppTestBase {

    private static void type(AppCompatActivity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * in may be null when the test does not arrive through the login screen. setup() takes the
     * activity through create, start and resume before the fields are typed.
     */
    private static RegirsterActivity register(Intent in, String phone, String pass, String name) {
        RegirsterActivity a = Robolectric.buildActivity(RegirsterActivity.class, in).setup().get();
        type(a, R.id.edt_register_user, phone);
        type(a, R.id.edt_register_pass, pass);
        type(a, R.id.edt_register_name, name);
        tap(a, R.id.btn_register_register);
        return a;
    }

    private static String userId(Context c) {
        return c.getSharedPreferences("home", Context.MODE_PRIVATE).getString("userId", null);
    }

    /**
     * Needs the sheet currently shown, because it types into and clicks views inside that dialog.
     */
    private static void code(Dialog sheet, String code) {
        ((EditText) sheet.findViewById(R.id.edt_bottomSheetVal_code)).setText(code);
        sheet.findViewById(R.id.btn_bottomSheetVal_validation).performClick();
    }

    @Test
    public void registerWithSmsCodeThenLogInAndSeeName() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.edt_login_goRegister);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegirsterActivity.class.getName(), next.getComponent().getClassName());
        RegirsterActivity a = register(next, "09351112233", "5678", "علی رضایی");
        // The password is never stored in the preferences, even before the code is checked.
        assertFalse(a.getSharedPreferences("home", Context.MODE_PRIVATE).contains("userPass"));
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet.findViewById(R.id.edt_bottomSheetVal_code));
        // An empty code is refused with a field error on the code box.
        code(sheet, "");
        assertNotNull(((EditText) sheet.findViewById(R.id.edt_bottomSheetVal_code)).getError());
        String sms = server.smsCode("09351112233");
        // Appending a digit makes the code wrong. That gives the wrong-code toast and stores no
        // id.
        code(sheet, sms + "1");
        await(() -> "کد شما اشتباه می باشد".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(userId(a));
        code(sheet, sms);
        await(() -> userId(a) != null);
        // A correct code closes the sheet and starts MainActivity.
        assertFalse(sheet.isShowing());
        String id = userId(a);
        assertEquals(MainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Clearing removes the stored id, so only the login below can store it again. commit()
        // finishes the clear before the login starts.
        a.getSharedPreferences("home", Context.MODE_PRIVATE).edit().clear().commit();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(again, R.id.edt_login_user, "09351112233");
        type(again, R.id.edt_login_pass, "5678");
        tap(again, R.id.btn_login_login);
        await(() -> userId(again) != null);
        assertEquals(id, userId(again));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.tab_search);
        TextView name = main.findViewById(R.id.txt_profile_name);
        await(() -> name.getText().length() > 0);
        assertEquals("نام: علی رضایی", name.getText().toString());
    }

    @Test
    public void emptyFieldsAndKnownPhoneAreRefused() {
        int[] ids = {R.id.edt_register_user, R.id.edt_register_pass, R.id.edt_register_name};
        // Each pass rebuilds f and blanks only field i, so only that field is expected to show an
        // error.
        for (int i = 0; i < 3; i++) {
            String[] f = {"0935", "5678", "علی"};
            f[i] = "";
            RegirsterActivity a = register(null, f[0], f[1], f[2]);
            assertNotNull(((EditText) a.findViewById(ids[i])).getError());
        }
        // This phone already belongs to user 1. A toast count of 1 shows that the blank-field
        // attempts raised no toast, and no sheet opens.
        register(null, "09120000000", "1234", "کاربر");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("شما قبلا در حسابدار اپ ثبت نام کرده اید.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusedNumberCheckAndCodeAreToldWithoutAUser() {
        // The number check is refused first, which gives a toast and no sheet.
        refuse();
        RegirsterActivity a = register(null, "09351112233", "5678", "علی");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(SERVER_ERROR, ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        serve();
        register(null, "09351112233", "5678", "علی");
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Refusing only after the sheet is shown makes the code check fail. The earlier steps
        // already account for two toasts, so the third is awaited.
        refuse();
        code(sheet, server.smsCode("09351112233"));
        await(() -> ShadowToast.shownToastCount() == 3);
        assertEquals(SERVER_ERROR, ShadowToast.getTextOfLatestToast());
        // After the refused code check the sheet stays open and no user id is stored.
        assertTrue(sheet.isShowing());
        assertNull(userId(a));
    }
}
