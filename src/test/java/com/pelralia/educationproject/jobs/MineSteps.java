package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.xinminshi.education.R;

/** Steps the Mine-tab jobs (G) share: start the app and open the Mine tab, then one of its entries. */
final class MineSteps {

    private MineSteps() {
    }

    /** Starts the app (user 13800000001 logged in unless guest) and shows the Mine tab. */
    static MainActivity mineTab(boolean guest) {
        if (!guest) {
            storeLogin("13800000001", "study123");
        } else {
            com.pelralia.educationproject.utils.CacheManager.getInstance().put("key_first_use", false);
        }
        launchApp();
        Activity main = next(5000);
        assertTrue(main instanceof MainActivity);
        ViewPager pager = main.findViewById(R.id.viewPager);
        pager.setCurrentItem(2, false);
        idle();
        return (MainActivity) main;
    }

    /** Taps a Mine entry by its id and launches the screen it starts. */
    static Activity open(Activity main, int id) {
        assertNotNull(findShownById(main, id));
        findShownById(main, id).performClick();
        idle();
        Activity screen = next(5000);
        assertNotNull("a screen opened", screen);
        return screen;
    }

    /** The shown list of a screen once it holds at least {@code rows} rows. */
    static RecyclerView rows(Activity screen, int rows) {
        settle(screen); // the rows that stay after the list's second load
        RecyclerView[] list = new RecyclerView[1];
        assertTrue("list with " + rows + " rows", waitFor(() -> {
            list[0] = onScreenList(screen.getWindow().getDecorView());
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() >= rows
                    && (rows == 0 || list[0].getChildCount() > 0); // laid out
        }, 8000));
        idle();
        return list[0];
    }

    /** The row view at this adapter position (laid out). */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
            idle();
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Taps the child view {@code id} of a row (item-child click), or the row itself when id is 0. */
    static void tap(RecyclerView list, int position, int id) {
        View row = row(list, position);
        (id == 0 ? row : row.findViewById(id)).performClick();
        idle();
    }

    /** Taps the given button ("确定" / "取消" ...) of the dialog shown over the screen. */
    static void dialogButton(Activity screen, String text) {
        assertTrue("dialog shown", waitFor(() -> !shownDialogs(screen).isEmpty(), 3000));
        View button = findByText(screen, text);
        assertNotNull(text, button);
        button.performClick();
        idle();
    }

    /** The RecyclerView that lies on the screen (pagers keep their other pages laid out beside it). */
    static RecyclerView onScreenList(View v) {
        if (v instanceof RecyclerView && v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect())) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView found = onScreenList(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
