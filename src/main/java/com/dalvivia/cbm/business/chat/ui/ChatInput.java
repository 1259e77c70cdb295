/*
 * Builds its two children in code: a text box and a send button. A click passes the box's current
 * text, untrimmed and possibly empty, to the single registered listener; with none set the click
 * does nothing. The box is not cleared on send; the screen clears it through setText.
 */
package com.dalvivia.cbm.business.chat.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The input bar under the chat: a text box and a send button that hands the typed text to the
 * screen.
 */
public class ChatInput extends LinearLayout {

    public interface OnSendListener {
        void onSend(String text);
    }

    private final EditText editText;
    private OnSendListener onSendListener;

    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        editText = new EditText(context);
        // Width 0 with weight 1 lets the box fill whatever space the button leaves.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSendListener != null) {
                    onSendListener.onSend(editText.getText().toString());
                }
            }
        });
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }

    public void setText(String text) {
        editText.setText(text);
    }
}
