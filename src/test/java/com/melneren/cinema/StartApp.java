/*
 * Runs the app under Robolectric the way a launcher would. It starts the backend, asks the package
 * manager for this package's launch intent, and builds that activity through its full lifecycle
 * setup. Three seconds of main-looper work let the backend's answers arrive before the window is
 * walked for text and rendered. The render.dir system property can change the output folder.
 */
package com.melneren.cinema;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

/**
 * The start command (README): the backend stand-in, then the manifest's LAUNCHER activity as the host starts
 * it; prints the texts the first screen shows and draws it to target/render/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + Backend.start());
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The component name becomes a class. asSubclass throws if the launcher is not an
        // Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the activity through create, start and resume and makes it visible, so its
        // decor view is laid out before it is printed and drawn.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        Ui.settle(3000);
        View root = activity.getWindow().getDecorView();
        System.out.println("screen of " + launcher.getSimpleName() + ":");
        print(root);
        // The bitmap takes the decor view's laid-out size, which follows the screen qualifiers on
        // the class.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("render.dir", "target/render"), "start.png");
        // mkdirs creates the folder on a first run; its result is ignored.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("drawn to " + png);
    }

    private static void print(View view) {
        // isShown is false for views that are hidden themselves or have a hidden ancestor, so
        // whole hidden subtrees are skipped.
        if (!view.isShown()) {
            return;
        }
        // Any TextView subclass counts, buttons and edit fields included. Empty texts are left
        // out, and output is depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
