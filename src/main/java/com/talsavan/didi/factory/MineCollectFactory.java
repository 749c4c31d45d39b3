/*
 * Lazily creates and caches the two tabs of the user's collections, MineCollectShopListFragment at
 * position 0 and MineCollectCertificateListFragment at position 1, behind one static instance. A
 * fragment is built on its first request and reused until removeAll empties the cache.
 */
package com.talsavan.didi.factory;

import android.util.SparseArray;

import com.talsavan.didi.view.base.BaseFragment;
import com.talsavan.didi.view.module.mine.fragment.MineCollectCertificateListFragment;
import com.talsavan.didi.view.module.mine.fragment.MineCollectShopListFragment;

public class MineCollectFactory {

    private static MineCollectFactory instance = new MineCollectFactory();

    private int fragmentCount;
    private SparseArray<BaseFragment> fragments;


    public MineCollectFactory() {
        // getCount returns its own literal 2, not this field, so the two must be kept equal.
        fragmentCount = 2; // 两个tab
        fragments = new SparseArray<>();
    }

    public static MineCollectFactory getInstance() {
        if (instance == null) {
            synchronized (MineCollectFactory.class) {
                if (instance == null) {
                    instance = new MineCollectFactory();
                }
            }
        }
        return instance;
    }

    /**
     * 移除全部
     */
    public void removeAll() {
        // Later getFragment calls create new fragments.
        fragments.clear();
    }

    public BaseFragment getFragment(int position) {
        BaseFragment fragment = fragments.get(position);
        // Positions other than 0 and 1 produce null, which is cached as well.
        if (fragment == null) {
            fragment = createFragment(position);
            fragments.put(position, fragment);

        }

        return fragment;
    }

    private BaseFragment createFragment(int position) {

        switch (position) {
            case 0:
                return new MineCollectShopListFragment();
            case 1:
                return new MineCollectCertificateListFragment();
            default:
                return null;
        }
    }

    public int getCount() {
        return 2;
    }
}
