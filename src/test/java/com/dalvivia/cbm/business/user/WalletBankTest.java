/*
 * Drives the wallet and bank-card screens of a signed-in user end to end, checking both the views
 * and the backend's JSON data after each step. Each test signs in first, starts activities through
 * the base class and reads their bindings. It follows each screen the code under test opens by
 * taking the next started intent and starting that in turn. The wallet test edits the backend's
 * bankBinds array mid-test, so the same button gives a different outcome. The binding test walks
 * the form's checks in the order the form reports them, then the pickers, then the saved record
 * and the info screen.
 */
package com.dalvivia.cbm.business.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.dalvivia.cbm.business.commonui.place.PlaceSelectActivity;
import com.dalvivia.cbm.business.user.bindbank.BankBindActivity;
import com.dalvivia.cbm.business.user.bindbank.BankBindInfoActivity;
import com.dalvivia.cbm.business.user.bindbank.BankSelectActivity;
import com.dalvivia.cbm.business.user.setting.SettingActivity;
import com.dalvivia.cbm.databinding.ActivityBankBindBinding;
import com.dalvivia.cbm.databinding.BankBindInfoBinding;
import com.dalvivia.cbm.databinding.BankSelectBinding;
import com.dalvivia.cbm.databinding.PlaceSelectBinding;
import com.dalvivia.cbm.model.BankBindData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Wallet and withdrawal, and binding a bank card with its place and bank pickers. */
public class WalletBankTest extends UserTestBase {

    @Test
    public void walletShowsAmountsAndWithdrawsOnlyWithABoundCard() throws Exception {
        signIn();
        MyWalletActivity wallet = start(MyWalletActivity.class);
        // Waits until the view model holds account data; only then is the amount text expected to
        // be bound.
        settle(() -> wallet.walletViewModel.getAccountData() != null);
        assertTrue(UserTabTest.shows(wallet.binding.getRoot(), "58.60"));

        // With no bank binding for the user yet, tapping withdraw is expected to toast and open
        // settings instead of a dialog.
        wallet.binding.cashOutLayout.performClick();
        Intent settings = nextStarted();
        assertEquals("请先绑定手机号和银行卡", ShadowToast.getTextOfLatestToast());
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());

        // Adds a card for user 10001 straight into the backend data, so the second tap finds a
        // binding without going through the form.
        backend.data().getJSONArray("bankBinds").add(new JSONObject().fluentPut("id", 2).fluentPut("userid", 10001)
                .fluentPut("name", "招商银行").fluentPut("cardNo", "6225880000000001"));
        wallet.binding.cashOutLayout.performClick();
        // The confirm dialog appears asynchronously, so this waits until the latest dialog is a
        // showing MaterialDialog before tapping its positive button.
        settle(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        tapDialog(DialogAction.POSITIVE);
        // Keeps the live JSON object of the first user's account, so the condition below sees the
        // backend's change without reading it again.
        JSONObject account = backend.data().getJSONArray("users").getJSONObject(0).getJSONObject("account");
        // The balance reaching zero marks the withdrawal as processed; the total withdrawn is then
        // expected at 158.6.
        settle(() -> account.getDoubleValue("balance") == 0);
        assertEquals(158.6, account.getDoubleValue("totalTixian"), 0.001);
        // An always-false condition just runs three 0.1 s looper steps, giving the success dialog
        // time to follow the confirm one.
        settle(() -> false, 3);
        assertEquals("提现成功！请等待奖励哦~",
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }

    @Test
    public void bankCardIsBoundThroughPlaceAndBankPickersAndShownAfter() throws Exception {
        signIn();
        // Keeps the controller instead of the activity so picker results can be delivered later
        // through newIntent.
        ActivityController<BankBindActivity> form = Robolectric.buildActivity(BankBindActivity.class).setup();
        ActivityBankBindBinding bind = binding(form.get());
        // The phone field is expected to be filled in from the signed-in user.
        assertEquals("13800000001", bind.etPhoneNumber.getText().toString());
        // Saving an empty form fails first on the bank, before any other field is checked.
        bind.btnSave.performClick();
        assertEquals("请选择开户银行", ShadowToast.getTextOfLatestToast());

        // province, then city; the last pick comes back to the form
        bind.tvLabel.performClick();
        Intent place = nextStarted();
        // The form passes endType 3 to the place picker; the test pins only the value.
        assertEquals(3, place.getIntExtra("endType", 0));
        PlaceSelectBinding provinces = binding(start(place));
        // Picks province row 2 of three; the picker then starts again for cities, which lists one
        // row.
        settle(() -> provinces.recyclerView.getAdapter().getItemCount() == 3);
        row(provinces.recyclerView, 2).performClick();
        PlaceSelectBinding cities = binding(start(nextStarted()));
        settle(() -> cities.recyclerView.getAdapter().getItemCount() == 1);
        row(cities.recyclerView, 0).performClick();
        // The city pick comes back as a new intent to the existing form instead of as an activity
        // result, so it is delivered with newIntent on the kept controller.
        form.newIntent(nextStarted());
        assertEquals("浙江省杭州市", bind.tvLabel.getText().toString());

        bind.tvBankName.performClick();
        Intent bankList = nextStarted();
        assertEquals(BankSelectActivity.class.getName(), bankList.getComponent().getClassName());
        BankSelectBinding banks = binding(start(bankList));
        settle(() -> banks.recyclerView.getAdapter().getItemCount() == 5);
        // Row 4 of the five banks is the one whose name must then appear on the form.
        row(banks.recyclerView, 4).performClick();
        form.newIntent(nextStarted());
        assertEquals("招商银行", bind.tvBankName.getText().toString());

        // etHolderName takes the branch and etBankCode the account holder's name, as the saved
        // record and the modify intent confirm below.
        bind.etHolderName.setText("西湖支行");
        // A short card number with a space fails the card check; the 16-digit one below passes it.
        bind.etCardNumber.setText("6225 88");
        bind.btnSave.performClick();
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
        bind.etCardNumber.setText("6225880012345678");
        // A name mixing letters and digits is refused as not a real account name.
        bind.etBankCode.setText("abc123");
        bind.btnSave.performClick();
        assertEquals("请输入真实开户名", ShadowToast.getTextOfLatestToast());
        bind.etBankCode.setText("张三");
        bind.btnSave.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // Waits for the send request's success toast before entering the code and saving.
        bind.btnSendCode.performClick();
        settle(() -> "发送成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        bind.etCode.setText("123456");
        bind.btnSave.performClick();
        // A successful save starts the info screen and finishes the form.
        Intent info = nextStarted();
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.get().isFinishing());
        JSONObject saved = backend.data().getJSONArray("bankBinds").getJSONObject(1);
        assertEquals(10001, saved.getIntValue("userid"));
        assertEquals("招商银行", saved.getString("name"));
        assertEquals("杭州市", saved.getString("city"));
        assertEquals("6225880012345678", saved.getString("cardNo"));
        assertEquals("张三", saved.getString("accountName"));

        // the info screen shows the card; modify opens the form filled with it
        assertEquals(BankBindInfoActivity.class.getName(), info.getComponent().getClassName());
        BankBindInfoBinding shown = binding(start(info));
        assertEquals("招商银行", shown.nameEdit.getText().toString());
        // bankNameText shows the picked place, while nameEdit shows the bank.
        assertEquals("浙江省杭州市", shown.bankNameText.getText().toString());
        // The info screen groups the stored 16-digit number in fours.
        assertEquals("6225 8800 1234 5678", shown.cardNumberEdit.getText().toString());
        // The action bar's right button passes the stored binding on as the bankBindData
        // parcelable.
        shown.actionbar.btnBarRight.performClick();
        Intent modify = nextStarted();
        BankBindData data = modify.getParcelableExtra("bankBindData");
        assertEquals("西湖支行", data.getBranchName());
        // Starting the form with that intent fills it back in from the binding.
        ActivityBankBindBinding again = binding(start(modify));
        assertEquals("招商银行", again.tvBankName.getText().toString());
        assertEquals("张三", again.etBankCode.getText().toString());
    }
}
