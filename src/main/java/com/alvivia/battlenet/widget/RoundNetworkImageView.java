/*
 * ImageView that fills itself either from a URL, through the shared Universal Image Loader
 * instance, or from a local drawable. The mixed display methods prefer a non-empty URL. Without
 * one they fall back to a drawable looked up by name, and with neither they load the resource id
 * passed in. setImageUrl always uses the avatar options, while displayUrl and
 * displayUrlOrResWithListener take options from the caller.
 */
package com.alvivia.battlenet.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.utils.BitmapUtils2;
import com.alvivia.battlenet.utils.ResourceUtils;

public class RoundNetworkImageView extends ImageView {

    private int defaultImageResId;
    private int errorImageResId;

    /** 构造函数 Constructors */
    public RoundNetworkImageView(Context context) {
        // Chains to the three-argument constructor with no attributes and default style 0.
        this(context, null);
    }

    public RoundNetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void displayUrl(String url, DisplayImageOptions options){
        // A null URL is passed as an empty string, so the loader always receives a non-null URI.
        ImageLoader.getInstance().displayImage(
                url == null ? "" : url, this, options);
    }

    public void displayUrlOrRes(String url, String localResName, int localResId) {
        // The given resource id is used only when both url and localResName are empty. In that
        // case neither branch below runs, so this bitmap stays in place.
        if (TextUtils.isEmpty(localResName) && TextUtils.isEmpty(url)) {
            Bitmap btm = BitmapUtils2.loadBitmap(getContext(), localResId);
            this.setImageBitmap(btm);
        }
        // 优先网络图片
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.getInstance().displayImage(url,
                    this, ImageConfig.avatarImageOptions);
        } else if (!TextUtils.isEmpty(localResName)) {
            // 网络图片不存在时根据本地资源地址进行获取
            int sourceId = ResourceUtils.getDrawableId(localResName);
            if (sourceId > 0) {
                Bitmap btm = BitmapUtils2.loadBitmap(getContext(), sourceId);
                this.setImageBitmap(btm);
            }
        }
    }

    /**
     * Chooses the source exactly as displayUrlOrRes does, except that the URL load uses the
     * caller's options.
     */
    public void displayUrlOrResWithListener(String url, String localResName, int localResId, DisplayImageOptions options) {
        if (TextUtils.isEmpty(localResName) && TextUtils.isEmpty(url)) {
            Bitmap btm = BitmapUtils2.loadBitmap(getContext(), localResId);
            this.setImageBitmap(btm);
        }
        // 优先网络图片
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.getInstance().displayImage(url,
                    this, options);
        } else if (!TextUtils.isEmpty(localResName)) {
            // 网络图片不存在时根据本地资源地址进行获取
            int sourceId = ResourceUtils.getDrawableId(localResName);
            if (sourceId > 0) {
                Bitmap btm = BitmapUtils2.loadBitmap(getContext(), sourceId);
                this.setImageBitmap(btm);
            }
        }
    }

    public void setDefaultImageResId(int resId) {
        defaultImageResId = resId;
    }

    public void setErrorImageResId(int resId) {
        errorImageResId = resId;
    }

    /**
     * 根据指定的URL加载网络图片
     * @param url The URL that should be loaded into this ImageView.
     */
    public void setImageUrl(String url) {
        // A null URL becomes an empty string, and the avatar options are always applied.
        ImageLoader.getInstance().displayImage(url == null ? "" : url, this, ImageConfig.avatarImageOptions);
    }
}
