/*
 * Lazily creates and caches the five order list tabs behind one static instance.
 * OrdersAllStatusFragment sits at position 0, and the wait-for pay, use, evaluate and refund
 * fragments sit at positions 1 to 4. getFragment creates a fragment once per position and returns
 * the cached one afterwards. removeAll clears the cache, so each tab is rebuilt on its next
 * request.
 */
package com.talsavan.didi.factory;

import android.util.SparseArray;

import com.talsavan.didi.view.base.BaseFragment;
import com.talsavan.didi.view.module.orders.fragment.OrdersAllStatusFragment;
import com.talsavan.didi.view.module.orders.fragment.OrdersWaitForEvaluateFragment;
import com.talsavan.didi.view.module.orders.fragment.OrdersWaitForPayFragment;
import com.talsavan.didi.view.module.orders.fragment.OrdersWaitForRefundFragment;
import com.talsavan.didi.view.module.orders.fragment.OrdersWaitForUseFragment;

public class OrdersFragmentFactory {
    /**
     * Set when the class loads; getInstance builds one, under a lock, only if this field is null.
     */
    private static OrdersFragmentFactory instance = new OrdersFragmentFactory();

    private int fragmentCount;
    private SparseArray<BaseFragment> fragments;

    public OrdersFragmentFactory() {
        fragmentCount = 5; // 每个页面
        // fragmentCount also drives getCount, so it must equal the number of cases in
        // createFragment.
        fragments = new SparseArray<>(fragmentCount);
    }

    public static OrdersFragmentFactory getInstance() {
        if (instance == null) {
            synchronized (OrdersFragmentFactory.class) {
                if (instance == null) {
                    instance = new OrdersFragmentFactory();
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
    }

    public BaseFragment getFragment(int position) {
        BaseFragment fragment = fragments.get(position);
        // Positions outside 0 to 4 give null, which is stored and returned again on later calls.
        if (fragment == null) {
            fragment = createFragment(position);
            fragments.put(position, fragment);
        }

        return fragment;
    }

    private BaseFragment createFragment(int position) {
        switch (position) {
            case 0:
                return new OrdersAllStatusFragment();
            case 1:
                return new OrdersWaitForPayFragment();
            case 2:
                return new OrdersWaitForUseFragment();
            case 3:
                return new OrdersWaitForEvaluateFragment();
            case 4:
                return new OrdersWaitForRefundFragment();
            default:
                return null;
        }
    }

    public int getCount() {
        return fragmentCount;
    }

}
