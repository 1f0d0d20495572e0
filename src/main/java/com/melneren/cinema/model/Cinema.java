/*
 * Cinema record with an id, a name and an address; the list adapter shows the name and address.
 */
package com.melneren.cinema.model;

/**
 * 影院
 */
public class Cinema {
    private String cid;
    private String cname;
    private String address;

    public String getCid() {
        return cid;
    }

    public String getCname() {
        return cname;
    }

    public String getAddress() {
        return address;
    }
}
