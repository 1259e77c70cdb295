/*
 * Shows and hides one LoadingDialog for the Context given at construction: showDialog builds a
 * fresh dialog only when none is held or the held one is not showing, and dismissDialog closes it
 * and drops the reference, with exceptions printed and swallowed.
 */
package com.dalvivia.cbm.loading;

import android.content.Context;

import com.dalvivia.common.widget.LoadingDialog;

public class LoadingDialogPresenter implements LoadingView {
    private LoadingDialog loadingDialog;
    private Context context;

    public LoadingDialogPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void showDialog() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            try{
                loadingDialog = new LoadingDialog(context);
                loadingDialog.setCanceledOnTouchOutside(false);
                // Back press may cancel the dialog; it then stops showing, so the next showDialog
                // builds a new one.
                loadingDialog.setCancelable(true);
                loadingDialog.show();
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try{
                loadingDialog.dismiss();
                loadingDialog = null;
            }catch (Exception ex){
                loadingDialog = null;
                ex.printStackTrace();
            }
        }
    }

}
