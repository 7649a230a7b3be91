package com.renbera.modules.ccb;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.renbera.general.MyModule;
import com.renbera.general.base.FeatureActivity;

/**
 * Base for screens driven by a module's intent extras; the id, title, endpoint and credentials
 * travel between screens under the keys below.
 */
public abstract class ModuleActivity<T extends ViewBinding> extends FeatureActivity<T> {
    public static final String MODULE_ID_DESCRIPTOR = "com.renbera.modules.id";
    public static final String MODULE_TITLE = "com.renbera.modules.ccb.title";
    public static final String MODULE_BASEURL = "com.renbera.modules.ccb.baseurl";
    public static final String MODULE_USERNAME = "com.renbera.modules.ccb.username";
    public static final String MODULE_PASSWORD = "com.renbera.modules.ccb.password";

    /**
     * These detail-type names are declared here but not read by this class.
     */
    public static final String USERNAME_DETAILTYPE = "username";
    public static final String PASSWORD_DETAILTYPE = "password";
    public static final String ENDPOINT_DETAILTYPE = "endpoint";

    public final static String TAG = ModuleActivity.class.getName();
    private String modId;
    protected ProgressDialog progressDialog = null;

    public void setModId(String modId) {
        this.modId = modId;
    }

    public String getModId() {
        return modId;
    }

    /**
     * Each call makes a new dialog and drops the reference to any earlier one, so a second open
     * without a close leaves the first dialog showing.
     */
    public void openProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }

    /**
     * Clearing the field makes a repeated close, or a close with nothing open, a no-op.
     */
    public void closeProgressDialog() {
        if(progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    /**
     * generate a bundle for an authenticated request using the intent extra passed in
     */
    public Bundle getAuthenticatedBundle(Intent fromIntent) {
        // A null intent yields an empty bundle rather than a null one, so callers can always add
        // their own keys.
        Bundle extras = new Bundle();
        if(fromIntent == null) {
            return extras;
        }

        // Missing extras are stored as null values under these keys.
        extras.putString("Username", fromIntent.getStringExtra(MODULE_USERNAME));
        extras.putString("Password", fromIntent.getStringExtra(MODULE_PASSWORD));
        extras.putString("BaseUrl", fromIntent.getStringExtra(MODULE_BASEURL));
        return extras;
    }

    /**
     * Copies only the endpoint and credentials; the module id and title must be added separately.
     * A null fromIntent throws.
     */
    public void authenticate(Intent fromIntent, Intent toIntent) {
        toIntent.putExtra(MODULE_BASEURL, fromIntent.getStringExtra(MODULE_BASEURL));
        toIntent.putExtra(MODULE_PASSWORD, fromIntent.getStringExtra(MODULE_PASSWORD));
        toIntent.putExtra(MODULE_USERNAME, fromIntent.getStringExtra(MODULE_USERNAME));
    }

    /**
     * Puts extra details for the MyModule in an intent. These details will be passed to a ModuleActivity
     * or one of its subclasses
     * @param intent MyModule Intent to pass to a ModuleActivity or one of its subclasses
     * @param module  details of the module to pass to the ModuleActivity as intent extras
     */
    public static void addIntentExtras(Intent intent, MyModule module) {
        intent.putExtra(MODULE_ID_DESCRIPTOR, module.getModuleId());
        intent.putExtra(MODULE_TITLE, module.getModuleTitle());
        intent.putExtra(MODULE_BASEURL, module.getCCBEndpoint());
        intent.putExtra(MODULE_USERNAME, module.getCCBUsername());
        intent.putExtra(MODULE_PASSWORD, module.getCCBPassword());
    }
}
