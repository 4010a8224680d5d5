/*
 * Shows a month grid of calendar events and keeps it in step with a Realm cache filled from the
 * server. Events are fetched for a three-month window around the visible month and upserted into
 * Realm. A change listener on the Realm results, plus each filter change, calls refreshView. It
 * picks personal or selected-group events, splits each across the days it spans and hands the day
 * map to GridCalendarFragment. Tapping a day opens DialogEventList or a new-event screen. Deletes
 * from that dialog flag the event, then send a request whose failure clears the flag. The
 * personal/group mode and the chosen group ids persist in SharedPreferences.
 */
package doit.com.salesky.calendar;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;

import doit.com.gridcalendar.EasyCalendarEvent;
import doit.com.gridcalendar.GridCalendarFragment;
import doit.com.gridcalendar.listener.OnCellClickListener;
import doit.com.gridcalendar.listener.VisibleMonthChangedListener;
import doit.com.salesky.MainActivity;
import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.CalendarEvent;
import doit.com.salesky.api.Model.Login;
import doit.com.salesky.api.Model.UserGroup;
import doit.com.salesky.calendar.adapters.GroupAdapter;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.utils.DateUtils;
import doit.com.salesky.utils.animations.FadeAnimation;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.YearMonth;

public class FragmentCalendar extends ParentFragment implements Api.OnApiRequestListener{
    public static final String TAG = FragmentCalendar.class.getName();
    /**
     * Preference keys: a boolean for group mode and a JSON list of the chosen group ids.
     */
    public static final String TAG_SHOW_GROUP = "TAG_SHOW_GROUP";
    public static final String TAG_SELECTED_GROUP = "TAG_SELECTED_GROUP";
    private Unbinder unbinder;
    @BindView(R.id.btGroup) Button btGroup;
    @BindView(R.id.btPersonal) Button btPersonal;
    @BindView(R.id.pbLoading) ProgressBar pbLoading;
    @BindView(R.id.btRefresh) ImageButton btRefresh;
    @BindView(R.id.btNew) ImageButton btNew;
    @BindView(R.id.btToday) Button btToday;
    @BindView(R.id.tvYearMonth) TextView tvYearMonth;
    @BindView(R.id.cbSelectGroups) CheckBox cbSelectGroups;

    GridCalendarFragment gridCalendarFragment;
    /**
     * Ids of the groups whose events appear in group mode; changed by the popup's group checkboxes
     * and saved as JSON after each change.
     */
    ArrayList<Long> arrSelectedGroups;
    RealmResults<CalendarEvent> arrEvents;
    RealmResults<UserGroup> arrGroups;
    /**
     * Day-to-entries map given to the grid; refreshView clears and refills this same instance, and
     * cell taps read from it.
     */
    ArrayMap<LocalDate, ArrayList<EasyCalendarEvent>> mapEvents;
    SharedPreferences calSettings;
    GroupAdapter adapterGroup;


    public FragmentCalendar() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapEvents = new ArrayMap<>();
        calSettings = getContext().getSharedPreferences(getCustomTag(), Context.MODE_PRIVATE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        unbinder = ButterKnife.bind(FragmentCalendar.this, view);

        gridCalendarFragment = new GridCalendarFragment();
        gridCalendarFragment.setOnCellClickListener(clicked);
        gridCalendarFragment.setVisibleMonthChangedListener(monthChangedListener);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.calendarView, gridCalendarFragment);
        transaction.commit();

        //Fill events
        realm.beginTransaction();
        // Drops every cached event before the first fetch, so the grid shows only what the
        // following requests return.
        realm.delete(CalendarEvent.class);
        realm.commitTransaction();

        // Loads events for the window around the current month. onSuccess acts only on
        // CALENDAR_GET_EVENTS, so the responses of the four calls after this one are not handled
        // here.
        get3MonthCalendar(new YearMonth(DateTime.now().getYear(), DateTime.now().getMonthOfYear()));
        Api.getUserGroup(this);
        Api.getUsers(this);
        Api.getRepair(this);
        Api.getWorkNature(this);

        arrEvents = CalendarEvent.getAllAsync(realm);
        // Every change to the cached events, including upserts from onSuccess and delete flags,
        // redraws the grid.
        arrEvents.addChangeListener(new RealmChangeListener<RealmResults<CalendarEvent>>() {
            @Override
            public void onChange(RealmResults<CalendarEvent> element) {
                refreshView();
            }
        });

        arrSelectedGroups = new ArrayList<>();
        // Restores the saved selection. Without a saved value the list starts empty, so group mode
        // shows nothing until a group is chosen.
        if(calSettings.contains(TAG_SELECTED_GROUP)){
            String json = calSettings.getString(TAG_SELECTED_GROUP, null);
            arrSelectedGroups = AppUtils.fromGson(json, Long[].class);
        }

        arrGroups = UserGroup.getAllAsync(realm);
        adapterGroup = new GroupAdapter(
            getContext(),
            arrGroups,
            arrSelectedGroups,
            new GroupAdapter.OnGroupCheckedListener() {
                @Override
                public void onGroupChecked(UserGroup userGroup, boolean isAll, boolean isChecked) {
                    // Checking the 'all' row selects every loaded group id, and unchecking it
                    // clears the list. A single row adds its id or removes it. The removal loop
                    // takes out every matching entry, so a repeated id is cleared in one uncheck.
                    if(isChecked){
                        if(isAll){
                            arrSelectedGroups.clear();
                            for (UserGroup group:arrGroups) {
                                arrSelectedGroups.add(group.getId());
                            }
                        }else {
                            arrSelectedGroups.add(userGroup.getId());
                        }
                    }else {
                        if(isAll){
                            arrSelectedGroups.clear();
                        }else {
                            Iterator<Long> iterator = arrSelectedGroups.iterator();
                            while (iterator.hasNext()){
                                int value = iterator.next().intValue();
                                if(value == userGroup.getId()) {
                                    iterator.remove();
                                }
                            }
                        }
                    }

                    saveData(TAG_SELECTED_GROUP, arrSelectedGroups);
                    refreshView();
                }
            }
        );

        // New or changed groups only redraw the popup list; the selection is not touched.
        arrGroups.addChangeListener(new RealmChangeListener<RealmResults<UserGroup>>()  {
            @Override
            public void onChange(RealmResults<UserGroup> element) {
                adapterGroup.notifyDataSetChanged();
            }
        });

        // Exactly one of the two buttons is active, and refreshView checks btPersonal to pick the
        // mode. With no saved value the screen opens in personal mode.
        if(calSettings.getBoolean(TAG_SHOW_GROUP, false)){
            btGroup.setActivated(true);
        }else {
            btPersonal.setActivated(true);
        }

        refreshCheckBoxSelectGroups();
        // Any tap on the checkbox is reset at once to whether a group is selected, so it works as
        // an indicator. The nested call sets the same value and stops there.
        cbSelectGroups.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                refreshCheckBoxSelectGroups();
            }
        });

        refreshView();
        view.post(new Runnable() {
            @Override
            public void run() {
            }
        });

        return view;
    }

    @OnClick(R.id.btRefresh) public void refresh() {
        // The progress bar is visible while an event fetch is running, so this skips a refresh
        // until the fetch ends. Otherwise the cache is wiped and the visible month's window is
        // reloaded.
        if(pbLoading.getVisibility() == View.INVISIBLE) {
            realm.beginTransaction();
            realm.delete(CalendarEvent.class);
            realm.commitTransaction();
            get3MonthCalendar(gridCalendarFragment.getCurrentMonth());
        }
    }

    @OnClick(R.id.btToday) public void goToday(View view){
        gridCalendarFragment.moveToToday();
    }

    @OnClick(R.id.btNew) public void createNewEvent(View view){
        createNewEvent(LocalDate.now());
    }

    @OnClick(R.id.btPersonal) public void filterPersonal(View view){ filterByGroup(false); }

    @OnClick(R.id.btGroup) public void filterGroup(View view){ filterByGroup(true); }

    /**
     * Switches to group mode first, so the popup's choices take effect on the grid at once.
     */
    @OnClick(R.id.tvSelectGroups) public void selectGroups(View view){
        filterGroup(null);
        showPopUpWindow();
    }

    private void refreshCheckBoxSelectGroups(){ cbSelectGroups.setChecked(arrSelectedGroups.size() > 0);  }

    private void createNewEvent(LocalDate date){
        FragmentCalendarNewOrEdit fragmentCalendarNewOrEdit = FragmentCalendarNewOrEdit.newInstance(date);
        addFragment(fragmentCalendarNewOrEdit, new FadeAnimation());
    }

    /**
     * Shows the group list in a focusable popup placed just under btGroup, as wide as the widest
     * row.
     */
    private void showPopUpWindow(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_listview, null);
        ListView listView = (ListView) popupView;
        listView.setAdapter(adapterGroup);

        PopupWindow popupWindow = new PopupWindow(getContext());
        popupWindow.setContentView(popupView);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        Rect rect = new Rect();
        btGroup.getGlobalVisibleRect(rect);

        // Popup width follows the widest group row
        float width = 0;
        // Rows are built and measured without limits. For rows of 120, 180 and 150 px with 8 px
        // padding on each side, the popup gets 196 px.
        for(int i=0; i<adapterGroup.getCount(); i++){
            View view = adapterGroup.getView(i, null, null);
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            if(width < view.getMeasuredWidth()){
                width = view.getMeasuredWidth();
            }
        }

        width += (listView.getPaddingLeft()+listView.getPaddingRight());
        popupWindow.setWidth((int)width);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // The popup's top-left goes to btGroup's left edge and bottom; cbSelectGroups only
        // supplies the window to attach to.
        popupWindow.showAtLocation(cbSelectGroups, Gravity.NO_GRAVITY, rect.left, rect.bottom);
    }

    private void filterByGroup(boolean isShowGroups){
        // Saves the mode, flips the two buttons so exactly one stays active, then redraws.
        saveData(TAG_SHOW_GROUP, isShowGroups);
        btGroup.setActivated(isShowGroups);
        btPersonal.setActivated(!isShowGroups);
        refreshView();
    }

    private void refreshView(){
        // Realm listeners and API callbacks can arrive after the fragment is detached, and this
        // returns early then.
        if(!isAdded()) return;
        refreshCheckBoxSelectGroups();

        // The bar tracks only CALENDAR_GET_EVENTS requests still in flight, so it hides once the
        // last fetch returns.
        if(Api.getActiveRequest(Api.REQUEST.CALENDAR_GET_EVENTS)>0){
            pbLoading.setVisibility(View.VISIBLE);
        }else {
            pbLoading.setVisibility(View.INVISIBLE);
        }

        ArrayList<CalendarEvent> arrMeetingTypes =  new ArrayList<>();

        // Personal mode takes the logged-in user's events. Group mode joins the events of each
        // selected group, so an empty selection leaves the grid empty.
        if(btPersonal.isActivated()){
            arrMeetingTypes.addAll(CalendarEvent.getAllEventsFromUser(realm, Login.getLogin().getUser_id()));
        }else {
            for (long groupId:arrSelectedGroups) {
                UserGroup ug = UserGroup.get(realm, groupId);
                arrMeetingTypes.addAll(CalendarEvent.getAllEventsFromGroup(realm, ug));
            }
        }

        ArrayList<CalendarEvent> arrEvents =  new ArrayList<>();

        arrEvents.addAll(arrMeetingTypes);
        // Sorting first means each day's list is filled in the order CalendarEvent.DateSort gives.
        Collections.sort(arrEvents, new CalendarEvent.DateSort());

        mapEvents.clear();

        // One calendar entry per day the event spans
        for (CalendarEvent ev:arrEvents) {
            // Counts calendar days between the start and end dates. For example,
            // 22:00 to 02:00 the next day gives 1, so both days get an entry. An end
            // before the start gives a negative count and no entry.
            int days = Days.daysBetween(ev.getDate().getFrom_time().toLocalDate(), ev.getDate().getTo_time().toLocalDate()).getDays();

            for (int d=0; d<=days; d++){
               // Every day of a multi-day event gets its own entry with the same id, offset from
               // the start date.
               LocalDate date =  ev.getDate().getFrom_time().toLocalDate().plusDays(d);

               EasyCalendarEvent e;
               // Entry text is the start time followed by the subject, or by the company name when
               // there is no subject. A 9:05 start with subject Visit gives '9:05 Visit'. Later
               // days of a span still show the start time.
               if(ev.getSubject() != null) {
                    e = new EasyCalendarEvent(ev.getId(), date, ev.getDate().getFrom_time().toString("H:mm") + " "+ev.getSubject(), ev.getGroup_color_code());
                }else {
                    e = new EasyCalendarEvent(ev.getId(), date, ev.getDate().getFrom_time().toString("H:mm") + " "+ev.getCompany_name(), ev.getGroup_color_code());
                }

               if(mapEvents.containsKey(date)){
                   mapEvents.get(date).add(e);
               } else {
                   ArrayList<EasyCalendarEvent> a = new ArrayList<>();
                   a.add(e);
                   mapEvents.put(date, a);
               }
           }
        }

        gridCalendarFragment.setMapEvents(mapEvents);
        gridCalendarFragment.refreshView();
    }

    @Override
    public void onResume() {
        ((MainActivity)getActivity()).showToolbarRightMenu();
        ((MainActivity)getActivity()).setTextCurrentFragment(Translation.getTranslation(Translation.Key.Calendar_54));
        ((MainActivity)getActivity()).hideMainHeader(true);
        // Labels are set on each resume from Translation, after MainActivity's toolbar is set up
        // for the calendar.
        btToday.setText(Translation.getTranslation(Translation.Key.Today_224));
        btPersonal.setText(Translation.getTranslation(Translation.Key.Personal_15));
        btGroup.setText(Translation.getTranslation(Translation.Key.Group_11));

        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops refreshView calls from event changes once the view is gone, then releases the
        // bound views.
        arrEvents.removeAllChangeListeners();
        unbinder.unbind();
    }

    @Override
    public String getCustomTag() {
        return null;
    }

    @Override
    public void onSuccess(Object tag, Api.REQUEST request, String jsonSuccess) {
        if(request == Api.REQUEST.CALENDAR_GET_EVENTS) {
            realm.beginTransaction();
            List<CalendarEvent> arrEvent = AppUtils.getGson().fromJson(jsonSuccess, new TypeToken<List<CalendarEvent>>() {
            }.getType());
            realm.copyToRealmOrUpdate(arrEvent);
            realm.commitTransaction();
            refreshView();
        }
    }

    @Override
    public void onFail(Object tag, Api.REQUEST request, Api.Error error) {
        // The bar is hidden on any failure; the null check covers callbacks arriving after unbind
        // cleared the views.
        if(pbLoading != null) {
            pbLoading.setVisibility(View.INVISIBLE);
        }

        if(request == Api.REQUEST.CALENDAR_DELETE) {
            // A delete failure reads its tag as the event id and clears that event's delete flag,
            // using a separately opened and closed Realm instance, then redraws.
            Realm localRealm = Realm.getDefaultInstance();
            localRealm.beginTransaction();
            CalendarEvent ev = CalendarEvent.getCalendarEventById(localRealm, (Long)tag);
            if(ev != null) {
                ev.setRequestDelete(false);
            }
            localRealm.commitTransaction();
            localRealm.close();
            refreshView();
            // The toast needs a context, which exists only while the fragment is attached.
            if(isAdded()) {
                Toast.makeText(getContext(), "Can not delete, please try later", Toast.LENGTH_SHORT).show();
            }
        }
    }

    OnCellClickListener clicked = new OnCellClickListener() {
        @Override
        public void onCellClickListener(LocalDate date) {
            // A day with entries opens the list dialog through the child manager, which is how
            // DialogEventList finds this fragment as its parent. An empty day goes straight to
            // creating an event on that date.
            if(mapEvents.containsKey(date) && mapEvents.get(date).size() > 0){
                DialogEventList.newInstanceShow(getChildFragmentManager(), date, mapEvents.get(date), deleteEventClickListener);
            }else {
                createNewEvent(date);
            }
        }
    };

    DialogEventList.onDeleteEventClickListener deleteEventClickListener = new DialogEventList.onDeleteEventClickListener() {
        @Override
        public void onEventDeleteClicked(CalendarEvent event) {
            // Flags the event inside a transaction before sending the request, so the grid is
            // redrawn at once; onFail clears the flag if the request fails.
            realm.beginTransaction();
            CalendarEvent ev = CalendarEvent.getCalendarEventById(realm, event.getId());
            ev.setRequestDelete(true);
            realm.commitTransaction();
            refreshView();
            Api.deleteEvent(ev.getId(), FragmentCalendar.this);
        }
    };

    VisibleMonthChangedListener monthChangedListener = new VisibleMonthChangedListener() {
        @Override
        public void onMonthChanged(YearMonth month) {
            // Each month change updates the title and fetches that month's window without clearing
            // the cache, and onSuccess merges the results.
            tvYearMonth.setText(DateUtils.formatYearMonthShort(month));
            get3MonthCalendar(month);
        }
    };

    /**
     * apply writes the preference in the background, while the new value is readable from
     * calSettings at once.
     */
    public void saveData(String key, boolean value){
        SharedPreferences.Editor editor = calSettings.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void saveData(String key, ArrayList<Long> value){
        SharedPreferences.Editor editor = calSettings.edit();
        // Stored as a JSON array of ids, which onCreateView reads back with AppUtils.fromGson.
        String json = AppUtils.getGson().toJson(value);
        editor.putString(key, json);
        editor.apply();
    }

    private void get3MonthCalendar(YearMonth month){
        // Requests from the first day of the previous month to the last day of the next one, at
        // midnight; for June that is May 1 to July 31. The bar is shown here and hidden by
        // refreshView or onFail.
        pbLoading.setVisibility(View.VISIBLE);
        DateTime dtInitYearMonth = new DateTime(month.getYear(),month.getMonthOfYear(), 1,0,0);
        Api.getCalendarEvents(dtInitYearMonth.minusMonths(1), dtInitYearMonth.plusMonths(2).minusDays(1), FragmentCalendar.this);
    }
}
