/*
 * Binds the two injected views of a SubSchedulFragment. bind finds the expandable list and the
 * refresh layout by id in the source and casts each into its target field; unbind nulls both
 * fields so the fragment lets go of its views.
 */
package com.melneren.cinema.view;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.melneren.cinema.R;
import com.melneren.cinema.customView.RefreshLayout;

public class SubSchedulFragment$$ViewBinder<T extends com.melneren.cinema.view.SubSchedulFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name labels ButterKnife's error if this id is absent.
    view = finder.findRequiredView(source, R.id.expandableLv, "field 'expandableListView'");
    target.expandableListView = finder.castView(view, R.id.expandableLv, "field 'expandableListView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  @Override public void unbind(T target) {
    target.expandableListView = null;
    target.refresh = null;
  }
}
