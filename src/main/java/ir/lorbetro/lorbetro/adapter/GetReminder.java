/*
 * Shows reminder entries as rows with a title and a description taken from the Media item at each
 * position; rows do not react to taps.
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

public class GetReminder extends RecyclerView.Adapter<GetReminder.ReminderViewHolder> {
    Context context;
    List<Media> media;
    public GetReminder(Context context, List<Media> media){
        this.context=context;
        this.media=media;
    }

    @Override
    public ReminderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.reminder_row,parent,false);
        return new ReminderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReminderViewHolder holder, int position) {
        // The list is kept by reference and indexed by position, so it must not shrink without
        // notifying the adapter.
        Media reminder=media.get(position);
        holder.txtTitle.setText(reminder.getName());
        holder.txtDes.setText(reminder.getDes());

    }

    @Override
    public int getItemCount()
    {
        return media.size();
    }

    /**
     * Finds its views by the txt_tamas ids and rel_appNew_parent, so reminder_row must contain
     * views with those ids; otherwise the fields stay null and binding throws.
     */
    public class ReminderViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout parent;
        TextView txtTitle,txtDes;
        ImageView img;
        public ReminderViewHolder(View itemView) {
            super(itemView);
            parent=itemView.findViewById(R.id.rel_appNew_parent);
            txtTitle=itemView.findViewById(R.id.txt_tamas_title);
            txtDes=itemView.findViewById(R.id.txt_tamas_des);

        }
    }
}
