/*
 * Builds a reusable title bar by inflating navigation_toolbar into itself and wiring a back area,
 * a title and a right-hand action slot. The constructor inflates the layout, then initView finds
 * the children and pads the title layout below the status bar, then initType applies the defaults:
 * back hidden, right slot invisible, empty title, and a back click that finishes the host
 * Activity. The public setters change those defaults afterwards. The right slot can use the
 * layout's image button or be refilled with a new text or image view.
 */
package com.melneren.cinema.customView;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melneren.cinema.R;

public class TitleBar extends LinearLayout {

    private TextView tv_title;
    private FrameLayout ll_titleLayout;
    private LinearLayout ll_back, ll_rightView;
    private ImageButton ibtn_right;
    private Activity activity;
    /**
     * Kept from the constructor because the back-click handlers cast it to Activity; hosting the
     * bar in a non-Activity context makes that cast fail on click.
     */
    private Context context;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The two-argument inflate attaches the layout's views as children of this bar, so
        // findViewById works on this right afterwards.
        LayoutInflater.from(getContext()).inflate(R.layout.navigation_toolbar, this);
        // initView must run first, because every default initType sets goes through fields that
        // initView fills.
        initView();
        initType();
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setTextSize(15);
        ll_titleLayout = (FrameLayout) findViewById(R.id.ll_titleLayout);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_rightView = (LinearLayout) findViewById(R.id.ll_rightView);
        ibtn_right = (ImageButton) findViewById(R.id.ibtn_right);
        setStatusStyle(ll_titleLayout);
    }

    private void initType() {
        setBackEnable(false);
        setRightViewShow(false);
        setTitle("");
        setBackListener(null);
    }

    public void setTitleLayoutBackground(int id) {
        ll_titleLayout.setBackgroundResource(id);
    }

    private void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setTitle(String strTitle) {
        tv_title.setText(strTitle);
    }

    public void setTitle(int strTitleId) {
        tv_title.setText(strTitleId);
    }

    /**
     * GONE frees the back area's space, while setRightViewShow hides with INVISIBLE and keeps the
     * right slot's space reserved.
     */
    public void setBackEnable(boolean enable) {
        if (enable) {
            ll_back.setVisibility(VISIBLE);
        } else {
            ll_back.setVisibility(GONE);
        }
    }

    public void setRightViewShow(boolean isShow) {
        if (isShow) {
            ll_rightView.setVisibility(VISIBLE);
        } else {
            ll_rightView.setVisibility(INVISIBLE);
        }
    }

    /**
     * With a null listener, a tap on the back area just finishes the host Activity.
     */
    private void setBackListener(OnClickListener listener) {
        if (listener == null) {
            ll_back.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    ((Activity) context).finish();
                }
            });
        } else {
            // overridePendingTransition is called right after finish so the slide pair replaces
            // the default exit animation.
            ll_back.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    ((Activity) context).finish();
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
            });
        }

    }

    public void setRightClickListener(OnClickListener listener) {
        setRightViewShow(true);
        ibtn_right.setOnClickListener(listener);
    }

    /**
     * removeAllViews empties the container first, so repeated calls replace the label instead of
     * stacking labels. The listener goes on the container, so its whole area is the tap target.
     * The padding of 10 is in raw pixels.
     */
    public void setRightTextViewListener(String text, OnClickListener listener) {
        setRightViewShow(true);
        ll_rightView.removeAllViews();
        ll_rightView.setGravity(Gravity.CENTER);
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setTextSize(15);
        textView.setPadding(10, 0, 10, 0);
        textView.setText(text);

        ll_rightView.addView(textView);
        ll_rightView.setBackgroundResource(R.drawable.btn_back_selector);
        ll_rightView.setOnClickListener(listener);
    }


    /**
     * @param res     图片id
     */
    public void setRightImageViewListener(int res, OnClickListener listener) {
        setRightViewShow(true);
        ll_rightView.removeAllViews();
        ll_rightView.setGravity(Gravity.CENTER);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        imageView.setImageDrawable(getResources().getDrawable(res));

        ll_rightView.addView(imageView);
        ll_rightView.setBackgroundResource(R.drawable.btn_back_selector);
        ll_rightView.setOnClickListener(listener);
    }

    public void setRightViewSelector(int id) {
        ibtn_right.setBackgroundResource(id);
    }

    /**
     * On API 19 and above the view gets top padding equal to the status bar height, and its other
     * sides are set to zero. On older versions its padding is left as it was.
     */
    public void setStatusStyle(View v) {
        if (Build.VERSION.SDK_INT >= 19) {
            v.setPadding(0, getPhoneStatusBarHeight(context.getResources()), 0, 0);
        }
    }

    /**
     * 获取状态栏的高度
     */
    public static int getPhoneStatusBarHeight(Resources res) {
        // getIdentifier returns 0 when the platform has no such dimen, so the result stays 0; for
        // example, 24dp on a density-3 screen comes back as 72 pixels.
        int result = 0;
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }

}
