/*
 * Holds one showing from the "nearPlans" array that PlanHallParser turns into a list with Gson.
 * Every field is a String bound by its exact name, so a key missing from the JSON leaves the field
 * null, and renaming a field breaks its binding.
 */
package com.melneren.cinema.model;

/**
 * 临近场次
 */
public class NearPlan {
    private String cinemaId;
    private String filmId;
    private String filmPlanId;
    /**
     * filmPlanNo and filmPlanSeq are separate keys from filmPlanId; the class keeps all three as
     * given and derives none from another.
     */
    private String filmPlanNo;
    private String filmPlanSeq;
    private String merchantId;
    private String optype;
    /**
     * originalPrice and price both arrive as text; any difference between them must be computed by
     * the caller after null-checking and parsing both.
     */
    private String originalPrice;
    private String pdate;
    /**
     * pdatetime and pendtime are raw strings; parse them before comparing, since string comparison
     * only matches time order when both use the same fixed-width format.
     */
    private String pdatetime;
    private String pendtime;
    private String price;

    public String getCinemaId() {
        return cinemaId;
    }

    public void setCinemaId(String cinemaId) {
        this.cinemaId = cinemaId;
    }

    public String getFilmId() {
        return filmId;
    }

    public void setFilmId(String filmId) {
        this.filmId = filmId;
    }

    public String getFilmPlanId() {
        return filmPlanId;
    }

    public void setFilmPlanId(String filmPlanId) {
        this.filmPlanId = filmPlanId;
    }

    public String getFilmPlanNo() {
        return filmPlanNo;
    }

    public void setFilmPlanNo(String filmPlanNo) {
        this.filmPlanNo = filmPlanNo;
    }

    public String getFilmPlanSeq() {
        return filmPlanSeq;
    }

    public void setFilmPlanSeq(String filmPlanSeq) {
        this.filmPlanSeq = filmPlanSeq;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getOptype() {
        return optype;
    }

    public void setOptype(String optype) {
        this.optype = optype;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPdate() {
        return pdate;
    }

    public void setPdate(String pdate) {
        this.pdate = pdate;
    }

    public String getPdatetime() {
        return pdatetime;
    }

    public void setPdatetime(String pdatetime) {
        this.pdatetime = pdatetime;
    }

    public String getPendtime() {
        return pendtime;
    }

    public void setPendtime(String pendtime) {
        this.pendtime = pendtime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
