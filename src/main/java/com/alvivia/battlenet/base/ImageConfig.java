/*
 * Holds app-wide storage paths and Universal Image Loader display presets. The static blocks run
 * once, in textual order, when the class is first used. They derive a battlenet directory under
 * external storage, with two temp image paths and a cache folder, and create the directories if
 * they are missing. They then build four option sets that differ in placeholder images and, for
 * avatars, in a circular displayer.
 */
package com.alvivia.battlenet.base;

import android.graphics.Bitmap;
import android.os.Environment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.alvivia.battlenet.R;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.io.File;

public class ImageConfig {

    public static String        appDir;

    public static String        tempImagePath1;
    public static String        tempImagePath2;

    public static String        cacheDir;

    public static boolean       debugEnabled          = false;

    public static final DisplayImageOptions defaultImageOptions;

    static {
        // getExternalStoragePath is declared further down, but a static block may call any static
        // method regardless of where it appears.
        appDir = getExternalStoragePath() + File.separator + "battlenet";
        tempImagePath1 = appDir + File.separator + "temp_1.jpg";
        tempImagePath2 = appDir + File.separator + "temp_2.jpg";
        cacheDir = appDir + File.separator + "cache";
        // Each directory is created only when it is not already a directory; mkdirs also creates
        // missing parents, and its result is not checked.
        if (!new File(appDir).isDirectory()) {
            new File(appDir).mkdirs();
        }
        if (!new File(cacheDir).isDirectory()) {
            new File(cacheDir).mkdirs();
        }

        // RGB_565 uses 2 bytes per pixel instead of 4, and IN_SAMPLE_INT decodes at a power-of-two
        // subsample; empty URIs and failed loads both show not_exist.
        defaultImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_logo)
                .showImageForEmptyUri(R.drawable.not_exist)
                .showImageOnFail(R.drawable.not_exist)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    public static File getExternalStorageDir() {
        return Environment.getExternalStorageDirectory();
    }

    public static String getExternalStoragePath() {
        return getExternalStorageDir().getAbsolutePath();
    }

    public static final DisplayImageOptions avatarImageOptions;

    static {
        // Same caching and scaling as the default set, with avatar placeholders and
        // CircleBitmapDisplayer, which draws the bitmap clipped to a circle.
        avatarImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_avatar)
                .showImageOnFail(R.drawable.pic_avatar_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .displayer(new CircleBitmapDisplayer()).build();
    }

    public static final DisplayImageOptions circleImageOptions;

    static {
        // Same avatar placeholders as avatarImageOptions but with no circular displayer, so images
        // are shown as decoded.
        circleImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_avatar)
                .showImageOnFail(R.drawable.pic_avatar_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build()
        ;
    }

    /**
     * Unlike the other presets this field is not final, so other code can replace it; it uses the
     * avatar loading image and pic_exception on failure.
     */
    public static DisplayImageOptions rowImageOptions;

    static {
        rowImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_avatar)
                .showImageOnFail(R.drawable.pic_exception)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
}
