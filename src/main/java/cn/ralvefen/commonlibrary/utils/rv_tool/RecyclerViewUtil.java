/*
 * Adds item decorations that set spacing between list or grid items, or draw a drawable divider,
 * for a given layout manager.
 */
package cn.ralvefen.commonlibrary.utils.rv_tool;

import android.graphics.Rect;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表间距和分割线
 */
public class RecyclerViewUtil {

    /**
     * 线性列表：相邻条目之间留 space 像素
     */
    public static void addSpace(RecyclerView recyclerView, LinearLayoutManager manager, final int space) {
        // Orientation is read once here, so a later change to the manager's orientation keeps the
        // old spacing side.
        final boolean vertical = manager.getOrientation() == LinearLayoutManager.VERTICAL;
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item but the first gets the space on its leading side, so none appears
                // before the first or after the last; an unplaced view (NO_POSITION, -1) gets
                // none.
                if (parent.getChildAdapterPosition(view) > 0) {
                    if (vertical) {
                        outRect.top = space;
                    } else {
                        outRect.left = space;
                    }
                }
            }
        });
    }

    /**
     * 网格列表：列之间留 horizontal 像素，行之间留 vertical 像素
     */
    public static void addSpace(RecyclerView recyclerView, final GridLayoutManager manager, final int horizontal, final int vertical) {
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                int spanCount = manager.getSpanCount();
                // The column comes from the position alone, so this assumes every item takes
                // exactly one span.
                int column = position % spanCount;
                // Every cell gives up the same width, so the columns stay equally wide.
                outRect.left = column * horizontal / spanCount;
                // With spanCount 3 and horizontal 30, the columns get left/right 0/20, 10/10 and
                // 20/0: each gives up 20 px and each gap adds up to 30.
                outRect.right = horizontal - (column + 1) * horizontal / spanCount;
                // Items in the first row get no top space; every later row is set off by vertical.
                if (position >= spanCount) {
                    outRect.top = vertical;
                }
            }
        });
    }

    /**
     * 线性列表：用 drawable 画分割线
     */
    public static void addDivider(RecyclerView recyclerView, LinearLayoutManager manager, @DrawableRes int drawableRes) {
        DividerItemDecoration divider = new DividerItemDecoration(recyclerView.getContext(), manager.getOrientation());
        divider.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), drawableRes));
        recyclerView.addItemDecoration(divider);
    }
}
