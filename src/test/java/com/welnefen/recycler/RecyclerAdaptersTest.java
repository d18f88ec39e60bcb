/*
 * Robolectric tests that put each RecyclerView adapter into a real RecyclerView laid out at 480 by
 * 800 pixels and compare the rows it shows, covering one-layout, multi-type, expandable and
 * sectioned lists plus the item-animator switch. Fixtures pair an adapter with holder classes
 * built on the platform's simple list layouts, so rows() can read text1, and text2 where present,
 * from each child. Expansion counts are also checked through an AdapterDataObserver without any
 * view.
 */
package com.welnefen.recycler;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.TextView;

import com.welnefen.recycler.entity.IExpandable;
import com.welnefen.recycler.entity.MultiItemEntity;
import com.welnefen.recycler.entity.SectionEntity;
import com.welnefen.recycler.holder.BaseViewHolder;
import com.welnefen.recycler.quick.MultiItemViewHolder;
import com.welnefen.recycler.quick.SimpleMultiItemViewHolder;
import com.welnefen.recycler.quick.SimpleQuickAdapter;
import com.welnefen.recycler.quick.SimpleQuickMultiItemAdapter;
import com.welnefen.recycler.quick.SimpleQuickSectionAdapter;
import com.welnefen.recycler.quick.SimpleSectionViewHolder;
import com.welnefen.recycler.quick.SimpleViewHolder;
import com.welnefen.recycler.util.RecyclerViewUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecyclerAdaptersTest {

    // The README's example.
    public static class NameAdapter extends SimpleQuickAdapter<String, NameAdapter.NameHolder> {
        public NameAdapter(List<String> names) {
            super(names, NameHolder.class);
        }

        public static class NameHolder extends SimpleViewHolder<String, NameAdapter> {
            public NameHolder(NameAdapter adapter) {
                super(adapter);
            }

            @Override
            public int layoutId() {
                // This layout has no text2, so rows() reports only the name.
                return android.R.layout.simple_list_item_1;
            }

            @Override
            public void flushView(BaseViewHolder helper, String item) {
                ((TextView) helper.itemView.findViewById(android.R.id.text1)).setText(item);
            }
        }
    }

    /**
     * Serves as both a multi-type item, whose getItemType picks the holder, and an expandable tree
     * node; with no subs given, getSubItems is an empty list, so expand inserts nothing for it.
     */
    static class Node implements MultiItemEntity, IExpandable<Node> {
        final int type;
        final String text;
        final List<Node> subs;
        /**
         * Starts false, so expandAll opens every node unless a test sets it first.
         */
        boolean expanded;

        Node(int type, String text, Node... subs) {
            this.type = type;
            this.text = text;
            this.subs = Arrays.asList(subs);
        }

        public int getItemType() { return type; }
        public boolean isExpanded() { return expanded; }
        public void setExpanded(boolean expanded) { this.expanded = expanded; }
        public List<Node> getSubItems() { return subs; }
        public int getLevel() { return 0; }
    }

    public static class NodeAdapter extends SimpleQuickMultiItemAdapter<Node> {
        public NodeAdapter(List<Node> data) {
            super(data);
        }

        @Override
        protected void getHolderClass() {
            addHolderClass(TitleHolder.class);
            addHolderClass(DetailHolder.class);
        }
    }

    // Type 0: one line.
    public static class TitleHolder extends SimpleMultiItemViewHolder<Node, NodeAdapter> {
        public TitleHolder(NodeAdapter adapter) {
            super(adapter);
        }

        @Override
        public int layoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void flushView(MultiItemViewHolder helper, Node item) {
            ((TextView) helper.itemView.findViewById(android.R.id.text1)).setText(item.text);
        }
    }

    // Type 1: two lines.
    public static class DetailHolder extends TitleHolder {
        public DetailHolder(NodeAdapter adapter) {
            super(adapter);
        }

        @Override
        public int layoutId() {
            // text2 exists here but is never set, so rows() shows these rows as "text/".
            return android.R.layout.simple_list_item_2;
        }
    }

    // Not static, so it can't be built from the adapter alone.
    class InnerHolder extends TitleHolder {
        /**
         * An inner class's constructor also takes the enclosing test instance, so it can't be
         * called with the adapter as its only argument.
         */
        InnerHolder(NodeAdapter adapter) {
            super(adapter);
        }
    }

    public static class SkippingAdapter extends NodeAdapter {
        public SkippingAdapter(List<Node> data) {
            super(data);
        }

        @Override
        protected void getHolderClass() {
            // The test expects InnerHolder to keep type 0 even though it can't be built, so
            // DetailHolder still serves type 1.
            addHolderClass(InnerHolder.class);
            addHolderClass(DetailHolder.class);
        }
    }

    static class Entry implements SectionEntity {
        final boolean header;
        final String text;

        Entry(boolean header, String text) {
            this.header = header;
            this.text = text;
        }

        public boolean isHeader() { return header; }
    }

    public static class EntryAdapter extends SimpleQuickSectionAdapter<Entry, EntryHolder> {
        public EntryAdapter(List<Entry> data) {
            super(data, EntryHolder.class);
        }
    }

    public static class EntryHolder extends SimpleSectionViewHolder<Entry, EntryAdapter> {
        public EntryHolder(EntryAdapter adapter) {
            super(adapter);
        }

        @Override
        public int contentLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public int sectionLayoutId() {
            // Head rows use the two-line layout, so flushHead's text2 shows in rows() as "A/head".
            return android.R.layout.simple_list_item_2;
        }

        @Override
        public void flushView(BaseViewHolder helper, Entry item) {
            ((TextView) helper.itemView.findViewById(android.R.id.text1)).setText(item.text);
        }

        @Override
        public void flushHead(BaseViewHolder helper, Entry item) {
            ((TextView) helper.itemView.findViewById(android.R.id.text1)).setText(item.text);
            ((TextView) helper.itemView.findViewById(android.R.id.text2)).setText("head");
        }
    }

    /**
     * Attaches the RecyclerView to a started activity, then forces an exact 480 by 800 measure and
     * layout so the layout manager creates and binds its rows now; without that pass there would
     * be no children to read.
     */
    private static RecyclerView show(RecyclerView.Adapter adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
        return recyclerView;
    }

    // Each row's text1, and text2 where the row has one, as "text1/text2".
    private static List<String> rows(RecyclerView recyclerView) {
        List<String> rows = new ArrayList<>();
        // Reads only laid-out children, so it sees just the rows that fit within the 800-pixel
        // height.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View row = recyclerView.getChildAt(i);
            String text = ((TextView) row.findViewById(android.R.id.text1)).getText().toString();
            TextView second = (TextView) row.findViewById(android.R.id.text2);
            rows.add(second == null ? text : text + "/" + second.getText());
        }
        return rows;
    }

    private static List<Node> nodes(Node... nodes) {
        // Copies into an ArrayList because expand inserts into the adapter's list, and the
        // fixed-size list from Arrays.asList would throw on add.
        return new ArrayList<>(Arrays.asList(nodes));
    }

    @Test
    public void singleLayoutAdapterShowsOneBoundRowPerItem() {
        RecyclerView recyclerView = show(new NameAdapter(Arrays.asList("a", "b", "c")));
        assertEquals(Arrays.asList("a", "b", "c"), rows(recyclerView));
    }

    @Test
    public void multiItemAdapterTakesEachItemsLayoutFromItsTypesHolder() {
        RecyclerView recyclerView = show(new NodeAdapter(nodes(new Node(0, "t"), new Node(1, "d"))));
        // Type 0 maps to TitleHolder's one-line row and type 1 to DetailHolder's two-line row.
        assertEquals(Arrays.asList("t", "d/"), rows(recyclerView));
    }

    @Test
    public void holderThatCantBeBuiltStillUsesUpItsViewType() {
        RecyclerView recyclerView = show(new SkippingAdapter(nodes(new Node(1, "d"))));
        assertEquals(Arrays.asList("d/"), rows(recyclerView));
    }

    @Test
    public void expandAllShowsEverySubItemBelowItsParent() {
        Node a1 = new Node(1, "a1", new Node(1, "a1a"), new Node(1, "a1b"));
        Node a = new Node(0, "a", a1, new Node(1, "a2"));
        NodeAdapter adapter = new NodeAdapter(nodes(a, new Node(0, "b", new Node(1, "b1"))));
        // Walking up from b: b gets b1 at index 2; then a gets a1 at 1, a1's own expansion adds
        // a1a and a1b at 2 and 3, and a2 lands at 4.
        adapter.expandAll();
        RecyclerView recyclerView = show(adapter);
        assertEquals(Arrays.asList("a", "a1/", "a1a/", "a1b/", "a2/", "b", "b1/"), rows(recyclerView));
        assertTrue(a.isExpanded() && a1.isExpanded());
    }

    @Test
    public void expandAllAtPositionCountsInsertedRowsAndSkipsOthers() {
        Node open = new Node(0, "open", new Node(1, "x"));
        open.setExpanded(true);
        Node shut = new Node(0, "shut", new Node(1, "y", new Node(1, "z")), new Node(1, "w"));
        NodeAdapter adapter = new NodeAdapter(nodes(open, new Node(0, "leaf"), shut));
        final int[] inserted = new int[2];
        // Observing the adapter directly captures the insert notification without a RecyclerView.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });
        // open is already expanded and leaf has no sub items, so neither inserts a row.
        assertEquals(0, adapter.expandAll(0, false, false));
        assertEquals(0, adapter.expandAll(1, false, false));
        // shut is at index 2: y goes to 3, its child z to 4, then w to 5, so 3 rows; with animate
        // and notify on, the observer sees an insert of 3 rows at position 3, and the list grows
        // from 3 to 6.
        assertEquals(3, adapter.expandAll(2, true, true));
        assertEquals(3, inserted[0]);
        assertEquals(3, inserted[1]);
        assertEquals(6, adapter.getItemCount());
        // Items that aren't IExpandable insert nothing.
        NameAdapter names = new NameAdapter(Arrays.asList("a"));
        // expand returns before touching the list, so the fixed-size list from Arrays.asList is
        // left alone.
        assertEquals(0, names.expandAll(0, false, false));
        assertEquals(1, names.getItemCount());
    }

    @Test
    public void sectionAdapterBindsHeadsAndContentInTheirOwnLayouts() {
        RecyclerView recyclerView = show(new EntryAdapter(Arrays.asList(new Entry(true, "A"),
                new Entry(false, "a1"), new Entry(false, "a2"), new Entry(true, "B"), new Entry(false, "b1"))));
        assertEquals(Arrays.asList("A/head", "a1", "a2", "B/head", "b1"), rows(recyclerView));
    }

    @Test
    public void changeItemAnimationSwitchesTheDefaultAnimator() {
        // A null list still gives an attached RecyclerView with its default animator, which is all
        // this test needs.
        RecyclerView recyclerView = show(new NameAdapter(null));
        // The default animator is a SimpleItemAnimator; keeping this reference means the
        // assertions check the animator the view already had.
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        RecyclerViewUtil.changeItemAnimation(recyclerView, false);
        assertFalse(animator.getSupportsChangeAnimations());
        RecyclerViewUtil.changeItemAnimation(recyclerView, true);
        assertTrue(animator.getSupportsChangeAnimations());
    }
}
