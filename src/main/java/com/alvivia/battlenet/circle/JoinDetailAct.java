/*
 * Shows one circle's details from the CircleInfo passed in by the binding subclass and lets the
 * user join it. showCircleInfo fills the name, number, home, member count and introduction, and
 * locks the join button if the user is already in the circle. submitJoin sends the typed message
 * through joinCircle, which picks the endpoint by whether a message was typed and queues the
 * request.
 */
package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.R;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.widget.NavigationBar;

/**
 * 加入球队、界面
 */
public class JoinDetailAct extends Activity {

    NavigationBar navigationBar;//導航條
    TextView titleView;//球隊名稱
    TextView circleIdView;//球隊號碼
    TextView memberCountView;//成員人數
    TextView homeView;//球隊主場
    TextView introView;//球隊介紹
    EditText inputEdit;//輸入框
    TextView statusView;
    Button joinButton;//加入按鈕

    /**
     * Read from the "CIRCLE_INFO" extra before the layout is set, and must be non-null when
     * showCircleInfo runs.
     */
    CircleInfo circleInfo;

    //init views
    void showCircleInfo() {
        //顯示球隊詳細信息
        navigationBar.setTitle(circleInfo.getName());
        titleView.setText(circleInfo.getName());//球隊名稱
        // Each value is put into its localized format string; the member count is turned into a
        // String first.
        circleIdView.setText(String.format(getString(R.string.circle_id_format), circleInfo.getCircle_id()));//設置球隊號碼
        homeView.setText(String.format(getString(R.string.join_home_format), circleInfo.getHome()));//設置球隊主場
        memberCountView.setText(String.format(getString(R.string.join_member_count_format), String.valueOf(circleInfo.getMemberCount())));//設置球隊成員人數
        introView.setText(circleInfo.getIntroduction());//設置球隊介紹
        //查看是否在球隊裏面, 如果在,不需要再加入
        if (circleInfo.getIn_this_circle() == 1) {
            // An in_this_circle of 1 marks an existing member: the button is disabled and restyled
            // and the message box is hidden. Any other value leaves the button and box as the
            // layout defines them.
            joinButton.setEnabled(false);
            joinButton.setBackgroundResource(R.drawable.btn_joined_disabled);
            joinButton.setText(R.string.join_already_joined);
            inputEdit.setVisibility(View.GONE);
        }
    }

    //=============================   Actions   ======================================//

    //加入球队
    void joinCircle(String circleId, String msg) {
        DialogUtils.showLoading(this);
        // A null or empty message posts to join_circle, while any typed text posts to
        // apply_for_joining_circle along with that text.
        ApiRequest<Object> request = new JoinDetailRequest(
                this,
                1,
                TextUtils.isEmpty(msg) ? "http://app.sample.example/battlenet/jianghu/circle/join_circle" : "http://app.sample.example/battlenet/jianghu/circle/apply_for_joining_circle", new JoinDetailResponseListener(this),
                circleId,
                msg);
        // The request is tagged "JoinDetailAct" so it can be cancelled from the queue by that tag.
        request.setRequestTag(JoinDetailAct.class.getSimpleName());
        BNApplication.getRequestQueue().add(request);
    }

    void submitJoin() {
        // An empty message box sends "", which takes the join_circle endpoint in joinCircle.
        joinCircle(circleInfo.getCircle_id(), inputEdit.getText().toString());
    }
}
