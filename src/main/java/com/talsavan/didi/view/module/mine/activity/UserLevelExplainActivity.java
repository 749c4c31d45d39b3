/*
 * Shows a fixed, read-only explanation of user levels in a vertical RecyclerView backed by a
 * MultiTypeAdapter. initListener creates the list and the adapter and registers one binder per
 * bean type. initData then fills the list with a header bean followed by sixteen level rows and
 * refreshes the adapter. No data is fetched, so requestData is empty.
 */
package com.talsavan.didi.view.module.mine.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.talsavan.didi.R;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.model.UserLevelValuesBean;
import com.talsavan.didi.model.UserLeverExplainBean;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.mine.itemview.UserLevelValuesBeanViewBinder;
import com.talsavan.didi.view.module.mine.itemview.LeverExplainViewBinder;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class UserLevelExplainActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private Items items;
    private MultiTypeAdapter adapter;

    /**
     * No extras are passed because the page content is fixed.
     */
    public static void start(Context context) {
        ActivityNavigator.getInstance().launch(context, UserLevelExplainActivity.class, null);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.user_level_explain_layot, null);
    }
    @Override
    protected void applyLowProfile() {
        initTitleFromActivity();
        initStatusBar();
        recyclerView = findViewCached(R.id.recycler_user_level);
        RecyclerUtils.setLinearLayout(this, recyclerView, LinearLayoutManager.VERTICAL, 0, 1);
    }

    @Override
    protected void initListener() {
        items = new Items();
        adapter = new MultiTypeAdapter(items);
        // Each bean class maps to its own binder, so the header and the level rows render with
        // different layouts in one list.
        adapter.register(UserLeverExplainBean.class, new LeverExplainViewBinder());
        adapter.register(UserLevelValuesBean.class, new UserLevelValuesBeanViewBinder());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Adds to the list created in initListener, so that method must have run first.
        items.add(new UserLeverExplainBean());
        // Each row holds a level name and two numeric strings.
        items.add(new UserLevelValuesBean("LV1", "0", "10"));
        items.add(new UserLevelValuesBean("LV2", "100", "10"));
        items.add(new UserLevelValuesBean("LV3", "300", "12"));
        items.add(new UserLevelValuesBean("LV4", "600", "12"));
        items.add(new UserLevelValuesBean("LV5", "1000", "12"));
        items.add(new UserLevelValuesBean("LV6", "1500", "14"));
        items.add(new UserLevelValuesBean("LV7", "2100", "14"));
        items.add(new UserLevelValuesBean("LV8", "2800", "14"));
        items.add(new UserLevelValuesBean("LV9", "3600", "16"));
        items.add(new UserLevelValuesBean("LV10", "4500", "16"));
        items.add(new UserLevelValuesBean("LV11", "5500", "16"));
        items.add(new UserLevelValuesBean("LV12", "6600", "18"));
        items.add(new UserLevelValuesBean("LV13", "7800", "18"));
        items.add(new UserLevelValuesBean("LV14", "9100", "18"));
        items.add(new UserLevelValuesBean("LV15", "10500", "20"));
        // The final row has "......" and an empty third value instead of numbers.
        items.add(new UserLevelValuesBean("LV16", "......", ""));
        // The items are added after the adapter is attached, so the adapter has to be told the
        // data changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void requestData() {

    }
}
