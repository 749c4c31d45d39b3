/*
 * Lazily builds and caches DepartMentShowFragment at position 0 and DepartMentHideFragment at
 * position 1, behind one static instance. A fragment is created on its first getFragment call and
 * reused until removeAll clears the cache. After that, the next call makes a new one.
 */
package com.talsavan.didi.factory;

import android.util.SparseArray;

import com.talsavan.didi.view.base.BaseFragment;
import com.talsavan.didi.view.module.seller.fragment.DepartMentHideFragment;
import com.talsavan.didi.view.module.seller.fragment.DepartMentShowFragment;

public class DepartmentFactory {

    private static DepartmentFactory instance = new DepartmentFactory();

    private int fragmentCount;
    private SparseArray<BaseFragment> fragments;
    private int defaultIndex;

    public DepartmentFactory() {
        fragmentCount = 2; // 每个 包括展示和隐藏
        // The initial cache capacity is sized to the two pages.
        fragments = new SparseArray<>(fragmentCount);
        defaultIndex = 0;
    }

    public static DepartmentFactory getInstance() {
        return instance;
    }

    public int getCount() {
        return fragmentCount;
    }

    public BaseFragment getFragment(int position) {
        BaseFragment fragment = fragments.get(position);
        // For an unknown position, createFragment returns null; that null is cached and handed
        // back.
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
        fragments.clear();
    }

    private BaseFragment createFragment(int position) {

        switch (position) {
            case 0:
                return new DepartMentShowFragment(); // 展示
            case 1:
                return new DepartMentHideFragment(); // 隐藏
            default:
                return null;
        }
    }


}
