/*
 * Checks MainActivity's bottom tabs, the buttons of the home menu, and the profile and contact
 * screens for a signed-in user. Tabs and buttons are judged by the fragment shown after each tap,
 * and back must return to FragmentHome. show waits until a text view is filled, because profile
 * fields arrive after the screen opens. texts joins the row texts so that a regex can check their
 * order.
 */
package ir.lorbetro.lorbetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import ir.lorbetro.lorbetro.articles.FragmentArticlesCat;
import ir.lorbetro.lorbetro.articles.FragmentFileCat;
import ir.lorbetro.lorbetro.calculate.FragmentCalculateCat;
import ir.lorbetro.lorbetro.fragment.*;
import ir.lorbetro.lorbetro.map.FragmentAllKindMap;
import ir.lorbetro.lorbetro.ticket.FragmentTicket;

import java.util.List;

import org.junit.Test;

/** MainActivity's tabs, the home menu's buttons, the profile and the contacts. */
public class MainTest extends AppTestBase {

    private static String show(MainActivity a, int id) {
        TextView t = a.findViewById(id);
        await(() -> t.getText().length() > 0);
        return t.getText().toString();
    }

    private static String texts(List<View> rows) {
        StringBuilder s = new StringBuilder();
        rows.forEach(r -> s.append(text(r)));
        return s.toString();
    }

    @Test
    public void opensOnHomeAndEachTabShowsItsScreen() {
        MainActivity a = signedIn("1");
        assertTrue(shown(a) instanceof FragmentHome);
        assertTrue(a.findViewById(R.id.tab_home).isSelected());
        // Tab ids differ from the screens they open: tab_search shows the profile and tab_bests
        // shows the contacts.
        tap(a, R.id.tab_search);
        assertTrue(shown(a) instanceof FragmentProfile);
        assertTrue(a.findViewById(R.id.tab_search).isSelected());
        tap(a, R.id.tab_bests);
        assertTrue(shown(a) instanceof FragmentCall);
        tap(a, R.id.tab_home);
        assertTrue(shown(a) instanceof FragmentHome);
    }

    @Test
    public void eachHomeButtonOpensItsScreenAndBackReturnsHome() {
        MainActivity a = signedIn("1");
        // ids and screens are parallel arrays, and entry i of one must match entry i of the other.
        // A new button needs its fragment class at the same index.
        int[] ids = {R.id.btn_home_calculate, R.id.btn_home_archive, R.id.btn_home_map, R.id.btn_home_ticket,
                R.id.btn_home_support, R.id.btn_home_reserv, R.id.btn_home_faq, R.id.btn_home_articles,
                R.id.btn_home_files, R.id.btn_home_news, R.id.btn_home_reminder, R.id.btn_home_notes,
                R.id.btn_home_chat};
        Class<?>[] screens = {FragmentCalculateCat.class, FragmentArchive.class, FragmentAllKindMap.class,
                FragmentTicket.class, FragmentSupport.class, FragmentReserv.class, FragmentFaq.class,
                FragmentArticlesCat.class, FragmentFileCat.class, FragmentNews.class, FragmentReminder.class,
                FragmentNotes.class, FragmentChat.class};
        for (int i = 0; i < ids.length; i++) {
            tap(a, ids[i]);
            // Compares the exact class and not instanceof, so a subclass of the expected fragment
            // fails.
            assertEquals(screens[i], shown(a).getClass());
            // Back after each button puts the activity back on home before the next tap.
            a.onBackPressed();
            assertTrue(shown(a) instanceof FragmentHome);
        }
    }

    @Test
    public void articlesAndDownloadsListTheirTopCategories() {
        MainActivity a = signedIn("1");
        tap(a, R.id.btn_home_articles);
        assertEquals("مقالات", show(a, R.id.books_title_top));
        List<View> rows = rows(a, R.id.rv_fragmentArticle_articles);
        assertEquals(2, rows.size());
        // (?s) lets .* cross newlines. The pattern requires the first row to begin with one title
        // line and the second title to come later, as a whole line.
        assertTrue(texts(rows).matches("(?s)مالیات\n.*حسابداری\n.*"));
        a.onBackPressed();
        tap(a, R.id.btn_home_files);
        rows = rows(a, R.id.rv_fragmentArticle_articles);
        assertEquals(2, rows.size());
        assertTrue(texts(rows).matches("(?s)فرم ها\n.*قوانین\n.*"));
    }

    @Test
    public void profileShowsStoredUserAndTheirCounts() {
        MainActivity a = signedIn("1");
        tap(a, R.id.tab_search);
        assertEquals("نام: کاربر نمونه", show(a, R.id.txt_profile_name));
        assertEquals("موبایل: 09120000000", show(a, R.id.txt_profile_mobile));
        assertEquals("یادداشت\u200cها: 1", show(a, R.id.txt_profile_notenum));
        // Expected counts for user 1: one note, four archive entries and one ticket.
        assertEquals("بایگانی: 4", show(a, R.id.txt_profile_archivenum));
        assertEquals("تیکت\u200cها: 1", show(a, R.id.txt_profile_ticketnum));
    }

    @Test
    public void contactTabListsTheServersContacts() {
        MainActivity a = signedIn("1");
        tap(a, R.id.tab_bests);
        List<View> rows = rows(a, R.id.rv_fragmentCall_tamas);
        assertEquals(3, rows.size());
        assertEquals("تلفن\n02100000000\n", text(rows.get(0)));
        // Only the first and third of the three rows are checked. Each row is a label line
        // followed by a value line.
        assertEquals("نشانی\nتهران، خیابان نمونه، پلاک ۱\n", text(rows.get(2)));
    }
}
