/*
 * Lets the user pick a level from five paged header images, then either returns the level to the
 * settings screen or sends the registration request. Layout fields are bound by the subclass,
 * which calls setupPager once they exist. fromSetting, read from the intent, selects both the
 * initial avatar and what submitLevel does.
 */
package com.alvivia.battlenet.user;

import com.android.volley.Request;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.UserSession;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.BitmapUtils2;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LevelPickAct extends Activity {

    TextView titleText;

    View container;

    ViewPager pager;

    UserImageWithLevelView avatarView;

    LayoutInflater inflater;

    int jianghuLevel;
    int defaultImageRes = R.drawable.user_img_temp_default;

    List<View> pages = new ArrayList<View>();

    LevelPagerAdapter pagerAdapter;

    HashMap<String, String> registerParams;

    // 是否从个人设置进入
    boolean fromSetting = false;

    boolean isPlugin = false;

    // 注册
    ApiRequest<HashMap<String, String>> registerRequest;

    /**
     * Pages are added in level order, so the pager index equals the level minus one. In settings
     * mode a current level of 3 opens page 2, and a level of 0 or below opens page 0.
     */
    void setupPager() {
        inflater = getLayoutInflater();
        inflater = LayoutInflater.from(this);
        pages.add(createPageView(R.drawable.title_bg_level1));
        pages.add(createPageView(R.drawable.title_bg_level2));
        pages.add(createPageView(R.drawable.title_bg_level3));
        pages.add(createPageView(R.drawable.title_bg_level4));
        pages.add(createPageView(R.drawable.title_bg_level5));
        pagerAdapter = new LevelPagerAdapter(this, pages);
        pager.setAdapter(pagerAdapter);
        // An offscreen limit of 3 keeps up to three pages on each side of the current one alive,
        // instead of the default one.
        pager.setOffscreenPageLimit(3);
        pagerAdapter.notifyPagesChanged();
        if (fromSetting) {
            jianghuLevel = UserSession.getCurrentUser().getJianghu_level();
            avatarView.setUserImageFull(UserSession.getCurrentUser().getPic_url(), UserSession.getCurrentUser().getLocal_pic_name(), R.drawable.avatar_default,
                    UserSession.getCurrentUser().getJianghu_level(), false, ImageConfig.avatarImageOptions);
            int level = UserSession.getCurrentUser().getJianghu_level() > 0 ? UserSession.getCurrentUser().getJianghu_level() - 1 : 0;
            pager.setCurrentItem(level);
        } else {
            // Shows level 1, the first page, with the TEMP_USER_IMG drawable if one was passed,
            // otherwise the default temp image.
            jianghuLevel = 1;
            avatarView.loadAvatarRes(defaultImageRes, 1);
            avatarView.setLevelIcon(1, 1);
        }
        // The avatar is dimmed to 40% opacity in both modes.
        avatarView.setAlpha(0.4f);

        pager.setOnPageChangeListener(new LevelPageChangeListener(this));
    }

    /**
     * The layout's root must be an ImageView for this cast. Inflating with a null parent means the
     * root's layout_ attributes are not applied.
     */
    private View createPageView(int imageRes) {
        ImageView view = (ImageView) inflater.inflate(R.layout.view_avatar_level_item, null);
        view.setImageBitmap(BitmapUtils2.loadBitmap(this, imageRes));
        return view;
    }

    void finishPage() {
        finish();
    }

    /**
     * In settings mode the chosen level goes back as USER_JIANGHU_LEVEL with RESULT_OK. Otherwise
     * a loading dialog is shown and a POST registration request is queued, with listeners that
     * hold this activity.
     */
    void submitLevel() {
        if (fromSetting) {
            // 从个人设置修改称号
            Intent i = new Intent();
            i.putExtra("USER_JIANGHU_LEVEL", jianghuLevel);
            setResult(Activity.RESULT_OK, i);
            finish();
        } else {
            // 用户注册
            DialogUtils.showLoading(this);
            registerRequest = new RegisterRequest(this, Request.Method.POST, "https://app.example/battlenet/jianghu/user/register", new RegisterResponseListener(this));
            registerRequest.setErrorListener(new RegisterErrorListener(this));
            // The tag lets pending requests from this screen be cancelled as a group through the
            // request queue.
            registerRequest.setTag("LevelPickAct");
            BNApplication.getRequestQueue().add(registerRequest);
        }
    }
}
