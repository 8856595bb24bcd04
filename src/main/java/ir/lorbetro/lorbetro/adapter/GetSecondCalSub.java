/*
 * Lists Calsub entries with a name and a category name, and opens a FragmentFinalCal for the
 * tapped row. Binding fills both text views from the entry at that position and sets a click
 * listener that packs four of the entry's strings into a Bundle. The listener puts a new
 * FragmentFinalCal carrying that Bundle in the main container and adds the step to the back stack,
 * so Back returns to this list.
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
import ir.lorbetro.lorbetro.calculate.FragmentFinalCal;
import ir.lorbetro.lorbetro.models.Calsub;

import java.util.List;

public class GetSecondCalSub extends RecyclerView.Adapter<GetSecondCalSub.SecondCalSubViewHolder> {
    Context context;
    List<Calsub>calsubs;
    public GetSecondCalSub(Context context, List<Calsub>calsubs){
        this.context=context;
        this.calsubs=calsubs;
    }

    @Override
    public SecondCalSubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.calsub_row,parent,false);
        return new SecondCalSubViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SecondCalSubViewHolder holder, int position) {
        final Calsub calsub=calsubs.get(position);
        holder.txtTitle.setText(calsub.getName());
        // The description view shows the category name, not a description field.
        holder.txtDes.setText(calsub.getCatname());
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // FragmentFinalCal must read these four key names back; the category name shown in
                // the row is not passed on.
                bundle.putString("id",calsub.getId());
                bundle.putString("name",calsub.getName());
                bundle.putString("shoar",calsub.getShoar());
                bundle.putString("keywords",calsub.getKeywords());

                // The context must be an AppCompatActivity or this cast throws ClassCastException
                // on tap, and rel_main_parentAllView must exist in that activity's layout for the
                // replace to find its container.
                FragmentManager manager=((AppCompatActivity) context).getSupportFragmentManager();
                FragmentTransaction transaction=manager.beginTransaction();
                FragmentFinalCal fragmentFinalCal=new FragmentFinalCal();
                fragmentFinalCal.setArguments(bundle);
                transaction.replace(R.id.rel_main_parentAllView,fragmentFinalCal);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return calsubs.size();
    }

    public class SecondCalSubViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout parent;
        TextView txtTitle, txtDate,txtKind0,txtKind1,txtKind2,txtKind3,txtDes;
        public SecondCalSubViewHolder(View itemView) {
            super(itemView);
            parent=itemView.findViewById(R.id.rel_calsub_parent);
            txtTitle=itemView.findViewById(R.id.txt_calsub_title);
            txtDes=itemView.findViewById(R.id.txt_calsub_des);
        }
    }
}
