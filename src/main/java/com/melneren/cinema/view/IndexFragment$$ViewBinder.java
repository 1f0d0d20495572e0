/*
 * Binds IndexFragment's two views: bind finds the refresh layout and the expandable list by id in
 * the given source, casts each to its field type and assigns it, and unbind sets both fields back
 * to null.
 */
package com.melneren.cinema.view;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.melneren.cinema.R;
import com.melneren.cinema.customView.RefreshLayout;

public class IndexFragment$$ViewBinder<T extends IndexFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (RefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.expandableLv, "field 'expandableLv'");
    target.expandableLv = (ExpandableListView) finder.castView(view, R.id.expandableLv, "field 'expandableLv'");
  }

  @Override public void unbind(T target) {
    target.refresh = null;
    target.expandableLv = null;
  }
}
