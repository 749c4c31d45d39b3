/*
 * Builds a white drop-down filter panel with up to three tag groups (commodity type, experience
 * and shop hardware) from a FilterSellerItemModel, and turns the user's picks into fields of the
 * shared DropDownFilterState singleton. Callers chain setFilterModel, setShowShopFilter and
 * setDropDownMenu, then call bindData, which reads both the model and the menu. The reset button
 * clears the tag selections and the matching state fields. The confirm button maps selected tag
 * positions back to model entries, writes them into the state, marks the menu as closed and
 * notifies the callback.
 */
package com.talsavan.didi.view.widget.dropdownmenu.betterDoubleGrid;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talsavan.didi.R;
import com.talsavan.didi.model.FilterSellerItemModel;
import com.talsavan.didi.view.widget.dropdownmenu.DropDownMenu;
import com.talsavan.didi.view.widget.dropdownmenu.listener.FilterResultListener;
import com.talsavan.didi.view.widget.dropdownmenu.filter.DropDownFilterState;
import com.talsavan.domian.bean.SearchHardwareListBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import timber.log.Timber;

import java.util.List;
import java.util.Set;

public class BetterDoubleGridView2 extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.titel)
    TextView mTitel;
    @BindView(R.id.tagflowlayout1)
    TagFlowLayout mTagflowlayout1;
    @BindView(R.id.tite2)
    TextView mTite2;
    @BindView(R.id.tagflowlayout2)
    TagFlowLayout mTagflowlayout2;
    @BindView(R.id.tite3)
    TextView mTite3;
    @BindView(R.id.tagflowlayout3)
    TagFlowLayout mTagflowlayout3;
    @BindView(R.id.bt_reset)
    Button mBtReset;
    @BindView(R.id.bt_confirm)
    Button mBtConfirm;
    /**
     * Labels whose tag views onClick treats as one single-choice group; views whose tag is not in
     * this list form the second group.
     */
    private List<String> tagList;
    /**
     * View currently selected in the tagList group, or null; clickDone stores its tag, or an empty
     * string when null.
     */
    private TextView selectedTagView;
    /**
     * View currently selected in the other group, or null, read by clickDone the same way as
     * selectedTagView.
     */
    private TextView selectedOtherView;
    private FilterResultListener resultCallback;
    private LayoutInflater inflater;
    private DropDownMenu dropDownMenu;
    /**
     * Decides whether the third group is built, reset and read; when false, bindData hides it.
     */
    private boolean showShopFilter;//是否展示店铺设备筛选

    /**
     * Source lists for all three groups; the tag layouts report selections as positions into these
     * lists, so the lists must keep their order between bindData and confirm.
     */
    private FilterSellerItemModel filterModel;

    public BetterDoubleGridView2(Context context) {
        this(context, null);
    }

    public BetterDoubleGridView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BetterDoubleGridView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.WHITE);
        // Inflates the layout with this view as its parent and attaches it, so ButterKnife.bind on
        // the next line can find the ids inside this view.
        inflate(context, R.layout.merge_filter_double_grid2, this);
        ButterKnife.bind(this, this);
        // Kept for building one TextView per tag inside each adapter.
        inflater = LayoutInflater.from(context);
    }

    public BetterDoubleGridView2 setShowShopFilter(boolean showShopFilter) {
        this.showShopFilter = showShopFilter;
        return this;
    }

    public BetterDoubleGridView2 setFilterModel(FilterSellerItemModel filterModel) {
        this.filterModel = filterModel;
        return this;
    }

    public BetterDoubleGridView2 bindData() {
        // Needs setDropDownMenu and setFilterModel to have run first, since both the menu and the
        // model are dereferenced here.
        dropDownMenu.isShowing = false;
        // A group is only titled and filled when its list has entries; with an empty list its
        // layout gets no adapter, and clickReset skips it through its null-adapter check.
        if (filterModel.commodityTypeList.list.size() > 0) {
            mTitel.setText(filterModel.commodityTypeList.title);
            mTagflowlayout1.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            // Each tag is a fresh TextView from view_saixuan_tv showing the entry's name;
            // inflating with attachToRoot false leaves adding it to the tag layout.
            mTagflowlayout1.setAdapter(new TagAdapter<SearchHardwareListBean.DataBean.DetailBean.CommodityTypeListBean.ListBeanXX>(filterModel.commodityTypeList.list
            ) {
                @Override
                public View getView(FlowLayout parent, int position, SearchHardwareListBean.DataBean.DetailBean.CommodityTypeListBean.ListBeanXX o) {
                    TextView tv = (TextView) inflater.inflate(R.layout.view_saixuan_tv,
                            mTagflowlayout1, false);
                    tv.setText(o.name);
                    return tv;
                }
            });
            // One commodity type at a time, so clickDone can take the single index from the
            // selected set.
            mTagflowlayout1.setMaxSelectCount(1);
        }
        if (filterModel.experienceList.list.size() > 0) {
            mTagflowlayout2.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            mTite2.setText(filterModel.experienceList.title);
            mTagflowlayout2.setAdapter(new TagAdapter<SearchHardwareListBean.DataBean.DetailBean.ExperienceListBean.ListBean>
                    (filterModel.experienceList.list) {
                @Override
                public View getView(FlowLayout parent, int position, SearchHardwareListBean.DataBean.DetailBean.ExperienceListBean.ListBean o) {
                    TextView tv = (TextView) inflater.inflate(R.layout.view_saixuan_tv,
                            mTagflowlayout2, false);
                    tv.setText(o.name);
                    return tv;
                }
            });
            // Likewise one experience entry at a time; its name becomes oilNo in clickDone.
            mTagflowlayout2.setMaxSelectCount(1);
        }
        if (showShopFilter) {
            if (filterModel.shopHardwareList.list.size() > 0) {
                mTagflowlayout3.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
                mTite3.setText(filterModel.shopHardwareList.title);
                mTagflowlayout3.setAdapter(new TagAdapter<SearchHardwareListBean.DataBean.DetailBean.ShopHardwareListBean.ListBeanX>
                        (filterModel.shopHardwareList.list) {
                    @Override
                    public View getView(FlowLayout parent, int position, SearchHardwareListBean.DataBean.DetailBean.ShopHardwareListBean.ListBeanX o) {
                        TextView tv = (TextView) inflater.inflate(R.layout.view_saixuan_tv,
                                mTagflowlayout3, false);
                        // Entries with an empty hardwareName keep whatever text the tag layout
                        // defines.
                        if (!TextUtils.isEmpty(o.hardwareName)) {
                            tv.setText(o.hardwareName);
                        }
                        return tv;
                    }
                });
                // A value of -1 puts no cap on selections, so several hardware tags can be picked
                // and clickDone collects all their ids.
                mTagflowlayout3.setMaxSelectCount(-1);
            }
        } else {
            // Without the shop filter, both the third title and its tag layout are removed from
            // layout.
            mTagflowlayout3.setVisibility(GONE);
            mTite3.setVisibility(GONE);
        }
        return this;
    }

    /**
     * tagList 中的标签与其它标签各自单选，再次点击取消选中
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        TextView tagView = ((TextView) v);
        String tag = (String) tagView.getTag();

        // A second tap on a view that is already one of the two selections clears it; otherwise
        // the view replaces the previous selection of its own group, chosen by whether its String
        // tag is in tagList.
        if (tagView == selectedTagView) {
            selectedTagView = null;
            tagView.setSelected(false);
        } else if (tagView == selectedOtherView) {
            selectedOtherView = null;
            tagView.setSelected(false);
        } else {
            if (tagList.contains(tag)) {
                if (selectedTagView != null) {
                    selectedTagView.setSelected(false);
                }
                selectedTagView = tagView;
                tagView.setSelected(true);
            } else {
                if (selectedOtherView != null) {
                    selectedOtherView.setSelected(false);
                }
                selectedOtherView = tagView;
                tagView.setSelected(true);
            }
        }
    }


    public BetterDoubleGridView2 setResultCallback(FilterResultListener resultCallback) {
        this.resultCallback = resultCallback;
        return this;
    }

    @OnClick(R.id.bt_reset)
    public void clickReset() {
        // The selected set is cleared in place and notifyDataChanged redraws the tags so none
        // appear checked; the null checks cover layouts that never got an adapter.
        if (mTagflowlayout1.getSelectedList() != null && mTagflowlayout1.getAdapter() != null) {
            mTagflowlayout1.getSelectedList().clear();
            mTagflowlayout1.getAdapter().notifyDataChanged();
        }
        if (mTagflowlayout2.getSelectedList() != null && mTagflowlayout2.getAdapter() != null) {
            mTagflowlayout2.getSelectedList().clear();
            mTagflowlayout2.getAdapter().notifyDataChanged();
        }
        if (showShopFilter) {
            if (mTagflowlayout3.getSelectedList() != null && mTagflowlayout3.getAdapter() != null) {
                mTagflowlayout3.getSelectedList().clear();
                mTagflowlayout3.getAdapter().notifyDataChanged();
            }
        }
        // The state fields are cleared as well, hardwareIds included even when the shop group is
        // hidden, so a later read sees no leftover filter.
        DropDownFilterState.getInstance().commodityType = "";
        DropDownFilterState.getInstance().oilNo = "";
        DropDownFilterState.getInstance().hardwareIds.clear();
    }


    /**
     * 把选中的筛选条件写入筛选状态并通知回调
     */
    @OnClick(R.id.bt_confirm)
    public void clickDone() {
        // An empty string stands for no selection in both tag fields.
        DropDownFilterState.getInstance().selectedTag = selectedTagView == null ? "" : ((String) selectedTagView.getTag());
        DropDownFilterState.getInstance().selectedOtherTag = selectedOtherView == null ? "" : ((String) selectedOtherView.getTag());

        // Selection sets hold positions, not items: with {2} selected, commodityType becomes the
        // name at index 2 of commodityTypeList.list; since the group allows one pick,
        // iterator().next() is its only element.
        Set<Integer> selectedList = mTagflowlayout1.getSelectedList();
        if (selectedList != null && selectedList.size() > 0) {
            List<SearchHardwareListBean.DataBean.DetailBean.CommodityTypeListBean.ListBeanXX> list = filterModel.commodityTypeList.list;
            DropDownFilterState.getInstance().commodityType = list.get(selectedList.iterator().next()).name;
        } else {
            DropDownFilterState.getInstance().commodityType = "";
        }
        Set<Integer> selectedList2 = mTagflowlayout2.getSelectedList();
        if (selectedList2 != null && selectedList2.size() > 0) {
            List<SearchHardwareListBean.DataBean.DetailBean.ExperienceListBean.ListBean> list = filterModel.experienceList.list;
            DropDownFilterState.getInstance().oilNo = list.get(selectedList2.iterator().next()).name;
        } else {
            DropDownFilterState.getInstance().oilNo = "";
        }
        if (showShopFilter) {
            Set<Integer> selectedList3 = mTagflowlayout3.getSelectedList();
            // hardwareIds is emptied first so the current picks replace those of the previous
            // confirm; picks {0, 3} yield the hardwareId of entries 0 and 3, in the set's
            // iteration order.
            DropDownFilterState.getInstance().hardwareIds.clear();
            List<SearchHardwareListBean.DataBean.DetailBean.ShopHardwareListBean.ListBeanX> list = filterModel.shopHardwareList.list;
            if (selectedList3 != null && selectedList3.size() > 0) {
                for (Integer integer : selectedList3) {
                    DropDownFilterState.getInstance().hardwareIds.add(list.get(integer).hardwareId);
                }
            }
            // Timber.tag applies to the next log call only, so it must stay directly before
            // Timber.d.
            Timber.tag("filter");
            Timber.d("filter1" + DropDownFilterState.getInstance().commodityType + "\nfilter2" + DropDownFilterState.getInstance().oilNo + "\nfilter3" + DropDownFilterState.getInstance().hardwareIds, new Object[0]);
        }
        // The menu is marked closed before the callback runs; the call passes empty strings, and
        // the chosen values are left in DropDownFilterState.
        dropDownMenu.isShowing = false;
        if (resultCallback != null) resultCallback.onFilterResult(3, "", "");
    }

    /**
     * Must run before bindData, which writes isShowing on this menu, and before confirm, which
     * does the same.
     */
    public BetterDoubleGridView2 setDropDownMenu(DropDownMenu dropDownMenu) {
        this.dropDownMenu = dropDownMenu;
        return this;
    }
}
