/*
 * Lists the active clips of one machine and hands a tapped clip to a listener. newInstance puts
 * only the machine id in the arguments, and onCreate loads the machine again from Realm by that
 * id. onCreateView builds the list, fills it from the machine's JSON right away if that JSON is
 * present, and fills it again on each Realm change. onDestroy removes those change listeners.
 */
package doit.com.salesky.three_d_unity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.api.Model.Product3DClips;
import doit.com.salesky.api.Model.Product3DMachines;
import doit.com.salesky.three_d_unity.adapters.ClipsAdapter;
import doit.com.salesky.utils.AppUtils;

import io.realm.RealmChangeListener;
import io.realm.RealmModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentClips extends ParentFragment {
    public static final String TAG = "doit.com.salesky.three_d_unity.FragmentClips";

    ListView lvClips;

    Product3DMachines machine;
    ArrayList<Product3DClips> arrClips;
    ClipsAdapter adapter;
    OnClipSelectedListener listener;

    public FragmentClips() {}

    public static FragmentClips newInstance(Product3DMachines machine, OnClipSelectedListener listener) {
        Bundle args = new Bundle();
        // Only the id goes into the Bundle, so the machine object itself is never stored in the
        // arguments.
        args.putLong("machine", machine.getMachine_id());
        FragmentClips fragment = new FragmentClips();
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public String getCustomTag() {
        return TAG;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        arrClips = new ArrayList<>();

        Bundle arguments = getArguments();
        machine = Product3DMachines.getById(realm, arguments.getLong("machine"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clips, container, false);

        lvClips = (ListView) view.findViewById(R.id.lvClips);

        adapter = new ClipsAdapter(getContext(), arrClips);
        lvClips.setAdapter(adapter);

        lvClips.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The listener is set only through newInstance and is not kept in the arguments,
                // so it can be null, and taps are then ignored.
                if (listener != null) {
                    listener.onSelectedClip(arrClips.get(position));
                }
            }
        });

        // Realm calls this whenever the machine object changes, and the list is rebuilt only once
        // jsonData is non-null.
        machine.addChangeListener(new RealmChangeListener<RealmModel>() {
            @Override
            public void onChange(RealmModel realmModel) {
                if (machine.getJsonData() != null) {
                    updateData();
                }
            }
        });

        if (machine.getJsonData() != null) {
            updateData();
        }

        return view;
    }

    @Override
    public void updateData() {
        try {
            JSONObject data = new JSONObject(machine.getJsonData());

            // The "clips" value is read as a string holding a JSON array and mapped to a list of
            // clip objects.
            ArrayList<Product3DClips> clips = AppUtils.fromGson(data.getString("clips"), Product3DClips[].class);
            int clipsLen = clips.size();
            // Walking backwards lets clips.remove(j) run without shifting the unvisited entries.
            // For example, removing index 3 of 5 leaves indexes 0 to 2 where they were.
            for (int j = clipsLen-1; j >= 0; j--) {
                Product3DClips clip = clips.get(j);
                // A clip is kept only when its type is 100 and its active status is 1, so a clip
                // with type 100 and status 0 is dropped.
                if (Integer.valueOf(clip.getClip_type()) != 100 || Integer.valueOf(clip.getClips_active_status()) != 1) {
                    clips.remove(j);
                }
            }

            // The same list instance is refilled because the adapter holds a reference to
            // arrClips.
            arrClips.clear();
            arrClips.addAll(clips);

            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setListener(OnClipSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnClipSelectedListener {
        public void onSelectedClip(Product3DClips clip);
    }

    @Override
    public void onDestroy() {
        // This clears every change listener on this machine object, not only the one added in
        // onCreateView.
        machine.removeAllChangeListeners();
        super.onDestroy();
    }
}
