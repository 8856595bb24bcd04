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

/** Jobs 12 and 13: support requests and reservations, listed and added. */
public class SupportReservTest extends AppTestBase {

    /** Opens the list from home, checks it starts empty, opens the form and sees an empty name refused. */
    private MainActivity emptyListThenForm(int home, Class<? extends Fragment> list, int listId, int add,
            Class<? extends Fragment> form) {
        MainActivity activity = signedIn("1");
        tap(activity, home);
        assertTrue(list.isInstance(shown(activity)));
        RecyclerView rv = activity.findViewById(listId);
        await(() -> rv.getAdapter() != null);
        assertEquals(0, rv.getAdapter().getItemCount());
        tap(activity, add);
        assertTrue(form.isInstance(shown(activity)));
        tap(activity, R.id.add_ticket_send);
        assertNotNull(((EditText) activity.findViewById(R.id.add_ticket_name)).getError());
        assertTrue(form.isInstance(shown(activity)));
        assertNull(ShadowToast.getLatestToast());
        return activity;
    }

    private static void type(MainActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Sends the form and returns the one row the list screen shows afterwards. */
    private static String sent(MainActivity activity, Class<? extends Fragment> list, int listId, String toast) {
        tap(activity, R.id.add_ticket_send);
        await(() -> list.isInstance(shown(activity)));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        List<View> rows = rows(activity, listId);
        assertEquals(1, rows.size());
        return text(rows.get(0));
    }

    @Test
    public void supportRequestIsRefusedWithoutANameThenListed() {
        MainActivity activity = emptyListThenForm(R.id.btn_home_support, FragmentSupport.class,
                R.id.rv_fragmentSupport_supports, R.id.add_fragment_add_support, FragmentAddSupport.class);
        type(activity, R.id.add_ticket_name, "رضا احمدی");
        type(activity, R.id.add_ticket_mobile, "09121234567");
        type(activity, R.id.add_ticket_des, "راه اندازی نرم افزار");
        String row = sent(activity, FragmentSupport.class, R.id.rv_fragmentSupport_supports, "درخواست شما با موفقیت ثبت شد.");
        assertTrue(row, row.contains("رضا احمدی") && row.contains("09121234567")
                && row.contains("راه اندازی نرم افزار") && row.contains("در حال بررسی"));
    }

    @Test
    public void reservationTakesAPickedPersianDateThenIsListed() {
        MainActivity activity = emptyListThenForm(R.id.btn_home_reserv, FragmentReserv.class,
                R.id.rv_fragmentReserv_Reservs, R.id.add_fragment_add_reserv, FragmentAddReserv.class);
        EditText date = activity.findViewById(R.id.add_ticket_date);
        assertEquals(View.GONE, date.getVisibility());
        tap(activity, R.id.add_reserv_date);
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("tpd");
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        View root = dialog.getWindow().getDecorView();
        ((NumberPicker) root.findViewWithTag("year")).setValue(1404);
        ((NumberPicker) root.findViewWithTag("month")).setValue(7);
        ((NumberPicker) root.findViewWithTag("day")).setValue(14);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> date.getVisibility() == View.VISIBLE);
        assertEquals("14/7/1404", date.getText().toString());

        type(activity, R.id.add_ticket_name, "جلسه مشاوره");
        String row = sent(activity, FragmentReserv.class, R.id.rv_fragmentReserv_Reservs, "رزرو وقت شما با موفقیت ثبت شد.");
        assertTrue(row, row.contains("جلسه مشاوره") && row.contains("14/7/1404")
                && row.contains("رزرو شما در انتظار تایید می باشد"));
    }
}
