/*
 * Lists notes with a title, a description and a date, and lets a row be deleted on the server.
 * Tapping a row's trash icon opens a confirmation dialog: yes sends a Retrofit delete request for
 * that note's id, and no only closes the dialog. On a success code the note is removed from the
 * list, which the adapter shares by reference, every row is redrawn and a message is shown. Any
 * other reply goes to the failure handler.
 */
package ir.lorbetro.lorbetro.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.models.Notes;
import ir.lorbetro.lorbetro.retrofit.ApiClient;
import ir.lorbetro.lorbetro.retrofit.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class GetNotes extends RecyclerView.Adapter<GetNotes.NotesViewHolder> {
    Context context;
    List<Notes> notes;
    public GetNotes(Context context, List<Notes> notes){
        this.context=context;
        this.notes=notes;
    }

    @Override
    public NotesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.note_row,parent,false);
        return new NotesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotesViewHolder holder, int position) {
        // This is final so the nested listeners can capture the note bound right now, and each
        // bind captures its own note, so a recycled holder deletes the note it currently shows.
        final Notes noteAsli=notes.get(position);
        holder.txtTitle.setText(noteAsli.getName());
        holder.txtDes.setText(noteAsli.getDes());
        holder.txtDate.setText(noteAsli.getDate());

        holder.deleteNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog and a new service are built on each trash tap, and the dialog is
                // shown only after both of its buttons are wired.
                final Dialog dialog=new Dialog(context);
                dialog.setContentView(R.layout.delete_dialog);
                TextView textYes=dialog.findViewById(R.id.txt_dialog_yes);
                TextView textNo=dialog.findViewById(R.id.txt_dialog_no);
                final ApiService service= ApiClient.getClient().create(ApiService.class);


                textYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Each tap on yes creates a new call, so tapping twice sends two delete
                        // requests for the same id.
                        Call<List<Notes>> call= service.deleteNotesUser(noteAsli.getId());
                        call.enqueue(new Callback<List<Notes>>() {
                            @Override
                            public void onResponse(Call<List<Notes>> call, Response<List<Notes>> response) {
                                // A non-2xx reply is wrapped in an HttpException and passed to
                                // onFailure, so a server refusal and a network error reach the
                                // same error display.
                                if (!response.isSuccessful()) {
                                    onFailure(call, new HttpException(response));
                                    return;
                                }
                                // The note is removed by equals on the captured object rather than
                                // by the bound position, which may have shifted since binding;
                                // notifyDataSetChanged then rebinds every row.
                                notes.remove(noteAsli);
                                notifyDataSetChanged();
                                Toast.makeText(context, "با موفقیت حذف شد", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }

                            // On a failure or a refusal the user is told and the dialog stays
                            // open, so the user can tap yes again.
                            @Override
                            public void onFailure(Call<List<Notes>> call, Throwable t) {
                                ApiClient.showError(context);
                            }
                        });
                    }
                });

                textNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });




    }

    @Override
    public int getItemCount()
    {
        return notes.size();
    }

    public class NotesViewHolder extends RecyclerView.ViewHolder{
        LinearLayout parent;
        ImageView deleteNote;
        TextView txtTitle, txtDate,txtDes;
        public NotesViewHolder(View itemView) {
            super(itemView);
            parent=itemView.findViewById(R.id.rel_note_parent);
            txtTitle=itemView.findViewById(R.id.txt_note_title);
            txtDes=itemView.findViewById(R.id.txt_note_des);
            txtDate=itemView.findViewById(R.id.txt_note_date);
            deleteNote=itemView.findViewById(R.id.trash_fragment_note);
        }
    }
}
