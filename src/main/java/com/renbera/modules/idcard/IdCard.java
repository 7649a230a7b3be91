/*
 * Shows a persistent eight-character ID code as a barcode image plus its text, with the launch
 * extras supplying the title, the welcome text and the barcode format. On creation the code is
 * read from the app's private preferences, or a random one is generated and saved, and is then
 * passed to displayCode(String). That method fades out the current image and text, shows the
 * progress bar and hands the code to a CodeGenerator task. The public displayCode(Bitmap, String)
 * fades the result in, and updateProgress hides the bar at 100. The settings button opens a menu
 * that either stores a typed code or replaces the current one with a new random code, and both
 * paths save before displaying.
 */
package com.renbera.modules.idcard;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.renbera.general.R;
import com.renbera.general.base.FeatureActivity;
import com.renbera.general.databinding.IdCardActivityBinding;
import com.renbera.general.fragments.HeaderFragment;

import java.util.Random;

public class IdCard extends FeatureActivity<IdCardActivityBinding> implements HeaderFragment.HeaderFragmentListener {

    /**
     * Alphabet for generated codes: 31 characters that leave out 0, 1, I, L and O, so with LENGTH
     * 8 there are 31^8 = 852,891,037,441 possible codes.
     */
    private static final String CHOOSE_FROM = "23456789ABCDEFGHJKMNPQRSTUVWXYZ";
    /**
     * Shared by every instance; generateCode draws one index from it for each character.
     */
    private static Random random = new Random();

    /**
     * Preference key under which the current code is stored; the CONFIG_ keys below are read from
     * the launching intent's extras instead.
     */
    private static final String KEY_ID_CODE = "com.renbera.modules.idcard.id_code";
    public static final String CONFIG_TITLE = "com.renbera.modules.idcard.title";
    public static final String CONFIG_WELCOME = "com.renbera.modules.idcard.welcome";
    public static final String CONFIG_CREATED = "com.renbera.modules.idcard.created";
    public static final String CONFIG_BARCODE_TYPE = "com.renbera.modules.idcard.barcode_format";

    /**
     * Length in milliseconds of every fade in and fade out in this activity.
     */
    private static final int DURATION = 250;
    private static final int LENGTH = 8;

    private ProgressBar bar;
    private ImageView qrCode;
    private TextView textCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel.getShowMyIdSettingsButton().setValue(true);

        // The views are cached before displayCode runs, because it reads their visibility at once.
        qrCode = binding.idQrcode;
        textCode = binding.idTextCode;
        bar = binding.idQrGenerateProgress;

        setText();

        // A stored code is reused across launches, and a new one is generated only when none is
        // stored.
        String code = getIdCodeFromPrefs();
        if (code != null) {
            displayCode(code);
        } else {
            displayCode(generateCode());
        }

    }

    @Override
    public void inflateViewBinding() {
        binding = IdCardActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private String generateCode() {

        // Each of the LENGTH characters is picked uniformly from CHOOSE_FROM; for example, indices
        // 0 and 8 give '2' and 'A'.
        StringBuilder code = new StringBuilder(LENGTH);
        for (int i = 0; i < LENGTH; ++i)
            code.append(CHOOSE_FROM.charAt(random.nextInt(CHOOSE_FROM.length())));

        String outCode = code.toString();
        // Saving here stores a code as soon as it exists, before it is shown.
        saveIdCode(outCode);

        return outCode;
    }

    /**
     * Starts rendering a code: it hides the old image and text, shows the progress bar and runs a
     * CodeGenerator with the code and barcode type; the visibility checks skip animating views
     * that are already hidden.
     */
    private void displayCode(String codeToDisplay) {
        // A single fade-out animation object is shared by the image and the text.
        AlphaAnimation fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeAnimation.setDuration(DURATION);
        if (qrCode.getVisibility() != View.INVISIBLE) {
            qrCode.startAnimation(fadeAnimation);
            qrCode.setVisibility(View.INVISIBLE);
        }

        if (bar.getVisibility() == View.INVISIBLE) {
            bar.setVisibility(View.VISIBLE);
        }

        // Remove current code (if any) after fade.
        if (textCode.getVisibility() == View.VISIBLE) {
            textCode.startAnimation(fadeAnimation);
            textCode.setVisibility(View.INVISIBLE);
        }

        // Execute the code generating task.
        CodeGenerator codeGenerator = new CodeGenerator();
        codeGenerator.setParent(this);
        // The barcode type is read from CONFIG_BARCODE_TYPE when launch extras are present, and
        // is null otherwise.
        Bundle extras = getIntent().getExtras();
        codeGenerator.execute(codeToDisplay, extras != null ? extras.getString(CONFIG_BARCODE_TYPE) : null);
    }


    // Shows the generated code image and its text with a fade-in.
    public void displayCode(Bitmap image, String code) {

        // Unlike the String overload, this one does no hiding or progress work; the image and text
        // are set before the views become visible, so the fade-in reveals the new code.
        AlphaAnimation fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeAnimation.setDuration(DURATION);

        qrCode.setImageBitmap(image);
        textCode.setText(code);

        qrCode.setVisibility(View.VISIBLE);
        qrCode.startAnimation(fadeAnimation);

        textCode.setVisibility(View.VISIBLE);
        textCode.startAnimation(fadeAnimation);

    }

    /**
     * Applies optional launch extras: the title is set only if CONFIG_TITLE is present, and the
     * welcome view only if CONFIG_WELCOME is present, with CONFIG_CREATED appended on a second
     * line, so "Welcome" and "Issued today" give "Welcome\nIssued today"; a created value without
     * a welcome value is ignored.
     */
    private void setText() {
        Bundle extras = null;
        Intent intent = getIntent();
        if (intent != null) {
            extras = intent.getExtras();
        }

        if (extras != null) {
            String title = extras.getString(CONFIG_TITLE);
            String welcome = extras.getString(CONFIG_WELCOME);
            String created = extras.getString(CONFIG_CREATED);
            if (title != null) {
                setTitle(title);
            }

            if (welcome != null) {
                TextView welcomeText = (TextView)findViewById(R.id.id_welcome);
                welcomeText.setText(created == null ? welcome : welcome + "\n" + created);
            }
        }
    }

    private void saveIdCode(String codeToSave) {
        // Writes to a private preferences file named after the package and replaces any earlier
        // code; commit is synchronous, so a following getIdCodeFromPrefs sees the new value.
        SharedPreferences.Editor editor =
                getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString(KEY_ID_CODE, codeToSave);
        editor.commit();
    }

    private String getIdCodeFromPrefs() {
        SharedPreferences prefs =
                getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        // Returns null when no code has been saved, which onCreate uses to decide whether to
        // generate one.
        return prefs.getString(KEY_ID_CODE, null);
    }

    /**
     * Sets the bar to step; only exactly 100 fades the bar out and resets it to 0 on the UI
     * thread, so the next generation starts from an empty bar, while 99 or 101 leave it showing.
     */
    public void updateProgress(int step) {

        bar.setProgress(step);

        if (step == 100) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlphaAnimation fadeOutAnim = new AlphaAnimation(1.0f, 0.0f);
                    fadeOutAnim.setDuration(DURATION);
                    bar.startAnimation(fadeOutAnim);
                    bar.setVisibility(View.INVISIBLE);
                    bar.setProgress(0);
                }
            });
        }

    }

    /**
     * which is the position in the options list built in onMyIDSettingsButtonClicked: 0 means "Add
     * Existing", and every other index is treated as "Forget".
     */
    private void handleMenuOptions(DialogInterface dialog, int which) {

        if (which == 0) {
            dialog.dismiss();

            final EditText input = new EditText(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setMessage("Enter the ID printed on your existing badge.")
                    .setView(input)
                    .setPositiveButton("Store", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Editable editCode = input.getText();
                            // Only an empty entry is rejected; any other text, including spaces,
                            // is stored as typed, without being checked against CHOOSE_FROM or
                            // LENGTH.
                            if (editCode != null && !editCode.toString().equalsIgnoreCase("")) {
                                saveIdCode(editCode.toString());
                                // displayCode(String) does not save, so the saveIdCode call above
                                // is what makes the entered code persist.
                                displayCode(editCode.toString());
                            }
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Nothing happens.
                        }
                    });
            builder.create();
            builder.show();

        } else { // "Forget": replace with a newly generated code
            // generateCode overwrites the stored code before it is displayed.
            displayCode(generateCode());
        }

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
    public void onMyIDSettingsButtonClicked() {

        // The menu is not shown while the activity is finishing.
        if (!isFinishing()) {
            // The order matters, because handleMenuOptions maps index 0 to adding a code and any
            // other index to forgetting it.
            String[] optionsList = {"Add Existing", "Forget"};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("").setItems(optionsList, (dialog, which) -> IdCard.this.handleMenuOptions(dialog, which));
            builder.create();
            builder.show();
        }

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.id_card_activity;
    }
}
