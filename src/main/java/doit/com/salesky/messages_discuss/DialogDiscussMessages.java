/*
 * Shows a dialog with the discussion messages of one sales case, work log or repair, picked by
 * which argument key a factory method stored. onCreate turns that key into type and selectedId.
 * onCreateView binds the live Realm query for that parent to the list adapter, and a change
 * listener redraws the list when the query's data changes. While the dialog is started, a Timer
 * asks the server for that type's messages every 15 seconds. Sending stores a local message at
 * once and posts it, and onSuccess swaps the local copy for the server's version in one
 * transaction.
 */
package doit.com.salesky.messages_discuss;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import doit.com.salesky.ParentDialogFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Login;
import doit.com.salesky.api.Model.Repair;
import doit.com.salesky.api.Model.RepairMessages;
import doit.com.salesky.api.Model.SalesCase;
import doit.com.salesky.api.Model.SalesCaseMessages;
import doit.com.salesky.api.Model.WorkLog;
import doit.com.salesky.api.Model.WorkLogMessages;
import doit.com.salesky.utils.AppUtils;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Server replies arrive through the Api.OnApiRequestListener callbacks; the inherited realm field
 * is used for every read and write here.
 */
public class DialogDiscussMessages extends ParentDialogFragment implements Api.OnApiRequestListener {

    public static final String TAG = "DialogDiscussMessages";

    ImageButton btClose;
    Button btSend;
    /**
     * Id of the parent record as text: the sales case id string as given, or a work log or repair
     * long id turned into text, e.g. 42L becomes "42" and is parsed back with Long.valueOf.
     */
    String selectedId;
    EditText etComment;
    /**
     * Live Realm results whose element type depends on type, so the reference is raw; the adapter
     * reads this same object each time it redraws.
     */
    RealmResults arrMessages;
    ListviewAdapterDiscussMessages adapterMessages;
    ListView lvMessages;
    /**
     * One of the TYPE_ constants, set once in onCreate; stays 0 if none of the three argument keys
     * is present.
     */
    int type;
    /**
     * Non-null only between onStart and onStop.
     */
    Timer fetchDataTimer;

    private static final int TYPE_SALESCASE = 1;
    private static final int TYPE_REPAIR = 2;
    private static final int TYPE_WORKLOG = 3;
    /**
     * Polling period in milliseconds: 15000 is 15 seconds.
     */
    private static int FETCH_MESSAGE_EVERY_MILLIS = 15000;

    /**
     * The sales case id is kept as a String under its own key, which onCreate checks first.
     */
    public static void showNewSalesCaseInstance(FragmentManager fm, String idSales) {
        Bundle bundle = new Bundle();
        bundle.putString("objSalesCase", idSales);

        DialogDiscussMessages dialog = new DialogDiscussMessages();
        dialog.setArguments(bundle);

        String tag = "DialogDiscussMessages";
        dialog.show(fm, tag);
    }

    /**
     * The long id is read back as a work log id; this overload and the Repair one differ only in
     * parameter type and key.
     */
    public static void showNewInstance(FragmentManager fm, long id) {
        Bundle bundle = new Bundle();
        bundle.putLong("objWorkLog", id);

        DialogDiscussMessages dialog = new DialogDiscussMessages();
        dialog.setArguments(bundle);

        String tag = "DialogDiscussMessages";
        dialog.show(fm, tag);
    }

    public static void showNewInstance(FragmentManager fm, Repair obj) {
        Bundle bundle = new Bundle();
        // Only the repair's getId() goes into the bundle, so the dialog looks the Repair up again
        // by that id.
        bundle.putLong("objRepair", obj.getId());

        DialogDiscussMessages dialog = new DialogDiscussMessages();
        dialog.setArguments(bundle);

        String tag = "DialogDiscussMessages";
        dialog.show(fm, tag);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key that is present decides the type; the checks run in this order, so a bundle with
        // several keys takes the first match.
        Bundle args = getArguments();

        if (args.containsKey("objSalesCase")) {
            type = TYPE_SALESCASE;
            selectedId = args.getString("objSalesCase");
        } else if (args.containsKey("objWorkLog")) {
            type = TYPE_WORKLOG;
            selectedId = String.valueOf(args.getLong("objWorkLog"));
        } else if (args.containsKey("objRepair")) {
            type = TYPE_REPAIR;
            selectedId = String.valueOf(args.getLong("objRepair"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_worklog_message, container, false);

        // FEATURE_NO_TITLE is requested here, before the dialog's content is set, as
        // requestFeature requires; the transparent drawable removes the default window background
        // behind the layout.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        btClose = (ImageButton) v.findViewById(R.id.btClose);
        btSend = (Button) v.findViewById(R.id.btSend);

        lvMessages = (ListView) v.findViewById(R.id.lvMessages);

        etComment = (EditText) v.findViewById(R.id.etComment);

        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btSend.setOnClickListener(btSendClickListener);
        btSend.setText(Translation.getTranslation(Translation.Key.Send_263));
        etComment.setHint(Translation.getTranslation(Translation.Key.Please_enter_a_message_251));

        // Init data
        if (type == TYPE_SALESCASE) {
            arrMessages = SalesCaseMessages.getMessagesOfSalesCase(realm, selectedId);
        } else if (type == TYPE_WORKLOG) {
            arrMessages = WorkLogMessages.getMessagesOfWorkLog(realm, Long.valueOf(selectedId));
        } else if (type == TYPE_REPAIR) {
            // Repair messages are keyed by repair.getRepair_id(), not by the id in selectedId, so
            // the Repair is loaded first.
            final Repair repair = Repair.getRepairById(Long.valueOf(selectedId));
            arrMessages = RepairMessages.getMessages(realm, repair.getRepair_id());
        }
        adapterMessages = new ListviewAdapterDiscussMessages(getContext(), arrMessages);
        lvMessages.setAdapter(adapterMessages);

        // Realm calls this when a committed write changes the query, which covers the local insert
        // on send and the swap in onSuccess.
        arrMessages.addChangeListener(new RealmChangeListener<RealmResults>() {
            @Override
            public void onChange(RealmResults results) {
                adapterMessages.notifyDataSetChanged();
            }
        });

        updateData();
        // Runs after the adapter is set, so the first screen shows the last message.
        moveListToBottom();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        // Width is the full screen width; height comes from the activity's activity_main view, so
        // the dialog takes that view's size, not the screen's.
        int height = getActivity().findViewById(R.id.activity_main).getHeight();
        getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Any timer left from an earlier start is cancelled first, so two timers never poll at
        // once.
        if (fetchDataTimer != null) {
            fetchDataTimer.cancel();
            fetchDataTimer.purge();
            fetchDataTimer = null;
        }
        fetchDataTimer = new Timer();
        // Delay 0 makes the first fetch run at once, then one every FETCH_MESSAGE_EVERY_MILLIS;
        // run() executes on the Timer's own background thread, not the UI thread.
        fetchDataTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (type == TYPE_SALESCASE) {
                    Api.getSalesCaseMessages(DialogDiscussMessages.this);
                } else if (type == TYPE_WORKLOG) {
                    Api.getWorkLogMessages(DialogDiscussMessages.this);
                } else {
                    Api.getRepairMessages(DialogDiscussMessages.this);
                }
            }
        }, 0, FETCH_MESSAGE_EVERY_MILLIS);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Polling stops while the dialog is stopped; onStart builds a fresh timer.
        if (fetchDataTimer != null) {
            fetchDataTimer.cancel();
            fetchDataTimer.purge();
            fetchDataTimer = null;
        }
    }

    View.OnClickListener btSendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            String strComment = etComment.getText().toString();
            // Input of only spaces, such as "   ", trims to "" and is rejected with an error on
            // the field; nothing is stored or sent.
            if (strComment.trim().equals("")) {
                etComment.setError("Required");
                return;
            }
            // The field is cleared before the message is built; strComment still holds the text.
            etComment.setText(null);

            // The current login supplies the author fields of the local message.
            Login login = Login.getLogin();
            final RealmObject newMessage;
            if (type == TYPE_SALESCASE) {
                SalesCase salesCase = SalesCase.getSalesCaseById(realm, selectedId);
                // Each createLocalMessage builds an unmanaged object keyed by the parent's own id
                // (sales_case_id, work_id or repair_id).
                newMessage = SalesCaseMessages.createLocalMessage(salesCase.getSales_case_id(), login, strComment);
            } else if (type == TYPE_WORKLOG) {
                WorkLog workLog = WorkLog.getWorkLogById(realm, Long.valueOf(selectedId));
                newMessage = WorkLogMessages.createLocalMessage(workLog.getWork_id(), login, strComment);
            } else {
                final Repair repair = Repair.getRepairById(Long.valueOf(selectedId));
                newMessage = RepairMessages.createLocalMessage(repair.getRepair_id(), login, strComment);
            }

            // The local copy is written before the request goes out, so the reply always finds it
            // to replace. The API calls below read the unmanaged newMessage object, not the stored copy.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealm(newMessage);
                }
            });
            // Redraws the list at once, alongside the change listener.
            adapterMessages.notifyDataSetChanged();

            // Each call passes the local message's id first; onSuccess casts obj to Long and uses
            // it to find and delete that local copy.
            if (type == TYPE_SALESCASE) {
                SalesCaseMessages message = (SalesCaseMessages) newMessage;
                Api.createSalesCaseMessage(message.getId(), message.getSalesCase_id(), message.getDiscuss_content(), DialogDiscussMessages.this);
            } else if (type == TYPE_WORKLOG) {
                WorkLogMessages message = (WorkLogMessages) newMessage;
                Api.createWorkLogMessage(message.getId(), message.getWorklog_id(), message.getDiscuss_content(), message.getUser_id(), DialogDiscussMessages.this);
            } else {
                RepairMessages message = (RepairMessages) newMessage;
                Api.createRepairMessage(message.getId(), message.getRepair_id(), message.getDiscuss_content(), message.getUser_id(), DialogDiscussMessages.this);
            }

            // Move to bottom
            moveListToBottom();
        }
    };

    /**
     * Only the three POST replies are stored here; for any other request type, including the timed
     * fetches, this only calls updateData.
     */
    @Override
    public void onSuccess(Object obj, Api.REQUEST requestType, String response) {
        if (requestType == Api.REQUEST.WORK_LOG_MESSAGES_POST) {
            // The reply is parsed as an array and its first element is taken as the saved message.
            WorkLogMessages newMessage = (WorkLogMessages) AppUtils.fromGson(response, WorkLogMessages[].class).get(0);

            // Deleting the local copy and inserting the server copy in one transaction means the
            // list never shows both at once.
            realm.beginTransaction();
            // When obj is null, or no stored message has that id, the server copy is just
            // inserted.
            if (obj != null) {
                WorkLogMessages wMessage = WorkLogMessages.getWorkLogMessageById((Long) obj);
                if (wMessage != null) {
                    wMessage.deleteFromRealm();
                }
                Log.i("MESSAGE", "get succes " + obj);
            }
            realm.copyToRealm(newMessage);
            realm.commitTransaction();
        } else if (requestType == Api.REQUEST.REPAIR_MESSAGES_POST) {
            RepairMessages newMessage = (RepairMessages) AppUtils.fromGson(response, RepairMessages[].class).get(0);

            realm.beginTransaction();
            if (obj != null) {
                RepairMessages msg = RepairMessages.getMessageById((Long) obj);
                if (msg != null) {
                    msg.deleteFromRealm();
                }
                Log.i("MESSAGE", "get succes " + obj);
            }
            realm.copyToRealm(newMessage);
            realm.commitTransaction();
        } else if (requestType == Api.REQUEST.SALES_CASE_DISCUSS_POST) {
            SalesCaseMessages newMessage = (SalesCaseMessages) AppUtils.fromGson(response, SalesCaseMessages[].class).get(0);

            realm.beginTransaction();
            if (obj != null) {
                SalesCaseMessages sMessage = SalesCaseMessages.getSalesCaseMessageById((Long) obj);
                if (sMessage != null) {
                    sMessage.deleteFromRealm();
                }
                Log.i("MESSAGE", "get succes " + obj);
            }
            realm.copyToRealm(newMessage);
            realm.commitTransaction();
        }

        updateData();
    }

    @Override
    public void onFail(Object obj, Api.REQUEST requestType, Api.Error error) {

    }

    /**
     * Posted so the selection runs after the ListView has taken in pending adapter changes; count
     * - 1 is the last row, e.g. 10 messages select index 9.
     */
    private void moveListToBottom() {
        lvMessages.post(new Runnable() {
            public void run() {
                lvMessages.setSelection(adapterMessages.getCount() - 1);
            }
        });
    }
}
