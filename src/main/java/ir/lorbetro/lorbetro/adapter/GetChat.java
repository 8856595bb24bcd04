/*
 * Shows chat messages in a RecyclerView. Each row holds both a user layout and an admin layout,
 * and only one of them is shown for a given message. The list starts empty and grows only through
 * addDataChatList, which appends and redraws all rows. Binding reads the message's karbar flag to
 * pick the layout and put the text into it. Rows have no click handling.
 */
package ir.lorbetro.lorbetro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.models.Chats;

import java.util.ArrayList;
import java.util.List;

public class GetChat extends RecyclerView.Adapter<GetChat.ChatViewHolder> {

    Context context;
    /**
     * Append-only, so rows keep the order in which addDataChatList calls delivered them.
     */
    List<Chats> chats;

    public GetChat(Context context) {
        this.context = context;
        chats = new ArrayList<>();
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.chat_row, parent, false);
        return new ChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        Chats chat = chats.get(position);
        // Read once and compared against both branches below.
        String stats = chat.getKarbar();
        // getKarbar must not be null. "1" fills the user layout through txtDes1 and "0" fills the
        // admin layout through txtDes; each hides the other layout, which a recycled row may show.
        // Any other value changes no view.
        if (stats.equals("1")) {
            holder.userL.setVisibility(View.VISIBLE);
            holder.adminL.setVisibility(View.GONE);
            holder.txtDes1.setText(chat.getText());
        } else if (stats.equals("0")) {
            holder.adminL.setVisibility(View.VISIBLE);
            holder.userL.setVisibility(View.GONE);
            holder.txtDes.setText(chat.getText());
        }
    }

    /**
     * Appends after the current messages, e.g. 20 shown plus 3 new gives 23 rows, then
     * notifyDataSetChanged rebinds every visible row.
     */
    public void addDataChatList(List<Chats> newchats) {
        chats.addAll(newchats);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    /**
     * Holds both layouts so binding only toggles visibility. getItemViewType is not overridden, so
     * every row uses the one chat_row layout.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout parent;
        LinearLayout userL,adminL;
        TextView txtTitle;
        TextView txtDes,txtTitle1,txtDes1;

        public ChatViewHolder(View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.rel_book_parent_list);
            userL = itemView.findViewById(R.id.user_chat);
            adminL = itemView.findViewById(R.id.admin_chat);
            txtTitle = itemView.findViewById(R.id.txt_book_title);
            txtDes = itemView.findViewById(R.id.txt_books_des);
            txtTitle1 = itemView.findViewById(R.id.txt_book_title_admin);
            txtDes1 = itemView.findViewById(R.id.txt_books_des_admin);

        }
    }
}
