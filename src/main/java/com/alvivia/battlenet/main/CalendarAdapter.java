/*
 * Fills the calendar list by binding each entry of MainActivity.calendarItems to one reusable row
 * layout that holds a block for every entry kind. getView fetches every sub-view, uses the
 * previous entry to decide whether a date header and a month header show, then branches on the
 * entry type to pick the visible block and fill it. Comment buttons appear only when a flag in a
 * UserSession map is true. Each visible button carries action type, id and position tags that the
 * shared ItemActionListener reads on click. The adapter keeps no copy of the entries, so its count
 * and rows always follow the activity's list.
 */
package com.alvivia.battlenet.main;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.UserSession;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.main.vo.UserCalendarItem;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.utils.ResourceUtils;
import com.alvivia.battlenet.utils.ViewUtils;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Count, items and the neighbour checks in getView all read MainActivity.calendarItems as it is at
 * call time, so the list must stay in step with what the list view last asked for.
 */
class CalendarAdapter extends BaseAdapter {
	final MainActivity activity;
    LayoutInflater inflater;

    CalendarAdapter(MainActivity activity) {
    	this.activity = activity;
        this.inflater = activity.getLayoutInflater();
    }
    
    /**
     * One listener serves the comment buttons of every row and tells rows apart only by the tags
     * set in getView. The field initializer runs before the constructor assigns activity. That
     * works because the listener reads adapter.activity only when clicked.
     */
    View.OnClickListener itemClickListener = new ItemActionListener(this);
    
    public UserCalendarItem.ChildItem getChildItem(int position) {
        return activity.calendarItems.get(position);
    }

    @Override
    public int getCount() {
        return activity.calendarItems.size();
    }

    @Override
    public Object getItem(int position) {
        return getChildItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
    	// convertView may have last shown an entry of a different type, so each type branch below
    	// hides the blocks that belong to the other types before filling its own.
    	UserCalendarItem.ChildItem item = getChildItem(position);

        // Inflated without a parent. Reused views skip inflation and are rebound below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_calendar, null);
        }
        
        View monthItem = ViewUtils.findView(convertView, R.id.listitem_calendar_month);
        TextView monthtxt = (TextView) ViewUtils.findView(convertView, R.id.listitem_calendar_text_month);
        View dateitem = ViewUtils.findView(convertView, R.id.listitem_calendar_date);
        TextView datetxt = (TextView) ViewUtils.findView(convertView, R.id.listitem_calendar_text_date);
        
        View act_type = ViewUtils.findView(convertView, R.id.listitem_calendar_act_type);
        ViewUtils.findView(convertView, R.id.listitem_calendar_act_type_pic);
        
        TextView act_name = (TextView) ViewUtils.findView(convertView, R.id.listitem_calendar_act_name);
        TextView act_date = (TextView) ViewUtils.findView(convertView, R.id.listitem_calendar_act_date);
        TextView time = (TextView) ViewUtils.findView(convertView, R.id.listitem_calendar_time);
        TextView location = (TextView) ViewUtils.findView(convertView, R.id.listitem_calendar_location);
        UserImageWithLevelView act_user_pic = (UserImageWithLevelView) ViewUtils.findView(convertView, R.id.listitem_calendar_user_pic);
        
        View pk = ViewUtils.findView(convertView, R.id.listitem_calendar_pk);
        TextView pk_name = (TextView) ViewUtils.findView(convertView, R.id.listitem_calendar_pk_name);
        ImageView pk_pic_left = (ImageView) ViewUtils.findView(convertView, R.id.listitem_calendar_pk_pic_left);
        ImageView pk_pic_right = (ImageView) ViewUtils.findView(convertView, R.id.listitem_calendar_pk_pic_right);
        
        View invite = ViewUtils.findView(convertView, R.id.listitem_calendar_invite);
        TextView invite_name = (TextView) ViewUtils.findView(convertView, R.id.listitem_calendar_invite_name);
        TextView invite_count = (TextView) ViewUtils.findView(convertView, R.id.listitem_calendar_invite_count);
        
        ImageView button_left = (ImageView) ViewUtils.findView(convertView, R.id.listitem_calendar_button_left);
        ImageView button_right = (ImageView) ViewUtils.findView(convertView, R.id.listitem_calendar_button_right);
        
        ImageView pk_result = (ImageView) ViewUtils.findView(convertView, R.id.listitem_calendar_pk_result);
        
        View act_end = ViewUtils.findView(convertView, R.id.listitem_calendar_act_end);
        View pk_end = ViewUtils.findView(convertView, R.id.listitem_calendar_pk_end);
        
        UserImageWithLevelView pk_user_pic_left = (UserImageWithLevelView)ViewUtils.findView(convertView, R.id.listitem_calendar_pk_user_pic_left);
        UserImageWithLevelView pk_user_pic_right = (UserImageWithLevelView)ViewUtils.findView(convertView, R.id.listitem_calendar_pk_user_pic_right);
        
        UserImageWithLevelView pk_explain_user_pic_left  = (UserImageWithLevelView)ViewUtils.findView(convertView, R.id.listitem_calendar_pk_explain_pic_left);
        UserImageWithLevelView pk_explain_user_pic_right  = (UserImageWithLevelView)ViewUtils.findView(convertView, R.id.listitem_calendar_pk_explain_pic_right);
        
        TextView pk_user_left = (TextView) ViewUtils.findView(convertView, R.id.listitem_calendar_pk_user_left);
        TextView pk_user_right = (TextView) ViewUtils.findView(convertView, R.id.listitem_calendar_pk_user_right);
        
        TextView pk_explain_user_left = (TextView) ViewUtils.findView(convertView, R.id.listitem_calendar_pk_explain_left);
        TextView pk_explain_user_right = (TextView) ViewUtils.findView(convertView, R.id.listitem_calendar_pk_explain_right);
        
        TextView pk_explain_user_title = (TextView) ViewUtils.findView(convertView, R.id.listitem_calendar_pk_expain_title);
        
        TextView pk_explain_time = (TextView) ViewUtils.findView(convertView, R.id.listitem_calendar_pk_explain_time);
        TextView pk_support_count = (TextView) ViewUtils.findView(convertView, R.id.listitem_calendar_pk_explain_count);
        
        TextView pk_percent_left = (TextView) ViewUtils.findView(convertView, R.id.listitem_calendar_pk_explain_percent_left);
        TextView pk_percent_right = (TextView) ViewUtils.findView(convertView, R.id.listitem_calendar_pk_explain_percent_right);
        
        View pk_percent_bar = ViewUtils.findView(convertView, R.id.listitem_calendar_pk_explain_bar);
        
        // Coach view
        View coach = ViewUtils.findView(convertView, R.id.listitem_calendar_coach);
        UserImageWithLevelView coach_image = (UserImageWithLevelView) ViewUtils.findView(convertView, R.id.listitem_calendar_coach_user_pic);
        TextView coach_name = (TextView) ViewUtils.findView(convertView, R.id.listitem_calendar_coach_name);
        TextView coach_sub = (TextView) ViewUtils.findView(convertView, R.id.listitem_calendar_coach_sub);
        UserImageWithLevelView student1_image = (UserImageWithLevelView) ViewUtils.findView(convertView, R.id.listitem_calendar_student_1);
        UserImageWithLevelView student2_image = (UserImageWithLevelView) ViewUtils.findView(convertView, R.id.listitem_calendar_student_2);
        UserImageWithLevelView student3_image = (UserImageWithLevelView) ViewUtils.findView(convertView, R.id.listitem_calendar_student_3);
        UserImageWithLevelView student4_image = (UserImageWithLevelView) ViewUtils.findView(convertView, R.id.listitem_calendar_student_4);
        UserImageWithLevelView student5_image = (UserImageWithLevelView) ViewUtils.findView(convertView, R.id.listitem_calendar_student_5);
        
        // circle view
        View circle = ViewUtils.findView(convertView, R.id.listitem_calendar_circle);
        com.alvivia.battlenet.widget.RoundNetworkImageView circle_left_image = (com.alvivia.battlenet.widget.RoundNetworkImageView) ViewUtils.findView(convertView, R.id.listitem_calendar_circle_icon_left);
        com.alvivia.battlenet.widget.RoundNetworkImageView circle_right_image = (com.alvivia.battlenet.widget.RoundNetworkImageView) ViewUtils.findView(convertView, R.id.listitem_calendar_circle_icon_right);
        TextView circle_name_left = (TextView) ViewUtils.findView(convertView, R.id.listitem_calendar_circle_name_left);
        TextView circle_name_right = (TextView) ViewUtils.findView(convertView, R.id.listitem_calendar_circle_name_right);
        TextView circle_activity_name = (TextView) ViewUtils.findView(convertView, R.id.listitem_calendar_act_type_text);
        TextView circle_vs = (TextView) ViewUtils.findView(convertView, R.id.listitem_calendar_circle_vs);
        TextView circle_status = (TextView) ViewUtils.findView(convertView, R.id.listitem_calendar_circle_status);

        // A date header starts the first row and every row whose date string differs from the
        // previous row's. Entries with equal dates are grouped under one header only when they are
        // adjacent in the list.
        if (position == 0 || !item.getDateStr().equals(activity.calendarItems.get(position-1).getDateStr())) {
        	dateitem.setVisibility(View.VISIBLE);
        } else {
        	dateitem.setVisibility(View.GONE);
        }
        // The date text is set even when its header is hidden, so a reused view never keeps an old
        // date.
        datetxt.setText(item.getDateStr());
        
        // This start value is never used, because the month check below also requires position >
        // 0.
        int dayofmonth = 01;
        if (position > 0) {
        	  // Parses characters 8 to 10 of the previous entry's date string as its day of month,
        	  // so date strings must follow a yyyy-MM-dd layout. A shorter or non-numeric string
        	  // throws here.
        	  dayofmonth = Integer.valueOf(activity.calendarItems.get(position-1).getDateStr().substring(8, 10));
        }
      
        // A month header appears when the month part (characters 5 to 7) differs from the previous
        // entry's and that previous entry is not on day 1. For example, if the previous entry is
        // day 14 of month 03 and this one is in month 04, the header shows. If the previous entry
        // were day 01, the header would stay hidden.
        if (position > 0 && 
        		dayofmonth != 1 && 
        		!item.getDateStr().substring(5, 7).equals(activity.calendarItems.get(position-1).getDateStr().substring(5, 7))) {
        	monthItem.setVisibility(View.VISIBLE);
        	monthItem.setOnClickListener(null);
        	// The header text is the previous entry's first eight characters followed by "01",
        	// which is the first day of the previous entry's month. It is shown above the first
        	// entry of the new month.
        	monthtxt.setText(activity.calendarItems.get(position-1).getDateStr().substring(0, 8) + "01");
        } else {
        	monthItem.setVisibility(View.GONE);
        }
        

         // A reused row view keeps the buttons of the row it showed before: both start hidden,
         // and each type's branch shows only its own.
         button_left.setVisibility(View.GONE);
         button_right.setVisibility(View.GONE);

         // Type 1 is an activity. The pk, invite, result and coach blocks are hidden, and either
         // the circle block or the plain activity block is shown below.
         if (item.getType() == 1 ) { // Activity
        		pk.setVisibility(View.GONE);
        		invite.setVisibility(View.GONE);
        		pk_end.setVisibility(View.GONE);
        		act_end.setVisibility(View.GONE);
        		coach.setVisibility(View.GONE);
        		
        		{// Activity view
        			// Activity type 1 is laid out as one circle against another. getCircle and
        			// getOpposite_circle are read by key here without a null check.
        			if (item.getContent().getActivity_type() == 1) {
        				circle.setVisibility(View.VISIBLE);
        				act_type.setVisibility(View.GONE);
        				
        				circle_left_image.displayUrlOrResWithListener(item.getContent().getCircle().get("image_url"), item.getContent().getCircle().get("local_pic_name"), R.drawable.default_circle_pic, ImageConfig.rowImageOptions);
        				circle_left_image.setImageResource(ResourceUtils.getDrawableId(item.getContent().getCircle().get("local_pic_name")));
        				circle_name_left.setText((CharSequence) item.getContent().getCircle().get("name"));
        				circle_right_image.displayUrlOrResWithListener(item.getContent().getOpposite_circle().get("image_url"), item.getContent().getOpposite_circle().get("local_pic_name"), R.drawable.default_circle_pic, ImageConfig.rowImageOptions);
        				circle_right_image.setImageResource(ResourceUtils.getDrawableId(item.getContent().getOpposite_circle().get("local_pic_name")));
        				circle_name_right.setText((CharSequence) item.getContent().getOpposite_circle().get("name"));
        				circle_activity_name.setText(item.getContent().getActivity_name());
        				// Statuses 4 and 5 put the total score where "VS" would be. Every other
        				// status shows "VS".
        				if (item.getContent().getStatus() == 4 || item.getContent().getStatus() == 5) {
        					circle_vs.setText(item.getContent().getTotal_score());
        				} else {
        					circle_vs.setText("VS");
        				}
        				circle_status.setText(item.getContent().getStatus_name());
        			} else {
        				// For a plain activity, getCircle may be null; it picks the avatar source
        				// below.
        				act_type.setVisibility(View.VISIBLE);
        				circle.setVisibility(View.GONE);
        				
        				act_name.setText(item.getContent().getActivity_name());
        				// Start time is stored in seconds. Multiplying by the long literal 1000L
        				// keeps the millisecond value from overflowing int.
        				act_date.setText(DateUtils.formatTime(item.getContent().getStart_time() * 1000L, "yyyy-MM-dd"));
        				// The pattern hh:mm a gives a 12-hour clock with an AM/PM marker.
        				time.setText(DateUtils.formatTime(item.getContent().getStart_time() * 1000L, "hh:mm a"));
        				location.setText(item.getContent().getLocation());
        					
        				// An activity with a circle shows the circle's picture with the default
        				// circle image as fallback. Otherwise it shows the organizer's avatar with
        				// the default user image.
        				if (item.getContent().getCircle() == null) {
        					act_user_pic.setUserInfoFull(item.getContent().getOrganizer(), R.drawable.default_user_pic, false, ImageConfig.avatarImageOptions);
        				} else {
        					act_user_pic.setUserInfoFull(item.getContent().getCircle(), R.drawable.default_circle_pic, false, ImageConfig.avatarImageOptions);
        				}
        				
        				if (item.getContent().getStatus() == 2) {
        	        		
        	        	} else if (item.getContent().getStatus() == 3) {
        	        		
        	        	}
        			}
        			
        			
        			// The button is shown only when the activity id is a key in the need-show map
        			// and maps to true; a missing key and false both hide it. containsKey is
        			// checked first, so get is never unboxed from a missing entry.
        			if (!UserSession.getActiNeedShowMap().containsKey(item.getContent().getActivity_id()) || !UserSession.getActiNeedShowMap().get(item.getContent().getActivity_id())) {
        				button_right.setVisibility(View.GONE);
        			} else { 
        				button_right.setVisibility(View.VISIBLE);
        				// Statuses 2 and 3 get the disabled comments image, but the button keeps
        				// the same tags and click listener.
        				if (item.getContent().getStatus() == 2 || item.getContent().getStatus() == 3) {
        					button_right.setImageResource(R.drawable.comments_disable);
        				} else {
        		        button_right.setImageResource(R.drawable.comments);
        				}
        		        // Action type 2 marks an activity comment. ItemActionListener passes the
        		        // id tag to updateNeedShow and openComment, and does not use the position
        		        // tag.
        		        button_right.setTag(R.id.calendar_action_type, 2);
        		        button_right.setTag(R.id.calendar_action_id, item.getContent().getActivity_id());
        		        button_right.setTag(R.id.calendar_action_position, position);
        				button_right.setOnClickListener(itemClickListener);
        			}
        		}
        		
        	} else if (item.getType() == 2) { // PK view
        		act_type.setVisibility(View.GONE);
        		circle.setVisibility(View.GONE);
        		pk.setVisibility(View.VISIBLE);
        		invite.setVisibility(View.GONE);
        		pk_end.setVisibility(View.GONE);
        		act_end.setVisibility(View.GONE);
        		coach.setVisibility(View.GONE);
        		
        		// The right picture belongs only to the type-4 result view, so it is hidden here
        		// in case the row was reused.
        		pk_pic_right.setVisibility(View.GONE);
        		
        		pk_name.setText(item.getContent().getTitle());
        		// With no URL, the pending load for this ImageView is cancelled and the image
        		// cleared. A reused row then shows neither the old picture nor one that finishes
        		// loading later.
        		if (!TextUtils.isEmpty(item.getContent().getPic_url())) {
            		ImageLoader.getInstance().displayImage(item.getContent().getPic_url().trim(), pk_pic_left, ImageConfig.defaultImageOptions);	
        		} else {
        			ImageLoader.getInstance().cancelDisplayTask(pk_pic_left);
        			pk_pic_left.setImageDrawable(null);
        		}
        		
        		// The result badge belongs to type-4 status-2 rows and is hidden here.
        		pk_result.setVisibility(View.GONE);
        		
        		// Same visibility rule as the activity button, keyed by the id in the news flags (comment
        		// type 3 is news); action type 3.
        		if (!UserSession.getNewsMessageFlags().containsKey(item.getContent().getId()) || !UserSession.getNewsMessageFlags().get(item.getContent().getId())) {
        			button_left.setVisibility(View.GONE);
        		} else { 
        			button_left.setVisibility(View.VISIBLE);
        	        button_left.setTag(R.id.calendar_action_type, 3);
        	        button_left.setTag(R.id.calendar_action_id, item.getContent().getId());
        	        button_left.setTag(R.id.calendar_action_position, position);
        			button_left.setOnClickListener(itemClickListener);
        		}
        	} else if (item.getType() == 3) { // invite
        		act_type.setVisibility(View.GONE);
        		pk.setVisibility(View.GONE);
        		invite.setVisibility(View.VISIBLE);
        		invite_name.setText(item.getContent().getTitle());
        		pk_end.setVisibility(View.GONE);
        		act_end.setVisibility(View.GONE);
        		coach.setVisibility(View.GONE);
        		circle.setVisibility(View.GONE);
        	} else if (item.getType() == 4) { // pk
        		coach.setVisibility(View.GONE);
        		circle.setVisibility(View.GONE);
        	    if ( item.getContent().getStatus() == 0) {
        			act_type.setVisibility(View.GONE);
    	    		pk.setVisibility(View.GONE);
    	    		invite.setVisibility(View.GONE);
    	    		pk_end.setVisibility(View.VISIBLE);
    	    		act_end.setVisibility(View.GONE);
    	    		// Each side's first player map supplies the avatar URL and the name, so both
    	    		// player lists need at least one entry.
    	    		pk_user_pic_left.loadAvatarUrl((String) ((HashMap) item.getContent().getPlayer1().get(0)).get("image_url"), -1);
    	    		pk_user_pic_right.loadAvatarUrl((String) ((HashMap) item.getContent().getPlayer2().get(0)).get("image_url"), -1);
    	    		pk_user_left.setText((CharSequence) ((HashMap) item.getContent().getPlayer1().get(0)).get("name"));
    	    		pk_user_right.setText((CharSequence) ((HashMap) item.getContent().getPlayer2().get(0)).get("name"));
    	    		// The title is a fixed label followed by the entry's name.
    	    		pk_explain_user_title.setText("有奖竞猜活动：" + item.getContent().getName());
        		} else if (item.getContent().getStatus() == 1) {
        			act_type.setVisibility(View.GONE);
    	    		pk.setVisibility(View.GONE);
    	    		invite.setVisibility(View.GONE);
    	    		pk_end.setVisibility(View.GONE);
    	    		act_end.setVisibility(View.VISIBLE);
    	    		pk_explain_user_pic_left.loadAvatarUrl((String) ((HashMap) item.getContent().getPlayer1().get(0)).get("image_url"), -1);
    	    		pk_explain_user_pic_right.loadAvatarUrl((String) ((HashMap) item.getContent().getPlayer2().get(0)).get("image_url"), -1);
    	        	pk_explain_user_left.setText((CharSequence) ((HashMap) item.getContent().getPlayer1().get(0)).get("name"));
    	    		pk_explain_user_right.setText((CharSequence) ((HashMap) item.getContent().getPlayer2().get(0)).get("name"));
    	    		pk_explain_time.setText("赛果即将出炉,来和球友们一起讨论吧!");
    	    		
    	    		// The total is the sum of both sides' supporter counts and is embedded in a
    	    		// fixed message.
    	    		int total_num_of_support = item.getContent().getNum_of_supporting_player1() + item.getContent().getNum_of_supporting_player2();
    	    		pk_support_count.setText("有" + total_num_of_support + "人参加了猜分");
    	    		// With no supporters both sides show 50%, and the division below is skipped.
    	    		int percent_of_first = 50;
    	    		int percent_of_res = 50;
    	    		if (total_num_of_support != 0) {
    	    			// 100 is multiplied by the left count as an int before the cast. For
    	    			// example, 1 supporter out of 8 gives 12.5.
    	    			double p = (double)(100*item.getContent().getNum_of_supporting_player1())/total_num_of_support;
    	    			// ROUND_HALF_UP turns 12.5 into 13, giving 13% against 87%. The right side
    	    			// is always 100 minus the left, so the two always add up to 100.
    	    			percent_of_first = new BigDecimal(p).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    	    		    percent_of_res = 100 - percent_of_first;
    	    		}
    	    		pk_percent_left.setText(percent_of_first + "%");
    	    		pk_percent_right.setText(percent_of_res + "%");
    	    		// Width 0 and height -1 (MATCH_PARENT) with a weight equal to the left
    	    		// percentage let the parent LinearLayout size the bar from the weight.
    	    		pk_percent_bar.setLayoutParams(new LinearLayout.LayoutParams(0, -1,  (float)(percent_of_first *1.0)));
        		}
        		
        		// This is a separate if rather than part of the chain above. It runs only for
        		// status 2, which shows the pk block with both first players' pictures and the
        		// result badge.
        		if (item.getContent().getStatus() == 2) {
        			act_type.setVisibility(View.GONE);
        			pk.setVisibility(View.VISIBLE);
        			invite.setVisibility(View.GONE);
        			pk_result.setVisibility(View.VISIBLE);
        			pk_pic_right.setVisibility(View.VISIBLE);
        			pk_end.setVisibility(View.GONE);
        			act_end.setVisibility(View.GONE);
        			
        			// The title is the entry's name followed by a fixed suffix.
        			pk_name.setText(item.getContent().getName() + "竞猜结果公布");
        			ImageLoader.getInstance().displayImage((String) ((HashMap) item.getContent().getPlayer1().get(0)).get("image_url"), pk_pic_left, ImageConfig.defaultImageOptions);
        			ImageLoader.getInstance().displayImage((String) ((HashMap) item.getContent().getPlayer2().get(0)).get("image_url"), pk_pic_right, ImageConfig.defaultImageOptions);
        			
        			// Uses the same show rule as the other buttons, keyed by id in the guess
        			// need-show map. Action type 5 marks a guess comment.
        			if (!UserSession.getGuessNeedShowMap().containsKey(item.getContent().getId()) || !UserSession.getGuessNeedShowMap().get(item.getContent().getId())) {
            			button_left.setVisibility(View.GONE);
            		} else { 
            			button_left.setVisibility(View.VISIBLE);
            	        button_left.setTag(R.id.calendar_action_type, 5);
            	        button_left.setTag(R.id.calendar_action_id, item.getContent().getId());
            	        button_left.setTag(R.id.calendar_action_position, position);
            			button_left.setOnClickListener(itemClickListener);
            		}
        		}
        	} else if (item.getType() == 5) { // Coach
        		act_type.setVisibility(View.GONE);
        		pk.setVisibility(View.GONE);
        		invite.setVisibility(View.GONE);
        		pk_end.setVisibility(View.GONE);
        		act_end.setVisibility(View.GONE);
        		pk_result.setVisibility(View.GONE);
        		pk_pic_right.setVisibility(View.GONE);
        		coach.setVisibility(View.VISIBLE);
        		circle.setVisibility(View.GONE);
        		
        		// The coach info map supplies both the avatar and the real_name text.
        		coach_image.setUserInfoFull(item.getContent().getCoach_info(), R.drawable.default_user_pic, false, ImageConfig.avatarImageOptions);
        		coach_name.setText((CharSequence) item.getContent().getCoach_info().get("real_name"));
        		
        		// Five fixed slots take the first five students, and further students are not
        		// shown. Empty slots become INVISIBLE rather than GONE, so they keep their space.
        		// For example, with 3 students, slots 1 to 3 show avatars and slots 4 and 5 stay
        		// blank.
        		if (item.getContent().getStudent_list().size() > 0) {
        			student1_image.setVisibility(View.VISIBLE);
        			student1_image.setUserInfoFull((HashMap) item.getContent().getStudent_list().get(0), R.drawable.default_user_pic, false, ImageConfig.avatarImageOptions);
        		} else {
        			student1_image.setVisibility(View.INVISIBLE);
        		}
        		
        		if (item.getContent().getStudent_list().size() > 1) {
        			student2_image.setVisibility(View.VISIBLE);
        			student2_image.setUserInfoFull((HashMap) item.getContent().getStudent_list().get(1), R.drawable.default_user_pic, false, ImageConfig.avatarImageOptions);
        		} else {
        			student2_image.setVisibility(View.INVISIBLE);
        		}
        		
        		if (item.getContent().getStudent_list().size() > 2) {
        			student3_image.setVisibility(View.VISIBLE);
        			student3_image.setUserInfoFull((HashMap) item.getContent().getStudent_list().get(2), R.drawable.default_user_pic, false, ImageConfig.avatarImageOptions);
        		} else {
        			student3_image.setVisibility(View.INVISIBLE);
        		}
        		
        		if (item.getContent().getStudent_list().size() > 3) {
        			student4_image.setVisibility(View.VISIBLE);
        			student4_image.setUserInfoFull((HashMap) item.getContent().getStudent_list().get(3), R.drawable.default_user_pic, false, ImageConfig.avatarImageOptions);
        		} else {
        			student4_image.setVisibility(View.INVISIBLE);
        		}
        		
        		if (item.getContent().getStudent_list().size() > 4) {
        			student5_image.setVisibility(View.VISIBLE);
        			student5_image.setUserInfoFull((HashMap) item.getContent().getStudent_list().get(4), R.drawable.default_user_pic, false, ImageConfig.avatarImageOptions);
        		} else {
        			student5_image.setVisibility(View.INVISIBLE);
        		}
        	}
        return convertView;
    	}

}
