/*
 * Binds each ActivityRemindBean to a reminder row and reuses recycled row views through a
 * ViewHolder read back from the view's tag. The bean's aid selects one of two forms of the same
 * row. With aid other than -1 the row shows the message block, the publisher's avatar and the
 * theme. With aid -1 the block is hidden, and the joiner's avatar and the message fill the row.
 */
package com.wellevex.babyact.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.net.resquest.ResquestUrl;
import com.wellevex.babyact.ui.message.bean.ActivityRemindBean;
import com.wellevex.babyact.widget.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ActivityRemindAdapter extends MyAdapter {
	/**
	 * Holds the holder of the row bound most recently; getView replaces it on every call, so it
	 * carries nothing from one call to the next.
	 */
	ViewHolder holder = null;

	public ActivityRemindAdapter(Context _context, List<ActivityRemindBean> _list) {
		super(_context, _list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = initView(R.layout.y_item_message_activityremind,
					holder);
			holder.ll_for_me=(LinearLayout) convertView.findViewById(R.id.ll_for_me);
			holder.tv_for_me_msg=(TextView) convertView.findViewById(R.id.tv_for_me_msg);
			holder.iv_for_other_avater=(CircleImageView) convertView.findViewById(R.id.iv_for_other_avater);
			holder.tv_for_other_theme=(TextView) convertView.findViewById(R.id.tv_for_other_theme);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final ActivityRemindBean remind = (ActivityRemindBean) getItem(position);
		// An aid of -1 selects the joiner form. Both branches set every view in the holder, so a
		// recycled row keeps nothing from the bean it showed before.
		if (remind.aid != -1) {
			holder.ll_for_me.setVisibility(View.VISIBLE);
			holder.tv_for_me_msg.setText(remind.remindMsg==null?"":remind.remindMsg);
			
			// With a null or empty publishAvatar, the literal "1" is loaded in place of base_file
			// plus the path, and both the placeholder and the error drawable show the default
			// head.
			Picasso.with(context)
					.load((remind.publishAvatar == null || remind.publishAvatar
							.equals("")) ? "1"
							: ResquestUrl.base_file + remind.publishAvatar)
					.placeholder(R.drawable.default_moren_head)
					.error(R.drawable.default_moren_head)
					.into(holder.iv_for_other_avater);


			
			holder.tv_for_other_theme.setText(remind.theme==null?"":remind.theme);
		} else {
			holder.ll_for_me.setVisibility(View.GONE);
			holder.tv_for_me_msg.setText("");
			
			Picasso.with(context)
					.load((remind.joinAvatar == null || remind.joinAvatar
							.equals("")) ? "1"
							: ResquestUrl.base_file + remind.joinAvatar)
					.placeholder(R.drawable.default_moren_head)
					.error(R.drawable.default_moren_head)
					.into(holder.iv_for_other_avater);
			
			holder.tv_for_other_theme.setText(remind.remindMsg==null?"":remind.remindMsg);
		}

		return convertView;
	}

	class ViewHolder extends BaseHolder {
		LinearLayout ll_for_me;
		TextView tv_for_me_msg;
		
		CircleImageView iv_for_other_avater;
		TextView tv_for_other_theme;
		

	}
}
