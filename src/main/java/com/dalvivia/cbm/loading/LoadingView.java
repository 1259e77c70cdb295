/*
 * Show and hide calls for a loading dialog, implemented by LoadingDialogPresenter.
 */
package com.dalvivia.cbm.loading;

public interface LoadingView {
    void showDialog();
    void dismissDialog();
}
