package com.talsavan.didi.view.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.talsavan.didi.App;
import com.talsavan.didi.Device;
import com.talsavan.didi.R;
import com.talsavan.didi.model.MineLoginStatusBean;
import com.talsavan.didi.view.MainActivity;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.mine.activity.EditUserInfoActivity;
import com.talsavan.didi.view.module.mine.activity.UserInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Mine jobs that broke when run from the app's start: saving a nickname. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.DeviceGeocoder.class)
public class BrokenJobsMineTest {
    @Rule
    public final App app = new App();

    @Test
    public void nicknameIsSavedFromTheProfile() {
        MainActivity main = app.mainScreen();
        app.login(App.OWNER, App.PASSWORD);
        main.findViewById(R.id.rb_main_mine).performClick();
        App.row(main.findViewById(R.id.recycler), MineLoginStatusBean.class).findViewById(R.id.rl_into_pagehome).performClick();
        UserInfoActivity profile = app.next(main, UserInfoActivity.class);
        profile.findViewById(R.id.rl_edit_username).performClick();
        EditUserInfoActivity edit = app.next(profile, EditUserInfoActivity.class);
        ((EditText) edit.findViewById(R.id.eidt_info)).setText("夜游达人");

        TextView save = edit.findViewById(R.id.title_right);
        assertTrue(save.isShown());
        assertEquals("保存", save.getText().toString());
        save.performClick();
        App.waitFor("the nickname saved", edit::isFinishing);
        assertEquals("夜游达人", SessionManager.getInstance().getNickName());
    }
}
