/*
 * Adds nothing to ImageInfoModel; WishListFragment binds a fresh instance of it as the layout's
 * wish variable.
 */
package com.dalvivia.cbm.business.wish;

import com.dalvivia.cbm.base.ImageInfoModel;

public class WishListViewModel extends ImageInfoModel {
}
