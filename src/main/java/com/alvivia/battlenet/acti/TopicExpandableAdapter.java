/*
 * Expandable list adapter over MatchDetail.topics. Each group is a topic row, and its children are
 * the topic's comments followed by one extra row holding the reply button. Counts and items read
 * the activity's list directly, so a change to topics needs notifyDataSetChanged. Row views are
 * inflated only when none is recycled. Every bind resets text, images and visibilities, so a
 * reused row shows nothing from its previous item.
 */
package com.alvivia.battlenet.acti;

import android.text.TextUtils;
import android.view.LayoutInflater;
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

class TopicExpandableAdapter extends BaseExpandableListAdapter {
  final MatchDetail activity;

  TopicExpandableAdapter(MatchDetail matchDetail) {
    activity = matchDetail;
  }

  /**
   * This walks the topic's nested comment list. childPosition must be below the real comment
   * count, because the trailing reply row has no Comment.
   */
  public Comment getComment(int groupPosition, int childPosition) {
    return getTopic(groupPosition).getComment_list().getComment_list().get(childPosition);
  }

  public TopicInfo getTopic(int groupPosition) {
    return activity.topics.get(groupPosition);
  }

  /**
   * This is valid only for comment rows. The reply row's position, equal to the comment count, is
   * one past the end of the list.
   */
  @Override public Object getChild(int groupPosition, int childPosition) {
    return getComment(groupPosition, childPosition);
  }

  /**
   * Child ids are plain positions, which matches hasStableIds returning false.
   */
  @Override public long getChildId(int groupPosition, int childPosition) {
    return childPosition;
  }

  @Override public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
      View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = LayoutInflater.from(this.activity).inflate(R.layout.match_comment_child_row,
          null);
    }
    // Views are looked up through ViewUtils.findView on every bind rather than being cached in a
    // holder.
    LinearLayout contentLayout = (LinearLayout) ViewUtils.findView(convertView, R.id.content_layout);
    UserImageWithLevelView replyHostIcon = (UserImageWithLevelView) ViewUtils.findView(convertView, R.id.reply_layout_host_icon);
    TextView replyHostName = (TextView) ViewUtils.findView(convertView, R.id.reply_layout_host_name);
    TextView replyTime = (TextView) ViewUtils.findView(convertView, R.id.reply_layout_time);
    TextView replyContent = (TextView) ViewUtils.findView(convertView, R.id.reply_layout_content);
    TextView replyTo = (TextView) ViewUtils.findView(convertView, R.id.reply_layout_to);
    final ImageView replyInput = (ImageView) ViewUtils.findView(convertView, R.id.comment_input);
    View replyDivider = ViewUtils.findView(convertView, R.id.comment_divider);

    // The reply listener is set on every child row, but the button is visible only on the last
    // one.
    replyInput.setOnClickListener(new CommentAuthorClickListener(this, groupPosition));
    // the last row of a group holds the reply button instead of a comment
    if (isLastChild) {
      // Rows are recycled between comment rows and the reply row, so both branches set all three
      // visibilities explicitly.
      contentLayout.setVisibility(View.GONE);
      replyInput.setVisibility(View.VISIBLE);
      replyDivider.setVisibility(View.VISIBLE);
    } else {
      contentLayout.setVisibility(View.VISIBLE);
      replyInput.setVisibility(View.GONE);
      replyDivider.setVisibility(View.GONE);
      Comment comment = getComment(groupPosition, childPosition);
      replyHostIcon.setUserImage(comment.getImage_url(), comment.getLocal_pic_name(), R.drawable.default_icon, -1);
      replyHostName.setText(comment.getAuthor());
      // post_time is in seconds and is multiplied by 1000 for milliseconds, so 60 becomes 60000
      // before it is formatted as HH:mm yyyy-MM-dd.
      replyTime.setText(DateUtils.formatTime(1000L * comment.getPost_time(), "HH:mm yyyy-MM-dd"));
      replyContent.setText(comment.getText_content());
      // The @name line appears only when both the replied-to id and the replied-to author name are
      // non-empty. Otherwise it is hidden so a recycled row drops an old tag.
      if (TextUtils.isEmpty(comment.getReply_to()) || TextUtils.isEmpty(comment.getReply_to_author_name())) {
        replyTo.setVisibility(View.GONE);
      } else {
        replyTo.setVisibility(View.VISIBLE);
        replyTo.setText("@" + comment.getReply_to_author_name() + "");
      }
    }
    return convertView;
  }

  @Override public int getChildrenCount(int groupPosition) {
    // This is one more than the comment count, for the reply row. A topic with 3 comments has 4
    // children, and one with no comments still has 1.
    return activity.topics.get(groupPosition).getComment_list().getComment_list().size() + 1;
  }

  @Override public Object getGroup(int groupPosition) {
    return getTopic(groupPosition);
  }

  @Override public int getGroupCount() {
    return activity.topics.size();
  }

  /**
   * Group ids are positions too, so they shift whenever topics are reordered or replaced.
   */
  @Override public long getGroupId(int groupPosition) {
    return groupPosition;
  }

  @Override public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
      ViewGroup parent) {
    TopicInfo topicInfo = getTopic(groupPosition);
    if (convertView == null) {
      convertView = LayoutInflater.from(this.activity).inflate(R.layout.match_comment_group_row,
          null);
    }
    UserImageWithLevelView postHostIcon = (UserImageWithLevelView) ViewUtils.findView(convertView, R.id.post_layout_host_icon);
    TextView postHostName = (TextView) ViewUtils.findView(convertView, R.id.post_layout_author_name);
    TextView postTime = (TextView) ViewUtils.findView(convertView, R.id.post_layout_time);
    TextView postContent = (TextView) ViewUtils.findView(convertView, R.id.post_layout_content);
    ImageView commentImage = (ImageView) ViewUtils.findView(convertView, R.id.comment_image);

    postHostIcon.setUserImage(topicInfo.getImage_url(), topicInfo.getLocal_pic_name(), R.drawable.default_post_icon, -1);
    // A null author or text falls back to a fixed placeholder string. An empty string is shown as
    // it is.
    if (topicInfo.getAuthor() != null) {
      postHostName.setText(topicInfo.getAuthor());
    } else {
      postHostName.setText("默认作者");
    }
    postTime.setText(DateUtils.formatTime(1000L * topicInfo.getPost_time(), "HH:mm yyyy-MM-dd"));
    if (topicInfo.getText_content() == null) {
      postContent.setText("默认内容");
    } else {
      postContent.setText(topicInfo.getText_content());
    }
    // The attached image is shown only for a non-empty URL, which is trimmed before loading.
    // Otherwise the view is hidden so a recycled row doesn't keep an old picture.
    if (!TextUtils.isEmpty(topicInfo.getComment_image_url())) {
      commentImage.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(topicInfo.getComment_image_url())) {

        ImageLoader.getInstance().displayImage(
            topicInfo.getComment_image_url().trim(), commentImage, ImageConfig.defaultImageOptions);
      }
    } else {
      commentImage.setVisibility(View.GONE);
    }
    return convertView;
  }

  /**
   * This returns false because ids are list positions and change when the data changes.
   */
  @Override public boolean hasStableIds() {
    return false;
  }

  /**
   * Every child, including the reply row, reports itself as selectable.
   */
  @Override public boolean isChildSelectable(int groupPosition, int childPosition) {
    return true;
  }
}
