/*
 * Constants for special view types and the view-type lookup an adapter exposes.
 */
package com.welnefen.recycler.adapter;

public interface IRecyclerView {
    int FETCHING_VIEW = 0x1000;
    int HEADER_VIEW = 0x1001;
    int LOADING_VIEW = 0x1002;
    int FOOTER_VIEW = 0x1003;
    int EMPTY_VIEW = 0x1004;
    int getHeaderLayoutCount();
    int getItemViewType(int position);
}
