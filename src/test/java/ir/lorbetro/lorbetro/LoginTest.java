package ir.lorbetro.lorbetro;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginTest extends AppTestBase {
    @Test
    public void launcherShowsItsFields() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.edt_login_user));
    }
}
