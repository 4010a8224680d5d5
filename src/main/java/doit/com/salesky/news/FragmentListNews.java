/*
 * Shows the news list from the local Realm store in a ListView and lets the user pull to refresh
 * it from the server. onCreateView starts an asynchronous Realm query, binds it to NewsListAdapter
 * and re-notifies the adapter whenever the results change, then fires the refresh listener once so
 * loading starts at once. A refresh either stops the spinner in offline mode or calls Api.getNews
 * with this fragment as callback. onSuccess and onFail both go through updateData, which only
 * hides the spinner; the list itself is redrawn by the Realm change listener. Item taps go to a
 * FragmentListNewsListener, and the host can highlight rows or look them up by index or id.
 */
package doit.com.salesky.news;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import doit.com.salesky.MainActivity;
import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.News;
import doit.com.salesky.api.Model.RequestTime;
import doit.com.salesky.news.adapters.NewsListAdapter;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public class FragmentListNews extends ParentFragment implements Api.OnApiRequestListener {
    /**
     * Live query results, null until onCreateView runs, which is why getNewsIndex checks for null
     * first.
     */
    private RealmResults<News> arrNews;
    private NewsListAdapter listAdapter;
    private ListView listView;
    private SwipeRefreshLayout srLoading;

    /**
     * Set only through newInstance; a fragment recreated by the system through the empty
     * constructor has it null, which is why the click handler falls back to the parent fragment or
     * activity.
     */
    private FragmentListNewsListener fragmentNewsListener;

    public static final String TAG = "doit.com.salesky.news.FragmentListNews";

    public FragmentListNews() {

    }

    public static FragmentListNews newInstance(FragmentListNewsListener listener) {
        FragmentListNews fragmentNews = new FragmentListNews();

        fragmentNews.addFragmentNewsListener(listener);

        return fragmentNews;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG,"news onCreateView");
        View view = inflater.inflate(R.layout.childfragment_list_news, container, false);

        srLoading = (SwipeRefreshLayout) view.findViewById(R.id.srLoading);

        listView = (ListView) view.findViewById(R.id.listView);

        TextView tvNews = (TextView) view.findViewById(R.id.tvNews);
        tvNews.setText(Translation.getTranslation(Translation.Key.News_42));

        arrNews = News.getAllAsync(realm);

        listAdapter = new NewsListAdapter(getContext(),arrNews);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(itemClickListener);

        // Async results start out empty and fill in later, so without this listener the adapter
        // would not show rows as they load or change.
        arrNews.addChangeListener(new RealmChangeListener<RealmResults<News>>() {
            @Override
            public void onChange(RealmResults<News> element) {
                listAdapter.notifyDataSetChanged();
            }
        });

        srLoading.setOnRefreshListener(onSwipeRefreshListener);


        //bring up loading ui
        srLoading.setRefreshing(true);
        // setRefreshing(true) does not fire the refresh listener, so the spinner is switched on by
        // hand and the listener is then called directly.
        onSwipeRefreshListener.onRefresh();

        return view;
    }

    @Override
    public void onDestroyView() {
        Log.i(TAG,"onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Log.i(TAG,"onDestroy");
        super.onDestroy();
    }

    @Override
    public void updateData(){
        // The API callback can arrive after the fragment is detached; in that case the spinner
        // update is skipped.
        if(!isAdded()){
            return;
        }

        srLoading.setRefreshing(false);
    }



    SwipeRefreshLayout.OnRefreshListener onSwipeRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            Log.i(TAG,"news onRefresh");

            RequestTime.saveLastSuccesfullCall(getCustomTag());


            // The host activity must be a MainActivity or the cast throws. Offline, no request is
            // made, so no onSuccess or onFail will come to stop the spinner, and it is stopped
            // here instead.
            if((((MainActivity) getActivity()).isOfflineMode())){
                srLoading.setRefreshing(false);
            }else {
                Api.getNews(Api.getLangCode(), FragmentListNews.this);
            }
        }
    };

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Lookup order is the listener given to newInstance, then the parent fragment, then
            // the activity; if none implements FragmentListNewsListener the tap is ignored.
            FragmentListNewsListener listener = fragmentNewsListener;
            if(listener == null && getParentFragment() instanceof FragmentListNewsListener){
                listener = (FragmentListNewsListener) getParentFragment();
            }else if(listener == null && getActivity() instanceof FragmentListNewsListener){
                listener = (FragmentListNewsListener) getActivity();
            }
            if(listener != null){
                listener.onNewItemClickListener(arrNews.get(position), position);
            }
        }
    };


    public void setSelectIndex(int index){
        Log.i(TAG,"news setSelectIndex: "+index);

        // listAdapter exists only after onCreateView; earlier calls are logged as errors and
        // dropped.
        if(listAdapter == null){
            Log.e(TAG,"news setSelectIndex error "+index);
            return;
        }

        listAdapter.setSelectIndex(index);
    }

    public News getNews(int position){
        return arrNews.get(position);
    }

    /**
     * Linear scan by id that returns -1 before onCreateView or when no row matches. For ids [7, 3,
     * 9] and newsId 9 it returns 2, and for newsId 4 it returns -1. Each id checked is logged.
     */
    public int getNewsIndex(long newsId){
        Log.i(TAG,"getNewsIndex "+newsId);
        if(arrNews == null)
            return -1;

        for(int n = 0; n < arrNews.size(); n++){
            Log.i(TAG,"arrNews "+arrNews.get(n).getId());
            if(arrNews.get(n).getId() == newsId)
                return n;
        }

        return -1;
    }

    private void addFragmentNewsListener(FragmentListNewsListener listener){
        this.fragmentNewsListener = listener;
    }

    @Override
    public void onSuccess(Object responseObject, Api.REQUEST requestType, String message) {
        updateData();
    }

    @Override
    public void onFail(Object responseObject, Api.REQUEST requestType, Api.Error error) {
        updateData();
    }

    @Override
    public String getCustomTag() {
        return TAG;
    }



    /**
     * Implemented by whoever handles taps; index is the row position in arrNews.
     */
    public interface FragmentListNewsListener{
        void onNewItemClickListener(News news, int index);
    }
}
