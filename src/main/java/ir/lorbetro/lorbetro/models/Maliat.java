/*
 * Carries the reply of ApiService.sendMaliat and sendJarayem: both post forosh and hazine as form
 * fields, and Gson maps the single JSON object returned onto these six String fields by their
 * @SerializedName keys.
 */
package ir.lorbetro.lorbetro.models;

import com.google.gson.annotations.SerializedName;

public class Maliat {

    /**
     * Every amount arrives as text, so a caller doing arithmetic must parse it, and parsing fails
     * on null when the response omits the key.
     */
    @SerializedName("forosh")
    private String forosh;

    @SerializedName("hazine")
    private String hazine;

    @SerializedName("sod")
    private String sod;

    @SerializedName("maliat")
    private String maliat;

    @SerializedName("maliat2")
    private String maliat2;

    @SerializedName("sod2")
    private String sod2;

    public String getSod2() {
        return sod2;
    }

    public void setSod2(String sod2) {
        this.sod2 = sod2;
    }

    public String getMaliat2() {
        return maliat2;
    }

    public void setMaliat2(String maliat2) {
        this.maliat2 = maliat2;
    }

    public String getForosh() {
        return forosh;
    }

    public void setForosh(String forosh) {
        this.forosh = forosh;
    }

    public String getHazine() {
        return hazine;
    }

    public void setHazine(String hazine) {
        this.hazine = hazine;
    }

    public String getSod() {
        return sod;
    }

    public void setSod(String sod) {
        this.sod = sod;
    }

    public String getMaliat() {
        return maliat;
    }

    public void setMaliat(String maliat) {
        this.maliat = maliat;
    }
}
