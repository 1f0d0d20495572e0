/*
 * Film detail payload holding a single film info object. That object carries the id, full name,
 * poster and large image addresses, score, credits, running length, language, vision, type,
 * synopsis, run status and a list of still photos, each of which is just an image address. Every
 * field is read through getters only, with no setters.
 */
package com.melneren.cinema.model;

import java.util.List;

/**
 * 影片详情
 */
public class CinemaDetailInfoResponse {
    private FilmInfoBean filmInfo;

    public FilmInfoBean getFilmInfo() {
        return filmInfo;
    }

    /**
     * Static nested class, so it can be created without an outer response instance.
     */
    public static class FilmInfoBean {
        private String filmId;
        private String fullName;
        private String fphoto;          //海报
        private String fbphoto;         //大图
        private String score;
        private String diretor;         //导演
        private String masterPlay;      //主演
        private String flong;           //片长
        private String flanguage;
        private String vision;
        private String ftype;
        private String fintro;
        private String runStatus;       //"0" 可选座
        private List<PhotosBean> photos;

        public String getFilmId() {
            return filmId;
        }

        public String getFullName() {
            return fullName;
        }

        public String getFphoto() {
            return fphoto;
        }

        public String getFbphoto() {
            return fbphoto;
        }

        public String getScore() {
            return score;
        }

        public String getDiretor() {
            return diretor;
        }

        public String getMasterPlay() {
            return masterPlay;
        }

        public String getFlong() {
            return flong;
        }

        public String getFlanguage() {
            return flanguage;
        }

        public String getVision() {
            return vision;
        }

        public String getFtype() {
            return ftype;
        }

        public String getFintro() {
            return fintro;
        }

        public String getRunStatus() {
            return runStatus;
        }

        public List<PhotosBean> getPhotos() {
            return photos;
        }

        /**
         * One still photo, which holds only its image address.
         */
        public static class PhotosBean {
            private String photoUrl;

            public String getPhotoUrl() {
                return photoUrl;
            }
        }
    }
}
