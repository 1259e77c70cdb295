package com.dalvivia.cbm.model;

/**
 * 商品列表
 */
public class GoodsResultNew extends GoodsResult {
}
