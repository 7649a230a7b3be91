/*
 * Shows one user's tags as a list and lets the user toggle public tags through HTTPS calls to a
 * backend. Each resume calls retrieveTags, which shows a blocking progress dialog and runs
 * TagRetriever; that task fetches the tags as JSON on a background thread and hands them to
 * TagAdapter in onPostExecute. TagAdapter puts a help button in row 0 and one tag in each later
 * row. Tapping a public tag flips its assigned flag locally and runs TagUpdater, which posts an
 * encrypted payload and reverts the flag if the request fails. Both tasks share the single dialog
 * field, and timedOut dismisses it and shows a connection error.
 */
package com.renbera.modules.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.renbera.general.CommonUtilities;
import com.renbera.general.LogUtils;
import com.renbera.general.R;
import com.renbera.general.api.model.Tag;
import com.renbera.general.base.FeatureActivity;
import com.renbera.general.databinding.TagsActivityBinding;
import com.renbera.helpers.EncryptionUtility;
import com.renbera.modules.appsearch.AppObject;
import com.renbera.modules.chat.ChatManager;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TagsActivity extends FeatureActivity<TagsActivityBinding> {
    // value is the ID of a user
    public static final String TAG_END_USER_ID = "com.renbera.modules.profile.tags.endUserId";

    /**
     * Filled in by TagsActivity_MembersInjector; here it is used only to refresh chat channels
     * when the user leaves the screen.
     */
    @Inject ChatManager chatManager;

    private TagAdapter tagAdapter;
    /**
     * Shared by TagRetriever and TagUpdater: each start stores its new dialog here, and whichever
     * task finishes dismisses the one currently stored.
     */
    private ProgressDialog dialog;
    /**
     * Read from the launching intent in onCreate; used in the fetch URL and in every update
     * payload.
     */
    private String endUserId;

    /**
     * View type ids returned by getItemViewType; they must stay between 0 and VIEW_TYPE_COUNT - 1,
     * because the list recycles rows separately for each type.
     */
    private static final int VIEW_TYPE_INLINE_BUTTON = 0;
    private static final int VIEW_TYPE_TAG_ROW = 1;
    private static final int VIEW_TYPE_COUNT = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.getShowNavigationButton().setValue(true);
        // The adapter gets an empty backing list; its rows come from its own tags field, which
        // getCount and getView read instead.
        this.tagAdapter = new TagAdapter(this, R.id.profile_tag_name, new ArrayList<Object>(), this);
        // getExtras() is read without a null check, so the activity must be started with
        // TAG_END_USER_ID in its extras.
        endUserId = getIntent().getExtras().getString(TAG_END_USER_ID);
        binding.tagsTable.setAdapter(tagAdapter);
    }
    @Override
    public void inflateViewBinding() {
        binding = TagsActivityBinding.inflate(getLayoutInflater());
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
    @Override
    protected int getLayoutRes() {
        return R.layout.tags_activity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tags are fetched again on every resume, not only on create, so each return to the screen
        // reloads the list.
        this.retrieveTags();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs only when the app has chat enabled; toggling a chat-enabled tag here changes its
        // subscription state, and the channels are refreshed when the user leaves.
        if (appSetupManager.isChatEnabled()) {
            chatManager.refreshChannels();
        }
    }

    private void retrieveTags() {
        // Indeterminate and not cancelable, so it blocks the screen until onPostExecute or
        // timedOut dismisses it.
        dialog = ProgressDialog.show(TagsActivity.this, "", "Loading...", true, false);
        TagRetriever retriever = new TagRetriever(this);
        retriever.execute();
    }

    /**
     * Fetches all tags for endUserId and reports through the retrievedTags and timedOut fields;
     * the String result is always null.
     */
    private class TagRetriever extends AsyncTask<String, Void, String> {
        URL url;
        ArrayList<Tag> retrievedTags;
        private boolean timedOut = false;
        private Context context;

        public TagRetriever(Context passedContext) {
            try {
                AppObject app = appSetupManager.getCurrentApp();
                // Built from the current app's id and endUserId; if building fails, the exception
                // is only logged and url stays unset.
                String urlString = "https://app-backend.example/api/tags/" + app.getAppId() + "/" +
                        endUserId + "/all";
                url = new URL(urlString);
                context = passedContext;
            } catch (MalformedURLException mue) {
                CommonUtilities.logException(mue);
            } catch (Exception e) {
                LogUtils.logException(e, this);
            }
        }

        @Override
        protected String doInBackground(String... params) {
            timedOut = false;
            URLConnection urlConnection;
            String result = null;
            // Starts empty, so an error response, an I/O failure or an unparsable body gives the
            // adapter an empty list rather than stale tags.
            retrievedTags = new ArrayList<Tag>();
            try {
                urlConnection = url.openConnection();
                // Ten seconds each for connecting and reading; if either expires, a
                // SocketTimeoutException sets timedOut.
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                try {
                    // The reader buffer is 8 chars; lines are joined back with a newline after
                    // each, which JSON parsing treats as whitespace.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"), 8);
                    StringBuilder sb = new StringBuilder();

                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    result = sb.toString();
                } catch (IOException e) {
                    CommonUtilities.logException(e);
                }
            } catch (SocketTimeoutException ste) {
                timedOut = true;
            } catch (FileNotFoundException fe) {
                // server answered with an error response
            } catch (IOException e) {
                CommonUtilities.logException(e);
            }
            // Null means no body was read, because of a timeout, an error response or an I/O
            // failure.
            if (result == null) {
                return null;
            }
            try {
                JSONObject jsonObject = new JSONObject(result);
                // A body without an items array throws before the loop and leaves the list empty;
                // if element 3 of 5 fails to parse, tags 0 to 2 are kept.
                JSONArray tagsJSONArray = jsonObject.getJSONArray("items");
                for (int i = 0; i < tagsJSONArray.length(); ++i) {
                    JSONObject jsonTagObject = tagsJSONArray.getJSONObject(i);
                    Tag tag = new Tag();
                    tag.populateFromJSON(jsonTagObject);
                    retrievedTags.add(tag);
                }
            } catch (JSONException je) {
                CommonUtilities.logException(je);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A timeout keeps the current tags on screen and shows the connection error. Every
            // other outcome, including errors, replaces the list with whatever was parsed.
            if (timedOut) {
                timedOut();
            } else {
                tagAdapter.tags = retrievedTags;
                tagAdapter.notifyDataSetChanged();
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        }
    }

    /**
     * Ignores ArrayAdapter's own backing list; rows come from tags, plus one leading help row.
     */
    public class TagAdapter extends ArrayAdapter<Object> {
        private LayoutInflater inflater;
        public ArrayList<Tag> tags;

        public TagAdapter(Context context, int textViewResourceId,
                              ArrayList<Object> objects, Activity activity) {
            super(context, textViewResourceId, objects);
            tags = new ArrayList<Tag>();
            this.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            // Adds one row for the help button at position 0; for example, 3 tags give 4 rows, and
            // positions 1 to 3 map to tags 0 to 2.
            return tags.size() + 1;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);

            if (type == VIEW_TYPE_INLINE_BUTTON) {
                final InlineButtonViewHolder holder;

                // Inflates and caches child views only for a new row; a recycled row of the same
                // type reuses its holder.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.edit_table_inline_help_row, parent, false);
                    holder = new InlineButtonViewHolder();
                    holder.inlineButton = (Button) convertView.findViewById(R.id.edit_table_help_button);
                    convertView.setTag(holder);

                } else {
                    holder = (InlineButtonViewHolder) convertView.getTag();
                }

                RelativeLayout allContent = (RelativeLayout) convertView;
                ViewGroup.LayoutParams params = allContent.getLayoutParams();
                Resources r = getResources();
                // Sets the help row to 60dp, converted to pixels by screen density; at density 2.0
                // this gives 120 px.
                params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, r.getDisplayMetrics());
                allContent.setLayoutParams(params);
                holder.inlineButton.setText(R.string.tags_help_button_label);
                holder.inlineButton.setTextColor(Color.BLACK);
                // The listener is set again on every bind and opens the static help page in
                // whatever app handles the link.
                holder.inlineButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Intent webIntent = new Intent(Intent.ACTION_VIEW);
                        webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        webIntent.setData(Uri.parse("https://app-backend.example/content/static/interests-help.html"));
                        startActivity(webIntent);
                    }
                });
            } else if (type == VIEW_TYPE_TAG_ROW) {
                final TagViewHolder holder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.profile_tag_assignment_row, parent, false);
                    holder = new TagViewHolder();
                    holder.tagTitle = (TextView) convertView.findViewById(R.id.profile_tag_name);
                    holder.tagStatus = (ImageView) convertView.findViewById(R.id.profile_tag_status);
                    holder.chatEnabled = (ImageView) convertView.findViewById(R.id.profile_chat_status);
                    convertView.setTag(holder);
                } else {
                    holder = (TagViewHolder) convertView.getTag();
                }
                // row 0 is the help button, so tags start at row 1
                final Tag currentTag = tags.get(position - 1);
                holder.tagTitle.setText(currentTag.getTagTitle());
                // Public tags get a grey check when unassigned and a green one when assigned; a
                // non-public tag gets a lock, whatever its assignment.
                if (currentTag.getPublic()) {
                    if (!currentTag.getAssigned()) {
                        holder.tagStatus.setImageDrawable(getResources().getDrawable(R.drawable.check_grey));
                    } else {
                        holder.tagStatus.setImageDrawable(getResources().getDrawable(R.drawable.check_green));
                    }
                } else {
                    holder.tagStatus.setImageDrawable(getResources().getDrawable(R.drawable.locked_tag));
                }

                // Chat-enabled tags show a subscribed icon when assigned and a plain chat icon
                // when not.
                if (currentTag.getChatEnabled()) {
                    holder.chatEnabled.setVisibility(View.VISIBLE);
                    if (currentTag.getAssigned()) {
                        holder.chatEnabled.setImageDrawable(getResources().getDrawable(R.drawable.chat_subscribed_icon));
                    } else {
                        holder.chatEnabled.setImageDrawable(getResources().getDrawable(R.drawable.chat_icon));
                    }
                } else {
                    // Hidden explicitly because a recycled row may have been made visible earlier
                    // by a chat-enabled tag.
                    holder.chatEnabled.setVisibility(View.GONE);
                }

                // currentTag is captured at bind time, and rebinding a recycled row replaces this
                // listener, so a tap acts on the tag the row now shows.
                convertView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View pView) {
                        if (currentTag.getPublic()) {
                            // The local flag is flipped before the request is sent, and it is
                            // rolled back if the POST fails or times out.
                            currentTag.setAssigned(!currentTag.getAssigned());
                            // TagUpdater's constructor shows the progress dialog at once on the UI
                            // thread.
                            TagUpdater updater = new TagUpdater(currentTag, TagAdapter.this.getContext());
                            updater.execute();
                        } else {
                            // Non-public tags can't be toggled; the app's configured locked
                            // message is shown instead, unless the activity is finishing.
                            if (!isFinishing()) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(TagAdapter.this.getContext());
                                builder.setMessage(appSetupManager.getTagConfig().getLockedErrorMessage());
                                builder.setCancelable(true);
                                builder.create().show();
                            }
                        }
                    }
                });
            }
                return convertView;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? VIEW_TYPE_INLINE_BUTTON : VIEW_TYPE_TAG_ROW;
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE_COUNT;
        }
    }

    /**
     * Holders keep a row's child views in the row's tag, so recycled rows skip findViewById.
     */
    static class TagViewHolder {
        TextView tagTitle;
        ImageView tagStatus;
        ImageView chatEnabled;
    }

    static class InlineButtonViewHolder {
        Button inlineButton;
    }

    /**
     * Posts the new assignment of one tag and reports through the timedOut and failed fields; its
     * String result is always null.
     */
    private class TagUpdater extends AsyncTask<String, Void, String> {
        private Tag data;
        private String url;
        private boolean timedOut = false;
        private boolean failed = false;
        private Context context;

        public TagUpdater(Tag tagToUpdate, Context passedContext) {
            super();
            data = tagToUpdate;
            // Stored in the shared dialog field, so onPostExecute or timedOut dismisses this
            // dialog.
            dialog = ProgressDialog.show(passedContext, "", "Loading...", true, false);
            AppObject app = appSetupManager.getCurrentApp();
            // The URL carries the tag id; the user id goes only in the encrypted payload.
            url = "https://app-backend.example/api/tags/" + app.getAppId() + "/" + tagToUpdate.getTagId() + "/user/edit";
            context = passedContext;
        }

        @Override
        protected String  doInBackground(String... params) {
            timedOut = false;
            try {
                // The flag was already flipped on tap, so the payload carries the new value; if
                // buildJsonString fails, an empty string is encrypted.
                String payload = EncryptionUtility.getInstance().encryptData(buildJsonString(data));
                URL targetUrl = new URL(url);
                HttpsURLConnection urlConnection = (HttpsURLConnection) targetUrl.openConnection();
                urlConnection.setReadTimeout(10000);
                urlConnection.setConnectTimeout(15000);
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);
                // set up output stream
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("encrypted_payload", payload);
                String query = builder.build().getEncodedQuery();

                OutputStream os = urlConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(query);
                writer.flush();
                writer.close();
                os.close();

                // Reading the response code is what makes the request complete; a code outside
                // the success range counts as a failure.
                int responseCode = urlConnection.getResponseCode();   // starts actual connection
                // Any status from 200 to 299 counts as success; for example, 204 succeeds, while
                // 302 or 500 set failed.
                if (responseCode < 200 || responseCode >= 300) {
                    failed = true;
                }
            } catch (SocketTimeoutException ste) {
                timedOut = true;
                LogUtils.logExceptionToLocalAndInsightOps(ste, this);
            } catch (Exception e) {
                failed = true;
                LogUtils.logExceptionToLocalAndInsightOps(e, this);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (timedOut || failed) {
                // Flips the flag back to undo the change made on tap, then redraws the list;
                // timeouts and failures show the same connection message.
                data.setAssigned(!data.getAssigned());
                tagAdapter.notifyDataSetChanged();
                timedOut();
            } else {
                if (dialog.isShowing())
                    dialog.dismiss();
                // On success, redrawing shows the new check and chat icons for the toggled tag.
                tagAdapter.notifyDataSetChanged();
            }
        }

        /**
         * Returns app_id, tag_id, is_assigned and end_user_id as JSON text, or an empty string if
         * building the JSON throws.
         */
        private String buildJsonString(Tag tag) {
            JSONObject jsonObject = new JSONObject();
            AppObject app = appSetupManager.getCurrentApp();
            try {
                jsonObject.put("app_id", app.getAppId());
                jsonObject.put("tag_id", tag.getTagId());
                jsonObject.put("is_assigned", tag.getAssigned());
                jsonObject.put("end_user_id", endUserId);
                return jsonObject.toString();
            } catch (JSONException je) {
                CommonUtilities.logException(je);
            }
            return "";
        }
    }

    /**
     * Used both for retrieval timeouts and for failed updates: it dismisses whichever dialog is
     * stored, then shows a cancelable error unless the activity is finishing.
     */
    private void timedOut() {
        if (dialog.isShowing())
            dialog.dismiss();
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("We're having trouble connecting. Please try again later.");
            builder.setCancelable(true);
            builder.create().show();
        }
    }
}
