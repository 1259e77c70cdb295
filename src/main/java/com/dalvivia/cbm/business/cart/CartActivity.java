package com.dalvivia.cbm.business.cart;

import android.os.Bundle;

import com.dalvivia.cbm.base.BaseActivity;

public class CartActivity extends BaseActivity {

    private CartDelegate cartDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same CartDelegate type also backs CartFragment, and this host forwards its
        // lifecycle calls to it.
        cartDelegate = new CartDelegate(this, this);
        cartDelegate.initActivityView(this, savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        cartDelegate.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cartDelegate.onPause();
    }

}
