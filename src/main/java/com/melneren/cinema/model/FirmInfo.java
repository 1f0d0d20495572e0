/*
 * Holds one film entry from the response that HomeParser reads, which maps each element of the
 * "hotspots" and "wills" arrays onto this class with Gson. It carries the same String fields as
 * FilmsPlans apart from score and the plans list, and it adds cinemaId and pdatetime. Unlike
 * FilmsPlans, it does not implement Serializable.
 */
package com.melneren.cinema.model;

/**
 * 电影或者综艺节目
 *
 */
public class FirmInfo {
    /**
     * Gson fills fields by name, so cinemaId and the rest stay null when the JSON element lacks
     * the matching key, and they must keep their exact names, including diretor and flong, to be
     * filled at all.
     */
    private String cinemaId;
    private String diretor;                //导演
    /**
     * Kept as a raw string, like pdatetime; no date type or format check is applied here.
     */
    private String fdate;                //上映日期
    private String filmId;
    private String fintro;                //电影简介
    private String flanguage;        //语言
    private String flong;
    private String fphoto;                //图片资源地址
    private String ftype;                //类型
    private String fullName;
    private String gmtCreate;
    private String gmtModify;
    /**
     * id and filmId are separate fields filled from separate keys; this class does not relate one
     * to the other.
     */
    private String id;
    private String masterPlay;
    private String memo;
    private String merchantId;
    private String plays;
    /**
     * Price is text, not a number; a missing value arrives as null, so any arithmetic needs a null
     * check and a parse.
     */
    private String price;
    private String shortName;
    private String sortid;
    private String vision;
    /**
     * Kept as the raw string from the response; callers that sort or compare times must parse it
     * first.
     */
    private String pdatetime;

    /**
     * Accessors only read and write fields, with no copying or validation, so an object can be
     * shared and changed by any holder.
     */
    public String getPdatetime() {
        return pdatetime;
    }

    public void setPdatetime(String pdatetime) {
        this.pdatetime = pdatetime;
    }

    public String getCinemaId() {
        return cinemaId;
    }

    public void setCinemaId(String cinemaId) {
        this.cinemaId = cinemaId;
    }

    public String getDiretor() {
        return diretor;
    }

    public void setDiretor(String diretor) {
        this.diretor = diretor;
    }

    public String getFdate() {
        return fdate;
    }

    public void setFdate(String fdate) {
        this.fdate = fdate;
    }

    public String getFilmId() {
        return filmId;
    }

    public void setFilmId(String filmId) {
        this.filmId = filmId;
    }

    public String getFintro() {
        return fintro;
    }

    public void setFintro(String fintro) {
        this.fintro = fintro;
    }

    public String getFlanguage() {
        return flanguage;
    }

    public void setFlanguage(String flanguage) {
        this.flanguage = flanguage;
    }

    public String getFlong() {
        return flong;
    }

    public void setFlong(String flong) {
        this.flong = flong;
    }

    public String getFphoto() {
        return fphoto;
    }

    public void setFphoto(String fphoto) {
        this.fphoto = fphoto;
    }

    public String getFtype() {
        return ftype;
    }

    public void setFtype(String ftype) {
        this.ftype = ftype;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getGmtModify() {
        return gmtModify;
    }

    public void setGmtModify(String gmtModify) {
        this.gmtModify = gmtModify;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMasterPlay() {
        return masterPlay;
    }

    public void setMasterPlay(String masterPlay) {
        this.masterPlay = masterPlay;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getPlays() {
        return plays;
    }

    public void setPlays(String plays) {
        this.plays = plays;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getSortid() {
        return sortid;
    }

    public void setSortid(String sortid) {
        this.sortid = sortid;
    }

    public String getVision() {
        return vision;
    }

    public void setVision(String vision) {
        this.vision = vision;
    }
}
