package com.talsavan.didi.view.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.talsavan.didi.R;
import com.talsavan.didi.view.ActivityStack;
import com.talsavan.didi.weight.statusbar.StatusBarColor;
import com.talsavan.domian.bean.SearchSellerParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Base screen. onCreate sets the view from createView inside a {@link StateLayer}, then runs applyLowProfile, initViews, initListener and initData, and
 * registers the screen with EventBus when it subscribes to events. The screen stays on the
 * {@link ActivityStack} while it lives. Extras come in as the intent's extras (getLaunchBundle).
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Request parameters the screens fill. */
    protected SearchSellerParams searchParams = new SearchSellerParams();
    private StateLayer stateLayer;
    private TitleBar titleBar;

    public static void launch(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting from a non-Activity context, such as the application, requires a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context, Class<?> cls) {
        launch(context, cls, null);
    }

    /** Whether the status bar can be coloured or drawn over (Android 4.4 and later). */
    public static boolean isStatusBarSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean needStatusBarLine() {
        return isStatusBarSupported();
    }

    public static boolean isStatusBarLineVisible() {
        return isStatusBarSupported();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen joins the stack before any setup and leaves it in onDestroy.
        ActivityStack.add(this);
        View view = createView(getLayoutInflater());
        // With no view from createView, no content is set and no state layer exists, so layer
        // shows only error toasts.
        if (view != null) {
            stateLayer = new StateLayer(this);
            setContentView(StateLayer.wrap(view, stateLayer));
        }
        // Order matters: applyLowProfile, initViews, initListener and initData all run after the
        // content view is set.
        applyLowProfile();
        initViews();
        initListener();
        initData();
        // Registration follows initData, so events posted during setup are not delivered.
        // isRegisterEventBus defaults to true, so every screen tries, and one without @Subscribe
        // methods gets the exception caught below.
        if ((isRegisterEventBus() || hasSmartBar()) && !EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException noSubscriberMethods) {
                // A screen without @Subscribe methods has nothing to receive.
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The screen leaves the bus before super.onDestroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityStack.remove(this);
        super.onDestroy();
    }

    /** The content view. */
    public View createView(LayoutInflater inflater) {
        return null;
    }

    /** Finds (and binds) the views once the content view is set. */
    protected void applyLowProfile() {
    }

    protected void initViews() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    /** Loads the screen's data; also what the error layer's retry runs. */
    public void requestData() {
    }

    /** Screens register with EventBus when they hold @Subscribe methods. */
    public boolean isRegisterEventBus() {
        return true;
    }

    /** The same EventBus flag, as some screens answer it. */
    public boolean hasSmartBar() {
        return false;
    }

    /** The extras this screen was opened with, or null. */
    public Bundle getLaunchBundle() {
        return getIntent().getExtras();
    }

    /** The extras, never null. */
    public Bundle getIntent2() {
        Bundle bundle = getLaunchBundle();
        // When there are no extras, a new empty Bundle is returned each call, and writes to it are
        // not kept.
        return bundle != null ? bundle : new Bundle();
    }

    /** The SearchSellerParams the screen was opened with (ActivityNavigator), or null. */
    public SearchSellerParams getSearchParams() {
        // This reads the extra under the key "SearchSellerParams". An extra of another type under
        // that key fails the cast.
        return (SearchSellerParams) getIntent().getSerializableExtra("SearchSellerParams");
    }

    public Context getViewContext() {
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewCached(int id) {
        return (T) findViewById(id);
    }

    // ---- title bar (layout_base_title_bar) ----

    public TitleBar getTitleBar() {
        // The title bar is built on first use and reused afterwards.
        if (titleBar == null) {
            titleBar = new TitleBar(this);
        }
        return titleBar;
    }

    /** Shows the activity's label as the title; the back arrow leaves the screen. */
    public void initTitleFromActivity() {
        setTitleText(getTitle());
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void initTitleBar() {
        initTitleFromActivity();
    }

    public void setTitleText(CharSequence title) {
        // If the layout lacks a title bar view, these setters do nothing.
        if (getTitleBar().getTitle() != null) {
            getTitleBar().getTitle().setText(title);
        }
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        if (getTitleBar().getBack() != null) {
            getTitleBar().getBack().setOnClickListener(listener);
        }
    }

    public void setRightTitle(String text) {
        if (getTitleBar().getRightTitle() != null) {
            getTitleBar().getRightTitle().setText(text);
            getTitleBar().setRightTitleVisibility(true);
        }
    }

    public void setRightTitleClickListener2(View.OnClickListener listener) {
        getTitleBar().setRightTitleClickListener(listener);
    }

    public void setRightImageClickListener(View.OnClickListener listener) {
        if (getTitleBar().getRightImage() != null) {
            getTitleBar().getRightImage().setVisibility(View.VISIBLE);
            getTitleBar().getRightImage().setOnClickListener(listener);
        }
    }

    public void initStatusBar() {
        StatusBarColor.setColor(this, getResources().getColor(R.color.base_status_bar), null);
    }

    // ---- loading / content / empty / error layer ----

    public void showLoading() {
        layer(LOADING, null);
    }

    /** Hides the loading layer: the content shows. */
    public void showEmpty() {
        layer(CONTENT, null);
    }

    /** The "nothing here" layer. */
    public void showContent() {
        layer(EMPTY, null);
    }

    /**
     * A failed request: while the screen is still loading, the error layer with a retry
     * (requestData); otherwise a toast over the content.
     */
    public void showError2(String msg) {
        layer(ERROR, msg);
    }

    /**
     * These are the states layer takes; BaseFragment uses the same values.
     */
    static final int LOADING = 0, CONTENT = 1, EMPTY = 2, ERROR = 3;

    void layer(int state, String msg) {
        // Every state except LOADING ends a load, so a list's refresh spinner stops even on error.
        if (state != LOADING) {
            onLoadFinished();
        }
        // An error when there is no state layer, or when loading has already finished, only shows
        // a toast and leaves the current layer.
        if (state == ERROR && (stateLayer == null || !stateLayer.isLoading())) {
            showToast(msg);
        } else if (stateLayer != null) {
            if (state == LOADING) {
                stateLayer.showLoading();
            } else if (state == CONTENT) {
                stateLayer.showContent();
            } else if (state == EMPTY) {
                stateLayer.showEmpty();
            } else {
                // Retry first puts the loading layer back, so a second failure shows the error
                // layer again rather than a toast.
                stateLayer.showError(msg, new Runnable() {
                    @Override
                    public void run() {
                        layer(LOADING, null);
                        requestData();
                    }
                });
            }
        }
    }

    /** A load ended (list screens stop their refresh spinner). */
    void onLoadFinished() {
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
