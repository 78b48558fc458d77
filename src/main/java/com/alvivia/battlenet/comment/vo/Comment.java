/*
 * Data holder for one reply, read through getters only: author, picture as URL and local name, a
 * long post time, the text, and the id and author name of what it answers.
 */
package com.alvivia.battlenet.comment.vo;

/**
 * One reply under a topic; reply_to holds the post_id of the comment it answers.
 */
public class Comment {
    /**
     * This id is what TopicChildClickListener passes as the reply target when a user answers this
     * comment.
     */
    private String post_id;
    private String author;
    private String image_url;
    private String local_pic_name;
    private long post_time;
    private String text_content;
    private String reply_to;
    private String reply_to_author_name;

    public String getPost_id() {
        return post_id;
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

    public String getReply_to() {
        return reply_to;
    }

    public String getReply_to_author_name() {
        return reply_to_author_name;
    }
}
