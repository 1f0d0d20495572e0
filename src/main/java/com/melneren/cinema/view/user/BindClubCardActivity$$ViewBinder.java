/*
 * Connects the card-bind screen's layout to its activity. bind looks up the two text fields and
 * the bind button in the source and assigns the fields on the target. Button clicks go through a
 * debouncing listener to bindClubCardClick. unbind clears only the two field references, and the
 * click listener stays attached to the button.
 */
package com.melneren.cinema.view.user;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melneren.cinema.R;

// Generated code from Butter Knife. Do not modify!
public class BindClubCardActivity$$ViewBinder<T extends BindClubCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_clubNumber, "field 'et_clubNumber'");
    target.et_clubNumber = finder.castView(view, R.id.et_clubNumber, "field 'et_clubNumber'");
    view = finder.findRequiredView(source, R.id.et_clubCardPwd, "field 'et_clubCardPwd'");
    target.et_clubCardPwd = finder.castView(view, R.id.et_clubCardPwd, "field 'et_clubCardPwd'");
    // The button is looked up only to attach the listener, so no field on the target is assigned
    // for it.
    view = finder.findRequiredView(source, R.id.btn_bindClubCard, "method 'bindClubCardClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.bindClubCardClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.et_clubNumber = null;
    target.et_clubCardPwd = null;
  }
}
