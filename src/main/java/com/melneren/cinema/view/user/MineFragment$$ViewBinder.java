/*
 * Finds the profile tab's views in the given source and stores the points, balance, user-label and
 * exit views on the fragment. It wires six views to the fragment's click handlers: exit, header,
 * orders, club cards, tickets and contact. Each listener is a debouncing one, so rapid repeated
 * clicks are handled as one.
 */
package com.melneren.cinema.view.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melneren.cinema.R;

public class MineFragment$$ViewBinder<T extends com.melneren.cinema.view.user.MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = finder.castView(view, R.id.score, "field 'score'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.userinfo_text, "field 'userinfo_text'");
    target.userinfo_text = finder.castView(view, R.id.userinfo_text, "field 'userinfo_text'");
    // The exit row is kept as a field, so the fragment can show or hide it, and it also gets its
    // click handler.
    view = finder.findRequiredView(source, R.id.ll_exit, "field 'll_exit' and method 'exitClick'");
    target.ll_exit = finder.castView(view, R.id.ll_exit, "field 'll_exit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.exitClick(p0);
      }
    });
    // The header and the rows below are only wired for clicks and never stored, so the fragment
    // holds no reference to them.
    view = finder.findRequiredView(source, R.id.ll_header, "method 'goLoginClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goLoginClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_orderManager, "method 'orderManagerClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.orderManagerClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_clubList, "method 'clubCardListClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clubCardListClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ticker, "method 'tickerClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tickerClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_contactWay, "method 'contactWayClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.contactWayClick(p0);
      }
    });
  }

  /**
   * Clears the four stored view fields so the fragment stops holding its destroyed views; the
   * listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.score = null;
    target.money = null;
    target.userinfo_text = null;
    target.ll_exit = null;
  }
}
