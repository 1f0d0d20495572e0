/*
 * Binds the card list's RecyclerView from the source into the activity's rv_clubCardList field and
 * clears that field on unbind; no click handlers are wired here.
 */
package com.melneren.cinema.view.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.melneren.cinema.R;

// Generated code from Butter Knife. Do not modify!
public class ClubCardListActivity$$ViewBinder<T extends ClubCardListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.rv_clubCardList, "field 'rv_clubCardList'");
    target.rv_clubCardList = finder.castView(view, R.id.rv_clubCardList, "field 'rv_clubCardList'");
  }

  @Override public void unbind(T target) {
    target.rv_clubCardList = null;
  }
}
