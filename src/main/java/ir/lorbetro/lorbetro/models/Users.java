/*
 * Models the single user record that ApiService.userDetail returns, filled by Gson from a JSON
 * object with one String field per key and a plain getter and setter for each. Keys are matched
 * case-sensitively, so camelCase userName and lowercase notenum must match the server exactly; an
 * absent key leaves its field null rather than empty. Setters change only this in-memory object
 * and send nothing back to the server.
 */
package ir.lorbetro.lorbetro.models;

import com.google.gson.annotations.SerializedName;

/**
 * Has no explicit constructor, so Gson creates it through the implicit no-argument one and then
 * writes the 21 fields directly, not through the setters.
 */
public class Users {

    @SerializedName("name")
    private String name;

    @SerializedName("mobile")
    private String mobile;

    /**
     * The only key written in camelCase; renaming the Java field is harmless because the
     * annotation, not the field name, decides the JSON key.
     */
    @SerializedName("userName")
    private String userName;

    @SerializedName("id")
    private String id;

    /**
     * notenum, archivenum and ticketnum hold counts as text; Integer.parseInt on them throws
     * NumberFormatException when the value is null or not plain digits, e.g. "" or "3.0".
     */
    @SerializedName("notenum")
    private String notenum;

    @SerializedName("archivenum")
    private String archivenum;

    @SerializedName("ticketnum")
    private String ticketnum;

    @SerializedName("namabar")
    private String namabar;

    @SerializedName("tel")
    private String tel;

    @SerializedName("address")
    private String address;

    @SerializedName("shahr")
    private String shahr;

    @SerializedName("shahrestan")
    private String shahrestan;

    @SerializedName("ostan")
    private String ostan;

    /**
     * codeposti, meli, sabtnum and eghtesadi are Strings, so leading zeros survive where a numeric
     * type would drop them, e.g. "0123" stays four characters.
     */
    @SerializedName("codeposti")
    private String codeposti;

    @SerializedName("meli")
    private String meli;

    @SerializedName("sabtnum")
    private String sabtnum;

    @SerializedName("eghtesadi")
    private String eghtesadi;

    @SerializedName("name2")
    private String name2;

    @SerializedName("email")
    private String email;

    @SerializedName("logoimg")
    private String logoimg;

    /**
     * plan, like every field here, has no default, so code reading it before userDetail has
     * completed gets null.
     */
    @SerializedName("plan")
    private String plan;

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getLogoimg() {
        return logoimg;
    }

    public void setLogoimg(String logoimg) {
        this.logoimg = logoimg;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public String getEghtesadi() {
        return eghtesadi;
    }

    public void setEghtesadi(String eghtesadi) {
        this.eghtesadi = eghtesadi;
    }

    public String getSabtnum() {
        return sabtnum;
    }

    public void setSabtnum(String sabtnum) {
        this.sabtnum = sabtnum;
    }

    public String getMeli() {
        return meli;
    }

    public void setMeli(String meli) {
        this.meli = meli;
    }

    public String getOstan() {
        return ostan;
    }

    public void setOstan(String ostan) {
        this.ostan = ostan;
    }

    public String getShahrestan() {
        return shahrestan;
    }

    public void setShahrestan(String shahrestan) {
        this.shahrestan = shahrestan;
    }

    public String getShahr() {
        return shahr;
    }

    public void setShahr(String shahr) {
        this.shahr = shahr;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCodeposti() {
        return codeposti;
    }

    public void setCodeposti(String codeposti) {
        this.codeposti = codeposti;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getNamabar() {
        return namabar;
    }

    public void setNamabar(String namabar) {
        this.namabar = namabar;
    }

    public String getArchivenum() {
        return archivenum;
    }

    public void setArchivenum(String archivenum) {
        this.archivenum = archivenum;
    }

    public String getTicketnum() {
        return ticketnum;
    }

    public void setTicketnum(String ticketnum) {
        this.ticketnum = ticketnum;
    }

    public String getNotenum() {
        return notenum;
    }

    public void setNotenum(String notenum) {
        this.notenum = notenum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
