/*
 * Hooks ApiSubscriber calls to show a loading indicator at start and hide it at the end.
 */
package com.dalvivia.cbm.network;

public interface LoadingListener{
    public void showLoading();
    public void hideLoading();
}
