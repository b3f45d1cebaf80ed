/*
 * Builds a FenLeiAdapter over a small city tree set on a ListView and reads the rows back through
 * getView: which labels show as rows are clicked open and shut, the left padding per level, and
 * the check image and the area holding it under flag "0", flag "1" and the shorter constructor.
 * Each call to adapter builds a new adapter and sets it on the same list.
 */
package com.dw.dwssp.view.newtreelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.dwssp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The category tree: rows open and close by level, and unless the flag is "1" a row's check image selects its node. */
@RunWith(RobolectricTestRunner.class)
public class FenLeiAdapterTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final ListView list = new ListView(activity);

    @Test
    public void rowsExpandAndCollapseByLevel() {
        FenLeiAdapter adapter = adapter("0");
        // With 1 passed to the constructor, the top level and its children show, while 区一 starts
        // shut.
        assertEquals("[市, 区一, 区二, 县]", labels(adapter));

        // Row 1 is 区一; clicking it adds 街道 right after it.
        click(1);
        assertEquals("[市, 区一, 街道, 区二, 县]", labels(adapter));
        // Padding grows by 20 per level: 区一 at level 1 has 20, 街道 at level 2 has 40.
        assertEquals(20, indent(adapter, 1));
        assertEquals(40, indent(adapter, 2));
        click(0);
        // Shutting 市 hides everything under it, grandchildren included.
        assertEquals("[市, 县]", labels(adapter));
        click(0);
        // Reopening 市 shows its children but not 街道: 区一 comes back shut.
        assertEquals("[市, 区一, 区二, 县]", labels(adapter));
    }

    @Test
    public void theCheckImageSelectsTheNodeUnlessFlagIsOne() {
        FenLeiAdapter adapter = adapter("0");
        // Row 3 is 县 in the first list, a top-level node with no children.
        View row = adapter.getView(3, null, list);
        NewNode node = (NewNode) adapter.getItem(3);
        row.findViewById(R.id.selectImg).performClick();
        assertTrue(node.isChecked);
        assertEquals(View.VISIBLE, row.findViewById(R.id.fenlei_ll).getVisibility());
        // Binding the same row again must show the checked image, so a reused row shows the node's
        // state.
        ImageView check = adapter.getView(3, row, list).findViewById(R.id.selectImg);
        assertEquals(R.mipmap.xuanzhong_true, shadowOf(check.getDrawable()).getCreatedFromResId());
        // A second click clears the check.
        row.findViewById(R.id.selectImg).performClick();
        assertFalse(node.isChecked);

        View hidden = adapter("1").getView(3, null, list);
        assertEquals(View.GONE, hidden.findViewById(R.id.fenlei_ll).getVisibility());
        // With flag "1" the area starts hidden, and clicking the image shows it.
        hidden.findViewById(R.id.selectImg).performClick();
        assertEquals(View.VISIBLE, hidden.findViewById(R.id.fenlei_ll).getVisibility());
        // The constructor without icons or flag shows the area from the start.
        assertEquals(View.VISIBLE, new FenLeiAdapter(list, activity, nodes(), 1).getView(0, null, list)
                .findViewById(R.id.fenlei_ll).getVisibility());
    }

    private FenLeiAdapter adapter(String flag) {
        FenLeiAdapter adapter = new FenLeiAdapter(list, activity, nodes(), 1, R.mipmap.tree_ex, R.mipmap.tree_ec, flag);
        list.setAdapter(adapter);
        return adapter;
    }

    private static List<NewNode> nodes() {
        NewNode street = new NewNode<>("111", "11", "街道");
        NewNode district = new NewNode<>("11", "1", "区一");
        district.children = new ArrayList<>(Arrays.asList(street));
        NewNode city = new NewNode<>("1", "0", "市");
        city.children = new ArrayList<>(Arrays.asList(district, new NewNode<>("12", "1", "区二")));
        return new ArrayList<>(Arrays.asList(city, new NewNode<>("2", "0", "县")));
    }

    private void click(int position) {
        // A null view and an id equal to the position are enough for the list to pass the click
        // on.
        list.performItemClick(null, position, position);
    }

    private int indent(FenLeiAdapter adapter, int position) {
        return adapter.getView(position, null, list).getPaddingLeft();
    }

    private static String labels(FenLeiAdapter adapter) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            labels.add(((TextView) adapter.getView(i, null, null).findViewById(R.id.fenlei_label)).getText().toString());
        }
        return labels.toString();
    }
}
