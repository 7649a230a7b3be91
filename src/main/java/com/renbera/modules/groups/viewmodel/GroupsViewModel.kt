package com.renbera.modules.groups.viewmodel

import android.content.SharedPreferences
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.github.jasminb.jsonapi.JSONAPIDocument
import com.renbera.general.Constants
import com.renbera.general.appsetup.AppSetupManager
import com.renbera.modules.groups.api.GroupsApiService
import com.renbera.modules.groups.api.model.Group
import com.renbera.modules.groups.api.model.GroupsStatus
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * State of the groups screens, shared by GroupsActivity and its fragments: all groups, search
 * results, the groups the user joined, the ids of saved (bookmarked) groups kept in preferences
 * under [Constants.SAVED_GROUPS_KEY], and the selected group and tab.
 */
class GroupsViewModel @Inject constructor(
    private val groupsApiService: GroupsApiService,
    private val appSetupManager: AppSetupManager,
    private val sharedPreferences: SharedPreferences
) : ViewModel() {

    private val allGroups = MutableLiveData<List<Group>>()
    private val savedGroups = MutableLiveData<Set<String>>()
    private val joinedGroup = MutableLiveData<Group>()
    private val disposables = CompositeDisposable()

    /** The groups the user joined, for the My Groups tab. */
    val myGroups = MutableLiveData<List<Group>>()

    /** The group whose details are shown; null when none is. */
    val selectedGroup = MutableLiveData<Group>()
    val selectedTab = MutableLiveData<Int>()
    val searchResultGroups = MutableLiveData<List<Group>>()

    /** The app's dark accent colour as a colour int, grey when the setup has none. */
    val darkAccentColor = MutableLiveData<Int>()

    /** A failure to tell the user; set back to null once shown. */
    val errorMessage = MutableLiveData<String>()

    init {
        // A copy, since the set returned by SharedPreferences must not be changed in place; null
        // means nothing is saved yet.
        savedGroups.value = HashSet(sharedPreferences.getStringSet(Constants.SAVED_GROUPS_KEY, null) ?: emptySet())
        val accent = appSetupManager.getAppSetup()?.data?.configuration?.colorConfig?.accentDarkColorHex
        // Color.parseColor throws on a null or malformed hex such as "#12"; either case falls back
        // to grey.
        darkAccentColor.value = try {
            Color.parseColor(accent)
        } catch (e: Exception) {
            Color.parseColor(DEFAULT_ACCENT)
        }
        // Both loads start on creation, so the screens have data without asking for it.
        fetchAllGroups()
        fetchMyGroups()
    }

    fun getAllGroups(): LiveData<List<Group>> = allGroups

    fun getSavedGroups(): LiveData<Set<String>> = savedGroups

    fun getSavedGroupIds(): Set<String> = savedGroups.value ?: emptySet()

    /** Each joined group once, right after the join succeeded. */
    fun getJoinedGroup(): LiveData<Group> = joinedGroup

    /**
     * Uses Group's equality, not identity; false until my groups are loaded.
     */
    fun isJoined(group: Group): Boolean = myGroups.value?.contains(group) == true

    /** Loads all groups; on failure the current list is sent again, so a refresh spinner stops. */
    fun fetchAllGroups() {
        groupsApiService.fetchGroups(observer({ document: JSONAPIDocument<List<Group>> ->
            allGroups.value = markSaved(document.get())
        }, {
            // Re-sending the held list (or an empty one) wakes observers even though nothing
            // changed.
            allGroups.value = allGroups.value ?: emptyList()
            errorMessage.value = "The groups could not be loaded."
        }))
    }

    /** Loads the groups the user joined; the answer comes through [onGroupsStatusReceived]. */
    fun fetchMyGroups() {
        groupsApiService.altGetGroupManager(this)
    }

    /** Called from the Retrofit callback, which may run off the main thread. */
    fun onGroupsStatusReceived(status: GroupsStatus?) {
        // postValue, because this may run off the main thread; a null status gives an empty list.
        myGroups.postValue(markSaved(status?.joinedGroups))
    }

    fun onGroupsStatusFailed(error: Throwable) {
        // Re-posts the held list so that the My Groups spinner stops.
        myGroups.postValue(myGroups.value ?: emptyList())
        errorMessage.postValue("Your groups could not be loaded.")
    }

    /** Searches the groups' titles, names and snippets; a blank query clears the results. */
    fun searchGroups(query: String) {
        // Blank text sends no request; the empty list clears the old results.
        if (query.isBlank()) {
            searchResultGroups.value = emptyList()
            return
        }
        groupsApiService.searchGroups(query, observer({ document: JSONAPIDocument<List<Group>> ->
            searchResultGroups.value = markSaved(document.get())
        }, {
            errorMessage.value = "The search failed."
        }))
    }

    /** Saves the group, or unsaves a saved one, and redraws the screens that show it. */
    fun onSaveGroupClicked(group: Group) {
        // A group without an id cannot be saved.
        val id = group.id ?: return
        // A fresh set, so the set observers already hold is not changed under them.
        val ids = HashSet(getSavedGroupIds())
        // Toggle: remove returns false when the id was not saved, and then the id is added.
        if (!ids.remove(id)) ids.add(id)
        sharedPreferences.edit().putStringSet(Constants.SAVED_GROUPS_KEY, ids).apply()
        // The same group may be another object in each list.
        for (list in listOf(allGroups.value, searchResultGroups.value, myGroups.value, listOf(group))) {
            // listOf(group) flags the tapped object even when it is in none of the lists.
            list?.filter { it == group }?.forEach { it.isSaved = id in ids }
        }
        // Set after the flags, so observers redraw with them already updated.
        savedGroups.value = ids
        // Re-setting the same object makes details observers redraw its saved state.
        if (selectedGroup.value == group) selectedGroup.value = selectedGroup.value
    }

    fun onMoreInfoClicked(group: Group) {
        selectedGroup.value = group
    }

    /**
     * Asks to join the group for the current user. On success the group is marked recently joined
     * and added to the user's groups; on failure its join button is enabled again.
     */
    fun joinGroup(group: Group, position: Int) {
        // No current user means no profile yet, so the join is refused locally.
        val userId = appSetupManager.currentUser?.endUserId
        val groupId = group.id
        if (userId == null || groupId == null) {
            joinFailed(group, "Create a profile to join groups.")
            return
        }
        groupsApiService.joinGroup(groupId, userId, observer({
            group.setRecentlyJoined(true)
            // An equal copy is dropped first, so the group is listed once, at the end.
            myGroups.value = (myGroups.value ?: emptyList()).filter { it != group } + group
            joinedGroup.value = group
            // Sent once: observers ignore null, so the join is not shown again when they return.
            joinedGroup.value = null
            // Reload, so the local list is replaced by the server's.
            fetchMyGroups()
        }, {
            joinFailed(group, "Could not join ${group.groupName}.")
        }))
    }

    private fun joinFailed(group: Group, message: String) {
        // Turns the join button back on; re-setting allGroups makes list observers redraw it.
        group.setJoinEnabled(true)
        allGroups.value = allGroups.value
        errorMessage.value = message
    }

    /** Leaves the group; on success it leaves the user's groups and its details close. */
    fun leaveGroup(group: Group) {
        val userId = appSetupManager.currentUser?.endUserId
        val groupId = group.id
        if (userId == null || groupId == null) {
            errorMessage.value = "Could not leave ${group.groupName}."
            return
        }
        // With a Response wrapper, a non-2xx reply still arrives here as a value, so the code is
        // checked.
        groupsApiService.leaveGroup(groupId, userId, observer({ response ->
            if (response.isSuccessful) {
                group.setRecentlyJoined(false)
                // Stays null when my groups have not been loaded yet.
                myGroups.value = myGroups.value?.filter { it != group }
                // Clears the selection, whichever group it was.
                selectedGroup.value = null
            } else {
                errorMessage.value = "Could not leave ${group.groupName}."
            }
        }, {
            errorMessage.value = "Could not leave ${group.groupName}."
        }))
    }

    override fun onCleared() {
        // Disposes the pending Rx requests, so their callbacks no longer reach this model.
        disposables.clear()
        super.onCleared()
    }

    private fun markSaved(groups: List<Group>?): List<Group> {
        val ids = getSavedGroupIds()
        // Sets the flag in place on the given objects and returns the same list.
        return (groups ?: emptyList()).onEach { it.isSaved = it.id in ids }
    }

    /**
     * Adapts two lambdas to an RxJava Observer whose subscription is kept for onCleared;
     * onComplete needs nothing.
     */
    private fun <T : Any> observer(next: (T) -> Unit, fail: (Throwable) -> Unit): Observer<T> = object : Observer<T> {
        override fun onSubscribe(d: Disposable) {
            disposables.add(d)
        }

        override fun onNext(t: T) = next(t)

        override fun onError(e: Throwable) = fail(e)

        override fun onComplete() {}
    }

    companion object {
        /**
         * A medium grey, used when the setup has no usable dark accent.
         */
        private const val DEFAULT_ACCENT = "#9B9B9B"
    }
}
