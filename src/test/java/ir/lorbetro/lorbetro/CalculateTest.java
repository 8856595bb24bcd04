/*
 * Exercises the income tax calculator and the penalty item screens that are reached through the
 * calculate button on home. calculate signs in and opens one calculator. item also picks a
 * category and then an item, each by the first line of a row. send taps the shared send button and
 * waits until the first result view has text, because results arrive asynchronously. screen
 * flattens the shown fragment's view into one string, so each assertion checks the inputs, the
 * button label and the result cards in order. An empty field or card appears as an empty line.
 */
package ir.lorbetro.lorbetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Income tax and the penalty calculators, from the home menu against the server stand-in. */
public class CalculateTest extends AppTestBase {

    private static MainActivity calculate(int button) {
        MainActivity a = signedIn("1");
        tap(a, R.id.btn_home_calculate);
        tap(a, button);
        return a;
    }

    /**
     * Matching on name plus a newline requires the row's first line to equal name exactly. A
     * longer title that only begins with name does not match. The test fails if no row matches.
     */
    private static void pick(MainActivity a, int list, String name) {
        for (View row : rows(a, list)) {
            if (text(row).startsWith(name + "\n")) {
                row.performClick();
                shown(a);
                return;
            }
        }
        fail("no row " + name);
    }

    /**
     * The toolbar title is checked between the two picks, so a wrong category fails before the
     * item search begins.
     */
    private static MainActivity item(String category, String item) {
        MainActivity a = calculate(R.id.bt_jarayem);
        pick(a, R.id.rv_fragmentSubCat_cats, category);
        assertEquals(category, ((TextView) a.findViewById(R.id.title_toolbar_jarayem)).getText().toString());
        pick(a, R.id.rv_fragmentSecondSubCat_cats, item);
        return a;
    }

    private static EditText field(MainActivity a, int id) {
        return a.findViewById(id);
    }

    private static String screen(MainActivity a) {
        return text(shown(a).getView());
    }

    /**
     * The caller passes the view that receives the first result. The wait ends as soon as that
     * view holds any text.
     */
    private static void send(MainActivity a, int firstResult) {
        tap(a, R.id.add_maliat_send);
        await(() -> ((TextView) a.findViewById(firstResult)).length() > 0);
    }

    @Test
    public void incomeTaxRefusesEmptyAmountsThenShowsTheServersProfitAndTax() {
        MainActivity a = calculate(R.id.bt_maliat);
        // The first tap marks only the sales field. The cost field still has no error, so each tap
        // flags only the first empty field.
        tap(a, R.id.add_maliat_send);
        assertNotNull(field(a, R.id.add_maliat_forosh).getError());
        assertNull(field(a, R.id.add_maliat_hazine).getError());
        field(a, R.id.add_maliat_forosh).setText("1000000");
        tap(a, R.id.add_maliat_send);
        assertNotNull(field(a, R.id.add_maliat_hazine).getError());
        // Sales, an empty cost line, the button label, then two empty result lines, because
        // nothing has been calculated.
        assertEquals("1000000\n\nمحاسبه\n\n\n", screen(a));
        field(a, R.id.add_maliat_hazine).setText("400000");
        send(a, R.id.maliat_sod);
        // 1000000 − 400000 gives a profit of 600000, and 25% of that gives a tax of 150000.
        assertEquals("1000000\n400000\nمحاسبه\n600000\n150000\n", screen(a));
    }

    @Test
    public void twoInputItemRefusesEmptyFieldsThenFillsItsFourCards() {
        MainActivity a = item("مالیات بر درآمد", "عدم تسلیم اظهارنامه");
        String head = "عدم تسلیم اظهارنامه\nدرآمد و هزینه سال را وارد کنید: سود (درآمد منهای هزینه)، مالیات ۲۵٪ سود،"
                + " جریمه ۳۰٪ مالیات، و جمع مالیات و جریمه.\n";
        tap(a, R.id.add_maliat_send);
        assertNotNull(field(a, R.id.add_jarayem1_33).getError());
        assertNull(field(a, R.id.add_jarayem2_33).getError());
        field(a, R.id.add_jarayem1_33).setText("1000000");
        tap(a, R.id.add_maliat_send);
        assertNotNull(field(a, R.id.add_jarayem2_33).getError());
        assertEquals(head + "1000000\n\nمحاسبه\n\n\n\n\n", screen(a));
        field(a, R.id.add_jarayem2_33).setText("400000");
        send(a, R.id.txt_final_33);
        // Profit 600000, tax 25% = 150000, penalty 30% of the tax = 45000, total 150000 + 45000 =
        // 195000.
        assertEquals(head + "1000000\n400000\nمحاسبه\n600000\n150000\n45000\n195000\n", screen(a));
    }

    @Test
    public void oneInputItemSendsOneAsItsSecondValue() {
        MainActivity a = item("مالیات بر درآمد", "عدم ارائه دفاتر");
        String head = "عدم ارائه دفاتر\nمالیات متعلق را وارد کنید: مالیات، جریمه ۲۰٪ آن، جمع مالیات و جریمه،"
                + " و جریمه پس از ۲۰٪ بخشودگی.\n";
        tap(a, R.id.add_maliat_send);
        assertNotNull(field(a, R.id.add_jarayem1_33).getError());
        field(a, R.id.add_jarayem1_33).setText("500000");
        send(a, R.id.txt_final_33);
        // Tax 500000, penalty 20% = 100000, total 600000. The penalty after 20% forgiveness is
        // 100000 × 0.8 = 80000.
        assertEquals(head + "500000\nمحاسبه\n500000\n100000\n600000\n80000\n", screen(a));
    }

    @Test
    public void textOnlyItemShowsItsTextsWithoutInputs() {
        MainActivity a = item("مهلت ها", "اظهارنامه اشخاص حقوقی");
        // The expected text holds only the title and two texts, so this item shows no input fields
        // and no send button.
        assertEquals("اظهارنامه اشخاص حقوقی\nمهلت تسلیم اظهارنامه عملکرد شرکت ها\nچهار ماه پس از پایان سال مالی\n",
                screen(a));
    }

    @Test
    public void refusedCalculationIsToldAndShowsNoResult() {
        MainActivity a = calculate(R.id.bt_maliat);
        field(a, R.id.add_maliat_forosh).setText("1000000");
        field(a, R.id.add_maliat_hazine).setText("400000");
        // From here the calculation request is expected to end in the SERVER_ERROR toast.
        refuse();
        tap(a, R.id.add_maliat_send);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(SERVER_ERROR, ShadowToast.getTextOfLatestToast());
        assertEquals("1000000\n400000\nمحاسبه\n\n\n", screen(a));
        // Serving resumes before the item screen is reached, so only the item's own calculation is
        // refused.
        serve();
        MainActivity item = item("مالیات بر درآمد", "عدم ارائه دفاتر");
        field(item, R.id.add_jarayem1_33).setText("500000");
        refuse();
        tap(item, R.id.add_maliat_send);
        // Toasts count across both activities, so the second failure is awaited as the count
        // reaching 2.
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(SERVER_ERROR, ShadowToast.getTextOfLatestToast());
        // After the refusal the final card stays empty.
        assertEquals(0, ((TextView) item.findViewById(R.id.txt_final_33)).length());
    }
}
