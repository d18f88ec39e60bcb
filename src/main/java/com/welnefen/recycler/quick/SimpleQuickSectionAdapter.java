/*
 * Section adapter that takes both its content and section-header layouts from one
 * SimpleSectionViewHolder subclass instance, built by reflection in the constructor. Before each
 * view is created, the two layout ids are copied into the base class fields, and the base then
 * creates the view. Content items go to flushView and headers go to flushHead.
 */
package com.welnefen.recycler.quick;

import android.view.ViewGroup;

import com.welnefen.recycler.adapter.BaseSectionQuickAdapter;
import com.welnefen.recycler.entity.SectionEntity;
import com.welnefen.recycler.holder.BaseViewHolder;

import java.lang.reflect.Constructor;
import java.util.List;

public abstract class SimpleQuickSectionAdapter<T extends SectionEntity,K extends SimpleSectionViewHolder>
        extends BaseSectionQuickAdapter<T,BaseViewHolder> {
    protected K holder;

    public SimpleQuickSectionAdapter(Class<K> holderClass) {
        this(null,holderClass);
    }

    public SimpleQuickSectionAdapter(List<T> data, Class<K> holderClass) {
        // Both layout ids start as 0; onCreateDefViewHolder fills them in from the binder.
        super( 0, 0, data);
        holder = createViewHolder(holderClass);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Set before the super call so that the base creation sees the binder's ids rather than 0.
        mLayoutResId = holder.contentLayoutId();
        mSectionHeadResId = holder.sectionLayoutId();
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        holder.flushView(helper,item);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, T item) {
        holder.flushHead(helper, item);
    }

    protected K createViewHolder(Class<K> holderClass) {
        try {
            // Uses the first declared constructor, which must take this adapter as its only
            // argument. On failure the cause is thrown.
            Constructor c = holderClass.getDeclaredConstructors()[0];
            c.setAccessible(true);
            return (K) c.newInstance(this);
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot create " + holderClass.getName(), e);
        }
    }
}
