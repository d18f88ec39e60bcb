/*
 * Base for the single binder used by SimpleQuickSectionAdapter: subclasses give the content and
 * header layout ids and fill each kind of row. createHodler wraps a view in a BaseViewHolder that
 * replaces the previous one, and getHolder returns that latest wrapper.
 */
package com.welnefen.recycler.quick;

import android.view.View;

import com.welnefen.recycler.holder.BaseViewHolder;

public abstract class SimpleSectionViewHolder<T, K extends SimpleQuickSectionAdapter> {
    private K adapter;
    private BaseViewHolder holder;

    public SimpleSectionViewHolder(K adapter) {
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

    public abstract int contentLayoutId();

    public abstract int sectionLayoutId();

    public abstract void flushView(BaseViewHolder helper,T item);

    public abstract void flushHead(BaseViewHolder helper,T item);
}
