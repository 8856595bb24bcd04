package ir.lorbetro.lorbetro.models;

import com.google.gson.annotations.SerializedName;

/**
 * One chat message; karbar is "1" for the user's own message and "0" for a reply.
 */
public class Chats {

    @SerializedName("karbar")
    private String karbar;

    @SerializedName("text")
    private String text;

    public String getKarbar() {
        return karbar;
    }

    public String getText() {
        return text;
    }
}
