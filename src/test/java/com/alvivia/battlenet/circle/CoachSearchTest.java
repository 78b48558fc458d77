/*
 * Exercises coach search (SearchCoachAct_) over circles seeded on the server: a keyword matching a
 * coach's own name, a checkbox filter tied to the location city, and a search handed over from the
 * timetable with picked hours. names reads the activity's circles list, so the assertions check
 * search results rather than views. The second test writes coach calendars straight into the
 * server and picks two hours in CircleCoachSettingAct_, whose bottom button starts SearchCoachAct_
 * and closes itself.
 */
package com.alvivia.battlenet.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.server.CoachModule;
import com.alvivia.battlenet.utils.DateUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Finding coaches: by keyword and city, or free in a range of hours picked on the timetable. */
public class CoachSearchTest extends AppHarness {

    /**
     * Circle names in the order the activity holds them.
     */
    static List<String> names(SearchCoachAct a) {
        List<String> names = new ArrayList<>();
        for (CircleInfo c : a.circles) names.add(c.getName());
        return names;
    }

    @Test
    public void searchByKeywordAndCityThenOpenACoach() throws Exception {
        signIn("13700000051", "找教练的人");
        String near = (String) server.createUser("13700000052", "x", "郑教练").get("user_id");
        String far = (String) server.createUser("13700000053", "x", "钱教练").get("user_id");
        // Only the far coach gets city code 131, the code the filter is later matched against.
        server.users.get(far).put("city_code", "131");
        Map<String, Object> mine = server.coach.createCoachCircle("郑氏网球学堂", near, "郑伟");
        server.coach.createCoachCircle("钱氏网球学堂", far, "钱伟");
        // An ordinary circle whose name holds the keyword; it must not be listed, since only coach
        // circles appear.
        server.createCircle("网球学堂球友会", near, null);

        SearchCoachAct_ a = open(SearchCoachAct_.class, new Intent());
        assertTrue(names(a).containsAll(java.util.Arrays.asList("郑氏网球学堂", "钱氏网球学堂")));
        assertTrue(!names(a).contains("网球学堂球友会"));
        ((EditText) a.findViewById(R.id.search_opt_input)).setText("郑伟");
        tap(a.findViewById(R.id.search_opt_panel));
        assertEquals(java.util.Collections.singletonList("郑氏网球学堂"), names(a));

        tap(a.findViewById(R.id.search_opt_search));
        assertEquals(View.VISIBLE, a.findViewById(R.id.act_search_coach_layout_filter).getVisibility());
        ((EditText) a.findViewById(R.id.search_opt_input)).setText("网球学堂");
        // The city code is stored before the checkbox tap so the filtered search runs with 131.
        BNApplication.appComponent.lastLocationCityCode().put("131");
        tap(a.findViewById(R.id.search_filter_free));
        assertTrue(((CheckBox) a.findViewById(R.id.search_filter_free)).isChecked());
        // Ticked, only the circle whose coach has city 131 remains; unticking brings the other
        // back.
        assertEquals(java.util.Collections.singletonList("钱氏网球学堂"), names(a));
        tap(a.findViewById(R.id.search_filter_free));
        assertTrue(names(a).contains("郑氏网球学堂"));

        ListView list = (ListView) a.findViewById(R.id.search_coach_list);
        // The +1 skips one leading row the list shows above the circles.
        int row = names(a).indexOf("郑氏网球学堂") + 1;
        tap(list, row);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(CircleCoachDetailAct_.class.getName(), detail.getComponent().getClassName());
        assertEquals(mine.get("circle_id"), detail.getStringExtra("CIRCLE_ID"));
    }

    @Test
    public void freeCoachesInPickedHours() throws Exception {
        signIn("13700000054", "找空闲教练的人");
        String free = (String) server.createUser("13700000055", "x", "孙教练").get("user_id");
        String busy = (String) server.createUser("13700000056", "x", "李教练").get("user_id");
        Map<String, Object> freeCircle = server.coach.createCoachCircle("孙教练空闲课", free, "孙亮");
        Map<String, Object> busyCircle = server.coach.createCoachCircle("李教练忙碌课", busy, "李亮");
        // Start of the fifth day from today, in seconds; hours are then added in 3600-second
        // steps.
        long day5 = DateUtils.getTodayStartMillis() / 1000 + 5 * 86400;
        // The free coach has one rank-0 slot from 13:00 to 17:00 on that day.
        server.coach.calendars.put((String) freeCircle.get("circle_id"), new ArrayList<>(java.util.Arrays.asList(
                CoachModule.slot(day5 + 13 * 3600, day5 + 17 * 3600, 0))));
        // The busy coach's 14:00 to 16:00 is split into a rank-0 hour and a rank-1 hour.
        server.coach.calendars.put((String) busyCircle.get("circle_id"), new ArrayList<>(java.util.Arrays.asList(
                CoachModule.slot(day5 + 14 * 3600, day5 + 15 * 3600, 0), CoachModule.slot(day5 + 15 * 3600, day5 + 16 * 3600, 1))));

        // With TIME_PICK_TYPE 2 the timetable's bottom button starts a coach search.
        CircleCoachSettingAct_ timetable = open(CircleCoachSettingAct_.class, new Intent().putExtra("TIME_PICK_TYPE", 2));
        GridView grid = (GridView) timetable.findViewById(R.id.circle_coach_setting_slot_grid);
        // Grid cells go (hour - 8) * 7 + day, so 6 * 7 + 5 is 14:00 and 7 * 7 + 5 is 15:00 on day
        // 5, picking 14:00 to 16:00.
        tap(grid, 6 * 7 + 5);
        tap(grid, 7 * 7 + 5);
        tap(timetable.findViewById(R.id.circle_coach_setting_bottom));
        Intent search = shadowOf(timetable).getNextStartedActivity();
        assertEquals(SearchCoachAct_.class.getName(), search.getComponent().getClassName());
        // The timetable closes itself as it hands over.
        assertTrue(timetable.isFinishing());

        SearchCoachAct_ a = open(SearchCoachAct_.class, search);
        // The free coach's 13:00 to 17:00 holds the whole picked range and is listed; the busy
        // coach must not be.
        assertTrue(names(a).contains("孙教练空闲课"));
        assertTrue(!names(a).contains("李教练忙碌课"));
    }
}
