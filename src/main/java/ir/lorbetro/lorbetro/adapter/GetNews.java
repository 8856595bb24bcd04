/*
 * Shows news items as rows with a title, a description, a date and a tappable link. Each bind
 * fills the holder's text views from the Media entry at that position and builds an HTML anchor
 * whose href is the entry's link. The holder finds its views once, when it is created.
 */
package ir.lorbetro.lorbetro.adapter;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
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

public class GetNews extends RecyclerView.Adapter<GetNews.NewsViewsHolder> {
    Context context;
    List<Media> media;
    public GetNews(Context context, List<Media> media){
        this.context=context;
        this.media=media;
    }

    @Override
    public NewsViewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.news_row,parent,false);
        return new NewsViewsHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsViewsHolder holder, int position) {
        Media news=media.get(position);
        holder.txtTitle.setText(news.getName());
        holder.txtDes.setText(news.getDes());
        holder.txtDate.setText(news.getDate());
        // Only the href comes from the entry and the caption is fixed; string concatenation turns
        // a null link into the literal text null inside the address.
        String linkText = "<a  style='color: #000000;' href='" + news.getLink() + "'>مشاهده خبر</a>";
        // LinkMovementMethod is what makes the anchor span respond to taps; without it the link
        // text shows but does nothing when touched.
        holder.txtLink.setMovementMethod(LinkMovementMethod.getInstance());
        holder.txtLink.setText(Html.fromHtml(linkText));

    }

    @Override
    public int getItemCount()
    {
        return media.size();
    }

    public class NewsViewsHolder extends RecyclerView.ViewHolder{
        RelativeLayout parent;
        TextView txtTitle, txtDate,txtDes,txtLink;
        ImageView img;
        public NewsViewsHolder(View itemView) {
            super(itemView);
            parent=itemView.findViewById(R.id.rel_appNew_parent);
            txtTitle=itemView.findViewById(R.id.txt_news_title);
            txtDes=itemView.findViewById(R.id.txt_news_des);
            txtDate=itemView.findViewById(R.id.txt_news_date);
            txtLink=itemView.findViewById(R.id.txt_news_link);
        }
    }
}
