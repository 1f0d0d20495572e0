/*
 * Wires the shared register-or-forgot layout to the password-reset activity. Four text fields and
 * two buttons are assigned on the target. Each button also gets a debouncing listener: the reset
 * button calls registerClick and the code button calls getMaClick. unbind nulls all six fields but
 * leaves the listeners on the views.
 */
package com.melneren.cinema.view.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melneren.cinema.R;

// Generated code from Butter Knife. Do not modify!
public class ForgotPasswordActivity$$ViewBinder<T extends ForgotPasswordActivity> implements ButterKnife.ViewBinder<T> {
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
    // This view is both a bound field and a click target, so it is cast and stored before its
    // listener is set, and the description names both uses for any missing-view error.
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'registerClick'");
    target.btn_register = finder.castView(view, R.id.btn_register, "field 'btn_register'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.registerClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_getMa, "field 'btn_getMa' and method 'getMaClick'");
    target.btn_getMa = finder.castView(view, R.id.btn_getMa, "field 'btn_getMa'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.getMaClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.et_phone = null;
    target.et_yanMa = null;
    target.et_pwd = null;
    target.et_re_pwd = null;
    target.btn_register = null;
    target.btn_getMa = null;
  }
}
