/*
 * Lazily creates and caches the four pages of a seller's info view behind one static instance,
 * built by createFragment for positions 0 to 3. getFragment builds each page once and returns the
 * cached object after that, until removeAll clears the cache.
 */
package com.talsavan.didi.factory;

import android.util.SparseArray;

import com.talsavan.didi.view.base.BaseFragment;
import com.talsavan.didi.view.module.seller.fragment.SellerInfoDetailsFragment;
import com.talsavan.didi.view.module.seller.fragment.SellerInfoPhotoFragment2;
import com.talsavan.didi.view.module.seller.fragment.SellerInfoServiceItemsFragment;
import com.talsavan.didi.view.module.seller.fragment.SellerManageXiaoXinQRcodeFragment;

public class SellerInfoFactory {
    private static SellerInfoFactory instance = new SellerInfoFactory();

    /**
     * Final and fixed at 4, the number of cases in createFragment. It sets both the cache capacity
     * and the value getCount reports.
     */
    private final int fragmentCount;
    private SparseArray<BaseFragment> fragments;

    public SellerInfoFactory() {
        fragmentCount = 4;
        fragments = new SparseArray<>(fragmentCount);
    }

    public static SellerInfoFactory getInstance() {
        return instance;
    }

    public BaseFragment getFragment(int position) {
        BaseFragment fragment = fragments.get(position);
        // Any position outside 0 to 3 creates null, which is cached under that key.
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
                return new SellerInfoDetailsFragment(); // 简介
            case 1:
                return new SellerInfoPhotoFragment2(); // 照片
            case 2:
                return new SellerInfoServiceItemsFragment(); // 套餐
            case 3:
                return new SellerManageXiaoXinQRcodeFragment(); // 二维码
            default:
                return null;
        }
    }


    public int getCount() {
        return fragmentCount;
    }
}
