/*
 * Runs one CCB or Aireal HTTP request per load on a background thread and turns the answer into a
 * RestMessage subtype. loadInBackground reads the RequestType ordinal from the bundle and
 * dispatches to one request method; each builds its URL with apiUrl or siteUrl, calls send, and
 * for XML answers maps the records from readRecords onto model objects. The lifecycle overrides
 * cache the last result, so a restarted loader redelivers it without a new request unless the
 * content changed or the cached result is null. Any I/O, parse or runtime failure is logged and
 * delivered as null.
 */
package com.renbera.modules.ccb.service;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.util.Xml;

import androidx.loader.content.AsyncTaskLoader;

import com.renbera.modules.ccb.model.events.CheckIn;
import com.renbera.modules.ccb.model.events.Event;
import com.renbera.modules.ccb.model.events.EventName;
import com.renbera.modules.ccb.model.events.User;
import com.renbera.modules.ccb.model.login.BasicPostResponse;
import com.renbera.modules.ccb.model.messages.AirealRestMessage;
import com.renbera.modules.ccb.model.messages.EventsRestMessage;
import com.renbera.modules.ccb.model.messages.GroupsRestMessage;
import com.renbera.modules.ccb.model.messages.RestMessage;
import com.renbera.modules.ccb.model.messages.UserRestMessage;
import com.renbera.modules.ccb.model.messages.response.AirealResponse;
import com.renbera.modules.ccb.model.messages.response.CCBResponse;
import com.renbera.modules.ccb.model.messages.response.EventsResponse;
import com.renbera.modules.ccb.model.messages.response.GroupsResponse;
import com.renbera.modules.ccb.model.messages.response.UserResponse;
import com.renbera.modules.ccb.model.smallgroups.SmallGroup;
import com.renbera.modules.ccb.smallgroups.QueryDescriptor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Runs one CCB request, chosen by the bundle's "RequestType" ordinal, and delivers its result as
 * a {@link RestMessage} (null when the server can't be reached or its answer can't be read).
 *
 * Wire format. Every request sends HTTP Basic auth with the bundle's Username/Password.
 * API calls: GET {BaseUrl}?srv=NAME&params, answered with
 * {@code <ccb_api><response>[<errors><error>text</error></errors>]<items><item>...</item></items></response></ccb_api>}
 * (only the item and error elements are read, wherever they are).
 * <ul>
 * <li>CALENDAR_LIST: srv=public_calendar_listing&date_start&date_end (yyyy-MM-dd) covering the six
 * calendar weeks of MonthExtra (1-12)/YearExtra; EVENTS_LIST: the same for today only. Item children:
 * date, {@code <event_name ccb_id="">}, event_description, start_time, end_time, location, event_type,
 * group_name, leader_name, leader_email.</li>
 * <li>GROUP_SEARCH: srv=group_search with area_id, meet_day_id, meet_time_id, type_id from the
 * QueryDescriptor's picks. Item children: id, name, group_type_name, area_name, meet_day_name,
 * meet_time_name, owner_name, owner_email_primary, description, date, start_time, end_time.</li>
 * <li>GROUP_SEARCH_WHERE/DAY/TIME/TYPE_LIST: srv=area_list, meet_day_list, meet_time_list,
 * group_type_list; items with id and name.</li>
 * <li>SIGNUP: srv=individual_search&email; any {@code <individual>} means the account exists, else
 * POST form first_name,last_name,email,contact_phone to {origin}/signup. PASSWORD_RESET: POST form
 * email to {origin}/password_reset. Both answer with an HTML page.</li>
 * <li>LOGIN: POST form login, password (the bundle's Login/Credential) to srv=individual_profile_from_login_password;
 * the {@code <individual>}'s full_name, first_name, last_name, email, or errors when they don't match.</li>
 * <li>Aireal, at {origin}/aireal/checkins: POST form with the CheckIn fields (201 on success);
 * GET ?email= answered with {@code <checkins><checkin><aireal_id/><ccb_id/><event_timestamp/>...</checkin></checkins>};
 * DELETE /{aireal_id} (200 on success).</li>
 * </ul>
 */
public class CCBLoader extends AsyncTaskLoader<RestMessage> {
    public static final String TAG = CCBLoader.class.getName();

    /**
     * The request to run. Screens pass the ordinal, so the order is fixed: GROUP_SEARCH is 4 and
     * the four criterion lists follow it in area, day, time, type order.
     */
    public enum RequestType {
        CALENDAR_LIST,
        EVENTS_LIST,
        SIGNUP,
        PASSWORD_RESET,
        GROUP_SEARCH,
        GROUP_SEARCH_WHERE_LIST,
        GROUP_SEARCH_DAY_LIST,
        GROUP_SEARCH_TIME_LIST,
        GROUP_SEARCH_TYPE_LIST,
        AIREAL_EVENT_CHECKIN,
        AIREAL_EVENT_LISTREGISTRATIONS,
        AIREAL_EVENT_CANCELREGISTRATION,
        LOGIN;

        /**
         * @return the type with this ordinal, or null when there is none
         */
        public static RequestType getType(int ordinal) {
            RequestType[] types = values();
            // Out-of-range values give null rather than an exception, including -1, which
            // loadInBackground uses when RequestType is absent, and any number past LOGIN.
            return ordinal >= 0 && ordinal < types.length ? types[ordinal] : null;
        }
    }

    /**
     * Applied separately to connecting and to each read, so one request can take longer than 15
     * seconds in all.
     */
    private static final int TIMEOUT_MS = 15000;
    /**
     * Path of the Aireal endpoint on the BaseUrl host; siteUrl prefixes it with "/".
     */
    private static final String AIREAL_PATH = "aireal/checkins";

    private final Bundle bundle;
    /**
     * The last delivered result, kept for onStartLoading and cleared by onReset.
     */
    private RestMessage result;

    public CCBLoader(Context context, Bundle bundle) {
        super(context);
        // A null bundle becomes empty, so every getter falls back to its default and the request
        // type resolves to null.
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    /**
     * @return the arguments this loader was created with
     */
    public Bundle getBundle() {
        return bundle;
    }

    @Override
    protected void onStartLoading() {
        // Hands a cached result back at once, as when the screen is recreated.
        if (result != null) {
            deliverResult(result);
        }
        // A new load runs only when content changed or nothing is cached; since a failure is
        // cached as null, a failed request runs again on the next start.
        if (takeContentChanged() || result == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        // Clearing the cache means the next start runs the request again.
        result = null;
    }

    @Override
    public void deliverResult(RestMessage data) {
        // A result arriving after reset is neither cached nor delivered.
        if (isReset()) {
            return;
        }
        result = data;
        // The result is cached even while stopped, and onStartLoading delivers it later.
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    public RestMessage loadInBackground() {
        // The default -1 stands for a missing RequestType and maps to null through getType.
        RequestType type = RequestType.getType(bundle.getInt("RequestType", -1));
        if (type == null) {
            return null;
        }
        try {
            switch (type) {
                case CALENDAR_LIST:
                    // MonthExtra is 1-12, not Calendar's 0-based month; loadCalendarMonth
                    // subtracts one.
                    return loadCalendarMonth(bundle.getInt("MonthExtra"), bundle.getInt("YearExtra"));
                case EVENTS_LIST:
                    // Today is taken in the device's default time zone and used as both ends, so
                    // exactly one day is listed.
                    String today = day(Calendar.getInstance());
                    return loadEvents(today, today);
                case GROUP_SEARCH:
                    // A missing QueryDescriptor gives a search with no filters.
                    return searchGroups((QueryDescriptor) bundle.getSerializable("QueryDescriptor"));
                case GROUP_SEARCH_WHERE_LIST:
                    return loadGroups("area_list", null);
                case GROUP_SEARCH_DAY_LIST:
                    return loadGroups("meet_day_list", null);
                case GROUP_SEARCH_TIME_LIST:
                    return loadGroups("meet_time_list", null);
                case GROUP_SEARCH_TYPE_LIST:
                    return loadGroups("group_type_list", null);
                case SIGNUP:
                    return signUp((User) bundle.getSerializable("User"));
                case PASSWORD_RESET:
                    return resetPassword((User) bundle.getSerializable("User"));
                case AIREAL_EVENT_CHECKIN:
                    return checkIn((CheckIn) bundle.getSerializable("CheckInExtra"));
                case AIREAL_EVENT_LISTREGISTRATIONS:
                    return listRegistrations(bundle.getString("AirealEmail"));
                case AIREAL_EVENT_CANCELREGISTRATION:
                    return cancelRegistration(bundle.getString("AirealEventIdAireal"));
                case LOGIN:
                    return logIn(bundle.getString("Login"), bundle.getString("Credential"));
            }
        } catch (IOException | XmlPullParserException | RuntimeException e) {
            // Network, XML and runtime errors, including a bundle value of the wrong type, all end
            // here, and the caller receives null.
            Log.e(TAG, "CCB request " + type + " failed", e);
        }
        // Every switch case returns, so only the catch path or an unknown type reaches this line.
        return null;
    }

    // ---- requests ----

    /** The six weeks (Sunday first) that the month grid shows, so days of the adjacent months get dots too. */
    private RestMessage loadCalendarMonth(int month, int year) throws IOException, XmlPullParserException {
        // Calendar months are 0-based, hence month - 1.
        Calendar start = new GregorianCalendar(year, month - 1, 1);
        // Example: when the 1st falls on a Wednesday (DAY_OF_WEEK 4), SUNDAY (1) minus 4 moves the
        // start back three days to the Sunday before; adding 41 days then reaches the Saturday
        // closing the sixth week, 42 days in all.
        start.add(Calendar.DATE, Calendar.SUNDAY - start.get(Calendar.DAY_OF_WEEK));
        // The clone lets end move while start stays put.
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DATE, 41);
        return loadEvents(day(start), day(end));
    }

    private EventsRestMessage loadEvents(String from, String to) throws IOException, XmlPullParserException {
        // LinkedHashMap keeps the parameters in insertion order in the query string.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("date_start", from);
        params.put("date_end", to);
        // The status isn't checked here; readRecords turns a status of 400 or more without error
        // elements into one error.
        Reply reply = send("GET", apiUrl("public_calendar_listing", params), null);

        EventsRestMessage message = new EventsRestMessage();
        message.response = new EventsResponse();
        // items is always a list, empty when no item elements arrive, while errors stays null
        // unless readRecords finds some.
        message.response.items = new ArrayList<>();
        for (Map<String, String> item : readRecords(reply, "item", message.response)) {
            Event event = new Event();
            event.event_name = new EventName();
            event.event_name.value = item.get("event_name");
            // The event id is the ccb_id attribute of the event_name child, which readRecords
            // stores under "event_name@ccb_id".
            event.event_name.ccb_id = item.get("event_name@ccb_id");
            event.date = item.get("date");
            event.start_time = item.get("start_time");
            event.end_time = item.get("end_time");
            event.location = item.get("location");
            event.event_type = item.get("event_type");
            event.group_name = item.get("group_name");
            event.leader_name = item.get("leader_name");
            event.leader_email = item.get("leader_email");
            event.event_description = item.get("event_description");
            // isRegistered and aireal_id keep their defaults; this response doesn't fill them.
            message.response.items.add(event);
        }
        return message;
    }

    private GroupsRestMessage searchGroups(QueryDescriptor query) throws IOException, XmlPullParserException {
        Map<String, String> params = new LinkedHashMap<>();
        if (query != null && query.map != null) {
            // The map is keyed by the criterion list's RequestType, and each pick's id becomes one
            // filter.
            putId(params, "area_id", query.map.get(RequestType.GROUP_SEARCH_WHERE_LIST));
            putId(params, "meet_day_id", query.map.get(RequestType.GROUP_SEARCH_DAY_LIST));
            putId(params, "meet_time_id", query.map.get(RequestType.GROUP_SEARCH_TIME_LIST));
            putId(params, "type_id", query.map.get(RequestType.GROUP_SEARCH_TYPE_LIST));
        }
        return loadGroups("group_search", params);
    }

    /**
     * Leaves the filter out entirely when nothing is picked or the pick has no id, rather than
     * sending an empty value.
     */
    private static void putId(Map<String, String> params, String key, SmallGroup pick) {
        if (pick != null && pick.id != null) {
            params.put(key, pick.id);
        }
    }

    /**
     * params is null for the criterion lists, which then send only srv.
     */
    private GroupsRestMessage loadGroups(String service, Map<String, String> params) throws IOException, XmlPullParserException {
        Reply reply = send("GET", apiUrl(service, params), null);

        GroupsRestMessage message = new GroupsRestMessage();
        message.response = new GroupsResponse();
        message.response.items = new ArrayList<>();
        for (Map<String, String> item : readRecords(reply, "item", message.response)) {
            SmallGroup group = new SmallGroup();
            // The id is the first non-empty of an id child, an item_id child or the item's own id
            // attribute; when all are absent it stays null.
            group.id = first(item.get("id"), item.get("item_id"), item.get("@id"));
            group.name = item.get("name");
            group.group_type_name = item.get("group_type_name");
            group.area_name = item.get("area_name");
            group.meet_day_name = item.get("meet_day_name");
            group.meet_time_name = item.get("meet_time_name");
            group.owner_name = item.get("owner_name");
            group.owner_email_primary = item.get("owner_email_primary");
            group.description = item.get("description");
            group.date = item.get("date");
            group.start_time = item.get("start_time");
            group.end_time = item.get("end_time");
            message.response.items.add(group);
        }
        return message;
    }

    private BasicPostResponse signUp(User user) throws IOException, XmlPullParserException {
        // A missing User gives a null result, which loadInBackground passes on like a failure.
        if (user == null) {
            return null;
        }
        BasicPostResponse response = new BasicPostResponse();
        Map<String, String> search = new LinkedHashMap<>();
        search.put("email", user.email);
        Reply found = send("GET", apiUrl("individual_search", search), null);
        // The account counts as existing only on status 200 with at least one individual element;
        // errors from this search aren't collected, so any other answer falls through to the
        // signup post.
        if (found.code == HttpURLConnection.HTTP_OK && !readRecords(found, "individual", null).isEmpty()) {
            response.individualAlreadyExists = true;
            return response;
        }

        Map<String, String> form = new LinkedHashMap<>();
        form.put("first_name", user.first_name);
        form.put("last_name", user.last_name);
        form.put("email", user.email);
        form.put("contact_phone", user.contact_phone);
        // The page is decoded as UTF-8 whatever its status; the screens search it for fixed
        // phrases.
        response.rawHtml = send("POST", siteUrl("signup"), form).text();
        return response;
    }

    private BasicPostResponse resetPassword(User user) throws IOException {
        if (user == null) {
            return null;
        }
        Map<String, String> form = new LinkedHashMap<>();
        form.put("email", user.email);
        BasicPostResponse response = new BasicPostResponse();
        // Only the email is posted; the rest of the User is ignored.
        response.rawHtml = send("POST", siteUrl("password_reset"), form).text();
        return response;
    }

    private UserRestMessage logIn(String login, String password) throws IOException, XmlPullParserException {
        Map<String, String> form = new LinkedHashMap<>();
        // Login and password go in the POST body, not the query string; the Basic auth header
        // still carries the bundle's Username and Password.
        form.put("login", login);
        form.put("password", password);
        Reply reply = send("POST", apiUrl("individual_profile_from_login_password", null), form);

        UserRestMessage message = new UserRestMessage();
        message.response = new UserResponse();
        // Each individual element replaces the previous user, so with several the last one wins;
        // with none, user stays null and the errors tell why.
        for (Map<String, String> record : readRecords(reply, "individual", message.response)) {
            User user = new User();
            user.full_name = record.get("full_name");
            user.first_name = record.get("first_name");
            user.last_name = record.get("last_name");
            user.email = record.get("email");
            message.response.user = user;
        }
        return message;
    }

    private AirealRestMessage checkIn(CheckIn checkIn) throws IOException {
        if (checkIn == null) {
            return null;
        }
        Map<String, String> form = new LinkedHashMap<>();
        form.put("ccb_id", checkIn.ccb_id);
        form.put("event_timestamp", checkIn.event_timestamp);
        form.put("event_name", checkIn.event_name);
        form.put("name", checkIn.name);
        form.put("email", checkIn.email);
        form.put("count_adult", checkIn.count_adult);
        form.put("count_child", checkIn.count_child);
        form.put("comments", checkIn.comments);
        AirealRestMessage message = new AirealRestMessage();
        // Only the status code is kept and the body is ignored; null CheckIn fields are posted as
        // empty values.
        message.response = new AirealResponse(send("POST", siteUrl(AIREAL_PATH), form).code);
        return message;
    }

    private AirealRestMessage listRegistrations(String email) throws IOException, XmlPullParserException {
        String url = Uri.parse(siteUrl(AIREAL_PATH)).buildUpon()
                .appendQueryParameter("email", email == null ? "" : email).build().toString();
        Reply reply = send("GET", url, null);

        AirealRestMessage message = new AirealRestMessage();
        message.response = new AirealResponse(reply.code);
        message.list = new ArrayList<>();
        // Records are read only on status 200; otherwise list stays empty and the code tells the
        // caller what happened.
        if (reply.code == HttpURLConnection.HTTP_OK) {
            for (Map<String, String> record : readRecords(reply, "checkin", null)) {
                CheckIn checkIn = new CheckIn();
                checkIn.aireal_id = record.get("aireal_id");
                checkIn.ccb_id = record.get("ccb_id");
                checkIn.event_timestamp = record.get("event_timestamp");
                checkIn.event_name = record.get("event_name");
                checkIn.name = record.get("name");
                checkIn.email = record.get("email");
                checkIn.count_adult = record.get("count_adult");
                checkIn.count_child = record.get("count_child");
                checkIn.comments = record.get("comments");
                message.list.add(checkIn);
            }
        }
        return message;
    }

    private AirealRestMessage cancelRegistration(String airealId) throws IOException {
        if (airealId == null) {
            return null;
        }
        // appendPath percent-encodes the id, so it forms exactly one path segment after checkins.
        String url = Uri.parse(siteUrl(AIREAL_PATH)).buildUpon().appendPath(airealId).build().toString();
        AirealRestMessage message = new AirealRestMessage();
        // DELETE sends no body; the status code alone is the result.
        message.response = new AirealResponse(send("DELETE", url, null).code);
        return message;
    }

    // ---- HTTP ----

    private String apiUrl(String service, Map<String, String> params) {
        // A missing BaseUrl leaves a URL with only the query, which new URL in send rejects, so
        // the load returns null.
        Uri.Builder builder = Uri.parse(bundle.getString("BaseUrl", "")).buildUpon()
                .appendQueryParameter("srv", service);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Null values go as empty strings, so a key is never dropped; Uri.Builder
                // percent-encodes keys and values.
                builder.appendQueryParameter(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        return builder.build().toString();
    }

    /** A path on the host of BaseUrl. */
    private String siteUrl(String path) {
        Uri base = Uri.parse(bundle.getString("BaseUrl", ""));
        // Only the scheme and authority of BaseUrl are kept; its path and query are replaced, so a
        // BaseUrl with path /api.php yields the same scheme and host with path /signup.
        return new Uri.Builder().scheme(base.getScheme()).encodedAuthority(base.getEncodedAuthority())
                .encodedPath("/" + path).build().toString();
    }

    private Reply send(String method, String url, Map<String, String> form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            String username = bundle.getString("Username");
            String password = bundle.getString("Password");
            // The Authorization header is sent only when a Username is present; a missing Password
            // counts as empty, so username u alone encodes "u:". NO_WRAP keeps the Base64 on one
            // header line.
            if (username != null) {
                String credentials = username + ":" + (password == null ? "" : password);
                connection.setRequestProperty("Authorization", "Basic "
                        + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            }
            if (form != null) {
                Uri.Builder body = new Uri.Builder();
                for (Map.Entry<String, String> e : form.entrySet()) {
                    body.appendQueryParameter(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
                // Uri.Builder encodes the form like a query string, such as
                // first_name=A&last_name=B; getEncodedQuery gives it without a leading "?".
                byte[] bytes = body.build().getEncodedQuery().getBytes(StandardCharsets.UTF_8);
                // Writing a request body needs doOutput set before getOutputStream is called.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }
            Reply reply = new Reply();
            reply.code = connection.getResponseCode();
            // HttpURLConnection throws from getInputStream for statuses of 400 and up, so those
            // bodies come from the error stream; when that is null the body is empty.
            InputStream in = reply.code < 400 ? connection.getInputStream() : connection.getErrorStream();
            reply.body = in == null ? new byte[0] : readAll(in);
            return reply;
        } finally {
            // disconnect runs on every path, including exceptions, and only after the body has
            // been read fully into memory.
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        // Closes the stream it is given, whichever branch of send supplied it.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Status and body of one HTTP exchange. */
    private static class Reply {
        int code;
        byte[] body;

        String text() {
            // Decodes as UTF-8 regardless of any charset the server declares.
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    // ---- XML ----

    /**
     * Reads every recordTag element as a map of its child elements' text by name; an
     * attribute is stored as "element@attribute" ("@attribute" for the record's own). The texts
     * of error elements go to errorsTo.errors, which stays null when there are none; an HTTP
     * error status without them becomes one error.
     */
    private static List<Map<String, String>> readRecords(Reply reply, String recordTag, CCBResponse errorsTo)
            throws IOException, XmlPullParserException {
        List<Map<String, String>> records = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        // An empty body skips parsing, leaving no records and at most the HTTP-status error.
        if (reply.body.length > 0) {
            XmlPullParser parser = Xml.newPullParser();
            // A null encoding lets the parser detect it from the XML itself.
            parser.setInput(new ByteArrayInputStream(reply.body), null);
            Map<String, String> record = null;
            // Depth of the open record element; -1 while none is open.
            int recordDepth = -1;
            String field = null;
            boolean inError = false;
            StringBuilder text = new StringBuilder();
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    // The buffer restarts at every start tag, so a field's value is the text after
                    // its last start tag; an element nested inside a field replaces the text that
                    // came before it.
                    text.setLength(0);
                    // A recordTag met while a record is open doesn't start a new one.
                    if (record == null && recordTag.equals(name)) {
                        record = new HashMap<>();
                        recordDepth = parser.getDepth();
                        putAttributes(parser, record, "");
                    } else if (record != null && parser.getDepth() == recordDepth + 1) {
                        field = name;
                        putAttributes(parser, record, name);
                    } else if (record == null && "error".equals(name)) {
                        inError = true;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    text.append(parser.getText());
                } else if (event == XmlPullParser.END_TAG) {
                    // Closing the record commits its map; <item><date>d</date><event_name
                    // ccb_id="12">Youth night</event_name></item> becomes date=d, event_name=Youth
                    // night and event_name@ccb_id=12.
                    if (record != null && parser.getDepth() == recordDepth) {
                        records.add(record);
                        record = null;
                    } else if (record != null && parser.getDepth() == recordDepth + 1) {
                        // A repeated child name overwrites the earlier value, and an empty element
                        // stores "".
                        record.put(field, text.toString().trim());
                        field = null;
                    } else if (inError && "error".equals(parser.getName())) {
                        errors.add(text.toString().trim());
                        inError = false;
                    }
                }
            }
        }
        // Example: a status of 500 with an HTML page and no error elements yields the single error
        // "HTTP 500".
        if (errors.isEmpty() && reply.code >= 400) {
            errors.add("HTTP " + reply.code);
        }
        // errors is assigned only when something was found, so it stays null on success; a null
        // errorsTo discards them.
        if (errorsTo != null && !errors.isEmpty()) {
            errorsTo.errors = errors;
        }
        return records;
    }

    private static void putAttributes(XmlPullParser parser, Map<String, String> record, String element) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            // The element event_name with attribute ccb_id gives the key "event_name@ccb_id"; with
            // element "" the record's own id attribute becomes "@id".
            record.put(element + "@" + parser.getAttributeName(i), parser.getAttributeValue(i));
        }
    }

    /**
     * Returns null when every value is null or empty.
     */
    private static String first(String... values) {
        for (String value : values) {
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return null;
    }

    private static String day(Calendar calendar) {
        // Locale.US keeps ASCII digits, and the calendar's own time zone makes the printed day
        // match the calendar's fields.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }
}
