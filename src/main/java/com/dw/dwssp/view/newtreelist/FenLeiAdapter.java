/*
 * Builds each visible row of the category tree from a NewNode. A row shows the node's label, then
 * either the node's expand or collapse icon or, when the icon is -1, the labz marker. It also
 * shows a selection area whose behaviour depends on flag. Rows are recycled through a ViewHolder
 * kept as the view's tag, so every bind resets visibility, images and listeners. Toggling a node's
 * checked state calls notifyDataSetChanged, so the list rebinds from the changed node data.
 */
package com.dw.dwssp.view.newtreelist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.dwssp.R;

import java.util.List;

/**
 * Row adapter for the category tree; flag "1" hides each row's selection area until the row's
 * check image is tapped, any other value shows a check image that toggles node.isChecked.
 */
public class FenLeiAdapter extends TreeListViewAdapter {

	private Activity context;
	private String flag;

	public FenLeiAdapter(ListView mTree, Activity context, List<NewNode> mDatas, int defaultExpandLeval, int iconExpand,
			int iconNoExpand, String flag) {
		super(mTree, context, mDatas, defaultExpandLeval, iconExpand, iconNoExpand);
		this.context = context;
		this.flag = flag;
	}

	/**
	 * This constructor leaves context and flag null, so "1".equals(flag) is false and rows take
	 * the check-image branch.
	 */
	public FenLeiAdapter(ListView mTree, Activity context, List<NewNode> mDatas, int defaultExpandLeval) {
		super(mTree, context, mDatas, defaultExpandLeval);

	}

	@Override
	public View getConvertView(final NewNode node, final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// A fresh row is inflated and its views are looked up once; a recycled row reuses the
		// holder stored in its tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.fenlei_list_item, parent, false);
			holder = new ViewHolder();
			holder.label = (TextView) convertView.findViewById(R.id.fenlei_label);
			holder.icon = (ImageView) convertView.findViewById(R.id.fenlei_icon);
			holder.selectImg = (ImageView) convertView.findViewById(R.id.selectImg);
			holder.labz = (ImageView) convertView.findViewById(R.id.labz);
			holder.ll = (LinearLayout) convertView.findViewById(R.id.fenlei_ll);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.label.setText(node.label);
		// TreeHelper.setNodeIcon sets -1 for nodes with no children, so leaves show labz instead
		// of an expand or collapse icon.
		if (node.getIcon() == -1) {
			holder.icon.setVisibility(View.INVISIBLE);
			holder.labz.setVisibility(View.VISIBLE);
		} else {
			holder.labz.setVisibility(View.INVISIBLE);
			holder.icon.setVisibility(View.VISIBLE);
			holder.icon.setImageResource(node.getIcon());
		}
		if ("1".equals(flag)) {
			holder.ll.setVisibility(View.GONE);
			// Listeners are set again on each bind, which replaces any listener left on a recycled
			// row.
			holder.selectImg.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					holder.ll.setVisibility(View.VISIBLE);
				}
			});
		} else {
			holder.ll.setVisibility(View.VISIBLE);
			// The image must be set on every bind, because a recycled row may still show another
			// node's state.
			if (node.isChecked) {
				holder.selectImg.setImageResource(R.mipmap.xuanzhong_true);
			} else {
				holder.selectImg.setImageResource(R.mipmap.xuanzhong_false);
			}
			holder.ll.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			holder.selectImg.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent mIntent;
					// Flips node.isChecked and hides or shows ll to match. notifyDataSetChanged
					// then rebinds the row, which resets ll to VISIBLE in this branch and picks
					// the image from the new state.
					if (node.isChecked) {
						node.isChecked = false;
						holder.ll.setVisibility(View.GONE);
					} else {
						node.isChecked = true;
						holder.ll.setVisibility(View.VISIBLE);
						mIntent = new Intent();
						// The cast throws ClassCastException when the node's id is not a String.
						mIntent.putExtra("id", (String) node.id);
						mIntent.putExtra("name", node.label);
						mIntent.putExtra("node", node);
					}
					notifyDataSetChanged();
				}
			});
		}

		holder.labz.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		return convertView;
	}

	/**
	 * Caches the row's child views so findViewById runs only when a row is inflated.
	 */
	private final class ViewHolder {
		ImageView icon;
		TextView label;
		LinearLayout ll;
		ImageView selectImg;// 勾选图片
		ImageView labz;// 标志字

	}

}
