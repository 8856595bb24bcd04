/*
 * Feeds a RecyclerView with Books rows showing a title and a remote image, and opens a fragment
 * when a row is tapped. Items arrive only through addData, which appends and redraws the list.
 * Each book's article flag picks the target: "1" opens FragmentFileList with id, title and image,
 * and any other value opens FragmentArticlesCat with id and title. Each tap replaces the content
 * of rel_main_parentAllView and adds the transaction to the back stack, so Back returns here.
 */
package ir.lorbetro.lorbetro.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.articles.FragmentArticlesCat;
import ir.lorbetro.lorbetro.articles.FragmentFileList;
import ir.lorbetro.lorbetro.models.Books;

import java.util.ArrayList;
import java.util.List;

public class GetFiles extends RecyclerView.Adapter<GetFiles.BooksViewHolder> {

    /**
     * Inflates rows and is cast to AppCompatActivity on click, so it must be such an activity or
     * the click throws ClassCastException.
     */
    Context context;
    /**
     * Only grows; addData never removes items.
     */
    List<Books> books;

    public GetFiles(Context context) {
        this.context = context;
        books = new ArrayList<>();
    }

    @Override
    public BooksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching; the RecyclerView attaches the row and parent only supplies
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.file_row, parent, false);
        return new BooksViewHolder(view);
    }


    /**
     * Appends, e.g. 8 shown plus 8 new gives 16, then notifyDataSetChanged rebinds all rows.
     */
    public void addData(List<Books> newBooks) {
        books.addAll(newBooks);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BooksViewHolder holder, int position) {

        // Final so both listeners below capture this position's book.
        final Books book = books.get(position);

        holder.txtTitle.setText(book.getTitle());
        // Picasso loads asynchronously and cancels any earlier load into this recycled ImageView.
        Picasso.with(context).load(book.getImage()).into(holder.img);

        // getArticle must not be null. Only exactly "1" selects the file list, so for example "0"
        // takes the else branch. Both branches set a listener on every bind, so a recycled row
        // never keeps its old target.
        if (book.getArticle().equals("1")) {
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", book.getId());
                    bundle.putString("title", book.getTitle());
                    bundle.putString("image", book.getImage());

                    // Requires context to be an AppCompatActivity.
                    FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    FragmentFileList fragmentFileList = new FragmentFileList();
                    fragmentFileList.setArguments(bundle);
                    fragmentTransaction.replace(R.id.rel_main_parentAllView, fragmentFileList);
                    // A null name still records the transaction, so Back pops it and shows this
                    // list again.
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
            });
        } else {
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", book.getId());
                    bundle.putString("title", book.getTitle());

                    FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    FragmentArticlesCat fragmentArticlesCat = new FragmentArticlesCat();
                    fragmentArticlesCat.setArguments(bundle);
                    fragmentTransaction.replace(R.id.rel_main_parentAllView, fragmentArticlesCat);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return books.size();
    }


    /**
     * Views are looked up once per inflated row; binding reads parent, txtTitle and img.
     */
    public class BooksViewHolder extends RecyclerView.ViewHolder {
        LinearLayout parent;
        TextView txtTitle;
        ImageView img;
        TextView txtDes, txtDate, txtKind1, txtKind2, txtKind0, txtKind3;

        public BooksViewHolder(View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.rel_book_parent);
            txtTitle = itemView.findViewById(R.id.txt_ticket_title);
            img = itemView.findViewById(R.id.books_row_image);
            txtDate = itemView.findViewById(R.id.txt_ticket_date);
            txtKind3 = itemView.findViewById(R.id.txt_ticket_kind3);
            txtKind2 = itemView.findViewById(R.id.txt_ticket_kind2);
            txtKind1 = itemView.findViewById(R.id.txt_ticket_kind1);
            txtKind0 = itemView.findViewById(R.id.txt_ticket_kind0);

        }
    }

}
