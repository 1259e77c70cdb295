/*
 * Shows the wish list as a fragment. onCreateView builds a WishListFragment object with the host
 * activity and this fragment and lets it inflate the view. Only then does it subscribe to events
 * through initView, so the presenter field is set before any callback can use it. Edit-refresh and
 * login-refresh signals reload the first page, and a remind change from the detail screen updates
 * one row in place.
 */
package com.dalvivia.cbm.business.wish;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivia.cbm.base.BaseFragment;
import com.dalvivia.cbm.event.RemindChangedEvent;
import com.dalvivia.common.event.EventSubscriber;

/**
 * 心愿页面
 */
public class WishFragment extends BaseFragment {
    private WishListFragment presenter;

    /**
     * Creates the fragment without an arguments bundle.
     */
    public static com.dalvivia.cbm.business.wish.WishFragment newInstance() {
        com.dalvivia.cbm.business.wish.WishFragment fragment = new com.dalvivia.cbm.business.wish.WishFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new WishListFragment(activity, this);
        // The presenter inflates and returns the view, so the layout comes from it.
        View view = presenter.onCreateView(inflater, container, savedInstanceState);
        initView();
        return view;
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
                    // The event position indexes the presenter's adapter; any exception is
                    // swallowed, so a failed update leaves the row as shown.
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
        // Listener setup is delegated to the presenter, which must already exist from
        // onCreateView.
        presenter.initListeners();
    }
}
