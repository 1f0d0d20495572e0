/*
 * Pages full-screen through a list of image paths received in the intent, starting at the index
 * given by currentView, and keeps a "current/total" title in step with the selected page. Pressing
 * back returns the same path list to the caller as a result and closes with a slide animation.
 */
package com.melneren.cinema.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.melneren.cinema.R;
import com.melneren.cinema.control.ImageZoomOutNoDelete_Adapter;
import com.melneren.cinema.customView.HackyViewPager;

import java.util.ArrayList;

/**
 * 图片无删除放大浏览界面
 */
public class ImageZoomOut_NoDelete_Activity extends BaseFragmentActivity {
    /**
     * The empty list is replaced in onCreate by the intent's imagePathList, whose size the title
     * uses.
     */
    private ArrayList<String> imagePathList = new ArrayList<>();//选择的图片路径列表
    private ImageZoomOutNoDelete_Adapter imageZoomOutAdapter;
    private int currentView;
    private HackyViewPager vp_image;
    /**
     * Result code that backAction passes to setResult.
     */
    protected static final int Select_ZoomOut = 4;//参数传递标记位

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagezoomoutnodelete);
        imagePathList = getIntent().getStringArrayListExtra("imagePathList");
        // Defaults to the first image when the extra is missing.
        currentView = getIntent().getIntExtra("currentView", 0);
        // Runs before initView, whose first line uses the inherited titleBar.
        initTitleBar();
        initView();

    }

    private void initView() {
        titleBar.setBackEnable(true);
        titleBar.setTitleLayoutBackground(R.color.transparent);
        // Titles are one-based: index 0 of three images shows "1/3".
        titleBar.setTitle((currentView+1)+"/"+imagePathList.size());

        vp_image = (HackyViewPager) findViewById(R.id.vp_image);
        imageZoomOutAdapter = new ImageZoomOutNoDelete_Adapter(imagePathList, ImageZoomOut_NoDelete_Activity.this);
        vp_image.setAdapter(imageZoomOutAdapter);
        vp_image.setCurrentItem(currentView);
        vp_image.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                titleBar.setTitle((i+1)+"/"+imagePathList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 将图片列表作为结果返回并关闭界面
     */
    private void backAction() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("paths", imagePathList);
        setResult(Select_ZoomOut, intent);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so the result is set before finishing; other keys go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backAction();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
