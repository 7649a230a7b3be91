/*
 * Runs a small-group search and lists its results. onCreate reads the QueryDescriptor extra, shows
 * a progress dialog and starts loader 0 with an authenticated bundle tagged as a GROUP_SEARCH
 * request. CCBLoader performs the request. onLoadFinished then closes the progress dialog and does
 * one of three things: shows an error dialog, shows a no-results dialog, or fills the results
 * ListView through a CCBGroupAdapter. Tapping a row opens CCBGroupDetailsActivity with that row's
 * SmallGroup and the module id.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.renbera.general.R;
import com.renbera.general.databinding.CcbGroupfinderResultsActivityBinding;
import com.renbera.modules.ccb.CCBDialogHandler;
import com.renbera.modules.ccb.ModuleActivity;
import com.renbera.modules.ccb.model.messages.GroupsRestMessage;
import com.renbera.modules.ccb.model.messages.RestMessage;
import com.renbera.modules.ccb.model.smallgroups.SmallGroup;
import com.renbera.modules.ccb.service.CCBLoader;

import java.util.List;

public class CCBGroupFinderActivity extends ModuleActivity<CcbGroupfinderResultsActivityBinding> implements LoaderManager.LoaderCallbacks<RestMessage>, AdapterView.OnItemClickListener
{
	public static final String TAG = CCBGroupFinderActivity.class.getName();
	
	private QueryDescriptor queryDescriptor = null;
	/**
	 * The same list that is handed to the adapter, so a ListView position indexes it directly in
	 * onItemClick; null until results arrive.
	 */
	private List<SmallGroup> smallGroups	= null;

	private GroupsRestMessage groupsMessage	= null;
	/**
	 * Shows error dialogs; MSG_GENERIC is sent when the response is missing entirely.
	 */
	private CCBDialogHandler dialogHandler	= new CCBDialogHandler(this);

	private static final int MSG_SHOW_DIALOG = 0x0501;
	/**
	 * Posting MSG_SHOW_DIALOG defers showing the no-results fragment until after onLoadFinished
	 * has returned, rather than showing it from inside the loader callback.
	 */
	private Handler showNoResultsDialog = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
				case MSG_SHOW_DIALOG:
					showNoResultsDialog();
					break;
			}
		}
	};

	protected int getLayoutRes() { // override to match up a specific layout.
		return R.layout.ccb_groupfinder_results_activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setModId(getIntent().getStringExtra("com.renbera.modules.id"));
		
		((TextView)findViewById(R.id.groupfinder_results_title)).setText(getIntent().getStringExtra("com.renbera.modules.ccb.title"));
		
		RelativeLayout layout = findViewById(R.id.groupfinder_results_header);
		if(layout != null)
		{
			// parseColor throws IllegalArgumentException if the configured accent string is not a
			// colour it recognises.
			layout.setBackgroundColor(Color.parseColor(appSetupManager.getDarkAccentColor()));
		}
		
		this.queryDescriptor = (QueryDescriptor)getIntent().getSerializableExtra("QueryDescriptor");
		openProgressDialog();

        Bundle bundle = this.getAuthenticatedBundle(getIntent());
        // The request type travels as an enum ordinal, so CCBLoader must decode it against the
        // same RequestType order.
        bundle.putInt(   "RequestType", 		CCBLoader.RequestType.GROUP_SEARCH.ordinal());
		bundle.putSerializable("QueryDescriptor", 			queryDescriptor);
        // restartLoader discards any existing loader 0. Every onCreate, including one after
        // recreation, therefore issues a fresh search whose result comes back to this activity's
        // callbacks.
        this.getSupportLoaderManager().restartLoader(0, bundle, this);
	}
	@Override
	public void inflateViewBinding() {
		binding = CcbGroupfinderResultsActivityBinding.inflate(getLayoutInflater());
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
	 * Only reachable once results are shown, because the listener is set in the same branch that
	 * fills smallGroups.
	 */
	public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) 
	{
		Intent intent = new Intent(this, CCBGroupDetailsActivity.class);
		intent.putExtra(    CCBGroupDetailsActivity.SMALL_GROUP_EXTRA,	smallGroups.get(position));
		intent.putExtra(	"com.renbera.modules.id", 	getModId());
		startActivity(intent);
		this.getSupportLoaderManager().destroyLoader(0);
	}
	
	public void onResume() 
	{
		super.onResume();
	}
	
	public void onStop()
	{
		super.onStop();
	}
	
	
	@Override
	public Loader<RestMessage> onCreateLoader(int id, Bundle bundle) 
	{
		return new CCBLoader(this, bundle);
	}
	
	@Override
	public void onLoadFinished(Loader<RestMessage> loader, RestMessage message) 
	{
		// The cast comes before the null check; casting a null reference is legal in Java, so a
		// null message still reaches the generic-error branch.
		groupsMessage = (GroupsRestMessage)message;
		closeProgressDialog();
		// Checks run in order: missing response first, then server errors, then empty items, then
		// results. Only the last branch sets up the list and its click listener.
		if(message == null || groupsMessage.response == null)
		{
			dialogHandler.sendEmptyMessage(CCBDialogHandler.MSG_GENERIC);
		}
		else if(groupsMessage.response.errors != null)
		{
			Message msg = CCBDialogHandler.getMessage(groupsMessage.response);
			dialogHandler.sendMessage(msg);
		}
		else if(groupsMessage.response.items == null || groupsMessage.response.items.size() == 0)
		{
			showNoResultsDialog.sendEmptyMessage(MSG_SHOW_DIALOG);
		}
		else
		{	
			ListView listView 		= (ListView)findViewById(R.id.results_list);
			CCBGroupAdapter adapter	= new CCBGroupAdapter(this); 

			this.smallGroups = groupsMessage.response.items;
			adapter.setData(groupsMessage.response.items);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);
		}
	}

	public void onLoaderReset(Loader<RestMessage> loader) {}

	private void showNoResultsDialog(){
		CCBNoResultsDialogFragment fragment = CCBNoResultsDialogFragment.newInstance("Group Search", "There are no groups matching your search criteria.");
		fragment.show(getSupportFragmentManager(), "no_results_found");
	}

	public void close()
	{
		finish();
	}
}
