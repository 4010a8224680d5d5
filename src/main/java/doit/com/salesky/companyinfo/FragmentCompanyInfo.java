/*
 * Shows company information: a title, body text, an image and, when there is one, a video
 * thumbnail with a play button. All of it is read from the locally stored UserCompanyInfo record.
 * updateData runs once from onCreateView and can run again to refresh. It shows a spinner while
 * Api counts a company-info request as active. Close goes back through the activity, and play
 * opens the video preview activity for the loaded record's video file.
 */
package doit.com.salesky.companyinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.UserCompanyInfo;
import doit.com.salesky.previews.ActivityPreviewVideos;

public class FragmentCompanyInfo extends ParentFragment {

	/**
	 * getCustomTag returns this name to identify the fragment.
	 */
	public static final String TAG = "doit.com.salesky.companyinfo.FragmentCompanyInfo";

	private ProgressBar pbLoading;
	private TextView tvTitle, tvContent;
	private ImageView ivImage, ivVideoThumbnail;
	private ImageButton btClose, btVideoPlay;
	/**
	 * Set by updateData; the play click reads it when tapped, not when bound.
	 */
	private UserCompanyInfo companyInfo;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.childfragment_company_info, parent, false);

		pbLoading = (ProgressBar) view.findViewById(R.id.pbLoading);
		btClose = (ImageButton) view.findViewById(R.id.btClose);
		btVideoPlay  = (ImageButton) view.findViewById(R.id.btVideoPlay);
		tvContent = (TextView) view.findViewById(R.id.tvDescription);
		tvTitle = (TextView) view.findViewById(R.id.tvTitle);
		ivImage = (ImageView) view.findViewById(R.id.ivImage);
		ivVideoThumbnail = (ImageView) view.findViewById(R.id.ivVideoThumbnail);

		btClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});

		btVideoPlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Plays the video of whatever record the latest updateData loaded.
				startActivity(ActivityPreviewVideos.newActivityIntent(getContext(), companyInfo.getVideo().getFile()));
			}
		});

		updateData();

		return view;
	}

	@Override
	public void onDestroy() {
		// realm comes from ParentFragment; every change listener on it is removed before the
		// fragment is destroyed.
		realm.removeAllChangeListeners();
		super.onDestroy();
	}

	@Override
	public void updateData() {
		// Returns early when the fragment is not attached to an activity.
		if (!isAdded()) return;
		// The spinner shows while one or more USER_COMPANY_INFO requests are active; at zero it
		// goes INVISIBLE, so it still takes up layout space.
		if (Api.getActiveRequest(Api.REQUEST.USER_COMPANY_INFO) > 0) {
			pbLoading.setVisibility(View.VISIBLE);
		} else pbLoading.setVisibility(View.INVISIBLE);
		companyInfo = UserCompanyInfo.getCompany();

		// With no stored record the views keep whatever they showed before.
		if (companyInfo != null) {
			tvTitle.setText(companyInfo.getTitle());
			tvContent.setText(companyInfo.getContent());
			Glide.with(this).load(companyInfo.getImage()).into(ivImage);
			// Without a video the play button is hidden, but the old thumbnail is not cleared.
			if (companyInfo.getVideo() == null) {
				btVideoPlay.setVisibility(View.INVISIBLE);
			} else {
				btVideoPlay.setVisibility(View.VISIBLE);
				Glide.with(this).load(companyInfo.getVideo().getThumbnail()).into(ivVideoThumbnail);
			}

		}
	}

	@Override
	public String getCustomTag() {
		return TAG;
	}
}
