/*
 * Gson maps each JSON key named in the annotations onto its field. fromdate and date are separate
 * keys, each kept as the raw string, and status is a string too, so any comparison of it is by
 * text.
 */
package ir.lorbetro.lorbetro.models;

import com.google.gson.annotations.SerializedName;

/**
 * One reservation request with its requested date and status.
 */
public class Reserv {

    @SerializedName("name")
    private String name;

    @SerializedName("des")
    private String des;

    @SerializedName("fromdate")
    private String fromdate;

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

    public String getFromdate() {
        return fromdate;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }
}
