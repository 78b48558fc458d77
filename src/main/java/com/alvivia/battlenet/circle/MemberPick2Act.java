/*
 * Lets the user pick members from a list passed in by the caller and returns the picks. Each
 * member map stores its pick state under "isCheck" as "1" or "0"; toggleMember and toggleSelectAll
 * change that state and refresh the adapter. confirmSelection collects the checked entries and
 * finishWithSelection returns them with RESULT_OK. When pickType is 1, select-all is hidden and a
 * single tap confirms at once. The activity listens on EventBus for "CIRCLE_DETAIL_REFRESH",
 * reloads the circle's members when it arrives, and unregisters in onDestroy.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Request;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.base.AddOhterMemberAct_;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.EventBus;
import com.alvivia.battlenet.utils.EventMessage;
import com.alvivia.battlenet.widget.NewNavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

/**
 * 新的圈子成员选择界面
 */
public class MemberPick2Act extends Activity implements Observer {
    NewNavigationBar navigationBar;
    ListView memberList;
    View selectAllLayout;
    CheckBox selectAllBox;

    String actiId;
    String circleId;
    /**
     * Member maps passed in through the "MEMBER_LIST" extra; positions given to toggleMember index
     * into this list.
     */
    ArrayList<HashMap<String, String>> members;
    /**
     * A value of 1 means one tap picks and returns at once; the field is 0 when the extra is
     * absent.
     */
    int pickType;

    MemberPickAdapter memberAdapter;

    void initViews() {
        if (pickType == 1) {
            selectAllLayout.setVisibility(View.GONE);
        }
        //圈子成员列表
        memberAdapter = new MemberPickAdapter(this);
        memberList.setAdapter(memberAdapter);
        memberAdapter.notifyDataSetChanged();

        navigationBar.setRightListener(new MemberPickConfirmClickListener(this));
        // Registered here and unregistered in onDestroy, so update only gets calls while the
        // activity is alive.
        EventBus.register("CIRCLE_DETAIL_REFRESH", this);
    }

    //=============================   Actions   ======================================//
    void toggleMember(int position) {
        // A missing or "0" flag becomes "1", and any other value becomes "0".
        if (members.get(position).get("isCheck") == null || "0".equals(members.get(position).get("isCheck"))) {
            members.get(position).put("isCheck", "1");
        } else {
            members.get(position).put("isCheck", "0");
        }
        memberAdapter.notifyDataSetChanged();//提交后动态刷新adapter

        // In single-pick mode the tap confirms straight away. On a list with no earlier checks,
        // the result is just the tapped member.
        if (pickType == 1) {
            confirmSelection();
        }
    }

    void finishWithSelection(String ids, String names, ArrayList<HashMap<String, String>> list) {
        // With nothing selected, a toast is shown and the activity stays open with no result set.
        if (TextUtils.isEmpty(ids)) {
            DialogUtils.showToast("请点选学员");
        } else {
            Intent data = new Intent();
            data.putExtra("MEMBER_PICK_IDS", ids);
            data.putExtra("MEMBER_PICK_NAMES", names);
            data.putExtra("MEMBER_PICK_LIST", list);
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    void openAddMember() {
        Intent intent = new Intent(this, AddOhterMemberAct_.class);
        intent.putExtra("CIRCLE_ID", circleId);
        startActivityForResult(intent, 10009);
    }

    void confirmSelection() {
        ArrayList<HashMap<String, String>> selectedMembers = new ArrayList<>();

        String ids = "";
        String names = "";
        // Only entries whose "isCheck" is exactly "1" are collected. For example, checked members
        // 7 "A" and 9 "B" build "7,9," and "A,B,".
        for (HashMap<String, String> item : members) {
            if (item.get("isCheck") != null && "1".equals(item.get("isCheck"))) {
                ids += item.get("member_id") + ",";
                names += item.get("nickname") + ",";
                selectedMembers.add(item);
            }
        }
        // Both strings grow together, so one length check decides whether to trim the trailing
        // comma from both, giving "7,9" and "A,B".
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1).toString();
            names = names.substring(0, names.length() - 1).toString();
        }

        finishWithSelection(ids, names, selectedMembers);
    }

    void toggleSelectAll() {
        // The box is flipped first, and its new state is then written to every member. An
        // unchecked box thus marks them all "1".
        selectAllBox.setChecked(!selectAllBox.isChecked());
        for (HashMap<String, String> item : members) {
            item.put("isCheck", selectAllBox.isChecked() ? "1" : "0");
        }
        memberAdapter.notifyDataSetChanged();
    }

    void loadMembers() {
        DialogUtils.showDefaultLoading(this);
        // The query asks for page 1 with 50 members and page 1 with 50 activities of the circle in
        // circleId.
        ApiRequest request = new ApiRequest(Request.Method.GET,
                UrlHelper.buildUrl("http://app.sample.example/battlenet/jianghu/aggregate/get_aggregate_circle_info?circle_id=%s&circle_member_page=%s&circle_member_rows=%s&activity_page=%s&activity_rows=%s", new Object[]{circleId, 1, 50, 1, 50}),
                new MemberPickResponseListener(this));
        // The parsed result goes to MemberPickResponseListener; errors are not shown to the user.
        request.setResultType(new MemberPickTypeToken(this));
        request.setShowError(false);
        BNApplication.getInstance();
        BNApplication.getRequestQueue().add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.unregister("CIRCLE_DETAIL_REFRESH", this);
    }

    @Override
    public void update(Observable observable, Object data) {
        // The cast assumes every notification on this topic carries an EventMessage; the name is
        // matched without regard to case.
        EventMessage message = (EventMessage) data;
        if ("CIRCLE_DETAIL_REFRESH".equalsIgnoreCase(message.getName())) {
            loadMembers();
        }
    }
}
