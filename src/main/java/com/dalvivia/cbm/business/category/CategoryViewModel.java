/*
 * Adds nothing to ImageInfoModel; the category layout binds it.
 */
package com.dalvivia.cbm.business.category;

import com.dalvivia.cbm.base.ImageInfoModel;

public class CategoryViewModel extends ImageInfoModel {

    public CategoryViewModel() {
    }

}
