/*
 * Shows a user avatar with overlay icons for level, a check mark, a state background and an
 * unusable mark. The child views are fields that stay null here until UserImageWithLevelView_
 * binds them after inflation, so no setter may run before that. The avatar setters share one
 * pattern. They first set the level icon, then place a local or default bitmap, and then may start
 * a URL load that replaces that bitmap.
 */
package com.alvivia.battlenet.widget;

import com.alvivia.battlenet.R;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.utils.BitmapUtils2;
import com.alvivia.battlenet.utils.ResourceUtils;

import java.util.HashMap;

public class UserImageWithLevelView extends LinearLayout {
    /**
     * Level icons for style 0, indexed by level minus one, so level 1 uses index 0.
     */
    private final int[] levelResIds = {
            R.drawable.level_icon_1, R.drawable.level_icon_2,
            R.drawable.level_icon_3, R.drawable.level_icon_4,
            R.drawable.level_icon_5 };
    /**
     * Style 1 icon set, which setLevelIcon picks in place of levelResIds.
     */
    private final int[] altLevelResIds = {
            R.drawable.level_icon_1_alt, R.drawable.level_icon_2_alt,
            R.drawable.level_icon_3_alt, R.drawable.level_icon_4_alt,
            R.drawable.level_icon_5_alt };
    ImageView checkedIcon;
    RoundNetworkImageView avatar;
    ImageView stateIcon;
    ImageView levelIcon;
    ImageView unableIcon;

    public UserImageWithLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Level -1 fails the range check in setLevelIcon, so the level icon is hidden.
     */
    void resetLevel() {
        this.setLevelImg(-1);
    }

    public void loadAvatarRes(int resId, int level) {
        setLevelImg(level);
        avatar.setImageBitmap(BitmapUtils2.loadBitmap(this.getContext(), resId));
    }

    public void loadAvatarUrl(String iconUrl, int level) {
        setLevelImg(level);
        // A null or empty URL shows the avatar_empty_url drawable instead of loading anything.
        if (TextUtils.isEmpty(iconUrl)) {
            avatar.setImageBitmap(BitmapUtils2.loadBitmap(this.getContext(),
                    R.drawable.avatar_empty_url));
        } else {
            // The string is first tried as a drawable name. When getDrawableId gives 0, the string
            // goes to setImageUrl; any other id loads that local bitmap.
            int res = ResourceUtils.getDrawableId(iconUrl);
            if (res == 0) {
                avatar.setImageUrl(iconUrl);
            } else {
                avatar.setImageBitmap(BitmapUtils2.loadBitmap(this
                        .getContext(), res));
            }
        }
    }

    public void setUserImage(String imageUrl, String localPic, int defaultRes, int level) {
        this.setUserImageFull(imageUrl, localPic, defaultRes, level, true, ImageConfig.circleImageOptions);
    }

    public void setUserImageFull(String imageUrl, String localPic, int defaultRes, int level, boolean visible, DisplayImageOptions options) {
        // visible affects only stateIcon; the check, level and unusable icons keep their current
        // state.
        if (visible) {
            stateIcon.setVisibility(View.VISIBLE);
        } else {
            stateIcon.setVisibility(View.GONE);
        }

        setLevelImg(level);
        // With no URL, displayUrl("") goes first (it ends a pending load) and the local or default
        // bitmap stays; with a URL, that bitmap goes first and the photo replaces it.
        if (TextUtils.isEmpty(imageUrl)) {
            avatar.displayUrl("", options);
        }
        if (!TextUtils.isEmpty(localPic)) {
            int res = ResourceUtils.getDrawableId(localPic);
            // Only a positive id is used; 0 or a negative id falls back to defaultRes.
            if (res > 0) {
                avatar.setImageBitmap(BitmapUtils2.loadBitmap(this.getContext(), res));
            } else {
                avatar.setImageBitmap(BitmapUtils2.loadBitmap(this.getContext(), defaultRes));
            }
        } else {
            avatar.setImageBitmap(BitmapUtils2.loadBitmap(this.getContext(), defaultRes));
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            avatar.displayUrl(imageUrl, options);
        }
    }

    public void setUserInfo(HashMap<String, String> userInfo) {
        this.setUserInfoWithDefault(userInfo, R.drawable.default_member_avatar);
    }

    public void setUserInfoWithDefault(HashMap<String, String> userInfo, int defaultRes) {
        this.setUserInfoWithLoader(userInfo, defaultRes, ImageConfig.circleImageOptions);
    }

    public void setUserInfoWithLoader(HashMap<String, String> userInfo, int defaultResId, DisplayImageOptions options) {
        this.setUserInfoFull(userInfo, defaultResId, true, options);
    }

    public void setUserInfoFull(HashMap<String, String> userInfo, int defaultResId, boolean visible, DisplayImageOptions options) {
        if (visible) {
            stateIcon.setVisibility(View.VISIBLE);
        } else {
            stateIcon.setVisibility(View.GONE);
        }

        // A missing level hides the icon. A present level must parse as an integer, or
        // Integer.valueOf throws NumberFormatException. For example, "3" shows level_icon_3 and
        // "7" hides the icon.
        if (userInfo.get("jianghu_level") == null) {
            setLevelImg(-1);
        } else {
            setLevelImg(Integer.valueOf(userInfo.get("jianghu_level")));
        }
        // A key present with an empty value counts as no URL, the same as a missing key.
        boolean hasUrl = userInfo.containsKey("image_url") && !TextUtils.isEmpty(userInfo.get("image_url"));
        // Follows the same order as setUserImageFull, with local_pic_name as the local drawable
        // name and image_url as the photo.
        if (!hasUrl) {
            avatar.displayUrl("", options);
        }
        if (!TextUtils.isEmpty(userInfo.get("local_pic_name"))) {
            int res = ResourceUtils.getDrawableId(userInfo.get("local_pic_name"));
            if (res > 0) {
                avatar.setImageBitmap(BitmapUtils2.loadBitmap(this.getContext(), res));
            } else {
               avatar.setImageBitmap(BitmapUtils2.loadBitmap(this.getContext(), defaultResId));
            }
        } else {
            avatar.setImageBitmap(BitmapUtils2.loadBitmap(this.getContext(), defaultResId));
        }
        if (hasUrl) {
            avatar.displayUrl(userInfo.get("image_url"), options);
        }
    }


    public void setLevelIcon(int level, int style) {
        int[] ids = levelResIds;
        if (style == 1) {
            ids = altLevelResIds;
        }
        // Only levels from 1 to the array length show an icon. With five entries, level 5 uses
        // ids[4], while 0, 6 or any negative level hides the icon.
        if (level <= 0 || level > ids.length) {
            levelIcon.setVisibility(View.GONE);
            return;
        }
        levelIcon.setVisibility(View.VISIBLE);
        levelIcon.setImageResource(ids[(level - 1)]);
    }

	@Override
	public void setAlpha(float a) {
		// Applies alpha to the avatar alone; super is not called, so the layout's own alpha and
		// the overlay icons are left unchanged.
		avatar.setAlpha(a);
	}

    public void setChecked(boolean checked) {
        checkedIcon.setVisibility(checked ? VISIBLE : GONE);
    }

    public void setLevelImg(int level) {
        setLevelIcon(level, 0);
    }

    public void setUnable(boolean unable) {
        unableIcon.setVisibility(unable ? VISIBLE : GONE);
    }
}
