/*
 * Robolectric tests of the ticket screens: the list, the add form, the detail screen with its
 * messages, and the reply dialog, all reached by signing in as "1". Each test starts from
 * tickets(), which opens the list. The seeded data gives one answered ticket with two messages,
 * the user's first and then the admin's, and the tests add a ticket or a reply on top of it.
 * Failure paths switch the server between refused and served replies, and one stops it outright.
 * Each failure expects the SERVER_ERROR toast, with the form or dialog still open.
 */
package ir.lorbetro.lorbetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import ir.lorbetro.lorbetro.ticket.FragmentAddTicket;
import ir.lorbetro.lorbetro.ticket.FragmentTicket;
import ir.lorbetro.lorbetro.ticket.FragmentTicketDetail;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The ticket list, a new ticket, and a reply to one. */
public class TicketTest extends AppTestBase {

    /**
     * Signs in as "1", opens the ticket list from home and checks that it is the screen shown.
     */
    private MainActivity tickets() {
        MainActivity activity = signedIn("1");
        tap(activity, R.id.btn_home_ticket);
        assertTrue(shown(activity) instanceof FragmentTicket);
        return activity;
    }

    @Test
    public void listShowsStatusAndANewTicketJoinsIt() {
        MainActivity activity = tickets();
        List<View> rows = rows(activity, R.id.rv_fragmentTicket_tickets);
        // The seeded list has one ticket, shown with its subject, its date "1403/02/01" and the
        // answered status.
        assertEquals(1, rows.size());
        String row = text(rows.get(0));
        assertTrue(row, row.contains("اظهارنامه عملکرد") && row.contains("1403/02/01") && row.contains("پاسخ داده شده"));

        // On the list this id opens the new-ticket form; on the detail screen the same id opens
        // the reply dialog.
        tap(activity, R.id.add_fragment_ticketDetail);
        assertTrue(shown(activity) instanceof FragmentAddTicket);
        // An empty send must flag the name field and keep the form shown.
        tap(activity, R.id.add_ticket_send);
        assertNotNull(((EditText) activity.findViewById(R.id.add_ticket_name)).getError());
        assertTrue(shown(activity) instanceof FragmentAddTicket);

        ((EditText) activity.findViewById(R.id.add_ticket_name)).setText("بیمه کارکنان");
        ((EditText) activity.findViewById(R.id.add_ticket_des)).setText("حق بیمه چقدر است؟");
        ((Spinner) activity.findViewById(R.id.actionbar_filemenu_selectmenu)).setSelection(5);
        // Spinner position 5 is the subject the new row is then expected to name.
        tap(activity, R.id.add_ticket_send);
        // Sending is asynchronous, so the return to the list is awaited.
        await(() -> shown(activity) instanceof FragmentTicket);
        assertEquals("تیکت شما با موفقیت ثبت شد.", ShadowToast.getTextOfLatestToast());
        rows = rows(activity, R.id.rv_fragmentTicket_tickets);
        assertEquals(2, rows.size());
        row = text(rows.get(1));
        // The new ticket comes second and must show the pending status, not the answered status
        // the seeded ticket has.
        assertTrue(row, row.contains("بیمه کارکنان") && row.contains("کارشناس بیمه")
                && row.contains("در حال بررسی") && !row.contains("پاسخ داده شده"));
        // There is only one toast in all, so the empty send above showed none.
        assertEquals(1, ShadowToast.shownToastCount());
        row = reused(activity, R.id.rv_fragmentTicket_tickets, 1);
        // Read through reused(), row 1 must still show the pending status and not row 0's answered
        // one.
        assertTrue(row, row.contains("در حال بررسی") && !row.contains("پاسخ داده شده"));
    }

    @Test
    public void detailShowsMessagesAndTakesAReply() {
        MainActivity activity = tickets();
        // Clicking the seeded ticket opens its detail screen.
        rows(activity, R.id.rv_fragmentTicket_tickets).get(0).performClick();
        assertTrue(shown(activity) instanceof FragmentTicketDetail);
        String head = text(activity.findViewById(R.id.rel_main_parentAllView));
        // The header must show the subject, the ticket number "HA-1", the subject label and the
        // answered status.
        assertTrue(head, head.contains("اظهارنامه عملکرد") && head.contains("شماره تیکت HA-1")
                && head.contains("کارشناس حسابداری مالیاتی") && head.contains("پاسخ داده شده"));
        List<View> rows = rows(activity, R.id.rv_fragmentTicketDetail_detail);
        assertEquals(2, rows.size());
        // Messages come in order, the user's question first and then the admin's answer; only the
        // admin's carries the support label.
        String user = text(rows.get(0)), admin = text(rows.get(1));
        assertTrue(user, user.contains("کاربر") && user.contains("کدام اسناد برای اظهارنامه لازم است؟"));
        assertFalse(user, user.contains("پشتیبان حسابدار اپ"));
        assertTrue(admin, admin.contains("پشتیبان حسابدار اپ") && admin.contains("دفاتر قانونی"));
        // The admin message must read the same through reused() as it does when read directly.
        assertEquals(admin, reused(activity, R.id.rv_fragmentTicketDetail_detail, 1));

        tap(activity, R.id.add_fragment_ticketDetail);
        // The reply dialog is found as the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText reply = dialog.findViewById(R.id.edt_dialog_ticketDes);
        // Saving an empty reply must flag the field and keep the dialog open, with no toast.
        dialog.findViewById(R.id.txt_dialog_saveTicketDetail).performClick();
        assertNotNull(reply.getError());
        assertTrue(dialog.isShowing());
        assertNull(ShadowToast.getLatestToast());

        reply.setText("فهرست معاملات فصلی هم لازم است؟");
        // A refused save must toast SERVER_ERROR and leave the dialog open for another try.
        refuse();
        dialog.findViewById(R.id.txt_dialog_saveTicketDetail).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(SERVER_ERROR, ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Once the server serves again, the same dialog saves: it closes and the success toast
        // follows.
        serve();
        dialog.findViewById(R.id.txt_dialog_saveTicketDetail).performClick();
        await(() -> !dialog.isShowing());
        assertEquals("پاسخ شما با موفقیت ثبت شد.", ShadowToast.getTextOfLatestToast());
        // The message list may refresh after the dialog closes, so the count of three is awaited.
        await(() -> rows(activity, R.id.rv_fragmentTicketDetail_detail).size() == 3);
        String sent = text(rows(activity, R.id.rv_fragmentTicketDetail_detail).get(2));
        // The new reply is the third row and is labelled as the user's.
        assertTrue(sent, sent.contains("فهرست معاملات فصلی هم لازم است؟") && sent.contains("کاربر"));
    }

    @Test
    public void newTicketIsNotShownAsSentWhenRefusedFailedOrLeft() {
        MainActivity activity = tickets();
        tap(activity, R.id.add_fragment_ticketDetail);
        ((EditText) activity.findViewById(R.id.add_ticket_name)).setText("بیمه کارکنان");
        // A refused send keeps the form and shows SERVER_ERROR.
        refuse();
        tap(activity, R.id.add_ticket_send);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(SERVER_ERROR, ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity) instanceof FragmentAddTicket);

        serve();
        // Sent and left at once: after settling, the list is shown and the only toast is still the
        // refused one.
        activity.findViewById(R.id.add_ticket_send).performClick();
        activity.onBackPressed();
        settle();
        assertTrue(shown(activity) instanceof FragmentTicket);
        assertEquals(1, ShadowToast.shownToastCount());

        tap(activity, R.id.add_fragment_ticketDetail);
        ((EditText) activity.findViewById(R.id.add_ticket_name)).setText("بیمه کارکنان");
        // With the server stopped the request cannot connect at all, and this failure must still
        // give SERVER_ERROR and keep the form.
        server.stop();
        tap(activity, R.id.add_ticket_send);
        // A toast already exists, so the wait is on the count reaching 2 rather than on any toast
        // at all.
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(SERVER_ERROR, ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity) instanceof FragmentAddTicket);
    }
}
