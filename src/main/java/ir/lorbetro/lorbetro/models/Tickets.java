/*
 * Gson fills the fields from the annotated keys. One class covers both a ticket in a list and a
 * message in its thread, so a given reply may carry only some of the nine keys and leave the rest
 * null.
 */
package ir.lorbetro.lorbetro.models;

import com.google.gson.annotations.SerializedName;

/**
 * A ticket, or one message of a ticket's thread (adminans "1" for the office's answer).
 */
public class Tickets {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("sub")
    private String sub;

    @SerializedName("date")
    private String date;

    @SerializedName("status")
    private String status;

    @SerializedName("userid")
    private String userid;

    @SerializedName("des")
    private String des;

    /**
     * Kept as text, so a check for the office's answer compares strings.
     */
    @SerializedName("adminans")
    private String adminans;

    @SerializedName("ticket")
    private String ticket;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Setters exist for name, userid, des and ticket only; the other fields are filled by Gson
     * alone.
     */
    public void setName(String name) {
        this.name = name;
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

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getAdminans() {
        return adminans;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
