// Stand-in for carlonzo's StikkyHeader core.StikkyHeaderBuilder (not served here).
package it.carlom.stikkyheader.core;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Sticks a header that lies over a list to the top of the list: the first row starts below it,
 * and as the list scrolls up the header goes up with it until only its minimum height shows;
 * the animator moves it (and any parallax views in it).
 */
public abstract class StikkyHeaderBuilder {

    protected View header;
    protected int minHeight;
    protected HeaderAnimator animator;

    public static RecyclerViewBuilder stickTo(RecyclerView recyclerView) {
        return new RecyclerViewBuilder(recyclerView);
    }

    public StikkyHeaderBuilder setHeader(int resId, ViewGroup container) {
        header = container.findViewById(resId);
        return this;
    }

    public abstract StikkyHeaderBuilder minHeightHeaderDim(int dimenRes);

    public StikkyHeaderBuilder animator(HeaderAnimator animator) {
        this.animator = animator;
        return this;
    }

    public abstract void build();

    public static class RecyclerViewBuilder extends StikkyHeaderBuilder {

        private final RecyclerView recyclerView;
        private int headerHeight;

        RecyclerViewBuilder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public StikkyHeaderBuilder minHeightHeaderDim(int dimenRes) {
            minHeight = recyclerView.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        @Override
        public void build() {
            if (header.getHeight() > 0) {
                setup(header.getHeight());
                return;
            }
            header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (header.getHeight() > 0) {
                        header.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        setup(header.getHeight());
                    }
                }
            });
        }

        private void setup(int height) {
            headerHeight = height;
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            lp.height = height;
            header.setLayoutParams(lp);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.set(0, parent.getChildAdapterPosition(view) == 0 ? headerHeight : 0, 0, 0);
                }
            });
            animator.setupAnimator(header, minHeight, height);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    animator.onScroll(-scrolledY());
                }
            });
            recyclerView.invalidateItemDecorations();
        }

        /** How far the list has moved up: exact while the first row shows, "a lot" once it is gone. */
        private int scrolledY() {
            if (recyclerView.getChildCount() == 0) {
                return 0;
            }
            View first = recyclerView.getChildAt(0);
            if (recyclerView.getChildAdapterPosition(first) == 0) {
                return -recyclerView.getLayoutManager().getDecoratedTop(first);
            }
            return Integer.MAX_VALUE / 2;
        }
    }
}
