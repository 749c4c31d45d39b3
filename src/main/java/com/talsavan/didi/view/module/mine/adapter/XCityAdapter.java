/*
 * Binds each XCityBean's city into the textview_city view through CityBaseAdapter, which also
 * forwards clicks on the bean.
 */
package com.talsavan.didi.view.module.mine.adapter;

import android.content.Context;

import com.talsavan.didi.R;
import com.talsavan.didi.model.XCityBean;
import com.talsavan.didi.view.module.mine.weight.ViewHolder;

import java.util.List;

public class XCityAdapter extends CityBaseAdapter<XCityBean> {

    public XCityAdapter(Context context, int layoutId, List<XCityBean> items) {
        super(context, layoutId, items);
    }

    @Override
    public void convert(ViewHolder holder, XCityBean xCityBean) {
        holder.setText2(R.id.textview_city, xCityBean.getCity());
    }
}
