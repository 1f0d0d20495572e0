/*
 * Group of upcoming films for the home page, held as a settable list of FirmInfo entries.
 */
package com.melneren.cinema.model;

import java.util.List;

/**
 * 首页即将上映的一组影片
 */
public class WillsModel {
    private List<FirmInfo> firmInfos;

    public List<FirmInfo> getFirmInfos() {
        return firmInfos;
    }

    public void setFirmInfos(List<FirmInfo> firmInfos) {
        this.firmInfos = firmInfos;
    }
}
