/*
 * Feeds the about screen's ListView, building or reusing one TextView per row from a list of maps.
 */
package com.dalbelia.anpr_china;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * The about screen's list adapter: a row shows its map's "list_Name", its height and margin
 * fractions of the screen size.
 */
public class ListViewAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Raw List of Maps; getItem returns the Map itself, which the click listener reads.
	 */
	private List items;
	/**
	 * Screen size in pixels, passed in by the caller and used only to size rows.
	 */
	private int screenWidth, screenHeight;

	public ListViewAdapter(Context context, List items, int screenWidth, int screenHeight) {
		this.context = context;
		this.items = items;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so ids follow list order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is a TextView made here earlier, so the cast holds, and every property is
		// set again below so that no old row's values remain.
		TextView row = convertView != null ? (TextView) convertView : new TextView(context);
		// Row height is 7% of the screen height, its text 5% of the width in from the left.
		row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.07)));
		// Left padding in whole pixels, truncated toward zero: a width of 1080 gives 54, and a
		// height of 1920 gives rows 134 high rather than 134.4.
		row.setPadding((int) (screenWidth * 0.05), 0, 0, 0);
		row.setGravity(Gravity.CENTER_VERTICAL);
		// The same key that InformationItemClickListener reads, so the shown text and the dialled
		// or opened value match.
		row.setText((String) ((Map) items.get(position)).get("list_Name"));
		return row;
	}
}
