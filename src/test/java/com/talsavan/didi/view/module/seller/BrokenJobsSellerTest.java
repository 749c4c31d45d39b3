package com.talsavan.didi.view.module.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;

import com.talsavan.didi.App;
import com.talsavan.didi.Device;
import com.talsavan.didi.R;
import com.talsavan.didi.view.MainActivity;
import com.talsavan.didi.view.module.seller.activity.PushCommodityActivity;
import com.talsavan.didi.view.module.seller.activity.SellerManagerStoreActivity;
import com.talsavan.didi.view.module.seller.activity.SellerManagerTeamBuyActivity;
import com.talsavan.domian.bean.SearchSellerParams;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Seller jobs that broke when run from the app's start: store management and publishing a team buy. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.DeviceGeocoder.class)
public class BrokenJobsSellerTest {
    @Rule
    public final App app = new App();

    @Test
    public void storeManagementOpensFromTheSellerTab() {
        MainActivity main = app.sellerTab(App.OWNER);
        // The seller tab's function controls sit in the list's first String row.
        App.row(main.findViewById(R.id.recycler_func), String.class).findViewById(R.id.txt_seller_manager_shop).performClick();
        SellerManagerStoreActivity store = app.next(main, SellerManagerStoreActivity.class);
        // Idles so that a screen which closes itself after loading would already be finishing at
        // the assertion.
        App.idle(50);
        assertFalse(store.isFinishing());
    }

    @Test
    public void teamBuyIsPublishedFromTeamBuyManagement() {
        MainActivity main = app.sellerTab(App.OWNER);
        App.row(main.findViewById(R.id.recycler_func), String.class).findViewById(R.id.txt_seller_manager_team_buy).performClick();
        SellerManagerTeamBuyActivity teamBuys = app.next(main, SellerManagerTeamBuyActivity.class);
        teamBuys.findViewById(R.id.title_right_image).performClick();
        // Fragment transactions run asynchronously; idling lets the manager find the dialog by its
        // tag.
        App.idle(5);
        DialogFragment dialog = (DialogFragment) teamBuys.getSupportFragmentManager().findFragmentByTag("showPushCommodityDialog");
        dialog.getView().findViewById(R.id.rl_push_team_buy).performClick();
        // Taken rather than peeked; nothing else here reads this start.
        Intent form = shadowOf(teamBuys).getNextStartedActivity();
        assertEquals(PushCommodityActivity.class.getName(), form.getComponent().getClassName());
        SearchSellerParams params = (SearchSellerParams) form.getSerializableExtra("SearchSellerParams");
        // The team-buy form is opened with commodityType as the string "1".
        assertEquals("1", params.urlParamsMap.get("commodityType"));
    }
}
