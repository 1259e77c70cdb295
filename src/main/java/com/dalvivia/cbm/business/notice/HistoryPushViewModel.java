/*
 * Exposes one push-history item's time, content and title to data binding, returning empty strings
 * when no item is set. setData stores the item and then raises change notifications so bound views
 * read the new values.
 */
package com.dalvivia.cbm.business.notice;

import android.databinding.Bindable;

import com.dalvivia.cbm.base.ImageInfoModel;
import com.dalvivia.cbm.business.chat.utils.TimeUtil;
import com.dalvivia.cbm.model.HistoryPushData;

public class HistoryPushViewModel extends ImageInfoModel {
    private HistoryPushData data;

    public HistoryPushViewModel(HistoryPushData data) {
        setData(data);
    }

    public HistoryPushData getData() {
        return data;
    }

    public void setData(HistoryPushData data) {
        this.data = data;
        notifyPropertyChanged(98);
        notifyPropertyChanged(31);
        notifyPropertyChanged(120);
    }

    @Bindable
    public String getPushTime() {
        // The push time is divided by 1000 with integer division before formatting. For example,
        // 1500000123456 is passed as 1500000123. The conversation model passes its time without
        // this step.
        return data == null ? "" : TimeUtil.getTimeString(data.getPushtime() / 1000L);
    }

    @Bindable
    public String getContent() {
        return data == null ? "" : data.getContent();
    }

    @Bindable
    public String getTitle() {
        return data == null ? "" : data.getTitle();
    }
}
