/*
 * Fills the seven view fields of a SchedulAdapter.ChildHolder from a showing row and clears them
 * again. bind looks up each id in the source with findRequiredView, which throws rather than
 * returning null when the id is absent, then casts the view to the field's type. unbind nulls the
 * same seven fields so the holder stops referencing the row's views.
 */
package com.melneren.cinema.control;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melneren.cinema.R;

// Generated code from Butter Knife. Do not modify!
public class SchedulAdapter$ChildHolder$$ViewBinder<T extends SchedulAdapter.ChildHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each string label names the field in the finder's error message when that id is missing or its
   * view is of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
