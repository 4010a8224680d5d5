/*
 * Shows one preview image, for a picker result or a SaleSkyFile, as a pager page. newInstance
 * stores either the whole ChosenFile as a parcelable or only the SaleSkyFile's path string.
 * onCreate turns these arguments back into an object, looking the SaleSkyFile up by that path.
 * onCreateView then loads the matching image into a PhotoView with Glide.
 */
package doit.com.salesky.previews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenVideo;

import doit.com.salesky.ParentDialogFragment;
import doit.com.salesky.R;
import doit.com.salesky.api.Model.SaleSkyFile;

import uk.co.senab.photoview.PhotoView;

public class DialogPreviewFilesPagerData extends ParentDialogFragment {
    Object objPreview;

    public static DialogPreviewFilesPagerData newInstance(Object obj) {
        DialogPreviewFilesPagerData data = new DialogPreviewFilesPagerData();

        Bundle args = new Bundle();

        // ChosenFile is checked first; any other type leaves the arguments empty, so the page
        // shows no image.
        if (obj instanceof ChosenFile) {
            args.putParcelable("ChosenFile", (ChosenFile) obj);
        } else if (obj instanceof SaleSkyFile) {
            args.putString("SaleSkyFile", ((SaleSkyFile) obj).getFile());
        }
        data.setArguments(args);
        return data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments().containsKey("ChosenFile")) {
            objPreview = getArguments().getParcelable("ChosenFile");
        } else if (getArguments().containsKey("SaleSkyFile")) {
            // Only the path was stored, so the file is found again with getByName; if that gives
            // null, the instanceof checks all fail and nothing is loaded.
            objPreview = SaleSkyFile.getByName(getArguments().getString("SaleSkyFile"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_preview_files_pager_view, container, false);
        PhotoView ivImage = view.findViewById(R.id.ivImage);

        // ChosenImage and ChosenVideo are checked first, then SaleSkyFile. Any other type
        // shows nothing.
        if (objPreview instanceof ChosenImage) {

            Glide.with(ivImage.getContext())
                    .load(((ChosenImage) objPreview).getOriginalPath())
                    .into(ivImage);
        } else if ((objPreview instanceof ChosenVideo)) {
            // A video shows its preview image, not the video itself.
            Glide.with(ivImage.getContext())
                    .load(((ChosenVideo) objPreview).getPreviewImage())
                    .into(ivImage);
        } else if (objPreview instanceof SaleSkyFile) {

            Glide.with(ivImage.getContext())
                    .load(((SaleSkyFile) objPreview).getFile())
                    .into(ivImage);
        }
        return view;
    }
}
