/*
 * Checks how ApiSubscriber sorts parsed replies. JsonConverterFactory reads JSON into the declared
 * result type. Code 0 and the empty-page code 1 both go to onSuccess. Any other code, a null reply
 * or a network error shows a toast instead. Replies are built by hand through the converter and
 * fed straight to onNext and onError, so no server or network is involved.
 */
package com.dalvivia.cbm.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;


import com.dalvivia.cbm.callback.RequestErrorHandler;
import com.dalvivia.cbm.model.BaseResult;
import com.dalvivia.cbm.model.GoodsResultNew;
import com.dalvivia.cbm.model.OrderPendingCountResult;
import com.dalvivia.common.converter.JsonConverterFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultEnvelopeTest {
    /**
     * Holds the last result passed to onSuccess, and stays null when nothing was delivered. JUnit
     * builds a new instance for each test, so it starts null every time.
     */
    private BaseResult delivered;

    private final ApiSubscriber<BaseResult> subscriber =
            new ApiSubscriber<BaseResult>(new RequestErrorHandler(RuntimeEnvironment.getApplication())) {
                @Override
                public void onSuccess(BaseResult result) {
                    delivered = result;
                }
            };

    /**
     * Wraps the JSON in a ResponseBody and asks the factory for a converter for the given type,
     * with no annotations and no Retrofit instance. The result is cast to whatever type the caller
     * assigns it to.
     */
    private static <T> T convert(Type type, String json) throws Exception {
        ResponseBody body = ResponseBody.create(MediaType.parse("application/json"), json);
        return (T) JsonConverterFactory.create().responseBodyConverter(type, new Annotation[0], null).convert(body);
    }

    @Test
    public void successReplyIsReadIntoTheDeclaredTypeAndDelivered() throws Exception {
        GoodsResultNew page = convert(GoodsResultNew.class, "{\"code\":0,\"message\":\"success\",\"data\":["
                + "{\"id\":1001,\"title\":\"Green tea\",\"dTitle\":\"Tea\",\"price\":9.9,\"quanPrice\":5,\"createTime\":1716900000000}]}");
        // Calling onNext directly stands in for an Observable emitting one item, so delivery
        // happens synchronously within this call.
        subscriber.onNext(page);

        // assertSame checks that onSuccess received the very object that was parsed, not a copy of
        // it.
        assertSame(page, delivered);
        assertEquals(1001L, page.getData().get(0).getId());
        assertEquals("Tea", page.getData().get(0).getDTitle());
        // A delta of 0 is enough because 9.9 in the JSON parses to the same double as the literal
        // 9.9.
        assertEquals(9.9, page.getData().get(0).getPrice(), 0);

        // Here data is a single object rather than a list, and it is read into the nested count.
        OrderPendingCountResult count = convert(OrderPendingCountResult.class, "{\"code\":0,\"data\":{\"count\":3}}");
        assertEquals(3, count.getData().getCount());
    }

    @Test
    public void emptyPageCountsAsSuccess() throws Exception {
        // Code 1 with no data field is still delivered as a success, and its data stays null.
        GoodsResultNew empty = convert(GoodsResultNew.class, "{\"code\":1,\"message\":\"暂无数据\"}");
        subscriber.onNext(empty);

        assertSame(empty, delivered);
        assertNull(empty.getData());
    }

    @Test
    public void failureShowsTheServerMessageAndErrorsANetworkHint() throws Exception {
        // Code 2 is not delivered. Instead, the server's message is shown as the toast text.
        subscriber.onNext(convert(BaseResult.class, "{\"code\":2,\"message\":\"验证码错误\"}"));
        assertNull(delivered);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // A null reply has no message of its own, so the subscriber falls back to its own fixed
        // failure text.
        subscriber.onNext(null);
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());

        // An IOException arrives through onError and produces the network hint rather than any
        // server message.
        subscriber.onError(new java.io.IOException("unreachable"));
        assertEquals("网络异常，请检查网络后重试", ShadowToast.getTextOfLatestToast());
    }
}
