/*
 * Wires the seat-selection screen's views and click handlers to a PlanHallActivity through
 * ButterKnife's ViewBinder contract. bind looks up each view by id in source and stores the cast
 * view in the matching target field. It attaches click listeners that forward to the activity's
 * preClick, nextClick and submitClick methods. unbind clears the stored fields.
 */
package com.melneren.cinema.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melneren.cinema.R;

public class PlanHallActivity$$ViewBinder<T extends com.melneren.cinema.view.PlanHallActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so every
    // listed view must exist in the layout.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.seatView, "field 'seatTableView'");
    target.seatTableView = finder.castView(view, R.id.seatView, "field 'seatTableView'");
    view = finder.findRequiredView(source, R.id.price, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.price, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.pre_date, "field 'pre_date'");
    target.pre_date = finder.castView(view, R.id.pre_date, "field 'pre_date'");
    view = finder.findRequiredView(source, R.id.cur_date, "field 'cur_date'");
    target.cur_date = finder.castView(view, R.id.cur_date, "field 'cur_date'");
    view = finder.findRequiredView(source, R.id.next_date, "field 'next_date'");
    target.next_date = finder.castView(view, R.id.next_date, "field 'next_date'");
    view = finder.findRequiredView(source, R.id.seatText, "field 'seatText'");
    target.seatText = finder.castView(view, R.id.seatText, "field 'seatText'");
    // Each button view is fetched only to receive a listener and is not stored on the target.
    view = finder.findRequiredView(source, R.id.ll_pre, "method 'preClick'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so one fast double tap on a button
    // reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_next, "method 'nextClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submitBtn, "method 'submitClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the stored fields are cleared; the click listeners stay attached to their views.
    target.titleBar = null;
    target.seatTableView = null;
    target.priceTextView = null;
    target.pre_date = null;
    target.cur_date = null;
    target.next_date = null;
    target.seatText = null;
  }
}
