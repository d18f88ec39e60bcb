/*
 * Robolectric tests for the ListView adapter SupportAdapter and for SupportViewPagerAdapter.
 * WordAdapter counts the bindView and bindData calls its holder makes, so a test can tell a new
 * row from a reused one, and shown() lays a list out again before reading it so the rows reflect
 * the adapter's latest changes. The pager test finds the page on screen by comparing each child's
 * left edge to the pager's scroll offset.
 */
package com.welnefen.recycler;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.welnefen.recycler.quick.SupportAdapter;
import com.welnefen.recycler.quick.SupportViewHolder;
import com.welnefen.recycler.quick.SupportViewPagerAdapter;
import com.welnefen.recycler.quick.SupportViewPagerHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class SupportAdaptersTest {

    public static class WordAdapter extends SupportAdapter<String, WordHolder> {
        /**
         * Both counters are raised by WordHolder through getAdapter().
         */
        int views;
        int binds;

        public WordAdapter(Activity activity) {
            super(activity, WordHolder.class);
        }
    }

    public static class WordHolder extends SupportViewHolder<String, WordAdapter> {
        private TextView text;

        public WordHolder(WordAdapter adapter) {
            super(adapter);
        }

        @Override
        public int getContentResId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void bindView(int position, View view) {
            text = (TextView) view.findViewById(android.R.id.text1);
            // Runs once per inflated row, so views counts row creations.
            getAdapter().views++;
        }

        @Override
        public void bindData(int position, View view, String data) {
            text.setText(data);
            getAdapter().binds++;
        }
    }

    public static class PageHolder extends SupportViewPagerHolder<String, SupportViewPagerAdapter> {
        private TextView text;

        /**
         * createViewHolder passes the adapter to the first declared constructor, so this single
         * constructor is the one that receives it.
         */
        public PageHolder(SupportViewPagerAdapter adapter) {
            super(adapter);
        }

        @Override
        public int getContentResId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void bindView(int position, View view) {
            text = (TextView) view.findViewById(android.R.id.text1);
        }

        @Override
        public void bindData(int position, String data) {
            text.setText(data);
        }
    }

    /**
     * The view must have been made with an Activity context, because the cast takes the activity
     * from it.
     */
    private static void show(View view) {
        ((Activity) view.getContext()).setContentView(view);
        layOut(view);
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    private static String text(View view) {
        return ((TextView) view.findViewById(android.R.id.text1)).getText().toString();
    }

    // Lays the list out again and reads its rows.
    private static List<String> shown(ViewGroup list) {
        // A fresh measure and layout makes the ListView rebuild its children from the adapter's
        // current contents before they are read.
        layOut(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i)));
        }
        return rows;
    }

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void listAdapterShowsWhatEachChangeLeaves() {
        ListView list = new ListView(activity());
        WordAdapter adapter = new WordAdapter((Activity) list.getContext());
        list.setAdapter(adapter);
        show(list);
        adapter.addAll("c", "a");
        adapter.add("b");
        assertEquals(Arrays.asList("c", "a", "b"), shown(list));
        adapter.insert(0, "z");
        adapter.addAll(1, Arrays.asList("y"));
        adapter.addAll(Arrays.asList("x"));
        // The cast picks the Collection form of addAll, separately from the List form just above.
        adapter.addAll((Collection<String>) Collections.singleton("w"));
        // From c, a, b: z is inserted at 0, y at 1, then x and w are appended.
        assertEquals(Arrays.asList("z", "y", "c", "a", "b", "x", "w"), shown(list));
        adapter.update(0, "d");
        adapter.remove(1);
        adapter.sort(null);
        // d replaces z, remove(1) drops y, and a null comparator is expected to sort in natural
        // order.
        assertEquals(Arrays.asList("a", "b", "c", "d", "w", "x"), shown(list));
        adapter.clear();
        assertEquals(Collections.<String>emptyList(), shown(list));
    }

    @Test
    public void listAdapterBindsViewOnceAndDataOnEveryGetView() {
        ListView list = new ListView(activity());
        WordAdapter adapter = new WordAdapter((Activity) list.getContext());
        adapter.addAll("a", "b");
        View row = adapter.getView(0, null, list);
        // Passing the first row back as convertView is expected to reuse it and rebind it to b, so
        // only one view lookup but two data binds happen.
        assertSame(row, adapter.getView(1, row, list));
        assertEquals("b", text(row));
        assertEquals(1, adapter.views);
        assertEquals(2, adapter.binds);
    }

    @Test
    public void listAdapterIgnoresNullListAndGivesNullOutOfRange() {
        WordAdapter adapter = new WordAdapter(activity());
        adapter.add("a");
        // The cast picks the List form of addAll; a null list is expected to leave the one item in
        // place.
        adapter.addAll((List<String>) null);
        assertEquals(1, adapter.getCount());
        // Index 1 is past the end; the test expects null rather than an exception.
        assertNull(adapter.getItem(1));
    }

    @Test
    public void pagerAdapterShowsEachItemOnItsOwnPage() {
        ViewPager pager = new ViewPager(activity());
        pager.setAdapter(new SupportViewPagerAdapter<>(pager.getContext(),
                Arrays.asList("p0", "p1", "p2", "p3"), PageHolder.class));
        show(pager);
        assertEquals("p0", currentPage(pager));
        pager.setCurrentItem(3, false);
        // setCurrentItem without smooth scrolling jumps to page 3; a new layout pass places the
        // pages before they are read.
        layOut(pager);
        assertEquals("p3", currentPage(pager));
        // Pages 0 and 1 are out of the pager's reach and are removed.
        assertEquals(2, pager.getChildCount());
    }

    private static String currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // With pages 480 pixels wide and no margin, page 3's left edge and the scroll offset
            // are both 1440.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return text(pager.getChildAt(i));
            }
        }
        return null;
    }
}
