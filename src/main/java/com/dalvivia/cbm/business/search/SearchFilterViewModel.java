/*
 * Wraps a SearchParameters object for data binding and exposes a keyword and two sort flags
 * derived from it. Replacing the parameters through setSearchParameters, or clearing filters with
 * resetFilters, fires change notifications so bound views re-read the getters. The bindable
 * getters tolerate a null parameters object and return an empty string or false, while
 * getSearchParameters creates an empty one on demand.
 */
package com.dalvivia.cbm.business.search;

import android.databinding.Bindable;
import android.text.TextUtils;

import com.dalvivia.cbm.base.ImageInfoModel;
import com.dalvivia.cbm.model.SearchParameters;

public class SearchFilterViewModel extends ImageInfoModel {

    /**
     * Null when the constructor receives null; stays null until getSearchParameters creates an
     * empty instance.
     */
    private SearchParameters searchParameters;

    public SearchFilterViewModel(SearchParameters searchParameters) {
        setSearchParameters(searchParameters);
    }

    /**
     * Lazily stores a new SearchParameters so callers never receive null; no change notification
     * is sent when this happens.
     */
    public SearchParameters getSearchParameters() {
        if (searchParameters == null) {
            searchParameters = new SearchParameters();
        }
        return searchParameters;
    }

    public void setSearchParameters(SearchParameters searchParameters) {
        // Assigned before notifying so listeners that re-read the getters see the new object.
        this.searchParameters = searchParameters;
        // data-binding ids of the bindable properties below
        notifyPropertyChanged(112);
        notifyPropertyChanged(104);
        notifyPropertyChanged(105);
    }

    @Bindable
    public String getKeyword() {
        return searchParameters == null ? "" : searchParameters.getKey();
    }

    @Bindable
    public boolean isNewSort() {
        boolean newSort = false;
        if (searchParameters != null) {
            String sortKey = searchParameters.getSortKey();
            if (!TextUtils.isEmpty(sortKey)) {
                newSort = sortKey.equals("new");
            }
        }
        return newSort;
    }

    @Bindable
    public boolean isSaleSort() {
        boolean saleSort = false;
        if (searchParameters != null) {
            String sortKey = searchParameters.getSortKey();
            if (!TextUtils.isEmpty(sortKey)) {
                saleSort = sortKey.equals("sale");
            }
        }
        return saleSort;
    }

    /**
     * Sets the "all" value to 0 and nulls the sort and price fields but leaves the keyword
     * untouched, then passes the same object back through the setter so the bound views refresh.
     */
    public void resetFilters() {
        searchParameters.setAll(0);
        searchParameters.setSortKey(null);
        searchParameters.setPriceMin(null);
        searchParameters.setPriceMax(null);
        searchParameters.setPriceSortKey(null);
        setSearchParameters(searchParameters);
    }
}
