/*
 * Binds the five views of a WillsAdapter.ViewHolder (photo, title, star, info and date) from a
 * list row. Each lookup must find its id and be castable to the field's type, and unbind nulls all
 * five fields so the holder no longer references the row.
 */
package com.melneren.cinema.control;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melneren.cinema.R;

// Generated code from Butter Knife. Do not modify!
public class WillsAdapter$ViewHolder$$ViewBinder<T extends WillsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order, so the first missing id in that order is the one reported.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo, "field 'photo'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.star, "field 'star'");
    target.star = finder.castView(view, R.id.star, "field 'star'");
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
  }

  @Override public void unbind(T target) {
    target.photo = null;
    target.title = null;
    target.star = null;
    target.info = null;
    target.date = null;
  }
}
