/*
 * Shows one book's details from the fragment arguments alone, with no network call. The title
 * appears in both the top bar and the body, with the description and category name below it.
 */
package ir.lorbetro.lorbetro.articles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ir.lorbetro.lorbetro.R;

public class FragmentBookDetail extends Fragment {

    String tId, tName, dess, catname;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_detail, container, false);
        // Arguments must hold the id, title, des and catname keys; a missing key leaves its text
        // empty, and missing arguments throw NullPointerException.
        Bundle bundle = this.getArguments();
        tId = bundle.getString("id");
        tName = bundle.getString("title");
        dess = bundle.getString("des");
        catname = bundle.getString("catname");

        TextView toptext = view.findViewById(R.id.books_title_top);
        toptext.setText(tName);

        TextView titletext = view.findViewById(R.id.title_book_detail);
        titletext.setText(tName);

        TextView destext = view.findViewById(R.id.des_book_detail);
        destext.setText(dess);

        TextView catnames = view.findViewById(R.id.titlecat_book_detail);
        catnames.setText(catname);
        return view;
    }
}
