/*
 * Lists reservations as rows with a title, a description, a from-date, a date and a status
 * message. Binding fills the text views from the Reserv entry at that position and writes a fixed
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
import ir.lorbetro.lorbetro.models.Reserv;

import java.util.List;

public class GetReserv extends RecyclerView.Adapter<GetReserv.ReservViewHolder> {
    Context context;
    List<Reserv> reservs;
    public GetReserv(Context context, List<Reserv> reservs){
        this.context=context;
        this.reservs=reservs;
    }

    @Override
    public ReservViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.reserv_row,parent,false);
        return new ReservViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReservViewHolder holder, int position) {
        // The position indexes straight into the list kept by reference, so changing that list
        // without notifying the adapter can push the index past its end.
        Reserv reserv=reservs.get(position);
        holder.txtTitle.setText(reserv.getName());
        holder.txtDes.setText(reserv.getDes());
        // The sub view shows the from-date, and the date view gets the entry's own date field.
        holder.txtSub.setText(reserv.getFromdate());
        holder.txtDate.setText(reserv.getDate());
        // Status is compared as a string, so it must not be null or equals throws. Both views are
        // cleared of a recycled row's text, then "1" writes into the kind1 view and "0" into the
        // kind0 view. Any other value leaves both empty.
        String stats= reserv.getStatus();
        holder.txtKind1.setText("");
        holder.txtKind0.setText("");
        if (stats.equals("1")){
            holder.txtKind1.setText("رزرو شما تایید شده است");
        }
        else if (stats.equals("0")){
            holder.txtKind0.setText("رزرو شما در انتظار تایید می باشد");
        }

    }

    @Override
    public int getItemCount()
    {
        return reservs.size();
    }

    /**
     * Looks up the row's views once per holder; an id missing from reserv_row leaves its field
     * null, and a later setText on it throws.
     */
    public class ReservViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout parent;
        TextView txtTitle, txtDate,txtKind0,txtKind1,txtKind2,txtKind3,txtDes;
        TextView txtSub;


        public ReservViewHolder(View itemView) {
            super(itemView);
            parent=itemView.findViewById(R.id.rel_reserv_parent);
            txtTitle=itemView.findViewById(R.id.txt_reserv_title);
            txtDes=itemView.findViewById(R.id.txt_reserv_des);
            txtSub=itemView.findViewById(R.id.txt_reserv_sub);
            txtDate=itemView.findViewById(R.id.txt_reserv_date);
            txtKind3=itemView.findViewById(R.id.txt_reserv_kind3);
            txtKind2=itemView.findViewById(R.id.txt_reserv_kind2);
            txtKind1=itemView.findViewById(R.id.txt_reserv_kind1);
            txtKind0=itemView.findViewById(R.id.txt_reserv_kind0);

        }
    }
}
