/*
 * Shows the details of one Location, passed in as a Serializable intent extra, as a single list of
 * rows. getCount decides which rows appear by checking which fields of the location are non-empty.
 * It records their order in the adapter's rows field, which getItemViewType and getView then read
 * by position. Four row layouts are used: a picture, the name, tappable contact rows that start
 * map, email or dialer intents, and plain text rows for hours and description. The navigation list
 * and drawer come from the view binding that inflateViewBinding builds.
 */
package com.renbera.modules.locations;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.renbera.general.R;
import com.renbera.general.base.FeatureActivity;
import com.renbera.general.databinding.LocationInfoActivityBinding;
import com.renbera.helpers.GlideApp;

import java.util.ArrayList;

public class LocationInfoActivity extends FeatureActivity<LocationInfoActivityBinding> {
    
    /**
     * Row identifiers stored in rows; getCount checks the fields in this order, so it is also the
     * order shown on screen.
     */
    private static final int ROW_TYPE_IMAGE = 0;
    private static final int ROW_TYPE_NAME = 1;
    private static final int ROW_TYPE_PHONE = 2;
    private static final int ROW_TYPE_EMAIL = 3;
    private static final int ROW_TYPE_ADDRESS = 4;
    private static final int ROW_TYPE_HOURS = 5;
    private static final int ROW_TYPE_DESCRIPTION = 6;
    
    /**
     * Extra key under which LocationListActivity puts the selected Location before starting this
     * screen.
     */
    public static final String LOCATION_DETAILS_OBJECT = "com.renbera.modules.locationdetailview.locationdetails";

    /**
     * View types returned by getItemViewType; ListView needs them in the range 0 to
     * VIEW_TYPE_COUNT - 1 to keep a separate recycle pool for each layout.
     */
    private static final int VIEW_TYPE_PICTURE = 0;
    private static final int VIEW_TYPE_NAME_ROW = 1;
    private static final int VIEW_TYPE_ACTION_ROW = 2;
    private static final int VIEW_TYPE_TEXT_ROW = 3;
    private static final int VIEW_TYPE_COUNT = 4;
    
    /**
     * Set once in onCreate and read directly by every adapter method, which all dereference it on
     * each call.
     */
    private Location location;
    
    @Override
    protected int getLayoutRes() {
        return R.layout.location_info_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // The extra comes back as a Serializable and is cast, so the caller must have put a
        // Location under this key.
        location = (Location)intent.getSerializableExtra(LOCATION_DETAILS_OBJECT);
        
        //list of info items will be a combination of images, name/address, mail, hours, description
        LocationAdapter mAdapter = new LocationAdapter(this, R.id.location_table, new ArrayList<Object>(), this);
        // The adapter was created with an empty list; the real row count comes from the getCount
        // override, not from that list.
        ListView listView = (ListView) findViewById(R.id.location_table);
        listView.setAdapter(mAdapter);
        listView.setClickable(true);
    }

    /**
     * Inner class so its methods can read location and call startActivity on the enclosing
     * activity.
     */
    private class LocationAdapter extends ArrayAdapter<Object> {
        private LayoutInflater inflater;
        private Context context;
        /**
         * Position-to-row-type map rebuilt by getCount; getItemViewType and getView index into it,
         * so they rely on getCount having run first, as ListView does before asking for views.
         */
        private ArrayList<Integer> rows;
        
        LocationAdapter(Context context, int textViewResourceId, ArrayList<Object> objects, Activity act) {
            super(context, textViewResourceId, objects);
            
            this.context = context;
            // The inflater is fetched once here and reused for every new row view.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Rebuilds the row list on every call, so later changes to location are picked up. For
            // example, a location with only title, phone and hours gives rows [NAME, PHONE, HOURS]
            // and a count of 3. The image row needs a non-empty image list; each text field needs
            // to be non-null and not equal to the empty string.
            ArrayList<Integer> tempRows = new ArrayList<>();

            int numberOfRows = 0;
            if (location.getImages() != null && location.getImages().size() > 0) {
                numberOfRows++;
                tempRows.add(ROW_TYPE_IMAGE);
            }
            
            if (location.getTitle() != null && !location.getTitle().equalsIgnoreCase("")) {
                numberOfRows++;
                tempRows.add(ROW_TYPE_NAME);
            }
            if (location.getPhone() != null && !location.getPhone().equalsIgnoreCase("")) {
                numberOfRows++;
                tempRows.add(ROW_TYPE_PHONE);
            }
            if (location.getEmail() != null && !location.getEmail().equalsIgnoreCase("")) {
                numberOfRows++;
                tempRows.add(ROW_TYPE_EMAIL);
            }
            if (location.getDisplayAddress() != null && !location.getDisplayAddress().equalsIgnoreCase("")) {
                numberOfRows++;
                tempRows.add(ROW_TYPE_ADDRESS);
            }
            if (location.getLocationHours() != null && !location.getLocationHours().equalsIgnoreCase("")) {
                numberOfRows++;
                tempRows.add(ROW_TYPE_HOURS);
            }
            if (location.getLocationDescription() != null && !location.getLocationDescription().equalsIgnoreCase("")) {
                numberOfRows++;
                tempRows.add(ROW_TYPE_DESCRIPTION);
            }
            
            // The new list is swapped in whole, so getView never sees a list that is only partly
            // built.
            rows = tempRows;
            return numberOfRows;
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE_COUNT;
        }

        @Override
        public int getItemViewType(int row) {
            // Every row type falls into one of the cases below, so this default only covers values
            // that rows never holds.
            int viewType = VIEW_TYPE_PICTURE;
            int rowType = rows.get(row);
            
            switch (rowType) {
            case ROW_TYPE_IMAGE:
                viewType = VIEW_TYPE_PICTURE;
                break;
                
            case ROW_TYPE_NAME:
                viewType = VIEW_TYPE_NAME_ROW;
                break;

            // Address, email and phone share one layout, and getView tells them apart again by
            // reading rows.
            case ROW_TYPE_ADDRESS:
            case ROW_TYPE_EMAIL:
            case ROW_TYPE_PHONE:
                viewType = VIEW_TYPE_ACTION_ROW;
                break;
                
            case ROW_TYPE_DESCRIPTION:
            case ROW_TYPE_HOURS:
                viewType = VIEW_TYPE_TEXT_ROW;
                break;
            }
            
            return viewType;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final View view;
            // This is a view type, not a row type. The inner switches below look up rows again to
            // pick which field to bind.
            int rowType = getItemViewType(position);
            
            switch (rowType) {
            case VIEW_TYPE_PICTURE:
                final ImageViewHolder imageViewHolder;
                // An old view is reused only when it carries a holder tag; otherwise a new row is
                // inflated and given a new holder.
                if (convertView != null && convertView.getTag() != null) {
                    view = convertView;
                    imageViewHolder = (ImageViewHolder) view.getTag();
                } else {
                    view = inflater.inflate(R.layout.location_page_picture_row, parent, false);
                    imageViewHolder = new ImageViewHolder();
                    imageViewHolder.background = (ImageView) view.findViewById(R.id.location_photo);
                }
                // Only the first image is shown, scaled with centerCrop to fill the ImageView.
                if (location != null && location.getImages() != null && location.getImages().size() > 0) {
                    GlideApp.with(context).load(location.getImages().get(0)).centerCrop().into(imageViewHolder.background);
                }
                break;
                
            case VIEW_TYPE_NAME_ROW:
                final NameViewHolder nameViewHolder;
                if (convertView != null && convertView.getTag() != null) {
                    view = convertView;
                    nameViewHolder = (NameViewHolder) view.getTag();
                } else {
                    view = inflater.inflate(R.layout.location_page_name_row, parent, false);
                    nameViewHolder = new NameViewHolder();
                    nameViewHolder.name = (TextView) view.findViewById(R.id.location_page_name);
                }
                nameViewHolder.name.setText(location.getTitle());
                break;
                
            case VIEW_TYPE_ACTION_ROW:
                final ContactViewHolder contactViewHolder;
                // Row type for this position, such as ROW_TYPE_EMAIL; it picks the text, click
                // action and content description for the shared action layout.
                final int actionId = rows.get(position);
                if (convertView != null && convertView.getTag() != null) {
                    view = convertView;
                    contactViewHolder = (ContactViewHolder) view.getTag();
                } else {
                    view = inflater.inflate(R.layout.listing_page_action_row, parent, false);
                    contactViewHolder = new ContactViewHolder();
                    contactViewHolder.contact = (TextView) view.findViewById(R.id.listing_action_item);
                }
                switch (actionId) {
                case ROW_TYPE_ADDRESS:
                    contactViewHolder.contact.setText(location.getDisplayAddress());
                    // The click listener is replaced on every bind, so a reused view never keeps
                    // the action of the row it showed before.
                    contactViewHolder.contact.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW);  
                            // The visible text is the display address, but the map query uses
                            // getFormattedAddress, added to the URL exactly as returned.
                            intent.setData(Uri.parse("http://maps.google.com/maps?q=" + location.getFormattedAddress()));  
                            startActivity(intent);
                        }
                    });
                    contactViewHolder.contact.setContentDescription("location-address");
                    break;
                
                case ROW_TYPE_EMAIL:
                    contactViewHolder.contact.setText(location.getEmail());
                    contactViewHolder.contact.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When MailTo finds no recipient, the send intent goes out with
                            // neither recipient nor subject. The subject is only added when a
                            // recipient exists and getEmailSubject is non-null.
                            MailTo mt = MailTo.parse("mailto:" + location.getEmail());
                            Intent emailIntent = new Intent(Intent.ACTION_SEND);
                            emailIntent.setType("text/plain");
                            if (mt.getTo() != null) {
                                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { mt.getTo() });
                                if (location.getEmailSubject() != null) {
                                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, location.getEmailSubject());
                                }
                            }
                            
                            startActivity(emailIntent);
                        }
                    });
                    contactViewHolder.contact.setContentDescription("location-email");
                    break;
                    
                case ROW_TYPE_PHONE:
                    contactViewHolder.contact.setText(location.getPhone());
                    contactViewHolder.contact.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_DIAL opens the dialer with the number filled in; the user
                            // still has to start the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + location.getPhone()));
                            startActivity(intent);
                        }
                    });
                    contactViewHolder.contact.setContentDescription("location-phone");
                    break;
                }
                break;
                
            case VIEW_TYPE_TEXT_ROW:
                final TextViewHolder textViewHolder;
                // Hours and description share this layout; textId picks which field fills it.
                final int textId = rows.get(position);
                if (convertView != null && convertView.getTag() != null) {
                    view = convertView;
                    textViewHolder = (TextViewHolder) view.getTag();
                } else {
                    view = inflater.inflate(R.layout.location_page_text_row, parent, false);
                    textViewHolder = new TextViewHolder();
                    textViewHolder.itemText = (TextView) view.findViewById(R.id.location_page_text);
                    textViewHolder.textDivider = view.findViewById(R.id.location_text_divider);
                }
                // The divider is hidden only on the last row. For example, with rows [NAME, HOURS,
                // DESCRIPTION], position 2 hides it and position 1 shows it.
                if (position == rows.size() - 1) {
                    textViewHolder.textDivider.setVisibility(View.GONE);
                } else {
                    textViewHolder.textDivider.setVisibility(View.VISIBLE);
                }
                switch (textId) {
                case ROW_TYPE_HOURS:
                    textViewHolder.itemText.setText(location.getLocationHours());
                    break;
                    
                case ROW_TYPE_DESCRIPTION:
                    textViewHolder.itemText.setText(location.getLocationDescription());
                    break;
                }
                break;
                
            // getItemViewType only returns values 0 to 3, so this branch is not reached by the
            // mapping above.
            default:
                //unexpected, shouldn't occur
                view = convertView;
                break;
            }
            
            return(view);
        }
    }
    
    /**
     * The holders cache the child views that findViewById returns, so a reused row can be rebound
     * without searching its layout again.
     */
    private static class ImageViewHolder {
        ImageView background;
    }
    
    private static class NameViewHolder {
        TextView name;
    }

    private static class ContactViewHolder {
        TextView contact;
    }
    
    private static class TextViewHolder {
        View textDivider;
        TextView itemText;
    }

    @Override
    public void inflateViewBinding() {
        // Creates the binding and sets its root as the content view; getNavigationList and
        // getNavigationDrawer read from this binding, so it has to exist before they are called.
        binding = LocationInfoActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public ExpandableListView getNavigationList() {
        // Returns the right-hand drawer list from the included navigation layout, taken from the
        // binding.
        return binding.navigationContent.rightDrawer;
    }

    @Override
    public DrawerLayout getNavigationDrawer() {
        return binding.navigationDrawer;
    }
}
