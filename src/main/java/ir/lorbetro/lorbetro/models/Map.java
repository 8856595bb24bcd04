/*
 * Gson builds one Map per office in the reply, reading each key named in the annotations into a
 * String field. This class shares its simple name with java.util.Map, so a file using both must
 * qualify one of them.
 */
package ir.lorbetro.lorbetro.models;

import com.google.gson.annotations.SerializedName;

/**
 * One office of the sendMap reply with its position (lat, lang) and picture file.
 */
public class Map {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("kind")
    private String kind;

    @SerializedName("des")
    private String des;

    /**
     * Coordinates stay strings; callers parse them to numbers themselves.
     */
    @SerializedName("lat")
    private String lat;

    @SerializedName("lang")
    private String lang;

    @SerializedName("file")
    private String file;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getKind() {
        return kind;
    }

    public String getDes() {
        return des;
    }

    public String getLat() {
        return lat;
    }

    public String getLang() {
        return lang;
    }

    public String getFile() {
        return file;
    }
}
