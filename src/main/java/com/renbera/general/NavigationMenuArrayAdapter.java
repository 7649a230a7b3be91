/*
 * Drives the side navigation menu by mapping a flat list of features onto an ExpandableListView as
 * groups. Group positions are laid out as a header at 0, a media player row at 1 when the player
 * has a current item, then one row per feature, then a footer. getItemViewType and getItemIndex
 * turn positions into row types and feature indices, and the other overrides depend on them. Taps
 * on header controls and the media row are forwarded to the list as item clicks at the group
 * position. The adapter subscribes to the default EventBus when built and redraws on chat updates.
 */
package com.renbera.general;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.renbera.general.api.model.EndUser;
import com.renbera.general.appsetup.AppSetupManager;
import com.renbera.general.appsetup.models.AppFeature;
import com.renbera.helpers.GlideApp;
import com.renbera.modules.audio.InternalMediaPlayer;
import com.renbera.modules.chat.ChatManager;
import com.renbera.modules.chat.ChatUpdatedEvent;
import com.renbera.modules.factsfamily.api.AuthStateManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NavigationMenuArrayAdapter extends BaseExpandableListAdapter {

    /**
     * Caller's list, stored by reference; group positions index into it only after getItemIndex
     * removes the leading header and media rows.
     */
    private final ArrayList<Object> items;
    private Context context;
    /**
     * Read once from the application, but its current item id is checked again on every count and
     * position lookup, so the media row appears or vanishes with the player's state.
     */
    private InternalMediaPlayer mediaPlayer;
    /**
     * Passed to AppSupport when rows build their intents; replacing it affects only rows built
     * afterwards.
     */
    private Activity parentActivity;

    AppSetupManager appSetupManager;
    ChatManager chatManager;

    /**
     * Internal row kinds returned by getItemViewType and switched on in getGroupView and the count
     * methods.
     */
    private final static int TYPE_HEADER = 0;
    private final static int TYPE_MODULE = 1;
    private final static int TYPE_FOOTER = 2;
    private final static int TYPE_MEDIA_PLAYER = 3;


    /**
     * Only rows inflated after this call use the new activity.
     */
    public void setParentActivity(Activity activity){
        parentActivity = activity;
    }

    /**
     * The profile and unread-notification flag are read once here, so the header shows their state
     * as of construction until a new adapter is made.
     */
    public NavigationMenuArrayAdapter(Context context, AppSetupManager setupManager, ChatManager chatManager, ArrayList<Object> menuItems, Activity parentActivity) {
        this.items = menuItems;

        this.context = context;
        this.parentActivity =  parentActivity;
        this.mediaPlayer = Aware3Application.getMediaPlayer();
        this.appSetupManager = setupManager;
        this.chatManager = chatManager;
        profile = appSetupManager.getCurrentUser();
        hasUnreadNotifications = appSetupManager.hasUnreadNotifications();

        // Registration is what lets onChatStatusUpdated receive events; the matching unregister is
        // in unregisterDataSetObserver.
        EventBus.getDefault().register(this);
    }

    /**
     * Removing any observer also unregisters from the bus, so once an observer is detached chat
     * events no longer refresh the menu.
     */
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Object getChild(int index, int index2) {
        // The group position is shifted to a feature index, and that item must be an AppFeature;
        // index2 selects among its direct child features.
        return ((AppFeature)items.get(getItemIndex(index))).getChildFeatures().get(index2);
    }

    @Override
    public long getChildId(int index, int i2) {
        // All ids are 0; since hasStableIds returns false the list does not rely on them for
        // identity.
        return 0;
    }

    private int getSubModuleCount(MyModule module, Boolean isSubModule){

        // The root call passes false, so the module itself is not counted and each descendant adds
        // one: a module with child A and child B, where B has child C, gives 0 + 1 + (1 + 1) = 3.
        int toReturn = isSubModule ? 1 : 0;

        if(module.getSubModules() != null)
            for (MyModule module2 : module.getSubModules())
                toReturn += getSubModuleCount(module2, true);

        return toReturn;

    }

    @Override
    public int getChildrenCount(int itemIndex) {

        // These rows must return before the lookup below, because their shifted index is negative
        // for the header and media rows and equals items.size() for the footer, which would be out
        // of range.
        if(getItemViewType(itemIndex) == TYPE_HEADER || getItemViewType(itemIndex) == TYPE_MEDIA_PLAYER || getItemViewType(itemIndex) == TYPE_FOOTER) return 0;

        AppFeature item = (AppFeature)items.get(getItemIndex(itemIndex));
        // Wrapping the feature in MyModule gives access to its module type for the group check.
        MyModule module = new MyModule(item);
        // Only group features report children: their direct child features, which getChild and
        // getChildView show.
        if(module.getModuleType().equalsIgnoreCase("group-feature"))
            return item.getChildFeatures() == null ? 0 : item.getChildFeatures().size();
        else return 0;

    }


    @Override
    public Object getGroup(int groupPosition) {

        // Non-feature rows have no backing item, so null is returned instead of indexing outside
        // the list.
        if(getItemViewType(groupPosition) == TYPE_HEADER || getItemViewType(groupPosition) == TYPE_MEDIA_PLAYER || getItemViewType(groupPosition) == TYPE_FOOTER) return null;

        int position = getItemIndex(groupPosition);
        return items.get(position);
    }

    @Override
    public int getGroupCount() {
        // Adds the header and footer, plus the media row when the player has an item: 5 features
        // give 7 groups without media and 8 with it.
        if (mediaPlayer == null || mediaPlayer.getItemId() == null)
            return items.size() + 2;
        else return items.size() + 3;
    }

    @Override
    public long getGroupId(int index) {
        return 0;
    }



    /**
     * Left empty; the list tracks expansion itself and the arrow icon is swapped by the click
     * handler in getGroupView.
     */
    @Override
    public void onGroupExpanded(int position) {

    }

    @Override
    public void onGroupCollapsed(int position) {

    }

    /**
     * A new chat event redraws every row, so the header's chat icon reads chatManager.hasUnread()
     * again.
     */
    @Subscribe
    public void onChatStatusUpdated(ChatUpdatedEvent chatUpdatedEvent){
        notifyDataSetChanged();
    }

    @Override
    public long getCombinedChildId(long p1, long p2) {
        return 0;
    }

    @Override
    public long getCombinedGroupId(long p1) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        // With unstable ids, the zero ids returned elsewhere are not used to match rows across
        // data changes.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent)
    {
        // Each row type inflates a fresh view, so convertView is not reused for group rows.
        LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = convertView;

        int type = getItemViewType(groupPosition);

        switch(type)
        {
            case TYPE_HEADER:

                rowView = infalInflater.inflate(R.layout.navigation_menu_header, parent, false);

                CircularImageView profilePicture = (CircularImageView) rowView.findViewById(R.id.menu_profile_picture);
                View homeButton = rowView.findViewById(R.id.menu_home_button);

                // Each header control forwards its tap as an item click at the header position, so
                // the list's item click listener gets the tapped control as its view argument;
                // ExpandableListView is a ListView, so both casts work.
                homeButton.setOnClickListener(new View.OnClickListener() {
                                                  @Override
                                                  public void onClick(View view) {
                                                      ((ExpandableListView)parent).performItemClick(view, groupPosition, 0);
                                                  }
                                              });

                ImageView bellButton = (ImageView) rowView.findViewById(R.id.menu_inbox_button);
                // Uses the unread flag captured in the constructor, not a fresh query.
                if(hasUnreadNotifications)
                    bellButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bell_regular_notification));
                else
                    bellButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bell_regular));

                bellButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((ListView)parent).performItemClick(view, groupPosition, 0);
                    }
                });


                ImageView pushNotificationsButton = (ImageView) rowView.findViewById(R.id.menu_push_button);

                // A profile counts as added only when it exists and has a non-null, non-empty
                // end-user id.
                boolean profileIsAdded = profile != null && profile.getEndUserId() != null && !profile.getEndUserId().equalsIgnoreCase("");

                // With chat enabled, the comment icon is set only for an added profile; otherwise
                // the layout's own image stays. Without chat, the interests icon is shown enabled
                // or disabled by profile state.
                if(appSetupManager.isChatEnabled()) {
                    if (profileIsAdded) {

                        if(chatManager.hasUnread()) {
                            pushNotificationsButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_comment_regular_notification));
                        }

                        else pushNotificationsButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_comment_regular));

                    }
                }
                else{
                    if(profileIsAdded)
                        pushNotificationsButton.setImageDrawable(context.getResources().getDrawable(R.drawable.interests_icon));
                    else pushNotificationsButton.setImageDrawable(context.getResources().getDrawable(R.drawable.interest_icon_disabled));
                }

                // When the feature is on, exactly one of the login and logout layouts is visible;
                // otherwise both are hidden, though their click listeners are still attached
                // below.
                if(appSetupManager.hasFactsFeaturesEnabled()){

                    View facts_login = rowView.findViewById(R.id.facts_login_layout);
                    View facts_log_out = rowView.findViewById(R.id.facts_logout_layout);
                    boolean isLoggedInToFACTS = isLoggedIntoFACTS();
                    facts_login.setVisibility(isLoggedInToFACTS ? View.GONE : View.VISIBLE);
                    facts_log_out.setVisibility(isLoggedInToFACTS ? View.VISIBLE : View.GONE);

                }
                else{
                    rowView.findViewById(R.id.facts_login_layout).setVisibility(View.GONE);
                    rowView.findViewById(R.id.facts_logout_layout).setVisibility(View.GONE);
                }

                rowView.findViewById(R.id.facts_logout_layout).setOnClickListener(view ->{
                    ((ListView)parent).performItemClick(view, groupPosition, 0);
                });
                rowView.findViewById(R.id.facts_login_layout).setOnClickListener(view ->{
                    ((ListView)parent).performItemClick(view, groupPosition, 0);
                });

                pushNotificationsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((ListView)parent).performItemClick(view, groupPosition, 0);
                    }
                });

                View profileName = rowView.findViewById(R.id.menu_profile_name);
                profileName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((ListView)parent).performItemClick(view, groupPosition, 0);
                    }
                });

                View profilePic = rowView.findViewById(R.id.menu_profile_picture);
                profilePic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((ListView)parent).performItemClick(view, groupPosition, 0);
                    }
                });

                View addProfile = rowView.findViewById(R.id.menu_add_profile);
                addProfile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((ListView)parent).performItemClick(view, groupPosition, 0);
                    }
                });

                // The name text is set only when both first and last names are non-empty;
                // otherwise the view keeps its layout text.
                if(profile!= null && profile.getFirstName() != null && !profile.getFirstName().equalsIgnoreCase("")
                && profile.getLastName() != null && !profile.getLastName().equalsIgnoreCase("")){

                    rowView.findViewById(R.id.menu_add_profile).setVisibility(View.GONE);
                    rowView.findViewById(R.id.menu_profile_icon_placeholder).setVisibility(View.GONE);

                    String profileNameText = profile.getFirstName() + " " + profile.getLastName();
                    TextView tv = (TextView) (rowView.findViewById(R.id.menu_profile_name));
                    tv.setText(profileNameText);
                }


                // Photo precedence is the cached bitmap, then a remote image loaded by Glide, then
                // a tinted placeholder. Because the Glide listener caches the loaded bitmap on the
                // profile, later redraws take the first branch.
                if(profileIsAdded) {
                    if(profile.getSelectedProfilePhoto() != null){

                        profilePicture.setImageBitmap(profile.getSelectedProfilePhoto());
                        rowView.findViewById(R.id.menu_profile_icon_placeholder).setVisibility(View.GONE);
                        addProfile.setVisibility(View.GONE);
                    }

                    else if (profile.getProfilePhotoUrl() != null && !profile.getProfilePhotoUrl().equalsIgnoreCase("")) {
                        // The stored photo value is appended to a fixed image endpoint to form the
                        // request path.
                        String path = "https://media-host.example/api/image/" + profile.getProfilePhotoUrl();

                        GlideApp.with(context)
                                .load(path)
                                .listener(listener)
                                .into(profilePicture);

                        rowView.findViewById(R.id.menu_profile_icon_placeholder).setVisibility(View.GONE);
                        addProfile.setVisibility(View.GONE);
                    }
                    else{
                        Drawable pp = DrawableCompat.wrap(profilePicture.getDrawable());
                        // Color.parseColor throws IllegalArgumentException if the accent color
                        // string cannot be parsed.
                        DrawableCompat.setTint(pp, Color.parseColor(appSetupManager.getDarkAccentColor()));
                        rowView.findViewById(R.id.menu_profile_icon_placeholder).setVisibility(View.VISIBLE);

                    }

                }
                else{
                    // With no added profile, the add-profile prompt and placeholder show, and the
                    // picture is tinted with the hint color.
                    addProfile.setVisibility(View.VISIBLE);
                    Drawable pp = DrawableCompat.wrap(profilePicture.getDrawable());
                    DrawableCompat.setTint(pp, ContextCompat.getColor(context, R.color.profile_hint_color));
                    rowView.findViewById(R.id.menu_profile_icon_placeholder).setVisibility(View.VISIBLE);
                }

                break;
            case TYPE_MODULE:

                rowView = infalInflater.inflate(R.layout.navigation_menu_item, parent, false);
                final ViewHolder holder = new ViewHolder();
                holder.isActive = rowView.findViewById(R.id.navigation_active_item);
                holder.title = (TextView) rowView.findViewById(R.id.navigation_title);
                holder.expandArrow = (ImageView) rowView.findViewById(R.id.navigation_group_arrow);



                // The comparison is on the exact class, so only plain AppFeature items are bound;
                // any other object leaves the inflated row with its layout defaults.
                Object object = getItem(getItemIndex(groupPosition));
                Intent intent;

                if(object.getClass() == AppFeature.class) {

                    AppFeature feature = (AppFeature) object;

                    // The intent, feature id and title are stored under resource-id keys so the
                    // click handling can read them from the row; when no intent is produced, the
                    // row carries none of these tags.
                    intent = AppSupport.pairAppFeatureToIntent(feature, parentActivity, appSetupManager);
                    if (intent != null) {
                        rowView.setTag(R.string.intent_store, intent);
                        rowView.setTag(R.string.mod_id_number, feature.getId());
                        rowView.setTag(R.string.name_store, feature.getTitle());
                    }
                    holder.title.setText(feature.getTitle());

                    final ExpandableListView listView = (ExpandableListView) parent;

                    // Only group features get an arrow, and its icon is set from the list's
                    // current expansion state so recreated rows match.
                    if(feature.getFeatureType().equalsIgnoreCase("group-feature")){
                        holder.expandArrow.setVisibility(View.VISIBLE);

                        // The arrow toggles expansion directly and swaps its icon at once, without
                        // waiting for a redraw.
                        holder.expandArrow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (listView.isGroupExpanded(groupPosition)) {
                                    listView.collapseGroup(groupPosition);
                                    holder.expandArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow));
                                } else {
                                    listView.expandGroup(groupPosition);
                                    holder.expandArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.menu_item_arrow_down));
                                }
                            }
                        });

                        if(listView.isGroupExpanded(groupPosition))
                            holder.expandArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.menu_item_arrow_down));
                        else
                            holder.expandArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow));
                    }

                    else{
                        holder.expandArrow.setVisibility(View.GONE);
                    }

                    // A row is marked active when its id matches the current feature or when no
                    // current feature is set; in that case every feature row is marked active.
                    if (appSetupManager.getCurrentFeature() != null && !feature.getId().equalsIgnoreCase(appSetupManager.getCurrentFeature().getId())) {
                        holder.isActive.setVisibility(View.GONE);
                        rowView.setBackgroundColor(Color.WHITE);
                    } else {

                        holder.isActive.setVisibility(View.VISIBLE);
                        rowView.setBackgroundColor(Color.parseColor("#FAFAFA"));

                        // The active group is expanded while it is being bound, so the current
                        // section opens automatically.
                        if(feature.getFeatureType().equalsIgnoreCase("group-feature")){
                            holder.expandArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.menu_item_arrow_down));
                            listView.expandGroup(groupPosition);
                        }
                    }

                }


                break;
            // This type is returned only when the player exists and has a current item, so
            // mediaPlayer is non-null here.
            case TYPE_MEDIA_PLAYER:

                rowView = infalInflater.inflate(R.layout.navigation_menu_media, parent, false);
                final MediaViewHolder mediaHolder = new MediaViewHolder();
                mediaHolder.albumArt = (ImageView)rowView.findViewById(R.id.menu_media_album);
                mediaHolder.playPauseButton = (ImageView) rowView.findViewById(R.id.menu_media_play_pause);
                mediaHolder.nowPlaying = (TextView)rowView.findViewById(R.id.menu_media_item_name);

                if(mediaPlayer.isPlaying())
                    mediaHolder.playPauseButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.side_menu_pause));
                else mediaHolder.playPauseButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.side_menu_play));

                // Artwork is loaded only for a non-empty value; otherwise the layout's default
                // image stays.
                if(mediaPlayer.getItemArtwork() != null && !mediaPlayer.getItemArtwork().equals("")){

                    GlideApp.with(context)
                            .load(mediaPlayer.getItemArtwork())
                            .into(mediaHolder.albumArt);
                }

                // The album art and the button both toggle playback through playPause, which also
                // updates the button icon.
                mediaHolder.albumArt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        playPause(mediaHolder.playPauseButton);
                    }
                });

                mediaHolder.playPauseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        playPause(mediaHolder.playPauseButton);
                    }
                });

                // A marquee scrolls only on a single-line TextView that is selected; -1 makes it
                // repeat indefinitely. Selection is set again after the text is assigned.
                mediaHolder.nowPlaying.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                mediaHolder.nowPlaying.setMarqueeRepeatLimit(-1);
                mediaHolder.nowPlaying.setSelected(true);
                mediaHolder.nowPlaying.setSingleLine(true);
                mediaHolder.nowPlaying.setText(mediaPlayer.getItemTitle());
                mediaHolder.nowPlaying.setSelected(true);

                // A tap elsewhere on the media row is forwarded as an item click at its group
                // position.
                rowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((ListView)parent).performItemClick(view,groupPosition,0);
                    }
                });


                break;
                // The footer falls through into the empty default case, so the missing break has
                // no effect.
                case TYPE_FOOTER:

                    rowView = infalInflater.inflate(R.layout.navigation_menu_footer, parent, false);

            default:


        }

        return rowView;
    }

    /**
     * Counts as logged in only when the current state is authorized and needs no token refresh, so
     * a state that needs a refresh shows the login layout. A new AuthStateManager is built on each
     * call.
     */
    private boolean isLoggedIntoFACTS() {

        AuthStateManager authStateManager = new AuthStateManager(context);
        boolean signedIn = authStateManager.getCurrent().isAuthorized();

        if(signedIn) {
            signedIn = !authStateManager.getCurrent().getNeedsTokenRefresh();
        }

        return signedIn;

    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {

        // Unlike group rows, child rows reuse convertView when it already carries a holder.
        LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = convertView;
        ViewHolder holder;

        AppFeature parentFeature = (AppFeature) items.get(getItemIndex(groupPosition));
        AppFeature childFeature = parentFeature.getChildFeatures().get(childPosition);

        // The holder is stored with the unkeyed setTag; the keyed tags set below do not change
        // what getTag() returns.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder)convertView.getTag();
        } else {
            rowView = infalInflater.inflate(R.layout.navigation_menu_child_item, parent, false);
            holder = new ViewHolder();
            holder.isActive = rowView.findViewById(R.id.navigation_child_active_item);
            holder.title = (TextView) rowView.findViewById(R.id.navigation_child_title);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The size and indent are computed only when a row is inflated: a child at level 2
            // gets a 30dp left margin, 5dp on the other sides and a 45dp height.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45,
                    context.getResources().getDisplayMetrics());
            int marginLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15 * childFeature.getChildLevel(),
                    context.getResources().getDisplayMetrics());
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                    context.getResources().getDisplayMetrics());

            layoutParams.setMargins(marginLeft, margin, margin, margin);
            layoutParams.height = height;
            holder.title.setLayoutParams(layoutParams);

            rowView.setTag(holder);
        }

        Intent intent;

        // Child rows tag the child's intent but the parent feature's id and title.
        intent = AppSupport.pairAppFeatureToIntent(childFeature, parentActivity, appSetupManager);
        if (intent != null) {
            rowView.setTag(R.string.intent_store, intent);
            rowView.setTag(R.string.mod_id_number, parentFeature.getId());
            rowView.setTag(R.string.name_store, parentFeature.getTitle());
        }
        holder.title.setText(childFeature.getTitle());

        // A child is marked active when the current feature is the child itself or has the child's
        // parent id, or when no current feature is set.
        if (appSetupManager.getCurrentFeature() != null && !Objects.equals(appSetupManager.getCurrentFeature().getId(), childFeature.getId()) &&
                !Objects.equals(appSetupManager.getCurrentFeature().getId(), childFeature.getParentFeatureId())) {
            holder.isActive.setVisibility(View.GONE);
        } else {
            holder.isActive.setVisibility(View.VISIBLE);
        }

        return rowView;

    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1)
    {
        // Returning true lets taps on child rows reach the list's child click handling.
        return true;
    }

    /**
     * Used by both group and child rows; child rows never set expandArrow.
     */
    private static class ViewHolder {
        View isActive;
        TextView title;
        ImageView expandArrow;
    }

    /**
     * Holds the media row's views so the click listeners can reach the play/pause button.
     */
    private static class MediaViewHolder{
        ImageView albumArt;
        ImageView playPauseButton;
        TextView nowPlaying;
    }

    private static class FooterViewHolder{


    }

    /**
     * Takes a raw list index, so callers must convert group positions with getItemIndex first.
     */
    private Object getItem(int itemIndex){ return items.get(itemIndex);}

    /**
     * With 5 features and media present, position 0 is the header, 1 is media, 2 to 6 are features
     * and 7 (5 + 2) is the footer; without media, features are 1 to 5 and the footer is 6.
     */
    private int getItemViewType(int index){
        int headerCount = 1;

        Boolean hasMedia = mediaPlayer != null && mediaPlayer.getItemId() != null;
        if(hasMedia) headerCount++;

        if(index == 0) return  TYPE_HEADER;
        if(index == 1 && hasMedia) return TYPE_MEDIA_PLAYER;
        if(index == items.size() + headerCount) return TYPE_FOOTER;
        return TYPE_MODULE;
    }

    /**
     * Subtracts the leading rows, so feature rows map to 0 to items.size() - 1; the header and
     * media rows give negative values and the footer gives items.size().
     */
    private int getItemIndex(int groupPosition){
        Boolean hasMedia = mediaPlayer != null && mediaPlayer.getItemId() != null;
        int index = hasMedia ? 2 : 1;
        return groupPosition - index;
    }

    //Given an ImageView, changes its drawable to either play or pause depending on current playback status
    private void playPause(ImageView playPauseView){
        // The icon shows the next action: play while paused and pause while playing.
        InternalMediaPlayer player = Aware3Application.getMediaPlayer();
        if(player.isPlaying()){
            player.pause();
            playPauseView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.side_menu_play));
        }
        else{
            player.start();
            playPauseView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.side_menu_pause));
        }
    }


    /**
     * Snapshot taken in the constructor; it selects the bell icon in the header.
     */
    private boolean hasUnreadNotifications;

    /**
     * Snapshot of the current user from the constructor; the Glide listener caches the downloaded
     * photo on it.
     */
    private EndUser profile;

    /**
     * On success, the loaded BitmapDrawable's bitmap is cached on the profile. Returning false
     * from both callbacks leaves Glide to set the image or handle the failure itself.
     */
    private RequestListener listener = new RequestListener() {
        @Override
        public boolean onResourceReady(Object resource,
                                       Object model,
                                       Target target,
                                       DataSource dataSource,
                                       boolean isFirstResource) {

            BitmapDrawable bd = (BitmapDrawable)resource;
            Bitmap bitmap = bd.getBitmap();
            profile.setSelectedProfilePhoto(bitmap);
            return false;
        }

        @Override
        public boolean onLoadFailed(GlideException e,
                                    Object model,
                                    Target target,
                                    boolean isFirstResource) {

            //Do nothing
            return false;
        }
    };
}
