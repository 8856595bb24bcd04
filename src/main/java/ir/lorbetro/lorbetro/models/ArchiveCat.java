package ir.lorbetro.lorbetro.models;

import com.google.gson.annotations.SerializedName;

/**
 * An archive category or sub-category with its name, description and picture URL.
 */
public class ArchiveCat {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("des")
    private String des;

    @SerializedName("pic")
    private String pic;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }

    public String getPic() {
        return pic;
    }
}
