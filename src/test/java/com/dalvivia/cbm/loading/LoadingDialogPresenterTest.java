/*
 * Checks that LoadingDialogPresenter shows a dialog holding the progress_bar view, hides it on
 * dismissDialog, and shows one again after the user has cancelled the previous one. A cancelled
 * dialog must therefore not stop the next showDialog call.
 */
package com.dalvivia.cbm.loading;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.dalvivia.cbm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogPresenterTest {

    @Test
    public void showsTheProgressLayoutAndDismissesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialogPresenter presenter = new LoadingDialogPresenter(activity);

        presenter.showDialog();
        // The presenter does not expose its dialog, so the test reaches it through Robolectric's
        // record of the most recently shown dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View content = dialog.findViewById(android.R.id.content);
        // getRootView widens the search to the dialog's whole window, so the check finds
        // progress_bar wherever the layout places it.
        assertTrue(content.getRootView().findViewById(R.id.progress_bar) != null);

        presenter.dismissDialog();
        assertFalse(dialog.isShowing());

        // cancelled with Back, the next request shows a dialog again
        presenter.showDialog();
        ShadowDialog.getLatestDialog().cancel();
        presenter.showDialog();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
