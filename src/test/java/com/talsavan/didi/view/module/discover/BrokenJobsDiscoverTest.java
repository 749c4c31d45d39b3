package com.talsavan.didi.view.module.discover;

import static org.junit.Assert.assertEquals;


import com.talsavan.didi.App;
import com.talsavan.didi.Device;
import com.talsavan.didi.R;
import com.talsavan.didi.map.LocationHelper;
import com.talsavan.didi.view.MainActivity;
import com.talsavan.domian.bean.FindHostCommodityTeamOrderBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Discover jobs that broke when run from the app's start: hot teams (the one-key build's return to its one filled screen is in DiscoverJobsTest). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.DeviceGeocoder.class)
public class BrokenJobsDiscoverTest {
    @Rule
    public final App app = new App();

    @Test
    public void hotTeamsOfTheLocatedCityLoadAfterAFreshStart() {
        // A fresh process has neither a service city nor its code (the helper outlives a test).
        LocationHelper.getInstance().setCityName(null);
        // Both are cleared: leaving either the name or the code would hide the fresh-start case. 0
        // is the no-code value.
        LocationHelper.getInstance().setCityCode(0);
        MainActivity main = app.mainScreen();
        main.findViewById(R.id.rb_main_discover).performClick();
        // Passes once a hot-team row shows for the located city.
        App.row(main.findViewById(R.id.recyclerView_dis), FindHostCommodityTeamOrderBean.DataBean.ListBean.class);
    }
}
