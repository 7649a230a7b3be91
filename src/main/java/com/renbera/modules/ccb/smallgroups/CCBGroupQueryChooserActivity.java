/*
 * Lets the user choose small-group search criteria (area, day, time, type), then either starts a
 * group search or opens one group's details. onCreate starts a GROUP_SEARCH load through
 * CCBLoader. onLoadFinished then does one of three things: it fills the group list, reports an
 * error through CCBDialogHandler, or posts to a Handler that shows a popup of options for the
 * chosen criterion. updateQueryItem records a choice in queryDescriptor's map and relabels the
 * criteria rows, and onClick passes that descriptor on to CCBGroupFinderActivity. Every request
 * uses loader id 0, so each restartLoader replaces the one before.
 */
package com.renbera.modules.ccb.smallgroups;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.renbera.general.R;
import com.renbera.general.databinding.CcbQuerychooserActivityBinding;
import com.renbera.modules.ccb.CCBDialogHandler;
import com.renbera.modules.ccb.ModuleActivity;
import com.renbera.modules.ccb.model.messages.GroupsRestMessage;
import com.renbera.modules.ccb.model.messages.RestMessage;
import com.renbera.modules.ccb.model.smallgroups.CCBQueryAdapter;
import com.renbera.modules.ccb.model.smallgroups.SmallGroup;
import com.renbera.modules.ccb.service.CCBLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class CCBGroupQueryChooserActivity extends ModuleActivity<CcbQuerychooserActivityBinding> implements LoaderManager.LoaderCallbacks<RestMessage>, AdapterView.OnItemClickListener, View.OnClickListener
{
	public static final String TAG = CCBGroupQueryChooserActivity.class.getName();

	public static final String QUERY_DESCRIPTOR_EXTRA = "QueryDescriptor";

	private ListView groupList;
	private QueryDescriptor queryDescriptor = null;
	private GroupsRestMessage groupsMessage = null;

	private CCBLoader.RequestType requestType = null;
	private CCBQueryAdapter searchAdapter = null;
	private ListView searchCriteriaList = null;

	private CCBDialogHandler dialogHandler = new CCBDialogHandler(this);

	private List<SmallGroup> smallGroups = null;

	/**
	 * Row order matters: onItemClick turns row position p into the request type with ordinal
	 * GROUP_SEARCH_WHERE_LIST + p, and updateQueryItem writes the labels back in this same order.
	 */
	private static final String[] menuItems = {"by Area", "by Day", "by Time", "by Type"};
	/**
	 * Default labels for criteria with nothing chosen yet, read by index in updateQueryItem.
	 */
	private static final ArrayList<String> emptyQueryTitles = new ArrayList<>(Arrays.asList(menuItems));

	@Override public ExpandableListView getNavigationList()
	{
		return binding.navigationContent.rightDrawer;
	}

	@Override
	public DrawerLayout getNavigationDrawer()
	{
		return binding.navigationDrawer;
	}

	@Override
	protected int getLayoutRes()
	{
		return R.layout.ccb_querychooser_activity;
	}

	@Override
	public void inflateViewBinding()
	{
		binding = CcbQuerychooserActivityBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
	}

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.groupfinder_header);
		if (headerLayout != null)
		{
			headerLayout.setBackgroundColor(Color.parseColor(appSetupManager.getDarkAccentColor()));
		}

		Intent intent = getIntent();
		String modId = intent.getStringExtra("com.renbera.modules.id");
		setModId(modId);

		searchCriteriaList = (ListView) findViewById(R.id.search_criteria_list);
		searchAdapter = new CCBQueryAdapter(this);
		searchAdapter.setData(Arrays.asList(menuItems));
		searchCriteriaList.setAdapter(searchAdapter);
		searchCriteriaList.setOnItemClickListener(this);

		groupList = (ListView) findViewById(R.id.all_groups_list);
		groupList.setAdapter(null);

		// The descriptor starts with an empty map, so the first GROUP_SEARCH is sent with no
		// criteria set.
		queryDescriptor = new QueryDescriptor();
		queryDescriptor.map = new HashMap<CCBLoader.RequestType, SmallGroup>();

		// Closed again in onLoadFinished, whatever the outcome.
		openProgressDialog();
		Bundle args = getAuthenticatedBundle(intent);
		args.putInt("RequestType", CCBLoader.RequestType.GROUP_SEARCH.ordinal());
		args.putSerializable(QUERY_DESCRIPTOR_EXTRA, queryDescriptor);
		// restartLoader drops any earlier loader with id 0, so this request runs with these
		// arguments.
		getSupportLoaderManager().restartLoader(0, args, this);

		TextView title = (TextView) findViewById(R.id.query_picker_title);
		title.setText(intent.getStringExtra("com.renbera.modules.ccb.title"));

		View searchButton = findViewById(R.id.groupsearch_button);
		searchButton.setOnClickListener(this);

		setupShowHideButton(this);
	}

	/**
	 * Shared by the toggle button and onWindowFocusChanged, and true while the filter container is
	 * collapsed.
	 */
	private boolean filterHidden = true;

	public void onWindowFocusChanged (boolean hasFocus)
	{
		// Collapses the filter again whenever the window regains focus while the flag says it
		// should be hidden.
		if (hasFocus)
		{
			if (filterHidden)
			{
				View filterBar = findViewById(R.id.filter_container);
				filterBar.setVisibility(View.GONE);
			}
		}
	}

	private void setupShowHideButton(FragmentActivity activity)
	{
		final ImageButton button = (ImageButton) findViewById(R.id.filter_show_hide_button);
		final View filterContainer = findViewById(R.id.filter_container);
		// Starts collapsed, to agree with filterHidden's initial true.
		filterContainer.setVisibility(View.GONE);
		filterContainer.setVerticalScrollBarEnabled(false);
		filterContainer.setHorizontalScrollBarEnabled(false);

		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				if (filterHidden)
				{
					filterContainer.setVisibility(View.VISIBLE);
				}
				else
				{
					filterContainer.setVisibility(View.GONE);
				}
				// Flipped after the visibility change, so the flag always describes the current
				// state.
				filterHidden = !filterHidden;

			}

		});
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long l)
	{
		// Both lists use this listener: a criteria row starts a list request, and any other row
		// comes from the group list.
		if (adapterView == searchCriteriaList)
		{
			openProgressDialog();
			Intent intent = getIntent();
			Bundle args = getAuthenticatedBundle(intent);
			// For example, position 2 ("by Time") requests the type whose ordinal is
			// GROUP_SEARCH_WHERE_LIST + 2.
			args.putInt("RequestType", CCBLoader.RequestType.GROUP_SEARCH_WHERE_LIST.ordinal() + position);
			getSupportLoaderManager().restartLoader(0, args, this);
		}
		else
		{
			// smallGroups is set in onLoadFinished before groupList gets this listener, so it is
			// filled by the time a group row is clicked.
			SmallGroup sg = smallGroups.get(position);
			Intent intent = new Intent(this, CCBGroupDetailsActivity.class);
			intent.putExtra("SmallGroup", sg);
			intent.putExtra("com.renbera.modules.id", getModId());
			startActivity(intent);
			// Destroying the loader stops its finished result from being delivered to
			// onLoadFinished again when this activity returns.
			getSupportLoaderManager().destroyLoader(0);
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	public Loader<RestMessage> onCreateLoader(int id, Bundle bundle)
	{
		CCBLoader loader = new CCBLoader(this, bundle);
		return loader;
	}

	@Override
	public void onLoadFinished(Loader<RestMessage> loader, RestMessage data)
	{
		// The cast happens before the null check; casting null does not throw.
		this.groupsMessage = (GroupsRestMessage) data;
		closeProgressDialog();
		// The type is read from the loader's own bundle, so the branch below matches the request
		// that produced this data.
		requestType = CCBLoader.RequestType.getType(((CCBLoader) loader).getBundle().getInt("RequestType"));
		if (data == null)
		{
			dialogHandler.sendEmptyMessage(CCBDialogHandler.MSG_GENERIC);
		}
		else if (groupsMessage.response.errors != null)
		{
			Message dialogMessage = CCBDialogHandler.getMessage(groupsMessage.response);
			dialogHandler.sendMessage(dialogMessage);
		}
		else if (requestType.equals(CCBLoader.RequestType.GROUP_SEARCH))
		{
			ListView list = (ListView) findViewById(R.id.results_list);
			CCBGroupAdapter adapter = new CCBGroupAdapter(this);
			smallGroups = groupsMessage.response.items;
			adapter.setData(groupsMessage.response.items);
			groupList.setAdapter(adapter);
			groupList.setOnItemClickListener(this);
		}
		else
		{
			// Any list-type result is posted to the message queue, so the popup is shown after
			// this callback returns.
			showQueryOptionsHandler.sendEmptyMessage(MSG_SHOW_DIALOG);
		}
	}

	/**
	 * Shows the query options dialog when a MSG_SHOW_DIALOG message arrives.
	 */
	private Handler showQueryOptionsHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			if (msg.what == MSG_SHOW_DIALOG)
			{
				showQueryDialog();
			}
		}
	};

	private static final int MSG_SHOW_DIALOG = 1281;

	/**
	 * Relies on groupsMessage and requestType as left by the latest onLoadFinished, and passes the
	 * type's ordinal so the popup knows which criterion it edits.
	 */
	private void showQueryDialog()
	{
		CCBPopupListAdapter popupAdapter = new CCBPopupListAdapter(this);
		popupAdapter.setData(groupsMessage.response.items);
		CCBQueryItemPopupFragment popup = CCBQueryItemPopupFragment.newInstance();
		popup.setAdapter(popupAdapter);
		Bundle args = new Bundle();
		args.putInt("RequestType", requestType.ordinal());
		popup.setArguments(args);
		popup.show(getSupportFragmentManager(), "query_picker_fragment");
	}

	/**
	 * Nothing is released: the lists keep showing the last delivered data.
	 */
	@Override
	public void onLoaderReset(Loader<RestMessage> restMessageLoader)
	{
	}

	/**
	 * put replaces any earlier choice of the same type. The four labels are then rebuilt in menu
	 * order, each being the chosen item's name or else the default title. For example, with only a
	 * day chosen the rows read "by Area", that day's name, "by Time", "by Type".
	 */
	public void updateQueryItem(CCBLoader.RequestType type, SmallGroup item)
	{
		queryDescriptor.map.put(type, item);

		List<String> queries = new ArrayList<String>();
		SmallGroup whereItems = queryDescriptor.map.get(CCBLoader.RequestType.GROUP_SEARCH_WHERE_LIST);
		queries.add(0, whereItems == null ? emptyQueryTitles.get(0) : whereItems.name);
		SmallGroup dayItems = queryDescriptor.map.get(CCBLoader.RequestType.GROUP_SEARCH_DAY_LIST);
		queries.add(1, dayItems == null ? emptyQueryTitles.get(1) : dayItems.name);
		SmallGroup timeItems = queryDescriptor.map.get(CCBLoader.RequestType.GROUP_SEARCH_TIME_LIST);
		queries.add(2, timeItems == null ? emptyQueryTitles.get(2) : timeItems.name);
		SmallGroup typeItems =  queryDescriptor.map.get(CCBLoader.RequestType.GROUP_SEARCH_TYPE_LIST);
		queries.add(3, typeItems == null ? emptyQueryTitles.get(3) : typeItems.name);

		// The adapter is told of the new data, and the rows are invalidated so the visible ones
		// redraw their labels.
		searchAdapter.setData(queries);
		searchAdapter.notifyDataSetChanged();
		searchCriteriaList.invalidateViews();
	}

	@Override
	public void onClick(View view)
	{
		if (view.getId() == R.id.groupsearch_button)
		{
			Intent searchIntent = new Intent(this, CCBGroupFinderActivity.class);
			searchIntent.putExtra(QUERY_DESCRIPTOR_EXTRA, queryDescriptor);
			searchIntent.putExtra("com.renbera.modules.id", getModId());
			// The title is passed on only when the launching intent carried one.
			String title = getIntent().getExtras().getString("com.renbera.modules.ccb.title");
			if (title != null)
			{
				searchIntent.putExtra("com.renbera.modules.ccb.title", title);
			}
			authenticate(getIntent(), searchIntent);
			startActivity(searchIntent);
			// As in onItemClick, this keeps the old result from being delivered again on return.
			getSupportLoaderManager().destroyLoader(0);
		}
	}

}
