/*
 * Serializable wrapper around a list of FilmsPlans.Plans, so that a showing list can go through
 * Java serialization as one object.
 */
package com.melneren.cinema.model;

import java.io.Serializable;
import java.util.List;

public class PlansModel implements Serializable {

    private List<FilmsPlans.Plans> planses;

    public List<FilmsPlans.Plans> getPlanses() {
        return planses;
    }

    public void setPlanses(List<FilmsPlans.Plans> planses) {
        this.planses = planses;
    }
}
