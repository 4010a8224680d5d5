/*
 * Shows a full-width dialog with the details of one media cloud file. showFileDetails puts only
 * the file's id into the fragment arguments, and onCreate reloads the file by that id into
 * selectedFile. onCreateView then fills the title, thumbnail, up to three properties and tags, and
 * the content, and wires the close, fullscreen and local-checkbox handlers. onResume sizes the
 * window and sets the translated labels. onCreate must run before onCreateView, because every view
 * step reads selectedFile.
 */
package doit.com.salesky.media_cloud;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import doit.com.salesky.ParentDialogFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Model.MediaCloudFile;
import doit.com.salesky.previews.ActivityPreviewImages;
import doit.com.salesky.previews.ActivityPreviewPdfs;
import doit.com.salesky.previews.ActivityPreviewVideos;
import doit.com.salesky.previews.ActivityPreviewVideos360;

import uk.co.senab.photoview.PhotoView;

public class DialogFileDetails extends ParentDialogFragment {

    public static final String TAG = "DialogFileDetails";
    /**
     * Every callback reads this field, so it must stay in step with the id stored in the
     * arguments.
     */
    MediaCloudFile selectedFile;

    ImageButton btClose;
    TextView tvContent;
    TextView tvTitle;
    PhotoView ivImage;
    ImageButton btFullscreen;

    TextView tvPropert1Title;
    TextView tvProperty1;
    TextView tvProperty2;
    TextView tvPropert2Title;
    TextView tvProperty3;
    TextView tvPropert3Title;

    TextView tvTag1;
    TextView tvTag2;
    TextView tvTag3;
    CheckBox cbIsLocal;


    /**
     * Only the id goes into the bundle, so the fragment can rebuild its state from its arguments.
     * The key "fileId" must match the one read in onCreate.
     */
    public static void showFileDetails(FragmentManager fragmentManager, MediaCloudFile activeFile) {
        Bundle bundle = new Bundle();
        bundle.putLong("fileId", activeFile.getId());
        DialogFileDetails fileDetails = new DialogFileDetails();
        fileDetails.setArguments(bundle);
        fileDetails.show(fragmentManager, "DialogFileDetails");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the dialog is created through showFileDetails.
        long selectedFileId = this.getArguments().getLong("fileId");
        selectedFile = MediaCloudFile.getById(selectedFileId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_media_cloud_file_details, container, false);
        // A window feature must be requested before content is attached to the window, so this
        // call runs while the view is being created.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the inflated layout's own background define the
        // dialog's look.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        btClose     = (ImageButton) rootView.findViewById(R.id.btClose);
        tvTitle     = (TextView) rootView.findViewById(R.id.tvTitle);
        ivImage     = (PhotoView) rootView.findViewById(R.id.ivImage);
        btFullscreen= (ImageButton) rootView.findViewById(R.id.btFullscreen);
        tvPropert1Title = (TextView) rootView.findViewById(R.id.tvPropert1Title);
        tvPropert2Title = (TextView) rootView.findViewById(R.id.tvPropert2Title);
        tvPropert3Title = (TextView) rootView.findViewById(R.id.tvPropert3Title);
        tvProperty1     = (TextView) rootView.findViewById(R.id.tvPropert1);
        tvProperty2     = (TextView) rootView.findViewById(R.id.tvPropert2);
        tvProperty3     = (TextView) rootView.findViewById(R.id.tvPropert3);
        tvTag1          = (TextView)rootView.findViewById(R.id.tvTag1);
        tvTag2          = (TextView)rootView.findViewById(R.id.tvTag2);
        tvTag3          = (TextView)rootView.findViewById(R.id.tvTag3);
        cbIsLocal       = (CheckBox)rootView.findViewById(R.id.cbIsLocal);
        tvContent       = (TextView)rootView.findViewById(R.id.tvContent);

        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvTitle.setText(selectedFile.getFile_name());
        // image_default shows while loading and also when loading fails, so a bad or missing
        // thumbnail path still leaves an image.
        Glide.with(getContext())
                .load(selectedFile.getUrl().getThumbnail_path())
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .into(ivImage);

        btFullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branches are tested in order and the first match wins. The 360 test must
                // come before the plain video branch, or 360 videos would open the normal player.
                // For example, a "video" with tags [a, b, "360"] opens the 360 preview, while one
                // with only two tags opens the normal player. File types other than pdf, image,
                // video and 3d do nothing, and "3d" shows its thumbnail as an image instead of the
                // file path.
                if(selectedFile.getFile_type().equals("pdf"))
                    startActivity(ActivityPreviewPdfs.newActivityIntent(
                            getContext(),
                            selectedFile.getUrl().getFile_path()));
                else if(selectedFile.getFile_type().equals("image"))
                    startActivity(ActivityPreviewImages.newActivityIntent(
                            getContext(),
                            selectedFile.getUrl().getFile_path()));
                // the third tag marks 360 degree videos
                else if(selectedFile.getFile_tags().size()>2 && selectedFile.getFile_tags().get(2).getVal().equals("360") && selectedFile.getFile_type().equals("video"))
                    startActivity(ActivityPreviewVideos360.newActivityIntent(
                            getContext(),
                            Uri.parse(selectedFile.getUrl().getFile_path())));
                else if(selectedFile.getFile_type().equals("video"))
                    startActivity(ActivityPreviewVideos.newActivityIntent(
                            getContext(),
                            selectedFile.getUrl().getFile_path()));
                else if(selectedFile.getFile_type().equals("3d"))
                    startActivity(ActivityPreviewImages.newActivityIntent(
                            getContext(),
                            selectedFile.getUrl().getThumbnail_path()));
            }
        });


        // Slot i is filled only when the list has more than i entries; otherwise it gets null,
        // which blanks the text. With two properties, slots one and two are filled and slot three
        // stays empty. Entries past the third are never shown.
        tvPropert1Title.setText(selectedFile.getFile_properties().size()>0?selectedFile.getFile_properties().get(0).getName():null);
        tvPropert2Title.setText(selectedFile.getFile_properties().size()>1?selectedFile.getFile_properties().get(1).getName():null);
        tvPropert3Title.setText(selectedFile.getFile_properties().size()>2?selectedFile.getFile_properties().get(2).getName():null);

        tvProperty1.setText(selectedFile.getFile_properties().size()>0?selectedFile.getFile_properties().get(0).getValue():null);
        tvProperty2.setText(selectedFile.getFile_properties().size()>1?selectedFile.getFile_properties().get(1).getValue():null);
        tvProperty3.setText(selectedFile.getFile_properties().size()>2?selectedFile.getFile_properties().get(2).getValue():null);

        // Tags follow the same slot rule as properties, so the third tag label is also the value
        // tested for "360" above.
        tvTag1.setText(selectedFile.getFile_tags().size()>0?selectedFile.getFile_tags().get(0).getVal():null);
        tvTag2.setText(selectedFile.getFile_tags().size()>1?selectedFile.getFile_tags().get(1).getVal():null);
        tvTag3.setText(selectedFile.getFile_tags().size()>2?selectedFile.getFile_tags().get(2).getVal():null);

        tvContent.setText(selectedFile.getFile_content());

        // The box is set from the stored flag before the listener is attached. The click listener
        // runs after the toggle, so isChecked already holds the new state.
        cbIsLocal.setChecked(selectedFile.isLocal());
        cbIsLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The setter is wrapped in a transaction on realm, so the new flag is written as
                // one committed change.
                realm.beginTransaction();
                selectedFile.setLocal(cbIsLocal.isChecked());
                realm.commitTransaction();
            }
        });


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Width is the full screen width, and height is that of the host activity's activity_main
        // view. The host must contain that view, or findViewById returns null here.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getActivity().findViewById(R.id.activity_main).getHeight();
        // setLayout on the live window overrides the dialog size that the theme would apply.
        getDialog().getWindow().setLayout(width, height);

        ((TextView)getView().findViewById(R.id.tvTag1Title)).setText(Translation.getTranslation(Translation.Key.Tag__322));
        ((TextView)getView().findViewById(R.id.tvTag2Title)).setText(Translation.getTranslation(Translation.Key.Tag__323));
        ((TextView)getView().findViewById(R.id.tvTag3Title)).setText(Translation.getTranslation(Translation.Key.Tag__324));
        // Labels are set on every resume, so they pick up the current translations each time the
        // dialog comes back.
        cbIsLocal.setText(Translation.getTranslation(Translation.Key.Local_91));

    }


}
