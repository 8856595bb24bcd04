/*
 * Robolectric tests that drive the support-request and reservation screens through MainActivity,
 * from the home buttons to the list and the add form, against the test server's seeded data. Both
 * forms use the same field and send ids, so three helpers serve both screens. listThenForm checks
 * the list and the refused empty form, and sent submits the form and returns the new row.
 * refusedThenLeft covers a send that fails and a form that is left before its reply arrives. Each
 * test starts from its own signedIn("1") call, and the toast checks also catch any toast that
 * should not have appeared.
 */
package ir.lorbetro.lorbetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;

import ir.lorbetro.lorbetro.fragment.FragmentAddReserv;
import ir.lorbetro.lorbetro.fragment.FragmentAddSupport;
import ir.lorbetro.lorbetro.fragment.FragmentReserv;
import ir.lorbetro.lorbetro.fragment.FragmentSupport;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Support requests and reservations, listed and added. */
public class SupportReservTest extends AppTestBase {

    /** Opens the list from home, checks it shows the seeded item, opens the form and sees an empty name refused. */
    private MainActivity listThenForm(int home, Class<? extends Fragment> list, int listId, int add,
            Class<? extends Fragment> form) {
        MainActivity activity = signedIn("1");
        tap(activity, home);
        assertTrue(list.isInstance(shown(activity)));
        RecyclerView rv = activity.findViewById(listId);
        // Right after the list opens, its adapter can still be null, so it is awaited before
        // getItemCount is read; the seeded data gives exactly one item.
        await(() -> rv.getAdapter() != null);
        assertEquals(1, rv.getAdapter().getItemCount());
        tap(activity, add);
        assertTrue(form.isInstance(shown(activity)));
        // The form is sent with every field empty: the name must carry an error, the form must
        // stay shown and no toast may appear.
        tap(activity, R.id.add_ticket_send);
        assertNotNull(((EditText) activity.findViewById(R.id.add_ticket_name)).getError());
        assertTrue(form.isInstance(shown(activity)));
        assertNull(ShadowToast.getLatestToast());
        return activity;
    }

    /**
     * Sets the text directly, with no typing or focus change.
     */
    private static void type(MainActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Sends the form and returns the new row the list screen shows afterwards, after the seeded one. */
    private static String sent(MainActivity activity, Class<? extends Fragment> list, int listId, String toast) {
        // The reply arrives asynchronously, so the return to the list is awaited before anything
        // is read.
        tap(activity, R.id.add_ticket_send);
        await(() -> list.isInstance(shown(activity)));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // There is exactly one toast for the whole test, the success one, which also shows that
        // the empty send in listThenForm showed none.
        assertEquals(1, ShadowToast.shownToastCount());
        List<View> rows = rows(activity, listId);
        // There are two rows: the seeded one at index 0 and the new one at index 1.
        assertEquals(2, rows.size());
        // Row 1 must read the same through reused() as it does when read directly.
        assertEquals(text(rows.get(1)), reused(activity, listId, 1));
        return text(rows.get(1));
    }

    /** A refused request is told and keeps the form; one whose form is left before the reply shows nothing. */
    private void refusedThenLeft(int home, int add, Class<? extends Fragment> list, Class<? extends Fragment> form) {
        MainActivity activity = signedIn("1");
        // Toasts are counted from this point because the reservation run calls this method after
        // the support run has already shown toasts.
        int toasts = ShadowToast.shownToastCount();
        tap(activity, home);
        tap(activity, add);
        type(activity, R.id.add_ticket_name, "جلسه مشاوره");
        // Between refuse() and serve(), a send is expected to end in the SERVER_ERROR toast with
        // the form still shown.
        refuse();
        tap(activity, R.id.add_ticket_send);
        await(() -> ShadowToast.shownToastCount() == toasts + 1);
        assertEquals(SERVER_ERROR, ShadowToast.getTextOfLatestToast());
        assertTrue(form.isInstance(shown(activity)));
        serve();
        // The send is clicked and back is pressed at once, so the form is left before the reply is
        // handled; settle then lets that reply arrive.
        activity.findViewById(R.id.add_ticket_send).performClick();
        activity.onBackPressed();
        settle();
        assertTrue(list.isInstance(shown(activity)));
        // The late reply must add no toast, so the count is still the one left by the refused
        // send.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void supportRequestIsRefusedWithoutANameThenListed() {
        MainActivity activity = listThenForm(R.id.btn_home_support, FragmentSupport.class,
                R.id.rv_fragmentSupport_supports, R.id.add_fragment_add_support, FragmentAddSupport.class);
        type(activity, R.id.add_ticket_name, "رضا احمدی");
        type(activity, R.id.add_ticket_mobile, "09121234567");
        type(activity, R.id.add_ticket_des, "راه اندازی نرم افزار");
        // The new support row must show the name, mobile and description typed above, and the
        // status text the list gives it.
        String row = sent(activity, FragmentSupport.class, R.id.rv_fragmentSupport_supports, "درخواست شما با موفقیت ثبت شد.");
        assertTrue(row, row.contains("رضا احمدی") && row.contains("09121234567")
                && row.contains("راه اندازی نرم افزار") && row.contains("در حال بررسی"));
    }

    @Test
    public void reservationTakesAPickedPersianDateThenIsListed() {
        MainActivity activity = listThenForm(R.id.btn_home_reserv, FragmentReserv.class,
                R.id.rv_fragmentReserv_Reservs, R.id.add_fragment_add_reserv, FragmentAddReserv.class);
        EditText date = activity.findViewById(R.id.add_ticket_date);
        // The date field stays hidden until a date is picked.
        assertEquals(View.GONE, date.getVisibility());
        tap(activity, R.id.add_reserv_date);
        // The picker is a platform DialogFragment shown under the tag "tpd", so it is looked up in
        // the platform fragment manager, not the androidx one.
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("tpd");
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        View root = dialog.getWindow().getDecorView();
        ((NumberPicker) root.findViewWithTag("year")).setValue(1404);
        ((NumberPicker) root.findViewWithTag("month")).setValue(7);
        ((NumberPicker) root.findViewWithTag("day")).setValue(14);
        // The month picker is one-based but the listener gets a zero-based month, so 7 reaches the
        // app as 6; the field reading "14/7/1404" means the app adds the one back.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> date.getVisibility() == View.VISIBLE);
        assertEquals("14/7/1404", date.getText().toString());

        type(activity, R.id.add_ticket_name, "جلسه مشاوره");
        // Only the name is typed here, and the picked date must appear in the new row together
        // with the pending-confirmation text.
        String row = sent(activity, FragmentReserv.class, R.id.rv_fragmentReserv_Reservs, "رزرو وقت شما با موفقیت ثبت شد.");
        assertTrue(row, row.contains("جلسه مشاوره") && row.contains("14/7/1404")
                && row.contains("رزرو شما در انتظار تایید می باشد"));
    }

    @Test
    public void refusedOrLeftRequestsAreNeverShownAsSent() {
        // Each call signs in anew, and the second call runs after the first call's toasts have
        // already been shown.
        refusedThenLeft(R.id.btn_home_support, R.id.add_fragment_add_support, FragmentSupport.class, FragmentAddSupport.class);
        refusedThenLeft(R.id.btn_home_reserv, R.id.add_fragment_add_reserv, FragmentReserv.class, FragmentAddReserv.class);
    }
}
