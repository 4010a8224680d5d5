/*
 * Shows one news item in detail: title, type, date range, message, an optional flag icon, a pager
 * of its images and buttons that open its first PDF or video. Only the news id travels in the
 * arguments; onCreateView reads the item from Realm by that id and refreshViews binds the views to
 * it. currentIndex follows the selected pager page, drives the previous and next buttons in
 * updateButton, and is the start page handed to the image preview when a page reports a tap
 * through onNewImageClickListener. updateCurrentNew lets the host swap in another item without
 * recreating the fragment.
 */
package doit.com.salesky.news;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.api.Model.News;
import doit.com.salesky.news.adapters.NewsPagerAdapter;
import doit.com.salesky.previews.ActivityPreviewImages;
import doit.com.salesky.previews.ActivityPreviewPdfs;
import doit.com.salesky.previews.ActivityPreviewVideos;
import doit.com.salesky.utils.DateUtils;

public class FragmentNewsInfo extends ParentFragment implements FragmentNewsInfoPagerImage.FragmentNewsInfoPagerImageListener {
    public static final String TAG = "doit.com.salesky.news.FragmentNewsInfo";

    private TextView tvTitle, tvType, tvDate, tvMessage;
    private ImageView ivFlag;
    private ImageButton btPdf, btVideo, btPrevious,btNext;

    /**
     * The item on screen; set in onCreateView and replaced by updateCurrentNew.
     */
    private News currentNew;

    private FragmentNewsInfoListener listener;

    private NewsPagerAdapter adapter;

    private ViewPager pagerNews;

    /**
     * Index of the selected image page; reset to 0 whenever a new item is bound, matching
     * setCurrentItem(0) in refreshViews.
     */
    private int currentIndex;

    public FragmentNewsInfo() {

    }

    public static FragmentNewsInfo newInstance(News selectedNew, FragmentNewsInfoListener listener) {
        FragmentNewsInfo fragmentNewsInfo = new FragmentNewsInfo();

        Bundle bundle = new Bundle();
        // Only the id is stored in the arguments, so the item can be read again from Realm when
        // the fragment is recreated; the listener lives in a field and is lost then.
        bundle.putLong("NEWSIDTAG", selectedNew.getId());
        fragmentNewsInfo.setArguments(bundle);

        fragmentNewsInfo.setListener(listener);

        return fragmentNewsInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.childfragment_news_info, container, false);

        // getArguments() is set only by newInstance; a fragment built directly with the empty
        // constructor has no arguments here.
        currentNew = News.getUnmanagedNewById(realm, getArguments().getLong("NEWSIDTAG"));
        currentIndex = 0;

        ImageButton btClose = (ImageButton) view.findViewById(R.id.btClose);
        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment removes itself first, then tells the host.
                getFragmentManager().popBackStack();
                if(listener != null)
                    listener.onCloseClickListener();
            }
        });

        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvType = (TextView) view.findViewById(R.id.tvType);
        tvDate = (TextView) view.findViewById(R.id.tvDate);
        tvMessage = (TextView) view.findViewById(R.id.tvMessage);
        ivFlag = (ImageView) view.findViewById(R.id.ivFlag);
        btPdf = (ImageButton) view.findViewById(R.id.btPdf);
        btVideo = (ImageButton) view.findViewById(R.id.btVideo);
        btPrevious = (ImageButton) view.findViewById(R.id.btPrevious);
        btNext = (ImageButton) view.findViewById(R.id.btNext);
        pagerNews = (ViewPager) view.findViewById(R.id.pagerNews);

        // Posted so it runs after layout, when getHeight() is no longer 0; the flag is then made
        // as wide as the PDF button is tall.
        btPdf.post(new Runnable() {
            @Override
            public void run() {
                int pdfBtnHeight = btPdf.getHeight();
                ViewGroup.LayoutParams params = ivFlag.getLayoutParams();
                params.width = pdfBtnHeight;
                ivFlag.setLayoutParams(params);
            }
        });

        refreshViews();

        return view;
    }

    private void refreshViews(){
        // A flag resource of 0 means no flag: the view is hidden and its old drawable cleared,
        // which matters when updateCurrentNew replaces an item that had a flag.
        if(currentNew.getFlagResource() == 0){
            ivFlag.setVisibility(View.GONE);
            ivFlag.setImageDrawable(null);
        }else {
            ivFlag.setVisibility(View.VISIBLE);
            ivFlag.setImageResource(currentNew.getFlagResource());
        }

        if(currentNew.getImages().size() > 0)
            pagerNews.setVisibility(View.VISIBLE);
        else
            pagerNews.setVisibility(View.GONE);

        // A new adapter is built on each call so the pages match the current item's images; the
        // page listener below keeps currentIndex in step with swipes.
        adapter = new NewsPagerAdapter(getChildFragmentManager(),currentNew.getImages(),this);
        pagerNews.setAdapter(adapter);

        pagerNews.setCurrentItem(0);

        pagerNews.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                updateButton();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Disabled buttons do not fire their click handlers, so the get(0) calls below run only
        // when the list has at least one entry.
        if(currentNew.getPdfs().size() > 0)
            btPdf.setEnabled(true);
        else
            btPdf.setEnabled(false);

        btPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ActivityPreviewPdfs.newActivityIntent(getContext(), currentNew.getPdfs().get(0).getFile()));
            }
        });

        if(currentNew.getVideos().size() > 0)
            btVideo.setEnabled(true);
        else
            btVideo.setEnabled(false);

        btVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ActivityPreviewVideos.newActivityIntent(getContext(), currentNew.getVideos().get(0).getFile()));
            }
        });

        btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next and previous move one page; updateButton hides each button at its end of
                // the pager, and the page listener then updates currentIndex.
                pagerNews.setCurrentItem(currentIndex + 1);
            }
        });

        btPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pagerNews.setCurrentItem(currentIndex - 1);
            }
        });


        tvTitle.setText(currentNew.getTitle());
        tvType.setText(currentNew.getType_name());
        // Shown as start and end dates joined by " - ", each in DateUtils medium format.
        tvDate.setText(DateUtils.formatMediumDate(currentNew.getStart_time()) + " - " + DateUtils.formatMediumDate(currentNew.getEnd_time()));
        tvMessage.setText(currentNew.getMessage());

        updateButton();
    }

    /**
     * Needs the adapter set in refreshViews. With 3 images: at index 0 only Next shows, at 1 both
     * show, at 2 only Previous shows; with 0 or 1 image neither shows. INVISIBLE keeps the
     * buttons' space in the layout.
     */
    public void updateButton(){
        if((currentIndex + 1) < adapter.getCount())
            btNext.setVisibility(View.VISIBLE);
        else
            btNext.setVisibility(View.INVISIBLE);

        if(currentIndex > 0 && adapter.getCount() > 1)
            btPrevious.setVisibility(View.VISIBLE);
        else
            btPrevious.setVisibility(View.INVISIBLE);
    }

    public News getCurrentNew() {
        return currentNew;
    }

    /**
     * The views must already exist, since refreshViews writes to them; the pager goes back to the
     * first image.
     */
    public void updateCurrentNew(News updatedNew){
        currentNew = updatedNew;
        currentIndex = 0;

        refreshViews();
    }

    public void setListener(FragmentNewsInfoListener listener) {
        this.listener = listener;
    }

    /**
     * Called from a pager page on tap; opens the image preview for this item, starting at the page
     * on screen.
     */
    @Override
    public void onNewImageClickListener() {
        startActivity(ActivityPreviewImages.newActivityIntent(getContext(), currentNew, currentIndex));
    }

    @Override
    public String getCustomTag() {
        return TAG;
    }

    public interface FragmentNewsInfoListener{
        void onCloseClickListener();
    }
}
