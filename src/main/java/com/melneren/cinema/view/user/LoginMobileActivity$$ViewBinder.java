/*
 * Finds the mobile-login screen's views in the given source, stores the phone field, code field
 * and code button on the activity, and sends clicks on the code and login buttons to the
 * activity's handlers.
 */
package com.melneren.cinema.view.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melneren.cinema.R;

public class LoginMobileActivity$$ViewBinder<T extends com.melneren.cinema.view.user.LoginMobileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_yanMa, "field 'et_yanMa'");
    target.et_yanMa = finder.castView(view, R.id.et_yanMa, "field 'et_yanMa'");
    // One lookup serves both the stored button field and its click listener.
    view = finder.findRequiredView(source, R.id.btn_getMa, "field 'btn_getMa' and method 'getMaClick'");
    target.btn_getMa = finder.castView(view, R.id.btn_getMa, "field 'btn_getMa'");
    // The debouncing listener handles rapid repeated clicks as one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getMaClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "method 'loginClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
  }

  /**
   * Only the three stored fields are cleared; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.et_phone = null;
    target.et_yanMa = null;
    target.btn_getMa = null;
  }
}
