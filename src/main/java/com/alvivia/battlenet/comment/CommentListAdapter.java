/*
 * Feeds an expandable list from the activity's topics list, with one group per topic and one child
 * per comment in that topic's nested comment list, plus one extra trailing child per group. Group
 * rows show author, time, text and an optional image. Child rows show a comment with an optional
 * @-name, except the trailing row, which shows only a reply button and divider. Nothing is copied:
 * every count and lookup reads activity.topics afresh. Rows are recycled, so each bind sets every
 * visibility explicitly.
 */
package com.alvivia.battlenet.comment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.comment.vo.Comment;
import com.alvivia.battlenet.comment.vo.TopicInfo;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.utils.ViewUtils;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

class CommentListAdapter extends BaseExpandableListAdapter {

    final CommentAct activity;


    CommentListAdapter(CommentAct activity) {
        this.activity = activity;
    }

    /**
     * Goes from the topic to its comment list wrapper and then to the list itself, so
     * childPosititon must be below that list's size; the trailing reply row's position is one past
     * it.
     */
    public Comment getComment(int groupPosition, int childPosititon) {
        TopicInfo topic = getTopic(groupPosition);
        return topic.getComment_list().getComment_list().get(childPosititon);
    }

    public TopicInfo getTopic(int groupPosition) {
        return activity.topics.get(groupPosition);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TopicInfo topic = getTopic(groupPosition);
        View item = convertView;
        // A recycled row still carries an earlier topic's content, so every field below is
        // overwritten, including the image visibility.
        if (convertView == null) {
            item = activity.getLayoutInflater().inflate(R.layout.comment_list_item, null);
        }
        UserImageWithLevelView userImage = (UserImageWithLevelView) ViewUtils.findView(item, R.id.comment_user_img);
        TextView userName = (TextView) ViewUtils.findView(item, R.id.comment_user_name);
        TextView commentTime = (TextView) ViewUtils.findView(item, R.id.comment_time);
        TextView commentContent = (TextView) ViewUtils.findView(item, R.id.comment_content);
        ImageView commentImage = (ImageView) ViewUtils.findView(item, R.id.comment_img);
        userImage.setUserImage(topic.getImage_url(), topic.getLocal_pic_name(), R.drawable.big_user_icon, -1);
        // A null author or text falls back to a fixed placeholder string; an empty one is shown as
        // is.
        if (topic.getAuthor() != null) {
            userName.setText(topic.getAuthor());
        } else {
            userName.setText("默认作者");
        }
        // post_time is multiplied by 1000, so it is treated as seconds and passed on as
        // milliseconds; for example, 90 becomes 90000.
        commentTime.setText(DateUtils.formatTime(topic.getPost_time() * 1000L, "HH:mm yyyy-MM-dd"));
        if (topic.getText_content() != null) {
            commentContent.setText(topic.getText_content());
        } else {
            commentContent.setText("默认内容");
        }
        // The image is visible only when its URL is non-null and non-empty, and the URL is trimmed
        // before loading with the shared default options.
        if (!TextUtils.isEmpty(topic.getComment_image_url())) {
            commentImage.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(topic.getComment_image_url())) {
                ImageLoader.getInstance().displayImage(topic.getComment_image_url().trim(), commentImage, ImageConfig.defaultImageOptions);
            }
        } else {
            commentImage.setVisibility(View.GONE);
        }
        
        return item;
    }


    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        return activity.topics.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getTopic(groupPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One more than the comment count. A topic with 3 comments gives 4 children: positions 0
        // to 2 are comments and 3 is the reply row. With no comments, the group still has the
        // reply row.
        return Integer.valueOf(activity.topics.get(groupPosition).getComment_list().getComment_list().size()) + 1;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getComment(groupPosition, childPosition);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View item = convertView;
        if (item == null) {
            item = activity.getLayoutInflater().inflate(R.layout.comment_list_sub_item, null);
        }

        LinearLayout replyHead = (LinearLayout) ViewUtils.findView(item, R.id.reply_holder);
        UserImageWithLevelView userImage = (UserImageWithLevelView) ViewUtils.findView(item, R.id.comment_user_img);
        TextView userName = (TextView) ViewUtils.findView(item, R.id.comment_user_name);
        TextView commentTime = (TextView) ViewUtils.findView(item, R.id.comment_time);
        TextView commentContent = (TextView) ViewUtils.findView(item, R.id.comment_content);
        TextView replyName = (TextView) ViewUtils.findView(item, R.id.reply_to);
        ImageView replyButton = (ImageView) ViewUtils.findView(item, R.id.comment_button);
        final View replyDiv = ViewUtils.findView(item, R.id.comment_divider);
        // Set on every bind because the row may be recycled from another group; the listener
        // receives this adapter and the current group position.
        replyButton.setOnClickListener(new GroupButtonListener(this, groupPosition));

        // the last row of a group holds the reply button instead of a comment
        if (isLastChild) {
            replyHead.setVisibility(View.GONE);
            replyButton.setVisibility(View.VISIBLE);
            replyDiv.setVisibility(View.VISIBLE);
        } else {
            replyHead.setVisibility(View.VISIBLE);
            replyButton.setVisibility(View.GONE);
            replyDiv.setVisibility(View.GONE);

            // Only reached for positions below the comment count, so the lookup stays inside the
            // list.
            Comment comment = getComment(groupPosition, childPosition);

            userImage.setUserImage(comment.getImage_url(), comment.getLocal_pic_name(), R.drawable.user_default_icon_grey, -1);

            userName.setText(comment.getAuthor());
            commentTime.setText(DateUtils.formatTime(comment.getPost_time() * 1000L, "HH:mm yyyy-MM-dd"));
            commentContent.setText(comment.getText_content());

            // The @-name appears only when both the replied-to id and its author name are
            // non-empty; otherwise it is hidden, so a recycled row drops an earlier name.
            if (!TextUtils.isEmpty(comment.getReply_to()) &&
                    !TextUtils.isEmpty(comment.getReply_to_author_name())) {
                replyName.setVisibility(View.VISIBLE);
                replyName.setText("@" + comment.getReply_to_author_name());
            } else {
                replyName.setVisibility(View.GONE);
            }
        }

        return item;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
