/*
 * Lets the user file an appeal against the order passed in the launching Intent under "orderData".
 * The user fills four text fields and attaches one screenshot, then submits. The screenshot goes
 * from the image picker through onActivityResult to uploadImage, which stores the uploaded
 * picture's URL as the add-picture button's tag. That tag is the state shared by the click
 * handlers: it decides whether a tap picks or views an image, and it supplies the picture URL to
 * the submit call. A successful submit posts a refresh event and closes the screen.
 */
package com.dalvivia.cbm.business.user.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.business.commonui.image.ZoomImageActivity;
import com.dalvivia.cbm.databinding.ActivityAppealAddBinding;
import com.dalvivia.cbm.model.BaseResult;
import com.dalvivia.cbm.model.OrderData;
import com.dalvivia.cbm.model.QiNiuPicResult;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.common.event.EventBus;
import com.dalvivia.common.image.ImageLoader;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelector;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.functions.Action1;

public class AppealAddActivity extends BaseActivity {

    ActivityAppealAddBinding binding;
    /**
     * Wraps the Intent's order and is set only after the null check in onCreate; the submit
     * handler reads the order id from it.
     */
    OrderDataViewModel orderViewModel;

    /**
     * Request codes that onActivityResult uses to tell a finished image pick apart from a return
     * from the zoom viewer.
     */
    private static final int PICK_IMAGE_REQUEST = 100;
    private static final int VIEW_IMAGE_REQUEST = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityAppealAddBinding) DataBindingUtil.setContentView(this, R.layout.activity_appeal_add);

        // Click handlers are wired before the order check, so they are subscribed even on the path
        // where the activity finishes right away.
        initData();
        initListener();

        OrderData orderData = getIntent().getParcelableExtra("orderData");
        // Without an order there is no id to appeal against, so the screen shows a toast and
        // closes; the return keeps the view model from being built.
        if (orderData == null) {
            ToastUtils.show(getApplicationContext(), "请重试");
            finish();
            return;
        }

        orderViewModel = new OrderDataViewModel(orderData, -1);
        binding.setOrder(orderViewModel);
    }

    @Override
    protected void initData() {
        super.initData();

        // The back arrow in the shared action bar reuses the base class's back-pressed action.
        RxUtils.clicks(binding.actionbarNormal.ivBack).subscribe(backPressedAction);

        binding.actionbarNormal.tvTitle.setText("申诉");
    }

    @Override
    protected void initListener() {
        super.initListener();

        RxUtils.clicks(binding.addPicButton).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null tag means no upload has finished yet, so the picker opens for one image
                // with the camera offered. Otherwise the uploaded URL opens in the zoom viewer
                // with changeImg set, and a RESULT_OK from there reopens the picker.
                if (binding.addPicButton.getTag() == null) {
                    MultiImageSelector.create()
                        .showCamera(true)
                        .count(1)
                        .single()
                        .start(AppealAddActivity.this, PICK_IMAGE_REQUEST);
                } else {
                    String pic = (String) binding.addPicButton.getTag();
                    Intent imageIntent = new Intent(AppealAddActivity.this, ZoomImageActivity.class);
                    imageIntent.putExtra("url", pic);
                    imageIntent.putExtra("title", "查看图片");
                    imageIntent.putExtra("changeImg", true);
                    AppealAddActivity.this.startActivityForResult(imageIntent, VIEW_IMAGE_REQUEST);
                }
            }
        });

        RxUtils.clicks(binding.commitButton).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Fields are checked in form order, and the first empty one stops the submit with
                // its own toast. Only emptiness is tested, so a count of "0" is sent as is.
                String taobaoOrderId = binding.orderIdEdit.getText().toString();
                if (TextUtils.isEmpty(taobaoOrderId)) {
                    ToastUtils.show(getApplicationContext(), "请填写淘宝订单编号");
                    return;
                }

                String productCount = binding.numberEdit.getText().toString();
                if (TextUtils.isEmpty(productCount)) {
                    ToastUtils.show(getApplicationContext(), "请填写商品件数");
                    return;
                }

                String productPayMoney = binding.payMoneyEdit.getText().toString();
                if (TextUtils.isEmpty(productPayMoney)) {
                    ToastUtils.show(getApplicationContext(), "请填写订单金额");
                    return;
                }

                String message = binding.messageEdit.getText().toString();
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.show(getApplicationContext(), "请填写复核说明");
                    return;
                }

                // The tag is set only by a successful upload, so this check blocks submitting
                // until an upload has completed.
                if (binding.addPicButton.getTag() == null) {
                    ToastUtils.show(getApplicationContext(), "请先上传订单截图");
                    return;
                }

                String picUri = (String) binding.addPicButton.getTag();

                // The order id is sent as a string together with the raw field texts.
                // bindLifecycle ties the request to this activity, and the LoadingListener shows
                // the dialog while the request runs and hides it afterwards.
                ApiClient.getInstance().getApiService()
                        .checkOrderSubmit(String.valueOf(orderViewModel.getOrderData().getId()),
                                taobaoOrderId, productPayMoney, message, picUri, productCount)
                        .compose(RxUtils.bindLifecycle(AppealAddActivity.this))
                        .subscribe(new ApiSubscriber<BaseResult>(activityHelper, new LoadingListener() {
                            @Override
                            public void showLoading() {
                                showDialog();
                            }

                            @Override
                            public void hideLoading() {
                                dismissDialog();
                            }
                        }) {
                            @Override
                            public void onSuccess(BaseResult result) {
                                ToastUtils.show(getApplicationContext(), "提交成功");
                                // Posting this tag lets any list subscribed to it reload before
                                // this screen finishes.
                                EventBus.getInstance().post("tag_appeal_list_refresh", "");
                                finish();
                            }
                        });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so the current tag and picture stay as they
        // were.
        if (resultCode == RESULT_OK) {
            if (requestCode == PICK_IMAGE_REQUEST) {
                ArrayList<String> select = data.getStringArrayListExtra("select_result");
                // The picker runs in single mode with count 1, so only the first entry is read.
                String filePath = select.get(0);
                if (!TextUtils.isEmpty(filePath)) {
                    uploadImage(filePath);
                }
            } else if (requestCode == VIEW_IMAGE_REQUEST) {
                // Returning OK from the zoom viewer means the user chose to change the picture, so
                // the picker reopens with the same settings as the first pick.
                MultiImageSelector.create()
                    .showCamera(true)
                    .count(1)
                    .single()
                    .start(AppealAddActivity.this, PICK_IMAGE_REQUEST);
            }
        }
    }

    /**
     * Sends the picked file as a multipart part named "filename", whose file name is a millisecond
     * timestamp followed by "_appeal.jpg". On success it shows the returned URL on the add-picture
     * button and stores it as the button's tag, which is the value later sent on submit.
     */
    private void uploadImage(String imagePath) {
        File file = new File(imagePath);
        RequestBody requestFile = RequestBody.create(
                MediaType.parse("image/jpg"), file);

        MultipartBody.Part body = MultipartBody.Part.createFormData("filename",
                System.currentTimeMillis() + "_appeal.jpg", requestFile);
        // A second plain-text part built with no media type and sent with every upload.
        RequestBody authorization = RequestBody.create(null, "exampleapp");

        ApiClient.getInstance().getApiService()
                .uploadImage(body, authorization)
                .compose(RxUtils.bindLifecycle(AppealAddActivity.this))
                .subscribe(new ApiSubscriber(activityHelper, new LoadingListener() {
                    @Override
                    public void showLoading() {
                        showDialog();
                    }

                    @Override
                    public void hideLoading() {
                        dismissDialog();
                    }
                }) {

                    @Override
                    public void onSuccess(BaseResult result) {
                        // The success result is cast to QiNiuPicResult to read the picture URL
                        // from its data.
                        QiNiuPicResult qiNiuPicResult = (QiNiuPicResult) result;
                        String currentPic = qiNiuPicResult.getData().getUrl();
                        ImageLoader.loadImage(binding.addPicButton, currentPic);
                        // Setting the tag switches the button from pick mode to view mode and
                        // satisfies the submit check.
                        binding.addPicButton.setTag(currentPic);
                    }
                });
    }
}
