package com.welnefen.recycler.entity;

/**
 * 分组类型，区分头部和内容
 */
public interface SectionEntity {
    /**
     * True for an item that heads a section.
     */
    boolean isHeader();
}
