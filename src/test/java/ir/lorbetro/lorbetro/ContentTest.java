/*
 * Walks the FAQ, article and download screens from home for a signed-in user and checks the rows
 * and texts each screen shows. The list helper asserts the shown fragment's type, the row count,
 * and that each expected string appears in the whole main view's text. It then returns the rows,
 * so a test can click into the next level. Article categories and sub-categories both use
 * FragmentArticlesCat with the same list id, so only the expected texts tell the two levels apart.
 * The last test stops the server partway through to check how load failures are handled.
 */
package ir.lorbetro.lorbetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import ir.lorbetro.lorbetro.articles.FragmentArticlesCat;
import ir.lorbetro.lorbetro.articles.FragmentBookDetail;
import ir.lorbetro.lorbetro.articles.FragmentBookList;
import ir.lorbetro.lorbetro.articles.FragmentFileCat;
import ir.lorbetro.lorbetro.articles.FragmentFileList;
import ir.lorbetro.lorbetro.fragment.FragmentFaq;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** FAQ, articles (categories, lists, detail) and downloads, reached from home. */
public class ContentTest extends AppTestBase {

    /**
     * Searches rel_main_parentAllView instead of the list, so titles outside the list count too.
     * The shown fragment's class name is the failure message for a wrong screen.
     */
    private static List<View> list(MainActivity a, Class<? extends Fragment> screen, int list, int n, String... texts) {
        assertTrue(shown(a).getClass().getSimpleName(), screen.isInstance(shown(a)));
        List<View> rows = rows(a, list);
        assertEquals(n, rows.size());
        String all = text(a.findViewById(R.id.rel_main_parentAllView));
        for (String t : texts) {
            assertTrue(t + " in " + all, all.contains(t));
        }
        return rows;
    }

    @Test
    public void faqListsTheServersEntries() {
        MainActivity a = signedIn("1");
        tap(a, R.id.btn_home_faq);
        list(a, FragmentFaq.class, R.id.rv_fragmentFaq_faq, 3, "چگونه ثبت نام کنم؟",
                "مالیات چگونه حساب می شود؟", "پاسخ تیکت کی می رسد؟", "معمولا تا دو روز کاری.");
    }

    @Test
    public void articleCategoriesLeadToSubCategoriesListsAndDetail() {
        MainActivity a = signedIn("1");
        tap(a, R.id.btn_home_articles);
        list(a, FragmentArticlesCat.class, R.id.rv_fragmentArticle_articles, 2, "مقالات", "مالیات", "حسابداری")
                .get(1).performClick();
        // The trailing newline requires the category name as a whole line, such as a title.
        // Finding it inside a sub-category name such as the first one is not enough.
        list(a, FragmentArticlesCat.class, R.id.rv_fragmentArticle_articles, 2, "حسابداری\n",
                "حسابداری مالی", "حسابرسی").get(0).performClick();
        list(a, FragmentBookList.class, R.id.rv_fragmentArticle_articles2, 1, "حسابداری مالی", "ترازنامه")
                .get(0).performClick();
        assertTrue(shown(a) instanceof FragmentBookDetail);
        String detail = text(a.findViewById(R.id.rel_main_parentAllView));
        assertTrue(detail, detail.contains("ترازنامه") && detail.contains("حسابداری مالی")
                && detail.contains("ترازنامه وضعیت دارایی ها، بدهی ها و حقوق صاحبان سهام را در یک تاریخ نشان می دهد."));
    }

    @Test
    public void downloadButtonViewsThatFilesLink() {
        MainActivity a = signedIn("1");
        tap(a, R.id.btn_home_files);
        list(a, FragmentFileCat.class, R.id.rv_fragmentArticle_articles, 2, "دانلودها", "فرم ها", "قوانین")
                .get(1).performClick();
        list(a, FragmentFileList.class, R.id.rv_fragmentArticle_articles2, 1, "قانون مالیات های مستقیم")
                .get(0).findViewById(R.id.fab_download_link).performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The started intent views the file's URL under the server's own base URL.
        assertEquals(server.url() + "files/sample.txt", view.getDataString());
    }

    @Test
    public void failedLoadIsToldAndStopsTheSpinner() {
        MainActivity a = signedIn("1");
        tap(a, R.id.btn_home_articles);
        list(a, FragmentArticlesCat.class, R.id.rv_fragmentArticle_articles, 2, "حسابداری").get(1).performClick();
        List<View> rows = list(a, FragmentArticlesCat.class, R.id.rv_fragmentArticle_articles, 2, "حسابداری مالی");
        // The server stops only after the sub-categories have loaded, so the book list load is the
        // one that fails.
        server.stop();
        rows.get(0).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(SERVER_ERROR, ShadowToast.getTextOfLatestToast());
        assertTrue(shown(a) instanceof FragmentBookList);
        // After the failure the spinner must be hidden and not left running.
        assertEquals(View.GONE, a.findViewById(R.id.progress_fragmentMostSell).getVisibility());
        // Going back reloads the categories. With the server still stopped, that load fails too
        // and gives a second toast.
        a.onBackPressed();
        assertTrue(shown(a) instanceof FragmentArticlesCat);
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(SERVER_ERROR, ShadowToast.getTextOfLatestToast());
    }
}
