/*
 * Shows the events of one calendar day in a dialog and lets the user open one for editing, start a
 * new one on that date, or delete one. The day's event tags travel in the arguments bundle and are
 * turned back into CalendarEvent objects in onCreate. Those objects back the list adapter built in
 * onCreateView. Deleting removes the row locally, then hands the event to the delete listener;
 * opening or creating pushes FragmentCalendarNewOrEdit through MainActivity and dismisses the
 * dialog. onResume sizes the window each time it returns to the screen.
 */
package doit.com.salesky.calendar;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import doit.com.gridcalendar.EasyCalendarEvent;
import doit.com.salesky.MainActivity;
import doit.com.salesky.ParentDialogFragment;
import doit.com.salesky.R;
import doit.com.salesky.api.Model.CalendarEvent;
import doit.com.salesky.calendar.adapters.ListviewAdapterEventsList;
import doit.com.salesky.utils.DateUtils;
import doit.com.salesky.utils.animations.FadeAnimation;

import java.util.ArrayList;

import org.joda.time.LocalDate;

public class DialogEventList extends ParentDialogFragment {
    public static final String TAG = DialogEventList.class.getName();

    private Unbinder unbinder;
    @BindView(R.id.btClose)
    ImageButton btClose;
    @BindView(R.id.btNew)
    ImageButton btNew;
    @BindView(R.id.lvEvents)
    ListView lvEvents;
    @BindView(R.id.tvToday)
    TextView tvToday;

    ListviewAdapterEventsList adapterEventsList;
    onDeleteEventClickListener listener;
    ArrayList<CalendarEvent> arrUMEvents;
    LocalDate actualDate;


    /**
     * Opens the tapped row's event in FragmentCalendarNewOrEdit over the current screen, then
     * closes the dialog.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            FragmentCalendarNewOrEdit fragment = FragmentCalendarNewOrEdit.newInstance(adapterEventsList.getItem(i));
            ((MainActivity)getActivity()).addFragmentAndHideCurrent(fragment, new FadeAnimation());
            dismiss();
        }
    };

    /**
     * The listener is kept only in a field, not in the arguments. It is set right after show();
     * after recreation onCreate takes it back from the calendar that shows this dialog.
     */
    public static DialogEventList newInstanceShow(FragmentManager fragmentManager, LocalDate date, ArrayList<EasyCalendarEvent> arrEvents, onDeleteEventClickListener listener ){
        DialogEventList fragment = new DialogEventList();
        Bundle bundle = new Bundle();

        // Stores each event's tag under the keys events0, events1, ... in order. onCreate reads
        // them back until the first missing index, so the keys must stay contiguous from 0. An
        // empty list stores only the date.
        for(int i=0; i <arrEvents.size() ; i ++){
            bundle.putLong("events" + i, (long) arrEvents.get(i).getTag());
        }
        bundle.putSerializable("date", date);
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, TAG);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FragmentCalendar shows this dialog through its child fragment manager, so the parent is
        // the calendar and its deleteEventClickListener can be reused; a listener already set by
        // setListener wins.
        if (listener == null && getParentFragment() instanceof FragmentCalendar)
            listener = ((FragmentCalendar) getParentFragment()).deleteEventClickListener;

        Bundle bundle = getArguments();
        actualDate = (LocalDate)bundle.getSerializable("date");
        arrUMEvents = new ArrayList<CalendarEvent>();

        // For two events the loop reads events0 and events1, stops at events2, and passes each
        // stored long to CalendarEvent.getUnManagedEvent.
        for(int i=0; bundle.containsKey("events"+i); i++){
            arrUMEvents.add(CalendarEvent.getUnManagedEvent(realm, bundle.getLong("events" + i)));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar_dialog_event_list, container, false);
        // Window features must be requested before the dialog gets its content, which happens
        // after onCreateView returns; the transparent background removes the default dialog frame.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Binding fills the @BindView fields; tvToday and lvEvents are null until this runs.
        unbinder = ButterKnife.bind(DialogEventList.this, view);
        tvToday.setText(DateUtils.formatMediumDate(actualDate));
        ListviewAdapterEventsList.OnClickDeleteListener onClickDeleteListener = new ListviewAdapterEventsList.OnClickDeleteListener() {
            @Override
            public void onClickDelete(CalendarEvent calendarEvent) {
                // Removes the event from the list that backs the adapter, so notifying redraws the
                // list without it. Without a listener the dialog just closes.
                if (listener == null) {
                    dismiss();
                    return;
                }
                arrUMEvents.remove(calendarEvent);

                adapterEventsList.notifyDataSetChanged();
                // The listener is told after the row is gone; FragmentCalendar's listener flags
                // the event for deletion and sends the delete request.
                listener.onEventDeleteClicked(calendarEvent);
            }
        };
        adapterEventsList = new ListviewAdapterEventsList(getContext(), arrUMEvents, onClickDeleteListener );
        lvEvents.setAdapter(adapterEventsList);
        lvEvents.setOnItemClickListener(itemClickListener);
        return view;
    }

    @OnClick(R.id.btClose)
    public void close(View view){
        dismiss();
    }

    @OnClick(R.id.btNew)
    public void createNewEvent(View view){
        // Starts a new event on the dialog's day rather than on today.
        FragmentCalendarNewOrEdit fragment = FragmentCalendarNewOrEdit.newInstance(actualDate);
        ((MainActivity)getActivity()).addFragmentAndHideCurrent(fragment, new FadeAnimation());
        dismiss();
    }

    public void setListener(onDeleteEventClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Width is always 75% of the screen width. Height keeps the window's current value unless
        // is_large_size is true, in which case it becomes 85% of the screen height. For a 1080 x
        // 1920 screen that gives 810 px wide and, on large layouts, 1632 px high.
        int width = (int)(getResources().getDisplayMetrics().widthPixels*0.75);
        int height = getDialog().getWindow().getAttributes().height;

        if(getResources().getBoolean(R.bool.is_large_size)){
            height =  (int)(getResources().getDisplayMetrics().heightPixels*0.85);
        }

        getDialog().getWindow().setLayout(width,height);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners once the view is gone, while the fragment
        // itself may live on.
        unbinder.unbind();
    }

    /**
     * Callback for delete taps; it receives the CalendarEvent taken from the dialog's list.
     */
    public interface  onDeleteEventClickListener{
        public void onEventDeleteClicked(CalendarEvent event);
    }
}
