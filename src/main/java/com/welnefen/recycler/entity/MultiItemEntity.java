/*
 * Lets an item report its own view type to multi-type adapters.
 */
package com.welnefen.recycler.entity;

/**
 * 多样式类型，需要我们区分
 */
public interface MultiItemEntity {
    int getItemType();
}
