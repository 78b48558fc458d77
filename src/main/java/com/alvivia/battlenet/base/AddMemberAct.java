/*
 * Screen for adding a member to an activity or a circle. It loads the user's circles into an
 * expandable list. When the add-other screen returns a user id, it posts that id to the activity
 * sign-in endpoint, the circle invite endpoint, or both. AddMemberAct_ binds the views and the
 * ACTI_ID and CIRCLE_ID extras before setupViews runs, and routes request code 10009 back to
 * handleInviteResult. Requests go through the shared queue from BNApplication.
 */
package com.alvivia.battlenet.base;

import com.android.volley.Request;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.android.volley.Response;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.GetRequest;
import com.alvivia.battlenet.utils.SimpleListResult;
import com.alvivia.battlenet.widget.NewNavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class AddMemberAct extends Activity {
    /**
     * Every request queued here carries this tag, so Volley's RequestQueue.cancelAll(tag) can drop
     * them as a group.
     */
    private final String tag="AddMemberAct";
    ExpandableListView memberList;

    View hintView;

    NewNavigationBar navigationBar;

    MemberExpandableAdapter adapter;

    HashSet<String> memberIds = new HashSet<>();
    Response.Listener<SimpleListResult<CircleInfo>> volleyListener = new CircleRefreshListener(this);
    ArrayList<CircleInfo> circles;
    HashMap<String, CircleInfo> circleMap;

    String activityId;

    String circleId;

    /**
     * Needs memberList, hintView and navigationBar bound and circleId already loaded, since it
     * reads all of them. circles and circleMap are replaced with empty containers before the list
     * request is queued.
     */
    void setupViews() {
        if (!TextUtils.isEmpty(circleId)) {
            hintView.setVisibility(View.GONE);
        }
        circles = new ArrayList<>();
        circleMap=new HashMap<>();
        loadCircleList();
        adapter = new MemberExpandableAdapter(this);
        memberList.setGroupIndicator(null);

        memberList.setAdapter(adapter);
        memberList.setOnChildClickListener(new ChildPickClickListener(this));
        navigationBar.setRightListener(new SubmitMembersClickListener(this));
    }

    void handleInviteResult(int resultCode, Intent intent) {
        // Any result other than RESULT_OK sends nothing. When both activityId and circleId are
        // set, two separate requests are queued, each calling showLoading.
        if (resultCode == RESULT_OK) {
            String userId=intent.getStringExtra("USER_ID");
            if (!TextUtils.isEmpty(activityId)) {
                inviteMember("http://api.example/battlenet/jianghu/activity/sign_in_for_other",userId);
            }
            if (!TextUtils.isEmpty(circleId)) {
                inviteMember("http://api.example/battlenet/jianghu/circle/invite_to_join_circle",userId);
            }
        }
    }

    /**
     * The loading dialog is shown before queuing; ApiRequest closes it when the reply comes.
     */
    void inviteMember(String url,String userId) {
        DialogUtils.showLoading(this);
        ApiRequest<Object> request = new AddMemberRequest(this, Request.Method.POST,
                url,
                new AddMemberSuccessListener(this),userId);
        request.setTag(tag);
        BNApplication.getRequestQueue().add(request);
    }

    void openAddOtherMember() {
        // 10009 is the request code handled in AddMemberAct_.onActivityResult
        startActivityForResult(new Intent(this,AddOhterMemberAct_.class), 10009);
    }

    void loadCircleList() {

        DialogUtils.showDefaultLoading(this);
        // The argument 1 fills the hide_virtual_role placeholder in the query string.
        String url = UrlHelper.buildUrl("http://api.example/battlenet/jianghu/circle/get_my_circle_detail_list?hide_virtual_role=%s", 1);


        GetRequest request = new GetRequest(Request.Method.GET, url,
                new CircleListSuccessListener(this));
        request.setResultType(new CircleListTypeToken2(this));
        // Caching is off, so each load asks the server again instead of reusing an earlier reply.
        request.setShouldCache(false);
        request.setTag(tag);
        BNApplication.getRequestQueue().add(request);
    }
}
