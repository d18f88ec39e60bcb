package com.welnefen.recycler.entity;

import java.util.List;

/**
 * 实现这个接口使item拥有Expandable的功能
 */
public interface IExpandable<T> {
    /**
     * 此item在展开状态吗？
     */
    boolean isExpanded();

    /**
     * 展开或折叠这个item
     */
    void setExpanded(boolean expanded);

    /**
     * 得到子item数据集合
     */
    List<T> getSubItems();

    /**
     * 得到此item的层级，从0开始
     */
    int getLevel();
}
