/*
 * Lists downloadable entries with their heading keyword and category name. A tap on the row's
 * action button hands the download link to the system. The list starts empty and grows only
 * through addDataBookList. The tap builds an ACTION_VIEW intent from the entry's downloadfile
 * string, so Android chooses an installed app that can open that URI.
 */
package ir.lorbetro.lorbetro.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.models.BooksList;

import java.util.ArrayList;
import java.util.List;

public class GetFileList extends RecyclerView.Adapter<GetFileList.ListBookViewHolder> {

    Context context;
    /**
     * Append-only; nothing removes entries.
     */
    List<BooksList> booksLists;

    public GetFileList(Context context) {
        this.context = context;
        booksLists = new ArrayList<>();
    }

    @Override
    public ListBookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.file_list_row, parent, false);
        return new ListBookViewHolder(view);
    }

    /**
     * Appends, e.g. 6 shown plus 4 new gives 10 rows, then notifyDataSetChanged redraws all of
     * them.
     */
    public void addDataBookList(List<BooksList> newBooks) {
        booksLists.addAll(newBooks);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(GetFileList.ListBookViewHolder holder, int position) {

        // Final so the click listener captures the entry of this position.
        final BooksList book = booksLists.get(position);

        holder.txtTitle.setText(book.getKeywordhead());
        holder.txtDes.setText(book.getCatname());

        // The listener is on the floating action button held as parent, not on the whole row.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = book.getDownloadfile();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                // If no installed app handles the URI, startActivity throws
                // ActivityNotFoundException.
                context.startActivity(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        return booksLists.size();
    }


    /**
     * Binding reads parent, txtTitle and txtDes.
     */
    public class ListBookViewHolder extends RecyclerView.ViewHolder {
        FloatingActionButton parent;
        ProgressBar progressBar;
        TextView txtTitle;
        TextView txtDes, txtDate, txtKind0, txtKind1, txtKind2, txtKind3;

        public ListBookViewHolder(View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.fab_download_link);
            progressBar = itemView.findViewById(R.id.progress_fragmentDetail_progressBar);
            txtTitle = itemView.findViewById(R.id.txt_book_title);
            txtDes = itemView.findViewById(R.id.txt_books_des);

        }
    }

}
