/*
 * Shows a browsable media library that lists either a cloud folder tree or all locally stored
 * files, with type filters, text search, sorting and a grid or list layout. onCreate decides from
 * the arguments whether this instance is the root or a subfolder, onCreateView wires the
 * listeners, and onResume restores the filter, builds the adapter through switchView and fills the
 * list. updateData rebuilds the shared arrFiles list from Realm queries, then applies search, sort
 * and type filters and notifies the adapter. Every listener and both API callbacks call it. The
 * filter, layout and source choices are static, so every instance shares them, including folders
 * opened deeper.
 */
package doit.com.salesky.media_cloud;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import doit.com.salesky.MainActivity;
import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.MediaCloudCategory;
import doit.com.salesky.api.Model.MediaCloudFile;
import doit.com.salesky.api.Model.MediaCloudFileProperty;
import doit.com.salesky.api.Model.RealmString;
import doit.com.salesky.api.Model.RequestTime;
import doit.com.salesky.custom_views.NDSpinner;
import doit.com.salesky.media_cloud.adapters.MediaCloudFilesAdapter;
import doit.com.salesky.media_cloud.adapters.SortAdapter;
import doit.com.salesky.utils.SimpleOnItemSelectedListener;
import doit.com.salesky.utils.SimpleTextWatcher;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;

/**
 * Registered as the API listener for refresh requests, so each response, success or failure, comes
 * back here and rebuilds the list.
 */
public class FragmentMediaCloud extends ParentFragment implements Api.OnApiRequestListener {
    /**
     * Serves both as the key for RequestTime's last-call bookkeeping and as the fragment's custom
     * tag.
     */
    public static final String TAG = FragmentMediaCloud.class.getName();

    RecyclerView rvMediaCloud;
    TextView tvFolderName;
    ImageButton bt3d;
    Button btAll;
    ImageButton btImages,btPdf,btVideo,btSearch,btSearchCancel;
    NDSpinner nsSort;
    ImageButton  btSwitchView;
    Button btLocal,btCloud;
    ViewGroup vgToolbar,vgSearch;
    EditText etSearch;
    SwipeRefreshLayout srLoading;
    ViewGroup  llListHeader;
    /**
     * Index into sortOptions: 0 sorts by name, 1 by update time.
     */
    int sortBy;

    public String[] sortOptions;

    /**
     * Holds folders and files together. The adapter receives this same list instance, so
     * updateData clears and refills it in place rather than replacing it.
     */
    ArrayList<RealmObject> arrFiles;
    MediaCloudCategory currentCategory;
    boolean isRoot;
    boolean isSortReverse;
    /**
     * View id of the active filter button, with -1 meaning none chosen yet. Being static, it
     * survives recreation and is restored in onResume.
     */
    private static int selectedFilter=-1;
    private static boolean isGridview=true;
    private static boolean isCloud=true;
    String path;
    /**
     * The child path is the parent path plus "/" and the folder name, e.g. opening "Docs" from the
     * root gives "root/Docs".
     */
    public static FragmentMediaCloud newInstance(MediaCloudCategory mediaCloudCategory,String older) {

        Bundle args = new Bundle();
        args.putLong("folder",mediaCloudCategory.getId());
        args.putString("path",older+"/"+mediaCloudCategory.getName());
        FragmentMediaCloud fragment = new FragmentMediaCloud();
        fragment.setArguments(args);

        return fragment;
    }
    public FragmentMediaCloud() {
        // Required empty public constructor
    }

    /**
     * Arguments exist only for instances made by newInstance, so their absence marks the root. At
     * the root currentCategory stays null until updateData loads the root category.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args=getArguments();
        if(args != null){
            currentCategory=MediaCloudCategory.getCategoryById(args.getLong("folder"));
            path=args.getString("path");
            isRoot=false;
        }
        else{
            path="root";
            isRoot=true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media_cloud, container, false);
        // The order of these entries must match the sortBy indexes used by the sort helpers: name
        // first, update time second.
        sortOptions=new String[]{Translation.getTranslation(Translation.Key.Name_37),Translation.getTranslation(Translation.Key.Upate_Time_318)};
        tvFolderName=view.findViewById(R.id.tvFolderName);

        btSearch=view.findViewById(R.id.btSearch);
        btSearchCancel=view.findViewById(R.id.btSearchCancel);
        nsSort = view.findViewById(R.id.nsSort);
        btSwitchView=view.findViewById(R.id.btSwitchView);
        btAll=view.findViewById(R.id.btAll);
        btImages = view.findViewById(R.id.btImages);
        btPdf = view.findViewById(R.id.btPdf);
        btVideo = view.findViewById(R.id.btVideo);
        bt3d = view.findViewById(R.id.bt3d);
        llListHeader=view.findViewById(R.id.llListHeader);
        vgSearch =view.findViewById(R.id.vgSearch);
        vgToolbar =view.findViewById(R.id.vgToolbar);
        etSearch = view.findViewById(R.id.etSearch);
        rvMediaCloud=view.findViewById(R.id.rvMediaCloud);
        btLocal=view.findViewById(R.id.btLocal);
        btCloud=view.findViewById(R.id.btCloud);
        srLoading = view.findViewById(R.id.srLoading);

        // Clears every filter button before activating the tapped one, so at most one stays
        // active. updateData reads the activated states, not selectedFilter.
        View.OnClickListener filterListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deactivateFilterViews();
                selectedFilter=v.getId();
                v.setActivated(true);
                updateData();
            }
        };
        btAll.setOnClickListener(filterListener);
        btImages.setOnClickListener(filterListener);
        btPdf.setOnClickListener(filterListener);
        btVideo.setOnClickListener(filterListener);
        bt3d.setOnClickListener(filterListener);

        btSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vgSearch.setVisibility(View.VISIBLE);
                vgToolbar.setVisibility(View.INVISIBLE);
            }
        });
        btSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vgSearch.setVisibility(View.INVISIBLE);
                vgToolbar.setVisibility(View.VISIBLE);
                etSearch.setText(null);
                etSearch.clearFocus();

            }
        });

        etSearch.addTextChangedListener(editTextChangedListener);
        srLoading.setOnRefreshListener(onSwipeRefreshListener);
        // When RequestTime approves a call for this TAG, the spinner is shown and the same refresh
        // a swipe would start runs immediately, which also records the call time.
        if (RequestTime.checkLastSuccesfullCall(TAG,20)) {
            srLoading.setRefreshing(true);
            onSwipeRefreshListener.onRefresh();
        }

        btSwitchView.setImageResource(isGridview?R.drawable.ic_list:R.drawable.ic_block);
        btSwitchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isGridview=!isGridview;
                switchView();
            }
        });
        // Each new view starts sorted by name, but isSortReverse is not reset here.
        sortBy=0;
        SortAdapter sortAdapter = new SortAdapter(getContext(),R.layout.fragment_media_cloud_sort_row,R.id.textview, sortOptions);
        nsSort.setAdapter(sortAdapter);
        if(isCloud){
            btCloud.setActivated(true);
        }
        else{
            btLocal.setActivated(true);
        }
        // A tap selects the tapped source; tapping the already active button keeps that source.
        View.OnClickListener sourceListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCloud=v.getId()==R.id.btCloud;

                // Both buttons are cleared first so only the newly chosen source ends up
                // activated.
                btCloud.setActivated(false);
                btLocal.setActivated(false);

                if(isCloud){
                    btCloud.setActivated(true);
                }
                else{
                    btLocal.setActivated(true);
                }

                updateData();
            }
        };
        btLocal.setOnClickListener(sourceListener);
        btCloud.setOnClickListener(sourceListener);
        arrFiles = new ArrayList<>();
        // The sort listener is attached in a posted runnable, so it is set only after onCreateView
        // has returned and the view has been handed to the message queue.
        view.post(new Runnable() {
            @Override
            public void run() {
                nsSort.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Choosing a different option sorts ascending, while choosing the current
                        // one again flips the direction. For example, with Name active, picking
                        // Name again reverses it; picking Update Time then gives sortBy 1, not
                        // reversed.
                        if (sortBy!=position) {
                            isSortReverse=false;
                        }
                        else {
                            isSortReverse=!isSortReverse;
                        }
                        sortBy=position;
                        updateData();
                    }
                });
            }
        });
        return view;
    }

    /**
     * Clears all five type-filter buttons; callers activate exactly one afterwards.
     */
    private void deactivateFilterViews(){
        btAll.setActivated(false);
        btImages.setActivated(false);
        btPdf.setActivated(false);
        btVideo.setActivated(false);
        bt3d.setActivated(false);
    }
    /**
     * Builds a fresh adapter around arrFiles for the current mode and path. Grid mode uses six
     * columns and hides the column header; list mode shows it. updateData needs adapterFiles, so
     * this must run first, which onResume ensures.
     */
    private void switchView(){

        btSwitchView.setImageResource(isGridview?R.drawable.ic_list:R.drawable.ic_block);
        adapterFiles = new MediaCloudFilesAdapter(arrFiles,onFileClickListener,isGridview,path);
        rvMediaCloud.setAdapter(adapterFiles);
        if(isGridview){
            rvMediaCloud.setLayoutManager(new GridLayoutManager(getContext(),6));
            llListHeader.setVisibility(View.GONE);
        }
        else{

            rvMediaCloud.setLayoutManager(new LinearLayoutManager(getContext()));
            llListHeader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The position indexes arrFiles, the list the adapter shows. A folder pushes a new fragment
     * that inherits this path, and a file opens its details dialog.
     */
    MediaCloudFilesAdapter.OnItemClickListenerCustom onFileClickListener =new MediaCloudFilesAdapter.OnItemClickListenerCustom() {
        @Override
        public void onClicked(int position) {
            Object object=arrFiles.get(position);
            if(object instanceof MediaCloudCategory){
                MediaCloudCategory mediaCloudCategory = (MediaCloudCategory) object;
                addFragment(FragmentMediaCloud.newInstance(mediaCloudCategory,path),null);
            } else if(object instanceof MediaCloudFile){
                MediaCloudFile mediaCloudFile=(MediaCloudFile)object;
                DialogFileDetails.showFileDetails(getFragmentManager(),mediaCloudFile);
            }
        }
    };
    /**
     * The isAdded guard stops API callbacks that arrive after the fragment is detached from
     * touching views.
     */
    @Override
    public void updateData() {
        if (!isAdded())
            return;
        // The spinner stops only when the count of active category, file and name requests adds up
        // to zero, so it keeps spinning while any of the three is still running.
        if (Api.getActiveRequest(Api.REQUEST.MEDIA_CLOUD_CATEGORIES_GET) + Api.getActiveRequest(Api.REQUEST.MEDIA_CLOUD_FILES)+Api.getActiveRequest(Api.REQUEST.MEDIA_CLOUD_NAMES_GET) == 0) {
            srLoading.setRefreshing(false);
        }
        if(isCloud) {
            // The root reloads its category when none is held yet or the held Realm object is no
            // longer valid. A subfolder whose category became invalid instead leaves the back
            // stack and clears currentCategory, so its list stays empty.
            if (isRoot && (currentCategory == null || !currentCategory.isValid())){
                currentCategory=MediaCloudCategory.getRoot();
            } else if (!isRoot&&!currentCategory.isValid()) {
                getFragmentManager().popBackStack();
                currentCategory = null;
            }
            arrFiles.clear();
            if (currentCategory != null) {
                if (!isRoot)
                    tvFolderName.setText(currentCategory.getName());
                // With search text, the folder and file queries differ from the plain listing.
                // Files then survive if their toString, any property value or any tag contains the
                // text; folders survive only on their toString.
                if (etSearch.getText().toString().length() > 0) {
                    arrFiles.addAll(sortCategoryArray(MediaCloudCategory.getFoldersInsideCategorty(currentCategory)));
                    arrFiles.addAll(sortFilesArray(MediaCloudCategory.getFilesInsideCategorty(currentCategory)));
                    if (etSearch.getText().toString().length() > 0) {
                        for (Iterator<RealmObject> iterator = arrFiles.iterator(); iterator.hasNext(); ) {
                            RealmObject object = iterator.next();
                            if (object instanceof MediaCloudFile) {
                                // Example: searching "beach" keeps a file whose name lacks it when
                                // one of its tags is "Beach", because the match ignores case.
                                boolean contains = false;
                                contains = isContainString(object.toString(), etSearch.getText().toString());
                                if (!contains) {
                                    for (MediaCloudFileProperty mediaCloudFileProperty : ((MediaCloudFile) object).getFile_properties()) {
                                        if (isContainString(mediaCloudFileProperty.getValue(), etSearch.getText().toString())) {
                                            contains = true;
                                            break;
                                        }
                                    }
                                }
                                if (!contains) {
                                    for (RealmString realmString : ((MediaCloudFile) object).getFile_tags()) {
                                        if (isContainString(realmString.getVal(), etSearch.getText().toString())) {
                                            contains = true;
                                            break;
                                        }
                                    }
                                }
                                if (!contains)
                                    iterator.remove();

                            } else {
                                if (!isContainString(object.toString(), etSearch.getText().toString()))
                                    iterator.remove();
                            }
                        }

                    }
                } else {
                    arrFiles.addAll(sortCategoryArray(currentCategory.getFolders()));
                    arrFiles.addAll(sortFilesArray(currentCategory.getFiles()));
                }
            }
        }
        else {

            arrFiles.clear();

            // Local mode ignores the current folder and the search text and lists every local file
            // from the fragment's realm, sorted like cloud files.
            arrFiles.addAll(sortFilesArray(MediaCloudFile.getAllLocal(realm)));
        }


        // Any filter other than All removes every folder and keeps only files whose file_type
        // exactly equals "image", "pdf", "video" or "3d" for the active button.
        if (!btAll.isActivated()) {
            for (Iterator<RealmObject> iterator = arrFiles.iterator(); iterator.hasNext(); ) {
                RealmObject object = iterator.next();
                if(object instanceof MediaCloudCategory){
                    iterator.remove();
                }
                else {
                    MediaCloudFile mediaCloudFile = (MediaCloudFile) object;
                    if (btImages.isActivated()) {
                        if (!mediaCloudFile.getFile_type().equals("image"))
                            iterator.remove();
                    } else if (btPdf.isActivated()) {
                        if (!mediaCloudFile.getFile_type().equals("pdf"))
                            iterator.remove();
                    } else if (btVideo.isActivated()) {
                        if (!mediaCloudFile.getFile_type().equals("video"))
                            iterator.remove();
                    } else if (bt3d.isActivated()) {
                        if (!mediaCloudFile.getFile_type().equals("3d"))
                            iterator.remove();
                    }
                }
            }
        }
        // The adapter holds arrFiles itself, so notifying it is enough to show the rebuilt
        // contents.
        adapterFiles.notifyDataSetChanged();

    }
    /**
     * The match ignores case by lowercasing both strings under Locale.US; e.g. "Report.PDF"
     * contains "pdf". An empty string to scan never matches, even for an empty query.
     */
    private boolean isContainString(String stringToScan,String string){
        if(stringToScan.equals(""))
            return false;
        boolean contains=false;
        if(stringToScan.toLowerCase(Locale.US).contains(string.toLowerCase(Locale.US))) {
            contains = true;
        }
        return contains;
    }
    MediaCloudFilesAdapter adapterFiles;

    /**
     * Records the call time, then requests files and categories; each response reaches onSuccess
     * or onFail, which rebuild the list and may stop the spinner.
     */
    SwipeRefreshLayout.OnRefreshListener onSwipeRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            RequestTime.saveLastSuccesfullCall(TAG);
            Api.getMediaCloudFiles(FragmentMediaCloud.this);
            Api.getMediaCloudCategories(FragmentMediaCloud.this);

        }
    };
    /**
     * Every text change reruns updateData, so the list filters as the user types.
     */
    private SimpleTextWatcher editTextChangedListener = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (etSearch.getText().length() >= 0) {
                updateData();
            }
        }
    };


    /**
     * Folders are always ordered by name, sorted in place, and the same list is returned. They are
     * reversed only when sorting by name in reverse; under update-time sorting folders stay in
     * ascending name order.
     */
    private ArrayList<MediaCloudCategory> sortCategoryArray(ArrayList<MediaCloudCategory>arr){

        Collections.sort(arr,new MediaCloudCategory.Name());
        if(sortBy==0&&isSortReverse)
            Collections.reverse(arr);
        return arr;
    }

    /**
     * Files use the name or update-time comparator according to sortBy and are reversed whenever
     * isSortReverse is set, sorted in place.
     */
    private ArrayList<MediaCloudFile> sortFilesArray(ArrayList<MediaCloudFile>arr) {
        Comparator<MediaCloudFile> comparator = new MediaCloudFile.Name();
        if(sortBy==1)
            comparator = new MediaCloudFile.UpdateTime();
        Collections.sort(arr, comparator);
        if(isSortReverse)
            Collections.reverse(arr);
        return arr;
    }

    /**
     * A successful response rebuilds the list from the updated Realm data and rechecks whether the
     * spinner can stop.
     */
    @Override
    public void onSuccess(Object response, Api.REQUEST request, String message) {
        updateData();
    }

    /**
     * A failure also rebuilds, so the spinner stops once no request remains active.
     */
    @Override
    public void onFail(Object response, Api.REQUEST request, Api.Error error) {
        updateData();
    }

    /**
     * Order matters here: the filter button is reactivated before updateData reads activated
     * states, and switchView creates the adapter before updateData notifies it.
     */
    @Override
    public void onResume() {
        ((MainActivity)getActivity()).showToolbarRightMenu();
        ((MainActivity)getActivity()).setTextCurrentFragment(Translation.getTranslation(Translation.Key.Media_Cloud_65));
        ((MainActivity)getActivity()).hideMainHeader(true);
        // The saved selectedFilter is a view id, looked up again on this fragment's own view; when
        // no filter has been chosen yet it defaults to All.
        deactivateFilterViews();
        if(selectedFilter==-1)
            selectedFilter=btAll.getId();
        getView().findViewById(selectedFilter).setActivated(true);
        switchView();
        updateData();
        etSearch.setHint(Translation.getTranslation(Translation.Key.Search_78));
        btAll.setText(Translation.getTranslation(Translation.Key.All_52));
        btCloud.setText(Translation.getTranslation(Translation.Key.Cloud_86));
        btLocal.setText(Translation.getTranslation(Translation.Key.Local_91));


        ((TextView)getView().findViewById(R.id.tvName)).setText(Translation.getTranslation(Translation.Key.Name_315));
        ((TextView)getView().findViewById(R.id.tvPath)).setText(Translation.getTranslation(Translation.Key.Path_317));
        ((TextView)getView().findViewById(R.id.tvTime)).setText(Translation.getTranslation(Translation.Key.Upate_Time_318));
        ((TextView)getView().findViewById(R.id.tvFileSize)).setText(Translation.getTranslation(Translation.Key.Size_316));
        super.onResume();
    }

    /**
     * Returns the same TAG used for the refresh-time bookkeeping.
     */
    @Override
    public String getCustomTag() {
        return TAG;
    }
}
