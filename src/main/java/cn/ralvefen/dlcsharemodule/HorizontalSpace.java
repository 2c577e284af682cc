package cn.ralvefen.dlcsharemodule;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Horizontal space between the items of a list or grid: half of it on each side of every item.
 */
public class HorizontalSpace extends RecyclerView.ItemDecoration {
    private final int mHalfSpace;

    public HorizontalSpace(Resources res, @DimenRes int spaceRes) {
        mHalfSpace = res.getDimensionPixelSize(spaceRes) / 2;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.left = mHalfSpace;
        outRect.right = mHalfSpace;
    }
}
