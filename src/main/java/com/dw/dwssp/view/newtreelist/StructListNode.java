/*
 * Adds private fields for a government hierarchy record. Its int fields structid, struct_qymcpath
 * and struct_parentid hide NewNode's fields of the same names, so NewNode and TreeHelper code
 * still reads the inherited ones.
 */
package com.dw.dwssp.view.newtreelist;

public class StructListNode extends NewNode {
    /**
     * 政务层级ID
     */
    private int structid;

    private String tableName;
    private String entityViewName;

    private String prefixName;


    /**
     * 政务层级名称
     */
    private String struct_qymc;
    /**
     * 政务层级名称路径
     */
    private String struct_qymcpath;
    private int struct_x;
    private int struct_y;
    private String struct_qyno;
    private int struct_order;
    private int struct_parentid;
    // 更新时间
    private String struct_gxsj;
    private int struct_qylbid;

}
