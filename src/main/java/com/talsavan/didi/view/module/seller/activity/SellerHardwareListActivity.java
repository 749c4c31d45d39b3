/*
 * Lets the seller pick hardware from a list loaded by the presenter and returns the choice to the
 * calling screen. The intent's "hardwareList" ids mark which entries start selected.
 * showHardwareList tags the matching entries, groups entries by hardwareType 1 to 5 and puts a
 * header row before each non-empty group. Tapping the right title collects every selected entry
 * from the adapter and finishes with RESULT_OK, returning ids under "hardwareList" and names under
 * "hardwareNameList". Rows are drawn by BaseHardwareListBeanViewBinder, which is registered for
 * the bean class.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.talsavan.data.remote.SignTypeRequest;
import com.talsavan.didi.R;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.seller.itemview.BaseHardwareListBeanViewBinder;
import com.talsavan.didi.view.module.seller.presenter.HardwareListPresenter;
import com.talsavan.didi.view.module.seller.view.HardwareListView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.domian.bean.BaseHardwareListBean;
import com.talsavan.domian.usecase.NoArgStringTask;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import timber.log.Timber;

/**
 * 选择硬件
 */
public class SellerHardwareListActivity extends BaseActivity implements HardwareListView {


    private HardwareListPresenter presenter;
    /**
     * Holds the ids preselected by the caller, and is then reused to hold the ids returned on
     * confirm.
     */
    private ArrayList<Integer> selectedIds;
    private RecyclerView hardwareRecyclerView;
    /**
     * Backing list shared with the adapter; showHardwareList appends to it.
     */
    private Items items;
    private MultiTypeAdapter adapter;

    @Override
    public View createView(LayoutInflater factory) {
        return factory.inflate(R.layout.base_hardware_list, null);
    }

    @Override
    protected void applyLowProfile() {
        initTitleFromActivity();
        initStatusBar();
        selectedIds = getIntent().getIntegerArrayListExtra("hardwareList");

        setRightTitle("");
        setRightTitleClickListener2(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result is rebuilt from the current selection state in the adapter, so caller
                // ids that are no longer selected are dropped.
                selectedIds.clear();
                // Every adapter item, header rows included, is a HardwareListBean, which makes the
                // raw cast to a list of that type hold.
                final List<BaseHardwareListBean.DataBean.HardwareListBean> data = (List<BaseHardwareListBean.DataBean.HardwareListBean>) (List) adapter.getItems();
                final ArrayList<String> selectedNames = new ArrayList<>();
                for (BaseHardwareListBean.DataBean.HardwareListBean b : data) {
                    if (b.isSelected) {
                        selectedNames.add(b.hardwareName);
                        selectedIds.add(b.hardwareId);
                    }
                }
                Intent intent = new Intent(getContext2(), SellerHardwareListActivity.class);
                intent.putIntegerArrayListExtra("hardwareList", selectedIds);
                intent.putStringArrayListExtra("hardwareNameList", selectedNames);
                // Both lists are filled in the same loop, so index i of the names matches index i
                // of the ids.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        hardwareRecyclerView = findViewById(R.id.recycler_hardlist);
    }

    @Override
    protected void initListener() {
        RecyclerUtils.setLinearLayout(getContext2(), hardwareRecyclerView, 1, 5, 0);
        items = new Items();

        adapter = new MultiTypeAdapter(items);
        // Headers and entries share one bean class, so a single binder is registered for both.
        adapter.register(BaseHardwareListBean.DataBean.HardwareListBean.class, new BaseHardwareListBeanViewBinder(this));
        hardwareRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        presenter = new HardwareListPresenter(new NoArgStringTask(new SignTypeRequest()));
        presenter.setView(this);
        requestData();
    }

    @Override
    public void requestData() {
        if (null != presenter) {
            presenter.loadHardware();
        }
    }

    @Override
    public void showHardwareList(BaseHardwareListBean baseHardwareListBean) {
        List<BaseHardwareListBean.DataBean.HardwareListBean> hardwareBean1List = new ArrayList<>();
        List<BaseHardwareListBean.DataBean.HardwareListBean> hardwareBean2List = new ArrayList<>();
        List<BaseHardwareListBean.DataBean.HardwareListBean> hardwareBean3List = new ArrayList<>();
        List<BaseHardwareListBean.DataBean.HardwareListBean> hardwareBean4List = new ArrayList<>();
        List<BaseHardwareListBean.DataBean.HardwareListBean> hardwareBean5List = new ArrayList<>();
        // For each entry, a match against any preselected id sets isSelected and ends the inner
        // scan; each non-matching pair is only logged.
        for (BaseHardwareListBean.DataBean.HardwareListBean hardwareBean : baseHardwareListBean.data.hardwareList) {
            for (Integer ids : selectedIds) {
                if (ids == (hardwareBean.hardwareId)) {
                    hardwareBean.isSelected = true;
                    break;
                } else {
                    Timber.tag("");
                    Timber.d(ids + "" + hardwareBean.hardwareId, new Object[0]);
                }
            }
            // Entries are bucketed by hardwareType. A type outside 1 to 5 is left out of the list
            // entirely.
            if (hardwareBean.hardwareType == 1) {
                hardwareBean1List.add(hardwareBean);
            } else if (hardwareBean.hardwareType == 2) {
                hardwareBean2List.add(hardwareBean);
            } else if (hardwareBean.hardwareType == 3) {
                hardwareBean3List.add(hardwareBean);
            } else if (hardwareBean.hardwareType == 4) {
                hardwareBean4List.add(hardwareBean);
            } else if (hardwareBean.hardwareType == 5) {
                hardwareBean5List.add(hardwareBean);
            }
        }
        // Each non-empty group gets a header bean with only typeName set, placed at its front
        // before the group is appended, so groups appear in type order. For example, types [2, 1,
        // 2] give a header, the type-1 entry, a header, then the two type-2 entries.
        if (hardwareBean1List.size() > 0) {
            BaseHardwareListBean.DataBean.HardwareListBean hardwareListBean = new BaseHardwareListBean.DataBean.HardwareListBean();
            hardwareListBean.typeName = "";
            hardwareBean1List.add(0, hardwareListBean);
            items.addAll(hardwareBean1List);
        }
        if (hardwareBean2List.size() > 0) {
            BaseHardwareListBean.DataBean.HardwareListBean hardwareListBean = new BaseHardwareListBean.DataBean.HardwareListBean();
            hardwareListBean.typeName = "";
            hardwareBean2List.add(0, hardwareListBean);
            items.addAll(hardwareBean2List);
        }
        if (hardwareBean3List.size() > 0) {
            BaseHardwareListBean.DataBean.HardwareListBean hardwareListBean = new BaseHardwareListBean.DataBean.HardwareListBean();
            hardwareListBean.typeName = "";
            hardwareBean3List.add(0, hardwareListBean);
            items.addAll(hardwareBean3List);
        }
        if (hardwareBean4List.size() > 0) {
            BaseHardwareListBean.DataBean.HardwareListBean hardwareListBean = new BaseHardwareListBean.DataBean.HardwareListBean();
            hardwareListBean.typeName = "";
            hardwareBean4List.add(0, hardwareListBean);
            items.addAll(hardwareBean4List);
        }
        if (hardwareBean5List.size() > 0) {
            BaseHardwareListBean.DataBean.HardwareListBean hardwareListBean = new BaseHardwareListBean.DataBean.HardwareListBean();
            hardwareListBean.typeName = "";
            hardwareBean5List.add(0, hardwareListBean);
            items.addAll(hardwareBean5List);
        }
        // Refreshes the whole list once all groups have been added.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // Ending the loading state switches to the base class's empty view.
        showEmpty();
    }

    @Override
    public void showError(String errorMsg) {
        showError2(errorMsg);
    }

    public Context getContext2() {
        return this;
    }
}
