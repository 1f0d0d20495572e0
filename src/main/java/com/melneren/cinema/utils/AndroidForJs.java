/*
 * Bridge object for a WebView: its single @JavascriptInterface method hands page scripts the user
 * id held by the UserInfo singleton.
 */
package com.melneren.cinema.utils;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.melneren.cinema.model.UserInfo;

public class AndroidForJs {
	private Context mContext;

	public AndroidForJs(Context context) {
		this.mContext = context;
	}

	// 定义JavaScript能够调用的方法
	// 被调用的方法必须以@JavascriptInterface进行注释
	@JavascriptInterface
	public String getUserId() {
		return UserInfo.getInstance().getmUserId();
	}

}
