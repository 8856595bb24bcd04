/*
 * Starts LoginActivity through the package's launcher intent, fills in phone and password, taps
 * login, and checks the outcome. The outcome is the user id stored in the "home" preferences, the
 * next started activity, a field error or a toast. Replies arrive asynchronously, so each test
 * awaits the stored id or a toast before asserting.
 */
package ir.lorbetro.lorbetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The launcher: logging in. */
public class LoginTest extends AppTestBase {

    /**
     * Builds a new activity on each call, so one test can try several logins. Toasts still add up
     * across calls. The helper also asserts that the launcher resolves to LoginActivity and that
     * the four controls are visible.
     */
    private LoginActivity login(String phone, String pass) {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        for (int id : new int[] {R.id.edt_login_user, R.id.edt_login_pass, R.id.btn_login_login, R.id.edt_login_goRegister}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        ((EditText) activity.findViewById(R.id.edt_login_user)).setText(phone);
        ((EditText) activity.findViewById(R.id.edt_login_pass)).setText(pass);
        tap(activity, R.id.btn_login_login);
        return activity;
    }

    /**
     * Returns null when no user id is stored. The failure tests use that null to show that nothing
     * was saved.
     */
    private static String storedUserId(LoginActivity activity) {
        return activity.getSharedPreferences("home", Context.MODE_PRIVATE).getString("userId", null);
    }

    @Test
    public void rightPasswordStoresTheUserAndOpensMain() {
        LoginActivity activity = login("09120000000", "1234");
        await(() -> storedUserId(activity) != null);
        assertEquals("1", storedUserId(activity));
        // Only the id is stored. No password key may appear in the preferences.
        assertFalse(activity.getSharedPreferences("home", Context.MODE_PRIVATE).contains("userPass"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyCall() {
        LoginActivity activity = login("", "1234");
        assertNotNull(((EditText) activity.findViewById(R.id.edt_login_user)).getError());
        activity = login("09120000000", "");
        assertNotNull(((EditText) activity.findViewById(R.id.edt_login_pass)).getError());
        // No toast means each empty field was rejected before any server reply.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void unknownPhoneAndWrongPasswordAreToldApart() {
        login("09350000000", "1234");
        await(() -> ShadowToast.getLatestToast() != null);
        // An unknown phone gets its own message, separate from the one for a wrong password below.
        assertEquals("شماره شما در سیستم موجود نمی باشد.", ShadowToast.getTextOfLatestToast());
        LoginActivity activity = login("09120000000", "0000");
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("نام کاربری یا رمز عبور شما اشتباه است.", ShadowToast.getTextOfLatestToast());
        // A wrong password stores no id and starts no activity.
        assertNull(storedUserId(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void refusedLoginIsToldAndNothingStored() {
        // The login request is expected to fail, so the server error toast appears and nothing is
        // stored.
        refuse();
        LoginActivity activity = login("09120000000", "1234");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(SERVER_ERROR, ShadowToast.getTextOfLatestToast());
        assertNull(storedUserId(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
