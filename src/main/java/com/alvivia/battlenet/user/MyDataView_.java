/*
 * Constructs the user panel in a fixed order: inflate view_my_data into the new instance, look up
 * the avatar and nickname views, then call initView, which fills them from the current user and
 * sets the tap action.
 */
package com.alvivia.battlenet.user;

import android.content.Context;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

/**
 * Builds a MyDataView from view_my_data and binds its views.
 */
public final class MyDataView_ extends MyDataView {

    public MyDataView_(Context context) {
        super(context);
    }

    public static MyDataView build(Context context) {
        MyDataView_ instance = new MyDataView_(context);
        inflate(context, R.layout.view_my_data, instance);
        instance.avatarView = ((UserImageWithLevelView) instance.findViewById(R.id.my_data_avatar));
        instance.nicknameView = ((TextView) instance.findViewById(R.id.my_data_nickname));
        // initView must follow both lookups: with a signed-in user it writes to avatarView and
        // nicknameView, which stay null until set here.
        instance.initView();
        return instance;
    }

}
