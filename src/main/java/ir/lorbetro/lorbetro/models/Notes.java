/*
 * Gson fills each note from the annotated keys; id and date stay strings, and FragmentNotes shows
 * a list of these from each reply.
 */
package ir.lorbetro.lorbetro.models;

import com.google.gson.annotations.SerializedName;

/**
 * One of the user's notes.
 */
public class Notes {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("des")
    private String des;

    @SerializedName("date")
    private String date;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }

    public String getDate() {
        return date;
    }
}
