/*
 * Lazily creates and caches the two inner fragments of the discover page: DiscBeautyFaceFragment
 * at position 0 and DiscBeautyServiceFragment at position 1. getFragment reuses a cached fragment
 * until removeAll clears the cache and logs the reset.
 */
package com.talsavan.didi.factory;

import android.util.SparseArray;

import timber.log.Timber;

import com.talsavan.didi.view.base.BaseFragment;
import com.talsavan.didi.view.module.discover.fragment.DiscBeautyFaceFragment;
import com.talsavan.didi.view.module.discover.fragment.DiscBeautyServiceFragment;

/**
 * 功能描述：发现页面里层级Fragment工厂
 */

public class DiscoverBeautyFactory {

    /**
     * Set when the class loads, so getInstance normally returns it at once. Its locked block
     * builds an instance only if the field is null.
     */
    private static DiscoverBeautyFactory instance = new DiscoverBeautyFactory();

    private int fragmentCount;
    private SparseArray<BaseFragment> fragments;

    public DiscoverBeautyFactory() {
        fragmentCount = 2; // 两个tab
        fragments = new SparseArray<>();
    }

    public static DiscoverBeautyFactory getInstance() {
        if (instance == null) {
            synchronized (DiscoverBeautyFactory.class) {
                if (instance == null) {
                    instance = new DiscoverBeautyFactory();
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
        Timber.d("DiscoverBeautyListFactory  removeAll");
    }

    public BaseFragment getFragment(int position) {
        BaseFragment fragment = fragments.get(position);
        // createFragment gives null for any position other than 0 or 1, and that null is cached.
        if (fragment == null) {
            fragment = createFragment(position);
            fragments.put(position, fragment);
        }
        return fragment;
    }

    private BaseFragment createFragment(int position) {

        switch (position) {
            case 0:
                return new DiscBeautyFaceFragment();
            case 1:
                return new DiscBeautyServiceFragment();
            default:
                return null;
        }
    }


    /**
     * Returns a literal 2 rather than fragmentCount. Both must stay equal to the number of cases
     * in createFragment when a tab is added.
     */
    public int getCount() {
        return 2;
    }
}
