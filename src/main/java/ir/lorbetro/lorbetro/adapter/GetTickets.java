/*
 * Shows a list of ticket summaries and opens one on tap. Each row gets the ticket's name, subject,
 * date and a status label. The row's click listener packs the same ticket's fields into a Bundle
 * and swaps FragmentTicketDetail into the activity's main container, pushing the swap onto the
 * back stack. Rows read the list by position at bind time, and the count follows the list's size.
 */
package ir.lorbetro.lorbetro.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.models.Tickets;
import ir.lorbetro.lorbetro.ticket.FragmentTicketDetail;

import java.util.List;

public class GetTickets extends RecyclerView.Adapter<GetTickets.TicketsViewHolder> {
    Context context;
    List<Tickets> tickets;

    /**
     * Stores the list by reference; context must be the hosting AppCompatActivity because the
     * click handler casts it.
     */
    public GetTickets(Context context, List<Tickets> tickets) {
        this.context = context;
        this.tickets = tickets;
    }


    @Override
    public TicketsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching, since RecyclerView attaches the row; parent supplies the
        // layout params.
        View view = inflater.inflate(R.layout.ticket_row, parent, false);
        return new TicketsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TicketsViewHolder holder, int position) {
        // ticket is final so the click listener below captures the item bound at this
        // position.
        final Tickets ticket = tickets.get(position);
        holder.txtTitle.setText(ticket.getName());
        holder.txtDes.setText(ticket.getSub());
        holder.txtDate.setText(ticket.getDate());

        // Status is a string code from "3" down to "0", and each code writes its own label into
        // its own TextView (txtKind3 to txtKind0), after all four are cleared of a recycled row's
        // label. Any other value leaves all four empty, and null throws NullPointerException.
        String stats = ticket.getStatus();
        holder.txtKind3.setText("");
        holder.txtKind2.setText("");
        holder.txtKind1.setText("");
        holder.txtKind0.setText("");
        if (stats.equals("3")) {
            holder.txtKind3.setText("بسته شده");
        } else if (stats.equals("2")) {
            holder.txtKind2.setText("در انتظار پاسخ");
        } else if (stats.equals("1")) {
            holder.txtKind1.setText("پاسخ داده شده");
        } else if (stats.equals("0")) {
            holder.txtKind0.setText("در حال بررسی");
        }


        // Set on every bind, so a recycled row drops the listener of the ticket it showed before.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Fields travel as strings under these keys; the detail fragment is given nothing
                // else about the ticket.
                bundle.putString("id", ticket.getId());
                bundle.putString("sub", ticket.getSub());
                bundle.putString("name", ticket.getName());
                bundle.putString("status", ticket.getStatus());
                bundle.putString("date", ticket.getDate());
                bundle.putString("userid", ticket.getUserid());
                // The cast throws ClassCastException at click time if the adapter was built with a
                // Context that is not an AppCompatActivity.
                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                FragmentTicketDetail fragmentTicketDetail = new FragmentTicketDetail();
                fragmentTicketDetail.setArguments(bundle);
                // replace removes whatever fragment currently fills rel_main_parentAllView and
                // puts the detail fragment in its place.
                fragmentTransaction.replace(R.id.rel_main_parentAllView, fragmentTicketDetail);
                // With a back-stack entry, pressing Back reverses the replace and brings the
                // previous fragment back.
                fragmentTransaction.addToBackStack(null);
                // commit schedules the transaction on the main thread; it does not run at once.
                fragmentTransaction.commit();
            }
        });


    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    public class TicketsViewHolder extends RecyclerView.ViewHolder {
        TextView txtDes, txtDate;
        RelativeLayout parent;
        TextView txtTitle, txtKind3, txtKind2, txtKind1, txtKind0;

        /**
         * Resolves every view the bind step writes to once, when the row is created.
         */
        public TicketsViewHolder(View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.rel_ticket_parent);
            txtTitle = itemView.findViewById(R.id.txt_ticket_title);
            txtDes = itemView.findViewById(R.id.txt_ticket_des);
            txtDate = itemView.findViewById(R.id.txt_ticket_date);
            txtKind3 = itemView.findViewById(R.id.txt_ticket_kind3);
            txtKind2 = itemView.findViewById(R.id.txt_ticket_kind2);
            txtKind1 = itemView.findViewById(R.id.txt_ticket_kind1);
            txtKind0 = itemView.findViewById(R.id.txt_ticket_kind0);

        }
    }
}
