/*
 * Shows the login screen of one application and posts the credentials that are entered. onCreate
 * finds the application by the remote id extra and leaves at once if it is missing or already
 * logged in; otherwise it styles the screen from the application's colours, fonts and HTML texts.
 * login disables the button, runs LoginOkHTTPClient.Authenticate on a new thread, then goes back
 * to the UI thread to open the variant list or show the error text. goToVariantList passes the
 * same remote id on and finishes this activity.
 */
package net.renrarix.situate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.IOException;

import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.api.LoginOkHTTPClient;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.CroutonSnackbar;
import net.renrarix.situate.utils.HTMLHelpers;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

/*
 * Login form of an application that requires login (AppListActivity.goToVariantList). On success
 * LoginOkHTTPClient stores the user and token on the application and the variant list opens.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Set in onCreate; every later step reads its styling, texts and remote_id from it.
     */
    private applications mApplication;
    private EditText userNameEditText;
    private EditText passwordEditText;
    private Button loginButton;
    private TextView errorTextView;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump can intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the extra is missing the id is 0, and what happens then depends on what find
        // returns for 0.
        mApplication = applications.find(getIntent().getIntExtra(VariantListActivity.APPLICATION_REMOTE_ID, 0));
        // The return after finish() is needed because finish does not stop onCreate, and the code
        // below would otherwise use a null application.
        if (mApplication == null) {
            CroutonSnackbar.showCustomViewCroutonRed(this, getResources().getString(R.string.message_unable_to_find_application));
            finish();
            return;
        }
        // the app list keeps the rows it loaded: an app whose user logged in since then goes straight on
        if (mApplication.isUserLogIn()) {
            // goToVariantList finishes this activity, so the return keeps the layout from being
            // built for a screen that is closing.
            goToVariantList();
            return;
        }

        ColourManager colourManager = new ColourManager(mApplication);
        // The theme is set before setContentView so that the inflated views take the application's
        // theme.
        setTheme(colourManager.getTheme());
        setContentView(R.layout.login_activity);
        colourManager.setStatusBarColourIfApiLevelAllows(this);
        colourManager.styleActionBar(getSupportActionBar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView title = findViewById(R.id.login_activity_title);
        TextViewFontAndColorUtils.applyFontAndColorToTitle(this, title, mApplication);
        title.setText(mApplication.title_login);

        WebView body = findViewById(R.id.login_activity_body);
        // The CSS goes ahead of the application's login HTML in one string, so its rules apply to
        // that body.
        String css = HTMLHelpers.getStandardCssForWebView(mApplication.link_colour, mApplication.custom_css, mApplication.font_text, mApplication.text_colour);
        body.setBackgroundColor(Color.TRANSPARENT);
        body.getSettings().setAllowFileAccess(true);
        // Relative references in the HTML and CSS resolve against the asset base URL, and
        // setAllowFileAccess above lets the view read them.
        body.loadDataWithBaseURL("file:///android_asset/", css + mApplication.body_login, "text/html", "UTF-8", "");

        showLoginImage();

        userNameEditText = findViewById(R.id.login_activity_user_name);
        passwordEditText = findViewById(R.id.login_activity_password);
        errorTextView = findViewById(R.id.login_activity_error);

        loginButton = findViewById(R.id.login_activity_button);
        loginButton.setText(mApplication.button_login);
        colourManager.applyButtonColor(loginButton);
        // Only the exact value "light" gives white text; any other value, null included, gives
        // black.
        loginButton.setTextColor("light".equals(mApplication.font_colour_theme) ? Color.WHITE : Color.BLACK);
        loginButton.setOnClickListener((View v) -> login());
    }

    /**
     * Shows the first file that listFiles returns, in no set order; listFiles gives null when the
     * folder is missing or unreadable, so null and empty both hide the image.
     */
    private void showLoginImage() {
        ImageView imageView = findViewById(R.id.login_activity_image);
        File[] files = mApplication.getLoginImageFolder(this).listFiles();
        if (files != null && files.length > 0) {
            Glide.with(this).load(files[0]).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /* Posts the credentials off the main thread, then goes on or shows the error. */
    private void login() {
        // Hides any earlier error and disables the button, so a second tap cannot start a second
        // request while one is running.
        errorTextView.setVisibility(View.GONE);
        loginButton.setEnabled(false);
        // The text fields are read here on the UI thread; the background thread below touches only
        // the client.
        final LoginOkHTTPClient client = new LoginOkHTTPClient(this,
                userNameEditText.getText().toString(),
                passwordEditText.getText().toString(),
                mApplication.remote_id,
                Installation.id(this));
        // The network call runs off the main thread, and only the runOnUiThread block touches
        // views.
        new Thread(() -> {
            boolean authenticated;
            try {
                authenticated = client.Authenticate();
            } catch (IOException e) {
                // An IOException is treated like rejected credentials, so the user sees the same
                // error text; other exceptions are not caught here.
                authenticated = false;
            }
            // A final copy is needed because the lambda below cannot capture the reassigned local.
            final boolean success = authenticated;
            runOnUiThread(() -> {
                // The button is enabled again in both outcomes, so a failed attempt can be
                // retried.
                loginButton.setEnabled(true);
                if (success) {
                    goToVariantList();
                } else {
                    errorTextView.setVisibility(View.VISIBLE);
                }
            });
        }).start();
    }

    /**
     * Hands on the remote id under the same key that onCreate reads, so the variant list opens for
     * the same application.
     */
    private void goToVariantList() {
        Intent intent = new Intent(this, VariantListActivity.class);
        intent.putExtra(VariantListActivity.APPLICATION_REMOTE_ID, mApplication.remote_id);
        startActivity(intent);
        // Called right after startActivity so the slide animation applies to this transition.
        overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
        // Finishing removes the login screen, so Back from the variant list does not come back
        // here.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow acts the same as the Back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
