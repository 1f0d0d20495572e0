/*
 * Tab indices 0 to 4 for the app indicator, plus a helper that styles one tab.
 */
package com.melneren.cinema.utils;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

public class IndicatorUIHelper {

	//app indicator index
	public static final int Index = 0;
	public static final int PREFERRED = 1;
	public static final int TEST = 2;
	public static final int MINE = 3;
	public static final int ACTIVE = 4;
	
	/**
	 * Always sets the given icon; isSelect only picks the label color, so callers pass the
	 * matching icon.
	 */
	public static void Selection(boolean isSelect,ImageView img,int resImg,TextView textView){
		img.setImageResource(resImg);
		if(isSelect){
			textView.setTextColor(Color.parseColor("#8952f1"));
		}else{
			textView.setTextColor(Color.parseColor("#666666"));
		}
	}

}
