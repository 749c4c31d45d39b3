/*
 * Lazily creates and caches the two certificate fragments for a paged view, shared through one
 * static instance. getFragment builds CertificateShowFragment for position 0 or
 * CertificateHideFragment for position 1 on the first request. It returns the cached object after
 * that, until removeAll empties the cache.
 */
package com.talsavan.didi.factory;

import android.util.SparseArray;

import com.talsavan.didi.view.base.BaseFragment;
import com.talsavan.didi.view.module.seller.fragment.CertificateHideFragment;
import com.talsavan.didi.view.module.seller.fragment.CertificateShowFragment;

public class CertificateFactory {
    /**
     * Created when the class loads. The public constructor also allows separate factories with
     * their own caches.
     */
    private static CertificateFactory instance = new CertificateFactory();

    private int fragmentCount;
    private SparseArray<BaseFragment> fragments;

    public CertificateFactory() {
        fragmentCount = 2;
        fragments = new SparseArray<>(fragmentCount);
    }

    public static CertificateFactory getInstance() {
        return instance;
    }

    public int getCount() {
        return fragmentCount;
    }

    public BaseFragment getFragment(int position) {
        BaseFragment fragment = fragments.get(position);
        // Positions other than 0 and 1 yield null, which is stored and comes back as null on every
        // later call.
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
                return new CertificateShowFragment();
            case 1:
                return new CertificateHideFragment();
            default:
                return null;
        }
    }
}
