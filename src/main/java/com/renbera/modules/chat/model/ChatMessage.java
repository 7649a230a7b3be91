package com.renbera.modules.chat.model;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One chat message of a channel, as stored in the realtime database (message text, sender's
 * Firebase user id, the ids that have seen it and the server's creation time in milliseconds),
 * plus the sender's profile details for display.
 */
public class ChatMessage {

    private final String messageId;
    private final String fireBaseUser;
    private final String messageText;
    private final List<String> seenBy;
    private final long created;

    /**
     * All sender details stay null, and the online flag false, until setSender is called.
     */
    private String senderDisplayName;
    private String senderFirstName;
    private String senderLastName;
    private String senderAvatar;
    private boolean senderOnline;

    /**
     * @param seenBy copied into a new mutable list, so a null gives an empty one.
     */
    public ChatMessage(String messageId, String fireBaseUser, String messageText, List<String> seenBy, long created) {
        this.messageId = messageId;
        this.fireBaseUser = fireBaseUser;
        this.messageText = messageText;
        this.seenBy = seenBy != null ? new ArrayList<>(seenBy) : new ArrayList<>();
        this.created = created;
    }

    /** Sets the sender's profile details; any may be null. */
    public void setSender(String displayName, String firstName, String lastName, String avatar, boolean online) {
        this.senderDisplayName = displayName;
        this.senderFirstName = firstName;
        this.senderLastName = lastName;
        this.senderAvatar = avatar;
        this.senderOnline = online;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getFireBaseUser() {
        return fireBaseUser;
    }

    public String getMessageText() {
        return messageText;
    }

    /** The mutable list of Firebase user ids that have seen this message. */
    public List<String> getSeenBy() {
        // Returns the list itself, not a copy, so additions change this message.
        return seenBy;
    }

    public long getCreated() {
        return created;
    }

    /** The creation day in the device's time zone, e.g. "March 5, 2021". */
    public String getChatDate() {
        // Locale.US keeps English month names in any device language; a new formatter per call
        // means callers never share one.
        return new SimpleDateFormat("MMMM d, yyyy", Locale.US).format(new Date(created));
    }

    /** The creation time in the device's time zone, e.g. "2:05 PM". */
    public String getChatTime() {
        // "h" is the 12-hour clock without a leading zero: 14:05 gives "2:05 PM".
        return new SimpleDateFormat("h:mm a", Locale.US).format(new Date(created));
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public boolean isSenderOnline() {
        return senderOnline;
    }

    public String getSenderDisplayName() {
        return senderDisplayName;
    }

    public String getSenderFirstName() {
        return senderFirstName;
    }

    public String getSenderLastName() {
        return senderLastName;
    }
}
