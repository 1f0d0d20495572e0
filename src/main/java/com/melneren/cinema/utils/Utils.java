/*
 * Static helpers that check network availability, validate phone numbers and passwords, and blur a
 * bitmap with two box-blur passes.
 */
package com.melneren.cinema.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {

    /**
     * 是否有可用网络
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // When there is no active network the result is null, which counts as unavailable.
        return info != null && info.isConnected();
    }

    /**
     * 11位手机号, 1开头
     */
    public static boolean phoneCheck(String phone) {
        // matches requires the whole string to fit: a 1, then a digit from 3 to 9, then nine more
        // digits, eleven in all; a number starting with 12 fails.
        return phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 密码长度应大于6位
     */
    public static boolean passwordCheck(String pwd) {
        // Seven or more characters pass, and exactly six fails.
        return pwd.length() > 6;
    }

    public static boolean passwordEqualCheck(String pwd, String rePwd) {
        return pwd.equals(rePwd);
    }

    /**
     * 模糊图片: 对可写副本做横向、纵向两次盒式模糊
     */
    public static Bitmap fastblur(Bitmap sentBitmap, int radius) {
        // The blur works on this mutable copy, so the input bitmap is left unchanged even when
        // radius is below 1.
        Bitmap bitmap = sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        boxBlur(pix, tmp, w, h, radius);
        // Width and height are swapped here: the first pass wrote the image transposed, so
        // blurring its rows blurs the original columns and transposes the image back.
        boxBlur(tmp, pix, h, w, radius);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * 每行做滑动窗口平均, 结果转置写入dst, 第二次调用即为纵向模糊
     */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r) {
        int div = 2 * r + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                // Indexes outside the row are clamped to the first or last pixel, so edge pixels
                // repeat.
                int p = src[row + Math.min(Math.max(i, 0), w - 1)];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < w; x++) {
                // Each channel sum is averaged on its own; for example, radius 1 gives div 3, so
                // red values 10, 20 and 60 average to 30. The window then slides one pixel by
                // adding the incoming pixel and subtracting the outgoing one.
                dst[x * h + y] = (a / div) << 24 | (red / div) << 16 | (g / div) << 8 | (b / div);
                int in = src[row + Math.min(x + r + 1, w - 1)];
                int out = src[row + Math.max(x - r, 0)];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }
}
