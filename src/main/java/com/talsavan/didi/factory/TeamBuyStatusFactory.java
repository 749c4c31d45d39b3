/*
 * Lazily creates and caches four tabs behind one static instance. TeamBuyStatusAllFragment is at
 * position 0, TeamBuyStatusWaitUpFragment at 1, TeamBuyStatusUnderWayFragment at 2 and
 * TeamBuyStatusDownFragment at 3. getFragment reuses the cached tab until removeAll clears the
 * cache.
 */
package com.talsavan.didi.factory;

import android.util.SparseArray;

import com.talsavan.didi.view.base.BaseFragment;
import com.talsavan.didi.view.module.seller.fragment.TeamBuyStatusAllFragment;
import com.talsavan.didi.view.module.seller.fragment.TeamBuyStatusDownFragment;
import com.talsavan.didi.view.module.seller.fragment.TeamBuyStatusUnderWayFragment;
import com.talsavan.didi.view.module.seller.fragment.TeamBuyStatusWaitUpFragment;

public class TeamBuyStatusFactory {
    private static TeamBuyStatusFactory instance = new TeamBuyStatusFactory();

    private int fragmentCount;
    private SparseArray<BaseFragment> fragments;

    public TeamBuyStatusFactory() {
        fragmentCount = 4;
        // getCount returns this value, so it must match the four cases in createFragment.
        fragments = new SparseArray<>(fragmentCount);
    }

    public static TeamBuyStatusFactory getInstance() {
        return instance;
    }

    public int getCount() {
        return fragmentCount;
    }

    public BaseFragment getFragment(int position) {
        BaseFragment fragment = fragments.get(position);
        // A position outside 0 to 3 produces null, which is stored and returned on later calls.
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
                return new TeamBuyStatusAllFragment();
            case 1:
                return new TeamBuyStatusWaitUpFragment();
            case 2:
                return new TeamBuyStatusUnderWayFragment();
            case 3:
                return new TeamBuyStatusDownFragment();
            default:
                return null;
        }
    }


}
