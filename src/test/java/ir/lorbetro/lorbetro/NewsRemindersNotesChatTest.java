/*
 * Opens the news, reminders, notes and chat screens from home on a new signed-in activity. It
 * checks what the server returns and what adding, deleting or sending changes. open signs in and
 * taps one home button. notesOnServer opens a separate notes screen and reads its adapter count,
 * so it reports a freshly loaded count and not the current screen's list. Actions that reach the
 * server are followed by an await on an adapter count or a toast. Empty-input tests confirm the
 * refusal by reloading and finding the count unchanged.
 */
package ir.lorbetro.lorbetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The news, reminders, notes and chat screens of the home menu. */
public class NewsRemindersNotesChatTest extends AppTestBase {

    private static MainActivity open(int button) {
        MainActivity a = signedIn("1");
        tap(a, button);
        return a;
    }

    private static EditText type(MainActivity a, int id, String value) {
        EditText field = a.findViewById(id);
        field.setText(value);
        return field;
    }

    /**
     * Waits for the adapter to be set, because the list has none until loading finishes.
     */
    private static int notesOnServer() {
        RecyclerView list = open(R.id.btn_home_notes).findViewById(R.id.rv_fragmentNotes_notes);
        await(() -> list.getAdapter() != null);
        return list.getAdapter().getItemCount();
    }

    /**
     * A chat row is a sender label line followed by the message line. user picks which of the two
     * labels is expected.
     */
    private static void assertMessage(View row, boolean user, String text) {
        assertEquals((user ? "شما\n" : "پشتیبان\n") + text + "\n", text(row));
    }

    @Test
    public void newsRowsShowTheServersItemsEachWithItsLink() {
        List<View> rows = rows(open(R.id.btn_home_news), R.id.rv_fragmentNews_news);
        // Row i must begin with news[i][0], and its link span must carry news[i][1].
        String[][] news = {{"مهلت اظهارنامه مشاغل", "https://www.intamedia.ir"}, {"حق بیمه", "https://www.tamin.ir"}};
        assertEquals(2, rows.size());
        for (int i = 0; i < 2; i++) {
            assertTrue(text(rows.get(i)).startsWith(news[i][0] + "\n"));
            Spanned link = (Spanned) ((TextView) rows.get(i).findViewById(R.id.txt_news_link)).getText();
            URLSpan[] spans = link.getSpans(0, link.length(), URLSpan.class);
            // Each link view must hold exactly one URLSpan.
            assertEquals(1, spans.length);
            assertEquals(news[i][1], spans[0].getURL());
        }
    }

    @Test
    public void remindersListTheServersItems() {
        List<View> rows = rows(open(R.id.btn_home_reminder), R.id.rv_fragmentReminder_reminders);
        assertEquals(2, rows.size());
        assertEquals("اظهارنامه ارزش افزوده بهار\nتا ۱۵ تیر\n", text(rows.get(0)));
        assertEquals("لیست بیمه خرداد\nتا پایان تیر\n", text(rows.get(1)));
    }

    @Test
    public void notesListTheUsersOwnAndAnAddedOneShows() {
        MainActivity a = open(R.id.btn_home_notes);
        List<View> rows = rows(a, R.id.rv_fragmentNotes_notes);
        assertEquals(1, rows.size());
        assertEquals("جلسه با مشتری\nبررسی اسناد فصل بهار\n1403/02/10\n", text(rows.get(0)));
        type(a, R.id.edt_fragmentNotes_name, "پرونده تیر");
        type(a, R.id.edt_fragmentNotes_des, "اسناد خرید");
        tap(a, R.id.btn_fragmentNotes_add);
        RecyclerView list = a.findViewById(R.id.rv_fragmentNotes_notes);
        // The new note is appended. Once the count reaches 2, the last row must begin with the
        // typed name and description. Its date line is not fixed.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(text(rows(a, R.id.rv_fragmentNotes_notes).get(1)).startsWith("پرونده تیر\nاسناد خرید\n"));
    }

    @Test
    public void deletingANoteAsksFirstAndOnlyYesDeletesIt() {
        // The trash icon on the first note opens a confirmation dialog and deletes nothing by
        // itself.
        rows(open(R.id.btn_home_notes), R.id.rv_fragmentNotes_notes).get(0).findViewById(R.id.trash_fragment_note).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No closes the dialog. A new screen still shows one note and no toast, so nothing was
        // deleted.
        dialog.findViewById(R.id.txt_dialog_no).performClick();
        assertFalse(dialog.isShowing());
        MainActivity a = open(R.id.btn_home_notes);
        List<View> rows = rows(a, R.id.rv_fragmentNotes_notes);
        assertEquals(1, rows.size());
        assertNull(ShadowToast.getLatestToast());
        rows.get(0).findViewById(R.id.trash_fragment_note).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // Yes deletes the note. A toast follows, the dialog closes, the local list empties and a
        // fresh load also counts 0.
        again.findViewById(R.id.txt_dialog_yes).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("با موفقیت حذف شد", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isShowing());
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.rv_fragmentNotes_notes)).getAdapter().getItemCount());
        assertEquals(0, notesOnServer());
    }

    @Test
    public void chatShowsBothSidesAndASentMessageJoinsAsTheUsers() {
        MainActivity a = open(R.id.btn_home_chat);
        List<View> rows = rows(a, R.id.rv_fragmentChat_chats);
        assertEquals(2, rows.size());
        assertMessage(rows.get(0), true, "سلام، وقت مشاوره می خواستم.");
        assertMessage(rows.get(1), false, "سلام، از بخش رزرو وقت بگیرید.");
        assertEquals(text(rows.get(1)), reused(a, R.id.rv_fragmentChat_chats, 1));
        EditText text = type(a, R.id.edt_fragmentChat_text, "مدارک را فرستادم");
        tap(a, R.id.btn_fragmentChat_send);
        // The text field is cleared right after the tap, before the sent message shows.
        assertEquals("", text.getText().toString());
        RecyclerView list = a.findViewById(R.id.rv_fragmentChat_chats);
        // The sent message is appended as the user's own, after the two existing messages, whose
        // order is unchanged.
        await(() -> list.getAdapter().getItemCount() == 3);
        rows = rows(a, R.id.rv_fragmentChat_chats);
        assertMessage(rows.get(0), true, "سلام، وقت مشاوره می خواستم.");
        assertMessage(rows.get(1), false, "سلام، از بخش رزرو وقت بگیرید.");
        assertMessage(rows.get(2), true, "مدارک را فرستادم");
    }

    @Test
    public void emptyNoteNameAndChatTextAreRefusedWithoutACall() {
        MainActivity a = open(R.id.btn_home_notes);
        rows(a, R.id.rv_fragmentNotes_notes);
        EditText name = type(a, R.id.edt_fragmentNotes_name, "");
        type(a, R.id.edt_fragmentNotes_des, "بی عنوان");
        tap(a, R.id.btn_fragmentNotes_add);
        assertNotNull(name.getError());
        // The server still has one note, so the empty name stopped the add.
        assertEquals(1, notesOnServer());
        a = open(R.id.btn_home_chat);
        rows(a, R.id.rv_fragmentChat_chats);
        EditText text = type(a, R.id.edt_fragmentChat_text, "");
        tap(a, R.id.btn_fragmentChat_send);
        assertNotNull(text.getError());
        // A fresh chat screen still has two messages, so the empty text sent nothing.
        assertEquals(2, rows(open(R.id.btn_home_chat), R.id.rv_fragmentChat_chats).size());
    }
}
