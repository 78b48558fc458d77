/*
 * Lists the current user's circles with pull-to-refresh and a drop-down menu, and either opens a
 * tapped circle or returns it to the caller. The mode value 22001 switches to picking: slot 3 of
 * the navigation bar is hidden and a tap returns the circle with RESULT_OK. In any other mode a
 * tap opens the coach detail screen for type-3 circles and the circle detail screen for the rest.
 * loadMyCircles fetches the list only when a user is logged in.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Request;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.UserSession;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.comment.CommentAct_;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.GetRequest;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.XListView;

import java.util.ArrayList;

public class MyCircleAct extends Activity {
    XListView circleList;
    NewNavigationBar navigationBar;
    ViewGroup contentLayout;

    /**
     * Read from the "ACTI_LIST_TYPE" extra; it is 0 when the extra is absent, which means the list
     * opens circles instead of returning one.
     */
    int mode;

    MyCircleAdapter circleAdapter;
    PopupWindow menuPopup;

    ArrayList<CircleInfo> circles = new ArrayList<>();   //所有球隊

    /**
     * One listener instance is reused by every loadMyCircles call.
     */
    com.android.volley.Response.Listener responseListener = new MyCircleResponseListener(this);

    void initViews() {
        if (mode == 22001) {
            navigationBar.hideSlot(3);
        }

        circleAdapter = new MyCircleAdapter(this);
        circleList.setAdapter(circleAdapter);
        loadMyCircles();

        circleList.setPullLoadEnable(false);
        // Pulling down to refresh is on and loading more is off, so the whole list comes from a
        // single request.
        circleList.setPullRefreshEnable(true);
        circleList.setXListViewListener(new MyCircleListener(this));
        navigationBar.setRightListener(new MyCircleClick(this));
    }

    //=============================   Actions   ======================================//
    void onCircleClick(int position) {
        // The tapped position is lowered by one before indexing, so list position 1 maps to the
        // first circle. The picked circle is returned under "CIRCLE_INFO".
        if (mode == 22001) {
            Intent data = new Intent();
            data.putExtra("CIRCLE_INFO", circleAdapter.getCircle(position - 1));
            setResult(Activity.RESULT_OK, data);
            finish();
        } else {
            openCircleAt(position - 1);
        }
    }

    //打开圈子页
    void openCircleAt(int position) {
        // Type 3 opens the coach detail screen; both screens get the id under the "CIRCLE_ID"
        // extra.
        if (circles.get(position).getType() == 3) {
            openCoachDetail(circles.get(position).getCircle_id());//教练
        } else {
            openCircleDetail(circles.get(position).getCircle_id());//球隊
        }
    }

    void openComment(int type, String targetId) {
        Intent intent = new Intent(this, CommentAct_.class);
        intent.putExtra("COMMENT_TYPE", type);
        // Types 1, 2, 3 and 5 each send the id under their own key; any other type, such as 4,
        // sends only COMMENT_TYPE.
        switch (type) {
            case 1:
                intent.putExtra("CIRCLE_ID", targetId);
                break;
            case 2:
                intent.putExtra("ACTI_ID", targetId);
                break;
            case 3:
                intent.putExtra("NEWS_ID", targetId);
                break;
            case 5:
                intent.putExtra("GAME_ID", targetId);
                break;
        }
        startActivity(intent);
    }

    void showMenu(View clickAnchor) {
        int menuWidth = getResources().getDimensionPixelOffset(R.dimen.dp_120);
        View menuContent = LayoutInflater.from(this).inflate(R.layout.my_circle_pop, null, false);
        // The height is 1.5 times the width, so a 240 px width gives a 360 px tall popup; true
        // makes it focusable.
        menuPopup = new PopupWindow(menuContent, menuWidth, (int) (menuWidth * 1.5), true);
        // Each menu row opens a different screen through its own listener; touches on the menu
        // body go to MyCircleTouchListener.
        menuContent.setOnTouchListener(new MyCircleTouchListener(this));
        menuContent.findViewById(R.id.home_add_menu_item_group_text).setOnClickListener(new MyCircleOpenSearchClick(this));
        menuContent.findViewById(R.id.home_add_menu_item_coach_text).setOnClickListener(new MyCircleOpenSearchCoachClick(this));
        menuContent.findViewById(R.id.home_add_menu_item_create_group_text).setOnClickListener(new MyCircleOpenCreateClick(this));
        menuContent.findViewById(R.id.home_add_menu_item_coach_auth_text).setOnClickListener(new MyCircleOpenCoachApproveClick(this));

        menuPopup.showAsDropDown(clickAnchor);
    }

    void openCircleDetail(String circle_id) {
        Intent intent = new Intent(this, CircleDetailAct2_.class);
        intent.putExtra("CIRCLE_ID", circle_id);
        startActivity(intent);
    }

    void openCoachDetail(String coach_id) {
        Intent intent = new Intent(this, CircleCoachDetailAct_.class);
        intent.putExtra("CIRCLE_ID", coach_id);
        startActivity(intent);
    }

    //加载我的球隊
    void loadMyCircles() {
        //如果没有登陆,返回
        if (UserSession.getCurrentUser() == null) {
            // Without a logged-in user, no request is sent and no loading dialog is shown.
            return;
        }
        DialogUtils.showLoadingMessage(this, R.string.my_circles_loading);
        // hide_virtual_role=1 is sent on every load; the request is tagged "MyCircleAct" so it can
        // be cancelled from the queue by that tag.
        GetRequest request = new GetRequest(Request.Method.GET,
                UrlHelper.buildUrl("http://app.sample.example/battlenet/jianghu/circle/get_my_circle_detail_list?hide_virtual_role=%s", new Object[]{1}),
                responseListener);
        request.setResultType(new MyCircleTypeToken(this));
        request.setRequestTag(MyCircleAct.class.getSimpleName());
        BNApplication.getRequestQueue().add(request);
    }
}
