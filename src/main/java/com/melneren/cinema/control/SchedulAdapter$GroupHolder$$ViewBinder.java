/*
 * Binds the four views of a SchedulAdapter.GroupHolder (photo, title, running time and score) from
 * a film row, and nulls the same four fields in unbind.
 */
package com.melneren.cinema.control;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melneren.cinema.R;

// Generated code from Butter Knife. Do not modify!
public class SchedulAdapter$GroupHolder$$ViewBinder<T extends SchedulAdapter.GroupHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout id title goes into the field mTitle, so the label names the field, not the id, in
    // any missing-view error.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.photo, "field 'photo'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = finder.castView(view, R.id.score, "field 'score'");
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.photo = null;
    target.time = null;
    target.score = null;
  }
}
