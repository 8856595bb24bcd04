/*
 * Shows Media entries as rows with a title and a description taken from the item at each position;
 * rows have no click handling.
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

public class GetTamas extends RecyclerView.Adapter<GetTamas.TamasViewHolder> {
    Context context;
    List<Media> media;
    public GetTamas(Context context, List<Media> media){
        this.context=context;
        this.media=media;
    }

    @Override
    public TamasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.tamas_row,parent,false);
        return new TamasViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TamasViewHolder holder, int position) {
        // The list is kept by reference and indexed by position, so it must not shrink without
        // notifying the adapter.
        Media tamas=media.get(position);
        holder.txtTitle.setText(tamas.getName());
        holder.txtDes.setText(tamas.getDes());

    }

    @Override
    public int getItemCount()
    {
        return media.size();
    }

    /**
     * Finds the title and description views once per holder by the txt_tamas ids; an id missing
     * from tamas_row leaves its field null and binding throws.
     */
    public class TamasViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout parent;
        TextView txtTitle,txtDes;
        ImageView img;
        public TamasViewHolder(View itemView) {
            super(itemView);
            parent=itemView.findViewById(R.id.rel_appNew_parent);
            txtTitle=itemView.findViewById(R.id.txt_tamas_title);
            txtDes=itemView.findViewById(R.id.txt_tamas_des);

        }
    }
}
