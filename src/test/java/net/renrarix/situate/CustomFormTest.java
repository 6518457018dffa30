/*
 * Tests the custom form page, content 209 of variant (1, 11), whose answers go to the form ID
 * otm-feedback. views() walks the view tree under main_form parent first and child after, so
 * EditTexts come back in layout order: name, email, phone, comments. Tests check rendering and
 * colours, refusal of invalid input, sending with the device ID, keeping an answer while offline
 * and sending it when the app opens, and a members' form sent with the logged-in user's token.
 * received() reads back from the content server what it got, which is how sending is checked.
 */
package net.renrarix.situate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import contentserver.ContentServer;

import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.FormAnswer;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.utils.ColourManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/** The custom form page of the Old Town Museum's full tour (form otm-feedback): built from the stored form, checked,
 *  stored and sent to the content server, or kept and sent later when offline. */
@RunWith(RobolectricTestRunner.class)
public class CustomFormTest {
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void formPageShowsItsFieldsAndASubmitButtonInTheAppsColours() {
        ContentActivity page = openForm();
        List<String> texts = AppRun.screenTexts(page);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Tell us about your visit", "Your name", "Email", "Phone",
                "Comments", "How was your visit?", "Pick one", "Excellent", "Good", "Poor", "Send")));
        List<EditText> fields = views(page, EditText.class);
        assertEquals("First name is fine", fields.get(0).getHint().toString());
        // The checks mask out the input-type bits: the variation bits for email, the class bits
        // for phone, and the multi-line flag for comments.
        assertEquals(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, fields.get(1).getInputType() & InputType.TYPE_MASK_VARIATION);
        assertEquals(InputType.TYPE_CLASS_PHONE, fields.get(2).getInputType() & InputType.TYPE_MASK_CLASS);
        assertTrue((fields.get(3).getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0);
        RadioGroup rating = views(page, RadioGroup.class).get(0);
        // Good is already checked before any tap, as the form's default option.
        assertEquals("Good", ((RadioButton) rating.findViewById(rating.getCheckedRadioButtonId())).getText().toString());
        Button send = sendButton(page);
        // The Send background must equal app 1's ColourManager primary dark colour, with white
        // text.
        assertEquals(new ColourManager(applications.find(1)).getPrimaryDarkColour(), ((ColorDrawable) send.getBackground()).getColor());
        assertEquals(Color.WHITE, send.getCurrentTextColor());
    }

    @Test
    public void submitIsRefusedWhileAFieldBreaksItsRule() throws Exception {
        ContentActivity page = openForm();
        List<EditText> f = views(page, EditText.class);

        // A one-letter name breaks minlength and the email breaks pattern. The phone is optional
        // and empty, so no rule runs on it.
        fill(f, "A", "visitor.example.org", "", "");            // minlength, pattern
        submit(page);
        assertEquals("At least 2 letters", f.get(0).getError().toString());
        assertEquals("Not an email address", f.get(1).getError().toString());
        assertNull(f.get(2).getError());                       // optional and empty: no rule runs

        // An empty required field shows the app's own required string rather than a message from
        // the form, and 501 characters exceeds the comments' maxlength of 500.
        fill(f, "", "v@example.org", "", repeat("x", 501));      // required, maxlength
        submit(page);
        assertEquals(page.getString(R.string.form_field_required), f.get(0).getError().toString());
        assertNull(f.get(1).getError());
        assertEquals("At most 500 characters", f.get(3).getError().toString());

        // A 41-letter name exceeds the maxlength of 40.
        fill(f, repeat("N", 41), "v@example.org", "", "");      // maxlength
        submit(page);
        assertEquals("At most 40 letters", f.get(0).getError().toString());

        // A refused submit shows no dialog, stores nothing and sends nothing.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(FormAnswer.getAll().isEmpty());
        assertEquals(0, received("otm-feedback", null).length());
    }

    @Test
    public void validAnswerIsStoredSentToTheServerAndDeleted() throws Exception {
        ContentActivity page = openForm();
        fill(views(page, EditText.class), "Ann", "ann@example.org", "01865 000000", "Lovely clocks");
        RadioGroup rating = views(page, RadioGroup.class).get(0);
        // Child 0 of the rating group is Excellent. The sent value below is the option's value,
        // "excellent", not its label.
        rating.check(rating.getChildAt(0).getId());               // Excellent
        submit(page);

        assertEquals(page.getString(R.string.send_successful_form_alert_dialog_message), dialogMessage());
        // The answer is sent in the background, so the test polls for up to 10000 until no stored
        // answer remains.
        assertTrue(AppRun.waitFor(() -> FormAnswer.getAll().isEmpty(), 10000));
        JSONArray got = received("otm-feedback", null);
        assertEquals(1, got.length());
        assertEquals(Installation.id(page), got.getJSONObject(0).getString("device_id"));
        JSONObject data = got.getJSONObject(0).getJSONObject("post_data");
        // This exact string depends on post_data keeping the fields in the order they were put,
        // keyed by field name.
        assertEquals("{\"name\":\"Ann\",\"email\":\"ann@example.org\",\"phone\":\"01865 000000\",\"comments\":\"Lovely clocks\","
                + "\"rating\":\"excellent\"}", data.toString());
    }

    @Test
    public void offlineAnswerIsKeptAndSentWhenTheVariantListOpens() throws Exception {
        ContentActivity page = openForm();
        // The current network info is kept so it can be put back, and null then makes the form see
        // no connection.
        ConnectivityManager cm = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        fill(views(page, EditText.class), "Ann", "ann@example.org", "", "");
        submit(page);

        // The offline dialog differs from the success dialog, the answer stays stored, and the
        // server still has nothing.
        assertEquals(page.getString(R.string.send_form_alert_dialog_message), dialogMessage());
        assertEquals(1, FormAnswer.getAll().size());
        assertEquals(0, received("otm-feedback", null).length());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Opening app 1 shows its variant list, where the kept answer is expected to be sent. The
        // rating sent is "good" because the default was left unchanged.
        AppRun.openApp(1);
        assertTrue(AppRun.waitFor(() -> FormAnswer.getAll().isEmpty(), 10000));
        assertEquals("good", received("otm-feedback", null).getJSONObject(0).getJSONObject("post_data").getString("rating"));
    }

    @Test
    public void loggedInMembersAnswerIsSentWithTheirToken() throws Exception {
        // a members-only form in the gallery guide: the stand-in takes answers only with a member's token
        server.add("Content", new JSONObject("{\"id\":232,\"variant_id\":21,\"node_id\":130,"
                + "\"data\":{\"type\":\"custom form\",\"name\":\"Members' survey\",\"form_id\":902}}"));
        server.add("CustomForm", new JSONObject("{\"id\":902,\"variant_id\":21,\"data\":{\"name\":\"Survey\",\"submit_text\":\"Send\","
                + "\"remote_id\":\"gallery-survey\",\"fields\":[{\"label\":\"Your name\",\"name\":\"name\",\"type\":\"text\","
                + "\"help_label\":\"\",\"position\":0,\"settings\":{\"required\":true},\"validations\":[],\"options\":[]}]}}"));
        AppRun.startApp();
        // The login screen is started for application 2 through the same extra the variant list
        // reads.
        LoginActivity login = AppRun.launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra(VariantListActivity.APPLICATION_REMOTE_ID, 2));
        ((EditText) login.findViewById(R.id.login_activity_user_name)).setText("member");
        ((EditText) login.findViewById(R.id.login_activity_password)).setText("gallery2024");
        login.findViewById(R.id.login_activity_button).performClick();
        AppRun.tapVariant(AppRun.follow(VariantListActivity.class, 10000), 21);
        // The section screen gets a longer budget than the other steps. goDown opens content 232
        // directly, without a row tap.
        AppRun.follow(NodeActivity.class, 60000).goDown(Content.find(232L));
        ContentActivity page = AppRun.follow(ContentActivity.class, 5000);
        fill(views(page, EditText.class), "Member");
        submit(page);

        assertTrue(AppRun.waitFor(() -> FormAnswer.getAll().isEmpty(), 10000));
        // Reading back with app 2's user_token must show exactly one submission.
        assertEquals(1, received("gallery-survey", applications.find(2).user_token).length());
    }

    /** Installs the full tour and opens its feedback form as the root section's row does. */
    private static ContentActivity openForm() {
        NodeActivity node = AppRun.installVariant(1, 11);
        // goDown with content 209 opens the form as the root section's row would.
        node.goDown(Content.find(209L));
        return AppRun.follow(ContentActivity.class, 5000);
    }

    private static String repeat(String s, int n) {
        // new char[n] holds n NUL characters, and each is replaced by s, so repeat("x", 501) gives
        // 501 x's and n = 0 gives "".
        return new String(new char[n]).replace("\0", s);
    }

    private static void fill(List<EditText> fields, String... values) {
        // Only the first values.length fields are set, and later fields keep their text, so the
        // member test can fill just the name.
        for (int i = 0; i < values.length; i++) fields.get(i).setText(values[i]);
    }

    private static void submit(ContentActivity page) {
        sendButton(page).performClick();
        AppRun.waitFor(() -> true, 0);
    }

    private static Button sendButton(ContentActivity page) {
        // RadioButton is a subclass of Button, so without the instanceof check an option labelled
        // Send would match. The first other Button whose text is Send is returned.
        for (Button b : views(page, Button.class)) if (b.getText().toString().equals("Send") && !(b instanceof RadioButton)) return b;
        throw new AssertionError("no Send button");
    }

    private static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog must exist and still be showing. Its message is read from the platform's
        // android.R.id.message view.
        assertTrue(d != null && d.isShowing());
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /** What the stand-in received for the form (GET of the submission path). */
    private static JSONArray received(String submissionId, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost/api/v5/forms/" + submissionId + "/submission").openConnection();
        // The X-AUTH-TOKEN header is added only for a non-null token. A null token asks as an
        // anonymous client.
        if (token != null) c.setRequestProperty("X-AUTH-TOKEN", token);
        // The \A delimiter makes next() return the whole body as one token, and an empty body
        // would make next() throw.
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(in.next()).getJSONArray("submissions");
        }
    }

    private static <T extends View> List<T> views(ContentActivity page, Class<T> cls) {
        List<T> out = new ArrayList<>();
        // The search starts at main_form, so views outside the form, such as toolbar buttons, are
        // never collected.
        collect(page.findViewById(R.id.main_form), cls, out);
        return out;
    }

    private static <T extends View> void collect(View v, Class<T> cls, List<T> out) {
        // The parent is checked before its children. A ViewGroup that matches cls is added ahead
        // of any matching descendants.
        if (cls.isInstance(v)) out.add(cls.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), cls, out);
    }
}
