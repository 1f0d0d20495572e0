/*
 * Shows a modal loading dialog with one line of text. The text is the one given to the
 * constructor, or the app_loading string when none is given, and it is applied in onCreate.
 * setText changes the text once the view exists. A back press runs the default Dialog behaviour
 * and then calls the optional listener's cancel().
 */
package com.melneren.cinema.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melneren.cinema.R;

public class LoadingDialog extends Dialog {
    // 加载中的文字
    private String text;
    private TextView tv;
    private CancelLisenter lisenter;

    public interface CancelLisenter {
        void cancel();
    }

    /**
     * The listener is only called from onBackPressed.
     */
    public void setListener(CancelLisenter lisenter) {
        this.lisenter = lisenter;
    }

    private Context context;

    public LoadingDialog(Context context) {
        super(context, R.style.loadingDialogStyle);
        this.context=context;
    }

    public LoadingDialog(Context context, String text) {
        super(context, R.style.loadingDialogStyle);
        this.text = text;
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        tv = (TextView) findViewById(R.id.tv);
        // TextUtils.isEmpty treats both null and "" as empty, so the one-argument constructor
        // falls back to the string resource.
        if (!TextUtils.isEmpty(text)) {
            tv.setText(text);
        } else {
            tv.setText(context.getString(R.string.app_loading));
        }
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.LinearLayout);
        //设置透明度
        linearLayout.getBackground().setAlpha(210);
        // Taps outside do not close the dialog, but the back key still does.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (lisenter != null) {
            lisenter.cancel();
        }

    }

    /**
     * Before onCreate, tv is null and this call does nothing. The text field is not updated
     * either, so the constructor's text is what appears.
     */
    public void setText(String text) {
        if (tv != null) {
            tv.setText(text);
        }
    }


}
