/*
 * ButterKnife binder for AppointSchedulActivity: bind fills its tab_title and vp_view fields from
 * the layout, and unbind clears them.
 */
package com.melneren.cinema.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.melneren.cinema.R;

public class AppointSchedulActivity$$ViewBinder<T extends AppointSchedulActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, naming the field from the description string.
    view = finder.findRequiredView(source, R.id.tab_title, "field 'tab_title'");
    target.tab_title = finder.castView(view, R.id.tab_title, "field 'tab_title'");
    view = finder.findRequiredView(source, R.id.vp_view, "field 'vp_view'");
    target.vp_view = finder.castView(view, R.id.vp_view, "field 'vp_view'");
  }

  /**
   * Nulling the fields drops the target's view references.
   */
  @Override public void unbind(T target) {
    target.tab_title = null;
    target.vp_view = null;
  }
}
