/*
 * Defines fixed code tables as Java enums, each constant pairing a stored id or key with a display
 * label, plus one class of string constants. Related enums are grouped in static nested classes,
 * so callers reach them as BaseType.Event.sysm_event_zt.yichuli and similar. The enums share no
 * state and need no setup. The Java runtime creates each constant once when its enum is first
 * used, and its fields are set only by its constructor. No method here maps a stored id back to a
 * constant, so a caller holding an id has to scan values() and compare getId().
 */
package com.evrenex.sylibrary.types;

/**
 * BaseType has no fields or methods of its own and serves only as a namespace for the nested types
 * below.
 */
public class BaseType {

    /**
     * Taskgj holds the enums for task components, task nodes and task node logs.
     */
    public static class Taskgj {

        /**
         * 任务构件审核状态
         */
        public enum map_taskgj_zt {
            /**
             * Ids here are 0 and 1, which happen to equal each constant's ordinal; later enums
             * such as sysm_eventys_zt break that match, so code should persist getId() rather than
             * ordinal().
             */
            jinyong(0, "禁用"),
            zhengchang(1, "正常");

            /**
             * The fields are not final, but nothing here writes them outside the constructor, and
             * every constant passes a literal, so getId() and getName() never return null.
             */
            private Integer id;
            private String name;

            map_taskgj_zt(Integer id, String name) {
                this.id = id;
                this.name = name;
            }

            /**
             * Returns a boxed Integer; comparing it to an int unboxes it, and comparing two
             * results with == works for these small ids only because autoboxing goes through
             * Integer.valueOf, whose cache the JLS guarantees for -128 to 127.
             */
            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }


        /**
         * 任务节点状态
         */
        public enum map_tasknode_nodezt {
            /**
             * Same ids and labels as map_taskgj_zt, but it is a distinct type, so its constants
             * never equal map_taskgj_zt constants; compare across the two through getId().
             */
            jinyong(0, "禁用"),
            zhengchang(1, "正常");

            private Integer id;
            private String name;

            map_tasknode_nodezt(Integer id, String name) {
                this.id = id;
                this.name = name;
            }

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * 任务节点类型
         */
        public enum map_tasknode_nodetype {
            /**
             * The ids and labels are identical to map_tasknode_nodezt; code that tells these two
             * enums apart has to go by type, not by value.
             */
            jinyong(0, "禁用"),
            zhengchang(1, "正常");

            private Integer id;
            private String name;

            map_tasknode_nodetype(Integer id, String name) {
                this.id = id;
                this.name = name;
            }

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }


        /**
         * 任务构件日志状态
         */
        public enum map_tasknodelog_zt {
            /**
             * Ids start at 1, so id equals ordinal plus 1, and a stored 0 matches no constant in
             * this enum.
             */
            zhengchang(1, "正常"),
            waiqin(2, "外勤");

            private Integer id;
            private String name;

            map_tasknodelog_zt(Integer id, String name) {
                this.id = id;
                this.name = name;
            }

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }

    /**
     * Eventys groups the enums for event acceptance status and acceptance attachments.
     */
    public static class Eventys {
        /**
         * 事件验收状态
         */
        public enum sysm_eventys_zt {
            /**
             * Ids are 0, 1 and -1, so jujue has ordinal 2 but id -1; a lookup by id has to compare
             * getId(), because indexing values() with a stored -1 would throw
             * ArrayIndexOutOfBoundsException.
             */
            shenqing(0, "申请"),
            tongguo(1, "通过"),
            jujue(-1, "拒绝");

            private Integer id;
            private String name;

            sysm_eventys_zt(Integer id, String name) {
                this.id = id;
                this.name = name;
            }

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * 事件验收文件
         */
        public enum sysm_eventysfj_bj {
            /**
             * Tags an acceptance attachment by id 1 or 2, telling the files added with the request
             * apart from those added on approval.
             */
            sqfj(1, "申请附件"),
            spfj(2, "审批附件");

            private Integer id;
            private String name;

            sysm_eventysfj_bj(Integer id, String name) {
                this.id = id;
                this.name = name;
            }

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }

    /**
     * Eventlog holds the operation-type codes written to event log entries.
     */
    public static class Eventlog {
        /**
         * 事件日志操作类型
         */
        public enum sysm_eventlog_czlx {
            /**
             * The ids run 1 to 17 without gaps in declaration order, so for every constant id
             * equals ordinal plus 1; adding a constant in the middle keeps the stored ids but
             * breaks that relation, while appending with id 18 keeps it.
             */
            luru(1, "录入"),
            fenlei(2, "分类"),
            chongqi(3, "重启"),
            paidan(4, "派单"),
            shangbaofankui(5, "上报反馈"),
            fenfa(6, "分发"),
            lianhezhifa(7, "联合执法"),
            chuzhi(8, "联合反馈"),
            tuijian(9, "退件"),
            chejian(10, "撤件"),
            guidang(11, "归档"),
            zuofei(12, "作废"),
            duban(13, "督办"),
            cuiban(14, "催办"),
            yanshishenqing(15, "延时申请"),
            tgyanshishenpi(16, "延时审批通过"),
            jjyanshishenpi(17, "延时审批拒绝");


            private Integer id;
            private String name;

            sysm_eventlog_czlx(Integer id, String name) {
                this.id = id;
                this.name = name;
            }

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }

    /**
     * Event groups the enums for event status, validity, warning or timeout, and reward or
     * falsification flags.
     */
    public static class Event {
        /**
         * 事件状态
         */
        public enum sysm_event_zt {
            /**
             * Status ids 1 to 3 follow processing order: 1 for not handled, 2 for in progress, 3
             * for handled.
             */
            weichuli(1, "未处理"),
            chulizhong(2, "处理中"),
            yichuli(3, "已处理");

            private Integer id;
            private String name;

            sysm_event_zt(Integer id, String name) {
                this.id = id;
                this.name = name;
            }

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * 事件是否有效
         */
        public enum sysm_event_sfyx {
            /**
             * Validity flag: 0 marks an invalid event and 1 a valid one, so the id works as a
             * boolean-style column value.
             */
            wxsj(0, "无效事件"),
            yxsj(1, "有效事件");

            private Integer id;
            private String name;

            sysm_event_sfyx(Integer id, String name) {
                this.id = id;
                this.name = name;
            }

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * 预警超时
         */
        public enum sysm_event_yj_cs {
            /**
             * Ids 1 and 2 tell a warning apart from a timeout; neither enum in this pair defines a
             * 0.
             */
            yujing(1, "预警"),
            chaoshi(2, "超时");

            private Integer id;
            private String name;

            sysm_event_yj_cs(Integer id, String name) {
                this.id = id;
                this.name = name;
            }

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * 奖励造假
         */
        public enum sysm_event_jl_zj {
            /**
             * Ids 1 and 2 tell a reward apart from a falsification; as with sysm_event_yj_cs, no
             * constant has id 0.
             */
            jiangli(1, "奖励"),
            zaojia(2, "造假");

            private Integer id;
            private String name;

            sysm_event_jl_zj(Integer id, String name) {
                this.id = id;
                this.name = name;
            }

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }

    /**
     * WorkFlow holds parameter keys and the numeric codes for workflow node type, direction,
     * structure display and next-node operation.
     */
    public static class WorkFlow {
        /**
         * 自定义工作流节点需要的参数类型
         *
         */
        public enum wf_syscfg {

            /**
             * For each of the nine constants the id string equals the constant name, so
             * wf_syscfg.valueOf(x.getId()) returns x; valueOf is case-sensitive, so "lowerhandle"
             * would throw IllegalArgumentException.
             */
            lowerHandle("lowerHandle", "下一步处理帐号集合"),
            outcome("outcome", "连线"),
            collectionList("collectionList", "联合事件集合"),

            structid("structid", "架构ID"),
            roleid("roleid", "角色ID"),
            userno("userno", "用户帐号"),

            iscollection("iscollection", "是否联合执法"),
            collectionuserno("collectionuserno", "联合事件用户帐号"),
            collectiondatetime("collectiondatetime", "联合事件时间");


            /**
             * Unlike the numeric enums, this id is a String key; compare it with equals, because
             * == on strings built at runtime fails even when the text matches.
             */
            private String id;
            private String name;

            wf_syscfg(String id, String name) {
                this.id = id;
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }



        /**
         * 工作流节点类型
         *
         */
        public enum wf_right_type {

            /**
             * Node type ids 1 to 4 cover start, end, task and countersign nodes in declaration
             * order.
             */
            startnode(1, "起始节点"),
            endnode(2, "终止节点"),
            tasknode(3, "任务节点"),
            signnode(4, "会签节点");

            private Integer id;
            private String name;

            wf_right_type(Integer id, String name) {
                this.id = id;
                this.name = name;
            }

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * 工作流执行方向
         *
         */
        public enum wf_nextright_czfx {

            /**
             * Direction ids 1 to 5; 1 ends the flow and 5 sends the item back, while 2 to 4 move
             * it to the same, upper or lower level.
             */
            jieshu(1, "结束"),
            tongji(2, "同级"),
            shangji(3, "上级"),
            xiaji(4, "下级"),
            tuijian(5, "退件");

            private Integer id;
            private String name;

            wf_nextright_czfx(Integer id, String name) {
                this.id = id;
                this.name = name;
            }

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * 工作流节点是否显示架构
         *
         */
        public enum wf_nextright_sfxs {

            /**
             * Holds 0 to hide the structure and 1 to show it; the constant named endnode carries
             * id 1 and the label for showing it.
             */
            hide(0, "隐藏架构"),
            endnode(1, "显示架构");

            private Integer id;
            private String name;

            wf_nextright_sfxs(Integer id, String name) {
                this.id = id;
                this.name = name;
            }

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * 下一节点操作类型
         */
        public enum wf_nextright_czlx {

            /**
             * Operation ids 1 to 3 cover one-way transfer, joint dispatch and joint handling.
             */
            danxiang(1, "单向流转"),
            lianhepaidan(2, "联合派单"),
            lianhechuzhi(3, "联合处置");

            private Integer id;
            private String name;

            wf_nextright_czlx(Integer id, String name) {
                this.id = id;
                this.name = name;
            }

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }

    /**
     * 用户状态（停用、启用）
     *
     */
    public enum sysm_user_stop {

        /**
         * Besides the numeric id each constant has a string code; for every constant that code
         * equals the constant name, so valueOf(getNo()) returns it.
         */
        stop(1, "stop", "停用"),
        start(2, "start", "启用");

        private Integer id;
        private String no;
        private String name;

        sysm_user_stop(Integer id, String no, String name) {
            this.id = id;
            this.no = no;
            this.name = name;
        }

        /**
         * java.lang.Integer is the same type as the plain Integer used in the other enums.
         */
        public java.lang.Integer getId() {
            return id;
        }

        public String getNo() {
            return no;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 日志类别id常量
     */
    public static class sysm_loglb_id {
        /**
         * 权限
         */ 
        public final static String right = "1";
        /**
         * 事件
         */ 
        public final static String event = "2";
        /**
         * 其它
         */ 
        public final static String other = "99";
    }

    /**
     * 日志类别
     *
     */
    public enum sysm_loglb {

        /**
         * The ids 1, 2 and 99 match the strings "1", "2" and "99" in sysm_loglb_id, so
         * String.valueOf(getLoglbid()) yields those strings; those fields are compile-time
         * constants, which Java copies into every class that reads them.
         */
        right(1, "right", "权限"),
        event(2, "event", "事件"),
        other(99, "other", "其它");

        /**
         * These fields follow the same id, code and label pattern as sysm_user_stop, only with
         * loglb-prefixed names and getters.
         */
        private Integer loglbid;
        private String loglb_no;
        private String loglb_mc;

        sysm_loglb(Integer loglbid, String loglb_no, String loglb_mc) {
            this.loglbid = loglbid;
            this.loglb_no = loglb_no;
            this.loglb_mc = loglb_mc;
        }

        public java.lang.Integer getLoglbid() {
            return loglbid;
        }

        public String getLoglb_no() {
            return loglb_no;
        }

        public String getLoglb_mc() {
            return loglb_mc;
        }
    }

    /**
     * 日志级别
     *
     */
    public enum sysm_logjb {

        /**
         * Level ids run 1 to 4, and each string code equals its constant name, so valueOf("warm")
         * returns warm.
         */
        info(1, "info", "信息"),
        warm(2, "warm", "警告"),
        error(3, "error", "错误"),
        debug(4, "debug", "调试");

        private Integer logjbid;
        private String logjb_no;
        private String logjb_mc;

        sysm_logjb(Integer logjbid, String logjb_no, String logjb_mc) {
            this.logjbid = logjbid;
            this.logjb_no = logjb_no;
            this.logjb_mc = logjb_mc;
        }

        public java.lang.Integer getLogjbid() {
            return logjbid;
        }

        public String getLogjb_no() {
            return logjb_no;
        }

        public String getLogjb_mc() {
            return logjb_mc;
        }
    }

    /**
     * 部门类型
     *
     */
    public enum sysm_bmlx {

        /**
         * Department type ids 1 to 3, each with a code equal to its constant name.
         */
        xzbm(1, "xzbm", "行政部门"),
        znbm(2, "znbm", "职能部门"),
        qtbm(3, "qtbm", "其它部门");

        private Integer bmlxid;
        private String bmlx_no;
        private String bmlx_mc;

        sysm_bmlx(Integer bmlxid, String bmlx_no, String bmlx_mc) {
            this.bmlxid = bmlxid;
            this.bmlx_no = bmlx_no;
            this.bmlx_mc = bmlx_mc;
        }

        public java.lang.Integer getBmlxid() {
            return bmlxid;
        }

        public String getBmlx_no() {
            return bmlx_no;
        }

        public String getBmlx_mc() {
            return bmlx_mc;
        }
    }

    /**
     * 区域类别
     *
     */
    public enum sysm_qylb {

        /**
         * Ids rise from 1 at the country level to 7 at the village-group level, so a smaller id
         * marks a wider area for every pair of constants here.
         */
        gj(1, "gj", "国家"),
        sf(2, "sf", "省份"),
        cs(3, "cs", "城市"),
        xq(4, "xq", "县区"),
        xz(5, "xz", "乡镇"),
        csq(6, "csq", "村社区"),
        cz(7, "cz", "村组");

        private Integer qylbid;
        private String qylb_no;
        private String qylb_mc;

        sysm_qylb(Integer qylbid, String qylb_no, String qylb_mc) {
            this.qylbid = qylbid;
            this.qylb_no = qylb_no;
            this.qylb_mc = qylb_mc;
        }

        public java.lang.Integer getQylbid() {
            return qylbid;
        }

        public String getQylb_no() {
            return qylb_no;
        }

        public String getQylb_mc() {
            return qylb_mc;
        }
    }

    /**
     * 模块列表
     *
     */
    public enum sysm_apps {

        /**
         * Module ids 1 to 5, each with a code string equal to its constant name.
         */
        backmanagement(1, "backmanagement", "后台管理"),
        mapmanagement(2, "mapmanagement", "地图管理"),
        msgmanagement(3, "msgmanagement", "信息管理"),
        clientmanagement(4, "clientmanagement", "客户端管理"),
        eventmanagement(5, "eventmanagement", "事物管理");

        private Integer appsid;
        private String apps_no;
        private String apps_mc;

        sysm_apps(Integer appsid, String apps_no, String apps_mc) {
            this.appsid = appsid;
            this.apps_no = apps_no;
            this.apps_mc = apps_mc;
        }

        public java.lang.Integer getAppsid() {
            return appsid;
        }

        public String getApps_no() {
            return apps_no;
        }

        public String getApps_mc() {
            return apps_mc;
        }
    }

    /**
     * 系统配置参数
     *
     */
    public enum sysm_syscfg {

        /**
         * Each of the 23 keys equals its constant name, so valueOf(key) round-trips; the label on
         * this first key lists its allowed values, ftp or location.
         */
        file_interactive_mode("file_interactive_mode", "文件交互模式，分为：ftp和location(本地)"),
        ftp_web_project("ftp_web_project", "ftp对应的应用访问名称"),
        ftp_url("ftp_url", "ftp地址"),
        ftp_port("ftp_port", "ftp端口号"),
        ftp_username("ftp_username", "ftp帐号"),
        ftp_password("ftp_password", "ftp密码"),
        location_directory("location_directory", "本地文件夹路径"),
        webim_isuse("webim_isuse", "是否启用环信通讯，true表示启用，false表示禁用"),
        webim_orgname("webim_orgname", "环信框架名称"),
        webim_appname("webim_appname", "环信应用名称"),
        webim_tokenurl("webim_tokenurl", "环信令牌地址"),
        webim_clientid("webim_clientid", "环信客户端ID"),
        webim_clientsecret("webim_clientsecret", "环信客户端密钥"),
        webim_granttype("webim_granttype", "环信授权类型"),
        webim_charset("webim_charset", "环信信息类型"),
        webim_userurl("webim_userurl", "环信用户注册地址"),
        webim_msgurl("webim_msgurl", "环信消息发送地址"),
        webim_userpwd("webim_userpwd", "环信用户密码"),
        webim_useraccount("webim_useraccount", "环信用户账号前缀"),
        os_publicuseraccount("os_publicuseraccount", "公众用户帐号"),
        os_defaultstructno("os_defaultstructno", "系统最高架构编号"),
        os_defaultroleno("os_defaultroleno", "系统默认角色编号"),
        os_defaultwfdefno("os_defaultwfdefno", "系统默认的自定义工作流");

        /**
         * This enum carries only a key and a label, with no numeric id.
         */
        private String syscfg_no;
        private String syscfg_mc;

        sysm_syscfg(String syscfg_no, String syscfg_mc) {
            this.syscfg_no = syscfg_no;
            this.syscfg_mc = syscfg_mc;
        }

        public String getSyscfg_no() {
            return syscfg_no;
        }

        public String getSyscfg_mc() {
            return syscfg_mc;
        }
    }

    /**
     * 资源类别
     *
     */
    public enum zd_filetype {

        /**
         * File type ids 1 to 5, with other at id 5 as the last constant; each code equals its
         * constant name.
         */
        images(1, "images", "图片"),
        audio(2, "audio", "音频"),
        video(3, "video", "视频"),
        document(4, "document", "文档"),
        other(5, "other", "其它");

        private Integer id;
        private String no;
        private String name;

        zd_filetype(Integer id, String no, String name) {
            this.id = id;
            this.no = no;
            this.name = name;
        }

        public java.lang.Integer getId() {
            return id;
        }

        public String getNo() {
            return no;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 客户端名称
     */
    public enum ClientName {
        /**
         * Each client code equals its constant name, so valueOf(getNo()) returns the same
         * constant.
         */
        web("web", "web应用"),
        app("app", "app客户端"),
        wechatpublicno("wechatpublicno", "微信公众号"),
        ios("ios", "ios客户端");

        private String no;
        private String name;

        ClientName(String no, String name) {
            this.no = no;
            this.name = name;
        }

        public String getNo() {
            return no;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 会话键
     */
    public enum session_key {
        /**
         * Each key equals its constant name; the constant session_key.ClientName is a session key
         * and is a different thing from the enum type BaseType.ClientName declared above.
         */
        userSession("userSession", "用户基本信息"),
        structRoleListSession("structRoleListSession", "架构、角色集合信息"),
        rightMapSession("rightMapSession", "权限集合信息"),
        client_redis_key("client_redis_key", "客户端登录后的session标记"),
        ClientName("ClientName", "客户端名称");

        private String no;
        private String name;

        session_key(String no, String name) {
            this.no = no;
            this.name = name;
        }

        public String getNo() {
            return no;
        }

        public String getName() {
            return name;
        }
    }
}
