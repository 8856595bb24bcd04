/*
 * Lists Media items as rows, putting each item's name in the title view and its description in the
 * text view below it. The list comes from the constructor and is read by reference. Rows have no
 * click handling, and no method here adds items or notifies the RecyclerView of changes.
 */
package ir.lorbetro.lorbetro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.models.Media;

import java.util.List;

public class GetFaq extends RecyclerView.Adapter<GetFaq.FaqViewHolder>{

    Context context;
    List<Media> media;

    /**
     * Kept by reference, so getItemCount reflects the list's size at each call.
     */
    public GetFaq(Context context, List<Media> media) {
        this.context = context;
        this.media = media;
    }

    @Override
    public FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.faq_row,parent,false);
        return new FaqViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FaqViewHolder holder, int position) {

        // Each bind writes both text views, so a recycled row never keeps the previous item's
        // text.
        Media faq=media.get(position);

        holder.txtTitle.setText(faq.getName());
        holder.txtDes.setText(faq.getDes());
    }

    @Override
    public int getItemCount() {
        return media.size();
    }

    /**
     * Binding reads only txtTitle and txtDes.
     */
    public class FaqViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout parent;
        TextView txtTitle;
        ImageView img;
        TextView txtDes;
        public FaqViewHolder(View itemView) {

            super(itemView);
            parent = itemView.findViewById(R.id.rel_appNew_parent);
            txtTitle =itemView.findViewById(R.id.txt_tamas_title);
            txtDes = itemView.findViewById(R.id.txt_tamas_des);
        }
    }


}
