/*
 * Translates between three keys used by data binding in this app: a layout resource ID becomes a
 * newly bound ViewDataBinding, a layout tag string becomes that resource ID, and a numeric
 * variable ID becomes its name. The two layout lookups line up. Each of the 89 tags in getLayoutId
 * resolves to a layout that the single-view getDataBinder also has a case for, so passing
 * getLayoutId's result straight into getDataBinder yields a binding for every listed tag. At each
 * step the not-found result is 0 or null, and callers must check for it. The class keeps no
 * instance state, and the only shared data is the static name array in a_2, which
 * convertBrIdToString reads.
 */
package android.databinding;

import android.view.View;

/**
 * Maps layout resource IDs and layout tags to binding objects, and numeric binding-variable IDs to
 * their names. The tag table in getLayoutId and the bind cases in the first getDataBinder are separate lists. A layout
 * added to one without the other gives a tag that resolves but never binds, or a binding that no
 * tag reaches.
 */
class DataBinderMapper {
  
    /**
     * A static final field with a literal initializer is a compile-time constant, so any class
     * reading it takes a copy of 16 when that class is compiled; changing the value here does not
     * reach those readers until they are recompiled.
     */
    static final int TARGET_MIN_SDK = 16;
  
  /**
   * Takes no arguments and stores nothing, so every instance answers every lookup identically and
   * the order in which instances are created does not matter.
   */
  public DataBinderMapper() {
  }

  /**
   * Binds a layout that has a single root view to its binding class and returns the new binding.
   * layoutId must be an R.layout constant listed below. Any other ID, including layouts of this
   * app without a binding, returns null, so callers must handle null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Declared without a value. Java's definite-assignment rule is still met because every read is
    // a return placed directly after the assignment in the same case.
    ViewDataBinding binding;
    // The method does not check that view was inflated from layoutId. It hands view and
    // bindingComponent unchanged to the bind method of the chosen class, so pairing a view with
    // the wrong ID is left to that class to handle.
    switch(layoutId) {
      // Case labels must be compile-time constants. This switch therefore compiles only while the
      // R.layout fields it names are static final. Moving these layouts into a module whose R
      // fields are not final would break it.
      case com.dalvivia.cbm.R.layout.activity_advertisement:
        // Each case builds the binding and returns it immediately, so no case falls through into
        // the next.
        binding = com.dalvivia.cbm.databinding.ActivityAdvertisementBinding.bind(view, bindingComponent);
        // The concrete binding is returned as ViewDataBinding, which compiles only because
        // ActivityAdvertisementBinding is assignable to it. A caller that needs the
        // layout-specific fields must cast, and the cast holds only for the class this case names.
        return binding;
      case com.dalvivia.cbm.R.layout.activity_appeal_add:
        binding = com.dalvivia.cbm.databinding.ActivityAppealAddBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_bank_bind:
        binding = com.dalvivia.cbm.databinding.ActivityBankBindBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_bank_bind_info:
        // One case where the class drops the prefix: activity_bank_bind_info binds through
        // BankBindInfoBinding, while its neighbour activity_bank_bind at the case above keeps the
        // prefix as ActivityBankBindBinding.
        binding = com.dalvivia.cbm.databinding.BankBindInfoBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_bank_select:
        binding = com.dalvivia.cbm.databinding.BankSelectBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_bind_mobile:
        binding = com.dalvivia.cbm.databinding.ActivityBindMobileBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_chat:
        binding = com.dalvivia.cbm.databinding.ActivityChatBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_error:
        binding = com.dalvivia.cbm.databinding.ActivityErrorBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_fans_list:
        // Three different layouts contain fans_list: activity_fans_list here, fragment_fans_list
        // (FansListFragmentBinding) and item_fans_list (FansListBinding). Each binds through a
        // different class, so copying one case for another would bind a view with the wrong class.
        binding = com.dalvivia.cbm.databinding.ActivityFansListBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_fans_promote:
        binding = com.dalvivia.cbm.databinding.ActivityFansPromoteBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_fans_search:
        binding = com.dalvivia.cbm.databinding.ActivityFansSearchBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_goods_detail:
        binding = com.dalvivia.cbm.databinding.ActivityGoodsDetailBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_guide:
        binding = com.dalvivia.cbm.databinding.ActivityGuideBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_history_push:
        binding = com.dalvivia.cbm.databinding.ActivityHistoryPushBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_image_preview:
        binding = com.dalvivia.cbm.databinding.ActivityImagePreviewBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_login:
        binding = com.dalvivia.cbm.databinding.ActivityLoginBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_main:
        // Binding class names do not always follow the layout file name. Here activity_main binds
        // through MainBinding, and several other layouts bind through classes without the
        // Activity, Item or Layout prefix. When adding a case, take the class name from the
        // existing binding class, not from a naming rule.
        binding = com.dalvivia.cbm.databinding.MainBinding.bind(view, bindingComponent);
        // For example, getLayoutId("layout/activity_main_0") returns R.layout.activity_main, and
        // this case then turns that ID into a MainBinding.
        return binding;
      case com.dalvivia.cbm.R.layout.activity_my_order_list:
        binding = com.dalvivia.cbm.databinding.MyOrderListBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_my_pending_order_list:
        binding = com.dalvivia.cbm.databinding.MyPendingOrderListBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_my_wallet:
        binding = com.dalvivia.cbm.databinding.MyWalletBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_notice_center:
        binding = com.dalvivia.cbm.databinding.NoticeCenterBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_order_detail:
        binding = com.dalvivia.cbm.databinding.OrderDetailBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_order_id_commit:
        binding = com.dalvivia.cbm.databinding.OrderIdCommitBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_place_select:
        binding = com.dalvivia.cbm.databinding.PlaceSelectBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_search:
        binding = com.dalvivia.cbm.databinding.SearchBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_search_detail:
        binding = com.dalvivia.cbm.databinding.SearchDetailBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_section_special:
        binding = com.dalvivia.cbm.databinding.ActivitySectionSpecialBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_setting:
        binding = com.dalvivia.cbm.databinding.ActivitySettingBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_share:
        binding = com.dalvivia.cbm.databinding.ActivityShareBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_share_app:
        binding = com.dalvivia.cbm.databinding.ActivityShareAppBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_share_new:
        binding = com.dalvivia.cbm.databinding.ActivityShareNewBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_suggest:
        binding = com.dalvivia.cbm.databinding.ActivitySuggestBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_web:
        binding = com.dalvivia.cbm.databinding.ActivityWebBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_wish_add:
        binding = com.dalvivia.cbm.databinding.ActivityWishAddBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_wish_detail:
        binding = com.dalvivia.cbm.databinding.ActivityWishDetailBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_wish_key_add:
        binding = com.dalvivia.cbm.databinding.ActivityWishKeyAddBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.activity_zoom_image:
        binding = com.dalvivia.cbm.databinding.ActivityZoomImageBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.fragment_cart:
        // The fragment cases do not follow one pattern. Here the words are reordered, so
        // fragment_cart binds through CartFragmentBinding. Further down,
        // fragment_home_content_normal keeps the Fragment prefix in
        // FragmentHomeContentNormalBinding.
        binding = com.dalvivia.cbm.databinding.CartFragmentBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.fragment_category:
        binding = com.dalvivia.cbm.databinding.CategoryFragmentBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.fragment_category_content:
        binding = com.dalvivia.cbm.databinding.CategoryContentFragmentBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.fragment_fans_list:
        binding = com.dalvivia.cbm.databinding.FansListFragmentBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.fragment_fans_order_list:
        binding = com.dalvivia.cbm.databinding.FansOrderListFragmentBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.fragment_home:
        // fragment_home binds through HomeFragmentBinding, but the two fragment_home_content_*
        // layouts below bind through classes that start with Fragment. The bind target has to be
        // checked for each layout.
        binding = com.dalvivia.cbm.databinding.HomeFragmentBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.fragment_home_content_normal:
        binding = com.dalvivia.cbm.databinding.FragmentHomeContentNormalBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.fragment_home_content_recommend:
        binding = com.dalvivia.cbm.databinding.FragmentHomeContentRecommendBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.fragment_order_content:
        binding = com.dalvivia.cbm.databinding.FragmentOrderContentBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.fragment_search_hot:
        binding = com.dalvivia.cbm.databinding.FragmentSearchHotBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.fragment_search_recent:
        binding = com.dalvivia.cbm.databinding.FragmentSearchRecentBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.fragment_user:
        binding = com.dalvivia.cbm.databinding.FragmentUserBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.fragment_wish:
        binding = com.dalvivia.cbm.databinding.FragmentWishBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.item_bank:
        binding = com.dalvivia.cbm.databinding.ItemBankBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.item_category_goods:
        binding = com.dalvivia.cbm.databinding.ItemCategoryGoodsBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.item_fans_conversation:
        // Item layouts also vary. item_fans_conversation loses the Item prefix in
        // FansConversationBinding, while item_bank and item_category_goods above keep it.
        binding = com.dalvivia.cbm.databinding.FansConversationBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.item_fans_list:
        binding = com.dalvivia.cbm.databinding.FansListBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.item_fans_order:
        binding = com.dalvivia.cbm.databinding.FansOrderBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.item_history_push:
        binding = com.dalvivia.cbm.databinding.HistoryPushBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.item_home_big:
        binding = com.dalvivia.cbm.databinding.ItemHomeBigBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.item_home_content_recommend_header:
        binding = com.dalvivia.cbm.databinding.ItemHomeContentRecommendHeaderBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.item_home_content_recommend_header_content_ad:
        binding = com.dalvivia.cbm.databinding.ItemHomeContentRecommendHeaderContentAdBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.item_home_normal_new:
        binding = com.dalvivia.cbm.databinding.ItemHomeNormalNewBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.item_home_normal_new_order:
        binding = com.dalvivia.cbm.databinding.ItemHomeNormalNewOrderBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.item_notice_center_header:
        binding = com.dalvivia.cbm.databinding.NoticeCenterHeaderBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.item_order:
        // ItemOrderBinding here comes from item_order. The similarly named ItemCartBinding comes
        // from layout_item_cart, not from any item_cart layout, so class names alone cannot locate
        // the matching case.
        binding = com.dalvivia.cbm.databinding.ItemOrderBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.item_order_new:
        binding = com.dalvivia.cbm.databinding.ItemOrderNewBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.item_order_pending:
        binding = com.dalvivia.cbm.databinding.ItemOrderPendingBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.item_place:
        binding = com.dalvivia.cbm.databinding.ItemPlaceBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.item_search_recent:
        binding = com.dalvivia.cbm.databinding.ItemSearchRecentBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.item_search_recent_footer:
        binding = com.dalvivia.cbm.databinding.SearchRecentFooterBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.item_search_recent_header:
        binding = com.dalvivia.cbm.databinding.SearchRecentHeaderBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.item_wish:
        // The words are reordered again: item_wish binds through WishItemBinding, while the
        // related item_wish_keyadd cases below bind through WishKeyaddBinding and
        // WishKeyaddFooterBinding.
        binding = com.dalvivia.cbm.databinding.WishItemBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.item_wish_keyadd:
        binding = com.dalvivia.cbm.databinding.WishKeyaddBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.item_wish_keyadd_footer:
        binding = com.dalvivia.cbm.databinding.WishKeyaddFooterBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.layout_actionbar_category:
        // Layouts named layout_actionbar_* drop both the layout and the Layout parts.
        // layout_actionbar_category binds through ActionbarCategoryBinding, and the six actionbar
        // cases after it follow the same shape.
        binding = com.dalvivia.cbm.databinding.ActionbarCategoryBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.layout_actionbar_home:
        binding = com.dalvivia.cbm.databinding.ActionbarHomeBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.layout_actionbar_normal:
        binding = com.dalvivia.cbm.databinding.ActionbarNormalBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.layout_actionbar_normal_with_r_img:
        binding = com.dalvivia.cbm.databinding.ActionbarNormalWithRImgBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.layout_actionbar_search:
        binding = com.dalvivia.cbm.databinding.ActionbarSearchBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.layout_actionbar_wish:
        binding = com.dalvivia.cbm.databinding.ActionbarWishBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.layout_actionbar_wish_detail:
        binding = com.dalvivia.cbm.databinding.ActionbarWishDetailBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.layout_bottom_wish:
        binding = com.dalvivia.cbm.databinding.BottomWishBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.layout_count_float:
        binding = com.dalvivia.cbm.databinding.CountFloatBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.layout_empty_view:
        // layout_empty_view and its _cart and _wish variants are three separate IDs with three
        // separate binding classes. An empty-view layout bound through the wrong one of these
        // cases would get the wrong class.
        binding = com.dalvivia.cbm.databinding.EmptyViewBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.layout_empty_view_cart:
        binding = com.dalvivia.cbm.databinding.EmptyViewCartBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.layout_empty_view_wish:
        binding = com.dalvivia.cbm.databinding.EmptyViewWishBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.layout_item_cart:
        // layout_item_cart is the one layout whose binding name keeps a word from its middle: it
        // becomes ItemCartBinding, not CartBinding or LayoutItemCartBinding.
        binding = com.dalvivia.cbm.databinding.ItemCartBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.layout_no_load_more:
        binding = com.dalvivia.cbm.databinding.NoLoadMoreBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.layout_no_search_result:
        binding = com.dalvivia.cbm.databinding.NoSearchResultBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.layout_share_app:
        binding = com.dalvivia.cbm.databinding.ShareAppBinding.bind(view, bindingComponent);
        return binding;
      case com.dalvivia.cbm.R.layout.layout_share_view:
        binding = com.dalvivia.cbm.databinding.ShareViewBinding.bind(view, bindingComponent);
        // The last case. Any ID not listed, such as 0 or an ID from another R class, falls out of
        // the switch to the null return below.
        return binding;
    }
    // Reached only when no case matched, so null here always means "this layout ID is not known to
    // this method".
    return null;
  }

  /**
   * Overload for layouts with several root views. It returns null for every input, so none of the
   * layouts listed above can be bound through this path.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The result is null even for IDs such as R.layout.activity_main that the single-view overload
    // binds. Getting null from this overload does not mean the ID is unknown, so callers must not
    // treat the two overloads' nulls alike.
    return null;
  }

  /**
   * Maps a tag of the form "layout/" + layout name + "_0" to that layout's R.layout ID. Matching
   * is exact and case-sensitive. For example, "layout/activity_main_0" gives
   * R.layout.activity_main, while "layout/activity_main", "layout/activity_main_1" and
   * "Layout/activity_main_0" all give 0. Every listed tag ends in _0, so no other suffix is
   * recognised.
   */
  int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, so a null tag has to be turned into 0
    // before the switch.
    if (tag == null) {
      // Returns the same 0 as an unlisted tag. A caller therefore cannot tell a null tag from an
      // unknown one by the result alone.
      return 0;
    }
    // Each tag appears once. A duplicate case label would not compile, so two layouts can never
    // claim the same tag here.
    switch (tag) {
      // The cases are in no particular order. A String switch picks the one case whose text equals
      // the tag, so reordering them changes nothing, but each layout must still appear exactly
      // once.
      case "layout/activity_error_0":
        return com.dalvivia.cbm.R.layout.activity_error;
      case "layout/fragment_category_content_0":
        return com.dalvivia.cbm.R.layout.fragment_category_content;
      case "layout/item_search_recent_0":
        return com.dalvivia.cbm.R.layout.item_search_recent;
      case "layout/item_search_recent_header_0":
        return com.dalvivia.cbm.R.layout.item_search_recent_header;
      case "layout/activity_wish_detail_0":
        return com.dalvivia.cbm.R.layout.activity_wish_detail;
      case "layout/fragment_category_0":
        return com.dalvivia.cbm.R.layout.fragment_category;
      // The tag repeats the layout name exactly, including the short r_img part. Renaming the
      // layout file without updating this string leaves the new tag unresolved and returning 0.
      case "layout/layout_actionbar_normal_with_r_img_0":
        return com.dalvivia.cbm.R.layout.layout_actionbar_normal_with_r_img;
      case "layout/item_bank_0":
        return com.dalvivia.cbm.R.layout.item_bank;
      case "layout/item_order_pending_0":
        return com.dalvivia.cbm.R.layout.item_order_pending;
      case "layout/activity_appeal_add_0":
        return com.dalvivia.cbm.R.layout.activity_appeal_add;
      case "layout/activity_web_0":
        return com.dalvivia.cbm.R.layout.activity_web;
      case "layout/fragment_fans_order_list_0":
        return com.dalvivia.cbm.R.layout.fragment_fans_order_list;
      case "layout/fragment_home_content_recommend_0":
        return com.dalvivia.cbm.R.layout.fragment_home_content_recommend;
      case "layout/activity_fans_list_0":
        return com.dalvivia.cbm.R.layout.activity_fans_list;
      case "layout/item_wish_keyadd_0":
        return com.dalvivia.cbm.R.layout.item_wish_keyadd;
      case "layout/activity_setting_0":
        return com.dalvivia.cbm.R.layout.activity_setting;
      case "layout/item_home_content_recommend_header_0":
        return com.dalvivia.cbm.R.layout.item_home_content_recommend_header;
      case "layout/fragment_cart_0":
        return com.dalvivia.cbm.R.layout.fragment_cart;
      case "layout/item_wish_0":
        return com.dalvivia.cbm.R.layout.item_wish;
      case "layout/item_notice_center_header_0":
        return com.dalvivia.cbm.R.layout.item_notice_center_header;
      case "layout/fragment_fans_list_0":
        return com.dalvivia.cbm.R.layout.fragment_fans_list;
      case "layout/item_category_goods_0":
        return com.dalvivia.cbm.R.layout.item_category_goods;
      // Layouts whose own names begin with layout_ give tags with the word twice, such as
      // "layout/layout_bottom_wish_0". Dropping the repeated word here would break the match.
      case "layout/layout_bottom_wish_0":
        return com.dalvivia.cbm.R.layout.layout_bottom_wish;
      case "layout/fragment_home_0":
        return com.dalvivia.cbm.R.layout.fragment_home;
      case "layout/activity_bank_select_0":
        return com.dalvivia.cbm.R.layout.activity_bank_select;
      case "layout/item_order_new_0":
        return com.dalvivia.cbm.R.layout.item_order_new;
      case "layout/item_order_0":
        return com.dalvivia.cbm.R.layout.item_order;
      case "layout/fragment_user_0":
        return com.dalvivia.cbm.R.layout.fragment_user;
      // Some tags share a long prefix, such as "layout/layout_empty_view_cart_0" and
      // "layout/layout_empty_view_0". Matching is on the whole string, so the shorter tag never
      // matches the longer one and there is no prefix ambiguity.
      case "layout/layout_empty_view_cart_0":
        return com.dalvivia.cbm.R.layout.layout_empty_view_cart;
      case "layout/fragment_wish_0":
        return com.dalvivia.cbm.R.layout.fragment_wish;
      case "layout/activity_section_special_0":
        return com.dalvivia.cbm.R.layout.activity_section_special;
      case "layout/layout_no_search_result_0":
        return com.dalvivia.cbm.R.layout.layout_no_search_result;
      case "layout/activity_bind_mobile_0":
        return com.dalvivia.cbm.R.layout.activity_bind_mobile;
      case "layout/item_search_recent_footer_0":
        return com.dalvivia.cbm.R.layout.item_search_recent_footer;
      case "layout/fragment_order_content_0":
        return com.dalvivia.cbm.R.layout.fragment_order_content;
      case "layout/layout_share_view_0":
        return com.dalvivia.cbm.R.layout.layout_share_view;
      case "layout/item_fans_list_0":
        return com.dalvivia.cbm.R.layout.item_fans_list;
      case "layout/activity_login_0":
        return com.dalvivia.cbm.R.layout.activity_login;
      case "layout/item_place_0":
        return com.dalvivia.cbm.R.layout.item_place;
      case "layout/activity_guide_0":
        return com.dalvivia.cbm.R.layout.activity_guide;
      case "layout/layout_empty_view_wish_0":
        return com.dalvivia.cbm.R.layout.layout_empty_view_wish;
      case "layout/activity_my_wallet_0":
        return com.dalvivia.cbm.R.layout.activity_my_wallet;
      case "layout/activity_advertisement_0":
        return com.dalvivia.cbm.R.layout.activity_advertisement;
      case "layout/activity_bank_bind_info_0":
        return com.dalvivia.cbm.R.layout.activity_bank_bind_info;
      case "layout/layout_empty_view_0":
        return com.dalvivia.cbm.R.layout.layout_empty_view;
      case "layout/layout_actionbar_category_0":
        return com.dalvivia.cbm.R.layout.layout_actionbar_category;
      case "layout/activity_search_detail_0":
        return com.dalvivia.cbm.R.layout.activity_search_detail;
      case "layout/activity_place_select_0":
        return com.dalvivia.cbm.R.layout.activity_place_select;
      case "layout/activity_bank_bind_0":
        return com.dalvivia.cbm.R.layout.activity_bank_bind;
      case "layout/activity_search_0":
        return com.dalvivia.cbm.R.layout.activity_search;
      case "layout/activity_fans_search_0":
        return com.dalvivia.cbm.R.layout.activity_fans_search;
      case "layout/activity_chat_0":
        return com.dalvivia.cbm.R.layout.activity_chat;
      case "layout/item_fans_conversation_0":
        return com.dalvivia.cbm.R.layout.item_fans_conversation;
      case "layout/activity_wish_add_0":
        return com.dalvivia.cbm.R.layout.activity_wish_add;
      case "layout/fragment_search_hot_0":
        return com.dalvivia.cbm.R.layout.fragment_search_hot;
      case "layout/item_home_normal_new_order_0":
        return com.dalvivia.cbm.R.layout.item_home_normal_new_order;
      // Resolves to activity_main. In the single-view getDataBinder that ID binds through
      // MainBinding, so this tag and that case together carry the activity_main path from tag to
      // binding.
      case "layout/activity_main_0":
        return com.dalvivia.cbm.R.layout.activity_main;
      case "layout/item_home_big_0":
        return com.dalvivia.cbm.R.layout.item_home_big;
      case "layout/layout_count_float_0":
        return com.dalvivia.cbm.R.layout.layout_count_float;
      case "layout/activity_zoom_image_0":
        return com.dalvivia.cbm.R.layout.activity_zoom_image;
      case "layout/activity_share_app_0":
        return com.dalvivia.cbm.R.layout.activity_share_app;
      case "layout/activity_share_new_0":
        return com.dalvivia.cbm.R.layout.activity_share_new;
      case "layout/layout_no_load_more_0":
        return com.dalvivia.cbm.R.layout.layout_no_load_more;
      case "layout/item_home_normal_new_0":
        return com.dalvivia.cbm.R.layout.item_home_normal_new;
      case "layout/layout_item_cart_0":
        return com.dalvivia.cbm.R.layout.layout_item_cart;
      case "layout/activity_order_id_commit_0":
        return com.dalvivia.cbm.R.layout.activity_order_id_commit;
      case "layout/activity_goods_detail_0":
        return com.dalvivia.cbm.R.layout.activity_goods_detail;
      case "layout/layout_actionbar_search_0":
        return com.dalvivia.cbm.R.layout.layout_actionbar_search;
      case "layout/activity_notice_center_0":
        return com.dalvivia.cbm.R.layout.activity_notice_center;
      case "layout/fragment_search_recent_0":
        return com.dalvivia.cbm.R.layout.fragment_search_recent;
      case "layout/fragment_home_content_normal_0":
        return com.dalvivia.cbm.R.layout.fragment_home_content_normal;
      case "layout/layout_actionbar_home_0":
        return com.dalvivia.cbm.R.layout.layout_actionbar_home;
      // The longest tag in the table. Its layout, item_home_content_recommend_header_content_ad,
      // has its own case in getDataBinder that binds through
      // ItemHomeContentRecommendHeaderContentAdBinding.
      case "layout/item_home_content_recommend_header_content_ad_0":
        return com.dalvivia.cbm.R.layout.item_home_content_recommend_header_content_ad;
      case "layout/activity_share_0":
        return com.dalvivia.cbm.R.layout.activity_share;
      case "layout/activity_image_preview_0":
        return com.dalvivia.cbm.R.layout.activity_image_preview;
      case "layout/activity_order_detail_0":
        return com.dalvivia.cbm.R.layout.activity_order_detail;
      case "layout/layout_actionbar_normal_0":
        return com.dalvivia.cbm.R.layout.layout_actionbar_normal;
      case "layout/item_fans_order_0":
        return com.dalvivia.cbm.R.layout.item_fans_order;
      case "layout/activity_history_push_0":
        return com.dalvivia.cbm.R.layout.activity_history_push;
      case "layout/activity_my_order_list_0":
        return com.dalvivia.cbm.R.layout.activity_my_order_list;
      case "layout/layout_actionbar_wish_0":
        return com.dalvivia.cbm.R.layout.layout_actionbar_wish;
      case "layout/activity_suggest_0":
        return com.dalvivia.cbm.R.layout.activity_suggest;
      case "layout/activity_fans_promote_0":
        return com.dalvivia.cbm.R.layout.activity_fans_promote;
      case "layout/item_wish_keyadd_footer_0":
        return com.dalvivia.cbm.R.layout.item_wish_keyadd_footer;
      case "layout/activity_wish_key_add_0":
        return com.dalvivia.cbm.R.layout.activity_wish_key_add;
      case "layout/layout_share_app_0":
        return com.dalvivia.cbm.R.layout.layout_share_app;
      case "layout/item_history_push_0":
        return com.dalvivia.cbm.R.layout.item_history_push;
      case "layout/activity_my_pending_order_list_0":
        return com.dalvivia.cbm.R.layout.activity_my_pending_order_list;
      case "layout/layout_actionbar_wish_detail_0":
        // The last of the 89 tags, which equals the number of cases in the single-view
        // getDataBinder. Adding a layout means adding to both lists, or the counts and the
        // one-to-one pairing between them no longer hold.
        return com.dalvivia.cbm.R.layout.layout_actionbar_wish_detail;
    }
    // Returns 0 for any tag not listed. Android never assigns 0 as a resource ID, so callers can
    // test for 0 to mean "not found".
    return 0;
  }

  /**
   * Returns the binding-variable name stored at localId, or null when localId is negative or not
   * below cE.length. For example, convertBrIdToString(0) is "_all", (4) is "age", and (-1) and (cE.length) are
   * both null, so out-of-range IDs never throw.
   */
  String convertBrIdToString(int localId) {
    // Both bounds are checked before the array access. Without this check a bad ID would raise
    // ArrayIndexOutOfBoundsException instead of returning null.
    if(localId >= 0 && localId < a_2.cE.length) {
        // Returns the stored String itself, not a copy. With the 130 names in cE, IDs 0 to 129
        // resolve: 24 gives "checkRbId", 26 gives "checked", 32 gives "count" and 129 gives
        // "wishTagsString". Because cE is read directly, a change to its contents is seen by the
        // next call.
        return a_2.cE[localId];
    }
    // Reached for any negative ID and for any ID of cE.length or more, for example -1 or 130. The
    // result is null, not an empty string, so callers that print or compare names must check for
    // null first.
    return null;
  }

    /**
     * Keeping the array in its own nested class means the JVM builds it only when a_2 is first
     * used, which happens on the first convertBrIdToString call. Creating the mapper or binding does not build it.
     */
    private static class a_2 {
        /**
         * The position of each name is the ID that convertBrIdToString looks up, so order is part of the contract.
         * "_all" holds index 0, and the rest are sorted by character code. That is why "checkRbId"
         * comes before "checked": uppercase letters sort before lowercase. Inserting or removing a
         * name shifts every later index by one, so any stored variable ID past that point would
         * then resolve to a different name.
         */
        static String[] cE = new String[]{"_all"
            
            ,"activityad1Pic"
            ,"activityad2Pic"
            ,"adResInteger"
            ,"age"
            ,"appealBtnVisibility"
            ,"avatar"
            ,"avatarError"
            ,"avatarString"
            ,"balanceString"
            ,"bankBranchString"
            ,"bankIconUrlString"
            ,"bankNameString"
            ,"bankProvinceAdCityString"
            ,"barTitleString"
            ,"bottomEditViewVisibility"
            ,"btnCommitTimeString"
            ,"btnDoneEnabled"
            ,"btnDoneTimeString"
            ,"btnPendingEnabled"
            ,"btnPendingTimeString"
            ,"buyShareBtnVisibility"
            ,"cardNoString"
            ,"chatViewVisibility"
            ,"checkRbId"
            ,"checkViewVisibility"
            ,"checked"
            ,"circleDisplay"
            ,"circleDisplayError"
            ,"circleDisplayPlaceHolder"
            ,"comeCashString"
            ,"contentString"
            ,"count"
            ,"countAllString"
            ,"countAllViewVisibility"
            ,"countAppealString"
            ,"countAppealViewVisibility"
            ,"countDoneString"
            ,"countDoneViewVisibility"
            ,"countErrorString"
            ,"countErrorViewVisibility"
            ,"countFansOrderString"
            ,"countPendingString"
            ,"countPendingViewVisibility"
            ,"countPromoteOrderString"
            ,"deleteOrderViewVisibility"
            ,"editBtnVisibility"
            ,"editViewTextString"
            ,"etPriceMaxString"
            ,"etPriceMinString"
            ,"expectArrivalDateString"
            ,"expectArrivalDateViewVisibility"
            ,"expectArrivalDateWithColorString"
            ,"fanCountAllString"
            ,"fanCountOneString"
            ,"fanCountTwoString"
            ,"fanIncomeAllAllString"
            ,"fansComeCashString"
            ,"fansStringOrShareString"
            ,"giveFansCountTwo"
            ,"giveFansIncomeAll"
            ,"goodsDTitle"
            ,"goodsDTitleWithPlat"
            ,"goodsInfo"
            ,"goodsIntroduceString"
            ,"goodsPicUrl"
            ,"goodsPlatDrawable"
            ,"goodsPlatString"
            ,"goodsSaleNumString"
            ,"goodsTitle"
            ,"goodsTitleWithPlat"
            ,"goodsTitleWithQuan"
            ,"headImgUrlString"
            ,"imageError"
            ,"incomeAllString"
            ,"itemClickable"
            ,"itemString"
            ,"moneyString"
            ,"myInviterString"
            ,"name"
            ,"nameString"
            ,"nickNameString"
            ,"noticeData"
            ,"nowPosition"
            ,"orderCreateTimeString"
            ,"orderDoneTimeString"
            ,"orderId"
            ,"orderStatusString"
            ,"personNameString"
            ,"priceOriString"
            ,"priceRangeString"
            ,"priceString"
            ,"productNumLayoutVisibility"
            ,"productNumString"
            ,"productUrlString"
            ,"promoteComeCashString"
            ,"promoteIncomeAllAllString"
            ,"pushData"
            ,"pushSendTimeString"
            ,"qrcode"
            ,"quanHasGetString"
            ,"quanPercent"
            ,"quanSingleString"
            ,"quanString"
            ,"rbHotIsChecked"
            ,"rbRecentIsChecked"
            ,"remindCheckButtonIsChecked"
            ,"remindDrawable"
            ,"remindViewVisibility"
            ,"returnMoneySingleString"
            ,"returnMoneyString"
            ,"saleTimeString"
            ,"searchKeyString"
            ,"shareMoneySingleString"
            ,"shareMoneyString"
            ,"soldOutLayoutVisibility"
            ,"statusString"
            ,"statusTextSize"
            ,"tagString"
            ,"timeString"
            ,"titleString"
            ,"unreadPointVisibility"
            ,"unreadViewVisibility"
            ,"userIdString"
            ,"userIdViewVisibility"
            ,"username"
            ,"viewModel"
            ,"wishImageError"
            ,"wishNameString"
            ,"wishTagsString"
        };
    }
}
