package com.weldavio.bean;

/**
 * A comment on a post: the fields of CommentSecondDataBean; points_count and is_points are its likes.
 */
public class CommentDataBean extends CommentSecondDataBean {
}
