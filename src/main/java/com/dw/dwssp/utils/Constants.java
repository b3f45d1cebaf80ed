package com.dw.dwssp.utils;

/**
 * The server's address and the path of each call, as {@code Constants.constant + Constants.X}.
 * The address comes from the system property "dwssp.server" (default: this machine).
 */
public class Constants {
    public static String constant = System.getProperty("dwssp.server", "http://localhost:8090/");
    /**
     * FILES_PATH is built once, when the class loads. Assigning constant later does not change it.
     */
    public static String FILES_PATH = constant + "files/";

    /**
     * Each constant below is a path relative to constant. Callers join it as Constants.constant +
     * Constants.NAME.
     */
    public static final String UPLOAD_ALONE = "upload/alone";
    public static final String SENDYZM_BYLX = "sendyzm/bylx";
    public static final String SENDYZM_BYYZMUPDATEINFO = "sendyzm/byyzmupdateinfo";
    public static final String GZREGISTER = "gzregister";
    public static final String GZREGISTER_GETSTRUCTALLLIST = "gzregister/getstructalllist";
    public static final String UPDATE_PASSWORD = "update/password";
    public static final String UPDATEPHONE = "updatephone";
    public static final String GET_USER_INFO = "get/user/info";
    public static final String GZUSERAPPEAL_ADDBYZHDJ = "gzuserappeal/addbyzhdj";
    public static final String GZUSERAPPEAL_ADDBYPHONE = "gzuserappeal/addbyphone";
    public static final String GZUSERAPPEAL_ADDBYJCXX = "gzuserappeal/addbyjcxx";
    public static final String GZUSERAPPEAL_ADDBYZJHM = "gzuserappeal/addbyzjhm";
    public static final String GZUSERAPPEAL_GETAGINATIONBYLOGIN = "gzuserappeal/getaginationbylogin";
    public static final String GET_NEWS_TYPE = "get/news/type";
    public static final String GET_NEWS_LIST = "get/news/list";
    public static final String GET_NEWS_DETAILS = "get/news/details";
    public static final String GET_EVENT_SYSMNEWSBBJL = "get/event/sysmnewsbbjl";
    public static final String GET_EVENT_SYSMNEWSBBJLXQ = "get/event/sysmnewsbbjlxq";
    public static final String GET_EVENT_SYSMNEWSBBJLDZ = "get/event/sysmnewsbbjldz";
    public static final String GET_EVENT_SYSMNEWSBBJLQXDZ = "get/event/sysmnewsbbjlqxdz";
    public static final String GET_EVENT_SYSMNEWSBBJL_COMMENT = "get/event/sysmnewsbbjl/comment";
    public static final String GET_EVENT_SYSMNEWSBBJL_COMMENTLIST = "get/event/sysmnewsbbjl/commentlist";
    public static final String GET_EVENT_JDEVENT = "get/event/jdevent";
    public static final String GET_SYSM_EVENT = "get/sysm/event";
    public static final String GET_EVENT_LOG_LIST = "get/event/log/list";
    public static final String GET_EVENT_LOG_LIST_CL = "get/event/log/list/cl";
    public static final String GET_EVENT_LOG = "get/event/log";
    public static final String GET_SYSM_EVENT_CC_BYEVENTLOGID = "get/sysm/event/cc/byeventlogid";
    public static final String GET_SYSM_TASKNODE_EVENTID = "get/sysm/tasknode/eventid";
    public static final String GET_FLRELA_BY_EVENTID = "get/flrela/by/eventid";
    public static final String EVENT_LIKE_ADD = "event/like/add";
    public static final String EVENT_LIKE_DELETE = "event/like/delete";
    public static final String EVENT_COMMENT_ADD = "event/comment/add";
    public static final String GET_EVENT_COMMENTLIST = "get/event/commentlist";
    public static final String MAPFXBB_ADD = "mapfxbb/add";
    public static final String MAPFXBB_DETAILS = "mapfxbb/details";
    public static final String GET_MB = "get/mb";
    public static final String MAP_ORGANIZATION = "map/organization";
    public static final String MAP_VISITOR_ADD = "map/visitor/add";
    public static final String MAP_VISITOR_EDIT = "map/visitor/edit";
    public static final String GUIJI_SHANGCHUANG_XIANZHI = "guiji/shangchuang/xianzhi";
    public static final String SOCKET_GETHOST_PORT = "socket/gethost/port";
    /** log in: phone and password, answers the PublicUserInfo bean */
    public static final String LOGIN = "login";
    /** report an event (随手拍) */
    public static final String EVENT_ADD = "event/add";
    /** the about page's sections */
    public static final String GET_ABOUT = "about/list";
}
