/*
 * Attaches the views of one goods row to the matching fields of SnapUpGoodsListLinearVH and
 * detaches them again. bind looks each view up by id in source and casts it to the field's type.
 * unbind sets each field back to null. It assigns the fields directly, so the target's fields must
 * stay non-private and keep these exact names and types.
 */
package com.welrolor.shoppingguide.adapter.holder;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app3743.R;

public class SnapUpGoodsListLinearVH$$ViewBinder<T extends SnapUpGoodsListLinearVH> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source)
	{
		// findRequiredView fails, quoting the field description, if the id is absent from the row
		// layout. castView reports the same description if the found view has the wrong type.
		target.item_snap_recycler_image_goods_pic = finder.castView(finder.findRequiredView(source, R.id.item_snap_recycler_image_goods_pic,
						"field 'item_snap_recycler_image_goods_pic'"), R.id.item_snap_recycler_image_goods_pic,
				"field 'item_snap_recycler_image_goods_pic'");
		target.item_snap_recycler_tv_goods_coupon = finder.castView(finder.findRequiredView(source, R.id.item_snap_recycler_tv_goods_coupon,
						"field 'item_snap_recycler_tv_goods_coupon'"), R.id.item_snap_recycler_tv_goods_coupon,
				"field 'item_snap_recycler_tv_goods_coupon'");
		target.item_snap_recycler_linear_new_flag = finder.castView(finder.findRequiredView(source, R.id.item_snap_recycler_linear_new_flag,
						"field 'item_snap_recycler_linear_new_flag'"), R.id.item_snap_recycler_linear_new_flag,
				"field 'item_snap_recycler_linear_new_flag'");
		target.item_snap_recycler_tv_goods_name = finder.castView(finder.findRequiredView(source, R.id.item_snap_recycler_tv_goods_name,
						"field 'item_snap_recycler_tv_goods_name'"), R.id.item_snap_recycler_tv_goods_name,
				"field 'item_snap_recycler_tv_goods_name'");
		target.item_snap_recycler_tv_goods_price = finder.castView(finder.findRequiredView(source, R.id.item_snap_recycler_tv_goods_price,
						"field 'item_snap_recycler_tv_goods_price'"), R.id.item_snap_recycler_tv_goods_price,
				"field 'item_snap_recycler_tv_goods_price'");
		target.item_snap_recycler_tv_sale_num = finder.castView(finder.findRequiredView(source, R.id.item_snap_recycler_tv_sale_num,
						"field 'item_snap_recycler_tv_sale_num'"), R.id.item_snap_recycler_tv_sale_num, "field 'item_snap_recycler_tv_sale_num'");
	}

	@Override
	public void unbind(T target)
	{
		// Dropping the references releases the row's views. The target must not use these fields
		// after unbind until bind runs again.
		target.item_snap_recycler_image_goods_pic = null;
		target.item_snap_recycler_tv_goods_coupon = null;
		target.item_snap_recycler_linear_new_flag = null;
		target.item_snap_recycler_tv_goods_name = null;
		target.item_snap_recycler_tv_goods_price = null;
		target.item_snap_recycler_tv_sale_num = null;
	}
}
