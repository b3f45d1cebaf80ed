package com.dw.dwssp.bean;

/**
 * The GET_EVENT_SYSMNEWSBBJL_COMMENTLIST reply for a news item: the same page of comments as for an 8890 record.
 */
public class NewsCommentList extends Comment8890 {
}
