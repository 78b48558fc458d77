/*
 * Fills an activity card from an ActiDetailInfo. setData writes the name, the formatted start
 * time, the location and the introduction. It then shows a level row and a cost row only when a
 * level limit or a positive cost exists, and last it sets the organizer avatar and name. The view
 * fields are assigned only by ActiCard_.onViewChanged once the card's layout is inflated, so
 * setData must not run before that binding.
 */
package com.alvivia.battlenet.acti;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.UserSession;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.HashMap;

public class ActiCard extends LinearLayout {

    public TextView nameText;
    public TextView timeText;
    public TextView locationText;
    public TextView costText;
    public TextView levelText;
    public TextView introText;
    public TextView organizerText;
    View levelLayout;
    UserImageWithLevelView avatarView;

    public ActiCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(ActiDetailInfo detailInfo) {
        nameText.setText(detailInfo.getName());
        // The 1000L literal keeps the scaling in long arithmetic, so a large start_time cannot
        // overflow int before it is formatted.
        timeText.setText(DateUtils.formatTime(detailInfo.getStart_time() * 1000L, "yyyy-MM-dd HH:mm"));
        locationText.setText(detailInfo.getLocation());
        if (TextUtils.isEmpty(detailInfo.getIntroduction())) {
            introText.setText(R.string.no_intro);
        } else {
            introText.setText(detailInfo.getIntroduction());
        }

        // A negative min_level means there is no level limit, and a total_cost of zero or below
        // means the activity is free.
        if (detailInfo.getMin_level() < 0 && !(detailInfo.getTotal_cost() > 0)) {
            //情况条件都不满足的时候，直接隐藏
            levelLayout.setVisibility(View.GONE);
        } else {
            levelLayout.setVisibility(View.VISIBLE);

            if (detailInfo.getMin_level() >= 0) {
                String levelStr = "等级限制：" + detailInfo.getMin_level_str();
                SpannableStringBuilder ssb = new SpannableStringBuilder(levelStr);
                // Index 5 is the length of the fixed five-character prefix, so only the level text
                // after it takes the theme colour.
                ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_theme_color)), 5, levelStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                levelText.setText(ssb);
                levelText.setVisibility(View.VISIBLE);
            }

            if (detailInfo.getTotal_cost() > 0) {
                String costStr = detailInfo.getCostTypeStr() + detailInfo.getTotal_cost() + "元";
                SpannableStringBuilder ssb = new SpannableStringBuilder(costStr);
                // Colouring starts at index 6, so the first six characters of costStr keep the
                // default colour. costStr must be at least six characters long, or setSpan throws.
                ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_theme_color)), 6, costStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                costText.setText(ssb);
                costText.setVisibility(View.VISIBLE);
            }

        }

        // 组织者信息
        if (detailInfo.getAdmin_list() != null && detailInfo.getAdmin_list().size() != 0) {
            for (HashMap<String, String> admin : detailInfo.getAdmin_list()) {
                // Every admin map needs an "id" entry, because get would return null and equals
                // would then throw. The first admin matching organizer_id wins and return ends
                // setData; if none matches, the avatar and name stay as they were.
                if (admin.get("id").equals(detailInfo.getOrganizer_id())) {
                    avatarView.setUserInfo(admin);
                    organizerText.setText(admin.get("name"));
                    return;
                }
            }
        } else {
            // 如果接口没给组织者信息的情况下，用自己的信息填充
            avatarView.setUserImage(UserSession.getCurrentUser().getPic_url(),
                    UserSession.getCurrentUser().getLocal_pic_name(), R.drawable.ic_default_avatar,
                    UserSession.getCurrentUser().getJianghu_level());
            organizerText.setText(UserSession.getCurrentUser().getNickname());
        }

    }

}
