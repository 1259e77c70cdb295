/*
 * A progress dialog that uses the CustomDialog style and, once created, replaces its default
 * content with the mydialog_progress layout.
 */
package com.dalvivia.common.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.dalvivia.cbm.R;

/**
 * 正在加载CustomDialog
 */
public class LoadingDialog extends ProgressDialog {

	public LoadingDialog(Context context) {
		super(context, R.style.CustomDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mydialog_progress);
	}
}
