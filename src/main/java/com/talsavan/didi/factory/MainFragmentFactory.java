/*
 * Lazily creates and caches the five main screen tabs behind one static instance: position 0 is
 * DidiFragment, 1 DiscoverFragment, 2 OrdersFragment, 3 MineFragment2 and 4 SellerFragment.
 * getFragment keeps returning the same object for a position until removeAll clears the cache,
 * which it logs.
 */
package com.talsavan.didi.factory;

import android.util.SparseArray;

import com.talsavan.didi.view.base.BaseFragment;
import com.talsavan.didi.view.module.didi.fragment.DidiFragment;
import com.talsavan.didi.view.module.discover.fragment.DiscoverFragment;
import com.talsavan.didi.view.module.mine.fragment.MineFragment2;
import com.talsavan.didi.view.module.orders.fragment.OrdersFragment;
import com.talsavan.didi.view.module.seller.fragment.SellerFragment;

import timber.log.Timber;

public class MainFragmentFactory {


    private static MainFragmentFactory instance = new MainFragmentFactory();

    private int fragmentCount;
    private SparseArray<BaseFragment> fragments;

    public MainFragmentFactory() {
        fragmentCount = 5; // 数量
        // Both the cache capacity and getCount come from this value, which must match the five
        // cases in createFragment.
        fragments = new SparseArray<>(fragmentCount);
    }

    public static MainFragmentFactory getInstance() {
        return instance;
    }

    public int getCount() {
        return fragmentCount;
    }

    public BaseFragment getFragment(int position) {
        BaseFragment fragment = fragments.get(position);
        // A position outside 0 to 4 creates null, which is stored under that key.
        if (fragment == null) {
            fragment = createFragment(position);
            fragments.put(position, fragment);
        }
        return fragment;
    }


    /**
     * 移除全部
     */
    public void removeAll() {
        // After this, the next getFragment call builds a fresh fragment for each position.
        fragments.clear();
        Timber.tag("main111");
        Timber.d("MainFragmentFactory  removeAll");
    }

    private BaseFragment createFragment(int position) {
        switch (position) {
            case 0:
                return new DidiFragment();
            case 1:
                return new DiscoverFragment();
            case 2:
                return new OrdersFragment();
            case 3:
                return new MineFragment2();
            case 4:
                return new SellerFragment();
            default:
                return null;
        }
    }
}
