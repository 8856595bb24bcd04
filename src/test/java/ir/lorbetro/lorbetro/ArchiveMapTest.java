/*
 * Drives the archive and map screens of the home menu on a signed-in MainActivity and checks which
 * fragment is shown and what its list holds at each step. The open helper counts a list's rows,
 * reads the list's text and can click one row, so each fragment check tests the result of the
 * click on the previous screen. The archive test goes from category to sub-category to files. The
 * map test goes from map kind to sub-kind to one place, then checks the map's centre, its marker
 * and two route links.
 */
package ir.lorbetro.lorbetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import ir.lorbetro.lorbetro.archive.FragmentArchiveSubCat;
import ir.lorbetro.lorbetro.archive.FragmentFiles;
import ir.lorbetro.lorbetro.fragment.FragmentArchive;
import ir.lorbetro.lorbetro.map.FragmentAllKindMap;
import ir.lorbetro.lorbetro.map.FragmentMap;
import ir.lorbetro.lorbetro.map.FragmentMapSub;
import ir.parsijoo.map.android.Viewer;

import java.util.List;

import org.junit.Test;
import org.osmdroid.util.GeoPoint;

/** Archive (categories, sub-categories, the user's files) and office maps, reached from home. */
public class ArchiveMapTest extends AppTestBase {

    /**
     * Captures the list's text before the click, because the click replaces the shown fragment. A
     * negative row only checks the count and the text, without leaving the screen.
     */
    private static String open(MainActivity a, int list, int row, int expectedRows) {
        List<View> rows = rows(a, list);
        assertEquals(expectedRows, rows.size());
        String all = text(a.findViewById(list));
        if (row >= 0) {
            rows.get(row).performClick();
        }
        return all;
    }

    /**
     * Returns the URL of the first URLSpan in the view's text. The cast fails if the text is not
     * Spanned, and indexing fails if the text has no span.
     */
    private static String link(MainActivity a, int id) {
        Spanned s = (Spanned) ((TextView) a.findViewById(id)).getText();
        return s.getSpans(0, s.length(), URLSpan.class)[0].getURL();
    }

    @Test
    public void archiveListsTheStoredUsersFilesOfTheTappedSubCategory() {
        MainActivity a = signedIn("1");
        tap(a, R.id.btn_home_archive);
        assertTrue(shown(a) instanceof FragmentArchive);
        // Row 0 is the first category, and its name then appears as the title of the sub-category
        // screen.
        String cats = open(a, R.id.rv_fragmentArchive_archive, 0, 2);
        assertTrue(cats.contains("اظهارنامه ها") && cats.contains("بیمه"));
        assertTrue(shown(a) instanceof FragmentArchiveSubCat);
        assertEquals("اظهارنامه ها", ((TextView) a.findViewById(R.id.title_archive_bala)).getText().toString());
        String subs = open(a, R.id.rv_fragmentSubArchive_archive, 0, 2);
        assertTrue(subs.contains("اظهارنامه عملکرد") && subs.contains("اظهارنامه ارزش افزوده"));
        // Sub-categories that belong to the other category must not appear under this one.
        assertFalse(subs.contains("لیست بیمه"));
        assertTrue(shown(a) instanceof FragmentFiles);
        String files = open(a, R.id.rv_fragmentTicket_file, -1, 2);
        // The failure message is the whole list text. Each file row is expected to be a kind line,
        // a month line and a year line.
        assertTrue(files, files.contains("عملکرد\nاسفند\n1402\n") && files.contains("عملکرد\nاسفند\n1401\n"));
        assertEquals(text(rows(a, R.id.rv_fragmentTicket_file).get(1)), reused(a, R.id.rv_fragmentTicket_file, 1));
    }

    @Test
    public void mapOfAPlaceIsCentredAndMarkedThereWithRouteLinks() {
        MainActivity a = signedIn("1");
        tap(a, R.id.btn_home_map);
        assertTrue(shown(a) instanceof FragmentAllKindMap);
        open(a, R.id.rv_fragmentAllMap_maps, 1, 2);
        assertTrue(shown(a) instanceof FragmentMapSub);
        assertEquals("شعب تأمین اجتماعی", ((TextView) a.findViewById(R.id.title_map_sub)).getText().toString());
        String places = open(a, R.id.rv_fragmentAllMapSub_maps, 1, 2);
        assertTrue(places.contains("تأمین اجتماعی شیراز") && places.contains("تأمین اجتماعی مشهد"));
        assertTrue(shown(a) instanceof FragmentMap);
        assertEquals("تأمین اجتماعی مشهد", ((TextView) a.findViewById(R.id.txt_title_map_detail)).getText().toString());
        Viewer map = a.findViewById(R.id.mapview);
        // The route links use the same coordinates, latitude first. 36.2605,59.6168 appears as the
        // Google Maps daddr and as the Waze ll parameter.
        GeoPoint mashhad = new GeoPoint(36.2605, 59.6168);
        assertEquals(mashhad, map.getCenter());
        // Exactly one marker is expected, at the chosen place, and not markers for every place in
        // the sub-kind.
        assertEquals(List.of(mashhad), map.getMarkers());
        assertEquals("http://maps.google.com/maps?daddr=36.2605,59.6168", link(a, R.id.txt_map_gmap));
        assertEquals("https://waze.com/ul?ll=36.2605,59.6168&navigate=yes", link(a, R.id.txt_map_waze));
    }
}
