/*
 * Shows a list of Archifiles rows, with three text fields from the item and a status label in one
 * of four separate text views. The status is the value returned by getId. The values "3", "2", "1"
 * and "0" each fill a different view with a fixed label, and any other value leaves all four
 * empty. Rows have no click handling.
 */
package ir.lorbetro.lorbetro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.models.Archifiles;

import java.util.List;

public class GetArchiveFiles extends RecyclerView.Adapter<GetArchiveFiles.ArchivefilesViewHolder> {

    Context context;
    List<Archifiles> archifiles;

    public GetArchiveFiles(Context context, List<Archifiles> archifiles) {
        this.context = context;
        this.archifiles = archifiles;
    }

    @NonNull
    @Override
    public ArchivefilesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.filearchive_row, parent, false);
        return new ArchivefilesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ArchivefilesViewHolder holder, int position) {
        final Archifiles archive = archifiles.get(position);
        holder.txtTitle.setText(archive.getFasl());
        holder.txtDes.setText(archive.getMah());
        holder.txtDate.setText(archive.getSal());
        final String stats = archive.getId();
        // All four status views are cleared first because row holders are recycled. Without this,
        // a label from an earlier row would stay visible beside the new one.
        holder.txtKind3.setText("");
        holder.txtKind2.setText("");
        holder.txtKind1.setText("");
        holder.txtKind0.setText("");
        // The status is compared as a string, so values such as "03" or " 1" match nothing, and a
        // null from getId throws NullPointerException here.
        if (stats.equals("3")) {
            holder.txtKind3.setText("بسته شده");
        } else if (stats.equals("2")) {
            holder.txtKind2.setText("در انتظار پاسخ");
        } else if (stats.equals("1")) {
            holder.txtKind1.setText("پاسخ داده شده");
        } else if (stats.equals("0")) {
            holder.txtKind0.setText("در حال بررسی");
        }


    }

    @Override
    public int getItemCount() {
        return archifiles.size();
    }

    public class ArchivefilesViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout parent;
        TextView txtTitle, txtDes, txtDate, txtKind3, txtKind2, txtKind1, txtKind0;

        public ArchivefilesViewHolder(@NonNull View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.rel_ticket_parent);
            txtTitle = itemView.findViewById(R.id.txt_fillee_title);
            txtDes = itemView.findViewById(R.id.txt_ticket_des);
            txtDate = itemView.findViewById(R.id.txt_ticket_date);
            txtKind3 = itemView.findViewById(R.id.txt_ticket_kind3);
            txtKind2 = itemView.findViewById(R.id.txt_ticket_kind2);
            txtKind1 = itemView.findViewById(R.id.txt_ticket_kind1);
            txtKind0 = itemView.findViewById(R.id.txt_ticket_kind0);

        }
    }
}
