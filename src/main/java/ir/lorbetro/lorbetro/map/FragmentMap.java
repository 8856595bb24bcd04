/*
 * Shows one place on a map from values passed in the fragment arguments: a title, links that open
 * routing in Google Maps and Waze, and a map centred on the place with a marker. onCreateView
 * copies the argument strings into fields, and setupView then builds the links and the map from
 * them. The arguments must be present, and "lat" and "lang" must parse as doubles, or creating the
 * view throws.
 */
package ir.lorbetro.lorbetro.map;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.models.Map;
import ir.parsijoo.map.android.Controls.ZoomLevel;
import ir.parsijoo.map.android.Viewer;

import java.util.List;

import org.osmdroid.util.GeoPoint;

public class FragmentMap extends Fragment {

    View view;

    String tId, tName, tkind, tdes, tlat, tlang;

    double latit, langi;


    List<Map> maps;

    TextView title, waze, gmap;

    Viewer viewer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_map, container, false);

        // getArguments returns null when no Bundle was set, and the next line then throws
        // NullPointerException.
        Bundle bundle = this.getArguments();
        tId = bundle.getString("id");
        tName = bundle.getString("name");
        tkind = bundle.getString("kind");
        tdes = bundle.getString("des");
        tlat = bundle.getString("lat");
        tlang = bundle.getString("lang");

        setupView();
        return view;
    }

    private void setupView() {

        viewer = view.findViewById(R.id.mapview);
        title = view.findViewById(R.id.txt_title_map_detail);
        title.setText(tName);
        gmap = view.findViewById(R.id.txt_map_gmap);
        waze = view.findViewById(R.id.txt_map_waze);
        String url = "http://maps.google.com/maps?daddr=" + tlat + "," + tlang;
        String linkText = "<a  style='color: #000000;' href='" + url + "'>مسیریابی با گوگل مپ</a>";
        // Without LinkMovementMethod the anchor shows as text but does not react to taps.
        gmap.setMovementMethod(LinkMovementMethod.getInstance());

        // Html.fromHtml turns the anchor markup into a clickable link span.
        gmap.setText(Html.fromHtml(linkText));

        String url1 = "https://waze.com/ul?ll=" + tlat + "," + tlang + "&navigate=yes";
        String linkText1 = "<a  style='color: #000000;' href='" + url1 + "'>مسیریابی با ویز</a>";
        waze.setMovementMethod(LinkMovementMethod.getInstance());

        waze.setText(Html.fromHtml(linkText1));

        // Double.parseDouble throws NumberFormatException for text that is not a number and
        // NullPointerException for a null string.
        latit = Double.parseDouble(tlat);
        langi = Double.parseDouble(tlang);
        // The map starts centred on the place at ZoomLevel.City_3, and the marker is placed on the
        // same point.
        viewer.setStartPosition(new GeoPoint(latit, langi), ZoomLevel.City_3);
        viewer.addMarker(new GeoPoint(latit, langi));

    }


}
