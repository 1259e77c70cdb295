package com.dalvivia.cbm.business.wish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalvivia.CbmApplication;
import com.dalvivia.cbm.LaunchTestBase;
import com.dalvivia.common.util.SpUtils;
import com.dalvivia.common.widget.superadapter.BaseQuickAdapter;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversation;
import com.tencent.TIMManager;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The wish and message screens against the backend stand-in, reseeded for each test, signed in
 * as user 10001 unless a test signs out.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class WishTestBase extends LaunchTestBase {

    @Before
    public void signedIn() throws Exception {
        // The IM stand-in lives for the whole run: user 10001 starts each test without conversations.
        TIMManager.getInstance().login("10001", "sig-10001", new TIMCallBack() {
            public void onError(int code, String desc) {
            }

            public void onSuccess() {
            }
        });
        for (TIMConversation c : TIMManager.getInstance().getConversionList()) {
            TIMManager.getInstance().deleteConversationAndLocalMsgs(c.getType(), c.getPeer());
        }
        Field instance = CbmApplication.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, RuntimeEnvironment.getApplication());
        SpUtils.putString("key_userid", "10001");
        SpUtils.putString("key_sessionKey", "sk-10001");
    }

    public static BaseQuickAdapter<?> adapterOf(RecyclerView list) {
        return (BaseQuickAdapter<?>) list.getAdapter();
    }

    /** The row view at an adapter position, after scrolling to it and laying the list out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether a TextView under root shows exactly this text. */
    public static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    public static JSONObject wish(long id) {
        for (JSONObject w : backend.data().getJSONArray("wishes").toJavaList(JSONObject.class)) {
            if (w.getLongValue("id") == id) return w;
        }
        return null;
    }
}
