/*
 * Appends a footer item to a MultiType list when a linearly laid-out RecyclerView is scrolled to
 * its end, so the list can show a no-more, loading or error state. attach wraps the caller's
 * adapter and shared Items list in a LoadMoreScrollListener and registers it with the
 * RecyclerView. setTotalCount and setFooterStyle reach that listener only after attach, and before
 * then they do nothing. The listener starts with loading true, so no footer is appended until
 * setFooterStyle builds one and clears loading. After each insertion loading is true again, and
 * onFooterAdded tells the callback.
 */
package com.talsavan.didi.view.widget.recyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import timber.log.Timber;
import com.talsavan.didi.model.RecyclerStateFoot2;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class LoadMoreHelper {

    private MultiTypeAdapter adapter;
    private Items items;
    private LoadMoreScrollListener scrollListener;

    /**
     * Told after each footer insertion, once the adapter has already been notified.
     */
    private LoadMoreCallback utils;

    public interface LoadMoreCallback {
        void onFooterAdded();
    }

    public LoadMoreHelper(MultiTypeAdapter adapter, Items items, LoadMoreCallback utils) {
        this.adapter = adapter;
        this.items = items;
        this.utils = utils;
    }

    public void setTotalCount(int totalCount) {
        if (scrollListener != null) {
            scrollListener.setTotalCount(totalCount);
        }
    }

    public void attach(RecyclerView recycler) {
        // The cast needs a LinearLayoutManager or a subclass such as GridLayoutManager, and any
        // other manager throws ClassCastException. Each call registers another listener, and the
        // setters reach only the newest one.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.getLayoutManager();
        scrollListener = new LoadMoreScrollListener(adapter, items, layoutManager, utils);
        recycler.addOnScrollListener(scrollListener);
    }

    public void setFooterStyle(int footerStyle) {
        if (scrollListener == null) return;
        // The style is stored before loading is cleared, so the next scroll that qualifies appends
        // a footer built from this style.
        scrollListener.setFooterStyle(footerStyle);
        scrollListener.setLoading(false);
    }

    private static class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Style code used in logs and footers; the log text maps 1 to no more, 2 to loading and 3
         * to load error.
         */
        private int footerStyle;

        /**
         * 预加载个数，仅用于日志输出
         */
        private int preloadCount = 3;

        // 为 true 时不再添加底部条目，直到 setFooterStyle 将其重置为 false
        private boolean loading = true;
        /**
         * 列表数据，底部条目会被添加到这里
         */
        private Items items;

        private MultiTypeAdapter adapter;

        //如果需要多页，需要预先设置该值
        private int totalCount;

        private LinearLayoutManager layoutManager;

        /**
         * The footer object that gets appended to items; setFooterStyle creates it, and it is
         * rebuilt when the style is forced to 1.
         */
        private RecyclerStateFoot2 footerState;

        private LoadMoreCallback utils;

        LoadMoreScrollListener(MultiTypeAdapter adapter, Items items, LinearLayoutManager layoutManager,
                               LoadMoreCallback utils) {
            this.items = items;
            this.adapter = adapter;
            this.layoutManager = layoutManager;
            this.utils = utils;
        }


        void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        void setLoading(boolean loading) {
            this.loading = loading;
        }

        void setFooterStyle(int footerStyle) {
            this.footerStyle = footerStyle;
            footerState = new RecyclerStateFoot2(footerStyle);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // 向上滑动时不处理
            if (dy < 0) {
                // Upward scrolls stop here, while downward scrolls and zero-distance callbacks go
                // on to the footer check.
                return;
            }

            // 条目总数
            int totalNum = layoutManager.getItemCount();
            //可见屏幕中最后一条完全可见的条目
            int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();

            // Counts the child views the RecyclerView currently has laid out, which is not the
            // same as the item count.
            int visibleItemCount = recyclerView.getChildCount();
            //可见屏幕中第一个可见条目
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

            // 总条目数小于7时不添加底部条目
            if (totalNum < 7) {
                // Lists of fewer than 7 items, counting any footer already present, never get a
                // footer. Forcing loading true here means a later setFooterStyle call is needed
                // before a footer can be added, even after the list grows.
                loading = true;
                return;
            }
            // The end is detected by the condition below when totalNum minus the laid-out children
            // is at most the first visible position. For example, with 20 items, 6 children and
            // first visible position 14, 20 - 6 = 14 <= 14, so the check passes; with first
            // visible 13 it fails.
            if (!loading) {
                // 已滑动到底部且未在加载中
                if ((totalNum-visibleItemCount)<=firstVisibleItem&&layoutManager.getChildCount() > 0) {
                    Timber.tag( "footer");
                    Timber.d( "onScrolled 符合条件 perfect!!!--size=" + preloadCount
                            + "---" + lastVisibleItem + "==" + (totalNum - preloadCount)
                            + "----mItems.size()=" + items.size()
                            + ",totalNum=" + totalNum
                            + ",mTotalCount=" + totalCount
                            + ",1没有更多 2加载中 3加载错误 mFooterStyle=" + footerStyle
                            + ",visibleItemCount=" + visibleItemCount
                            + ",firstVisibleItem=" + firstVisibleItem
                            + ",firstVisibleItem=" + ((totalNum-visibleItemCount)<=firstVisibleItem)
                            + ",mLoading=" + loading + "", new Object[0]);

                    // Set before anything is appended, so the scroll callbacks that follow do
                    // nothing until setFooterStyle resets it. This holds even when the last item
                    // is already a footer and nothing gets added.
                    loading = true;
                    // 最后一个条目还不是底部条目时才添加

                    if (!(items.get(items.size() - 1) instanceof RecyclerStateFoot2)) {
                        //条目当前总数 >=  全部条目总数，说明数据已经加载完成
                        if (items.size() >= totalCount) {
                            //已经加载完毕,重置样式
                            // 如果当前条数大于等于当前总的条数，样式就会变成1，说明最后一页页面已经加载完成了。
                            if (footerStyle != 1) {
                                // Once the list holds at least totalCount items, the style is
                                // forced to 1 whatever setFooterStyle chose; for example,
                                // totalCount 20 with 20 items gives 1. totalCount starts at 0, so
                                // without setTotalCount every footer takes style 1.
                                footerStyle = 1;
                                //此处，重新设置当前footerStyle的属性，使得条目类型匹配对应
                                footerState = new RecyclerStateFoot2(footerStyle);

                                Timber.tag( "footer");
                                Timber.d("重新设置RecyclerStateFoot2 的状态和属性!"+footerStyle, new Object[0]);
                            }
                        }
                        //添加底部条目
                        items.add(footerState);
                        // Only the appended position is notified, so the footer is animated in
                        // without rebinding the other rows.
                        adapter.notifyItemInserted(items.size() - 1);
                        utils.onFooterAdded();
                        Timber.tag( "footer");
                        Timber.d( "mItems.add(mLoadMore) 添加底部成功! notifyItemInserted  perfect!!!--size=" + preloadCount
                                + "---" + lastVisibleItem + "==" + (totalNum - preloadCount)
                                + "----mItems.size()=" + items.size()
                                + ",totalNum=" + totalNum
                                + ",mTotalCount=" + totalCount
                                + ",1没有更多 2加载中 3加载错误 mFooterStyle=" + footerStyle
                                + ",visibleItemCount=" + visibleItemCount
                                + ",firstVisibleItem=" + firstVisibleItem
                                + ",firstVisibleItem=" + ((totalNum-visibleItemCount)<=firstVisibleItem)
                                + ",mLoading=" + loading + "", new Object[0]);
                    }
                }
            }
            // Logged on every callback that got past the early returns, whether or not a footer
            // was added.
            Timber.tag( "footer");
            Timber.d( "onScrolled  perfect finish!!!------size=" + preloadCount
                    + "---" + lastVisibleItem + "==" + (totalNum - preloadCount)
                    + "----mItems.size()=" + items.size()
                    + ",totalNum=" + totalNum
                    + ",mTotalCount=" + totalCount
                    + ",mFooterStyle=" + footerStyle
                    + ",visibleItemCount=" + visibleItemCount
                    + ",firstVisibleItem=" + firstVisibleItem
                    + ",firstVisibleItem=" + ((totalNum-visibleItemCount)<=firstVisibleItem)
                    + ",mLoading=" + loading + "", new Object[0]);
        }


    }


}
