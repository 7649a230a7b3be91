/*
 * Shows one small group passed in as a serialized SmallGroup extra. onCreate fills labelled text
 * views with its name, type, area, meeting day, meeting time and owner, and renders its HTML
 * description in a WebView. When the group has a primary owner email, the leader view becomes
 * clickable, and onClick opens a plain-text send intent addressed to that email with a "Re:
 * <name>" subject. The static getDateStr and getTimeStr helpers turn a group's date and time
 * fields into display text with date4j and do not depend on any activity state.
 */
package com.renbera.modules.ccb.smallgroups;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.renbera.general.databinding.CcbGroupdetailsActivityBinding;
import com.renbera.modules.ccb.ModuleActivity;
import com.renbera.modules.ccb.model.smallgroups.SmallGroup;
import com.renbera.general.R;

import hirondelle.date4j.DateTime;

import java.util.Locale;

public class CCBGroupDetailsActivity extends ModuleActivity<CcbGroupdetailsActivityBinding> implements View.OnClickListener
{
	public static final String TAG = CCBGroupDetailsActivity.class.getName();

	/**
	 * Intent key under which callers put the SmallGroup; the group finder uses it when opening
	 * this screen for a tapped row.
	 */
	public static final String SMALL_GROUP_EXTRA	= "SmallGroup";
	public static final String BUNDLE_GROUP_ID		= "BundleId";
	
	/**
	 * Set once in onCreate and read again by onClick for the address and subject; stays null when
	 * the extra is missing.
	 */
	private SmallGroup smallGroup = null;
	
	protected int getLayoutRes() // override to match up a specific layout.
	{
		return com.renbera.general.R.layout.ccb_groupdetails_activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setModId(getIntent().getStringExtra("com.renbera.modules.id"));

		this.smallGroup = (SmallGroup)getIntent().getSerializableExtra(SMALL_GROUP_EXTRA);
		// Without a group the screen stays open with its layout unfilled and no click listener, so
		// onClick never runs with a null group.
		if(smallGroup == null)
		{
			return;
		}
		
		((TextView)findViewById(R.id.title)).setText(smallGroup.name == null ? "" : smallGroup.name);
		
		((TextView)findViewById(com.renbera.general.R.id.typelbl)).setText("type");
		((TextView)findViewById(com.renbera.general.R.id.type)).setText(smallGroup.group_type_name == null ? "" : smallGroup.group_type_name);
		
		((TextView)findViewById(com.renbera.general.R.id.locationlbl)).setText("location");
		((TextView)findViewById(com.renbera.general.R.id.location)).setText(smallGroup.area_name == null ? "" : smallGroup.area_name);
		
		((TextView)findViewById(com.renbera.general.R.id.daylbl)).setText("day");
		((TextView)findViewById(com.renbera.general.R.id.day)).setText(smallGroup.meet_day_name == null ? "" : smallGroup.meet_day_name);
		
		((TextView)findViewById(com.renbera.general.R.id.timelbl)).setText("time");
		((TextView)findViewById(R.id.time)).setText(smallGroup.meet_time_name == null ? "" : smallGroup.meet_time_name);
		
		((TextView)findViewById(com.renbera.general.R.id.leaderlbl)).setText("leader");
		((TextView)findViewById(com.renbera.general.R.id.leader)).setText(smallGroup.owner_name != null ?smallGroup.owner_name : "");
		
		if(smallGroup.description != null)
		{
			WebView web = (WebView)findViewById(com.renbera.general.R.id.description);
			// loadData would read the HTML as URL-encoded (cut at a '#', garbling '%' and non-ASCII),
			// so it is loaded as plain UTF-8 text.
			web.loadDataWithBaseURL(null, smallGroup.description, "text/html; charset=UTF-8", "UTF-8", null);
		}
		// Runs whether or not a description was loaded, so the WebView never paints its default
		// white background over the layout.
		findViewById(com.renbera.general.R.id.description).setBackgroundColor(Color.TRANSPARENT);
		
		// With no email the leader's compound drawables are cleared and no listener is attached,
		// so the row offers no tap cue and does nothing when tapped.
		if(smallGroup.owner_email_primary == null)
		{ 
			((TextView)findViewById(com.renbera.general.R.id.leader)).setCompoundDrawables(null, null, null, null);
		}  
		else  
		{
			findViewById(com.renbera.general.R.id.leader).setOnClickListener(this);
		}
	}

	@Override
	public void inflateViewBinding() {
		binding = CcbGroupdetailsActivityBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
	}

	@Override
	public ExpandableListView getNavigationList() {
		return binding.navigationContent.rightDrawer;
	}

	@Override
	public DrawerLayout getNavigationDrawer() {
		return binding.navigationDrawer;
	}

	/**
	 * Maps 1..7 to Sunday..Saturday, so 4 gives "Wednesday". Any other value returns "Error", and
	 * a null Integer throws NullPointerException when the switch unboxes it.
	 */
	public String getWeekDay(Integer day) {
		switch(day){
			case 1: return "Sunday";
			case 2: return "Monday";
			case 3: return "Tuesday";
			case 4: return "Wednesday";
			case 5: return "Thursday";
			case 6: return "Friday";
			case 7: return "Saturday";
		}
		return "Error";
	}
	
	public void onResume() 
	{
		super.onResume();
	}
	
	public void onStop()
	{
		super.onStop();
	}
	
	public void onClick(View view) 
	{
		if(view.getId() == com.renbera.general.R.id.leader)
		{
			// ACTION_SEND with type text/plain lets the user pick a sending app. EXTRA_EMAIL must
			// be a String array, so the single address is wrapped in one.
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { smallGroup.owner_email_primary});
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Re: " + smallGroup.name);
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
			startActivity(emailIntent); 
			getSupportLoaderManager().destroyLoader(0);
		}
	}
	
	/******************************
	 * Static Utility functions
	 ******************************/
	public static String getDateStr(SmallGroup group)
	{
		// A missing date gives an empty string. Otherwise date4j prints the abbreviated month, the
		// day without padding and the four-digit year in US English.
		String strDate = (group.date == null) ? "" : (new DateTime(group.date)).format("MMM D, YYYY", Locale.US);
		return strDate;
	}
	/**
	 * Builds "start - end" in 12-hour form, so start 18:30 and end 20:00 give "6:30 pm - 8:00 pm".
	 * With only one time set, that time is returned alone without the dash; with neither set, the
	 * result is an empty string.
	 */
	public static String getTimeStr(SmallGroup group)
	{
		String strTime = "";
		if(group.start_time != null)
		{
			DateTime start = new DateTime(group.start_time);
			// The AM/PM marker is formatted separately so it can be lowercased without altering
			// the rest of the time.
			strTime = start.format("h12:mm", Locale.US) + start.format(" a", Locale.US).toLowerCase();
		}
		
		if(group.end_time != null)
		{
			DateTime end = new DateTime(group.end_time);
			if(group.start_time != null)
			{
				strTime += " - ";
			}
			strTime += end.format("h12:mm", Locale.US) + end.format(" a", Locale.US).toLowerCase();
		}
		return strTime;
	}
}
