/*
 * Exercises the support screen opened from the toolbar menu: signing in through the account dialog
 * stores a user id, sending a filled form gives a message_sent toast, and the list button opens a
 * dialog of messages with the server's answers. The helpers read results through Robolectric
 * shadows, toasts by their count and dialogs by the latest one shown. Later steps depend on
 * preferences that earlier steps stored, such as the user id set by sign-in.
 */
package ua.galraro.multivarka.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ua.galraro.multivarka.AppHarness;
import ua.galraro.multivarka.R;

/**
 * The support screen signs in with the device's Google account, sends messages, lists the
 * answers and makes the list button blink on a new answer.
 */
public class SupportFragmentTest extends AppHarness {

    private static final String EMAIL = "ann@example.com";

    private MainActivity activity;

    private View openSupport() {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.support, 0);
        idle();
        // Returns the view of whichever fragment now sits in content_main, read after idle so the
        // menu action's transaction has run.
        return activity.getFragmentManager().findFragmentById(R.id.content_main).getView();
    }

    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks the button and returns the toast that follows. */
    private String toastOf(View screen, int button) {
        // The count is taken before the click, so the wait ends on a new toast and not on one left
        // from an earlier step.
        int shown = ShadowToast.shownToastCount();
        screen.findViewById(button).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The rows of the messages dialog that the list button opens. */
    private RecyclerView listMessages(View screen) {
        screen.findViewById(R.id.list_message).performClick();
        // Waits for a showing dialog, then lays out its list so that its rows exist as children.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.list));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Accepts the latest alert dialog, which is the account prompt, and waits until a user id
     * other than -1 is stored.
     */
    private void signIn() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> preferences.getUserId() != -1);
    }

    @Test
    public void signInSendAndListTheAnswer() {
        // Robolectric's account manager starts empty, so one Google account is added for sign-in
        // to find.
        shadowOf(AccountManager.get(app)).addAccount(new Account(EMAIL, "com.google"));
        activity = startMain().get();
        openSupport();
        assertEquals(app.getString(R.string.support), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        signIn();
        // Sign-in asks for GET_ACCOUNTS, and the test then answers that request itself.
        assertEquals(Manifest.permission.GET_ACCOUNTS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The activity hands the answer on to the support screen.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.GET_ACCOUNTS}, new int[]{PackageManager.PERMISSION_DENIED});
        // A denied answer with request code 1 ends in the denied toast.
        assertEquals(app.getString(R.string.denied), ShadowToast.getTextOfLatestToast());

        // On reopening, the screen fills the email from the signed-in account, and with no
        // answered message the list button carries no animation.
        View screen = openSupport();
        assertEquals(EMAIL, ((EditText) screen.findViewById(R.id.edit_email)).getText().toString());
        assertNull(screen.findViewById(R.id.list_message).getAnimation());
        type(screen, R.id.edit_name, "Ann");
        type(screen, R.id.edit_text, "Add borscht");
        assertEquals(app.getString(R.string.message_sent), toastOf(screen, R.id.send_message));
        assertEquals("Ann", preferences.getUserName());

        View row = listMessages(screen).getChildAt(0);
        assertEquals("Add borscht", text(row, R.id.message_text_user));
        assertEquals("Ann", text(row, R.id.message_name_user));
        assertEquals("Спасибо за письмо! Мы рассмотрим ваш вопрос.", text(row, R.id.message_text_admin));
        // The time text is checked only for its length of 16 characters.
        assertEquals(16, text(row, R.id.message_time).length());
    }

    @Test
    public void anAnsweredMessageMakesTheListButtonBlink() throws Exception {
        // An earlier session: the account exists on the server and its message has an answer.
        read("http://api.example/api/auth.php?type=com.google&name=" + EMAIL);
        // The second request uses a_id=1, the id the first request is expected to have given this
        // email.
        read("http://recipes.example/api/an/support.php?action=send&a_id=1&email=" + EMAIL + "&recall=Hi");
        shadowOf(AccountManager.get(app)).addAccount(new Account(EMAIL, "com.google"));
        preferences.setUserId(1);
        preferences.setUserName("Ann");
        activity = startMain().get();
        // Waits until the data manager's support status equals the status string, and only then
        // opens the screen.
        waitFor(() -> app.getString(R.string.status).equals(activity.dataManager.getSupportStatus()));

        View screen = openSupport();
        assertEquals(EMAIL, ((EditText) screen.findViewById(R.id.edit_email)).getText().toString());
        assertEquals("Ann", ((EditText) screen.findViewById(R.id.edit_name)).getText().toString());
        assertNotNull(screen.findViewById(R.id.list_message).getAnimation());
    }

    @Test
    public void sendAndListNeedAUserIdAFilledFormAndTheServersYes() {
        shadowOf(AccountManager.get(app)).addAccount(new Account(EMAIL, "com.google"));
        activity = startMain().get();
        View screen = openSupport();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        type(screen, R.id.edit_email, EMAIL);
        type(screen, R.id.edit_text, "Hi");
        assertEquals(app.getString(R.string.error_send_message), toastOf(screen, R.id.send_message));
        assertEquals(app.getString(R.string.error_send_message), toastOf(screen, R.id.list_message));

        openSupport();
        signIn();
        screen = openSupport();
        type(screen, R.id.edit_email, "");
        type(screen, R.id.edit_text, "Hi");
        // With a user id set, an empty email or an empty text gives support_form.
        assertEquals(app.getString(R.string.support_form), toastOf(screen, R.id.send_message));
        type(screen, R.id.edit_email, EMAIL);
        type(screen, R.id.edit_text, "");
        assertEquals(app.getString(R.string.support_form), toastOf(screen, R.id.send_message));
        // The list button gives not_message while this account has sent nothing yet.
        assertEquals(app.getString(R.string.not_message), toastOf(screen, R.id.list_message));

        // The server answers 2 to a blank message and 0 to an unknown account.
        type(screen, R.id.edit_text, " ");
        // A single space passes the form check, but the server rejects it, giving try_agein.
        assertEquals(app.getString(R.string.try_agein), toastOf(screen, R.id.send_message));
        type(screen, R.id.edit_text, "Hi");
        assertEquals(app.getString(R.string.message_sent), toastOf(screen, R.id.send_message));
        // No name was typed in this test, so the row shows the user string.
        assertEquals(app.getString(R.string.user), text(listMessages(screen).getChildAt(0), R.id.message_name_user));
        // Id 99 is unknown to the server, whose 0 answer ends in internet_error.
        preferences.setUserId(99);
        assertEquals(app.getString(R.string.internet_error), toastOf(screen, R.id.send_message));
    }

    /**
     * Reads the response to its end so the request completes; try-with-resources closes the
     * stream.
     */
    private static void read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            while (in.read() != -1) { }
        }
    }
}
