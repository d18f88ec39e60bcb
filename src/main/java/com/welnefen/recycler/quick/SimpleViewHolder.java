/*
 * Base for the one binder used by SimpleQuickAdapter: subclasses give a layout id and fill rows in
 * flushView. Each createHodler call replaces the stored BaseViewHolder that getHolder returns.
 */
package com.welnefen.recycler.quick;

import android.view.View;

import com.welnefen.recycler.holder.BaseViewHolder;

public abstract class SimpleViewHolder<T,K extends SimpleQuickAdapter> {
    private K adapter;
    private BaseViewHolder holder;

    public SimpleViewHolder(K adapter) {
        this.adapter = adapter;
    }

    public void createHodler(View view){
        holder=new BaseViewHolder(view);
    }

    public BaseViewHolder getHolder(){
        return holder;
    }

    public K getAdapter(){
        return adapter;
    }

    public abstract int layoutId();

    public abstract void flushView(BaseViewHolder helper,T item);
}
