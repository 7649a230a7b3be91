/*
 * Lets the user run an app search from the keyboard's search key, lists the results by name, and
 * on a tap makes the tapped app current and restarts from LaunchActivity. The apps list and the
 * adapter are replaced together, so a tapped position indexes the list the rows were drawn from.
 */
package com.renbera.modules.appsearch

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import com.renbera.general.R
import com.renbera.general.api.Status
import com.renbera.general.appsetup.LaunchActivity
import com.renbera.general.base.BaseActivity
import com.renbera.general.databinding.AppSearchActivityBinding
import com.renbera.general.viewmodels.FeatureViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lets a container app's user search the platform's apps and pick the one to run.
 */
class AppSearchActivity : BaseActivity<FeatureViewModel, AppSearchActivityBinding>() {

    override var viewModelType: Class<out FeatureViewModel> = FeatureViewModel::class.java

    private var apps: List<AppObject> = emptyList()

    override fun getLayoutRes(): Int = R.layout.app_search_activity

    override fun inflateViewBinding() {
        binding = AppSearchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appSearchQuery.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(view.text.toString())
            // True only for the search action, which it consumes; other editor actions keep their
            // default handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        binding.appSearchResults.setOnItemClickListener { _, _, position, _ -> pick(apps[position]) }
    }

    fun search(query: String) {
        MainScope().launch {
            val result = withContext(Dispatchers.IO) {
                // Any exception becomes null, so a failed call and a non-success status both show
                // the same error.
                runCatching { appSetupManager.launchApiService.searchApps(query, packageName) }.getOrNull()
            }
            if (result?.status != Status.SUCCESS) {
                showError("The app search failed. Please try again.", "Search")
                return@launch
            }
            // Null data gives an empty list, which clears the results shown.
            apps = result.data?.apps ?: emptyList()
            binding.appSearchResults.adapter =
                ArrayAdapter(this@AppSearchActivity, android.R.layout.simple_list_item_1, apps.map { it.appName ?: it.appId })
        }
    }

    private fun pick(app: AppObject) {
        appSetupManager.currentApp = app
        // CLEAR_TASK with NEW_TASK ends the activities of the current task, so Back cannot lead to
        // the search again.
        startActivity(Intent(this, LaunchActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
