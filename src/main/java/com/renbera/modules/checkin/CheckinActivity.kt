/*
 * Runs a check-in form over HTTP on a worker thread. onCreate GETs the form and fills items and
 * the multiple-choice list from it in the same order, so row i is item i. send reads the ticked
 * rows, builds the body from those items and POSTs it through the same helper. request handles
 * threading and failures, so both callbacks run on the UI thread and only when a reply arrived.
 */
package com.renbera.modules.checkin

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ExpandableListView
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import com.renbera.general.CommonUtilities
import com.renbera.general.R
import com.renbera.general.base.FeatureActivity
import com.renbera.general.databinding.CheckinActivityBinding
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Check-in: the form at the extra CHECKIN_CONFIG_URI, {"result":{"items":[{"id":..,"title":..}...]}},
 * lists its items in checkin_table to be ticked; checkin_save_button sends the ticked ids with the
 * user's id to the same url as a JSON POST, {"end_user_id":..,"items":[id...]}.
 */
class CheckinActivity : FeatureActivity<CheckinActivityBinding>() {

    /**
     * Holds the form items in list order. send relies on index i here matching row i of
     * checkin_table.
     */
    private val items = ArrayList<JSONObject>()

    override fun getLayoutRes(): Int = R.layout.checkin_activity

    override fun inflateViewBinding() {
        binding = CheckinActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Multiple choice makes checkedItemPositions record every ticked row for send.
        binding.checkinTable.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        binding.checkinSaveButton.setOnClickListener { send() }
        request(null) { reply ->
            val list = JSONObject(reply).getJSONObject("result").getJSONArray("items")
            for (i in 0 until list.length()) items.add(list.getJSONObject(i))
            binding.checkinTable.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice, items.map { it.optString("title") })
        }
    }

    private fun send() {
        val checked = binding.checkinTable.checkedItemPositions
        val ids = JSONArray()
        // checked[i] is false for rows never ticked. For example, ticking rows 0 and 2 of three
        // sends only those two items' ids.
        items.forEachIndexed { i, item -> if (checked[i]) ids.put(item.optString("id")) }
        // A null user id leaves end_user_id out, because JSONObject.put with a null value removes
        // the key.
        val checkin = JSONObject().put("end_user_id", appSetupManager.currentUser?.endUserId).put("items", ids)
        request(checkin.toString()) {
            AlertDialog.Builder(this).setTitle(title).setMessage(R.string.checkin_sent)
                .setPositiveButton(R.string.error_ok) { _, _ -> finish() }.show()
        }
    }

    /** GETs the form (or POSTs the body) off the main thread, then hands the reply to done; a failure shows the connection error. */
    private fun request(body: String?, done: (String) -> Unit) {
        // The extra is read before the thread starts. A missing extra makes URL(null) throw
        // MalformedURLException, which is an IOException, so the error dialog shows.
        val url = intent.getStringExtra("CHECKIN_CONFIG_URI")
        thread {
            val reply = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = 10000
                connection.readTimeout = 10000
                // A null body keeps the default GET. doOutput must be set before the POST body is
                // written.
                if (body != null) {
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/json")
                    connection.outputStream.use { it.write(body.toByteArray()) }
                }
                // For an HTTP status of 400 or more, HttpURLConnection's input stream throws an
                // IOException, so that case also ends in the error dialog.
                connection.inputStream.bufferedReader().use { it.readText() }
            } catch (e: IOException) {
                CommonUtilities.logException(e)
                null
            }
            // done touches views, so it runs on the UI thread. A JSONException from its parsing,
            // such as a reply without result.items, falls through to the error dialog just like a
            // failed connection.
            runOnUiThread {
                try {
                    if (reply != null) return@runOnUiThread done(reply)
                } catch (e: JSONException) {
                    CommonUtilities.logException(e)
                }
                showError(getString(R.string.checkin_connection_error), title.toString())
            }
        }
    }

    override fun getNavigationDrawer(): DrawerLayout = binding.navigationDrawer

    override fun getNavigationList(): ExpandableListView = binding.navigationContent.rightDrawer
}
