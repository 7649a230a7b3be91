/*
 * Shows the user's push notifications in a swipeable list, built from a network fetch and two sets
 * of ids kept in shared preferences. onCreateView wires the list, swipe-to-delete, mark-all-read
 * and delete-all controls, then starts NotificationRetriever. That AsyncTask downloads the JSON,
 * drops ids found in the deleted set, flags ids missing from the read set as unread and counts
 * them into unreadCount. onPostExecute hands the new list to both the fragment and the adapter,
 * then calls setBadge. Reading and deleting write ids back into the preference sets, so later
 * fetches keep hiding or dimming those messages.
 */
package com.renbera.modules.notifications;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbera.general.AppSupport;
import com.renbera.general.Aware3Application;
import com.renbera.general.LogUtils;
import com.renbera.general.R;
import com.renbera.general.api.model.EndUser;
import com.renbera.general.appsetup.models.AppFeature;
import com.renbera.general.base.BaseFragment;
import com.renbera.general.databinding.NotificationsFragmentBinding;
import com.renbera.general.viewmodels.FeatureViewModel;
import com.renbera.modules.notifications.api.model.Notification;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses appSetupManager, inherited from BaseFragment, for the current user, the app id, the unread
 * flag and feature lookups.
 */
public class NotificationsFragment extends BaseFragment<FeatureViewModel, NotificationsFragmentBinding> {

    private NotificationAdapter notificationAdapter;
    /**
     * Must be the same object as notificationAdapter.notifications, because onSwiped uses the
     * adapter position to index this list.
     */
    private ArrayList<Notification> notifications;
    private ProgressDialog dialog;
    /**
     * Optional external badge; it stays null until setNotificationsBadge is called, and setBadge
     * then skips it.
     */
    private TextView notificationsBadge;
    private RecyclerView notificatonList;
    private SwipeRefreshLayout refresher;
    /**
     * Rebuilt from scratch on each successful fetch, lowered by one on each first read, and zeroed
     * by delete-all; setBadge displays it.
     */
    private int unreadCount;
    /**
     * Written by doInBackground and read by onPostExecute to choose between updating the list and
     * showing the connection alert.
     */
    public boolean timedOut = false;

    private RelativeLayout inboxView;
    private RelativeLayout noMessageView;

    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View rootView = inflater.inflate( R.layout.notifications_fragment, container, false);

        inboxView = (RelativeLayout)rootView.findViewById(R.id.notifications_view);
        noMessageView = (RelativeLayout)rootView.findViewById(R.id.empty_inbox_view);

        notifications = new ArrayList<>();

        notificatonList = rootView.findViewById(R.id.notifications_table);
        // One column, so the grid acts as a plain vertical list.
        notificatonList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        notificationAdapter = new NotificationAdapter( getContext(), notifications);

        notificatonList.setAdapter(notificationAdapter);

        unreadCount = 0;

        refresher = rootView.findViewById(R.id.notification_refresh);

        refresher.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped in onPostExecute on both the no-timeout and the timeout
                // path.
                refresher.setRefreshing(true);
                retrieveNotifications();
            }
        });

        // Drag directions are 0, so rows cannot be reordered; a swipe either way deletes.
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new ItemTouchHelper.SimpleCallback(0,
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAdapterPosition();
                Notification message = notifications.get(position);
                // The row is removed only when deleteMessage newly records the id; an id already
                // in the deleted set leaves the list as it was.
                if( deleteMessage(message)) {
                    notifications.remove(position);
                    // Keeps the adapter pointing at the same list the fragment edits.
                    notificationAdapter.notifications = notifications;
                    notificationAdapter.notifyItemRemoved(position);
                }
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                                    @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
                                    boolean isCurrentlyActive) {

                // Paints red behind the part of the row the swipe uncovers: a right swipe of dX =
                // 120 fills from the left edge to x = 120, and a left swipe of -120 fills the last
                // 120 pixels before the right edge. The default row movement is drawn only for
                // swipes.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    View itemView = viewHolder.itemView;
                    Paint p = new Paint();
                    p.setColor(Color.parseColor("#FF1B14"));
                    if (dX > 0) {
                        c.drawRect(itemView.getLeft(), itemView.getTop(), dX,
                                itemView.getBottom(), p);
                    } else {
                        c.drawRect(itemView.getRight() + dX, itemView.getTop(),
                                itemView.getRight(), itemView.getBottom(), p);
                    }
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }
        };
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(notificatonList);

        Button markAllRead = (Button)rootView.findViewById( R.id.notifications_read_all);
        markAllRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                markAllAsRead();
            }
        });

        Button deleteAll = (Button)rootView.findViewById(R.id.notifications_delete_all);
        deleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shows the confirmation only while the host activity is alive.
                if (!getActivity().isFinishing()) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                    alert.setMessage("Are you sure you wish to delete all messages?");
                    alert.setCancelable(true);

                    alert.setNegativeButton("Cancel", (dialog, buttonId) -> {
                        dialog.dismiss();
                    });

                    alert.setPositiveButton("Delete", (dialog, buttonId) -> {
                        markAllAsDeleted();
                    });

                    AlertDialog alertDialog = alert.create();
                    alertDialog.show();
                }
            }
        });

        // Starts a fresh load each time the view is created.
        retrieveNotifications();

        return rootView;
    }

    /**
     * Fills the inherited binding field; the views this class uses come from the separate
     * inflation in onCreateView.
     */
    public void inflateViewBinding() {
        binding = NotificationsFragmentBinding.inflate(getLayoutInflater());
    }

    /**
     * userId stays null when there is no current user, and the retriever then builds its URL
     * without a user segment.
     */
    private void retrieveNotifications() {

        String userId = null;
        EndUser user = appSetupManager.getCurrentUser();

        if( user != null ) {
            userId = user.getEndUserId();
        }

        // Non-cancellable spinner; onPostExecute dismisses it however the fetch ends.
        this.dialog = ProgressDialog.show(getContext(), "", "Loading...", true, false);

        NotificationsFragment.NotificationRetriever notificationRetriever = new NotificationsFragment.NotificationRetriever( userId, getContext() );
        notificationRetriever.execute();
    }

    /**
     * Each call below commits the read set separately; afterwards the app-wide unread flag is
     * cleared and every row is redrawn without its dot.
     */
    private void markAllAsRead() {
        for( Notification message : notifications ) {
            markedMessageAsRead( message );
        }
        appSetupManager.setHasUnreadNotifications( false );
        notificationAdapter.notifyDataSetChanged();
    }

    /// Set this notification id in the registry and decrement the pointer to unread,
    private boolean markedMessageAsRead( Notification message ) {

        // Returns true only when the id was not yet in the read set; only then does it lower
        // unreadCount, clear the item's unread flag and save the set. Repeat calls change nothing
        // but still refresh the badge.
        boolean isUnread = false;

        SharedPreferences sharedPreference = getActivity().getSharedPreferences(Aware3Application.NOTIFICATION_SHARED_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreference.edit();

        Set<String> messages = sharedPreference.getStringSet(Aware3Application.NOTIFICATION_READ_MESSAGES, null);

        if( messages == null ) {
            messages = new HashSet<>();
        }

        // See if we have seen this message. If not, decrement the count.
        if( !messages.contains( message.getNotificationId() ) ) {
            unreadCount--;
            message.setUnreadMessage( false );

            messages.add( message.getNotificationId() );

            // clear() drops every key in this preferences file, so after commit it holds only the
            // read-id set; commit writes synchronously.
            sharedPreferencesEditor.clear();
            sharedPreferencesEditor.putStringSet( Aware3Application.NOTIFICATION_READ_MESSAGES, messages);
            sharedPreferencesEditor.commit();

            isUnread = true;
        }

        setBadge();

        return isUnread;
    }

    /**
     * After deleteMessage runs on every item, the count is forced to zero and a new empty list is
     * given to both the fragment and the adapter, so the two still share one list.
     */
    private void markAllAsDeleted() {

        for( Notification message : notifications ) {
            deleteMessage( message );
        }
        unreadCount = 0;
        appSetupManager.setHasUnreadNotifications( false );

        notifications = new ArrayList<>();
        notificationAdapter.notifications = notifications;
        notificationAdapter.notifyDataSetChanged();

        setBadge();
    }

    /**
     * Marks the message read first, so deleting an unread one also lowers unreadCount, then adds
     * its id to the deleted set. Returns true only when that id was new.
     */
    private boolean deleteMessage( Notification message ) {

        markedMessageAsRead( message );

        boolean isDeleted = false;

        // Add to set of deleted messages.
        SharedPreferences sharedPreference = getActivity().getSharedPreferences(Aware3Application.NOTIFICATION_DELETED_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreference.edit();

        Set<String> messages = sharedPreference.getStringSet(Aware3Application.NOTIFICATION_DELETED_MESSAGES, null);

        if( messages == null ) {
            messages = new HashSet<>();
        }

        if( !messages.contains( message.getNotificationId() ) ) {
            messages.add( message.getNotificationId() );

            // As with the read set, clear() leaves only the deleted-id set in this file.
            sharedPreferencesEditor.clear();
            sharedPreferencesEditor.putStringSet( Aware3Application.NOTIFICATION_DELETED_MESSAGES, messages);
            sharedPreferencesEditor.commit();

            isDeleted = true;
        }

        return isDeleted;
    }

    /**
     * Holds its own list reference, which the fragment replaces whenever it swaps lists.
     */
    private class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.CustomViewHolder> {
        ArrayList<Notification> notifications;
        Context context;

        NotificationAdapter(Context context, ArrayList<Notification> notifications ) {
            this.notifications = notifications;
            this.context = context;
        }

        @NonNull
        @Override
        public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType ) {
            // infalte the item Layout
            View  view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item_layout, parent, false);
            CustomViewHolder viewHolder = new CustomViewHolder( view );
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
            final Notification item = notifications.get(position);

            holder.message.setText( item.getMessage() );
            holder.date.setText( formatScheduledDate( item.getScheduledDate() ) );
            // The arrow shows only when a module id exists, which is also the condition for the
            // View button in the click dialog.
            if( item.getModuleId() != null ) {
                holder.arrow.setVisibility(View.VISIBLE);
            }
            else {
                holder.arrow.setVisibility(View.GONE);
            }

            // Visibility is reset on every bind because holders are reused for other rows.
            holder.unreadIndicator.setVisibility(View.VISIBLE);
            if( !item.getUnreadMessage() )  {
                holder.unreadIndicator.setVisibility( View.GONE );
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Redraws only when this click made the message read, which hides its dot.
                    if( markedMessageAsRead( item ) )
                        notificationAdapter.notifyDataSetChanged();

                    AlertDialog.Builder alert = new AlertDialog.Builder(context);
                    alert.setMessage(item.getMessage());
                    alert.setCancelable(true);

                    alert.setNegativeButton("Close", (dialog, buttonId) -> {
                        dialog.dismiss();
                    });

                    if (item.getModuleId() != null) {

                        alert.setPositiveButton("View", (dialog, buttonId) -> {

                                    AppFeature feature = appSetupManager.getSingleFeature(item.getModuleId());
                                    if (feature != null) {
                                        // Casts the adapter's context to Activity; the adapter is
                                        // built with the fragment's getContext().
                                        Intent intent = AppSupport.pairAppFeatureToIntent(feature, (Activity) context, appSetupManager);

                                        // With no feature or no intent, nothing opens and the
                                        // dialog just closes.
                                        if (intent != null)
                                            startActivity(intent);
                                    }
                                });
                    }
                    AlertDialog alertDialog = alert.create();
                    alertDialog.show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return this.notifications.size();
        }

        /**
         * Reads the text as a UTC time in the pattern yyyy-MM-dd H:mm:ss and shows it in the
         * device's zone. A time of 14:05:00 on a device at UTC-5 shows as 9:05 AM. Null or empty
         * input gives an empty string.
         */
        private String formatScheduledDate( String date ) {

            if( StringUtils.isNotEmpty( date ) ) {
                LocalDateTime localDate = LocalDateTime.parse( date, DateTimeFormat.forPattern( "yyyy-MM-dd H:mm:ss" ) );
                DateTime scheduledUTCTime = localDate.toDateTime( DateTimeZone.UTC );
                DateTime dtz = scheduledUTCTime.toDateTime( DateTimeZone.getDefault() );

                return dtz.toString( "M/dd/yy, h:mm aa" );
            }

            return "";
        }

        class CustomViewHolder extends RecyclerView.ViewHolder {
            TextView message;
            TextView date;
            View unreadIndicator;
            LinearLayout arrow;

            CustomViewHolder(View convertView) {
                super(convertView);

                message = convertView.findViewById(R.id.notification_item_text);
                date = convertView.findViewById(R.id.notification_item_time);
                arrow = convertView.findViewById( R.id.notification_arrow );

                unreadIndicator = convertView.findViewById( R.id.notification_item_unread );
            }
        }
    }

    /**
     * Params are unused; the result is the raw response body, or null when nothing was read.
     */
    private class NotificationRetriever extends AsyncTask<String, Void, String>
    {
        URL url;
        /**
         * Stays null when no body was read, which tells onPostExecute to keep the current list.
         */
        ArrayList<Notification> retrievedNotifications;
        Context context;

        /**
         * The URL is the retrieve endpoint plus the app id, then "/userId" when a user id is
         * given.
         */
        NotificationRetriever(String userId, Context context ) {
            try {
                String urlString = "https://push.example/api/push/retrieve/" + appSetupManager.getCurrentApp().getAppId();

                if( userId != null )
                    urlString += "/" + userId;

                url = new URL(urlString);
                this.context = context;
            } catch (MalformedURLException ex) {
                LogUtils.logExceptionToLocalAndInsightOps(ex, "com.renbera.modules.notifications");
            }

        }

        protected String doInBackground(String... params)
        {
            // Reset so a timeout from an earlier run does not carry over.
            timedOut = false;
            String resultToDisplay = null;
            BufferedReader reader;

            InputStream in;

            //bulk of call resides here
            try {
                URLConnection apiConnection = this.url.openConnection();
                // Both connecting and reading give up after 10 seconds.
                apiConnection.setConnectTimeout(10000);
                apiConnection.setReadTimeout(10000);
                in = new BufferedInputStream(apiConnection.getInputStream());

                try {
                    reader = new BufferedReader(new InputStreamReader(in, "UTF-8"), 8);
                    StringBuilder sb = new StringBuilder();
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line).append("\n");
                    }
                    resultToDisplay = sb.toString();
                } catch (IOException ex) {
                    LogUtils.logExceptionToLocalAndInsightOps(ex, "com.renbera.modules.notifications");

                }
            } catch (SocketTimeoutException ex ) {
                LogUtils.logExceptionToLocalAndInsightOps(ex, "com.renbera.modules.notifications");
                // Only this handler sets timedOut; any other failure is just logged and leaves the
                // result null.
                timedOut = true;
            }
            catch (Exception ex) {
                LogUtils.logExceptionToLocalAndInsightOps(ex, "com.renbera.modules.notifications");
            }

            // Returns before unreadCount or retrievedNotifications are touched, so the shown list
            // and badge stay as they were.
            if( resultToDisplay == null ) {
                return null;
            }

            ArrayList<Notification> downloadedNotifications = new ArrayList<>();
            // The count is rebuilt from scratch for this download.
            unreadCount = 0;

            try {
                JSONObject jsonObj = new JSONObject( resultToDisplay );

                if (jsonObj.has("items")) {
                    JSONArray messages = jsonObj.getJSONArray("items");

                    for (int i = 0; i < messages.length(); i++) {
                        JSONObject m = messages.getJSONObject(i);
                        Notification nf = new Notification();

                        nf.buildFromJson(m);

                        Set<String> deleteMessages;
                        Set<String> readMessages;

                        // Both preference sets are read again for every item.
                        SharedPreferences deleted = context.getSharedPreferences(Aware3Application.NOTIFICATION_DELETED_PREF, Context.MODE_PRIVATE);
                        deleteMessages = deleted.getStringSet(Aware3Application.NOTIFICATION_DELETED_MESSAGES, null);

                        SharedPreferences unread = context.getSharedPreferences(Aware3Application.NOTIFICATION_SHARED_PREF, Context.MODE_PRIVATE);
                        readMessages = unread.getStringSet(Aware3Application.NOTIFICATION_READ_MESSAGES, null);

                        // Worked case: ids A, B and C, with A in the deleted set and B in the read
                        // set, keeps B as read and C as unread, so unreadCount ends at 1.
                        boolean isDeleted = false;
                        if( deleteMessages != null ) {
                            isDeleted = deleteMessages.contains(nf.getNotificationId());
                        }

                        // Unread is the default; only being in the read set clears it.
                        nf.setUnreadMessage(true);

                        if( !isDeleted ) {
                            if( readMessages != null ) {
                                if( readMessages.contains(nf.getNotificationId())) {
                                    nf.setUnreadMessage(false);
                                }
                                else {
                                    nf.setUnreadMessage(true);
                                    unreadCount++;
                                }
                            }
                            else {
                                unreadCount++;
                            }
                            downloadedNotifications.add(nf);
                        }
                    }
                }
            } catch( JSONException ex ) {
                // Items parsed before a JSON error are still kept and shown.
                LogUtils.logExceptionToLocalAndInsightOps(ex, "com.renbera.modules.notifications");
            }

            retrievedNotifications = downloadedNotifications;
            return resultToDisplay;
        }

        protected void onPostExecute(String result)
        {
            super.onPostExecute(result);

            // The spinner and the pull-to-refresh indicator are stopped on every path.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if( refresher.isRefreshing() )
                refresher.setRefreshing(false);

            if( !timedOut ) {
                // A failed request leaves no list; keep showing the current one.
                if( retrievedNotifications != null ) {
                    notifications = retrievedNotifications;
                    notificationAdapter.notifications = notifications;
                    notificationAdapter.notifyDataSetChanged();
                }

                // Runs even when the list was kept, so the badge and the empty view match the
                // current list.
                setBadge();
            } else {
                // The alert is shown only while the activity exists and is not finishing.
                if( getActivity() != null && !getActivity().isFinishing() ) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(context);
                    alert.setMessage("We're having trouble connecting. Please try again later.");
                    alert.setCancelable(true);

                    AlertDialog alertDialog = alert.create();
                    alertDialog.show();
                }
            }
        }
    }

    /**
     * Shows the count on the badge when it is above 0 and hides it otherwise. It then switches
     * between the inbox and the empty-inbox view based on list size, so an empty list shows the
     * empty view.
     */
    private void setBadge() {

        if (notificationsBadge != null) {
            if (unreadCount > 0) {
                notificationsBadge.setText(Integer.toString(unreadCount));
                notificationsBadge.setVisibility(View.VISIBLE);
            }
            else {
                notificationsBadge.setVisibility(View.INVISIBLE);
            }
        }

        if( notifications.size() > 0 ) {
            inboxView.setVisibility(View.VISIBLE);
            noMessageView.setVisibility(View.GONE);
        }
        else {
            inboxView.setVisibility(View.GONE);
            noMessageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the host so the fragment can update a badge it does not own.
     */
    public void setNotificationsBadge(TextView badge) {
        notificationsBadge = badge;
    }

    @Override
    protected Class<? extends FeatureViewModel> getViewModelType() {
        return FeatureViewModel.class;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.notifications_fragment;
    }

    /**
     * Ignores its argument; getViewModelType always returns FeatureViewModel.
     */
    @Override
    protected void setViewModelType(Class<? extends FeatureViewModel> viewModelType) {

    }
}
