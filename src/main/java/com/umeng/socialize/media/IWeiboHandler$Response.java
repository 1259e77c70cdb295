/*
 * Callback contract: implementers receive each SinaBaseResponse through its single method.
 */
package com.umeng.socialize.media;

import com.umeng.socialize.sina.response.SinaBaseResponse;

public interface IWeiboHandler$Response {
	public void handleResponse(SinaBaseResponse sinaBaseResponse);
}
