/*
 * Holds one entry of the list that ApiService.getBooksList parses from JSON; Gson fills each field
 * from the key in its @SerializedName and leaves it null when that key is missing. All seven
 * values are kept as Strings, including id and parent, so any numeric comparison needs explicit
 * parsing first.
 */
package ir.lorbetro.lorbetro.models;

import com.google.gson.annotations.SerializedName;

public class BooksList {

    @SerializedName("catname")
    private String catname;

    @SerializedName("des")
    private String des;

    /**
     * id stays a String, so equality checks must use equals rather than ==, and Gson turns a JSON
     * number under this key into its text.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("keywordhead")
    private String keywordhead;

    @SerializedName("descriptionhead")
    private String descriptionhead;

    @SerializedName("parent")
    private String parent;

    @SerializedName("downloadfile")
    private String downloadfile;

    public String getDownloadfile() {
        return downloadfile;
    }

    public void setDownloadfile(String downloadfile) {
        this.downloadfile = downloadfile;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeywordhead() {
        return keywordhead;
    }

    public void setKeywordhead(String keywordhead) {
        this.keywordhead = keywordhead;
    }

    public String getDescriptionhead() {
        return descriptionhead;
    }

    public void setDescriptionhead(String descriptionhead) {
        this.descriptionhead = descriptionhead;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }
}
