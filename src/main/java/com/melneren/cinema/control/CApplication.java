/*
 * Application entry point that sets up the global image loader once when the process starts. It
 * also keeps a list of registered activities so they can all be finished together.
 */
package com.melneren.cinema.control;

import android.app.Activity;
import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口: 初始化图片加载, 记录打开的Activity以便一起退出
 */
public class CApplication extends Application {
    private List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * 结束所有Activity
     */
    public void finishActivity() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        // Clearing after finishing drops the references, so finished activities are not held on to
        // or finished a second time.
        activityList.clear();
    }
}
