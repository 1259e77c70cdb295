/*
 * Hosts the app's four bottom tabs, swapping fragments in one content container as the radio group
 * selection changes. onCreate binds the layout, refreshes the account, starts push, subscribes to
 * events, wires the tab listener and loads the home tab, then lets MLink route any deferred deep
 * link. Each tab fragment is created once and kept in a field; switchTab hides every existing one
 * in one transaction and adds or shows the chosen one in a second. onNewIntent routes a link URI
 * and may select a tab from its "tab" extra; Back goes to the home screen.
 */
package com.dalvivia.cbm.business;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.databinding.MainBinding;
import com.dalvivia.cbm.base.BaseFragment;
import com.dalvivia.cbm.business.cart.CartFragment;
import com.dalvivia.cbm.business.home.HomeFragment;
import com.dalvivia.cbm.business.user.UserFragment;
import com.dalvivia.cbm.business.wish.WishFragment;
import com.dalvivia.cbm.helper.AccountHelper;
import com.dalvivia.cbm.service.GeTuiIntentService;
import com.dalvivia.cbm.service.GeTuiPushService;
import com.dalvivia.common.event.EventBus;
import com.igexin.sdk.PushManager;
import com.tinkerpatch.sdk.TinkerPatch;
import com.zxinsight.MLink;
import com.zxinsight.MagicWindowSDK;
import com.zxinsight.mlink.annotation.MLinkDefaultRouter;

/**
 * 主页
 */
@MLinkDefaultRouter
public class MainActivity extends BaseActivity {

    /**
     * Tab indices read only by setCheckedTab; onNewIntent's "tab" extra carries a view id instead,
     * so the two are not interchangeable.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_WISH = 1;
    public static final int TAB_CART = 2;
    public static final int TAB_USER = 3;

    FragmentManager fragmentManager;
    MainBinding binding;
    /**
     * Each fragment is built by switchTab on its first selection and then reused, only hidden and
     * shown; null means that tab was never opened.
     */
    BaseFragment homeFragment;
    BaseFragment cartFragment;
    BaseFragment wishFragment;
    BaseFragment userFragment;

    /**
     * Set by switchTab to the fragment last selected; an unmatched id leaves it unchanged.
     */
    public BaseFragment currentFragment;

    // 退出的间隔时间(连续按两次的间隔时间,单位ms)
    long exitInterval = 2000;
    // 返回键监听用到的临时变量
    long lastBackTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned first because the tab listener setup and setCheckedTab read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        AccountHelper.refreshAccount();

        // 注册个推
        initPush();

        initView();
        initListener();

        // 获取补丁
        checkPatchUpdate();
        // Home is then loaded by a direct switchTab call rather than through the listener; later
        // selections arrive through this listener.
        binding.bottomTabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switchTab(checkedId);
            }
        });
        switchTab(R.id.rb_bar_home);

        // 如果打开App发现深度链接跳转
        MLink.getInstance(this).deferredRouter();
    }

    private void checkPatchUpdate() {
        TinkerPatch.with().fetchPatchUpdate(true);
    }

    @Override
    protected void initView() {
        super.initView();
        // Posting either tag elsewhere re-runs the matching action here, a fresh patch check or an
        // account refresh.
        subscribeEventWithCallback("tag_tinker_patch_get", String.class, s -> checkPatchUpdate());
        subscribeEventWithCallback("tag_login_refresh", String.class, s -> AccountHelper.refreshAccount());
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 更新intent
        setIntent(intent);
        // 如果打开App发现深度链接跳转
        Uri uri = intent.getData();
        // A URI means the intent carries a link and goes to the MagicWindow router; otherwise
        // checkYYB is called.
        if (uri != null) {
            // 解析魔窗智能链跳转
            MagicWindowSDK.getMLink().router(uri);
        } else {
            MLink.getInstance(this).checkYYB();
        }
        // Fragment跳转
        int tabName = getIntent().getIntExtra("tab", 0);
        if (tabName != 0) {
            ((RadioButton) findViewById(tabName)).setChecked(true);
            // 统一刷新收藏列表
            EventBus.getInstance().post("tag_wish_edit_refresh", "");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存实例状态
    }

    /**
     * 初始化个推
     */
    public void initPush() {
        // Both calls get the application context rather than this activity.
        PushManager.getInstance().initialize(this.getApplicationContext(), GeTuiPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GeTuiIntentService.class);
    }


    /**
     * 根据选择的tab进行切换fragment
     */
    private void switchTab(final int checkedId) {
        fragmentManager = getSupportFragmentManager();
        // Hiding commits as its own transaction before this one, so all created fragments are
        // hidden and only the chosen one is shown again.
        hideAllFragments();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        switch (checkedId) {
            case R.id.rb_bar_home:
                if (homeFragment == null)
                    homeFragment = HomeFragment.newInstance();
                // The tag lookup keeps a fragment from being added to the container twice; later
                // selections only show it.
                if (fragmentManager.findFragmentByTag("home") == null) {
                    ft.add(R.id.content, homeFragment, "home");
                }
                if (homeFragment.isHidden())
                    ft.show(homeFragment);
                currentFragment = homeFragment;
                break;
            case R.id.rb_bar_wish:
                if (wishFragment == null)
                    wishFragment = WishFragment.newInstance();
                if (fragmentManager.findFragmentByTag("wish") == null) {
                    ft.add(R.id.content, wishFragment, "wish");
                }
                if (wishFragment.isHidden())
                    ft.show(wishFragment);
                currentFragment = wishFragment;
                break;
            case R.id.rb_bar_cart:
                if (cartFragment == null)
                    cartFragment = CartFragment.newInstance();
                if (fragmentManager.findFragmentByTag("cart") == null) {
                    ft.add(R.id.content, cartFragment, "cart");
                }
                if (cartFragment.isHidden())
                    ft.show(cartFragment);
                currentFragment = cartFragment;
                break;
            case R.id.rb_bar_user:
                if (userFragment == null)
                    userFragment = UserFragment.newInstance();
                if (fragmentManager.findFragmentByTag("user") == null) {
                    ft.add(R.id.content, userFragment, "user");
                }
                if (userFragment.isHidden())
                    ft.show(userFragment);
                currentFragment = userFragment;
                break;
        }
        // For an id matching no case this commits an empty transaction, leaving every fragment
        // hidden.
        ft.commit();
    }

    /**
     * 给定tab序号，相应地选项按钮被选中
     */
    public void setCheckedTab(final int checkedId) {
        switch (checkedId) {
            case TAB_HOME:
                binding.homeButton.setChecked(true);
                break;
            case TAB_WISH:
                binding.wishButton.setChecked(true);
                break;
            case TAB_CART:
                binding.cartButton.setChecked(true);
                break;
            case TAB_USER:
                binding.userButton.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * 一次性隐藏所有fragment
     */
    private void hideAllFragments() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (cartFragment != null) {
            transaction.hide(cartFragment);
        }
        if (wishFragment != null) {
            transaction.hide(wishFragment);
        }
        if (userFragment != null) {
            transaction.hide(userFragment);
        }
        transaction.commit();
    }

    /**
     * 监听返回键,返回桌面
     */
    @Override
    public void onBackPressed() {
        // Back opens the launcher instead of finishing, so this activity and its tabs stay in
        // their task.
        returnToLauncher();
    }

    /**
     * back两次间隔小于n，就退出app
     */
    private void handleBackPress() {
        // A press at least exitInterval ms after the last one only records the time; a second
        // press sooner, e.g. 1500 ms later, ends the process. The first press always just records,
        // since lastBackTime starts at 0.
        long currentMillis = System.currentTimeMillis();
        if ((currentMillis - lastBackTime) >= exitInterval) {
            lastBackTime = currentMillis;
        } else {
            System.exit(0);
        }
    }

    private void returnToLauncher() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // NEW_TASK is set because the home activity is started outside this activity's task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

}
