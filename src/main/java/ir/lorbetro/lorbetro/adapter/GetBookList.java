/*
 * Shows a growing list of books. The adapter starts with its own empty list, and each
 * addDataBookList call appends a batch and redraws all rows. A row shows the keyword heading and
 * the category name. A tap opens FragmentBookDetail in rel_main_parentAllView, on the back stack,
 * with the id, title, short description, full description and category name as arguments.
 */
package ir.lorbetro.lorbetro.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.articles.FragmentBookDetail;
import ir.lorbetro.lorbetro.models.BooksList;

import java.util.ArrayList;
import java.util.List;

public class GetBookList extends RecyclerView.Adapter<GetBookList.ListBookViewHolder> {
    Context context;
    List<BooksList> booksLists;

    public GetBookList(Context context) {
        this.context = context;
        booksLists = new ArrayList<>();
    }

    @NonNull
    @Override
    public ListBookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.book_list_row, parent, false);
        return new ListBookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListBookViewHolder holder, int position) {
        // The item is held in a final local, so the tap passes the book bound at this position
        // even after the holder is recycled.
        final BooksList book = booksLists.get(position);
        holder.txtTitle.setText(book.getKeywordhead());
        holder.txtDes.setText(book.getCatname());
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", book.getId());
                bundle.putString("title", book.getKeywordhead());
                // The Bundle keys differ from the getter names: getKeywordhead goes under "title"
                // and getDescriptionhead under "deskotah", so readers of the arguments must use
                // these keys.
                bundle.putString("deskotah", book.getDescriptionhead());
                bundle.putString("des", book.getDes());
                bundle.putString("catname", book.getCatname());
                // The context given to the constructor must be an AppCompatActivity, or this cast
                // throws ClassCastException on tap.
                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                FragmentBookDetail fragmentBookDetail = new FragmentBookDetail();
                fragmentBookDetail.setArguments(bundle);
                transaction.replace(R.id.rel_main_parentAllView, fragmentBookDetail);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

    }

    /**
     * Batches are appended without removing duplicates, so a batch delivered twice shows its books
     * twice. notifyDataSetChanged rebinds every row rather than only the new range, and an empty
     * batch still triggers a full redraw.
     */
    public void addDataBookList(List<BooksList> newBooks) {
        booksLists.addAll(newBooks);
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // The count is taken from the adapter's own list, so it is zero until the first batch is
        // added.
        return booksLists.size();
    }

    public class ListBookViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout parent;
        TextView txtTitle, txtDes, txtDate, txtKind3, txtKind2, txtKind1, txtKind0;

        /**
         * Only the parent, title and description views are looked up, so the row layout must
         * define those three ids.
         */
        public ListBookViewHolder(@NonNull View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.rel_book_parent_list);
            txtTitle = itemView.findViewById(R.id.txt_book_title);
            txtDes = itemView.findViewById(R.id.txt_books_des);

        }
    }
}
