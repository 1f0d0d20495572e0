/*
 * Upcoming film entry with the id, poster address, full name, wseeNum count, synopsis and date,
 * all held as strings and read through getters.
 */
package com.melneren.cinema.model;

/**
 * 即将上映的影片
 */
public class WillsInfo {
    private String filmId;
    private String fphoto;
    private String fullName;
    private String wseeNum;     //想看人数
    private String fintro;
    private String fdate;

    public String getFilmId() {
        return filmId;
    }

    public String getFphoto() {
        return fphoto;
    }

    public String getFullName() {
        return fullName;
    }

    public String getWseeNum() {
        return wseeNum;
    }

    public String getFintro() {
        return fintro;
    }

    public String getFdate() {
        return fdate;
    }
}
