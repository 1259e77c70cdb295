package com.dalvivia.cbm.business.home;

import android.databinding.Bindable;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dalvivia.cbm.base.ImageInfoModel;
import com.dalvivia.cbm.model.GoodsData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Bindable view of one GoodsData for the goods rows, the goods detail, the error report and the
 * share screens. The index tells where the goods are shown (home tab index, 0 search, 99 detail,
 * -1 error report and wish). A null goods gives empty texts.
 */
public class GoodsItemViewModel extends ImageInfoModel {

    protected GoodsData goods;
    protected int index;

    public GoodsItemViewModel() {
    }

    public GoodsItemViewModel(GoodsData goods, int index) {
        setGoodsWithIndex(goods, index);
    }

    public GoodsData getGoods() {
        return goods;
    }

    /**
     * Every bound property follows the goods, so all of them are notified.
     */
    public void setGoods(GoodsData goods) {
        this.goods = goods;
        notifyChange();
    }

    public void setGoodsWithIndex(GoodsData goods, int index) {
        this.index = index;
        setGoods(goods);
    }

    @Bindable
    public String getDTitle() {
        return goods == null ? "" : goods.getDTitle();
    }

    @Bindable
    public String getTitle() {
        return goods == null ? "" : goods.getTitle();
    }

    @Bindable
    public String getIntroduce() {
        return goods == null ? "" : goods.getIntroduce();
    }

    @Bindable
    public String getPicUrl() {
        return goods == null ? "" : goods.getPic();
    }

    @Bindable
    public String getSalesText() {
        return goods == null ? "" : String.format("已售%d件", goods.getSalesNum());
    }

    @Bindable
    public String getTagText() {
        return goods == null ? "" : goods.getIstmall() == 1 ? "天猫" : "淘宝";
    }

    /**
     * The platform tag ("天猫" or "淘宝") on a coloured background, two spaces, then the title.
     */
    @Bindable
    public CharSequence getTitleSpannable() {
        if (goods == null) {
            return "";
        }
        return tagged(getTagText(), goods.getTitle());
    }

    /** The tag in white on the app's red, two spaces, then the text. */
    protected static CharSequence tagged(String tag, String text) {
        SpannableString tagged = new SpannableString(tag + "  " + text);
        tagged.setSpan(new BackgroundColorSpan(Color.rgb(0xf6, 0x46, 0x63)), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tagged.setSpan(new ForegroundColorSpan(Color.WHITE), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return tagged;
    }

    @Bindable
    public String getPriceText() {
        return goods == null ? "" : String.format("￥%.2f", goods.getPrice());
    }

    @Bindable
    public String getOrgPriceText() {
        return goods == null ? "" : String.format("￥%.2f", goods.getOrgPrice());
    }

    @Bindable
    public String getCouponText() {
        return goods == null ? "" : String.format("%d元券", goods.getQuanPrice());
    }

    @Bindable
    public String getQuanPriceText() {
        return goods == null ? "" : String.format("￥%d", goods.getQuanPrice());
    }

    @Bindable
    public String getReceivedText() {
        return goods == null ? "" : String.format("已领%d张", goods.getQuanReceive());
    }

    /**
     * The share of coupons already taken, in percent: 30 taken and 70 left gives 30.
     */
    @Bindable
    public int getProgress() {
        if (goods == null) {
            return 0;
        }
        int all = goods.getQuanReceive() + goods.getQuanSurplus();
        return all == 0 ? 0 : goods.getQuanReceive() * 100 / all;
    }

    @Bindable
    public String getReturnText() {
        return goods == null ? "" : String.format("下单奖%.2f", goods.getReturnMoney());
    }

    @Bindable
    public String getShareText() {
        return goods == null ? "" : String.format("分享赚%.2f", goods.getShareMoney());
    }

    @Bindable
    public String getSaleTime() {
        return goods == null ? "" : goods.getSaletimeStr();
    }

    /**
     * The coupon's end date, e.g. "有效期至12-05"; empty when the goods have no coupon time.
     */
    @Bindable
    public String getTimeText() {
        if (goods == null || goods.getQuanTime() <= 0) {
            return "";
        }
        return "有效期至" + new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(goods.getQuanTime()));
    }

    /**
     * The sold-out badge shows when no coupons are left.
     */
    @Bindable
    public int getCouponVisibility() {
        return goods != null && goods.getQuanSurplus() == 0 ? View.VISIBLE : View.GONE;
    }
}
