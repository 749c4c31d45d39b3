package com.talsavan.didi.view.module.mine;

import static com.talsavan.didi.App.shows;
import static com.talsavan.didi.App.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.talsavan.didi.App;
import com.talsavan.didi.Device;
import com.talsavan.didi.R;
import com.talsavan.didi.view.MainActivity;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.mine.activity.ForgetPasswordActivity;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.module.mine.activity.RegisterActivity;
import com.talsavan.didi.view.module.mine.activity.ResetPasswordActivity;
import com.talsavan.didi.view.module.mine.activity.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The mine tab and the account screens: login, register, forgotten and reset password, settings. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.DeviceGeocoder.class)
public class MineAccountTest {
    @Rule
    public final App app = new App();

    /** The main screen on its mine tab. */
    private MainActivity mineTab() {
        MainActivity main = app.mainScreen();
        main.findViewById(R.id.rb_main_mine).performClick();
        App.waitFor("the mine tab", () -> main.findViewById(R.id.rl_into_pagehome) != null && main.findViewById(R.id.rl_into_pagehome).isShown());
        return main;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void mineTabAsksToLogInThenShowsTheUser() {
        MainActivity main = mineTab();
        assertTrue(main.findViewById(R.id.txt_user_not_Login).isShown());
        assertFalse(main.findViewById(R.id.rl_level_and_exprience).isShown());
        main.findViewById(R.id.rl_into_pagehome).performClick();
        app.next(main, LoginActivity2.class);

        app.login(App.OWNER, App.PASSWORD);
        App.waitFor("the user's name", () -> shows(main.findViewById(R.id.recycler), "拾光店主"));
        assertFalse(main.findViewById(R.id.txt_user_not_Login).isShown());
        assertTrue(shows(main.findViewById(R.id.recycler), "LV2"));
    }

    @Test
    public void loginRefusesAnEmptyAndABadPhoneThenSavesTheSession() {
        MainActivity main = mineTab();
        main.findViewById(R.id.rl_into_pagehome).performClick();
        LoginActivity2 login = app.next(main, LoginActivity2.class);
        type(login, R.id.edittext_password, App.PASSWORD);
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("请输入手机号码!", toast());
        EditText phone = login.findViewById(R.id.edittext_username);
        phone.setText("1");
        phone.append(" ");
        assertEquals("1", phone.getText().toString());
        type(login, R.id.edittext_username, "12345678901");
        App.idle(60);
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("手机号码格式不正确!", toast());
        assertNull(SessionManager.getInstance().getUserInfo());

        type(login, R.id.edittext_username, App.OWNER);
        App.idle(60);
        login.findViewById(R.id.bt_login).performClick();
        App.waitFor("the login", login::isFinishing);
        assertEquals(App.OWNER, SessionManager.getInstance().getTelephone());
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertEquals(App.OWNER, login.getSharedPreferences("account", 0).getString("userName", null));
        assertFalse(login.getSharedPreferences("account", 0).getAll().containsValue(App.PASSWORD));
        App.waitFor("the seller tab", () -> main.findViewById(R.id.rb_main_seller).isShown());
    }

    @Test
    public void registerPassesTheCaptchaChecksTheSmsCodeAndMakesTheAccount() {
        String phone = "13700137000";
        MainActivity main = mineTab();
        main.findViewById(R.id.rl_into_pagehome).performClick();
        LoginActivity2 login = app.next(main, LoginActivity2.class);
        login.findViewById(R.id.txt_register).performClick();
        RegisterActivity register = app.next(login, RegisterActivity.class);
        type(register, R.id.edittext_username, phone);
        register.findViewById(R.id.bt_send_image_code1).performClick();
        App.waitFor("the code step", () -> register.findViewById(R.id.rl_input_code).isShown());
        assertTrue(shows(register.getWindow().getDecorView(), "验证码已发送至 " + phone));

        type(register, R.id.edit_sms_code, "000000");
        register.findViewById(R.id.bt_send_sms_code2).performClick();
        App.waitFor("the wrong code refused", () -> "验证码错误,请重新输入".equals(toast()));
        assertFalse(register.findViewById(R.id.rl_set_password).isShown());
        type(register, R.id.edit_sms_code, app.backend.smsCode(phone));
        App.idle(60);
        register.findViewById(R.id.bt_send_sms_code2).performClick();
        App.waitFor("the password step", () -> register.findViewById(R.id.rl_set_password).isShown());

        type(register, R.id.edit_set_password, "new12345");
        type(register, R.id.edit_confirm_password, "new54321");
        register.findViewById(R.id.bt_register3).performClick();
        assertEquals("两次的输入不一致,请重新输入", toast());
        type(register, R.id.edit_confirm_password, "new12345");
        App.idle(60);
        register.findViewById(R.id.bt_register3).performClick();
        App.waitFor("the account made", register::isFinishing);
        assertEquals("注册成功!", toast());

        app.login(phone, "new12345");
        assertEquals(phone, SessionManager.getInstance().getTelephone());
    }

    @Test
    public void aForgottenPasswordIsResetThroughAnSmsLogin() {
        MainActivity main = mineTab();
        main.findViewById(R.id.rl_into_pagehome).performClick();
        LoginActivity2 login = app.next(main, LoginActivity2.class);
        login.findViewById(R.id.txt_reset_password).performClick();
        ForgetPasswordActivity forget = app.next(login, ForgetPasswordActivity.class);
        type(forget, R.id.edittext_username, App.OWNER);
        forget.findViewById(R.id.textview_get_smscode).performClick();
        App.waitFor("the code sent", () -> app.backend.smsCode(App.OWNER) != null && "验证码已发送".equals(toast()));
        type(forget, R.id.edit_sms_code, app.backend.smsCode(App.OWNER));
        forget.findViewById(R.id.bt_login).performClick();
        App.waitFor("the reset screen", () -> shadowOf(forget).peekNextStartedActivity() != null);
        ResetPasswordActivity reset = app.next(forget, ResetPasswordActivity.class);

        type(reset, R.id.edittext_password1, "reset1234");
        type(reset, R.id.edittext_password2, "reset4321");
        reset.findViewById(R.id.bt_reset_password).performClick();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "两次的输入不一致"));
        type(reset, R.id.edittext_password2, "reset1234");
        App.idle(60);
        reset.findViewById(R.id.bt_reset_password).performClick();
        App.waitFor("the password changed", reset::isFinishing);
        assertEquals("修改成功!", toast());

        SessionManager.getInstance().clearSession();
        app.login(App.OWNER, "reset1234");
        assertEquals(App.OWNER, SessionManager.getInstance().getTelephone());
    }

    @Test
    public void logoutInSettingsTurnsTheMainScreenBackToLoggedOut() {
        MainActivity main = mineTab();
        app.login(App.OWNER, App.PASSWORD);
        App.waitFor("the seller tab", () -> main.findViewById(R.id.rb_main_seller).isShown());
        main.findViewById(R.id.extend_mine_setting).performClick();
        SettingActivity settings = app.next(main, SettingActivity.class);
        settings.findViewById(R.id.function_loginout).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(dialog, "确定退出"));
        dialog.findViewById(R.id.btn_pos).performClick();

        assertFalse(SessionManager.getInstance().isLoggedIn());
        App.waitFor("the login prompt", () -> main.findViewById(R.id.txt_user_not_Login).isShown());
        assertFalse(main.findViewById(R.id.rb_main_seller).isShown());
        App.waitFor("back to login", settings::isFinishing);
        app.next(settings, LoginActivity2.class);
    }
}
