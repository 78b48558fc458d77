/*
 * Data holder for one topic, read through getters only; its replies sit one level down in a nested
 * CommentList wrapper instead of a list field of its own.
 */
package com.alvivia.battlenet.comment.vo;

import java.util.ArrayList;

/**
 * A topic of a comment column with its replies (JSON: comment_list.comment_list).
 */
public class TopicInfo {
    private String topic_id;
    private String author;
    private String image_url;
    private String local_pic_name;
    private long post_time;
    private String text_content;
    private String comment_image_url;
    /**
     * Has no initializer, so it stays null unless filled; it must be non-null before
     * TopicChildClickListener reads getComment_list().getComment_list().size().
     */
    private CommentList comment_list;

    public String getTopic_id() {
        return topic_id;
    }

    public String getAuthor() {
        return author;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getLocal_pic_name() {
        return local_pic_name;
    }

    public long getPost_time() {
        return post_time;
    }

    public String getText_content() {
        return text_content;
    }

    public String getComment_image_url() {
        return comment_image_url;
    }

    public CommentList getComment_list() {
        return comment_list;
    }

    public static class CommentList {
        /**
         * Starts as an empty list, so a CommentList with no replies gives size 0 rather than null;
         * the getter hands out this same list, not a copy.
         */
        private ArrayList<Comment> comment_list = new ArrayList<Comment>();

        public ArrayList<Comment> getComment_list() {
            return comment_list;
        }
    }
}
