/*
 * Wires the password-login layout to its activity. The user name and password fields are assigned
 * on the target. Four views get debouncing click listeners that call loginClick, gpRegisterClick,
 * forgotPwdClick and goMobileLoginClick. The login button and the three text links are looked up
 * only for their listeners, so unbind nulls just the two text fields.
 */
package com.melneren.cinema.view.user;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melneren.cinema.R;

// Generated code from Butter Knife. Do not modify!
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_userName, "field 'et_userName'");
    target.et_userName = finder.castView(view, R.id.et_userName, "field 'et_userName'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
    target.et_pwd = finder.castView(view, R.id.et_pwd, "field 'et_pwd'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the pending one has been
    // handled, so a fast double tap does not send two login requests.
    view = finder.findRequiredView(source, R.id.btn_login, "method 'loginClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.loginClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_goRegister, "method 'gpRegisterClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.gpRegisterClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_forgotPwd, "method 'forgotPwdClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.forgotPwdClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_goMobileLogin, "method 'goMobileLoginClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goMobileLoginClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.et_userName = null;
    target.et_pwd = null;
  }
}
