/*
 * Reduced avatar-with-level view: it holds the same child fields and offers the level, check,
 * unusable and alpha setters, but no avatar loading. UserImageWithLevelViewBAK_ binds its fields
 * after inflation, so every setter depends on that having happened.
 */
package com.alvivia.battlenet.widget;

import com.alvivia.battlenet.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alvivia.battlenet.utils.BitmapUtils2;

public class UserImageWithLevelViewBAK extends LinearLayout {
    private final int[] levelResIds = {
        R.drawable.level_icon_1, R.drawable.level_icon_2,
        R.drawable.level_icon_3, R.drawable.level_icon_4, R.drawable.level_icon_5 };
    private final int[] altLevelResIds = {
        R.drawable.level_icon_1_alt, R.drawable.level_icon_2_alt,
        R.drawable.level_icon_3_alt, R.drawable.level_icon_4_alt, R.drawable.level_icon_5_alt };
    ImageView checkedIcon;
    RoundNetworkImageView avatar;
    ImageView stateIcon;
    ImageView levelIcon;
    ImageView unableIcon;

    public UserImageWithLevelViewBAK(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void resetLevel() {
        setLevelImg(-1);
    }

    public void setLevelIcon(int level, int style) {
        int[] ids = levelResIds;
        if (style == 1) {
            ids = altLevelResIds;
        }
        // Levels 1 to 5 show an icon and anything else hides it; for example, level 2 with style 1
        // loads level_icon_2_alt.
        if (level <= 0 || level > ids.length) {
            levelIcon.setVisibility(View.GONE);
            return;
        }
        levelIcon.setVisibility(View.VISIBLE);
        // Unlike UserImageWithLevelView, the icon is decoded through BitmapUtils2 and set as a
        // bitmap rather than by resource id.
        levelIcon.setImageBitmap(BitmapUtils2.loadBitmap(this.getContext(),
                ids[(level - 1)]));
    }
	@Override
	public void setAlpha(float a){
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
