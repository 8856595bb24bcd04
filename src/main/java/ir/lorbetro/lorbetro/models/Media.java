/*
 * Because one model serves several lists, a given reply may lack some of the four keys; Gson then
 * leaves that field null, so readers must allow for null.
 */
package ir.lorbetro.lorbetro.models;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the news, FAQ, contact and reminder lists.
 */
public class Media {

    @SerializedName("name")
    private String name;

    @SerializedName("des")
    private String des;

    @SerializedName("date")
    private String date;

    @SerializedName("link")
    private String link;

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }

    public String getDate() {
        return date;
    }

    public String getLink() {
        return link;
    }
}
