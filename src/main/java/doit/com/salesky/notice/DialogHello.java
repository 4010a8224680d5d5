/*
 * Shows a greeting dialog with today's date, the user's avatar, name, department and job title, a
 * notice-count badge, a list of today's notices and shortcut buttons to other screens. In offline
 * mode most buttons are disabled and the notice area is hidden; the name and job come from the
 * stored Login instead of the server. Server replies arrive through onSuccess and onFail. A
 * today-notice reply fills the user fields and the list, then triggers the notice-count request,
 * whose reply sets the badge and hides the progress bar. Tapping a notice requests its calendar
 * events, and that reply opens the first event in the calendar editor and closes the dialog.
 */
package doit.com.salesky.notice;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import doit.com.salesky.MainActivity;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.CalendarEvent;
import doit.com.salesky.api.Model.Login;
import doit.com.salesky.calendar.FragmentCalendarNewOrEdit;
import doit.com.salesky.customer_info.FragmentCustomerInfo;
import doit.com.salesky.notice.model.NoticeToday;
import doit.com.salesky.notice.model.NoticeTodayItem;
import doit.com.salesky.product_info.FragmentProductInfo;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.utils.animations.FadeAnimation;
import doit.com.salesky.worklog.FragmentWorkLogNewOrEdit;

import java.util.ArrayList;
import java.util.Date;

import org.joda.time.LocalDate;

public class DialogHello extends DialogFragment implements View.OnClickListener, Api.OnApiRequestListener, NoticeTodayListAdapter.OnClickListener {
    public static final String TAG = "DialogHello";

    private ImageButton ibtn_alarm, ibtn_calendar, ibtn_worklog, ibtn_customerInfo, ibtn_product;
    private TextView tv_message_num, tv_today, tv_user, tv_job, tv_title, tv_warn, tv_offlineMode, tv_department;
    private ImageView iv_avatar;
    private ProgressBar progress_bar;
    private ViewSwitcher view_switcher;
    private ListView lv_job;

    /**
     * Decides which buttons work and whether the user data comes from the server or from the
     * stored login.
     */
    private boolean bIsOfflineMode;

    public DialogHello() {
    }

    /**
     * The offline flag is kept in a field and in the arguments, and read later in onCreateView and
     * onActivityCreated.
     */
    public static DialogHello newInstance(boolean bIsOfflineMode) {
        DialogHello f = new DialogHello();
        f.bIsOfflineMode = bIsOfflineMode;
        Bundle args = new Bundle();
        args.putBoolean("bIsOfflineMode", bIsOfflineMode);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar has to be removed before the dialog's content is set, so this runs first.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.dialog_hello, container);

        // Re-reading the argument covers a fragment the system rebuilt through the empty
        // constructor, where the field set in newInstance is back to false. The current field
        // value is the fallback when the key is missing.
        if (getArguments() != null)
            bIsOfflineMode = getArguments().getBoolean("bIsOfflineMode", bIsOfflineMode);

        initView(view);

        // The worklog button stays enabled in offline mode, unlike the other four.
        ibtn_alarm.setEnabled(!bIsOfflineMode);
        ibtn_calendar.setEnabled(!bIsOfflineMode);
        ibtn_customerInfo.setEnabled(!bIsOfflineMode);
        ibtn_product.setEnabled(!bIsOfflineMode);

        // Offline, the notice area is hidden and the offline label shown. Name and job title come
        // from the stored Login, and the department stays empty.
        if (bIsOfflineMode) {
            view_switcher.setVisibility(View.INVISIBLE);
            tv_offlineMode.setVisibility(View.VISIBLE);

            Login login = Login.getLogin();
            setUserName(login.getName());
            tv_job.setText(login.getJob_title());
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Date and avatar are filled in both modes; the views already exist from onCreateView.
        setToday(new Date());
        setAvatar(Login.getLogin().getPhoto());


        if (bIsOfflineMode) {
            // Offline, nothing is loaded, so the progress bar is hidden at once.
            progress_bar.setVisibility(View.INVISIBLE);
        } else {
            // today's notices are only requested in the "salesky" build flavor, and the progress
            // bar shows only while they load
            if ("agentsky".equals("salesky")) {
                Api.getTodayNotice(this);
                progress_bar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sizing runs in onResume, when the dialog's window exists and its layout can be set.
        setDialogStyle();
    }

    @Override
    public void onClick(View view) {
        // Each case opens another screen through MainActivity with a fade, except the alarm
        // button, which shows the notification dialog. Every click, including one on an unlisted
        // id, ends with the dismiss below.
        switch (view.getId()) {
            case R.id.ibtn_customerInfo:
                ((MainActivity) getActivity()).addFragmentAndHideCurrent(new FragmentCustomerInfo(), new FadeAnimation());
                break;
            case R.id.ib_alarm:
                DialogNotification.newInstance().show(getFragmentManager(), "DialogNotification");
                dismiss();
                break;
            case R.id.ibtn_calendar:
                ((MainActivity) getActivity()).addFragmentAndHideCurrent(FragmentCalendarNewOrEdit.newInstance(LocalDate.now()), new FadeAnimation());
                break;
            case R.id.ibtn_worklog:
                ((MainActivity) getActivity()).addFragmentAndHideCurrent(FragmentWorkLogNewOrEdit.newCreateInstance(false, null), new FadeAnimation());
                break;
            case R.id.ibtn_product:
                ((MainActivity) getActivity()).addFragmentAndHideCurrent(new FragmentProductInfo(), new FadeAnimation());
                break;
        }

        dismiss();
    }

    private void initView(View view) {
        tv_message_num = (TextView) view.findViewById(R.id.tv_message_num);
        tv_today = (TextView) view.findViewById(R.id.tv_today);
        tv_user = (TextView) view.findViewById(R.id.tv_user);
        tv_department = (TextView) view.findViewById(R.id.tv_department);
        tv_job = (TextView) view.findViewById(R.id.tv_job);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_offlineMode = (TextView) view.findViewById(R.id.tv_offlineMode);
        tv_warn = (TextView) view.findViewById(R.id.tv_warn);
        iv_avatar = (ImageView) view.findViewById(R.id.iv_avatar);
        ibtn_alarm = (ImageButton) view.findViewById(R.id.ib_alarm);
        ibtn_calendar = (ImageButton) view.findViewById(R.id.ibtn_calendar);
        ibtn_worklog = (ImageButton) view.findViewById(R.id.ibtn_worklog);
        ibtn_customerInfo = (ImageButton) view.findViewById(R.id.ibtn_customerInfo);
        ibtn_product = (ImageButton) view.findViewById(R.id.ibtn_product);
        progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
        view_switcher = (ViewSwitcher) view.findViewById(R.id.view_switcher);
        lv_job = (ListView) view.findViewById(R.id.lv_job);

        ibtn_alarm.setOnClickListener(this);
        ibtn_calendar.setOnClickListener(this);
        ibtn_worklog.setOnClickListener(this);
        ibtn_customerInfo.setOnClickListener(this);
        ibtn_product.setOnClickListener(this);

        // The title and the empty-list warning are looked up through Translation by key rather
        // than taken from the layout.
        tv_title.setText(Translation.getTranslation(Translation.Key.REMINDER_685));
        tv_warn.setText(Translation.getTranslation(Translation.Key.No_Job_Reminder_497));
    }

    private void setDialogStyle() {
        Dialog dlg = getDialog();
        if (dlg != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The window takes 70% of the screen width and 50% of its height, raised to at least
            // 500 by 267 density-independent pixels. Example: a 1080 by 1920 pixel screen at
            // density 2 gives 756 wide, raised to the 1000 minimum. Its height is 960, above the
            // 534 minimum, so it stays 960.
            int width = (int) (dm.widthPixels * 0.7);
            int height = (int) (dm.heightPixels * 0.5);

            int minwidth = (int) (500 * getResources().getDisplayMetrics().density);
            int minHeight = (int) (267 * getResources().getDisplayMetrics().density);
            if (width <= minwidth)
                width = minwidth;

            if (height <= minHeight)
                height = minHeight;

            dlg.getWindow().setLayout(width, height);

            Window window = dlg.getWindow();
            if (window != null)
                window.setBackgroundDrawableResource(R.color.white);
        }
    }

    private void setToday(@Nullable Date today) {
        // %tF formats the date as four-digit year, month and day joined by hyphens. A null date
        // clears the text.
        String sToday = (today != null) ? String.format("%tF", today) : null;
        tv_today.setText(sToday);
    }

    @SuppressWarnings("ResourceAsColor")
    private void setAvatar(@Nullable String imgFile) {
        // Glide loads the photo as a center-cropped bitmap and shows the default user image while
        // loading and on error. The overridden setResource wraps the result in a circular drawable
        // instead of setting the square bitmap.
        Glide
                .with(getActivity())
                .load(imgFile)
                .asBitmap()
                .placeholder(R.drawable.img_uesr_default)
                .error(R.drawable.img_uesr_default)
                .centerCrop()
                .into(new BitmapImageViewTarget(iv_avatar) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(iv_avatar.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        iv_avatar.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    private void setMessageNum(int nMsg) {
        // The badge hides for zero or negative counts, but its text is still updated. The count is
        // also passed to MainActivity when the dialog is attached to one.
        tv_message_num.setVisibility(nMsg <= 0 ? View.GONE : View.VISIBLE);
        tv_message_num.setText(String.valueOf(nMsg));
        if ((MainActivity) getActivity() != null) {
            ((MainActivity) getActivity()).updateMessageNum(nMsg);
        }
    }

    private void setUserName(@Nullable String name) {
        String helloText = (name != null) ? String.format("Hello, %s!", name) : null;
        tv_user.setText(helloText);
    }

    private void setNoticeList(ArrayList<NoticeTodayItem> list) {
        // The switcher is made invisible in offline mode, so it is shown again here. Child 1 holds
        // the notice list and is chosen when there is at least one notice; child 0 is shown for an
        // empty list.
        view_switcher.setVisibility(View.VISIBLE);
        if (list.size() > 0) {
            // The dialog passes itself as the click listener, so a tapped row reaches onItemClick.
            NoticeTodayListAdapter noticeTodayListAdapter = new NoticeTodayListAdapter(getActivity(), list, this);
            lv_job.setAdapter(noticeTodayListAdapter);

            view_switcher.setDisplayedChild(1);
        } else {
            view_switcher.setDisplayedChild(0);
        }
    }

    @Override
    public void onSuccess(Object requestObj, Api.REQUEST req, String result) {
        Log.i(TAG, "onSuccess: " +  Api.REQUEST.SALESKY_TODAY_NOTICE_GET.toString());
        // Every request type comes back through this one callback, so req chooses the branch.
        if (req == Api.REQUEST.SALESKY_TODAY_NOTICE_GET) {
            NoticeToday model = AppUtils.getGson().fromJson(result, NoticeToday.class);

            Log.e("DialogHello", "size: " + model.getNoticeList().size());

            setUserName(model.getUser_name());
            tv_department.setText(model.getGroup_name());
            tv_job.setText(model.getJob_title());

            setNoticeList(model.getNoticeList());

            // The notice-count request is chained after today's notices arrive. The progress bar
            // is hidden when that second request succeeds or fails.
            Api.getNotice(true, this);

        } else if(req == Api.REQUEST.SALESKY_NOTICE_GET) {
            // Only the number of elements in the returned array is used, as the badge count.
            JsonArray arrayNotice = new JsonParser().parse(result).getAsJsonArray();
            setMessageNum(arrayNotice.size());
            progress_bar.setVisibility(View.INVISIBLE);

        } else if (req == Api.REQUEST.CALENDAR_GET_EVENTS) {
            // Each array element is converted to a CalendarEvent with the shared Gson from
            // AppUtils.
            JsonArray jsonArray = new JsonParser().parse(result).getAsJsonArray();
            Gson gson = new Gson();
            ArrayList<CalendarEvent> items = new ArrayList<CalendarEvent>();
            for (JsonElement element : jsonArray) {
                CalendarEvent event = AppUtils.getGson().fromJson(element, CalendarEvent.class);
                items.add(event);
            }

            // Only the first event is used.
            CalendarEvent event = items.get(0);

            ((MainActivity) getActivity()).addFragmentAndHideCurrent(FragmentCalendarNewOrEdit.newInstance(event), new FadeAnimation());
            dismiss();
        }

    }

    @Override
    public void onFail(Object requestObj, Api.REQUEST req, Api.Error error) {
        // A NO_RESULTS error on the count request is treated as zero notices, which hides the
        // badge through setMessageNum(0).
        if (req == Api.REQUEST.SALESKY_NOTICE_GET) {
            if (error == Api.Error.NO_RESULTS) {
                setMessageNum(0);
                progress_bar.setVisibility(View.INVISIBLE);
            }
        }
        // Every failure, of any request, ends by hiding the progress bar.
        progress_bar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onItemClick(NoticeTodayItem item) {
        // The notice's numeric calendar id is sent as a string, and the reply comes back through
        // onSuccess as CALENDAR_GET_EVENTS.
        Api.getCalendarEvents(String.valueOf(item.getCalendar_id()), this);
    }

}
