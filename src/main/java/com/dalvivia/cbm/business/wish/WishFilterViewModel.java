/*
 * Holds the wish filter in one WishDataParameters object and turns its name, tags and price bounds
 * into bindable text. Setters write into the parameters and then notify a binding property id, so
 * the layout reads the matching getter again. The price radio selection is not stored but derived:
 * getPriceCheckedId formats the bounds through getPriceRangeText and compares the result with
 * fixed preset strings. The custom min and max fields show values only when no preset matched.
 */
package com.dalvivia.cbm.business.wish;

import android.databinding.Bindable;
import android.text.TextUtils;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.ImageInfoModel;
import com.dalvivia.cbm.model.WishDataParameters;

public class WishFilterViewModel extends ImageInfoModel {
    private WishDataParameters params;

    public WishFilterViewModel(WishDataParameters params) {
        setParameters(params);
    }

    public WishDataParameters getParameters() {
        return params;
    }

    public void setParameters(WishDataParameters params) {
        // A null argument is replaced with a fresh WishDataParameters, so the setters below can
        // call params directly. The ids that setTags and the price setters use are notified here
        // too, along with others, because the whole object has changed.
        this.params = params != null ? params : new WishDataParameters();
        // generated binding property ids
        notifyPropertyChanged(80);
        notifyPropertyChanged(118);
        notifyPropertyChanged(91);
        notifyPropertyChanged(49);
        notifyPropertyChanged(48);
        notifyPropertyChanged(24);
    }

    public void setPriceMin(Double priceMin) {
        params.setPriceMin(priceMin);
        notifyPropertyChanged(91);
    }

    public void setPriceMax(Double priceMax) {
        params.setPriceMax(priceMax);
        notifyPropertyChanged(91);
    }

    @Bindable
    public String getSearchName() {
        if (params != null && params.getName() != null) {
            return params.getName();
        } else {
            return "";
        }
    }

    public void setTags(String tags){
        params.setTags(tags);
        notifyPropertyChanged(118);
    }

    @Bindable
    public String getTags(){
        if (params != null && params.getTags() != null) {
            return params.getTags();
        } else {
            return "";
        }
    }

    @Bindable
    public String getPriceRangeText() {
        if (params == null) return "";
        // The bounds come from Double.toString, so 60 becomes "60.0". For example, min 60 and max
        // 89 give "60.0-89.0", only min 200 gives "200.0以上", and no bounds give "全部".
        String from = getPriceMinText(), to = getPriceMaxText();
        if (TextUtils.isEmpty(from) && TextUtils.isEmpty(to)) {
            return "全部";
        } else if (!TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)) {
            return from + "-" + to;
        } else if (!TextUtils.isEmpty(from)) {
            return from + "以上";
        } else {
            return to + "以下";
        }
    }

    @Bindable
    public String getCustomPriceMax() {
        // This is blank unless the current bounds match no preset, so picking a preset empties
        // both custom inputs on screen.
        return getPriceCheckedId() != R.id.rb_custom_price ? "" : getPriceMaxText();
    }

    @Bindable
    public String getCustomPriceMin() {
        return getPriceCheckedId() != R.id.rb_custom_price ? "" : getPriceMinText();
    }

    @Bindable
    public int getPriceCheckedId() {
        if (params == null) return -1;
        String range = getPriceRangeText();
        // The match depends on the exact text from getPriceRangeText, including the ".0" that
        // Double.toString adds. Min 0 and max 59 give "0.0-59.0" and select rb_0_59. Min 0 and max
        // 60 match nothing and fall through to rb_custom_price, as does any range with only one
        // bound.
        if (range.equals("全部"))
            return R.id.rb_price_all;
        else if (range.equals("0.0-59.0"))
            return R.id.rb_0_59;
        else if (range.equals("60.0-89.0"))
            return R.id.rb_69_89;
        else if (range.equals("90.0-199.0"))
            return R.id.rb_90_199;
        else if (range.equals("200.0-299.0"))
            return R.id.rb_200_299;
        else
            return R.id.rb_custom_price;
    }

    /**
     * A missing bound gives an empty string rather than null, which getPriceRangeText tests with
     * TextUtils.isEmpty.
     */
    public String getPriceMinText() {
        if (params == null) return "";
        Double priceMin = params.getPriceMin();
        return priceMin == null ? "" : priceMin.toString();
    }

    public String getPriceMaxText() {
        if (params == null) return "";
        Double priceMax = params.getPriceMax();
        return priceMax == null ? "" : priceMax.toString();
    }

}
