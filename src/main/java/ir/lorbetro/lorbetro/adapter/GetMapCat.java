/*
 * Shows map categories as rows with a name and a remote picture. A tap opens FragmentMapSub with
 * the category's id and name. The list comes from the constructor and is kept by reference, and no
 * method here adds items or notifies the RecyclerView. The click replaces the content of
 * rel_main_parentAllView and goes on the back stack, so Back returns to the categories.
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
import ir.lorbetro.lorbetro.map.FragmentMapSub;
import ir.lorbetro.lorbetro.models.MapKind;

import java.util.List;

public class GetMapCat extends RecyclerView.Adapter<GetMapCat.MapKindViewHolder> {

    Context context;
    List<MapKind> mapKinds;

    /**
     * The list is stored by reference, so getItemCount reads its size at each call.
     */
    public GetMapCat(Context context, List<MapKind> mapKinds) {
        this.context = context;
        this.mapKinds = mapKinds;
    }

    @Override
    public MapKindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.map_kind_row, parent, false);
        return new MapKindViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MapKindViewHolder holder, int position) {
        // Final so the click listener captures the category of this position.
        final MapKind mapKind = mapKinds.get(position);

        holder.txtTitle.setText(mapKind.getName());
        // Picasso loads the picture asynchronously and cancels any earlier request for this
        // recycled ImageView.
        Picasso.with(context).load(mapKind.getPic()).into(holder.imgKind);

        // Set again on every bind, so a recycled row opens the category it now shows.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mapKind.getId());
                bundle.putString("name", mapKind.getName());

                // The cast needs context to be an AppCompatActivity; otherwise the click throws
                // ClassCastException.
                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                FragmentMapSub fragmentMapSub = new FragmentMapSub();
                fragmentMapSub.setArguments(bundle);
                fragmentTransaction.replace(R.id.rel_main_parentAllView, fragmentMapSub);
                // A null name still records the transaction, so Back pops it and returns to this
                // list.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mapKinds.size();
    }


    /**
     * Caches the row's container, name and picture views once per inflated row so binding skips
     * findViewById.
     */
    public class MapKindViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout parent;
        TextView txtTitle;
        ImageView imgKind;

        public MapKindViewHolder(View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.rel_map_kind_parent);
            txtTitle = itemView.findViewById(R.id.map_kind_name);
            imgKind = itemView.findViewById(R.id.map_kind_img);
        }
    }
}
