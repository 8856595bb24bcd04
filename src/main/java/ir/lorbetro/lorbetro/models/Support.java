/*
 * Gson reads each annotated key into its field; sub, date and status are raw strings with no
 * parsing, and a key the reply lacks leaves its field null.
 */
package ir.lorbetro.lorbetro.models;

import com.google.gson.annotations.SerializedName;

/**
 * One support request with its status.
 */
public class Support {

    @SerializedName("name")
    private String name;

    @SerializedName("des")
    private String des;

    @SerializedName("sub")
    private String sub;

    @SerializedName("date")
    private String date;

    @SerializedName("status")
    private String status;

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }

    public String getSub() {
        return sub;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }
}
