/*
 * Base for a per-view-type binder in SimpleQuickMultiItemAdapter: subclasses give a layout id and
 * fill rows of their type. Each createHodler call replaces the stored MultiItemViewHolder and
 * records the view type with it.
 */
package com.welnefen.recycler.quick;

import android.view.View;

import com.welnefen.recycler.entity.MultiItemEntity;

public abstract class SimpleMultiItemViewHolder<T extends MultiItemEntity, K extends SimpleQuickMultiItemAdapter> {
    private K adapter;
    private MultiItemViewHolder holder;
    public SimpleMultiItemViewHolder(K adapter) {
        this.adapter = adapter;
    }

    public void createHodler(View view, int viewType){
        holder=new MultiItemViewHolder(view,viewType);
    }

    public MultiItemViewHolder getHolder(){
        return holder;
    }

    public K getAdapter(){
        return adapter;
    }

    /**
     * Needs createHodler to have run first, because holder starts null.
     */
    public int getViewType(){
        return holder.getViewType();
    }

    public abstract int layoutId();

    public abstract void flushView(MultiItemViewHolder helper,T item);
}
