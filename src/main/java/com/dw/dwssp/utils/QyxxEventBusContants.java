/*
 * Declares integer codes and display title strings shared as static values; the class has no
 * behaviour. The codes are grouped as paired base codes, follow-on codes from 1122, and final
 * codes 113 to 120. No two int codes in the class are equal.
 */
package com.dw.dwssp.utils;

public class QyxxEventBusContants {

	// event类型，对应界面标签
	public static int QYXX_XZXK = 100;
	/**
	 * Each paired code is its base code times ten plus one: 101 becomes 1011 and 112 becomes 1121.
	 * The pairs therefore stay clear of the 100 to 112 range and of each other. These fields are
	 * not final, so any class can reassign them at runtime.
	 */
	public static int QYXX_XZXK1 = 1001;
	public static int QYXX_XZCF = 101;
	public static int QYXX_XZCF1 = 1011;
	public static int QYXX_JYYC = 102;
	public static int QYXX_JYYC1 = 1021;
	public static int QYXX_YZWF = 103;
	public static int QYXX_YZWF1 = 1031;
	public static int QYXX_SBZC = 104;
	public static int QYXX_SBZC1 = 1041;
	public static int QYXX_QYBGXX = 105;
	public static int QYXX_QYBGXX1 = 1051;
	public static int QYXX_GDCZ = 106;
	public static int QYXX_GDCZ1 = 1061;
	public static int QYXX_QYQSXX = 107;
	public static int QYXX_QYQSXX1 = 1071;
	public static int QYXX_QYDCDYXX = 108;
	public static int QYXX_QYDCDYXX1 = 1081;
	public static int QYXX_QYGQCZXX = 109;
	public static int QYXX_QYGQCZXX1 = 1091;
	public static int QYXX_QYCQCZXX = 110;
	public static int QYXX_QYCQCZXX1 = 1101;
	public static int QYXX_QYCCJCXX = 111;
	public static int QYXX_QYCCJCXX1 = 1111;
	public static int QYXX_QYSFXZXX = 112;
	public static int QYXX_QYSFXZXX1 = 1121;

	/**
	 * These continue from 1122, the number after the last paired code 1121, which keeps them
	 * distinct from every other code here. Like the codes above, they are not final.
	 */
	public static int REPORT_ALL = 1122;//全部
	public static int REPORT_UNREAD = 1123;//未读
	public static int REPORT_UPDATE_UNREAD_NUM = 1124;//未读数量
	public static int NEW_HUNXIN_MESSAGE = 1125;//新环信消息
	public static int REFERSH_BUILD_LIST = 1126;//刷新楼栋列表
	public static int REFERSH_ROOM_ADD_SELECT = 1127;//刷新新增房产选择
	public static int BUILD_TOTAL_COUNT = 1128;
	public static int REFERSH_PERSON_LIST = 1129;//刷新人员列表
	public static int REFERSH_ROOM_EDIT_SELECT = 1130;//编辑房产选择人员
	public static int CHAOSONG_RENYUAN_XINXI = 1131;//抄送人员信息
	public static int CHAOSONG_WANGGE_SHAIXUAN = 1132;//电子网格信息
	public static int JIAGOUXUANZE = 1133;//基础架构架构选择
	public static int WANGGE_SHAIXUAN_RESET = 1134;//网格筛选重置
	public static int DUIHUANQUAN_SHAIXUAN = 1135;//兑换券筛选
	public static int DUIHUANQUAN_SHAIXUAN_RESET = 1136;//兑换券筛选重置
	public static int GUIJITONGJI_DATE = 1137;//轨迹统计选择日期
	public static int GUIJITONGJI_STRUCT = 1138;//轨迹统计架构选择
	public static int NETWORK_ISCONNECTED = 1139;//网络已经连接
	public static int NETWORK_IS_NOT_CONNECTED = 1140;//网络已经断开

	/**
	 * From here on the codes are final constants, 113 to 120. They fill the gap after 112 and stay
	 * below 1001, so they collide with no other code.
	 */
	public static final int REFRESH_UIWITH_MESSAGE = 113;//环信

	public static final int USER_SELECTED_MESSAGE = 114;//个人发送的信息
	public static final int USER_DAIBANSHJIAN_MESSAGE = 115;//待办待审批
	public static final int USER_YANSHI_MESSAGE = 116;//延时
	public static final int USER_YICHANGSHENQINGSHENQING_MESSAGE = 117;//异常申请

	public static final int UPDATE_HOME_MENU = 118;//刷新首页菜单

	public static final int UPDATE_UNREAD_MSE_MENU = 119;//刷新首页菜单的消息计数

	public static final int USER_DAIPINGJIA_MESSAGE = 120;//待评价

	//其他界面标题
	public static final String XZXK_TITLE = "行政许可信息";
	/**
	 * The titles are final String constants holding the Chinese display text for each information
	 * screen.
	 */
	public static final String XZCF_TITLE = "行政处罚信息";
	public static final String GDJCZXX_TITLE = "股东及出资信息";
	public static final String BGXX_TITLE = "变更信息";
	public static final String JYYC_TITLE = "经营异常信息";
	public static final String YZWF_TITLE = "严重违法失信信息";
	public static final String GQCZ_TITLE = "股权出质登记信息";
	public static final String DCDY_TITLE = "动产抵押登记信息";
	public static final String CCJC_TITLE = "抽查检查信息";
	public static final String SFXZ_TITLE = "司法协助信息";
	public static final String QYSBZC_TITLE = "企业商标注册信息";
	public static final String ZSCQ_TITLE = "知识产权出质登记信息";

}
