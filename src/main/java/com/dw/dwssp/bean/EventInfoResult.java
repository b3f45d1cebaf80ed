/*
 * Holds one event record and the outcome of the request that produced it, as plain mutable beans
 * with no logic of their own. EventInfoResult pairs a success flag and a message with an
 * ObjectBean payload. ObjectBean carries the event's scalar fields plus nested lists and objects,
 * including an EventCCBean that in turn nests a SysmEventlogBean. Every field declared here is
 * read and written only through a matching get/set pair, and those methods store and return
 * references exactly as given, so a list handed out is the same instance the bean keeps. No call
 * order is required and nothing is validated.
 */
package com.dw.dwssp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A new instance has success false and both references null, so callers reading getObject() must
 * handle null when no payload was set. No serialVersionUID is declared, so the JVM derives one
 * from the class structure; adding or removing a field changes it, and stream data written before
 * such a change fails to deserialize with InvalidClassException.
 */
public class EventInfoResult implements Serializable {
    private boolean success;
    private String message;
    private EventInfoResult.ObjectBean object;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * message is stored independently of success, so a result can hold success true together with
     * a non-null message, or success false with a null one.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored reference itself, so changes made through it are seen by every holder of
     * this result.
     */
    public EventInfoResult.ObjectBean getObject() {
        return object;
    }

    public void setObject(EventInfoResult.ObjectBean object) {
        this.object = object;
    }

    /**
     * Static nested, so it is created without an EventInfoResult instance, as new
     * EventInfoResult.ObjectBean(). It extends BaseObject; under Java serialization the fields
     * inherited from BaseObject are written only if BaseObject is itself Serializable, and
     * otherwise they are rebuilt by BaseObject's no-arg constructor on reading.
     */
    public static class ObjectBean extends BaseObject implements Serializable{
        /**
         * entityViewName also exists, as a separate field, in EventCCBean and SysmEventlogBean;
         * setting it here leaves those unchanged.
         */
        private String entityViewName;
        private String eventid;
        private String event_no;
        private String event_sanjflmc;
        private String event_sijflmc;
        private String event_lcslid;
        /**
         * Ids in this class are Strings, while EventCCBean and SysmEventlogBean hold struct and
         * role ids as int, so comparing across them needs a conversion such as Integer.parseInt,
         * which throws NumberFormatException on non-numeric text or null.
         */
        private String event_structid;
        private String event_defid;
        private String event_defno;
        private String event_roleid;
        private String event_userid;
        private String event_dj;
        private String event_lx;
        private String event_lxmc;
        private String event_bjzt;
        private String event_structmc;
        private String event_defmc;
        private String event_rolemc;
        private String event_xm;
        private String event_lxfs;
        private String event_sx;
        private String event_djmc;
        private String event_yj_csmc;


        /**
         * Primitive ints such as event_zt read as 0 when never set, so an unset value cannot be
         * told apart from an explicit 0. event_zt and event_ztmc are independent fields; nothing
         * here keeps the number and its String counterpart in agreement, and the same holds for
         * event_sfyx with event_sfyxmc and event_jl_zj with event_jl_zjmc.
         */
        private int event_zt;
        private String event_ztmc;
        private int event_sfyx;
        private String event_sfyxmc;
        private int event_bj;
        private int event_order;
        private String event_bz;
        private String event_title;
        private String event_dsrxx;
        private String event_slsj;
        /**
         * Declared as List, so setZdFileList accepts any List implementation, including an
         * unmodifiable one; a later add on such a list throws UnsupportedOperationException.
         */
        private List<ZdFileList> zdFileList;

        /**
         * A single nested EventCCBean that itself carries a SysmEventlogBean, so reaching the log
         * entry takes getSysmEventcc().getSysmEventlog(), and either step returns null if it was
         * never set.
         */
        private EventCCBean sysmEventcc;

        private String event_gxsj;
        private String def_mc;
        private String struct_qymc;
        private String role_mc;
        private String event_jssj;
        private int event_jl_zj;

        private String event_jl_zjmc;


        /**
         * Declared as ArrayList rather than List, so setSysmEventcommentList rejects a plain List
         * at compile time; a caller holding another List type must copy it first, as new
         * ArrayList<>(list).
         */
        private ArrayList<CommentBean> sysmEventcommentList;//评论实体类
        /**
         * Wrapper types, not primitives: logingzuser_iflike, eventlike_num and eventcomment_num
         * stay null until set, and unboxing them (for example int n = getEventlike_num()) throws
         * NullPointerException in that case.
         */
        private Boolean logingzuser_iflike;
        private Integer eventlike_num;
        /**
         * eventcomment_num is not derived from sysmEventcommentList; a list of 3 entries can sit
         * beside any stored count, and setting one does not update the other.
         */
        private Integer eventcomment_num;

        
        /**
         * For Java serialization of an ObjectBean to succeed, every non-null object it references,
         * including these list elements and the sysmEventcoordinate and sysmEventkz values, must
         * itself be Serializable; otherwise ObjectOutputStream throws NotSerializableException.
         */
        private ArrayList<SysmBqglList> sysmBqglList;

        private SysmEventcoordinate sysmEventcoordinate;

        private SysmEventKz sysmEventkz;

        public String getEntityViewName() {
            return entityViewName;
        }

        public void setEntityViewName(String entityViewName) {
            this.entityViewName = entityViewName;
        }

        public String getEventid() {
            return eventid;
        }

        public void setEventid(String eventid) {
            this.eventid = eventid;
        }

        /**
         * Accessors follow JavaBeans naming on the field name as written, underscores included, so
         * this property is event_no; renaming a field or an accessor changes the name under which
         * reflection-based tools see it.
         */
        public String getEvent_no() {
            return event_no;
        }

        public void setEvent_no(String event_no) {
            this.event_no = event_no;
        }

        public String getEvent_sanjflmc() {
            return event_sanjflmc;
        }

        public void setEvent_sanjflmc(String event_sanjflmc) {
            this.event_sanjflmc = event_sanjflmc;
        }

        public String getEvent_sijflmc() {
            return event_sijflmc;
        }

        public void setEvent_sijflmc(String event_sijflmc) {
            this.event_sijflmc = event_sijflmc;
        }

        public String getEvent_defno() {
            return event_defno;
        }

        public void setEvent_defno(String event_defno) {
            this.event_defno = event_defno;
        }

        public String getEvent_lcslid() {
            return event_lcslid;
        }

        public void setEvent_lcslid(String event_lcslid) {
            this.event_lcslid = event_lcslid;
        }

        public String getEvent_structid() {
            return event_structid;
        }

        public void setEvent_structid(String event_structid) {
            this.event_structid = event_structid;
        }

        public String getEvent_defid() {
            return event_defid;
        }

        public void setEvent_defid(String event_defid) {
            this.event_defid = event_defid;
        }

        public String getEvent_roleid() {
            return event_roleid;
        }

        public void setEvent_roleid(String event_roleid) {
            this.event_roleid = event_roleid;
        }

        public String getEvent_userid() {
            return event_userid;
        }

        public void setEvent_userid(String event_userid) {
            this.event_userid = event_userid;
        }

        public String getEvent_dj() {
            return event_dj;
        }

        public void setEvent_dj(String event_dj) {
            this.event_dj = event_dj;
        }

        public String getEvent_lx() {
            return event_lx;
        }

        public void setEvent_lx(String event_lx) {
            this.event_lx = event_lx;
        }

        /**
         * The accessor name uses a lower-case k while the type is SysmEventKz; the property name
         * therefore is sysmEventkz, matching the field rather than the type.
         */
        public SysmEventKz getSysmEventkz() {
            return sysmEventkz;
        }

        public void setSysmEventkz(SysmEventKz sysmEventkz) {
            this.sysmEventkz = sysmEventkz;
        }

        public SysmEventcoordinate getSysmEventcoordinate() {
            return sysmEventcoordinate;
        }

        public void setSysmEventcoordinate(SysmEventcoordinate sysmEventcoordinate) {
            this.sysmEventcoordinate = sysmEventcoordinate;
        }

        public String getEvent_lxmc() {
            return event_lxmc;
        }

        public void setEvent_lxmc(String event_lxmc) {
            this.event_lxmc = event_lxmc;
        }

        public String getEvent_bjzt() {
            return event_bjzt;
        }

        public void setEvent_bjzt(String event_bjzt) {
            this.event_bjzt = event_bjzt;
        }

        public String getEvent_structmc() {
            return event_structmc;
        }

        public void setEvent_structmc(String event_structmc) {
            this.event_structmc = event_structmc;
        }

        public String getEvent_defmc() {
            return event_defmc;
        }

        public void setEvent_defmc(String event_defmc) {
            this.event_defmc = event_defmc;
        }

        public String getEvent_rolemc() {
            return event_rolemc;
        }

        public void setEvent_rolemc(String event_rolemc) {
            this.event_rolemc = event_rolemc;
        }

        public String getEvent_xm() {
            return event_xm;
        }

        public void setEvent_xm(String event_xm) {
            this.event_xm = event_xm;
        }

        public String getEvent_lxfs() {
            return event_lxfs;
        }

        public void setEvent_lxfs(String event_lxfs) {
            this.event_lxfs = event_lxfs;
        }

        public int getEvent_zt() {
            return event_zt;
        }

        public void setEvent_zt(int event_zt) {
            this.event_zt = event_zt;
        }

        public int getEvent_sfyx() {
            return event_sfyx;
        }

        public void setEvent_sfyx(int event_sfyx) {
            this.event_sfyx = event_sfyx;
        }

        public String getEvent_title() {
            return event_title;
        }

        public void setEvent_title(String event_title) {
            this.event_title = event_title;
        }

        public String getEvent_dsrxx() {
            return event_dsrxx;
        }

        public void setEvent_dsrxx(String event_dsrxx) {
            this.event_dsrxx = event_dsrxx;
        }

        public String getEvent_slsj() {
            return event_slsj;
        }

        public void setEvent_slsj(String event_slsj) {
            this.event_slsj = event_slsj;
        }

        public String getEvent_gxsj() {
            return event_gxsj;
        }

        public void setEvent_gxsj(String event_gxsj) {
            this.event_gxsj = event_gxsj;
        }

        public String getDef_mc() {
            return def_mc;
        }

        public void setDef_mc(String def_mc) {
            this.def_mc = def_mc;
        }

        public String getStruct_qymc() {
            return struct_qymc;
        }

        public void setStruct_qymc(String struct_qymc) {
            this.struct_qymc = struct_qymc;
        }

        public String getRole_mc() {
            return role_mc;
        }

        public void setRole_mc(String role_mc) {
            this.role_mc = role_mc;
        }

        public String getEvent_ztmc() {
            return event_ztmc;
        }

        public void setEvent_ztmc(String event_ztmc) {
            this.event_ztmc = event_ztmc;
        }

        public String getEvent_sfyxmc() {
            return event_sfyxmc;
        }

        public void setEvent_sfyxmc(String event_sfyxmc) {
            this.event_sfyxmc = event_sfyxmc;
        }

        public String getEvent_jssj() {
            return event_jssj;
        }

        public void setEvent_jssj(String event_jssj) {
            this.event_jssj = event_jssj;
        }

        public int getEvent_jl_zj() {
            return event_jl_zj;
        }

        public void setEvent_jl_zj(int event_jl_zj) {
            this.event_jl_zj = event_jl_zj;
        }

        public String getEvent_sx() {
            return event_sx;
        }

        public void setEvent_sx(String event_sx) {
            this.event_sx = event_sx;
        }

        public int getEvent_bj() {
            return event_bj;
        }

        public void setEvent_bj(int event_bj) {
            this.event_bj = event_bj;
        }

        public int getEvent_order() {
            return event_order;
        }

        public void setEvent_order(int event_order) {
            this.event_order = event_order;
        }

        public String getEvent_bz() {
            return event_bz;
        }

        public void setEvent_bz(String event_bz) {
            this.event_bz = event_bz;
        }

        public String getEvent_yj_csmc() {
            return event_yj_csmc;
        }

        public void setEvent_yj_csmc(String event_yj_csmc) {
            this.event_yj_csmc = event_yj_csmc;
        }

        public String getEvent_jl_zjmc() {
            return event_jl_zjmc;
        }

        public void setEvent_jl_zjmc(String event_jl_zjmc) {
            this.event_jl_zjmc = event_jl_zjmc;
        }

        public String getEvent_djmc() {
            return event_djmc;
        }

        public void setEvent_djmc(String event_djmc) {
            this.event_djmc = event_djmc;
        }

        /**
         * Hands out the list the bean holds, not a copy, so adding to or clearing the returned
         * list changes this bean's contents.
         */
        public List<ZdFileList> getZdFileList() {
            return zdFileList;
        }

        public void setZdFileList(List<ZdFileList> zdFileList) {
            this.zdFileList = zdFileList;
        }

        /**
         * Declared among the accessors but behaves like any other field and is null until set. Its
         * elements are instances of the non-static inner class NowStructroleuserListBean, so each
         * must be created from an EventInfoResult instance.
         */
        private List<NowStructroleuserListBean> nowStructroleuserList;

        public List<NowStructroleuserListBean> getNowStructroleuserList() {
            return nowStructroleuserList;
        }

        public void setNowStructroleuserList(List<NowStructroleuserListBean> nowStructroleuserList) {
            this.nowStructroleuserList = nowStructroleuserList;
        }

        public EventCCBean getSysmEventcc() {
            return sysmEventcc;
        }

        public void setSysmEventcc(EventCCBean sysmEventcc) {
            this.sysmEventcc = sysmEventcc;
        }

        public ArrayList<SysmBqglList> getSysmBqglList() {
            return sysmBqglList;
        }

        public void setSysmBqglList(ArrayList<SysmBqglList> sysmBqglList) {
            this.sysmBqglList = sysmBqglList;
        }

        public ArrayList<CommentBean> getSysmEventcommentList() {
            return sysmEventcommentList;
        }

        public void setSysmEventcommentList(ArrayList<CommentBean> sysmEventcommentList) {
            this.sysmEventcommentList = sysmEventcommentList;
        }

        /**
         * Getter for a boxed Boolean, named with get rather than is; it returns null until the
         * setter is called.
         */
        public Boolean getLogingzuser_iflike() {
            return logingzuser_iflike;
        }

        public void setLogingzuser_iflike(Boolean logingzuser_iflike) {
            this.logingzuser_iflike = logingzuser_iflike;
        }

        public Integer getEventlike_num() {
            return eventlike_num;
        }

        public void setEventlike_num(Integer eventlike_num) {
            this.eventlike_num = eventlike_num;
        }

        public Integer getEventcomment_num() {
            return eventcomment_num;
        }

        public void setEventcomment_num(Integer eventcomment_num) {
            this.eventcomment_num = eventcomment_num;
        }

    }

    /*流程*/
    public class NowStructroleuserListBean implements Serializable {
        /**
         * This inner class lacks the static modifier, so each instance holds a hidden reference to
         * an enclosing EventInfoResult and is created as outer.new NowStructroleuserListBean();
         * Java serialization of an instance also writes that enclosing result.
         */
        private String struct_mc;
        private String role_mc;
        /**
         * Holds plain Strings; the setter stores whatever list it receives, so a null or empty
         * list stays exactly that.
         */
        private List<String> userinfoList;

        public String getStruct_mc() {
            return struct_mc;
        }

        public void setStruct_mc(String struct_mc) {
            this.struct_mc = struct_mc;
        }

        public String getRole_mc() {
            return role_mc;
        }

        public void setRole_mc(String role_mc) {
            this.role_mc = role_mc;
        }

        public List<String> getUserinfoList() {
            return userinfoList;
        }

        public void setUserinfoList(List<String> userinfoList) {
            this.userinfoList = userinfoList;
        }
    }

    /**
     * Static nested, so it is built without an outer instance. Fields come in parallel sets
     * prefixed eventcc_fsr and eventcc_jsr, each stored independently with nothing derived from
     * another; only the fsr set has czsj and content fields. The int struct and role ids read as 0
     * when unset.
     */
    public static class EventCCBean implements Serializable {
        /**
         * prefixName, tableName and entityViewName are repeated in SysmEventlogBean as separate
         * fields; setting them here leaves the nested log bean unchanged.
         */
        private String prefixName;
        private String tableName;
        private String entityViewName;
        private String eventccid;
        /**
         * eventcc_eventid and eventcc_eventlogid are plain Strings; nothing checks that they match
         * ObjectBean.eventid or the nested log's eventlogid, so a caller relying on that must
         * compare them itself.
         */
        private String eventcc_eventid;
        private String eventcc_eventlogid;
        private int eventcc_fsrstructid;
        private int eventcc_fsrroleid;
        private String eventcc_fsraccount;
        private String eventcc_fsrxm;
        private String eventcc_fsrczsj;
        private String eventcc_fsrcontent;
        private String eventcc_fsrstructmc;
        private String eventcc_fsrrolemc;
        private int eventcc_jsrstructid;
        private int eventcc_jsrroleid;
        private String eventcc_jsraccount;
        private String eventcc_jsrxm;
        private String eventcc_jsrstructmc;
        private String eventcc_jsrrolemc;
        private int eventcc_bj;
        /**
         * The nested type is static, so from outside it is named
         * EventInfoResult.EventCCBean.SysmEventlogBean and needs no enclosing instance.
         */
        private EventCCBean.SysmEventlogBean sysmEventlog;

        public String getPrefixName() {
            return prefixName;
        }

        public void setPrefixName(String prefixName) {
            this.prefixName = prefixName;
        }

        public String getTableName() {
            return tableName;
        }

        public void setTableName(String tableName) {
            this.tableName = tableName;
        }

        public String getEntityViewName() {
            return entityViewName;
        }

        public void setEntityViewName(String entityViewName) {
            this.entityViewName = entityViewName;
        }

        public String getEventccid() {
            return eventccid;
        }

        public void setEventccid(String eventccid) {
            this.eventccid = eventccid;
        }

        public String getEventcc_eventid() {
            return eventcc_eventid;
        }

        public void setEventcc_eventid(String eventcc_eventid) {
            this.eventcc_eventid = eventcc_eventid;
        }

        public String getEventcc_eventlogid() {
            return eventcc_eventlogid;
        }

        public void setEventcc_eventlogid(String eventcc_eventlogid) {
            this.eventcc_eventlogid = eventcc_eventlogid;
        }

        public int getEventcc_fsrstructid() {
            return eventcc_fsrstructid;
        }

        public void setEventcc_fsrstructid(int eventcc_fsrstructid) {
            this.eventcc_fsrstructid = eventcc_fsrstructid;
        }

        public int getEventcc_fsrroleid() {
            return eventcc_fsrroleid;
        }

        public void setEventcc_fsrroleid(int eventcc_fsrroleid) {
            this.eventcc_fsrroleid = eventcc_fsrroleid;
        }

        public String getEventcc_fsraccount() {
            return eventcc_fsraccount;
        }

        public void setEventcc_fsraccount(String eventcc_fsraccount) {
            this.eventcc_fsraccount = eventcc_fsraccount;
        }

        public String getEventcc_fsrxm() {
            return eventcc_fsrxm;
        }

        public void setEventcc_fsrxm(String eventcc_fsrxm) {
            this.eventcc_fsrxm = eventcc_fsrxm;
        }

        public String getEventcc_fsrczsj() {
            return eventcc_fsrczsj;
        }

        public void setEventcc_fsrczsj(String eventcc_fsrczsj) {
            this.eventcc_fsrczsj = eventcc_fsrczsj;
        }

        public String getEventcc_fsrcontent() {
            return eventcc_fsrcontent;
        }

        public void setEventcc_fsrcontent(String eventcc_fsrcontent) {
            this.eventcc_fsrcontent = eventcc_fsrcontent;
        }

        public int getEventcc_jsrstructid() {
            return eventcc_jsrstructid;
        }

        public void setEventcc_jsrstructid(int eventcc_jsrstructid) {
            this.eventcc_jsrstructid = eventcc_jsrstructid;
        }

        public int getEventcc_jsrroleid() {
            return eventcc_jsrroleid;
        }

        public void setEventcc_jsrroleid(int eventcc_jsrroleid) {
            this.eventcc_jsrroleid = eventcc_jsrroleid;
        }

        public String getEventcc_jsraccount() {
            return eventcc_jsraccount;
        }

        public void setEventcc_jsraccount(String eventcc_jsraccount) {
            this.eventcc_jsraccount = eventcc_jsraccount;
        }

        public String getEventcc_jsrxm() {
            return eventcc_jsrxm;
        }

        public void setEventcc_jsrxm(String eventcc_jsrxm) {
            this.eventcc_jsrxm = eventcc_jsrxm;
        }

        public int getEventcc_bj() {
            return eventcc_bj;
        }

        public void setEventcc_bj(int eventcc_bj) {
            this.eventcc_bj = eventcc_bj;
        }

        /**
         * Returns null until setSysmEventlog is called, so callers chaining into the log bean must
         * check first.
         */
        public EventCCBean.SysmEventlogBean getSysmEventlog() {
            return sysmEventlog;
        }

        public void setSysmEventlog(EventCCBean.SysmEventlogBean sysmEventlog) {
            this.sysmEventlog = sysmEventlog;
        }

        public String getEventcc_fsrstructmc() {
            return eventcc_fsrstructmc;
        }

        public void setEventcc_fsrstructmc(String eventcc_fsrstructmc) {
            this.eventcc_fsrstructmc = eventcc_fsrstructmc;
        }

        public String getEventcc_fsrrolemc() {
            return eventcc_fsrrolemc;
        }

        public void setEventcc_fsrrolemc(String eventcc_fsrrolemc) {
            this.eventcc_fsrrolemc = eventcc_fsrrolemc;
        }

        public String getEventcc_jsrstructmc() {
            return eventcc_jsrstructmc;
        }

        public void setEventcc_jsrstructmc(String eventcc_jsrstructmc) {
            this.eventcc_jsrstructmc = eventcc_jsrstructmc;
        }

        public String getEventcc_jsrrolemc() {
            return eventcc_jsrrolemc;
        }

        public void setEventcc_jsrrolemc(String eventcc_jsrrolemc) {
            this.eventcc_jsrrolemc = eventcc_jsrrolemc;
        }

        /**
         * eventlog_rightid, eventlog_czlx, eventlog_structid and eventlog_roleid are int and read
         * as 0 when unset, while the String fields such as eventlogid and eventlog_taskid read as
         * null.
         */
        public static class SysmEventlogBean implements Serializable {
            private String prefixName;
            private String tableName;
            private String entityViewName;
            private String eventlogid;
            private String eventlog_eventid;
            private int eventlog_rightid;
            private String eventlog_taskid;
            /**
             * eventlog_czlx and eventlog_czlxmc are stored separately; setting the int does not
             * update the String, and the reverse holds too.
             */
            private int eventlog_czlx;
            private int eventlog_structid;
            private int eventlog_roleid;
            private String eventlog_account;
            private String eventlog_xm;
            private String eventlog_czsj;
            private String eventlog_content;
            /**
             * struct_qymc and role_mc also exist in ObjectBean under the same names but are
             * distinct fields, so copying between the two beans takes an explicit get and set for
             * each.
             */
            private String struct_qymc;
            private String struct_qymcpath;
            private String role_mc;
            private String eventlog_czlxmc;

            public String getPrefixName() {
                return prefixName;
            }

            public void setPrefixName(String prefixName) {
                this.prefixName = prefixName;
            }

            public String getTableName() {
                return tableName;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }

            public String getEntityViewName() {
                return entityViewName;
            }

            public void setEntityViewName(String entityViewName) {
                this.entityViewName = entityViewName;
            }

            public String getEventlogid() {
                return eventlogid;
            }

            public void setEventlogid(String eventlogid) {
                this.eventlogid = eventlogid;
            }

            public String getEventlog_eventid() {
                return eventlog_eventid;
            }

            public void setEventlog_eventid(String eventlog_eventid) {
                this.eventlog_eventid = eventlog_eventid;
            }

            public int getEventlog_rightid() {
                return eventlog_rightid;
            }

            public void setEventlog_rightid(int eventlog_rightid) {
                this.eventlog_rightid = eventlog_rightid;
            }

            public String getEventlog_taskid() {
                return eventlog_taskid;
            }

            public void setEventlog_taskid(String eventlog_taskid) {
                this.eventlog_taskid = eventlog_taskid;
            }

            public int getEventlog_czlx() {
                return eventlog_czlx;
            }

            public void setEventlog_czlx(int eventlog_czlx) {
                this.eventlog_czlx = eventlog_czlx;
            }

            public int getEventlog_structid() {
                return eventlog_structid;
            }

            public void setEventlog_structid(int eventlog_structid) {
                this.eventlog_structid = eventlog_structid;
            }

            public int getEventlog_roleid() {
                return eventlog_roleid;
            }

            public void setEventlog_roleid(int eventlog_roleid) {
                this.eventlog_roleid = eventlog_roleid;
            }

            public String getEventlog_account() {
                return eventlog_account;
            }

            public void setEventlog_account(String eventlog_account) {
                this.eventlog_account = eventlog_account;
            }

            public String getEventlog_xm() {
                return eventlog_xm;
            }

            public void setEventlog_xm(String eventlog_xm) {
                this.eventlog_xm = eventlog_xm;
            }

            public String getEventlog_czsj() {
                return eventlog_czsj;
            }

            public void setEventlog_czsj(String eventlog_czsj) {
                this.eventlog_czsj = eventlog_czsj;
            }

            public String getEventlog_content() {
                return eventlog_content;
            }

            public void setEventlog_content(String eventlog_content) {
                this.eventlog_content = eventlog_content;
            }

            public String getStruct_qymc() {
                return struct_qymc;
            }

            public void setStruct_qymc(String struct_qymc) {
                this.struct_qymc = struct_qymc;
            }

            public String getStruct_qymcpath() {
                return struct_qymcpath;
            }

            public void setStruct_qymcpath(String struct_qymcpath) {
                this.struct_qymcpath = struct_qymcpath;
            }

            public String getRole_mc() {
                return role_mc;
            }

            public void setRole_mc(String role_mc) {
                this.role_mc = role_mc;
            }

            public String getEventlog_czlxmc() {
                return eventlog_czlxmc;
            }

            /**
             * Stores the given String unchanged, null included, with no trimming or length check.
             */
            public void setEventlog_czlxmc(String eventlog_czlxmc) {
                this.eventlog_czlxmc = eventlog_czlxmc;
            }
        }

    }

}
