/*
 * Wires MChargeActivity to its layout. bind looks up four required views by id, casts them and
 * assigns them to the activity's fields, then attaches click listeners to three more views. Each
 * listener forwards the clicked view to alipayClick, weixinClick or submitClick. The listeners are
 * DebouncingOnClickListener instances, which drop rapid repeat clicks, so a double tap on submit
 * does not post the charge twice. unbind nulls the four fields but does not remove the click
 * listeners.
 */
package com.melneren.cinema.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melneren.cinema.R;
import com.melneren.cinema.customView.TitleBar;

public class MChargeActivity$$ViewBinder<T extends MChargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = (TitleBar) finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.radio_alipay, "field 'radio_alipay'");
    target.radio_alipay = (ImageView) finder.castView(view, R.id.radio_alipay, "field 'radio_alipay'");
    view = finder.findRequiredView(source, R.id.radio_weixin, "field 'radio_weixin'");
    target.radio_weixin = (ImageView) finder.castView(view, R.id.radio_weixin, "field 'radio_weixin'");
    view = finder.findRequiredView(source, R.id.charge_txt, "field 'charge_txt'");
    target.charge_txt = (TextView) finder.castView(view, R.id.charge_txt, "field 'charge_txt'");
    // The description names the handler method and is used in the error if the id is missing.
    view = finder.findRequiredView(source, R.id.ll_alipay, "method 'alipayClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.alipayClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_weixin, "method 'weixinClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.weixinClick(p0);
        }
      });
    // The submit handler gets the same debouncing as the two channel rows.
    view = finder.findRequiredView(source, R.id.submitBtn, "method 'submitClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submitClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.radio_alipay = null;
    target.radio_weixin = null;
    target.charge_txt = null;
  }
}
