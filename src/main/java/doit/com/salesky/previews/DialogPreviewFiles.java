/*
 * Shows a full-screen dialog that pages through a list of SaleSkyFile items and lets the user
 * delete the current one, open a video in an outside player or draw over a capture of the current
 * image. The static show method copies the list into a static field. onCreate moves that list into
 * the instance and clears the field, or takes the list saved by onSaveInstanceState when the
 * system recreates the dialog. The image lists built from it feed the CustomSingleView pager.
 * Files removed with the delete button collect in arrDeleted and reach the listener when the
 * dialog is dismissed.
 */
package doit.com.salesky.previews;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import doit.com.salesky.ParentDialogFragment;
import doit.com.salesky.R;
import doit.com.salesky.api.Model.SaleSkyFile;
import doit.com.salesky.custom_views.CustomHSVImageLayout;
import doit.com.salesky.custom_views.CustomSingleView;
import doit.com.salesky.markup.Markup;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

public class DialogPreviewFiles extends ParentDialogFragment {
    private CustomSingleView rlSingleView;
    private ImageButton btClose;
    private ImageButton btDelete;
    private ImageButton btMarkup;
    private ImageButton btPlay;
    private DialogPreviewFilesListener listener;
    /**
     * Files still shown, in the same order as the pages of rlSingleView; delete removes the same
     * index from both, so a page index from the view can index this list directly.
     */
    private ArrayList<SaleSkyFile> arrObj;
    /**
     * Files removed by the delete button, in the order they were removed; passed to the listener
     * on dismiss.
     */
    private ArrayList<SaleSkyFile> arrDeleted;
    private RelativeLayout rlToolBar;
    private Markup flMarkup;
    private ProgressBar pbLoadingVideo;

    private int startPosition;
    private ArrayList<String> fileList = null;
    private ArrayList<String> originalImageList = null;
    private ArrayList<String> thumbnailImageList = null;
    /**
     * Carries the list from show to onCreate of the new instance, since only the start position
     * goes through the arguments; onCreate sets it back to null once read.
     */
    private static ArrayList<SaleSkyFile> arrObjAux;
    /**
     * Whether the delete button is shown; set by show and read in onCreateView.
     */
    private static boolean bCanEdit;

    public static final String TAG = "doit.com.salesky.activity_preview.DialogPreviewFiles";

    /**
     * The files and the edit flag are set after dialog.show because the show transaction is
     * committed later, and they must be in place when onCreate reads them.
     */
    public static DialogPreviewFiles show(FragmentManager fragmentManager, ArrayList<SaleSkyFile> arrObj_, int startPosition_, boolean bCanEdit_) {
        Bundle args = new Bundle();
        args.putInt("position", startPosition_);
        DialogPreviewFiles dialog = new DialogPreviewFiles();
        dialog.setArguments(args);
        dialog.show(fragmentManager, TAG);
        bCanEdit = bCanEdit_;
        // A new list is built, so later changes to the caller's list do not reach the dialog,
        // though the SaleSkyFile objects themselves are shared.
        arrObjAux = new ArrayList<>();
        for (SaleSkyFile saleSkyFile : arrObj_) {
            arrObjAux.add(saleSkyFile);
        }

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fileList = new ArrayList<>();
        originalImageList = new ArrayList<>();
        thumbnailImageList = new ArrayList<>();
        // A dialog recreated by the system takes its files back from its saved state.
        if (savedInstanceState != null)
            arrObjAux = savedInstanceState.getParcelableArrayList("files");

        // Builds three parallel lists in the same order as the files, e.g. three files give
        // entries at positions 0 to 2 in each list.
        for (SaleSkyFile arrObj : arrObjAux) {
            fileList.add(arrObj.getFile());
            originalImageList.add(arrObj.getOriginalImage());
            thumbnailImageList.add(arrObj.getThumbnail());
        }
        // Clearing the static field leaves this instance as the only holder of the list, so a
        // recreated dialog can get its files only from the saved state.
        this.arrObj = arrObjAux;
        arrObjAux = null;
        // Get all arguments here
        startPosition = getArguments().getInt("position");
        // Init Variables here if needed
        arrDeleted = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_preview_files, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // INSTANCE VIEWS HERE
        rlSingleView = view.findViewById(R.id.rlSingleView);
        btClose = view.findViewById(R.id.btClose);
        btDelete = view.findViewById(R.id.btDelete);
        btMarkup = view.findViewById(R.id.btMarkup);
        btPlay = view.findViewById(R.id.btPlay);

        rlToolBar = view.findViewById(R.id.rlToolBar);
        flMarkup = view.findViewById(R.id.flMarkup);
        pbLoadingVideo = view.findViewById(R.id.pbLoadingVideo);

        // Tapping the image toggles the toolbar, tapping a thumbnail jumps to that page, and each
        // page change shows or hides the play button for the file at that position.
        rlSingleView.init(startPosition, originalImageList, thumbnailImageList, new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if (rlToolBar.getVisibility() == View.VISIBLE) {
                    showToolBar(false);
                } else {
                    showToolBar(true);
                }
            }
        }, new CustomHSVImageLayout.HSVImageClickListener() {
            @Override
            public void onHSVImageClick(int position) {
                rlSingleView.setCurrentIndex(position);
            }
        }, new CustomSingleView.OnPageSelectedListener() {
            @Override
            public void onPageSelectedListener(int position) {
                showPlayButton(position);
            }
        });

        // SET ON CLICK LISTENERS HERE
        btDelete.setOnClickListener(onClickListener);
        btMarkup.setOnClickListener(onClickListener);
        btClose.setOnClickListener(onClickListener);
        btPlay.setOnClickListener(onClickListener);

        // Posted to run after the view is attached, so the toolbar starts visible and the play
        // button matches the starting page.
        rlSingleView.post(new Runnable() {
            @Override
            public void run() {
                showToolBar(true);
                showPlayButton(rlSingleView.getCurrentIndex());
            }
        });

        enableDelete(bCanEdit);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onFilesDeleted(arrDeleted);
        }
    }

    // Notifies which files were deleted while the dialog was open
    public interface DialogPreviewFilesListener {
        void onFilesDeleted(ArrayList<SaleSkyFile> arrDeleted_);
    }

    // Sets the listener notified of the deleted files on dismiss
    public void setListener(DialogPreviewFilesListener listener_) {
        listener = listener_;
    }

    /**
     * The thumbnail bar follows the toolbar but stays hidden when there is only one thumbnail,
     * e.g. a single file shows the toolbar without thumbnails.
     */
    private void showToolBar(boolean bShow) {
        if (bShow) {
            rlToolBar.setVisibility(View.VISIBLE);

            if (thumbnailImageList.size() > 1) {
                rlSingleView.enableThumbnailBar(true);
            } else {
                rlSingleView.enableThumbnailBar(false);
            }
        } else {
            rlToolBar.setVisibility(View.INVISIBLE);
            rlSingleView.enableThumbnailBar(false);
        }
    }

    /**
     * Reads the type of the file at this position in arrObj, so the position must be valid for the
     * current list.
     */
    private void showPlayButton(int position) {
        // File type 1 is a video
        if (arrObj.get(position).getFileType() == 1) {
            btPlay.setVisibility(View.VISIBLE);
        } else {
            btPlay.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Does nothing until onCreateView has found the button; GONE removes the button from the
     * layout instead of leaving an empty space.
     */
    public void enableDelete(boolean bEnable) {
        if (btDelete == null) return;

        if (bEnable) {
            btDelete.setVisibility(View.VISIBLE);
        } else {
            btDelete.setVisibility(View.GONE);
        }
    }

    // Handles the toolbar buttons of the dialog
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btClose:
                    dismiss();
                    break;

                case R.id.btMarkup:
                    // Markup works on a bitmap taken from rlSingleView as shown, not on the stored
                    // file.
                    Bitmap bitmap = rlSingleView.screenShot();
                    flMarkup.init(bitmap);
                    flMarkup.setVisibility(View.VISIBLE);
                    break;

                case R.id.btDelete:
                    // The file on the current page moves from arrObj to arrDeleted, then the same
                    // index is removed from the view and from fileList to keep them aligned.
                    int currentIndex = rlSingleView.getCurrentIndex();
                    arrDeleted.add(arrObj.remove(currentIndex));
                    rlSingleView.delete(currentIndex);
                    fileList.remove(currentIndex);

                    // Deleting the last file closes the dialog, and onDismiss then reports every
                    // deleted file.
                    if (arrObj.size() == 0) {
                        dismiss();
                    }
                    break;

                case R.id.btPlay:
                    // The current file's path is opened with ACTION_VIEW as video/mp4, so an
                    // installed video player handles it; startActivity throws
                    // ActivityNotFoundException if no app can.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(arrObj.get(rlSingleView.getCurrentIndex()).getFile()), "video/mp4");
                    startActivity(intent);
                    break;
            }
        }
    };

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only the files not yet deleted, so a recreated dialog shows the list as it stands.
        outState.putParcelableArrayList("files", arrObj);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Full screen width, with a height of 95% of the screen height, e.g. 2000 px gives 1900.
        // This is done in onResume so it applies to the window once it is shown.
        int dialogWidth = getResources().getDisplayMetrics().widthPixels;
        int dialogHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.95);
        getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
