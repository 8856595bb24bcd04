/*
 * Gson fills the id, name and picture from the keys in the annotations; all are strings, and a
 * missing key stays null.
 */
package ir.lorbetro.lorbetro.models;

import com.google.gson.annotations.SerializedName;

/**
 * One map category of the getMapCat reply.
 */
public class MapKind {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("pic")
    private String pic;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}
