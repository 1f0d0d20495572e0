/*
 * Fills the ChildHolder fields from views found in a source by id, in the shape ButterKnife's
 * ViewBinder interface expects. bind looks up each of the seven ids with findRequiredView, which
 * fails when the view is absent. castView then converts each view to its field's type, and the
 * string names that field in any error.
 */
package com.melneren.cinema.model;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melneren.cinema.R;

public class AppointSchedulAdapter$ChildHolder$$ViewBinder<T extends com.melneren.cinema.model.AppointSchedulAdapter.ChildHolder> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.onSale_Tag, "field 'onSale_Tag'");
    target.onSale_Tag = finder.castView(view, R.id.onSale_Tag, "field 'onSale_Tag'");
    view = finder.findRequiredView(source, R.id.startTime, "field 'startTime'");
    target.startTime = finder.castView(view, R.id.startTime, "field 'startTime'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.oriPrice, "field 'oriPrice'");
    target.oriPrice = finder.castView(view, R.id.oriPrice, "field 'oriPrice'");
    view = finder.findRequiredView(source, R.id.endTime, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.endTime, "field 'endTime'");
    view = finder.findRequiredView(source, R.id.hall, "field 'hall'");
    target.hall = finder.castView(view, R.id.hall, "field 'hall'");
  }

    /**
     * Clears exactly the fields bind fills. A field added to bind needs a matching null here, or
     * the holder keeps a stale view reference.
     */
    @Override public void unbind(T target) {
    target.onSale_Tag = null;
    target.startTime = null;
    target.price = null;
    target.type = null;
    target.oriPrice = null;
    target.endTime = null;
    target.hall = null;
  }
}
