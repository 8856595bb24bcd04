/*
 * Feeds a RecyclerView with Books rows that show a title, a category name and a remote image, and
 * opens a fragment when a row is tapped. The adapter starts with an empty list that grows only
 * through addData, which appends and then redraws every row. On bind, the book's article flag
 * picks the target: "1" opens FragmentBookList with id, title and image, and any other value opens
 * FragmentArticlesCat with id and title. Both targets replace the content of
 * rel_main_parentAllView and go on the back stack, so Back returns to this list.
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
import ir.lorbetro.lorbetro.articles.FragmentBookList;
import ir.lorbetro.lorbetro.models.Books;

import java.util.ArrayList;
import java.util.List;

public class GetBooks extends RecyclerView.Adapter<GetBooks.BooksViewHolder> {

   /**
    * Used to inflate rows and, on click, cast to AppCompatActivity to reach the fragment manager,
    * so it must be an activity of that type.
    */
   Context context;
   /**
    * Only grows: addData appends and nothing removes items, so passing the same books twice shows
    * them twice.
    */
   List<Books> books;

    public GetBooks(Context context) {
        this.context = context;
        books = new ArrayList<>();
    }

    @Override
    public BooksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params resolve against it.
        View view= LayoutInflater.from(context).inflate(R.layout.books_row,parent,false);
        return new BooksViewHolder(view);
    }


    /**
     * Appends newBooks after the current items, e.g. 10 shown plus 5 new gives 15, and
     * notifyDataSetChanged then rebinds all rows rather than only the new range.
     */
    public void addData(List<Books> newBooks) {
        books.addAll(newBooks);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BooksViewHolder holder, int position) {

        // Final so the click listeners below capture the book of this position.
        final Books book=books.get(position);

        holder.txtTitle.setText(book.getTitle());
        holder.txtDes.setText(book.getCatname());
        // Picasso loads the image asynchronously and cancels any earlier request for this recycled
        // ImageView, so an old row's image does not land here.
        Picasso.with(context).load(book.getImage()).into(holder.img);

        // getArticle must not be null here. Both branches set a listener on every bind, so a
        // recycled row never keeps the previous book's target.
        if (book.getArticle().equals("1")){
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    bundle.putString("id",book.getId());
                    bundle.putString("title",book.getTitle());
                    bundle.putString("image",book.getImage());

                    // Throws ClassCastException if context is not an AppCompatActivity.
                    FragmentManager fragmentManager=((AppCompatActivity)context).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                    FragmentBookList fragmentBookList=new FragmentBookList();
                    fragmentBookList.setArguments(bundle);
                    fragmentTransaction.replace(R.id.rel_main_parentAllView,fragmentBookList);
                    // A null name still records the transaction, so pressing Back pops it and
                    // restores the list.
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
            });
        }else {
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    bundle.putString("id",book.getId());
                    bundle.putString("title",book.getTitle());

                    FragmentManager fragmentManager=((AppCompatActivity)context).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                    FragmentArticlesCat fragmentArticlesCat=new FragmentArticlesCat();
                    fragmentArticlesCat.setArguments(bundle);
                    fragmentTransaction.replace(R.id.rel_main_parentAllView,fragmentArticlesCat);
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
     * Looks up the row's views once per inflated row so binding avoids repeated findViewById;
     * onBindViewHolder reads parent, txtTitle, img and txtDes.
     */
    public class BooksViewHolder extends RecyclerView.ViewHolder{
        LinearLayout parent;
        TextView txtTitle;
        ImageView img;
        TextView txtDes,txtDate,txtKind1,txtKind2,txtKind0,txtKind3;
        public BooksViewHolder(View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.rel_book_parent);
            txtTitle =itemView.findViewById(R.id.txt_ticket_title);
            img = itemView.findViewById(R.id.books_row_image);
            txtDes = itemView.findViewById(R.id.txt_ticket_des);
            txtDate = itemView.findViewById(R.id.txt_ticket_date);
            txtKind3 = itemView.findViewById(R.id.txt_ticket_kind3);
            txtKind2 = itemView.findViewById(R.id.txt_ticket_kind2);
            txtKind1 = itemView.findViewById(R.id.txt_ticket_kind1);
            txtKind0 = itemView.findViewById(R.id.txt_ticket_kind0);

        }
    }

}
