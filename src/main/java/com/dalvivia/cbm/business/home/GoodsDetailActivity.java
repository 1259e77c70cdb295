/*
 * Shows one product's details and the actions on it: buying through the Taobao app or link,
 * sharing, adding to the cart, reporting an error and submitting an order id. The product comes
 * either as a parcelable in the intent or, when only an id is passed, from getProductInfo.
 * initListener runs only after the view model holds the goods, because several listeners read
 * them. pid is the product id used by the cart and order-id calls, with -1 meaning none. A
 * successful buy request sets taobaoReturnFlag, and the next onResume uses it to show a reminder
 * dialog unless a saved preference turns it off.
 */
package com.dalvivia.cbm.business.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baoyz.pg.PG;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.business.cart.CartActivity;
import com.dalvivia.cbm.business.user.ShareActivity;
import com.dalvivia.cbm.business.user.order.OrderIdCommitActivity;
import com.dalvivia.cbm.callback.ResultCallback;
import com.dalvivia.cbm.databinding.ActivityGoodsDetailBinding;
import com.dalvivia.cbm.helper.AppHelper;
import com.dalvivia.cbm.helper.GoodsClickHelper;
import com.dalvivia.cbm.helper.LoginHelper;
import com.dalvivia.cbm.model.BaseResult;
import com.dalvivia.cbm.model.GoodResult;
import com.dalvivia.cbm.model.GoodsData;
import com.dalvivia.cbm.model.OrderData;
import com.dalvivia.cbm.model.OrderResult;
import com.dalvivia.common.util.AppUtils;
import com.dalvivia.common.util.ClipboardUtil;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.util.SpUtils;
import com.dalvivia.common.util.ToastUtils;
import com.bumptech.glide.Glide;

public class GoodsDetailActivity extends BaseActivity {


    /**
     * Product id. It is -1 when neither goods nor an id came in the intent, and in that case
     * onCreate finishes the screen.
     */
    long pid;
    GoodsItemViewModel viewModel;

    ActivityGoodsDetailBinding binding;
    /**
     * Set to 1 when a buy request succeeds and the user is sent on to Taobao, otherwise 0.
     * onResume reads it and resets it.
     */
    int taobaoReturnFlag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_detail);
        viewModel = new GoodsItemViewModel();
        binding.setGoodsDetail(viewModel);
        GoodsData goodsData = getIntent().getParcelableExtra("goodsData");
        // Goods in the intent are shown at once. Otherwise the id extra is fetched, defaulting to
        // -1 when missing. With neither, the screen shows a retry toast and closes.
        if (goodsData != null) {
            viewModel.setGoodsWithIndex(goodsData, 99);
            pid = goodsData.getId();
            initListener();
        } else {
            pid = getIntent().getLongExtra("id", -1);
            if (pid != -1) {
                loadGoods(pid);
            } else {
                ToastUtils.show(getApplicationContext(), "请重试");
                finish();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is reset before the check, so the reminder appears once per return rather than
        // on every later resume. Any saved value other than empty or "false" means the user ticked
        // the dialog's checkbox.
        if (taobaoReturnFlag == 1) {
            taobaoReturnFlag = 0;
            String isNoRemind = SpUtils.getString("flag_no_dialog_resume_from_tb");
            if (TextUtils.isEmpty(isNoRemind) || isNoRemind.equals("false")) {
                showTaobaoResumeDialog();
            }
        }
    }

    /**
     * Builds the reminder shown after coming back from Taobao, with the product image and title
     * taken from the view model. The checkbox saves "true" or "false" as soon as it changes. Close
     * and got-it only dismiss; the order-id link dismisses and then starts the order-id flow.
     */
    private void showTaobaoResumeDialog() {
        final MaterialDialog dialog = new MaterialDialog.Builder(this).customView(R.layout.layout_dialog_taoresume, false).build();

        ImageView ivProduct = (ImageView) dialog.getCustomView().findViewById(R.id.iv_goods);
        Glide.with(ivProduct.getContext()).load(viewModel.getPicUrl()).into(ivProduct);

        TextView tvProductTitle = (TextView) dialog.getCustomView().findViewById(R.id.tv_goods_title);
        tvProductTitle.setText(viewModel.getDTitle());

        CheckBox checkBox = (CheckBox) dialog.getCustomView().findViewById(R.id.checkbox);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    SpUtils.putString("flag_no_dialog_resume_from_tb", "true");
                } else {
                    SpUtils.putString("flag_no_dialog_resume_from_tb", "false");
                }
            }
        });

        View close = dialog.getCustomView().findViewById(R.id.btn_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        View gotIt = dialog.getCustomView().findViewById(R.id.btn_got_it);
        gotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        View commitOrderId = dialog.getCustomView().findViewById(R.id.tv_commit_orderid);
        commitOrderId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                openOrderIdCommit();
            }
        });

        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
    }


    /**
     * Fetches the product when only its id was passed. On failure or error, activityHelper handles
     * the result and the screen closes, since it has no goods to show. On success the goods go
     * into the view model, and only then are the listeners attached.
     */
    private void loadGoods(long pid) {
        ApiClient.getInstance().getApiService()
                .getProductInfo(pid)
                .compose(RxUtils.bindLifecycle(this))
                .subscribe(new ApiSubscriber<GoodResult>(new ResultCallback() {
                    @Override
                    public void onFailure(BaseResult result) {
                        activityHelper.onFailure(result);
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        activityHelper.onError(throwable);
                        finish();
                    }
                }, new LoadingListener() {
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
                    public void onSuccess(GoodResult result) {
                        GoodsData data = result.getData();
                        viewModel.setGoods(data);
                        initListener();
                    }
                });
    }


    /**
     * Called from onCreate and from loadGoods' success, in both cases after the view model holds
     * goods. The share button listener is built from viewModel.getGoods() here, so it keeps the
     * goods present at this moment.
     */
    @Override
    protected void initListener() {
        super.initListener();
        RxUtils.clicks(binding.ivBack).subscribe(backPressedAction);

        binding.tvCommitOrderId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openOrderIdCommit();
            }
        });
        // llPop is a small popup menu. Each of its actions hides it first, tapping the content
        // area hides it, and btnBarRight toggles it.
        binding.llCorrect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.llPop.setVisibility(View.GONE);
                Intent intent = new Intent(GoodsDetailActivity.this, ErrorGoodsReportActivity.class);
                // The goods are wrapped with PG.createParcelable and read back by
                // ErrorGoodsReportActivity under the same "goodsData" key.
                intent.putExtra("goodsData", PG.createParcelable(viewModel.getGoods()));
                startActivity(intent);
            }
        });
        binding.slContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.llPop.getVisibility() == View.VISIBLE) {
                    binding.llPop.setVisibility(View.GONE);
                }
            }
        });
        binding.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.llPop.setVisibility(View.GONE);
                // Sharing needs a logged-in user; otherwise the login screen opens.
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.toLogin(GoodsDetailActivity.this);
                } else {
                    GoodsData data = viewModel.getGoods();
                    if (data != null) {
                        int count = data.getQuanSurplus();
                        if (count == 0) {
                            ToastUtils.show(GoodsDetailActivity.this, "已经卖完了，去看看别的商品吧~");
                        }
                    }
                    Intent intent = new Intent(GoodsDetailActivity.this, ShareActivity.class);
                    intent.putExtra("goodsData", PG.createParcelable(data));
                    startActivity(intent);
                }
            }
        });

        binding.btnBarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the popup between VISIBLE and GONE. An INVISIBLE state matches neither
                // branch and is left as it is.
                if (binding.llPop.getVisibility() == View.VISIBLE) {
                    binding.llPop.setVisibility(View.GONE);
                } else if (binding.llPop.getVisibility() == View.GONE) {
                    binding.llPop.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.btnShare.setOnClickListener(GoodsClickHelper.shareClickListener(this, viewModel.getGoods()));

        binding.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.toLogin(GoodsDetailActivity.this);
                } else {
                    // With no goods the stock check is skipped; with a remaining count of 0 the
                    // buy stops here with a toast.
                    GoodsData data = viewModel.goods;

                    if (data != null) {
                        int count = data.getQuanSurplus();
                        if (count == 0) {
                            ToastUtils.show(GoodsDetailActivity.this, "已经卖完了，去看看别的商品吧~");
                            return;
                        }
                    }


                    // One subscriber serves whichever path below starts the buy request. On
                    // success it sets the return flag for onResume and copies the goods'
                    // getAliClick text to the clipboard. If AppUtils reports the Taobao package as
                    // not installed, it opens getTblink with an ACTION_VIEW intent; otherwise it
                    // opens that package through AppHelper.
                    ApiSubscriber subscriber = new ApiSubscriber<BaseResult>(activityHelper, new LoadingListener() {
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
                            taobaoReturnFlag = 1;
                            String keyword = viewModel.getGoods().getAliClick();
                            ClipboardUtil.setClipboardText(GoodsDetailActivity.this, keyword);

                            if (!AppUtils.isAppInstalled(GoodsDetailActivity.this, "com.taobao.taobao")) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri uri = Uri.parse(viewModel.getGoods().getTblink());
                                intent.setData(uri);
                                startActivity(intent);
                            } else {
                                AppHelper.openApp(GoodsDetailActivity.this, "com.taobao.taobao", "请先安装淘宝客户端");
                            }
                        }
                    };


                    // The pre-buy dialog is skipped once the saved flag holds anything other than
                    // empty or "false". In the dialog, no-more-remind writes "true" and then buys,
                    // got-it buys without saving anything, and close cancels the buy.
                    String isNoRemind = SpUtils.getString("flag_no_dialog_go_tb_open");
                    if (!TextUtils.isEmpty(isNoRemind) && !isNoRemind.equals("false")) {
                        GoodsClickHelper.buy(data, GoodsDetailActivity.this, subscriber);
                    } else {
                        final MaterialDialog dialog = new MaterialDialog.Builder(GoodsDetailActivity.this).customView(R.layout.layout_dialog_taogo, false).build();
                        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

                        View close = dialog.getCustomView().findViewById(R.id.btn_close);
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        View gotIt = dialog.getCustomView().findViewById(R.id.btn_got_it);
                        gotIt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                GoodsClickHelper.buy(data, GoodsDetailActivity.this, subscriber);
                            }
                        });

                        View noMore = dialog.getCustomView().findViewById(R.id.btn_no_more_remind);
                        noMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SpUtils.putString("flag_no_dialog_go_tb_open", "true");
                                dialog.dismiss();
                                GoodsClickHelper.buy(data, GoodsDetailActivity.this, subscriber);
                            }
                        });
                        dialog.show();
                    }
                }
            }
        });

        // Opens the cart screen with the application context; there is no login check here.
        binding.btnShoppingCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(getApplicationContext(), CartActivity.class);
                startActivity(intent);
            }
        });

        binding.btnJoinShoppingCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.toLogin(GoodsDetailActivity.this);
                } else {
                    // The cart call uses pid rather than the view model's goods, so it relies on
                    // the id set in onCreate.
                    ApiClient.getInstance().getApiService().addToCart(pid)
                            .compose(RxUtils.bindLifecycle(GoodsDetailActivity.this))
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
                                    ToastUtils.show(getApplicationContext(), "已添加至购物车");
                                }
                            });
                }
            }
        });
    }


    /**
     * 提交订单号
     */
    private void openOrderIdCommit() {
        // Asks the server for a pending order for this product; when pid is -1 nothing happens and
        // no message is shown. A null order gets a toast asking the user to confirm the purchase
        // on Taobao. Otherwise the order is wrapped as a parcelable and passed to
        // OrderIdCommitActivity.
        if (pid != -1) {
            ApiClient.getInstance().getApiService().getPreOrder(String.valueOf(pid))
                    .compose(RxUtils.bindLifecycle(this))
                    .subscribe(new ApiSubscriber<OrderResult>(activityHelper, new LoadingListener() {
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
                        public void onSuccess(OrderResult result) {
                            OrderData data = result.getData();
                            if (data == null) {
                                ToastUtils.show(getApplicationContext(), "请确认已经在淘宝购买此商品");
                            } else {
                                Intent intent = new Intent(getApplicationContext(), OrderIdCommitActivity.class);
                                intent.putExtra("orderData", PG.createParcelable(data));
                                startActivity(intent);
                            }
                        }
                    });
        }
    }
}
