/*
 * Generic tree node holding an id, a parent id, a label and an optional payload bean, along with
 * parent and children links and display state. Root, leaf and level are computed from the parent
 * and children links that TreeHelper fills in. It implements Serializable so a node can be put
 * into an Intent extra.
 */
package com.dw.dwssp.view.newtreelist;

import java.io.Serializable;
import java.util.List;

public class NewNode<T, B> implements Serializable {

    /**
     * 节点的id
     */
    public T id;

    /**
     * 政务层级结构表ID
     */
    public String structid;
    /**
     * 父节点的id
     */
    public T pid;

    /**
     * 政务层级结构标父节点ID
     */
    public T struct_parentid;
    /**
     * 树形结构用到
     */
    public String type;
    /**
     * 显示的数据
     */
    public String label;

    public String eventfl_labz;

    /**
     * 政务层级名称路径
     */
    public String struct_qymcpath;

    public String rolebj;
    /**
     * Toggled by FenLeiAdapter when the row's check image is tapped.
     */
    public boolean isChecked;

    public String bjtypeid;

    /**
     * 父节点
     */
    public NewNode parent;

    /**
     * TreeHelper.setNodePrent points this at the same list object as copyList.
     */
    public List<NewNode> children;
    /**
     * 子节点列表的副本
     */
    public List<NewNode> copyList;


    public B bean;


    /**
     * -1 means no expand or collapse icon, and the adapter then shows its labz marker.
     */
    public int icon = -1;


    public String iconUrl = "";

    /**
     * 展开时的图标
     */
    public int iconExpand = -1;

    /**
     * 收起时的图标
     */
    public int iconNoExpand = -1;

    /**
     * getSortedNodes applies the default expand level only while this is true; when it is false,
     * the current isExpand is kept.
     */
    public boolean isNewAdd = true;

    public NewNode() {

    }

    /**
     * The structid cast throws ClassCastException unless id is a String.
     */
    public NewNode(T id, T pid, String label) {
        this.id = id;
        this.structid = (String) id;
        this.pid = pid;
        this.struct_parentid = pid;
        this.label = label;
    }

    public NewNode(T id, T pid, String label, B bean) {
        this.id = id;
        this.structid = (String) id;
        this.pid = pid;
        this.struct_parentid = pid;
        this.label = label;
        this.bean = bean;
    }

    /**
     * 是否为根节点
     */
    public boolean isRoot() {
        return parent == null;
    }

    /**
     * 判断父节点是否展开
     */
    public boolean isParentExpand() {
        if (parent == null)
            return false;
        return parent.isExpand;
    }

    /**
     * 是否是叶子界点
     */
    public boolean isLeaf() {
        return children == null || children.size() <= 0;
    }

    /**
     * 获取层级
     */
    public int getLevel() {
        // Counts parent links recursively: a root is 0, its child 1 and a grandchild 2.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isExpand = false;


    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
