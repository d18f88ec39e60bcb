/*
 * Builds each ViewPager page on demand: instantiateItem makes a new holder through
 * createViewHolder, inflates that holder's layout, has bindView find the views and bindData fill
 * them with the item at the position, then adds the page to the container. The page view is the
 * key object handed back to the pager, so isViewFromObject compares identity and destroyItem
 * removes that same view.
 */
package com.welnefen.recycler.quick;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * ViewPager通用adapter: one page per item, each with a new holder.
 */
@SuppressWarnings("unchecked")
public class SupportViewPagerAdapter<T, H extends SupportViewPagerHolder> extends PagerAdapter {

    protected List<T> datas;
    private Class<H> mHolderClass;
    protected Context context;

    public SupportViewPagerAdapter(Context context, List<T> datas, Class<H> holderClass) {
        this.context = context;
        this.datas = datas;
        mHolderClass = holderClass;
    }

    @Override
    public int getCount() {
        // datas must not be null, since the constructor stores it as given.
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        H viewHolder = createViewHolder(mHolderClass);
        View view = LayoutInflater.from(context)
                .inflate(viewHolder.getContentResId(), container, false);
        // bindView runs first so the holder's view references exist before bindData writes to
        // them.
        viewHolder.bindView(position, view);
        viewHolder.bindData(position, datas.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }

    protected H createViewHolder(Class<H> holderClass) {
        try {
            // Uses the first declared constructor, which must take this adapter as its only
            // argument. On failure the cause is thrown.
            Constructor c = holderClass.getDeclaredConstructors()[0];
            c.setAccessible(true);
            return (H) c.newInstance(this);
        } catch (Exception e) {
            // Any reflection failure, such as a first constructor with other parameters, surfaces
            // as this exception with its cause attached.
            throw new IllegalArgumentException("Cannot create " + holderClass.getName(), e);
        }
    }
}
