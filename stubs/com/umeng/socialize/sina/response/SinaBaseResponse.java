// Stand-in for Umeng share's sina.response.SinaBaseResponse (Weibo share response, not available here).
package com.umeng.socialize.sina.response;

public class SinaBaseResponse {
}
