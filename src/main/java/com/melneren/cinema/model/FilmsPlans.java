/*
 * Holds one film record together with its list of showings, as read from JSON by Gson in the
 * parsers of this package. PlansParser fills a list of these from the "filmsPlans" array, and
 * ListPlanParser and PlansModel use the nested Plans type on its own. Every value, prices and
 * dates included, is kept as a String, so callers parse numbers themselves and get null for any
 * key the response left out. Both classes implement Serializable, so an object and its whole
 * showing list can go through Java serialization together.
 */
package com.melneren.cinema.model;

import java.io.Serializable;
import java.util.List;

/**
 * 电影或者综艺节目
 *
 */
public class FilmsPlans implements Serializable {
    /**
     * Gson binds fields by name, since no field carries a serialized-name annotation, so each
     * field name here must stay equal to its JSON key; renaming one, for example score, leaves it
     * null after parsing without any error.
     */
    private String score;            // 评分
    /**
     * Keep the spelling diretor as it stands; it is the JSON key Gson matches.
     */
    private String diretor;                //导演
    /**
     * Kept as the raw text from the response; no date parsing happens in this class.
     */
    private String fdate;                //上映日期
    /**
     * Also present in every nested Plans entry; each copy comes from its own JSON object, so the
     * two are only equal if the response makes them so.
     */
    private String filmId;
    private String fintro;                //电影简介
    private String flanguage;        //语言
    private String flong;
    private String fphoto;                //图片资源地址
    private String ftype;                //类型
    private String fullName;
    private String gmtCreate;
    private String gmtModify;
    private String id;
    private String masterPlay;
    private String memo;
    private String merchantId;
    private String plays;
    /**
     * A missing price arrives as null, so parse it to a number only after a null check.
     */
    private String price;
    private String shortName;
    private String sortid;
    private String vision;
    /**
     * The showings of this film, filled from a nested JSON array; it stays null when the response
     * has no plans key, so check before iterating.
     */
    private List<Plans> plans;

    public String getScore() {
        return score;
    }

    /**
     * Setters only store the value, with no validation or trimming, so an empty string set here is
     * kept as is.
     */
    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show in this object.
     */
    public List<Plans> getPlans() {
        return plans;
    }

    public void setPlans(List<Plans> plans) {
        this.plans = plans;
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

    /**
     * Must stay static, so that Gson and Java serialization can build Plans on their own, without
     * an enclosing FilmsPlans instance; ListPlanParser and PlansModel use it with no outer object
     * at all.
     */
    public static class Plans implements Serializable {
        private String cinemaId;
        /**
         * discount and the several price fields below are separate strings from the response; none
         * is computed from another in this class.
         */
        private String discount;
        private String filmId;
        private String filmPlanId;
        private String filmPlanMemo;
        private String filmPlanPrice;
        private String fintro;                //电影简介
        private String fplanguage;
        private String fpvision;
        private String goldPrice;
        private String loversPrice;
        private String merchantId;
        private String originalPrice;
        /**
         * pdate, pdatetime and pendtime are kept as three separate raw strings; nothing here
         * checks that they agree or are in order.
         */
        private String pdate;
        private String pdatetime;
        private String price;
        private String score;            // 评分
        private String vipsPrice;
        /**
         * Like every field here, hallName is bound by name, so it is null for showings whose JSON
         * lacks that key.
         */
        private String hallName;
        private String pendtime;
        /**
         * Keep the name recommand as it stands; it is the JSON key that Gson matches.
         */
        private String recommand;

        public String getHallName() {
            return hallName;
        }

        public void setHallName(String hallName) {
            this.hallName = hallName;
        }

        public String getPendtime() {
            return pendtime;
        }

        public void setPendtime(String pendtime) {
            this.pendtime = pendtime;
        }

        public String getRecommand() {
            return recommand;
        }

        public void setRecommand(String recommand) {
            this.recommand = recommand;
        }

        public String getCinemaId() {
            return cinemaId;
        }

        public void setCinemaId(String cinemaId) {
            this.cinemaId = cinemaId;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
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

        public String getFilmPlanMemo() {
            return filmPlanMemo;
        }

        public void setFilmPlanMemo(String filmPlanMemo) {
            this.filmPlanMemo = filmPlanMemo;
        }

        public String getFilmPlanPrice() {
            return filmPlanPrice;
        }

        public void setFilmPlanPrice(String filmPlanPrice) {
            this.filmPlanPrice = filmPlanPrice;
        }

        public String getFintro() {
            return fintro;
        }

        public void setFintro(String fintro) {
            this.fintro = fintro;
        }

        public String getFplanguage() {
            return fplanguage;
        }

        public void setFplanguage(String fplanguage) {
            this.fplanguage = fplanguage;
        }

        public String getFpvision() {
            return fpvision;
        }

        public void setFpvision(String fpvision) {
            this.fpvision = fpvision;
        }

        public String getGoldPrice() {
            return goldPrice;
        }

        public void setGoldPrice(String goldPrice) {
            this.goldPrice = goldPrice;
        }

        public String getLoversPrice() {
            return loversPrice;
        }

        public void setLoversPrice(String loversPrice) {
            this.loversPrice = loversPrice;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getVipsPrice() {
            return vipsPrice;
        }

        public void setVipsPrice(String vipsPrice) {
            this.vipsPrice = vipsPrice;
        }
    }
}
