/*
 * Switches change animations on or off for a RecyclerView's current item animator, so that
 * notifyItemChanged updates can be made to skip the crossfade.
 */
package com.welnefen.recycler.util;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

/**
 * RecyclerView工具类
 *
 */
public class RecyclerViewUtil {

    /**
     * 修改Item动画
     *
     * @param mRecyclerView
     */
    public static void changeItemAnimation(RecyclerView mRecyclerView, boolean isOpean) {
        // When no animator is set this is null, and the instanceof checks then fail, so the call
        // does nothing.
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        // Only SimpleItemAnimator types expose this switch; any other animator is left unchanged.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(isOpean);
        } else if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(isOpean);
        }
    }

}
