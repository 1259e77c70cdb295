/*
 * Receives the two non-success outcomes of a request: a failed result, or a thrown error.
 */
package com.dalvivia.cbm.callback;

import com.dalvivia.cbm.model.BaseResult;

public interface ResultCallback {
    public void onFailure(BaseResult result);
    public void onError(Throwable e);
}
