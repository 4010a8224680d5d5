/*
 * Shows the notification list as a dialog and turns a tapped notification into the screen it
 * points to. Once the activity exists it requests the notices; onSuccess or onFail then fills a
 * NoticeListAdapter, switches the ViewSwitcher between the empty view and the list, and pushes the
 * count to MainActivity's message badge. Tapping a row first deletes that notice locally and on
 * the server, then requests the linked repair, work log, calendar event or news item. The reply
 * opens the matching fragment through MainActivity and dismisses the dialog. The adapter is
 * rebuilt on each list load, so row and delete callbacks act on the newest list.
 */
package doit.com.salesky.notice;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import doit.com.salesky.MainActivity;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.CalendarEvent;
import doit.com.salesky.api.Model.Repair;
import doit.com.salesky.api.Model.WorkLog;
import doit.com.salesky.calendar.FragmentCalendarNewOrEdit;
import doit.com.salesky.notice.model.Notice;
import doit.com.salesky.online_repair.FragmentOnlineRepairNewOrEdit;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.utils.animations.FadeAnimation;
import doit.com.salesky.worklog.FragmentWorkLogNewOrEdit;

import java.util.ArrayList;

public class DialogNotification extends DialogFragment implements View.OnClickListener, Api.OnApiRequestListener, NoticeListAdapter.OnClickListener {

    public static final String TAG = "DialogNotification";

    private ProgressBar progress_bar;
    private ViewSwitcher view_switcher;
    private TextView tv_warn;
    private ListView lv_notification;
    private NoticeListAdapter mAdapter;
    private Button btn_delete_all;
    /**
     * Carries the news id from onItemClick to the NEWS_GET reply, because the news request sends
     * only the language code and not the id.
     */
    private long newsId;

    /**
     * 取得 DialogNotification 的 Newinstance，用來取代建構子
     * @return DialogNotification 的 Newinstance
     */
    public static DialogNotification newInstance() {
        DialogNotification dialogNotification = new DialogNotification();
        return dialogNotification;
    }

    /**
     * The no-title feature must be requested before the dialog's content is set, which is why it
     * comes before inflating the layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 將標題的文字刪除
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.dialog_notification, container);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The notices are fetched only after the activity exists, because the reply handlers cast
        // getActivity() to MainActivity; the flag from isSalesky picks the endpoint.
        Api.getNotice(isSalesky(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sized on every resume because the dialog window exists only once the fragment is
        // showing.
        setDialogStyle();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_delete_all:
                // The list and badge are cleared before the server call, and its reply is ignored,
                // so the screen shows everything deleted even if the request later fails.
                mAdapter.deleteAll();
                setViewSwitch(false);
                ((MainActivity)getActivity()).updateMessageNum(0);
                Api.deleteAllNotice(isSalesky(), this);
                break;
            case R.id.tv_warn:
                dismiss();
                break;
        }
    }

    /**
     * Dispatches on the request type. Single-notice and delete-all replies need no work because
     * deleteNotice and onClick have already updated the adapter and badge. Every lookup branch
     * ends by dismissing the dialog.
     */
    @Override
    public void onSuccess(Object requestTag, Api.REQUEST request, String result) {
        if(request == Api.REQUEST.SALESKY_NOTICE_GET || request == Api.REQUEST.AGENTSKY_NOTICE_GET) {
            JsonArray jsonArray = new JsonParser().parse(result).getAsJsonArray();
            Gson gson = new Gson();
            ArrayList<Notice> noticeList = new ArrayList<>();
            for(JsonElement jsonElement: jsonArray) {
                noticeList.add(gson.fromJson(jsonElement, Notice.class));
            }
            // Checked after parsing: if the fragment was detached while the request was in flight,
            // its views and MainActivity are gone, so the reply is dropped.
            if(getActivity() == null) {
                return;
            }
            view_switcher.setVisibility(View.VISIBLE);
            setNoticeList(noticeList);
            ((MainActivity)getActivity()).updateMessageNum(mAdapter.getCount());
            // The spinner is hidden only after the adapter and badge are set, so the empty view
            // and the list never show while still loading.
            progress_bar.setVisibility(ViewSwitcher.INVISIBLE);
        } else if(request == Api.REQUEST.SALESKY_NOTICE_DELETE || request == Api.REQUEST.AGENTSKY_NOTICE_DELETE ||
        request == Api.REQUEST.SALESKY_NOTICE_ALL_DELETE || request == Api.REQUEST.AGENTSKY_NOTICE_ALL_DELETE) {

        } else if(request == Api.REQUEST.REPAIR_GET) {
            // The repair reply is a single JSON object, unlike the work log and calendar replies,
            // which are arrays.
            Repair repair = AppUtils.getGson().fromJson(result, Repair.class);
            ((MainActivity) getActivity()).addFragmentAndHideCurrent(FragmentOnlineRepairNewOrEdit.newInstance(repair, null), new FadeAnimation());
            dismiss();
        } else if(request == Api.REQUEST.WORK_LOG_GET) {
            JsonArray jsonArray = new JsonParser().parse(result).getAsJsonArray();
            Gson gson = new Gson();
            ArrayList<WorkLog> logList = new ArrayList<>();
            for(JsonElement jsonElement: jsonArray) {
                logList.add(AppUtils.getGson().fromJson(jsonElement, WorkLog.class));
            }
            // Only the first element is shown. An empty array opens nothing.
            if(logList.isEmpty()) {
                return;
            }
            WorkLog workLog = logList.get(0);
            ((MainActivity) getActivity()).addFragmentAndHideCurrent(FragmentWorkLogNewOrEdit.newViewInstance(workLog, false, null), new FadeAnimation());
            dismiss();
        } else if(request == Api.REQUEST.CALENDAR_GET_EVENTS) {
            // As with work logs, only the first event opens, and an empty array leaves the dialog
            // open.
            JsonArray jsonArray = new JsonParser().parse(result).getAsJsonArray();
            Gson gson = new Gson();
            ArrayList<CalendarEvent> calendarEventList = new ArrayList<>();
            for(JsonElement jsonElement: jsonArray) {
                calendarEventList.add(AppUtils.getGson().fromJson(jsonElement, CalendarEvent.class));
            }
            if(calendarEventList.isEmpty()) {
                return;
            }
            CalendarEvent calendarEvent = calendarEventList.get(0);
            ((MainActivity) getActivity()).addFragmentAndHideCurrent(FragmentCalendarNewOrEdit.newInstance(calendarEvent), new FadeAnimation());
            dismiss();
        } else if(request == Api.REQUEST.NEWS_GET) {
            ((MainActivity)getActivity()).setNewsById(newsId);
            // The reply body is not read here. setNewsById is retried with the id saved in
            // onItemClick, and the dialog closes whatever it returns.
            dismiss();
        }
    }

    /**
     * Only failures to load the notice list are handled. It then shows the empty view with a badge
     * of 0. A failed repair, work log, calendar or news lookup leaves the dialog open, with the
     * tapped row already deleted.
     */
    @Override
    public void onFail(Object requestTag, Api.REQUEST request, Api.Error error) {
        if(request == Api.REQUEST.SALESKY_NOTICE_GET || request == Api.REQUEST.AGENTSKY_NOTICE_GET) {
            if(getActivity() == null) {
                return;
            }
            ArrayList<Notice> noticeList = new ArrayList<>();
            view_switcher.setVisibility(View.VISIBLE);
            setNoticeList(noticeList);
            ((MainActivity)getActivity()).updateMessageNum(0);
            progress_bar.setVisibility(ViewSwitcher.INVISIBLE);
        }
    }

    @Override
    public void onItemClick(int position) {
        // Read before deleteNotice, because removing the row shifts later positions and the same
        // index would then point at another notice.
        Notice notice = mAdapter.getItem(position);
        deleteNotice(position);

        // Notices of any other system_type are still deleted but open nothing.
        if(notice.getSystem_type().equals("Repair") || notice.getSystem_type().equals("RepairDiscuss")) {
            Api.getRepair(notice.getSystem_id(), this);
        } else if(notice.getSystem_type().equals("WorkLog") || notice.getSystem_type().equals("WorkLogDiscuss")) {
            // The id is parsed as a long, so a non-numeric system_id throws NumberFormatException
            // here.
            Api.getWorkLog("", Long.valueOf(notice.getSystem_id()), this);
        } else if(notice.getSystem_type().equals("Calendar")) {
            Api.getCalendarEvents(notice.getSystem_id(), this);
        } else if(notice.getSystem_type().equals("News")) {
            newsId = Long.valueOf(notice.getSystem_id());
            // If setNewsById reports success the dialog closes at once. Otherwise news for the
            // current language is requested, and the NEWS_GET branch of onSuccess retries with
            // newsId.
            if(((MainActivity)getActivity()).setNewsById(newsId)) {
                dismiss();
            } else {
                Api.getNews(Api.getLangCode(), this);
            }
        }
    }

    @Override
    public void onDeleteClick(int position) {
        deleteNotice(position);
    }

    /**
     * Binds the views and click handlers. tv_warn in the empty state closes the dialog when
     * tapped, and the delete-all label comes from Translation.
     */
    private void initView(View view) {
        progress_bar = view.findViewById(R.id.progress_bar);
        view_switcher = view.findViewById(R.id.view_switcher);
        tv_warn = view.findViewById(R.id.tv_warn);
        lv_notification = view.findViewById(R.id.lv_notification);
        btn_delete_all = view.findViewById(R.id.btn_delete_all);
        btn_delete_all.setOnClickListener(this);
        tv_warn.setOnClickListener(this);

        btn_delete_all.setText(Translation.getTranslation(Translation.Key.DELETE_ALL_687));
    }

    /**
     * Width is 70% of the screen but at least 500dp. For example, 1080px at density 2.0 gives 756
     * against a floor of 1000, so 1000px is used. 2560px at density 3.0 gives 1792 against 1500,
     * so 1792 is kept. Height always fills the screen.
     */
    private void setDialogStyle() {
        Dialog dialog = getDialog();
        if(dialog != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = (int) (displayMetrics.widthPixels * 0.7);
            int minWidth = (int) (500 * getResources().getDisplayMetrics().density);
            if(width <= minWidth) {
                width = minWidth;
            }
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
            Window window = dialog.getWindow();
            if(window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }

    /**
     * Replaces the adapter rather than updating it, so mAdapter is null until the first load or
     * failure finishes.
     */
    private void setNoticeList(ArrayList<Notice> noticeList) {
        mAdapter = new NoticeListAdapter(getActivity(), noticeList, this);
        lv_notification.setAdapter(mAdapter);
        if(noticeList.size() > 0) {
            setViewSwitch(true);
        } else {
            setViewSwitch(false);
        }
    }

    /**
     * true shows child 1 (the list) with the delete-all button. false shows child 0 and hides the
     * button with INVISIBLE, which keeps its layout space.
     */
    private void setViewSwitch(boolean switch_key) {
        if(switch_key) {
            btn_delete_all.setVisibility(Button.VISIBLE);
            view_switcher.setDisplayedChild(1);
        } else {
            btn_delete_all.setVisibility(Button.INVISIBLE);
            view_switcher.setDisplayedChild(0);
        }
    }

    /**
     * The notice is fetched before removal so its id is still available for the server call. The
     * badge is set to the remaining count, and the empty view appears when the last row goes.
     */
    private void deleteNotice(int position) {
        Notice notice = mAdapter.getItem(position);
        mAdapter.deleteItem(position);
        ((MainActivity)getActivity()).updateMessageNum(mAdapter.getCount());
        if(mAdapter.getCount() == 0) {
            setViewSwitch(false);
        }
        Api.deleteNotice(isSalesky(), String.valueOf(notice.getId()), this);
    }

    // This build is the agentsky flavour
    private boolean isSalesky() {
        // Compares two fixed literals, so it returns false and every Api call in this dialog
        // passes false as its first argument.
        return "agentsky".equals("salesky");
    }
}
