/*
 * Routes a tap on the calendar list to a detail screen, choosing the target from the tapped
 * entry's type code.
 */
package com.alvivia.battlenet.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alvivia.battlenet.acti.LessonDetailAct_;
import com.alvivia.battlenet.main.vo.ContentItem;
import com.alvivia.battlenet.main.vo.UserCalendarItem;

/**
 * Opens a calendar entry by its type: activities and invites their activity, news and guessing
 * games their web page (with comments), coach lessons the lesson.
 */
class ListItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;

    ListItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Any other row object, or null, fails the instanceof check, so the tap does nothing.
        if (!(item instanceof UserCalendarItem.ChildItem)) {
            return;
        }
        ContentItem content = ((UserCalendarItem.ChildItem) item).getContent();
        // Types 1 and 3 share one branch, so both open by activity id.
        switch (((UserCalendarItem.ChildItem) item).getType()) {
            case 1:
            case 3:
                activity.openActivityDetail(content.getActivity_id());
                break;
            case 2:
                // News passes its title and 3 as the third argument. Type 4 below passes its name
                // and 5 instead, with the same url and id.
                activity.openWebPage(content.getTitle(), content.getUrl(), 3, content.getId());
                break;
            case 4:
                activity.openWebPage(content.getName(), content.getUrl(), 5, content.getId());
                break;
            case 5:
                // The lesson id travels to the lesson screen as the LESSON_ID intent extra.
                Intent intent = new Intent(activity, LessonDetailAct_.class);
                intent.putExtra("LESSON_ID", content.getLesson_id());
                activity.startActivity(intent);
                break;
            // Unknown type codes are ignored and open nothing.
            default:
                break;
        }
    }

}
