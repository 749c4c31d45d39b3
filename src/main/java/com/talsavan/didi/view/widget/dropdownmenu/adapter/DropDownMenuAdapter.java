package com.talsavan.didi.view.widget.dropdownmenu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talsavan.didi.model.FilterSellerItemModel;
import com.talsavan.didi.view.widget.dropdownmenu.DropDownMenu;
import com.talsavan.didi.view.widget.dropdownmenu.betterDoubleGrid.BetterDoubleGridView2;
import com.talsavan.didi.view.widget.dropdownmenu.filter.DropDownFilterState;
import com.talsavan.didi.view.widget.dropdownmenu.listener.FilterResultListener;
import com.talsavan.domian.bean.OpendCityRegionDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The panels of a DropDownMenu, in tab order: regions ("附近", or a district and one of its shop
 * areas), service types (unless hidden), sort types, then the filter grid. A choice is written to
 * DropDownFilterState and reported to the filter listener with its tab position.
 */
public class DropDownMenuAdapter {
    private final Context context;
    /**
     * The array needs at least as many titles as the count given to setMenuAdapter, or
     * getMenuTitle throws.
     */
    private String[] titles = new String[0];
    private FilterResultListener filterListener;
    private List<String> serviceTypes = new ArrayList<>();
    private List<String> sortTypes = new ArrayList<>();
    private List<OpendCityRegionDetailBean.DataBean.ListBean> regions = new ArrayList<>();
    private FilterSellerItemModel filterModel;
    private boolean showServiceType = true;
    private boolean showShopFilter = true;
    private String shopType;
    private DropDownMenu menu;
    private ArrayAdapter<String> regionAdapter;

    public DropDownMenuAdapter(Context context) {
        this.context = context;
    }

    public DropDownMenuAdapter setTitles(String[] titles) {
        this.titles = titles;
        return this;
    }

    public DropDownMenuAdapter setFilterListener(FilterResultListener filterListener) {
        this.filterListener = filterListener;
        return this;
    }

    public DropDownMenuAdapter setServiceTypes(List<String> serviceTypes) {
        this.serviceTypes = serviceTypes;
        return this;
    }

    public DropDownMenuAdapter setSortTypes(List<String> sortTypes) {
        this.sortTypes = sortTypes;
        return this;
    }

    public DropDownMenuAdapter setRegions(List<OpendCityRegionDetailBean.DataBean.ListBean> regions) {
        this.regions = regions;
        return this;
    }

    /**
     * Updates the region panel already built with new regions.
     */
    public void refreshRegions(List<OpendCityRegionDetailBean.DataBean.ListBean> regions) {
        this.regions = regions;
        // If the region panel has not been built yet, the new list is only stored for when it is
        // built.
        if (regionAdapter != null) {
            regionAdapter.clear();
            regionAdapter.addAll(regionNames());
        }
    }

    public DropDownMenuAdapter setFilterModel(FilterSellerItemModel filterModel) {
        this.filterModel = filterModel;
        return this;
    }

    public DropDownMenuAdapter setShowServiceType(boolean showServiceType) {
        this.showServiceType = showServiceType;
        return this;
    }

    /**
     * Whether the filter grid shows its multi-select shop hardware group.
     */
    public DropDownMenuAdapter setShowShopFilter(boolean showShopFilter) {
        this.showShopFilter = showShopFilter;
        return this;
    }

    /**
     * The shop type code ("1" to "3") the screen was opened with; its service type starts checked.
     */
    public DropDownMenuAdapter setShopType(String shopType) {
        this.shopType = shopType;
        return this;
    }

    public DropDownMenuAdapter attachTo(DropDownMenu menu) {
        this.menu = menu;
        return this;
    }

    public String getMenuTitle(int position) {
        return titles[position];
    }

    public View getView(int position, FrameLayout parentContainer) {
        // When service types are hidden, every tab after the first maps to the panel one further
        // on. For example, position 1 gives panel 2, the sort list.
        int panel = showServiceType || position == 0 ? position : position + 1;
        switch (panel) {
            case 0:
                return createRegionView(position);
            case 1:
                ListView services = createListView(position, serviceTypes, true);
                // shopType "2" checks item 1. A null code or one that is not all digits checks
                // nothing, and the next line also skips codes outside the list.
                int checked = shopType != null && shopType.matches("\\d+") ? Integer.parseInt(shopType) - 1 : -1;
                if (checked >= 0 && checked < serviceTypes.size()) services.setItemChecked(checked, true);
                return services;
            case 2:
                return createListView(position, sortTypes, false);
            // Any position past the sort panel builds a filter grid.
            default:
                return new BetterDoubleGridView2(context).setFilterModel(filterModel).setShowShopFilter(showShopFilter)
                        .setDropDownMenu(menu).setResultCallback(filterListener).bindData();
        }
    }

    private ListView createListView(final int position, final List<String> labels, final boolean service) {
        ListView listView = new ListView(context);
        // Single choice keeps the last picked item marked while the panel is reopened.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, labels));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                String label = labels.get(index);
                if (service) DropDownFilterState.getInstance().serviceType = label;
                else DropDownFilterState.getInstance().sortType = label;
                done(position, label);
            }
        });
        return listView;
    }

    private View createRegionView(final int position) {
        LinearLayout layout = new LinearLayout(context);
        ListView districts = new ListView(context);
        final ListView areas = new ListView(context);
        // The adapter is kept so refreshRegions can replace the names. Only the region view built
        // last is updated.
        regionAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, regionNames());
        final ArrayAdapter<String> areaAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        districts.setAdapter(regionAdapter);
        areas.setAdapter(areaAdapter);
        // A one-element array lets both anonymous listeners share and replace the chosen district.
        final OpendCityRegionDetailBean.DataBean.ListBean[] district = new OpendCityRegionDetailBean.DataBean.ListBean[1];
        districts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                areaAdapter.clear();
                // Item 0 is always "附近", so a district at list index n is regions.get(n - 1).
                if (index == 0) {
                    DropDownFilterState.getInstance().area = "附近";
                    // An empty shopArea means no shop area is chosen.
                    DropDownFilterState.getInstance().shopArea = "";
                    done(position, "附近");
                    return;
                }
                district[0] = regions.get(index - 1);
                // "全部" is item 0 of the area list. Picking it stores "全部" as the shop area but
                // shows the district name on the tab.
                areaAdapter.add("全部");
                if (district[0].childList != null) {
                    for (OpendCityRegionDetailBean.DataBean.ListBean.ChildListBean child : district[0].childList) {
                        areaAdapter.add(child.cname);
                    }
                }
            }
        });
        // The area list stays empty until a district is clicked, so district[0] is always set when
        // this runs.
        areas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                String shopArea = areaAdapter.getItem(index);
                DropDownFilterState.getInstance().area = district[0].cname;
                DropDownFilterState.getInstance().shopArea = shopArea;
                done(position, index == 0 ? district[0].cname : shopArea);
            }
        });
        layout.addView(districts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(areas, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return layout;
    }

    private List<String> regionNames() {
        List<String> names = new ArrayList<>();
        names.add("附近");
        // With null regions the list holds only "附近".
        if (regions != null) {
            for (OpendCityRegionDetailBean.DataBean.ListBean region : regions) names.add(region.cname);
        }
        return names;
    }

    private void done(int position, String text) {
        DropDownFilterState.getInstance().indicatorPosition = position;
        DropDownFilterState.getInstance().indicatorText = text;
        // The text is passed as both the title and the value.
        if (filterListener != null) filterListener.onFilterResult(position, text, text);
    }
}
