/*
 * Wires every direct child of the menu layout to one click handler. The handler maps the tapped
 * view's id to a new screen and swaps it into the activity's shared container. Each tap builds a
 * fresh fragment, and the transaction goes on the back stack so Back returns to the menu. The
 * article and file screens also get a Bundle with an id and a title through category.
 */
package ir.lorbetro.lorbetro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.articles.FragmentArticlesCat;
import ir.lorbetro.lorbetro.articles.FragmentFileCat;
import ir.lorbetro.lorbetro.calculate.FragmentCalculateCat;
import ir.lorbetro.lorbetro.map.FragmentAllKindMap;
import ir.lorbetro.lorbetro.ticket.FragmentTicket;

/**
 * The app's menu: each button opens its screen in the shared container.
 */
public class FragmentHome extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ViewGroup menu = view.findViewById(R.id.lin_home_menu);
        // Only direct children are wired; a button nested inside a child layout gets no listener.
        for (int i = 0; i < menu.getChildCount(); i++) {
            menu.getChildAt(i).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // The cast requires the host to be an AppCompatActivity; the container id belongs to that
        // activity's layout, not to this fragment.
        FragmentManager fragmentManager = ((AppCompatActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.rel_main_parentAllView, screen(v.getId()));
        // A null name puts the entry on the stack without a tag.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    private Fragment screen(int id) {
        switch (id) {
            case R.id.btn_home_calculate: return new FragmentCalculateCat();
            case R.id.btn_home_archive: return new FragmentArchive();
            case R.id.btn_home_map: return new FragmentAllKindMap();
            case R.id.btn_home_ticket: return new FragmentTicket();
            case R.id.btn_home_support: return new FragmentSupport();
            case R.id.btn_home_reserv: return new FragmentReserv();
            case R.id.btn_home_faq: return new FragmentFaq();
            case R.id.btn_home_articles: return category(new FragmentArticlesCat(), "1", "مقالات");
            case R.id.btn_home_files: return category(new FragmentFileCat(), "2", "دانلودها");
            case R.id.btn_home_news: return new FragmentNews();
            case R.id.btn_home_reminder: return new FragmentReminder();
            case R.id.btn_home_notes: return new FragmentNotes();
            // Any id not listed above opens the chat screen.
            default: return new FragmentChat();
        }
    }

    /**
     * Fills the arguments the category screens read: id "1" for articles and id "2" for files,
     * each with its own title.
     */
    private Fragment category(Fragment fragment, String id, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }
}
