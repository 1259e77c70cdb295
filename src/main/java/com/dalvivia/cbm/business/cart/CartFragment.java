/*
 * Shows the cart as a bottom-tab fragment. A CartDelegate builds its view and receives its resume
 * and hidden-state changes.
 */
package com.dalvivia.cbm.business.cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivia.cbm.base.BaseFragment;

/**
 * 购物车Fragment
 */
public class CartFragment extends BaseFragment {

    private CartDelegate cartDelegate;

    public static CartFragment newInstance() {
        return new CartFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A new delegate is made each time the view is created, from the inherited activity field;
        // onResume and onHiddenChanged forward to whichever delegate was made last.
        cartDelegate = new CartDelegate(activity, this);
        return cartDelegate.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        cartDelegate.onResume();
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        cartDelegate.onHiddenChanged(isHidden);
    }
}
