/*
 * Holds the pdates list of strings that PlanDateParser fills by field name with Gson.
 */
package com.melneren.cinema.model;

import java.util.List;

public class PlanDate {

    private List<String> pdates;

    public List<String> getPdates() {
        return pdates;
    }

    public void setPdates(List<String> pdates) {
        this.pdates = pdates;
    }

}
