package com.dalvivia.cbm.business.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvivia.CbmApplication;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.MainActivity;
import com.dalvivia.cbm.helper.LoginHelper;
import com.dalvivia.cbm.network.ApiClient;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import com.bumptech.glide.request.target.ViewTarget;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The app from the manifest against the backend stand-in, reseeded for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class UserTestBase {
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.shared();
        ApiClient.reset();
        forgetGlideTagId();
    }

    /** Glide takes its view tag id once per class loader; each test's application sets it again. */
    @After
    public void forgetGlideTagIdAfter() throws Exception {
        forgetGlideTagId();
    }

    private static void forgetGlideTagId() throws Exception {
        for (String name : new String[]{"tagId", "isTagUsedAtLeastOnce"}) {
            Field f = ViewTarget.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, name.equals("tagId") ? null : Boolean.FALSE);
        }
    }

    @Before
    public void freshState() throws Exception {
        backend.reset();
        Field instance = CbmApplication.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, RuntimeEnvironment.getApplication());
    }

    /** Signs in as the seeded user 10001 through the WeChat login endpoint, as LoginActivity does. */
    protected static void signIn() {
        LoginHelper.saveUser(ApiClient.getInstance().getApiService()
                .loginWithWeixin("wx-openid-xiaoming", "小明", null, null, null, null)
                .toBlocking().first().getData());
    }

    /** Main with its user tab selected; the user fragment loaded. */
    protected static UserFragment openUserTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.rb_bar_user)).setChecked(true);
        settle(() -> false, 5);
        return (UserFragment) main.currentFragment;
    }

    protected static <T extends Activity> T start(Intent intent) throws InterruptedException {
        @SuppressWarnings("unchecked")
        Class<T> cls;
        try {
            cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        settle(() -> false, 5);
        return c.get();
    }

    protected static <T extends Activity> T start(Class<T> cls) throws InterruptedException {
        return start(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The data binding of an activity's content view. */
    protected static <B extends ViewDataBinding> B binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The row at a position of a list, after laying the list out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a button of the dialog shown last. */
    protected static void tapDialog(DialogAction which) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(which).performClick();
    }

    /** Runs the main looper in 0.1 s steps until the condition holds (at most steps x 0.12 s). */
    protected static void settle(BooleanSupplier until, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !until.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    protected static void settle(BooleanSupplier until) throws InterruptedException {
        settle(until, 100);
    }

    /** The next activity started from anywhere in the app, waiting for it if needed. */
    protected static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        settle(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
