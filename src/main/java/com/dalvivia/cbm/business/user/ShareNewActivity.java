package com.dalvivia.cbm.business.user;

import android.os.Bundle;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseActivity;

/**
 * Shows the activity_share_new layout and binds no data or listeners. ShareActivity, the goods
 * share screen on this layout, builds on it and binds the layout with the goods, QR code and share
 * buttons.
 */
public class ShareNewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_new);
    }
}
