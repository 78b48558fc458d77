package com.alvivia.battlenet.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.UserSession;
import com.alvivia.battlenet.user.vo.User;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

/**
 * The user panel of the main screen's second tab: the current user's avatar, level and nickname;
 * a tap opens the user's data. filterListener is the header button shown with this tab: it opens
 * the settings.
 */
public class MyDataView extends LinearLayout {

    public User userInfo;

    UserImageWithLevelView avatarView;

    TextView nicknameView;

    public View.OnClickListener filterListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getContext().startActivity(new Intent(getContext(), MainSettingAct_.class));
        }
    };

    public MyDataView(Context context) {
        super(context);
    }

    public void initView() {
        userInfo = UserSession.getCurrentUser();
        if (userInfo != null) {
            avatarView.setUserImage(userInfo.getPic_url(), userInfo.getLocal_pic_name(), R.drawable.head_growing,
                    userInfo.getJianghu_level());
            nicknameView.setText(userInfo.getNickname());
        }
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), MyDataAct_.class));
            }
        });
    }

}
