/*
 * Copies the title bar and cinema list views from the bound source into the activity's fields,
 * casting each to its declared type; unbind clears both fields again.
 */
package com.melneren.cinema.view;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.melneren.cinema.R;
import com.melneren.cinema.customView.TitleBar;

public class CinemaListActivity$$ViewBinder<T extends com.melneren.cinema.view.CinemaListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the layout has no view with this id.
    view = (View) finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = (TitleBar) finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = (View) finder.findRequiredView(source, R.id.cinemaListView, "field 'cinemaListView'");
    target.cinemaListView = (ListView) finder.castView(view, R.id.cinemaListView, "field 'cinemaListView'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.cinemaListView = null;
  }
}
