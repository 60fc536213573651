/*
 * Holds the views of one goods row in a list and fills them from a GoodsNormalBean. The
 * constructor binds the annotated fields through ButterKnife and keeps a context. bindData then
 * loads the picture, decides whether the flag layout is shown, and writes the title, coupon, sales
 * count and price.
 */
package com.welrolor.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.model.GoodsNormalBean;
import com.welrolor.shoppingguide.util.text.TextFormatUtil;
import com.welrolor.shoppingguide.util.picload.ImageLoader;

public class SnapUpGoodsListLinearVH extends RecyclerView.ViewHolder
{
	/**
	 * Package-private so the binder in this package can assign it directly; the id must exist in
	 * the row layout.
	 */
	@Bind(R.id.item_snap_recycler_image_goods_pic)
	ImageView item_snap_recycler_image_goods_pic;
	@Bind(R.id.item_snap_recycler_tv_goods_coupon)
	TextView item_snap_recycler_tv_goods_coupon;
	@Bind(R.id.item_snap_recycler_linear_new_flag)
	LinearLayout item_snap_recycler_linear_new_flag;
	@Bind(R.id.item_snap_recycler_tv_goods_name)
	TextView item_snap_recycler_tv_goods_name;
	@Bind(R.id.item_snap_recycler_tv_goods_price)
	TextView item_snap_recycler_tv_goods_price;
	@Bind(R.id.item_snap_recycler_tv_sale_num)
	TextView item_snap_recycler_tv_sale_num;

	private Context context;

	public void bindData(final GoodsNormalBean bean, int position)
	{
		ImageLoader.load(context, bean.getImage(), item_snap_recycler_image_goods_pic);
		// A value of 0 shows the flag layout and a padded title. Any other value, for example 1,
		// hides the flag and shows the title unchanged.
		if (bean.getIs_tmall() == 0)
		{
			// 显示标记时标题前留出空白
			item_snap_recycler_tv_goods_name.setText("　　\t" + bean.getTitle());
			item_snap_recycler_linear_new_flag.setVisibility(View.VISIBLE);
		} else
		{
			item_snap_recycler_tv_goods_name.setText(bean.getTitle());
			// GONE rather than INVISIBLE, so the hidden flag takes no layout space.
			item_snap_recycler_linear_new_flag.setVisibility(View.GONE);
		}
		item_snap_recycler_tv_goods_coupon.setText(TextFormatUtil.formatNumber(bean.getCoupon_value()));
		item_snap_recycler_tv_sale_num.setText(bean.getSell_num());
		item_snap_recycler_tv_goods_price.setText(TextFormatUtil.formatNumber(bean.getPrice()));
	}

	public SnapUpGoodsListLinearVH(View itemView, Context context)
	{
		super(itemView);
		// Fills the annotated fields from itemView, which bindData needs before it can set any
		// text.
		ButterKnife.bind(this, itemView);
		this.context = context;
	}
}
