package com.dalvivia.cbm.business.chat.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The "recording" panel of the chat screen. Only text is sent here, so it starts hidden and stays
 * so.
 */
public class VoiceSendingView extends LinearLayout {

    public VoiceSendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        TextView label = new TextView(context);
        label.setText("松开发送");
        addView(label);
        setVisibility(GONE);
    }
}
