/*
 * Lists support entries as rows with a title, a description, a sub field, a date and a status
 * message. Binding fills the text views from the Support entry at that position and writes a fixed
 * status message into one of two views chosen by the status code, so each state has its own view
 * in the layout. Rows only display data and have no click handling.
 */
package ir.lorbetro.lorbetro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.models.Support;

import java.util.List;

public class GetSupport extends RecyclerView.Adapter<GetSupport.SupportViewHolder> {
    Context context;
    List<Support> supports;
    public GetSupport(Context context, List<Support> supports){
        this.context=context;
        this.supports=supports;
    }

    @Override
    public SupportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.support_row,parent,false);
        return new SupportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SupportViewHolder holder, int position) {
        // The position indexes straight into the list kept by reference, so changing that list
        // without notifying the adapter can push the index past its end.
        Support support=supports.get(position);
        holder.txtTitle.setText(support.getName());
        holder.txtDes.setText(support.getDes());
        // Each getter feeds one view, and TextView shows a null value as empty text.
        holder.txtSub.setText(support.getSub());
        holder.txtDate.setText(support.getDate());
        // Status is compared as a string, so it must not be null or equals throws. Both views are
        // cleared of a recycled row's text, then "1" writes into the kind1 view and "0" into the
        // kind0 view. Any other value leaves both empty.
        String stats= support.getStatus();
        holder.txtKind1.setText("");
        holder.txtKind0.setText("");
        if (stats.equals("1")){
            holder.txtKind1.setText("پاسخ داده شده");
        }
        else if (stats.equals("0")){
            holder.txtKind0.setText("در حال بررسی");
        }

    }

    @Override
    public int getItemCount()
    {
        return supports.size();
    }

    /**
     * Looks up the row's views once per holder; an id missing from support_row leaves its field
     * null, and a later setText on it throws.
     */
    public class SupportViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout parent;
        TextView txtTitle, txtDate,txtKind0,txtKind1,txtKind2,txtKind3,txtDes;
        TextView txtSub;


        public SupportViewHolder(View itemView) {
            super(itemView);
            parent=itemView.findViewById(R.id.rel_support_parent);
            txtTitle=itemView.findViewById(R.id.txt_support_title);
            txtDes=itemView.findViewById(R.id.txt_support_des);
            txtSub=itemView.findViewById(R.id.txt_support_sub);
            txtDate=itemView.findViewById(R.id.txt_support_date);
            txtKind3=itemView.findViewById(R.id.txt_support_kind3);
            txtKind2=itemView.findViewById(R.id.txt_support_kind2);
            txtKind1=itemView.findViewById(R.id.txt_support_kind1);
            txtKind0=itemView.findViewById(R.id.txt_support_kind0);

        }
    }
}
