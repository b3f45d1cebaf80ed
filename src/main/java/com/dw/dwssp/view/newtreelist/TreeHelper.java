/*
 * Turns a forest of NewNode into the flat lists the tree adapter shows. setCopyLst has to run
 * first: it snapshots each node's children into copyList and assigns the icon ids. getSortedNodes
 * then links parents through copyList and flattens the forest depth-first, expanding nodes up to
 * the default level. filterVisibleNode keeps roots and children of expanded parents and sets their
 * icons. setChildIsExpand and clearNodeChildrenChild change an already linked subtree.
 */
package com.dw.dwssp.view.newtreelist;

import java.util.ArrayList;
import java.util.List;

public class TreeHelper {

    /**
     * 将用户传入的数据，转化为树形节点Node排序后的集合 mAllNodes
     *
     * @param nodeData
     * @param defaultExpandLevel
     * @return
     */
    public static List<NewNode> getSortedNodes(List<NewNode> nodeData, int defaultExpandLevel) {
        List<NewNode> result = new ArrayList<NewNode>();
        List<NewNode> nodes = TreeHelper.convetData2Node(nodeData);
        // nodeData holds top-level nodes only, and descendants are reached through copyList. The
        // order is pre-order: A with children B and C, where B has child D, yields A, B, D, C.
        for (NewNode node : nodes) {
            // Top-level nodes start at level 1, so a default level of 1 expands only them and 0
            // expands none.
            addNode(result, node, defaultExpandLevel, 1);
        }
        return result;
    }

    /**
     * 获取所有可见的root以及它的子节点
     *
     * @param allNodes
     * @return
     */
    public static List<NewNode> filterVisibleNode(List<NewNode> allNodes) {
        List<NewNode> mRootNodes = new ArrayList<NewNode>();
        for (NewNode node : allNodes) {
            // 如果为根节点，或者上层目录为展开状态
            if (node.isRoot() || node.isParentExpand()) {
                setNodeIcon(node);
                mRootNodes.add(node);
            }
        }
        return mRootNodes;
    }

    /**
     * Walks down through children. At the first child whose children is null, it clears that
     * child's parent's list, which is the list being looped, so the loop ends. Because
     * setNodePrent made children and copyList the same object, copyList is emptied too.
     */
    public static void clearNodeChildrenChild(NewNode newNode) {
        if (newNode != null) {
            if (newNode.children == null) {
                return;
            }
            for (int i = 0; i < newNode.children.size(); i++) {
                NewNode node = ((NewNode) newNode.children.get(i));
                if (node.children == null) {
                    if (node.parent != null) {
                        node.parent.children.clear();
                    }
                } else {
                    clearNodeChildrenChild(node);
                }
            }
        }
    }

    /**
     * Acts only on a collapsed node. It marks every descendant collapsed recursively, so expanding
     * the node again shows only its direct children.
     */
    public static void setChildIsExpand(NewNode newNode) {
        if (newNode != null) {
            if (newNode.isExpand) {
                return;
            }
            if (newNode.children == null) {
                return;
            }
            if (newNode.children.size() > 0) {
                for (int i = 0; i < newNode.children.size(); i++) {
                    NewNode node = ((NewNode) newNode.children.get(i));
                    if (node != null) {
                        node.isExpand = false;
                        setChildIsExpand(node);
                    }
                }
            }
        }
    }

    /**
     * Links the nodes in place and returns the same list, with every top-level node given a null
     * parent.
     */
    private static List<NewNode> convetData2Node(List<NewNode> allNodes) {
        List<NewNode> nodes = allNodes;
        NewNode root = null;
        // 设置Node间的父子关系
        setNodePrent(nodes, root);
        return nodes;
    }

    public static void setNodePrent(List<NewNode> nodes, NewNode pNode) {
        for (NewNode ns : nodes) {
            ns.parent = pNode;
            if (ns.copyList != null) {
                // Shares the copyList object rather than copying it, so later changes to either
                // list affect both.
                ns.children = ns.copyList;
                if (ns.copyList != null) {
                    if (ns.copyList.size() > 0) {
                        setNodePrent(ns.copyList, ns);
                    }
                }
            }
        }
    }

    /**
     * 获取根节点
     *
     * @param nodes
     * @return
     */
    private static List<NewNode> getRootNodes(List<NewNode> nodes) {
        List<NewNode> root = new ArrayList<NewNode>();
        for (NewNode node : nodes) {
            if (node.isRoot())
                root.add(node);
        }
        return root;
    }

    /**
     * 把一个节点上的所有的内容都挂上去
     *
     * @param nodes
     * @param node
     */
    private static <T, B> void addNode(List<NewNode> nodes, NewNode<T, B> node, int defaultExpandLeval, int currentLevel) {
        if (node == null) {
            return;
        }
        nodes.add(node);
        if (node.isNewAdd) {
            if (defaultExpandLeval >= currentLevel) {
                node.isExpand = true;
            }
        }
        // isLeaf reads children, so a node whose children is null stops here even if copyList is
        // set.
        if (node.isLeaf())
            return;
        if (node.copyList != null) {
            if (node.copyList.size() > 0) {
                for (int i = 0; i < node.copyList.size(); i++) {
                    addNode(nodes, (NewNode<T, B>) node.copyList.get(i), defaultExpandLeval, currentLevel + 1);
                }
            }
        }
    }

    /**
     * 设置节点上的图标
     *
     * @param rootNode
     */
    private static void setNodeIcon(NewNode rootNode) {
        // A node with at least one child gets iconExpand or iconNoExpand depending on isExpand. A
        // node with null or empty children gets -1.
        if (rootNode.children != null) {
            if (rootNode.children.size() > 0) {
                if (rootNode.isExpand) {
                    rootNode.setIcon(rootNode.iconExpand);
                } else if (!rootNode.isExpand) {
                    rootNode.setIcon(rootNode.iconNoExpand);
                }
            } else {
                rootNode.setIcon(-1);
            }
        } else {
            rootNode.setIcon(-1);
        }
    }

    /**
     * copyList is a new ArrayList holding the same child objects. The same two icon ids are passed
     * down unchanged, so every node with non-null children gets identical icons.
     */
    public static void setCopyLst(List<NewNode> nodeData, int iconExpandID, int iconNoExpandID) {
        for (NewNode ns : nodeData) {
            if (ns.children != null) {
                ns.copyList = new ArrayList<NewNode>();
                ns.copyList.addAll(ns.children);
                ns.iconExpand = iconExpandID;
                ns.iconNoExpand = iconNoExpandID;
                setCopyLst(ns.children, ns.iconExpand, ns.iconNoExpand);
            }
        }
    }

}
