/*
 * Binds a list of Tickets to rows of ticket_detail_row, one message per row: its description, its
 * date and a label naming who sent it, chosen from getAdminans(). Each bind reads the entry at the
 * given position, and the row count follows the list's current size, so the rows always show the
 * list passed in.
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
import ir.lorbetro.lorbetro.models.Tickets;

import java.util.List;

public class GetTicketDetail extends RecyclerView.Adapter<GetTicketDetail.DetailTicketViewHolder> {
    Context context;
    List<Tickets> tickets;

    /**
     * Keeps the caller's list reference and makes no copy, so later changes to that list are seen
     * by the next bind or count.
     */
    public GetTicketDetail(Context context, List<Tickets> tickets) {
        this.context = context;
        this.tickets = tickets;
    }


    @Override
    public DetailTicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params be resolved against it.
        View view = inflater.inflate(R.layout.ticket_detail_row, parent, false);
        return new DetailTicketViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailTicketViewHolder holder, int position) {
        // position is supplied by RecyclerView and lies between 0 and getItemCount() - 1.
        final Tickets ticket = tickets.get(position);
        holder.txtDes.setText(ticket.getDes());
        holder.txtDate.setText(ticket.getDate());
        // getAdminans() is compared as text. Both labels are cleared of a recycled row's text, then
        // "1" puts the support label in txtKind1 and "0" puts the user label in txtKind0. Any other
        // value leaves both empty, and null throws NullPointerException.
        String stats = ticket.getAdminans();
        holder.txtKind1.setText("");
        holder.txtKind0.setText("");
        if (stats.equals("1")) {
            holder.txtKind1.setText("پشتیبان حسابدار اپ");
        } else if (stats.equals("0")) {
            holder.txtKind0.setText("کاربر");
        }

    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    /**
     * Looks each view up once when the row is created, so binding a recycled row only sets text.
     */
    public class DetailTicketViewHolder extends RecyclerView.ViewHolder {
        TextView txtDes, txtDate;
        RelativeLayout parent;
        TextView txtTitle, txtKind3, txtKind2, txtKind1, txtKind0;


        public DetailTicketViewHolder(View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.rel_ticket_parent);
            txtDes = itemView.findViewById(R.id.txt_ticketDetail_des);
            txtDate = itemView.findViewById(R.id.txt_ticketDetail_date);
            txtKind1 = itemView.findViewById(R.id.txt_ticketDetail_kind1);
            txtKind0 = itemView.findViewById(R.id.txt_ticketDetail_kind0);

        }
    }
}
