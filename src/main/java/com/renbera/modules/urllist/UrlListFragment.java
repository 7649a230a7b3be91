/*
 * Shows the current feature's URL list and turns a tapped row into an outside action. The row's
 * link comes from the tag that UrlListArrayAdapter put on the title view. Its scheme picks the
 * intent: dial for tel:, an SMS compose for sms:, a view for market:, a send intent for mailto:,
 * the installed app or a plain view for links containing facebook, and a plain view for anything
 * else after token substitution and an http-to-https rewrite. If starting the intent throws
 * ActivityNotFoundException, a dialog with a scheme-specific message is shown.
 */
package com.renbera.modules.urllist;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renbera.general.R;
import com.renbera.general.appsetup.models.ConfigUrl;
import com.renbera.general.base.BaseFragment;
import com.renbera.general.databinding.UrlListFragmentBinding;
import com.renbera.general.viewmodels.FeatureViewModel;
import com.renbera.helpers.JsonUrlParser;

import java.util.List;

public class UrlListFragment extends BaseFragment<FeatureViewModel, UrlListFragmentBinding> {
    private ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated straight from the layout resource. The list must be found before
        // setupList, which sets its adapter.
        View v = inflater.inflate(R.layout.url_list_fragment, container, false);
        listView = v.findViewById(R.id.url_list_view);
        setupList(appSetupManager.getCurrentFeature().getUrlList());
        return v;
    }

    private void setupList(List<ConfigUrl> urlList) {
        UrlListArrayAdapter adapter = new UrlListArrayAdapter(this.getContext(),R.layout.url_list_item, urlList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView. OnItemClickListener() {
            @Override
            public void onItemClick( AdapterView<?> a, View v, int i, long l) {
                // The link is read from the tapped row's title tag, not from the list data.
                TextView titleLabel = v.findViewById(R.id.url_list_item_URL_title);
                String url = (String)titleLabel.getTag();

                if(url != null) {
                    // Default text for the failure dialog. The sms and mailto branches replace it.
                    String messageString = "Looks like that feature isn't available on this device.";

                    Intent shareIntent = null;
                    if (url.startsWith("tel:")) {
                        shareIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    }else if (url.startsWith("sms:")) {
                        String message = "";
                        // Everything after the first "body=" becomes the message, including any
                        // later parameters. For sms:123?body=Hi, the message is "Hi".
                        if(url.contains("body=")){
                            int index = url.indexOf("body=") + 5;
                            message = url.substring(index);
                        }

                        if(url.startsWith("sms://&body")){
                            shareIntent = new Intent(Intent.ACTION_SENDTO,
                                    Uri.parse("smsto:"));
                            shareIntent.putExtra("sms_body", message);
                        } else {
                            String number = url.substring(4);
                            if(number.startsWith("//"))
                                number = number.substring(2);
                            if(number.indexOf('?') > -1)
                                number = number.substring(0, number.indexOf('?'));
                            if(number.indexOf('/') > -1)
                                number = number.substring(0, number.indexOf('/'));

                            shareIntent = new Intent(Intent.ACTION_SENDTO);
                            shareIntent.putExtra("sms_body", message);
                            shareIntent.putExtra("address", number);
                            shareIntent.setData(Uri.parse("smsto:" + number));
                        }
                        messageString = "Looks like texting isn't available on your device.";
                    }else if (url.startsWith("market:")) {
                        shareIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                    }else if(url.startsWith("mailto:")){
                        // The to address and the subject, when present, are copied as a
                        // one-element EXTRA_EMAIL array and as EXTRA_SUBJECT. The body of the
                        // mailto link is not passed on.
                        MailTo mailTo = MailTo.parse(url);

                        shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        if(mailTo.getTo() != null)
                            shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { mailTo.getTo() });
                        if(mailTo.getSubject() != null)
                            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mailTo.getSubject());
                        messageString = "Looks like an email client isn't available on your device";
                    }else if(url.contains("facebook")){
                        PackageManager pkManager= getContext().getPackageManager();
                        try {
                            PackageInfo pkInfo = pkManager.getPackageInfo("com.facebook.katana", 0);

                            if(pkInfo.versionCode >= 3002850){
                                url = "fb://facewebmodal/f?href="+url;
                                shareIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            }else{
                                shareIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(JsonUrlParser.uriFromJsonString(url)));
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            shareIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(JsonUrlParser.uriFromJsonString(url)));
                        }
                    } else {
                        // Every __token__ placeholder is replaced, but only when an auth token
                        // exists. Without a token, the link opens with the placeholder still in
                        // it.
                        if(url.contains("__token__") && appSetupManager.getAuthToken() != null){
                            appSetupManager.getCurrentApp();
                            String token = appSetupManager.getAuthToken();
                            url = url.replace("__token__", token);
                        }

                        if(url.contains("http:")){
                           url = url.replace("http:", "https:");
                        }

                        shareIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                    }

                    // When no activity resolves the intent, nothing is started and no dialog
                    // appears. The dialog shows only if startActivity still throws
                    // ActivityNotFoundException.
                    try {
                        if (shareIntent.resolveActivity(getContext().getPackageManager()) != null) {
                            startActivity(shareIntent);
                        }
                    } catch (ActivityNotFoundException exception) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setMessage(messageString);

                        // Cancelable, so back or a tap outside also closes it, besides OK.
                        builder.setCancelable(true);

                        builder.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                }
            }
        });

    }

    @Override
    protected Class<? extends FeatureViewModel> getViewModelType() {
        return FeatureViewModel.class;
    }

    @Override
    protected void setViewModelType(Class<? extends FeatureViewModel> viewModelType) { }

    @Override
    protected int getLayoutRes() {
        return R.layout.url_list_fragment;
    }
}
