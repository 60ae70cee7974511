/*
 * Shows a support form where the user enters an email, a name, a category and a problem text. One
 * button sends the form through a FoodApi call, and the other fetches earlier answers and shows
 * them in a DialogMessager. Both buttons need a user id stored in PreferenceUtils, where -1 means
 * there is none. When there is no id and the network is available, onViewCreated opens a dialog
 * that can request GET_ACCOUNTS and asks DataManager for the id using the account email. Network
 * requests are collected in one CompositeSubscription, which is released in onDestroy.
 */
package ua.galraro.multivarka.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import ua.galraro.multivarka.DataManager;
import ua.galraro.multivarka.R;
import ua.galraro.multivarka.model.AnswerSupport;
import ua.galraro.multivarka.model.AnswerSupportMessge;
import ua.galraro.multivarka.net.FoodApi;
import ua.galraro.multivarka.ui.base.BaseFragment;
import ua.galraro.multivarka.ui.dialog.DialogMessager;
import ua.galraro.multivarka.untils.DeveloperUtils;
import ua.galraro.multivarka.untils.Language;
import ua.galraro.multivarka.untils.PlatformUtils;
import ua.galraro.multivarka.untils.PreferenceUtils;
import ua.galraro.multivarka.untils.UserEmailFetcher;

public class SupportFragment extends BaseFragment {

    @BindView(R.id.edit_email) EditText email;
    @BindView(R.id.edit_name) EditText name;
    @BindView(R.id.edit_text) EditText text;
    /**
     * The category number sent to the server is the selected position plus one.
     */
    @BindView(R.id.spinner) Spinner category;
    /**
     * This button starts blinking in onViewCreated when the stored support status matches the
     * status string resource.
     */
    @BindView(R.id.list_message) FloatingActionButton getAnswer;

    @BindView(R.id.send_message) FloatingActionButton sendMessage;

    @Inject
    PreferenceUtils preferenceUtils;

    @Inject
    PlatformUtils platformUtils;

    @Inject
    DataManager dataManager;

    @Inject
    FoodApi foodApi;

    /**
     * Set only through setListener and may stay null, so onStart checks it before setting the
     * title.
     */
    private FragmentClickListener listener;
    /**
     * Lives for the whole fragment and is unsubscribed in onDestroy. Once that happens, RxJava
     * unsubscribes any subscription added later at once.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_support, container, false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }

    /**
     * Returns true without touching the list when the permission is already granted. Otherwise it
     * adds the permission and returns whether a rationale should be shown. For example, a first
     * request that has never been refused gives not granted and no rationale, so it returns false
     * and the caller sends a request. After an earlier refusal the rationale is true, so no
     * request is sent.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            return ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission);
        }
        return true;
    }

    private void dialogError() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.error_sync)
                .setMessage(R.string.denied)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    // The runtime permission request only exists from API 23 on. Then getUserId is
                    // called straight away with the fetched email, without waiting for the
                    // permission result. onRequestPermissionsResult repeats that call when the
                    // permission is granted.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        insertDummyContactWrapper();
                    }
                    dataManager.getUserId(UserEmailFetcher.getEmail(getActivity()));
                })
                .setNegativeButton(android.R.string.no, (dialog, which) -> {})
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Будет запрашивать разрешение на запрос маил
     */
    private void insertDummyContactWrapper() {
        final List<String> permissionsList = new ArrayList<>();

        // Request only when no rationale has to be shown
        if (!addPermission(permissionsList, Manifest.permission.GET_ACCOUNTS) && permissionsList.size() > 0) {
            // Request code 1 must match the case handled in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(getActivity(),
                    permissionsList.toArray(new String[permissionsList.size()]),
                    1);
        }
    }

    @OnClick({R.id.list_message, R.id.send_message})
    void click(View v){
        // A stored id of -1 means the user is not registered, so both buttons stop here with a
        // toast.
        if(preferenceUtils.getUserId() == -1){
            Toast.makeText(getActivity(), R.string.error_send_message, Toast.LENGTH_SHORT).show();
            return;
        }
        switch (v.getId()){
            case R.id.send_message:
                String emailUser = email.getText().toString();
                String nameUser = name.getText().toString();
                // Example: the first spinner item has position 0, so it sends category 1.
                int categories = category.getSelectedItemPosition() + 1;
                String problem = text.getText().toString();

                // Only the email and the problem text are required, and an empty name is sent as
                // is.
                if(emailUser.isEmpty() || problem.isEmpty()){
                    Toast.makeText(getActivity(), R.string.support_form, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The name is saved before the request and whatever its outcome. Later it prefills
                // the name field and is passed to DialogMessager.
                preferenceUtils.setUserName(nameUser);
                // The request runs on the io scheduler and the result is handled on the main
                // thread, because the handlers show toasts. A failure is printed and shown as a
                // network error.
                subscriptions.add(foodApi.sendSupportTextRx(
                        preferenceUtils.getUserId(),
                        emailUser,
                        nameUser,
                        Language.getLeng(),
                        categories,
                        problem).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribeOn(Schedulers.io()).
                        subscribe(this::answerSend, throwable -> {
                            DeveloperUtils.printResponseBody(throwable);
                            Toast.makeText(getActivity(), R.string.internet_error, Toast.LENGTH_SHORT).show();
                        })
                );
                break;
            case R.id.list_message:
                // A failure here is only printed and shows the user nothing, unlike the send
                // request.
                subscriptions.add(foodApi.getMessageSupportsRx(preferenceUtils.getUserId()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribeOn(Schedulers.io()).
                        subscribe(this::getMassege, throwable -> {
                            DeveloperUtils.printResponseBody(throwable);
                        })
                );
                break;
        }
    }

    /**
     * Status 1 means the message was sent and 2 asks the user to try again. Any other value is
     * reported as a network error.
     */
    final void answerSend(AnswerSupport answer){
        switch (answer.getStatus()){
            case 1:
                Toast.makeText(getActivity(), R.string.message_sent, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(getActivity(), R.string.try_agein, Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(getActivity(), R.string.internet_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Status 1 opens a dialog with the answer list and the stored user name. Any other status
     * shows a no-messages toast.
     */
    final void getMassege(AnswerSupportMessge messge){
        if(messge.getStatus() == 1){
            DialogMessager  dialog = new DialogMessager(getActivity(), messge.getAnswer().getAnswerLists(), preferenceUtils.getUserName());
            dialog.show();
        } else {
            Toast.makeText(getActivity(), R.string.not_message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // The map is seeded with GET_ACCOUNTS as granted. If the result arrays come back
                // empty, the permission therefore counts as granted and getUserId is called.
                Map<String, Integer> perms = new HashMap<>();
                // Initial
                perms.put(Manifest.permission.GET_ACCOUNTS, PackageManager.PERMISSION_GRANTED);
                // Fill with results
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }

                // Check for GET_ACCOUNTS
                if (perms.get(Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
                    dataManager.getUserId(UserEmailFetcher.getEmail(getActivity()));
                } else {
                    Toast.makeText(getActivity(), R.string.denied, Toast.LENGTH_SHORT).show();

                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(listener != null){
            listener.setTitle(getString(R.string.support), false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This mode is set on the host activity's window, so it affects the whole activity and not
        // only this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // When offline, only a toast is shown: no registration dialog and no email prefill. When
        // online, a missing id opens dialogError, and otherwise the email field is filled from the
        // account email.
        if (platformUtils.isNetworkAvailable()){
            if(preferenceUtils.getUserId() == -1){
                dialogError();
            } else {
                email.setText(UserEmailFetcher.getEmail(getActivity()));
            }
        } else {
            Toast.makeText(getActivity(), R.string.internet_error, Toast.LENGTH_SHORT).show();
        }
        // The name is prefilled from preferences whether or not the network is available.
        name.setText(preferenceUtils.getUserName());
        if(dataManager.getSupportStatus().equals(getString(R.string.status))){
            Animation startAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.blinking);
            getAnswer.startAnimation(startAnimation);
        }
    }

    /**
     * Must be called before onStart for the toolbar title to be set.
     */
    public void setListener(FragmentClickListener listener) {
        this.listener = listener;
    }
}
