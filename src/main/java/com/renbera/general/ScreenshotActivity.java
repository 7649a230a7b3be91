/*
 * Shows the boot screen layout and fills its footer with the powered-by text, adding the version
 * after a bullet when DotVersion yields a non-empty string. Any exception is logged and leaves the
 * footer as the layout defines it.
 */
package com.renbera.general;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.renbera.helpers.DotVersion;

public class ScreenshotActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bootscreen_layout);
        setVersionFooter();
    }

    //Sets the version of the app in the footer of the bootscreen
    private void setVersionFooter(){
        try {
            DotVersion version = new DotVersion(BuildConfig.VERSION_NAME);
            TextView v = findViewById(R.id.poweredByVersion);
            // An empty parsed version drops the bullet and shows only the powered-by text.
            if(!version.getVersion().equals(""))
                v.setText(getString(R.string.poweredByAware3NoVersion) + "  \u2022 " + version.getVersion());
            else v.setText(getString(R.string.poweredByAware3NoVersion));
        }
        catch(Exception ex){
            CommonUtilities.logException(ex);
        }
    }

}
