/*
 * Shows a list of map entries as rows with a title, a description and an image that Picasso loads,
 * and opens a FragmentMap for the tapped row. onCreateViewHolder inflates one row, the holder
 * finds its views once, and onBindViewHolder fills them from the entry at that position. The click
 * listener copies six of the entry's strings into a Bundle and puts a new FragmentMap in the main
 * container, adding the step to the back stack. The list is kept by reference, not copied.
 */
package ir.lorbetro.lorbetro.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.map.FragmentMap;
import ir.lorbetro.lorbetro.models.Map;

import java.util.List;

public class GetMapSub extends RecyclerView.Adapter<GetMapSub.MapSubViewHolder> {
    Context context;
    List<Map>maps;
    public GetMapSub(Context context, List<Map>maps){
        this.context=context;
        this.maps=maps;
    }

    @Override
    public GetMapSub.MapSubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.map_sub_row,parent,false);
        return new GetMapSub.MapSubViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GetMapSub.MapSubViewHolder holder, int position) {
        Map map=maps.get(position);
        holder.txtTitle.setText(map.getName());
        holder.txtDes.setText(map.getDes());
        // The image loads asynchronously, so the row's text can appear before its picture does.
        Picasso.with(context).load(map.getFile()).into(holder.img);
        // A new listener is set on every bind and replaces the one from whatever row this holder
        // showed before, so a tap opens the entry now at this position.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // These key names must match what FragmentMap reads back, so renaming a key here
                // leaves that argument unset there.
                bundle.putString("id",map.getId());
                bundle.putString("name",map.getName());
                bundle.putString("kind",map.getKind());
                bundle.putString("des",map.getDes());
                bundle.putString("lat",map.getLat());
                bundle.putString("lang",map.getLang());

                // The context must be an AppCompatActivity, or this cast throws ClassCastException
                // when the row is tapped.
                FragmentManager manager=((AppCompatActivity) context).getSupportFragmentManager();
                FragmentTransaction transaction=manager.beginTransaction();
                FragmentMap fragmentMap=new FragmentMap();
                fragmentMap.setArguments(bundle);
                transaction.replace(R.id.rel_main_parentAllView,fragmentMap);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return maps.size();
    }

    public class MapSubViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout parent;
        TextView txtTitle, txtDate,txtKind0,txtKind1,txtKind2,txtKind3,txtDes;
        ImageView img;
        public MapSubViewHolder(View itemView) {
            super(itemView);
            parent=itemView.findViewById(R.id.rel_map_sub_parent);
            txtTitle=itemView.findViewById(R.id.txt_map_sub_title);
            txtDes=itemView.findViewById(R.id.txt_map_sub_des);
            img=itemView.findViewById(R.id.txt_map_sub_img);
        }
    }
}
