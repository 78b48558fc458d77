package com.alvivia.battlenet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alvivia.battlenet.utils.BitmapUtils2;

/**
 * Same level-icon rules as UserImageWithLevelView, but the level image is decoded through
 * BitmapUtils2. It has no avatar-loading methods.
 */
public class UserImageWithLevelViewBAK extends LinearLayout {
    private final int[] levelResIds = {
        2130837852, 2130837854,
        2130837856, 2130837858, 2130837860 };
    private final int[] altLevelResIds = {
        2130837853, 2130837855,
        2130837857, 2130837859, 2130837861 };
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
        // Levels outside 1..5 hide the icon; level n picks entry n-1.
        if (level <= 0 || level > ids.length) {
            levelIcon.setVisibility(View.GONE);
            return;
        }
        levelIcon.setVisibility(View.VISIBLE);
        levelIcon.setImageBitmap(BitmapUtils2.loadBitmap(this.getContext(),
                ids[(level - 1)]));
    }
	/**
	 * Only the avatar fades, not the overlay icons.
	 */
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
