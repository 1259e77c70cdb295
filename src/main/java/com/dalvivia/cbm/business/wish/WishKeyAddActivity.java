/*
 * Lets the user edit up to three wish keywords in a list whose last row is a footer holding a text
 * box and an add button. Keywords arrive as a comma-joined "tags" extra and are split into the
 * adapter. They leave the same way: returnResult joins the adapter data with commas and sets it as
 * an OK result just before the activity finishes. updateFooterVisibility runs after each add, each
 * delete and the initial load, and keeps the footer only while fewer than maxKeyCount keywords are
 * listed.
 */
package com.dalvivia.cbm.business.wish;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.base.ImageInfoModel;
import com.dalvivia.cbm.databinding.ActivityWishKeyAddBinding;
import com.dalvivia.cbm.databinding.WishKeyaddFooterBinding;
import com.dalvivia.common.util.CollectionUtils;
import com.dalvivia.common.util.KeyboardUtils;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.widget.superadapter.BaseQuickAdapter;
import com.dalvivia.common.widget.superadapter.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/*
 * 添加愿望关键词窗口
 */
public class WishKeyAddActivity extends BaseActivity {
    ActivityWishKeyAddBinding binding;
    BaseQuickAdapter<String> keyAdapter;
    WishKeyaddFooterBinding footerBinding;

    /**
     * This is the keyword limit; once this many keywords are listed, the footer with the input box
     * is removed.
     */
    int maxKeyCount = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created first because initData and initRecyclerView both read views from
        // it.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_wish_key_add);
        initData();
        initListener();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        super.initData();
        binding.layoutActionbar.tvTitle.setText("添加关键词");
        binding.layoutActionbar.btnBarRight.setText("完成");
        // The done button stays hidden, so the keywords go back to the caller through
        // onBackPressed.
        binding.layoutActionbar.btnBarRight.setVisibility(View.GONE);
        RxUtils.clicks(binding.layoutActionbar.btnBarRight).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onBackPressed();
            }
        });
        RxUtils.clicks(binding.layoutActionbar.ivBack).subscribe(backPressedAction);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    private void initRecyclerView(){
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this).showLastDivider().colorResId(R.color.background).size(2).build());
        keyAdapter = new BaseQuickAdapter<String>(R.layout.item_wish_keyadd) {
            @Override
            protected void convert(SuperViewHolder holder, int position) {
                // The delete listener captures the keyword text, not the position. It then checks
                // the footer again, so the input comes back once the count drops below the limit.
                final String keyword = mData.get(position);
                holder.setViewModel(new ImageInfoModel(keyword));
                holder.itemView.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        keyAdapter.remove(keyword);
                        updateFooterVisibility();
                    }
                });
            }
        };

        footerBinding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.item_wish_keyadd_footer,binding.recyclerView,false);
        footerBinding.keyEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    KeyboardUtils.hideKeyboard(WishKeyAddActivity.this);
                    addKeyword();
                }
                // Returning false leaves the IME action to its default handling after the keyword
                // has been added.
                return false;
            }
        });
        footerBinding.keyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The add button becomes INVISIBLE, not GONE, while the box is empty, so the
                // footer's layout stays the same.
                if (s != null && s.length() > 0){
                    footerBinding.addButton.setVisibility(View.VISIBLE);
                }else {
                    footerBinding.addButton.setVisibility(View.INVISIBLE);
                }
            }
        });
        footerBinding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addKeyword();
            }
        });

        binding.recyclerView.setAdapter(keyAdapter);
        // Existing tags are preloaded, so "red,blue" becomes two rows, and the keyboard is raised
        // for the box. The footer itself is attached afterwards by updateFooterVisibility.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("tags"))){
            List<String> tags = new ArrayList<>();
            String[] tagStrings = getIntent().getStringExtra("tags").split(",");
            for (String tag:tagStrings){
                tags.add(tag);
            }
            keyAdapter.setNewData(tags);
            KeyboardUtils.showKeyboard(this,footerBinding.keyEdit);
        }
        updateFooterVisibility();
    }

    private void updateFooterVisibility(){
        // getItemCount includes the footer, so subtracting getFooterCount gives the keyword count.
        // With two keywords plus the footer, 3 - 1 = 2 is below 3 and the footer stays; a third
        // keyword removes it and hides the keyboard.
        if (keyAdapter.getItemCount() - keyAdapter.getFooterCount() >= maxKeyCount){
            KeyboardUtils.hideKeyboard(this);
            keyAdapter.removeAllFooterView();
        }else {
            // The footer is added only when none is present, so the same footer view is never
            // attached twice.
            if (keyAdapter.getFooterCount() == 0){
                keyAdapter.addFooterView(footerBinding.getRoot());
                footerBinding.keyEdit.requestFocus();
            }
        }
    }

    private void addKeyword(){
        String keyword = footerBinding.keyEdit.getText().toString();
        if (!TextUtils.isEmpty(keyword)){
            // This runs only from the footer, so getItemCount() - 1 leaves out that one footer
            // row. With two keywords the new one goes in at index 2, after the last keyword.
            keyAdapter.add(keyAdapter.getItemCount() - 1,keyword);
            // Clearing the box also hides the add button through the TextWatcher. The footer check
            // that follows removes the footer if this was the third keyword.
            footerBinding.keyEdit.setText("");
            updateFooterVisibility();
        }
    }

    private void returnResult(){
        Intent intent = new Intent();
        List<String> keywords = keyAdapter.getData();
        // With no keywords the "tags" extra is left out, but RESULT_OK is still set. Keywords a, b
        // and c become "a,b,c".
        if (!CollectionUtils.isEmpty(keywords)){
            StringBuilder sb = new StringBuilder();
            for (int i = 0;i < keywords.size();i++){
                String tag = keywords.get(i);
                if (i < keywords.size() - 1){
                    sb.append(tag).append(",");
                }else {
                    sb.append(tag);
                }
            }
            intent.putExtra("tags",sb.toString());
        }
        setResult(RESULT_OK,intent);
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity; a result set
        // after finishing would not reach the caller.
        returnResult();
        super.onBackPressed();
    }
}
