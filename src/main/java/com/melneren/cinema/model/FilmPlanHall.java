/*
 * Plain data holder for one showtime in a hall, with ids for the plan, hall, cinema and merchant,
 * times, language, vision, price, seat counts, and row and column values, all kept as strings.
 * Each field has a getter and setter that store and return it unchanged, with no validation or
 * conversion, and every field is null until set. Values that look numeric, such as price, seatsCnt
 * and sold, must be parsed by whoever reads them.
 */
package com.melneren.cinema.model;

public class FilmPlanHall {
    private String gmtCreate;
    private String endtime;
    private String arrange;
    private String pdatetime;
    private String flanguage;
    private String id;
    private String hallId;
    private String filmPlanId;
    private String debar;
    private String merchantId;
    private String gmtModify;
    private String price;
    private String cinemaId;
    private String starttime;
    private String vision;
    private String hallNo;
    private String seatsCnt;
    private String sold;

    /**
     * Returned as stored. Compare it with getSeatsCnt only after parsing, since string order puts
     * "9" after "12".
     */
    public String getSold() {
        return sold;
    }

    public void setSold(String sold) {
        this.sold = sold;
    }

    public String getArrange() {
        return arrange;
    }

    public void setArrange(String arrange) {
        this.arrange = arrange;
    }

    public String getCinemaId() {
        return cinemaId;
    }

    public void setCinemaId(String cinemaId) {
        this.cinemaId = cinemaId;
    }

    public String getDebar() {
        return debar;
    }

    public void setDebar(String debar) {
        this.debar = debar;
    }

    /**
     * No time parsing happens here. The text is whatever was last set, in any format.
     */
    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getFilmPlanId() {
        return filmPlanId;
    }

    public void setFilmPlanId(String filmPlanId) {
        this.filmPlanId = filmPlanId;
    }

    public String getFlanguage() {
        return flanguage;
    }

    public void setFlanguage(String flanguage) {
        this.flanguage = flanguage;
    }

    /**
     * Reads a field declared at the bottom of the class; Java lets members refer to fields
     * declared later, so the order has no effect.
     */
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

    public String getHallCol() {
        return hallCol;
    }

    public void setHallCol(String hallCol) {
        this.hallCol = hallCol;
    }

    public String getHallId() {
        return hallId;
    }

    public void setHallId(String hallId) {
        this.hallId = hallId;
    }

    public String getHallNo() {
        return hallNo;
    }

    public void setHallNo(String hallNo) {
        this.hallNo = hallNo;
    }

    public String getHallRow() {
        return hallRow;
    }

    public void setHallRow(String hallRow) {
        this.hallRow = hallRow;
    }

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getPdatetime() {
        return pdatetime;
    }

    public void setPdatetime(String pdatetime) {
        this.pdatetime = pdatetime;
    }

    /**
     * Stays a string, so arithmetic needs a conversion such as new BigDecimal(getPrice()), which
     * throws on null or non-numeric text.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSeatsCnt() {
        return seatsCnt;
    }

    public void setSeatsCnt(String seatsCnt) {
        this.seatsCnt = seatsCnt;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getVision() {
        return vision;
    }

    public void setVision(String vision) {
        this.vision = vision;
    }

    /**
     * These fields sit after the accessors but behave like the ones declared above; moving them
     * changes nothing.
     */
    private String fullName;
    private String hallCol;
    private String hallRow;
    private String hid;
    private String shortName;
}
