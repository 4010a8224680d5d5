/*
 * One page of the news image pager: it loads the original image of a file into a zoomable
 * PhotoView with Glide and reports taps to a listener. newInstance stores the file's original
 * image and thumbnail in the arguments and the listener in a field. onCreate reads the arguments
 * back and, when the field is empty, takes the listener from the parent fragment or the activity.
 */
package doit.com.salesky.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.api.Model.SaleSkyFile;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class FragmentNewsInfoPagerImage extends ParentFragment {

    private String fileName, thumbnail;
    private FragmentNewsInfoPagerImageListener listener;

    /**
     * Arguments survive fragment recreation but the listener field does not, hence the fallback in
     * onCreate.
     */
    public static FragmentNewsInfoPagerImage newInstance(SaleSkyFile file, FragmentNewsInfoPagerImageListener listener){
        FragmentNewsInfoPagerImage fragment = new FragmentNewsInfoPagerImage();

        Bundle bundle = new Bundle();
        bundle.putString("original", file.getOriginalImage());
        bundle.putString("thumbnail", file.getThumbnail());

        fragment.addListener(listener);
        fragment.setArguments(bundle);

        return fragment;
    }

    private void addListener(FragmentNewsInfoPagerImageListener listener){
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fileName = getArguments().getString("original");
        thumbnail = getArguments().getString("thumbnail");

        // After a restore the field is empty, so take the listener from the host when it provides one.
        if (listener == null) {
            if (getParentFragment() instanceof FragmentNewsInfoPagerImageListener) {
                listener = (FragmentNewsInfoPagerImageListener) getParentFragment();
            } else if (getActivity() instanceof FragmentNewsInfoPagerImageListener) {
                listener = (FragmentNewsInfoPagerImageListener) getActivity();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_preview_files_pager_view, container, false);
        PhotoView photoView = (PhotoView) view.findViewById(R.id.ivImage);

        // Glide is bound to the view's context and loads fileName, the original image, not the
        // thumbnail.
        Glide.with(photoView.getContext())
                .load(fileName)
                .into(photoView);

        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float v, float v1) {
                // With no listener a tap does nothing.
                if (listener != null) {
                    listener.onNewImageClickListener();
                }
            }
        });

        return view;
    }

    /**
     * Returns null, so this page has no custom tag.
     */
    @Override
    public String getCustomTag() {
        return null;
    }

    public interface FragmentNewsInfoPagerImageListener{
        void onNewImageClickListener();
    }
}
