/*
 * Data holder that Gson fills from the calculation replies; each field takes the value of the JSON
 * key named in its annotation, and a missing key leaves it null.
 */
package ir.lorbetro.lorbetro.models;

import com.google.gson.annotations.SerializedName;

/**
 * One calculation item of the sendCalSub and sendSecondCalSub replies.
 */
public class Calsub {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("catname")
    private String catname;

    /**
     * Both shoar and keywords are plain strings, passed through unparsed.
     */
    @SerializedName("shoar")
    private String shoar;

    @SerializedName("keywords")
    private String keywords;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCatname() {
        return catname;
    }

    public String getShoar() {
        return shoar;
    }

    public String getKeywords() {
        return keywords;
    }
}
