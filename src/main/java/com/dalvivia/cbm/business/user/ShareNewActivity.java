/*
 * Shows the activity_share_new layout as a plain AppCompatActivity, with no binding, listeners or
 * network calls.
 */
package com.dalvivia.cbm.business.user;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalvivia.cbm.R;

public class ShareNewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_new);
    }
}
