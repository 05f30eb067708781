/*
 * Turns a click on an about-screen row into a dial, mail or web Intent built from that row's text.
 */
package com.dalbelia.anpr_china;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * About screen's rows: row 0 dials the hotline, row 1 mails, row 2 opens the web page, each with
 * the text after the row's first ':'.
 */
public class InformationItemClickListener implements AdapterView.OnItemClickListener {

	private InformationActivity activity;

	public InformationItemClickListener(InformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Each adapter item must be a Map whose "list_Name" value is a String, or this cast
		// throws.
		String row = (String) ((Map) parent.getItemAtPosition(position)).get("list_Name");
		// indexOf gives -1 when the row has no ':', so the whole row is used; for "Web:x", indexOf
		// gives 3 and value becomes "x".
		String value = row.substring(row.indexOf(':') + 1);
		Intent intent;
		// Only the position decides the action, so the rows must stay in this order; every
		// position from 2 up opens a web page.
		if (position == 0) {
			intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + value));
		} else if (position == 1) {
			intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + value));
		} else {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + value));
		}
		activity.startActivity(intent);
	}
}
