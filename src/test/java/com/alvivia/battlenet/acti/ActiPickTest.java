/*
 * Covers two screens that hand a single member back to their caller. The member picker is given a
 * list of serializable member maps as its caller would pass them. Tapping a row sets the picker's
 * result to that member's map. The temporary-player screen must refuse an empty name before
 * sending any request. Otherwise it creates the user on the server, adds them to the activity and
 * returns them with RESULT_OK.
 */
package com.alvivia.battlenet.acti;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alvivia.battlenet.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Picking one member, creating a temporary player. */
public class ActiPickTest extends ActiTestBase {

    @Test
    public void memberListPickReturnsTheTappedMember() throws Exception {
        // ArrayList and HashMap are used because the extra has to be Serializable.
        ArrayList<HashMap<String, String>> members = new ArrayList<>();
        for (String name : new String[]{"张三", "李四"}) {
            HashMap<String, String> m = new HashMap<>();
            // Each member_id is built from the name, so the returned map shows which row was
            // tapped.
            m.put("member_id", "id-" + name);
            m.put("nickname", name);
            members.add(m);
        }
        // as CircleDetailSettingAct.openMemberPicker opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberListPickAct_.class).putExtra("MEMBER_LIST", members);
        MemberListPickAct_ pick = open(MemberListPickAct_.class, intent);
        ListView list = pick.findViewById(R.id.member_pick_list);
        // The rows are plain TextViews, and index 1 is the second member.
        assertEquals("李四", ((android.widget.TextView) list.getChildAt(1)).getText().toString());
        tap(list.getChildAt(1));
        // The picker finishes with result code 203, with the chosen map under MEMBER_SELECT.
        assertEquals(203, shadowOf(pick).getResultCode());
        assertEquals("id-李四", ((HashMap<?, ?>) shadowOf(pick).getResultIntent().getSerializableExtra("MEMBER_SELECT")).get("member_id"));
    }

    @Test
    public void temporaryPlayerIsCreatedAndReturned() throws Exception {
        Map<String, Object> me = signIn("13500000004", "组织者");
        Map<String, Object> a = server.createActivity("临时场", (String) me.get("user_id"), null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateVirtualUserAct_.class)
                .putExtra("ACTI_ID", (String) a.get("activity_id"));
        CreateVirtualUserAct_ create = open(CreateVirtualUserAct_.class, intent);
        // The right slot of the navigation bar submits the form.
        right(create, R.id.virtual_user_navigation_bar);
        assertEquals("请输入上场球手名称", toastText());
        // No request may be queued while the nickname is empty.
        assertEquals(0, pendingRequests());
        ((EditText) create.findViewById(R.id.virtual_user_nick)).setText("路人乙");
        right(create, R.id.virtual_user_navigation_bar);
        assertEquals("临时队员创建成功", toastText());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        // The returned map carries the server-assigned member_id, which the next checks look up.
        HashMap<?, ?> user = (HashMap<?, ?>) shadowOf(create).getResultIntent().getSerializableExtra("VIRTUAL_USER");
        String id = (String) user.get("member_id");
        assertEquals("路人乙", server.users.get(id).get("nickname"));
        assertEquals("路人乙", user.get("nickname"));
        // The new user must also be listed among the activity's members.
        assertEquals(true, server.activityMembers.get(a.get("activity_id")).contains(id));
    }
}
