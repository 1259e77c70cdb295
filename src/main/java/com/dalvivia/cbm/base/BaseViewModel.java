package com.dalvivia.cbm.base;

import android.databinding.BaseObservable;

/**
 * Base of the view models that bind no image: an observable whose getters bindings read.
 */
public class BaseViewModel extends BaseObservable {
}
