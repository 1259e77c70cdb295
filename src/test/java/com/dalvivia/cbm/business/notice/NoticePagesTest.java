/*
 * Robolectric tests of the notice page and the push history. The notice page is opened with a url
 * and a title, and its right bar button marks the notices read for the first backend user. The
 * history list gets 30 extra pushes to check paging, and its rows are tapped to check where they
 * lead.
 */
package com.dalvivia.cbm.business.notice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.commonui.web.WebActivity;
import com.dalvivia.cbm.business.wish.WishActivity;
import com.dalvivia.cbm.business.wish.WishTestBase;
import com.dalvivia.cbm.model.HistoryPushData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The notice page (mark all read) and the push history (pages, rows open their target). */
public class NoticePagesTest extends WishTestBase {

    @Test
    public void markReadMarksEveryNotice() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeDetailActivity.class)
                .putExtra("url", backend.url() + "page/notice").putExtra("title", "公告");
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, intent).setup().get();
        TextView markRead = detail.findViewById(R.id.btn_bar_right);
        assertEquals("设为已读", markRead.getText().toString());

        markRead.performClick();
        // The test reads the readNotices of users index 0. That field appears only once the
        // request completes, and it then holds 3 entries.
        JSONObject me = backend.data().getJSONArray("users").getJSONObject(0);
        settle(() -> me.getJSONArray("readNotices") != null);
        assertEquals(3, me.getJSONArray("readNotices").size());
    }

    @Test
    public void pushHistoryPagesAndRowsOpenTheWebPageOrTheWishList() throws Exception {
        JSONArray pushes = backend.data().getJSONArray("pushMessages");
        // The 30 added pushes have type "0" and an empty url and jump. Their createtime falls by
        // one per item, so they keep a fixed order.
        for (int i = 0; i < 30; i++) {
            pushes.add(new JSONObject().fluentPut("id", 100 + i).fluentPut("title", "活动" + i).fluentPut("content", "第" + i + "场")
                    .fluentPut("type", "0").fluentPut("url", "").fluentPut("jump", "").fluentPut("createtime", 1710000000000L - i));
        }
        HistoryMessageActivity history = Robolectric.buildActivity(HistoryMessageActivity.class).setup().get();
        RecyclerView list = history.binding.recyclerView;
        // The first page holds 30 items. Laying out row 30 reaches the end of the list and loads
        // the next page, which brings the count to 33.
        settle(() -> adapterOf(list).getData().size() == 30);

        row(list, 30);
        settle(() -> adapterOf(list).getData().size() == 33);
        assertEquals(33, adapterOf(list).getData().size());

        // Row 1 opens WebActivity with the title 夏日特惠 and that item's own url, while row 0 opens
        // the wish list.
        row(list, 1).performClick();
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("夏日特惠", web.getStringExtra("title"));
        assertEquals(((HistoryPushData) adapterOf(list).getData().get(1)).getUrl(), web.getStringExtra("url"));
        row(list, 0).performClick();
        assertEquals(WishActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
