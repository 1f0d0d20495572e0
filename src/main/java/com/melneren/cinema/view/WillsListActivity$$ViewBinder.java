/*
 * Fills the three injected views of a WillsListActivity. bind finds the title bar, the list view
 * and the refresh layout by id in the source and casts each into the matching target field; unbind
 * clears all three.
 */
package com.melneren.cinema.view;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.melneren.cinema.R;
import com.melneren.cinema.customView.RefreshLayout;
import com.melneren.cinema.customView.TitleBar;

public class WillsListActivity$$ViewBinder<T extends com.melneren.cinema.view.WillsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each quoted field name labels ButterKnife's error if that id is absent.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.listView = null;
    target.refresh = null;
  }
}
