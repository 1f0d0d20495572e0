/*
 * Finds the registration screen's views in the given source and stores the phone, code, password
 * and repeat-password fields and the code button on the activity. Clicks on the code and register
 * buttons go to the activity's handlers through debouncing listeners.
 */
package com.melneren.cinema.view.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melneren.cinema.R;

public class RegisterActivity$$ViewBinder<T extends com.melneren.cinema.view.user.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_yanMa, "field 'et_yanMa'");
    target.et_yanMa = finder.castView(view, R.id.et_yanMa, "field 'et_yanMa'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
    target.et_pwd = finder.castView(view, R.id.et_pwd, "field 'et_pwd'");
    view = finder.findRequiredView(source, R.id.et_re_pwd, "field 'et_re_pwd'");
    target.et_re_pwd = finder.castView(view, R.id.et_re_pwd, "field 'et_re_pwd'");
    // The code button is stored so the activity can disable it and show the countdown, and the
    // same lookup wires it to getMaClick.
    view = finder.findRequiredView(source, R.id.btn_getMa, "field 'btn_getMa' and method 'getMaClick'");
    target.btn_getMa = finder.castView(view, R.id.btn_getMa, "field 'btn_getMa'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getMaClick(p0);
      }
    });
    // The register button is only wired to registerClick and never stored.
    view = finder.findRequiredView(source, R.id.btn_register, "method 'registerClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.registerClick(p0);
      }
    });
  }

  /**
   * Clears the five stored fields; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.et_phone = null;
    target.et_yanMa = null;
    target.et_pwd = null;
    target.et_re_pwd = null;
    target.btn_getMa = null;
  }
}
