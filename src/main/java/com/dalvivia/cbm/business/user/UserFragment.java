/*
 * Shows the user's profile page. It inflates a data-bound layout backed by a UserViewModel and
 * switches between the logged-in and logged-out panels. Each tappable area opens another screen,
 * and most of them send a user who is not logged in to the login flow first. When onVisible is
 * called, or a "tag_login_refresh" event arrives, it fetches user, account, order-count and badge
 * data in parallel and passes each result to the view model, whose bindings update the layout.
 * Tapping the head image starts a pick, crop, save and upload chain carried through
 * onActivityResult, which ends by saving the new image URL on the server and showing the picture.
 */
package com.dalvivia.cbm.business.user;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.constants.AppKeys;
import com.dalvivia.cbm.databinding.FragmentUserBinding;
import com.dalvivia.cbm.base.BaseFragment;
import com.dalvivia.cbm.business.commonui.web.WebActivity;
import com.dalvivia.cbm.business.user.fans.FansListActivity;
import com.dalvivia.cbm.business.user.order.MyOrderListActivity;
import com.dalvivia.cbm.business.user.order.MyPendingOrderListActivity;
import com.dalvivia.cbm.business.user.promote.FansOrderActivity;
import com.dalvivia.cbm.business.user.setting.SettingActivity;
import com.dalvivia.cbm.helper.LoginHelper;
import com.dalvivia.cbm.model.AccountData;
import com.dalvivia.cbm.model.AccountResult;
import com.dalvivia.cbm.model.BadgeData;
import com.dalvivia.cbm.model.BadgeResult;
import com.dalvivia.cbm.model.BaseResult;
import com.dalvivia.cbm.model.OrderCountData;
import com.dalvivia.cbm.model.OrderCountResult;
import com.dalvivia.cbm.model.QiNiuPicResult;
import com.dalvivia.cbm.model.UserData;
import com.dalvivia.cbm.model.UserResult;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.common.event.EventSubscriber;
import com.dalvivia.common.util.BitmapUtils;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.util.ToastUtils;

import java.io.File;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class UserFragment extends BaseFragment  {
    /**
     * Request codes that onActivityResult uses to tell the image picker's result from the crop
     * screen's result, so the two values must differ.
     */
    private static final int REQUEST_PICK_IMAGE = 100;
    private static final int REQUEST_CROP_IMAGE = 101;

    /**
     * Created in onCreateView. Every listener and view update reads views through it, so none of
     * them may run before that method has inflated the layout.
     */
    FragmentUserBinding binding;

    /**
     * A new view model is made for each created view and bound to the layout. loadUserData fills
     * it, and the fans-list click reads its text getters, which give empty strings until user data
     * has arrived.
     */
    UserViewModel viewModel;

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The binding is built before initListener, updateLoginViews and initView because each of
        // them reaches views through it. attachToRoot is false because the fragment framework adds
        // the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user, container, false);
        viewModel = new UserViewModel();
        binding.setUserInfo(viewModel);
        initListener();
        // Sets the initial panel from the current login state. Loading the data is left to
        // onVisible and the login-refresh event.
        updateLoginViews();
        initView();
        return binding.getRoot();
    }

    /**
     * Shows exactly one of the two panels: the logged-in panel when LoginHelper reports a login,
     * the logged-out panel otherwise. It uses GONE rather than INVISIBLE so the hidden panel takes
     * no space.
     */
    private void updateLoginViews() {
        if (LoginHelper.isLoggedIn()) {
            binding.linLogined.setVisibility(View.VISIBLE);
            binding.linUnlogin.setVisibility(View.GONE);
        } else {
            binding.linLogined.setVisibility(View.GONE);
            binding.linUnlogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载用户信息数据
     */
    private void loadUserData() {
        // Does nothing when logged out, so the view model keeps whatever data it already held.
        if (LoginHelper.isLoggedIn()) {
            // The four requests run in parallel, and merge emits each result as soon as it
            // arrives, so onSuccess may see them in any order. Under merge, an error from any one
            // request ends the merged stream and the other requests are unsubscribed. Each request
            // is bound to the fragment lifecycle on its own.
            Observable.merge(
                    ApiClient.getInstance().getApiService()
                            .getUserInfo()
                            .compose(RxUtils.bindLifecycle(this)),
                    ApiClient.getInstance().getApiService()
                            .getAccountInfo()
                            .compose(RxUtils.bindLifecycle(this)),
                    ApiClient.getInstance().getApiService()
                            .getOrderCount()
                            .compose(RxUtils.bindLifecycle(this)),
                    ApiClient.getInstance().getApiService()
                            .getBadgeCount()
                            .compose(RxUtils.bindLifecycle(this))
            ).subscribe(new ApiSubscriber<BaseResult>(activityHelper, new LoadingListener() {
                // Both loading callbacks are empty, so this background refresh shows no progress
                // dialog.
                @Override
                public void showLoading() {

                }

                @Override
                public void hideLoading() {

                }
            }) {

                @Override
                public void onSuccess(BaseResult httpResult) {
                    // Routes each result by its runtime type to the matching view model setter,
                    // which notifies the bound views, and ignores a result of any other type. For
                    // example, an AccountResult replaces only the account data and leaves the
                    // user, order and badge data as they were.
                    if (httpResult instanceof UserResult) {
                        UserData userData = ((UserResult) httpResult).getData();
                        viewModel.setUserData(userData);
                    } else if (httpResult instanceof AccountResult) {
                        AccountData accountData = ((AccountResult) httpResult).getData();
                        viewModel.setAccountData(accountData);
                    } else if (httpResult instanceof OrderCountResult) {
                        OrderCountData data = ((OrderCountResult) httpResult).getData();
                        viewModel.setOrderCountData(data);
                    } else if (httpResult instanceof BadgeResult) {
                        BadgeData data = ((BadgeResult) httpResult).getData();
                        viewModel.setBadgeData(data);
                    }
                }
            });
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // On each login-refresh event the panels are switched first and the data is then reloaded.
        // The reload is skipped by loadUserData if the user is still logged out.
        subscribeEventWithCallback("tag_login_refresh", String.class, new EventSubscriber.EventCallback<String>() {
            @Override
            public void call(String event) {
                updateLoginViews();
                loadUserData();
            }
        });

    }

    @Override
    protected void initListener() {
        super.initListener();

        // Most click handlers below follow one pattern: when not logged in they open the login
        // flow and stop there, otherwise they start the target screen. The promote guide, head
        // image, login, share and help handlers skip the login check.
        RxUtils.clicks(binding.linMoney).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.toLogin(activity);
                } else {
                    Intent intent = new Intent(activity, MyWalletActivity.class);
                    startActivity(intent);
                }
            }
        });
        RxUtils.clicks(binding.linFansCount).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.toLogin(activity);
                } else {
                    Intent intent = new Intent(activity, FansListActivity.class);
                    // Passes the two fans counts as display strings, which are empty strings if
                    // user data has not been loaded yet.
                    intent.putExtra("fansOne", viewModel.getFansCountOneText());
                    intent.putExtra("fansTwo", viewModel.getFansCountTwoText());
                    startActivity(intent);
                }
            }
        });
        RxUtils.clicks(binding.rlOrder).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.toLogin(activity);
                } else {
                    Intent intent = new Intent(activity, MyOrderListActivity.class);
                    startActivity(intent);
                }
            }
        });
        RxUtils.clicks(binding.btnOrderPending).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.toLogin(activity);
                } else {
                    Intent intent = new Intent(activity, MyOrderListActivity.class);
                    // The order list receives a tab index as an int extra. The pending, done,
                    // error and appeal buttons pass 1, 2, 3 and 4, while the order row passes no
                    // index.
                    intent.putExtra("index", 1);
                    startActivity(intent);
                }
            }
        });
        RxUtils.clicks(binding.btnOrderDone).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.toLogin(activity);
                } else {
                    // Calls clearBadge(1) just before the list opens on index 2. Nothing
                    // here waits for that call or uses its result.
                    refreshOrderCount();

                    Intent intent = new Intent(activity, MyOrderListActivity.class);
                    intent.putExtra("index", 2);
                    startActivity(intent);
                }
            }
        });
        RxUtils.clicks(binding.btnOrderError).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.toLogin(activity);
                } else {
                    Intent intent = new Intent(activity, MyOrderListActivity.class);
                    intent.putExtra("index", 3);
                    startActivity(intent);
                }
            }
        });
        RxUtils.clicks(binding.btnOrderAppeal).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.toLogin(activity);
                } else {
                    Intent intent = new Intent(activity, MyOrderListActivity.class);
                    intent.putExtra("index", 4);
                    startActivity(intent);
                }
            }
        });
        RxUtils.clicks(binding.btnSetting).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.toLogin(activity);
                } else {
                    Intent intent = new Intent(activity, SettingActivity.class);
                    startActivity(intent);
                }
            }
        });
        RxUtils.clicks(binding.linPromoteHow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("url", "http://m.shopapp.example/promote.html");
                intent.putExtra("title", "如何推广");
                startActivity(intent);
            }
        });
        RxUtils.clicks(binding.btnSuggest).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.toLogin(activity);
                } else {
                    Intent intent = new Intent(activity, SuggestActivity.class);
                    startActivity(intent);
                }
            }
        });
        RxUtils.clicks(binding.btnPromoteMoney).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.toLogin(activity);
                } else {
                    Intent intent = new Intent(activity, FansOrderActivity.class);
                    // Passes index 2, while the other two handlers that open this screen pass no
                    // index.
                    intent.putExtra("index", 2);
                    startActivity(intent);
                }
            }
        });
        RxUtils.clicks(binding.rlPromote).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.toLogin(activity);
                } else {
                    Intent intent = new Intent(activity, FansOrderActivity.class);
                    startActivity(intent);
                }
            }
        });
        RxUtils.clicks(binding.btnFanOrder).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.toLogin(activity);
                } else {
                    Intent intent = new Intent(activity, FansOrderActivity.class);
                    startActivity(intent);
                }
            }
        });

        RxUtils.clicks(binding.userHeadImage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the picker for a single image, with a camera option. The fragment itself
                // is passed so the chosen path comes back to this fragment's onActivityResult
                // under REQUEST_PICK_IMAGE, which then starts the crop step.
                MultiImageSelector.create()
                        .showCamera(true)
                        .count(1)
                        .single()
                        .start(UserFragment.this, REQUEST_PICK_IMAGE);
            }
        });
        RxUtils.clicks(binding.btnLogin).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                LoginHelper.toLogin(activity);
            }
        });
        RxUtils.clicks(binding.btnShare).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(activity, ShareAppActivity.class);
                startActivity(intent);
            }
        });
        RxUtils.clicks(binding.linHelp).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("url", "http://app1.shopapp.example/h5/helpAsk.html");
                intent.putExtra("title", "帮助与咨询");
                startActivity(intent);
            }
        });
        RxUtils.clicks(binding.rlOrderGo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.toLogin(activity);
                } else {
                    Intent intent = new Intent(activity, MyPendingOrderListActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * subscribe() is given no callbacks, so the response of clearBadge(1) is never read.
     */
    private void refreshOrderCount() {
        ApiClient.getInstance().getApiService().clearBadge(1)
                .compose(RxUtils.bindLifecycle(this)).subscribe();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored. For a pick, only the first path in the returned
        // list is used, and an empty path stops the chain. For a crop, the returned bitmap is
        // handled next.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PICK_IMAGE) {
                List<String> path = data.getStringArrayListExtra("select_result");
                String pathStr = path.get(0);
                if (!TextUtils.isEmpty(pathStr)) {
                    startCrop(Uri.fromFile(new File(pathStr)));
                }
            } else if (requestCode == REQUEST_CROP_IMAGE) {
                handleCropResult(data);
            }
        }
    }

    /**
     * Asks a crop activity for a square 1:1 crop scaled to 174 by 174 pixels. With return-data set
     * to true, the cropped bitmap comes back inside the result's extras under "data" rather than
     * as a file, which handleCropResult relies on.
     */
    public void startCrop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 174);
        intent.putExtra("outputY", 174);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CROP_IMAGE);
    }

    private void handleCropResult(Intent data) {
        // When the result has no extras, nothing happens and no message is shown.
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            if (photo == null) {
                ToastUtils.show(activity, "无法获取图片，请重试");
                return;
            }
            // Always writes to the same file name under the storage root, so each crop overwrites
            // the previous one. The bitmap is saved at quality 100, and only a successful save
            // goes on to the upload.
            String filename = AppKeys.storageRootDir + "avatar_crop.jpg";
            if (BitmapUtils.saveBitmap(photo, filename, 100)) {
                uploadAvatar(filename);
            } else {
                ToastUtils.show(activity, "无法保存图片，请重试");
            }
        }
    }

    private void uploadAvatar(String path) {
        final File file = new File(path);
        // Sends the saved file as a multipart part named "filename" with a fixed file name,
        // together with a second plain body part.
        MultipartBody.Part part = MultipartBody.Part.createFormData("filename", "avatar_crop.jpg",
                RequestBody.create(MediaType.parse("image/jpg"), file));
        ApiClient.getInstance().getApiService().uploadImage(part, RequestBody.create(null, "example-bucket"))
                .compose(RxUtils.bindLifecycle(this))
                .flatMap(new Func1<QiNiuPicResult, Observable<BaseResult>>() {
                    @Override
                    public Observable<BaseResult> call(QiNiuPicResult qiNiuPicResult) {
                        QiNiuPicResult.QiNiuPicData data = qiNiuPicResult.getData();
                        if (data != null) {
                            String url = data.getUrl();
                            if (!TextUtils.isEmpty(url)) {
                                return ApiClient.getInstance().getApiService().updateUserImg(url).compose(RxUtils.bindLifecycle(UserFragment.this));
                            } else {
                                ToastUtils.show(activity, "上传失败");
                                return Observable.empty();
                            }
                        } else {
                            ToastUtils.show(activity, "上传失败");
                            return Observable.empty();
                        }
                    }
                })
                .subscribe(new ApiSubscriber<BaseResult>(activityHelper, new LoadingListener() {
                    @Override
                    public void showLoading() {
                        // Unlike the background refresh, this chain shows a dialog while the
                        // upload and the update run.
                        showDialog();
                    }

                    @Override
                    public void hideLoading() {
                        dismissDialog();
                    }
                }) {

                    @Override
                    public void onSuccess(BaseResult httpResult) {
                        // Shows the local file rather than loading the URL from the server, so the
                        // new picture appears without another request.
                        ToastUtils.show(getSafeContext(), "修改成功");
                        binding.userHeadImage.setImageURI(Uri.fromFile(file));
                    }
                });
    }

    /**
     * Reloads all profile data each time onVisible is called, so counts and balances are fetched
     * again on every visit.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        loadUserData();
    }
}
