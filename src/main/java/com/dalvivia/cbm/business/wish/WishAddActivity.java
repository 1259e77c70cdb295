/*
 * Creates or edits a wish. The form starts from the WishDataParameters passed as the
 * "wishDataParameters" extra, or from a blank set, wrapped in a WishFilterViewModel that is bound
 * to the layout. The name box, the keyword editor reached through startActivityForResult and the
 * price controls each feed that view model. The save button reads the parameters back, checks that
 * a name and tags are present and sends them to the wish save API. A successful save posts
 * "tag_wish_edit_refresh", which the wish list and detail screens listen for to reload, and then
 * closes this screen.
 */
package com.dalvivia.cbm.business.wish;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.databinding.ActivityWishAddBinding;
import com.dalvivia.cbm.model.BaseResult;
import com.dalvivia.cbm.model.WishDataParameters;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.common.event.EventBus;
import com.dalvivia.common.util.KeyboardUtils;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.util.ToastUtils;

public class WishAddActivity extends BaseActivity {
    /**
     * Request code for the keyword editor; onActivityResult matches on it to accept the returned
     * tags.
     */
    static final int requestCodeTags = 0x0146;
    ActivityWishAddBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wish_add);
        // The detail screen passes the current wish here; a missing extra means a new wish, so an
        // empty parameter set is used.
        WishDataParameters parcelableExtra = (WishDataParameters) getIntent().getParcelableExtra("wishDataParameters");
        if (parcelableExtra == null) {
            parcelableExtra = new WishDataParameters();
        }
        WishFilterViewModel wish = new WishFilterViewModel(parcelableExtra);
        binding.setWish(wish);
        initData();
        initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        // Hides the bar's back arrow; leaving is done through the reset button, which calls
        // onBackPressed.
        binding.layoutActionbar.ivBack.setVisibility(View.GONE);
        binding.layoutActionbar.tvTitle.setText("添加心愿");
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Touching the content area drops focus from a non-empty name box. Returning false leaves
        // the touch unconsumed, so other handlers still get it.
        binding.linContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!TextUtils.isEmpty(binding.etKey.getText().toString())) {
                    binding.etKey.clearFocus();
                }
                return false;
            }
        });
        RxUtils.clicks(binding.btnReset).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                onBackClick((Void) o);
            }

            public void onBackClick(Void aVoid) {
                // The reset button only leaves the screen; nothing entered is saved.
                onBackPressed();
            }
        });
        RxUtils.clicks(binding.btnSave).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                onSaveClick((Void) o);
            }

            public void onSaveClick(Void aVoid) {
                // The name is read from the box at save time rather than kept in sync, so it is
                // written into the parameters only here.
                String key = binding.etKey.getText().toString();
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.show(getApplicationContext(), "请填写心愿名称");
                    return;
                }
                WishDataParameters wish = binding.getWish().getParameters();
                wish.setName(key);
                // Tags come only from the incoming extra or the keyword editor's result; saving
                // stops here while they are empty.
                if (TextUtils.isEmpty(wish.getTags())) {
                    ToastUtils.show(getApplicationContext(), "请添加心愿关键词");
                    return;
                }
                // The id is sent with the name, tags and both price bounds, and a bound is null
                // when no limit is set. The call is bound to this activity's lifecycle, and the
                // dialog shows while it runs.
                ApiClient.getInstance().getApiService()
                        .saveWish(wish.getId(), wish.getTags(), wish.getName(), wish.getPriceMin(), wish.getPriceMax())
                        .compose(RxUtils.<BaseResult>bindLifecycle(WishAddActivity.this))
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
                                // Posts the edit-refresh signal before finishing, so the list and
                                // detail screens reload with the saved wish.
                                EventBus.getInstance().post("tag_wish_edit_refresh", "");
                                finish();
                            }
                        });
            }
        });
        binding.etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is set INVISIBLE rather than GONE while the box is empty, so the
                // row keeps its layout space.
                if (s.length() == 0) {
                    binding.ivNameClear.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivNameClear.setVisibility(View.VISIBLE);
                }

            }
        });
        RxUtils.clicks(binding.ivNameClear).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                onClearNameClick((Void) o);
            }

            public void onClearNameClick(Void aVoid) {
                binding.etKey.setText("");
            }
        });
        RxUtils.clicks(binding.ivKeyEdit).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                onKeyEditClick((Void) o);
            }

            public void onKeyEditClick(Void aVoid) {
                // Sends the current tags so the keyword editor opens pre-filled; the result comes
                // back through onActivityResult with requestCodeTags.
                Intent intent = new Intent(WishAddActivity.this.getApplicationContext(), WishKeyAddActivity.class);
                intent.putExtra("tags", binding.getWish().getTags());
                startActivityForResult(intent, requestCodeTags);
            }
        });
        RxUtils.clicks(binding.tvName).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                onKeyEditClick((Void) o);
            }

            public void onKeyEditClick(Void aVoid) {
                // Tapping the name label opens the same keyword editor as the edit icon.
                Intent intent = new Intent(WishAddActivity.this.getApplicationContext(), WishKeyAddActivity.class);
                intent.putExtra("tags", binding.getWish().getTags());
                startActivityForResult(intent, requestCodeTags);
            }
        });
        binding.ivPriceEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePricePanel();
            }
        });
        binding.tvPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePricePanel();
            }
        });
        binding.etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing either price box checks the custom price option and clears focus from
                // the other box.
                if (hasFocus) {
                    binding.etPrice.clearFocus();
                    binding.rbPriceCustom.setChecked(true);
                }
            }
        });
        binding.etPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.etName.clearFocus();
                    binding.rbPriceCustom.setChecked(true);
                }
            }
        });
        // etName holds the lower bound: each edit writes it to priceMin, and empty or unparsable
        // text is stored as null, meaning no minimum.
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || s.length() == 0) {
                    binding.getWish().setPriceMin(null);
                } else {
                    binding.getWish().setPriceMin(priceOf(s.toString()));
                }
            }
        });
        // etPrice holds the upper bound and mirrors the watcher above, for priceMax.
        binding.etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || s.length() == 0) {
                    binding.getWish().setPriceMax(null);
                } else {
                    binding.getWish().setPriceMax(priceOf(s.toString()));
                }
            }
        });
        binding.rgPrice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any choice but custom greys out both boxes and drops their focus; custom
                // restores the normal text colour.
                if (R.id.rb_custom_price != checkedId) {
                    binding.etName.clearFocus();
                    binding.etPrice.clearFocus();

                    binding.etName.setTextColor(getResources().getColor(R.color.textColor_Gray_Tip));
                    binding.etPrice.setTextColor(getResources().getColor(R.color.textColor_Gray_Tip));
                } else {
                    binding.etName.setTextColor(getResources().getColor(R.color.textColorPrimary_black));
                    binding.etPrice.setTextColor(getResources().getColor(R.color.textColorPrimary_black));
                }

                // The all-prices option clears both bounds, meaning no price limit.
                if (R.id.rb_price_all == checkedId) {
                    binding.getWish().setPriceMin(null);
                    binding.getWish().setPriceMax(null);
                } else if (R.id.rb_custom_price == checkedId) {
                    // Custom takes both bounds from the boxes, and empty or unparsable text gives
                    // null. For example, min "50" with an empty max gives priceMin 50.0 and no
                    // maximum.
                    if (TextUtils.isEmpty(binding.etName.getText().toString())) {
                        binding.getWish().setPriceMin(null);
                    } else {
                        binding.getWish().setPriceMin(priceOf(binding.etName.getText().toString()));
                    }
                    if (TextUtils.isEmpty(binding.etPrice.getText().toString())) {
                        binding.getWish().setPriceMax(null);
                    } else {
                        binding.getWish().setPriceMax(priceOf(binding.etPrice.getText().toString()));
                    }
                } else {
                    // Preset price ranges carry "min,max" in the view tag
                    String s = (String) findViewById(checkedId).getTag();
                    // A tag of "100,500" gives priceMin 100.0 and priceMax 500.0. split[1] needs a
                    // comma and Double.valueOf needs numeric parts, otherwise an exception is
                    // thrown.
                    String[] split = s.split(",");
                    binding.getWish().setPriceMin(Double.valueOf(split[0]));
                    binding.getWish().setPriceMax(Double.valueOf(split[1]));
                }
            }
        });
    }

    /**
     * The price typed in a box, or null where the text is no number, such as a lone ".".
     */
    private static Double priceOf(String text) {
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void togglePricePanel() {
        // Hides the keyboard first, then flips the price panel between VISIBLE and INVISIBLE and
        // swaps the arrow icon to match. INVISIBLE keeps the panel's space in the layout.
        KeyboardUtils.hideKeyboard(this, binding.etName);
        if (binding.linPriceEdit.getVisibility() == View.VISIBLE) {
            binding.linPriceEdit.setVisibility(View.INVISIBLE);
            binding.ivPriceEdit.setImageResource(R.mipmap.price_close);
        } else {
            binding.linPriceEdit.setVisibility(View.VISIBLE);
            binding.ivPriceEdit.setImageResource(R.mipmap.price_open);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result is handled, so cancelling the keyword editor keeps the current
        // tags.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case requestCodeTags:
                    String tags = data.getStringExtra("tags");
                    // Stores the returned tags in the bound view model, replacing the previous
                    // ones.
                    binding.getWish().setTags(tags);
                    break;
            }
        }
    }
}
