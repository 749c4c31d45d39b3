package com.talsavan.didi.view.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.talsavan.domian.bean.SearchSellerParams;

import org.greenrobot.eventbus.EventBus;

/**
 * Base page. The content view comes from createView inside a {@link StateLayer}; once it exists,
 * initViews, initAdapter, initListener, initPresenter and initData run in that order. Pages
 * answering true to isEventBusEnabled are registered while their view lives. The lazy-load hooks (lazyLoad, loadIfReady, loadDataIfReady, loadDataIfVisible,
 * ListBaseFragment's loadData()) are the pages' own: they call them from setUserVisibleHint and their presenters.
 */
public abstract class BaseFragment extends Fragment {

    /** Request parameters the pages fill. */
    protected SearchSellerParams searchParams = new SearchSellerParams();
    protected View rootView;
    private StateLayer stateLayer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View content = createView(inflater);
        // With no content view, the fragment has no view, so onViewCreated and all the init hooks
        // never run.
        if (content == null) {
            return null;
        }
        stateLayer = new StateLayer(inflater.getContext());
        // rootView is the wrapper, not the content; findViewCached searches inside it.
        rootView = StateLayer.wrap(content, stateLayer);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These hooks run in this order once the view exists, and again each time the view is
        // recreated.
        initViews();
        initAdapter();
        initListener();
        initPresenter();
        initData();
        // Registration follows initData. It matches onDestroyView, so a page is registered once
        // per view lifetime.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // The page unregisters before its view goes, so no event reaches a page without a view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /** The content view. */
    public View createView(LayoutInflater inflater) {
        return null;
    }

    protected void initViews() {
    }

    protected void initAdapter() {
    }

    protected void initListener() {
    }

    protected void initPresenter() {
    }

    protected void initData() {
    }

    /** Loads the page's data; also what the error layer's retry runs. */
    protected void requestData() {
    }

    protected void lazyLoad() {
    }

    protected void loadIfReady() {
    }

    protected void loadDataIfReady() {
    }

    protected void loadDataIfVisible() {
    }

    protected void refreshData() {
    }

    /** The EventBus flag; true registers the page. */
    public boolean isEventBusEnabled() {
        return false;
    }

    public static boolean isStatusBarSupported() {
        return BaseActivity.isStatusBarSupported();
    }

    public static boolean isTranslucentStatus() {
        return BaseActivity.isStatusBarSupported();
    }

    /** Moves a title bar down by the status bar's height, for pages drawn under the status bar. */
    public void fitTitleBar(View titleBar) {
        if (titleBar != null && getActivity() != null) {
            // Nothing happens when the fragment is detached or no title bar is given.
            com.talsavan.didi.weight.statusbar.StatusBarColor.setTranslucentForView(getActivity(), 0, titleBar);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewCached(int id) {
        // This returns null before onCreateView has built the view.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    public Context getViewContext() {
        return getActivity();
    }

    public Context getContext2() {
        return getContext();
    }

    public void showToast(String msg) {
        // A detached page shows no toast.
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    // ---- loading / content / empty / error layer ----

    public void showLoading() {
        layer(BaseActivity.LOADING, null);
    }

    /** Hides the loading layer: the content shows. */
    public void showEmpty() {
        layer(BaseActivity.CONTENT, null);
    }

    public void hideLoading() {
        layer(BaseActivity.CONTENT, null);
    }

    /** The "nothing here" layer. */
    public void showContent() {
        layer(BaseActivity.EMPTY, null);
    }

    /**
     * A failed request: while the page is still loading, the error layer with a retry
     * (requestData); otherwise a toast over the content.
     */
    public void showError2(String msg) {
        layer(BaseActivity.ERROR, msg);
    }

    void layer(int state, String msg) {
        if (state != BaseActivity.LOADING) {
            onLoadFinished();
        }
        // This follows the same rule as BaseActivity.layer. Without a state layer, an error can
        // only be a toast.
        if (state == BaseActivity.ERROR && (stateLayer == null || !stateLayer.isLoading())) {
            showToast(msg);
        } else if (stateLayer != null) {
            if (state == BaseActivity.LOADING) {
                stateLayer.showLoading();
            } else if (state == BaseActivity.CONTENT) {
                stateLayer.showContent();
            } else if (state == BaseActivity.EMPTY) {
                stateLayer.showEmpty();
            } else {
                stateLayer.showError(msg, new Runnable() {
                    @Override
                    public void run() {
                        layer(BaseActivity.LOADING, null);
                        requestData();
                    }
                });
            }
        }
    }

    /** A load ended (list pages stop their refresh spinner). */
    void onLoadFinished() {
    }
}
