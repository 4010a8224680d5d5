/*
 * Shows one image in a zoomable PhotoView, loaded with Glide from the path given to newInstance.
 * The path goes through the fragment arguments, so it survives when the system recreates the
 * fragment. onCreate reads it back before onCreateView loads it.
 */
package doit.com.salesky.previews;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;

import uk.co.senab.photoview.PhotoView;

public class FragmentPreviewImages extends ParentFragment {
    PhotoView photoView;
    String imagePath;

    public static final String TAG = "doit.com.salesky.previews.FragmentPreviewImages";

    public static FragmentPreviewImages newInstance(Context context, String imagePath) {
        Bundle args = new Bundle();
        // The image path is stored under the key "videoPath", the same key onCreate reads, so the
        // two must change together.
        args.putString("videoPath", imagePath);
        FragmentPreviewImages fragment = new FragmentPreviewImages();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getCustomTag() {
        return TAG;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePath = getArguments().getString("videoPath");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preview_images, container, false);

        photoView = view.findViewById(R.id.ivImage);
        // The default drawable is shown while loading and stays in place when loading fails.
        Glide.with(getContext())
                .load(imagePath)
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .into(photoView);
        return view;
    }
}
