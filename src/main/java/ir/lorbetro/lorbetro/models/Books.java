/*
 * Gson fills one Books object per entry of the reply, matching each field to the JSON key in its
 * annotation; every value, the id included, stays a string.
 */
package ir.lorbetro.lorbetro.models;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the getBooks reply; article "1" means it opens a book list.
 */
public class Books {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("catname")
    private String catname;

    @SerializedName("image")
    private String image;

    /**
     * Kept as text; a key absent from the JSON leaves it null.
     */
    @SerializedName("article")
    private String article;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCatname() {
        return catname;
    }

    public String getImage() {
        return image;
    }

    public String getArticle() {
        return article;
    }
}
