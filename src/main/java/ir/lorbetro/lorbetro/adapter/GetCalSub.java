/*
 * Shows a list of Calsub items by name and, when one is tapped, opens FragmentSecondSub with that
 * item's id and name. The list comes from the constructor and is kept by reference. No method here
 * adds items or notifies the RecyclerView. Each tap replaces the content of rel_main_parentAllView
 * and adds the transaction to the back stack, so Back returns to this list.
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
import ir.lorbetro.lorbetro.calculate.FragmentSecondSub;
import ir.lorbetro.lorbetro.models.Calsub;

import java.util.List;

public class GetCalSub  extends RecyclerView.Adapter<GetCalSub.CalSubViewHolder> {

    Context context;
    List<Calsub> calsubs;

    /**
     * The list is stored, not copied, and getItemCount reads its current size on each call.
     */
    public GetCalSub(Context context, List<Calsub> calsubs) {
        this.context = context;
        this.calsubs = calsubs;
    }

    @Override
    public CalSubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.calsub_row, parent, false);
        return new CalSubViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CalSubViewHolder holder, int position) {
        // Final so the listener below captures the item of this position.
        final Calsub calsub = calsubs.get(position);

        holder.txtTitle.setText(calsub.getName());

        // Set anew on each bind so a recycled row opens the item it now shows, not the one it
        // showed before.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("id",calsub.getId());
                bundle.putString("name",calsub.getName());

                // The cast needs context to be an AppCompatActivity; otherwise the click throws
                // ClassCastException.
                FragmentManager fragmentManager=((AppCompatActivity)context).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                FragmentSecondSub fragmentSecondSub=new FragmentSecondSub();
                fragmentSecondSub.setArguments(bundle);
                // Replace removes the fragment currently in rel_main_parentAllView from view.
                fragmentTransaction.replace(R.id.rel_main_parentAllView,fragmentSecondSub);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

    }

    @Override
    public int getItemCount() {
        return calsubs.size();
    }


    /**
     * Views are looked up once per inflated row; binding reads parent and txtTitle.
     */
    public class CalSubViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout parent;
        TextView txtTitle;
        TextView txtDes,txtDate,txtKind0,txtKind1,txtKind2,txtKind3;

        public CalSubViewHolder(View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.rel_calsub_parent);
            txtTitle =itemView.findViewById(R.id.txt_calsub_title);
            txtDes = itemView.findViewById(R.id.txt_calsub_des);

        }
    }
}
