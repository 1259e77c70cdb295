/*
 * Hosts the wish list as a full screen. A WishListFragment object, built with this activity as
 * both arguments, binds itself to the activity's view, and this class keeps it as the presenter.
 * Three event-bus subscriptions keep the list current: edit-refresh and login-refresh signals
 * reload the first page, and a remind change updates one row in place. initView and initListener
 * both read the presenter field, so onCreate assigns it before calling initView.
 */
package com.dalvivia.cbm.business.wish;

import android.os.Bundle;

import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.event.RemindChangedEvent;
import com.dalvivia.common.event.EventSubscriber;

public class WishActivity extends BaseActivity {
    private WishListFragment presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new WishListFragment(this, this);
        presenter.bindActivityView(this, savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        subscribeEventWithCallback("tag_wish_edit_refresh", String.class, new EventSubscriber.EventCallback() {
            @Override
            public void call(Object o) {
                onRefreshSignal((String) o);
            }

            public void onRefreshSignal(String signal) {
                presenter.loadFirstPage();
            }
        });
        subscribeEventWithCallback("tag_login_refresh", String.class, new EventSubscriber.EventCallback() {
            @Override
            public void call(Object o) {
                onRefreshSignal((String) o);
            }

            public void onRefreshSignal(String signal) {
                presenter.loadFirstPage();
            }
        });
        subscribeEventWithCallback("tag_wish_remind_changed", RemindChangedEvent.class, new EventSubscriber.EventCallback() {
            @Override
            public void call(Object o) {
                onRemindChanged((RemindChangedEvent) o);
            }

            public void onRemindChanged(RemindChangedEvent event) {
                try {
                    // The event's position indexes the presenter's adapter directly. Any exception
                    // here is swallowed, so an update that fails leaves the row as it was.
                    presenter.adapter.getItem(event.getPosition()).setRemind(event.getRemind());
                    presenter.adapter.notifyItemChanged(event.getPosition());
                } catch (Exception ignore) {
                }
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        presenter.initListeners();
    }
}
