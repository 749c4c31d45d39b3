/*
 * Lazily creates and caches the two tabs of the discover page, DiscHotTeamFragment at position 0
 * and DiscBeautyListFragment at position 1, behind one static instance. Fragments are reused until
 * removeAll clears the cache, which it also logs.
 */
package com.talsavan.didi.factory;

import android.util.SparseArray;

import timber.log.Timber;

import com.talsavan.didi.view.base.BaseFragment;
import com.talsavan.didi.view.module.discover.fragment.DiscBeautyListFragment;
import com.talsavan.didi.view.module.discover.fragment.DiscHotTeamFragment;

/**
 * 功能描述：发现页面里层级Fragment工厂
 */

public class DiscoverFactory {

    /**
     * Filled when the class loads; getInstance builds one under a lock only if it is null.
     */
    private static DiscoverFactory instance = new DiscoverFactory();

    private SparseArray<BaseFragment> fragments;

    public DiscoverFactory() {
        fragments = new SparseArray<>();
    }

    public static DiscoverFactory getInstance() {
        if (instance == null) {
            synchronized (DiscoverFactory.class) {
                if (instance == null) {
                    instance = new DiscoverFactory();
                }
            }
        }
        return instance;
    }

    /**
     * 移除全部
     */
    public void removeAll() {
        fragments.clear();
        Timber.tag("main");
        Timber.d("DiscoverFactory  removeAll");
    }

    public BaseFragment getFragment(int position) {
        BaseFragment fragment = fragments.get(position);
        // createFragment returns null for positions other than 0 and 1, and that null is cached.
        if (fragment == null) {
            fragment = createFragment(position);
            fragments.put(position, fragment);
        }
        return fragment;
    }

    private BaseFragment createFragment(int position) {
        if (position == 0) {
            return new DiscHotTeamFragment();
        } else if (position == 1) {
            return new DiscBeautyListFragment();
        } else {
            return null;
        }
    }


    /**
     * The count is fixed at 2 and has to match the two branches in createFragment.
     */
    public int getCount() {
        return 2;
    }
}
