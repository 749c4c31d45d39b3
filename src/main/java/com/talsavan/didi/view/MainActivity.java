package com.talsavan.didi.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.talsavan.data.greendao.CityDbManager;
import com.talsavan.data.greendao.entity.CityInfoEntity;
import com.talsavan.data.remote.CityCacheApi;
import com.talsavan.data.remote.PublicConfigApi;
import com.talsavan.didi.R;
import com.talsavan.didi.factory.MainFragmentFactory;
import com.talsavan.didi.map.LocationHelper;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.didi.presenter.CityListPresenter;
import com.talsavan.didi.view.module.didi.presenter.VersionUpdatePresenter;
import com.talsavan.didi.view.module.didi.view.OpenCityView;
import com.talsavan.didi.view.module.didi.view.VersionUpdateView;
import com.talsavan.didi.weight.version.UpdateDialogFragment2;
import com.talsavan.domian.bean.GetVersionUpdateBean;
import com.talsavan.domian.bean.OpendCityListBean;
import com.talsavan.domian.bean.UserHomePageDetailBean;
import com.talsavan.domian.usecase.AddressListUseCase;
import com.talsavan.domian.usecase.SellerHistoryUseCase;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * The launcher: the five tabs of MainFragmentFactory in a ViewPager under a bottom bar, whose seller
 * button follows whether the user has a shop; the city store, location and the version check start
 * with it.
 */
public class MainActivity extends BaseActivity implements VersionUpdateView, OpenCityView {
    private ViewPager viewPager;
    private RadioGroup bottomBar;
    private RadioButton sellerButton;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_main, null);
    }

    @Override
    protected void initViews() {
        viewPager = findViewCached(R.id.view_pager_main);
        bottomBar = findViewCached(R.id.rg_main_bottom);
        sellerButton = findViewCached(R.id.rb_main_seller);
        // The offscreen limit equals the tab count, so every tab's fragment is kept once created
        // and switching tabs never rebuilds a page's view.
        viewPager.setOffscreenPageLimit(MainFragmentFactory.getInstance().getCount());
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        // The seller button starts from the stored profile; with no profile or shopId 0 it is
        // hidden.
        updateBottomButton(SessionManager.getInstance().hasShop());
    }

    @Override
    protected void initListener() {
        bottomBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A button's position in the bar is used as the page index, so the bar's children
                // must be in the same order as the factory's fragments. Passing false jumps
                // straight to the page with no scroll animation.
                viewPager.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)), false);
            }
        });
        // Swiping checks the matching button. That makes the checked listener ask for the page
        // that is already selected.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) bottomBar.getChildAt(position)).setChecked(true);
            }
        });
    }

    @Override
    protected void initData() {
        // The city store is per user, as DidiSelectCitysActivity opens it: the user's id, else id 1.
        UserHomePageDetailBean user = SessionManager.getInstance().getUserInfo();
        // This is the user id from the profile. With no profile or a userId of 0 or below, store 1
        // is opened, which happens before any query below.
        CityDbManager.getInstance().init(getApplicationContext(), user != null && user.data != null && user.data.userId > 0 ? user.data.userId : 1);
        // The presenters are not kept in fields; each one is used once, for this load.
        CityListPresenter cityListPresenter = new CityListPresenter(new SellerHistoryUseCase(new CityCacheApi()));
        cityListPresenter.attachView(this);
        cityListPresenter.loadCityList();
        VersionUpdatePresenter versionUpdatePresenter = new VersionUpdatePresenter(new AddressListUseCase(new PublicConfigApi()));
        versionUpdatePresenter.setView(this);
        versionUpdatePresenter.fetchVersionUpdate();
    }

    /** The seller tab shows only for users with a shop; leaving it shows the home tab. */
    public void updateBottomButton(boolean hasShop) {
        sellerButton.setVisibility(hasShop ? View.VISIBLE : View.GONE);
        if (!hasShop && sellerButton.isChecked()) {
            ((RadioButton) bottomBar.getChildAt(0)).setChecked(true);
        }
    }

    /**
     * Locating starts once the store holds the open cities (added when the first is missing), so
     * that LocationHelper finds the located city's code there.
     */
    @Override
    public void showOpenCityList(final OpendCityListBean listBean) {
        // Only the first open city is looked up, so an empty list throws here.
        CityDbManager.getInstance().queryCityByName(listBean.data.list.get(0).cname, new Consumer<CityInfoEntity>() {
            @Override
            public void accept(CityInfoEntity stored) throws Exception {
                // A cid of 0 is read as the first city being absent, and all listed cities are
                // then added. Each entity gets a null id so the store assigns the key.
                if (stored.cid == 0) {
                    List<CityInfoEntity> cities = new ArrayList<>();
                    for (OpendCityListBean.DataBean.ListBean city : listBean.data.list) {
                        cities.add(new CityInfoEntity(null, city.cid, city.cname));
                    }
                    CityDbManager.getInstance().insertCities(cities, new Consumer<List<CityInfoEntity>>() {
                        @Override
                        public void accept(List<CityInfoEntity> inserted) throws Exception {
                        }
                    });
                }
                // This line is reached whether or not the cities were just inserted, and it does
                // not wait for the insert's callback.
                LocationHelper.getInstance().startLocation(MainActivity.this);
            }
        });
    }

    /** Without the open cities the located city has no code, but the app still locates. */
    @Override
    public void showFailure(String errorMessage) {
        // This is the failure path of the city list request.
        LocationHelper.getInstance().startLocation(this);
    }

    /** Same rule as GetVersionUpdateBean2.isUpdate: content to show and isForce below 3. */
    @Override
    public void showVersionUpdate(GetVersionUpdateBean updateBean) {
        GetVersionUpdateBean.DataBean data = updateBean.data;
        // For example, an isForce of 3, an empty updateContent or a missing data block means no
        // dialog is shown.
        if (data == null || TextUtils.isEmpty(data.updateContent) || data.isForce >= 3) return;
        Bundle arguments = new Bundle();
        // These keys must match those UpdateDialogFragment2 reads from its arguments.
        arguments.putInt("isForce", data.isForce);
        arguments.putString("updateContent", data.updateContent);
        arguments.putString("version", data.version);
        arguments.putString("urlLink", data.urlLink);
        UpdateDialogFragment2 dialog = new UpdateDialogFragment2();
        dialog.setArguments(arguments);
        dialog.show(getSupportFragmentManager(), "update");
    }

    @Override
    public Context getContext2() {
        return this;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Locating stops once this screen is gone.
        LocationHelper.getInstance().stopLocation();
        // The factory drops its fragments so that a new MainActivity gets fresh pages.
        MainFragmentFactory.getInstance().removeAll();
    }

    private class MainPagerAdapter extends FragmentPagerAdapter {

        MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter only asks for a position when the manager has no fragment for
            // it; the instances come from the factory.
            return MainFragmentFactory.getInstance().getFragment(position);
        }

        @Override
        public int getCount() {
            return MainFragmentFactory.getInstance().getCount();
        }
    }
}
