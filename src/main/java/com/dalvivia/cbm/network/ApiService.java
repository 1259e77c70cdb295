/*
 * Declares the backend's HTTP endpoints as Retrofit annotations; ApiClient turns this interface
 * into a working implementation. Each method returns an RxJava Observable that emits the response
 * body converted into the named model type by the JSON converter. Nothing is sent until the
 * Observable is subscribed, and each subscription sends a fresh request, so resubscribing repeats
 * the call. Lookups and many actions are GETs with @Query parameters in the URL; most POSTs send
 * @Field values as a form body, and uploadImage sends a multipart body with the file and a
 * bucketName part.
 */
package com.dalvivia.cbm.network;

import com.dalvivia.cbm.model.AccountResult;
import com.dalvivia.cbm.model.ActivityAdResult;
import com.dalvivia.cbm.model.AdResult;
import com.dalvivia.cbm.model.BadgeResult;
import com.dalvivia.cbm.model.BankBindResult;
import com.dalvivia.cbm.model.BankResult;
import com.dalvivia.cbm.model.BaseResult;
import com.dalvivia.cbm.model.CartResult;
import com.dalvivia.cbm.model.CategoryResult;
import com.dalvivia.cbm.model.ErrorTypeData;
import com.dalvivia.cbm.model.GoodResult;
import com.dalvivia.cbm.model.GoodsCountResult;
import com.dalvivia.cbm.model.GoodsResult;
import com.dalvivia.cbm.model.GoodsResultNew;
import com.dalvivia.cbm.model.GoodsResultSale;
import com.dalvivia.cbm.model.HistoryPushResult;
import com.dalvivia.cbm.model.IMUserSigResult;
import com.dalvivia.cbm.model.NoticeResult;
import com.dalvivia.cbm.model.OrderCountResult;
import com.dalvivia.cbm.model.OrderListResult;
import com.dalvivia.cbm.model.OrderPendingCountResult;
import com.dalvivia.cbm.model.OrderResult;
import com.dalvivia.cbm.model.PlaceResult;
import com.dalvivia.cbm.model.PromoteCountResult;
import com.dalvivia.cbm.model.PushResult;
import com.dalvivia.cbm.model.QiNiuPicResult;
import com.dalvivia.cbm.model.QrCodeResult;
import com.dalvivia.cbm.model.StringResult;
import com.dalvivia.cbm.model.UserListResult;
import com.dalvivia.cbm.model.UserLoginResult;
import com.dalvivia.cbm.model.UserResult;
import com.dalvivia.cbm.model.VersionResult;
import com.dalvivia.cbm.model.WishItemResult;
import com.dalvivia.cbm.model.WishResult;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paths carry no leading slash, so Retrofit resolves them under the base URL's path. Primitive
 * parameters are always sent, while boxed ones such as Integer cid, Long id or Double price bounds
 * may be passed as null, and Retrofit then leaves that query or field out. A non-2xx HTTP status
 * reaches subscribers through onError, not as a result. pushMsg/list.do backs both getPushMessages
 * and getHistoryPushMessages with different result types, batch deletions pass all ids in one
 * String, and getErrorTypes is a POST with no parameters.
 */
public interface ApiService {

    /**
     * Sends the phonecode and getuiToken pair with an int type and phonetype as a form body; type,
     * being an int, is always included, while a null String field is simply omitted. Only the
     * BaseResult status comes back, so callers learn no more than success or failure.
     */
    @FormUrlEncoded
    @POST("getui/save.do")
    Observable<BaseResult> saveGetuiToken(
            @Field("phonecode") String phonecode,
            @Field("getuiToken") String getuiToken,
            @Field("type") int type,
            @Field("phonetype") String phonetype
    );

    /**
     * A GET, so mobile and type travel URL-encoded in the query string rather than in a body, for
     * example mobileCode/send.do?mobile=5550100&type=1 under the base path. The reply is a bare
     * BaseResult.
     */
    @GET("mobileCode/send.do")
    Observable<BaseResult> sendMobileCode(
            @Query("mobile") String mobile,
            @Query("type") int type
    );

    @FormUrlEncoded
    @POST("account/bindMobile.do")
    Observable<BaseResult> bindMobile(
            @Field("mobile") String mobile,
            @Field("code") String code
    );

    //4.商品列表
    @GET("product/list.do")
    Observable<GoodsResult> getProducts(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("tabIndex") int tabIndex
    );

    //4.类目列表
    @GET("catagory/list.do")
    Observable<CategoryResult> getCategories();

    //5.热门搜索
    @GET("search/hot.do")
    Observable<StringResult> getHotSearch();

    //6.搜索商品
    @GET("search/search.do?sortKey=new")
    Observable<GoodsResultNew> searchGoodsByNew(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("cid") Integer cid,
            @Query("all") int all
    );

    @GET("search/search.do?sortKey=sale")
    Observable<GoodsResultSale> searchGoodsBySale(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("cid") Integer cid,
            @Query("all") int all
    );


    //7.获取搜索商品数量
    @GET("search/searchCount.do")
    Observable<GoodsCountResult> getSearchCountByCategory(
            @Query("pageSize") int pageSize,
            @Query("cid") int cid
    );

    /**
     * Counts by tab instead of category: it hits the same search/searchCount.do path as
     * getSearchCountByCategory with tabIndex in place of cid. Both parameters are ints, so both
     * always appear, e.g. searchCount.do?pageSize=20&tabIndex=2.
     */
    @GET("search/searchCount.do")
    Observable<GoodsCountResult> getSearchCountByTab(
            @Query("pageSize") int pageSize,
            @Query("tabIndex") int tabIndex
    );

    /**
     * Form-encoded POST to search/search.do where, unlike the two GET searches, sortKey and
     * priceSortKey are chosen by the caller. cid, key, the sort keys and both price bounds may be
     * null and are then left out of the body; pageIndex, pageSize and all are always sent. For
     * instance pageIndex 1, pageSize 20, key "shoe", all 0, sortKey "new", priceMin 10.0 and
     * everything else null posts just pageIndex, pageSize, key, all, sortKey and priceMin.
     */
    @FormUrlEncoded
    @POST("search/search.do")
    Observable<GoodsResultSale> searchGoods(
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("cid") Integer cid,
            @Field("key") String key,
            @Field("all") int all,
            @Field("sortKey") String sortKey,
            @Field("priceSortKey") String priceSortKey,
            @Field("priceMin") Double priceMin,
            @Field("priceMax") Double priceMax
    );

    /**
     * Keyword counterpart of the GET count methods: same searchCount.do path, but key, all and the
     * optional price bounds go in a form body, with a null priceMin or priceMax left out. It takes
     * no cid or sort fields, only filters that searchGoods also sends, plus pageSize.
     */
    @FormUrlEncoded
    @POST("search/searchCount.do")
    Observable<GoodsCountResult> getSearchCount(
            @Field("pageSize") int pageSize,
            @Field("key") String key,
            @Field("all") int all,
            @Field("priceMin") Double priceMin,
            @Field("priceMax") Double priceMax
    );

    //8.用户信息
    @GET("user/info.do")
    Observable<UserResult> getUserInfo();

    //9.更新用户头像
    @FormUrlEncoded
    @POST("user/edit.do")
    Observable<BaseResult> updateUserImg(
            @Field("userImg") String userImg
    );

    //10.搜索粉丝
    @FormUrlEncoded
    @POST("user/fansSearch.do")
    Observable<UserListResult> searchFans(
            @Field("key") String key
    );

    //11.一级粉丝列表
    @GET("user/fansOne.do")
    Observable<UserListResult> getFansOne(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize
    );

    //12.二级粉丝列表
    @GET("user/fansTwo.do")
    Observable<UserListResult> getFansTwo(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize
    );

    //13.账号信息
    @GET("account/info.do")
    Observable<AccountResult> getAccountInfo();

    //14.预下单数量
    @GET("order/precount.do")
    Observable<OrderPendingCountResult> getPendingOrderCount();

    //15.预创建订单
    @GET("order/getPreOrder.do")
    Observable<OrderResult> getPreOrder(
            @Query("productid") String productid
    );

    //16.删除预下单
    @GET("order/predel.do")
    Observable<BaseResult> preDeleteOrder(
            @Query("id") long id
    );

    //17.订单下单申诉
    @GET("order/appeal.do")
    Observable<BaseResult> appealOrder(
            @Query("id") long id
    );

    //18.银行列表
    @GET("account/bankList.do")
    Observable<BankResult> getBankList();

    //城市列表
    @GET("city/list.do")
    Observable<PlaceResult> getPlaces(
            @Query("type") int type,
            @Query("parentId") long parentId
    );

    //19.银行卡绑定
    @FormUrlEncoded
    @POST("account/bindBank.do")
    Observable<BaseResult> bindBank(
            @Field("id") Long id,
            @Field("name") String name,
            @Field("province") String province,
            @Field("city") String city,
            @Field("branchName") String branchName,
            @Field("cardNo") String cardNo,
            @Field("accountName") String accountName,
            @Field("code") String code
    );

    //20.已绑定银行卡
    @GET("account/myBank.do")
    Observable<BankBindResult> getMyBank();

    //21.余额申请
    @GET("account/cashApply.do")
    Observable<BaseResult> applyCash();

    //22.订单数量
    @GET("order/count.do")
    Observable<OrderCountResult> getOrderCount();

    //23.订单列表
    @GET("order/list.do")
    Observable<OrderListResult> getOrders(
            @Query("queryStatus") int queryStatus,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize
    );

    //24.商品详情
    @GET("product/info.do")
    Observable<GoodResult> getProductInfo(
            @Query("id") long id
    );

    //25.订单删除
    @GET("order/delete.do")
    Observable<BaseResult> deleteOrder(
            @Query("id") long id
    );

    //26.删除预下单列表
    @GET("order/preBatchDel.do")
    Observable<BaseResult> batchDeletePreOrders(
            @Query("ids") String ids
    );

    //27.预下单列表
    @GET("order/prelist.do")
    Observable<OrderListResult> getPreOrders(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize
    );

    //28.订单补充
    @FormUrlEncoded
    @POST("order/submitCheck.do")
    Observable<BaseResult> checkOrderSubmit(
            @Field("id") String id,
            @Field("outOrderid") String outOrderid,
            @Field("payMoney") String payMoney,
            @Field("description") String description,
            @Field("images") String images,
            @Field("number") String number
    );

    //29.添加到购物车
    @GET("shopcart/save.do")
    Observable<BaseResult> addToCart(
            @Query("productid") long productid
    );

    //30.购物车列表
    @GET("shopcart/list.do")
    Observable<CartResult> getCartList(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize
    );

    //31.购物车批量删除
    @GET("shopcart/delete.do")
    Observable<BaseResult> deleteCartItems(
            @Query("ids") String ids
    );

    //32.购物车一键清空
    @GET("shopcart/clean.do")
    Observable<BaseResult> cleanCart();

    //33.下单
    @GET("order/save.do")
    Observable<BaseResult> createOrder(
            @Query("productid") Long productid
    );

    //34.分享排行榜
    @GET("rank/shareRank.do")
    Observable<GoodsResult> getShareRank(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize
    );

    //35.广告位
    @GET("banner/list.do")
    Observable<AdResult> getBanners(
            @Query("type") int type
    );

     //36.公告列表
    @GET("notice/list.do")
    Observable<NoticeResult> getNotices(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize
    );
    //37.公告改变状态
    @GET("notice/markReadBatch.do")
    Observable<BaseResult> markNoticesRead();

    //38.wish列表
    @GET("wish/list.do")
    Observable<WishResult> getWishList(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize
    );

    //39.保存wish
    @FormUrlEncoded
    @POST("wish/save.do")
    Observable<BaseResult> saveWish(
            @Field("id") Long id,
            @Field("tags") String tags,
            @Field("name") String name,
            @Field("pricemin") Double pricemin,
            @Field("pricemax") Double pricemax
    );

    //40.标记为已读
    @GET("wish/markRead.do")
    Observable<BaseResult> markWishRead(
            @Query("id") Long id
    );

    //设置wish提醒
    @GET("wish/setRemind.do")
    Observable<BaseResult> setWishRemind(
            @Query("id") long id,
            @Query("remind") int remind
    );

    //41.删除wish
    @GET("wish/delete.do")
    Observable<BaseResult> deleteWish(
            @Query("id") Long id
    );

    //42.wish详情
    @GET("wish/info.do")
    Observable<WishItemResult> getWishInfo(
            @Query("id") Long id
    );

    //推送消息列表
    @GET("pushMsg/list.do")
    Observable<PushResult> getPushMessages(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize
    );

    //43.推送历史记录
    @GET("pushMsg/list.do")
    Observable<HistoryPushResult> getHistoryPushMessages(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize
    );


    //44.活动广告位
    @GET("banner/activity.do")
    Observable<ActivityAdResult> getActivityAds();

    //45.活动统计
    @GET("badge/count.do")
    Observable<BadgeResult> getBadgeCount();

    //46.清除某个活动
    @GET("badge/clear.do")
    Observable<BaseResult> clearBadge(
            @Query("type") int type
    );

    //47.生成二维码
    @GET("weixin/createQrcode.do")
    Observable<QrCodeResult> createQrCode();

    //48.可以分享商品
    @GET("weixin/shareProducts.do")
    Observable<GoodsResult> getShareProducts();

    //49.类目广告位
    @GET("banner/catagory.do")
    Observable<AdResult> getCategoryBanners(
            @Query("cid") long cid
    );
    //50.分享统计
    @GET("weixin/share.do")
    Observable<BaseResult> shareProduct(
            @Query("userid") String userid,
            @Query("productId") long productId
    );

    //51.渠道点击统计
    @GET("clickLog/saveLog.do")
    Observable<BaseResult> logClick(
            @Query("action") String action,
            @Query("productid") String productid
    );

    //52.数据绑定订单
    @GET("order/bindOutOrder.do")
    Observable<BaseResult> bindOutOrder(
            @Query("id") long id,
            @Query("productid") long productid,
            @Query("outOrderid") String outOrderid
    );
    //53.版本更新
    @GET("version/update.do")
    Observable<VersionResult> checkVersion(
            @Query("client") int client
    );
    //54.意见反馈
    @FormUrlEncoded
    @POST("suggest/save.do")
    Observable<BaseResult> submitSuggestion(
            @Field("content") String content
    );

    //55.登录
    @FormUrlEncoded
    @POST("login/weiXinLogin.do")
    Observable<UserLoginResult> loginWithWeixin(
            @Field("openid") String openid,
            @Field("nickname") String nickname,
            @Field("headimgurl") String headimgurl,
            @Field("unionid") String unionid,
            @Field("phonetype") String phonetype,
            @Field("phonecode") String phonecode
    );


    //56.七牛
    @Multipart
    @POST("upload.do")
    Observable<QiNiuPicResult> uploadImage(@Part MultipartBody.Part file,@Part("bucketName") RequestBody bucketName);

    //57.IM登录
    @FormUrlEncoded
    @POST("login/ytxUserSig.do")
    Observable<IMUserSigResult> getImUserSig(
            @Field("identifier") String identifier
    );
    //58.商品报错
    @FormUrlEncoded
    @POST("productError/save.do")
    Observable<BaseResult> submitProductError(
            @Field("productid") long productid,
            @Field("typeText") String typeText,
            @Field("description") String description,
            @Field("weixin") String weixin
    );

    //59.报错类型
    @POST("productError/getErrorType.do")
    Observable<ErrorTypeData> getErrorTypes();

    //60.wish商品
    @GET("wish/products.do")
    Observable<GoodsResult> getWishProducts(
            @Query("id") Long id,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize
    );

    //61.推广统计
    @GET("tuiguang/tuiGuangCount.do")
    Observable<PromoteCountResult> getPromoteCount();

    //62.推广列表
    @GET("tuiguang/tuiGuangList.do")
    Observable<OrderListResult> getPromoteList(
            @Query("queryStatus") int queryStatus,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize
    );

    //63.为你推荐
    @GET("recommend/guessLike.do")
    Observable<GoodsResult> getGuessLikeGoods();
}
