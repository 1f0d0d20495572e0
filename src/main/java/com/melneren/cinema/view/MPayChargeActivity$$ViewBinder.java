/*
 * Attaches MPayChargeActivity's views and click handlers from a layout. bind looks up each id in
 * the given source, stores four views in the activity's fields and routes taps on three containers
 * to the activity's click methods. unbind clears only those four fields.
 */
package com.melneren.cinema.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melneren.cinema.R;
import com.melneren.cinema.customView.TitleBar;

public class MPayChargeActivity$$ViewBinder<T extends com.melneren.cinema.view.MPayChargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // id here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.radio_alipay, "field 'radio_alipay'");
    target.radio_alipay = finder.castView(view, R.id.radio_alipay, "field 'radio_alipay'");
    view = finder.findRequiredView(source, R.id.radio_weixin, "field 'radio_weixin'");
    target.radio_weixin = finder.castView(view, R.id.radio_weixin, "field 'radio_weixin'");
    view = finder.findRequiredView(source, R.id.charge_txt, "field 'charge_txt'");
    target.charge_txt = finder.castView(view, R.id.charge_txt, "field 'charge_txt'");
    view = finder.findRequiredView(source, R.id.ll_alipay, "method 'alipayClick'");
    // DebouncingOnClickListener drops clicks that come right after one it has just handled, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.alipayClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_weixin, "method 'weixinClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.weixinClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submitBtn, "method 'submitClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.submitClick(p0);
      }
    });
  }

  /**
   * Listeners set in bind stay on their views; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.radio_alipay = null;
    target.radio_weixin = null;
    target.charge_txt = null;
  }
}
