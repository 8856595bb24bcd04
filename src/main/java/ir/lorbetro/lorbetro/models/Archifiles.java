package ir.lorbetro.lorbetro.models;

import com.google.gson.annotations.SerializedName;

/**
 * One archived file of the getArFiles reply: its id and the season, month and year it covers.
 */
public class Archifiles {

    @SerializedName("id")
    private String id;

    @SerializedName("fasl")
    private String fasl;

    @SerializedName("mah")
    private String mah;

    @SerializedName("sal")
    private String sal;

    public String getId() {
        return id;
    }

    public String getFasl() {
        return fasl;
    }

    public String getMah() {
        return mah;
    }

    public String getSal() {
        return sal;
    }
}
