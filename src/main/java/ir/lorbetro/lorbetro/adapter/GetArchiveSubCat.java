/*
 * Shows ArchiveCat rows one level below the category list. Each row has a name, a description and
 * a Picasso-loaded picture, and a tap opens FragmentFiles in rel_main_parentAllView with the
 * item's id and name as arguments, on the back stack. It inflates archive_subkind_row but looks up
 * the same view ids as the category rows. That layout must therefore define rel_map_kind_parent,
 * map_kind_name, map_kind_des and map_kind_img.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.archive.FragmentFiles;
import ir.lorbetro.lorbetro.models.ArchiveCat;

import java.util.List;

public class GetArchiveSubCat extends RecyclerView.Adapter<GetArchiveSubCat.ArchiveSubViewHolder> {
    Context context;
    List<ArchiveCat> archiveCats;

    public GetArchiveSubCat(Context context, List<ArchiveCat> archiveCats) {
        this.context = context;
        this.archiveCats = archiveCats;
    }

    @NonNull
    @Override
    public ArchiveSubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.archive_subkind_row, parent, false);
        return new ArchiveSubViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ArchiveSubViewHolder holder, int position) {
        // The item is held in a final local so the listener opens the entry bound now, not
        // whatever the recycled holder shows later.
        final ArchiveCat archiveCat = archiveCats.get(position);
        holder.txtTitle.setText(archiveCat.getName());
        holder.txtDes.setText(archiveCat.getDes());
        // Picasso loads off the main thread and sets the image when done. For a recycled holder,
        // it replaces the earlier request for the same ImageView.
        Picasso.with(context).load(archiveCat.getPic()).into(holder.imgKind);
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", archiveCat.getId());
                bundle.putString("name", archiveCat.getName());
                // The context from the constructor must be an AppCompatActivity, or this cast
                // throws when a row is tapped.
                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                FragmentFiles fragmentFiles = new FragmentFiles();
                fragmentFiles.setArguments(bundle);
                transaction.replace(R.id.rel_main_parentAllView, fragmentFiles);
                // Because of addToBackStack(null), Back pops FragmentFiles and shows this
                // sub-category list again.
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return archiveCats.size();
    }

    public class ArchiveSubViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout parent;
        TextView txtTitle, txtDes;
        ImageView imgKind;

        public ArchiveSubViewHolder(@NonNull View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.rel_map_kind_parent);
            txtTitle = itemView.findViewById(R.id.map_kind_name);
            txtDes = itemView.findViewById(R.id.map_kind_des);
            imgKind = itemView.findViewById(R.id.map_kind_img);
        }
    }
}
