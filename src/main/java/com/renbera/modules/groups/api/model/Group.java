package com.renbera.modules.groups.api.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.github.jasminb.jsonapi.annotations.Id;
import com.github.jasminb.jsonapi.annotations.Type;

/**
 * A group as served by the platform's groups API (a JSON:API "groups" resource). The saved, join
 * enabled and recently joined flags are local screen state and are never read from or sent to the
 * server. Two groups are equal when their ids are.
 */
@Type("groups")
@JsonIgnoreProperties(ignoreUnknown = true)
public class Group {

    /**
     * The JSON:API resource id; equality and hashing rest on it.
     */
    @Id
    private String id;
    private String groupName;
    private String about;
    private String snippet;
    /** Id of the group's image on the image host. */
    private Integer image;
    private Leader leader;
    private String leaderEmail;
    private String leaderPhone;
    private String additionalDetails;

    /**
     * Local screen flags; JsonIgnore keeps them out of parsing and sending.
     */
    @JsonIgnore
    private boolean saved;
    @JsonIgnore
    private boolean joinEnabled = true;
    @JsonIgnore
    private boolean recentlyJoined;

    public String getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getAbout() {
        return about;
    }

    public String getSnippet() {
        return snippet;
    }

    public Integer getImage() {
        return image;
    }

    public Leader getLeader() {
        return leader;
    }

    public String getLeaderEmail() {
        return leaderEmail;
    }

    public String getLeaderPhone() {
        return leaderPhone;
    }

    public String getAdditionalDetails() {
        return additionalDetails;
    }

    /**
     * JsonIgnore is also on the accessors, so Jackson does not map them to a "saved" property.
     */
    @JsonIgnore
    public boolean isSaved() {
        return saved;
    }

    @JsonIgnore
    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    @JsonIgnore
    public boolean isJoinEnabled() {
        return joinEnabled;
    }

    @JsonIgnore
    public void setJoinEnabled(boolean joinEnabled) {
        this.joinEnabled = joinEnabled;
    }

    @JsonIgnore
    public boolean isRecentlyJoined() {
        return recentlyJoined;
    }

    @JsonIgnore
    public void setRecentlyJoined(boolean recentlyJoined) {
        this.recentlyJoined = recentlyJoined;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Group)) return false;
        Group group = (Group) other;
        // A group with a null id equals only itself.
        return id != null && id.equals(group.id);
    }

    @Override
    public int hashCode() {
        // Null-id groups hash by identity, which keeps hashCode consistent with equals.
        return id != null ? id.hashCode() : System.identityHashCode(this);
    }

    /** The group's leader, as embedded in the group's attributes. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Leader {
        private String firstName;
        private String lastName;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }
    }
}
