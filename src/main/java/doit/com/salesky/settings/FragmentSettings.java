/*
 * Drives the settings screen: menu buttons for About, Language, Change Password and Logout, with
 * texts from Translation, and a container holding the chosen sub-page. menuButtonClickListener
 * marks the pressed button activated and replaces the container's fragment. Logout instead opens a
 * confirmation dialog whose callback calls Api.logout and returns to LauncherActivity on success.
 * onResume opens About, or reopens Language after a language change, which FragmentLanguage
 * reports so this fragment rebuilds its view with new labels.
 */
package doit.com.salesky.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import doit.com.salesky.LauncherActivity;
import doit.com.salesky.MainActivity;
import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Login;
import doit.com.salesky.dialogs.DialogLogout;
import doit.com.salesky.settings.subFragments.FragmentAbout;
import doit.com.salesky.settings.subFragments.FragmentChangePassword;
import doit.com.salesky.settings.subFragments.FragmentLanguage;

public class FragmentSettings extends ParentFragment implements FragmentLanguage.OnChangedLanguageListener {

	public static final String TAG = "doit.com.salesky.settings.FragmentSettings"; 

	private ImageButton btBack;
	private Button btAbout;
	private Button btLanguage;
	private Button btChangePassword;
	private Button btLogout;
	private View vDisableChangePassword;
	/**
	 * Set by onChangedLanguageListener and consumed once by onResume to reopen the language page
	 * instead of About.
	 */
	boolean changedLanguage;
	 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)	{
		View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
		 
		btBack = (ImageButton)rootView.findViewById(R.id.btSettingsBack);
		btAbout = (Button)rootView.findViewById(R.id.btAbout);
		btLanguage = (Button)rootView.findViewById(R.id.btLanguage);
		btChangePassword = (Button)rootView.findViewById(R.id.btChangePassword);
		btLogout = (Button)rootView.findViewById(R.id.btLogout);
		vDisableChangePassword = rootView.findViewById(R.id.vDisableChangePassword);

		TextView tvSettings = (TextView)rootView.findViewById(R.id.tvSettings);
		// Labels are read from Translation each time the view is created, which is what lets the
		// detach and attach in onChangedLanguageListener refresh them.
		tvSettings.setText(Translation.getTranslation(Translation.Key.Settings_220));
		btAbout.setText(Translation.getTranslation(Translation.Key.About_215));
		btLanguage.setText(Translation.getTranslation(Translation.Key.Language_198));
		btChangePassword.setText(Translation.getTranslation(Translation.Key.Change_Password_218));
		btLogout.setText(Translation.getTranslation(Translation.Key.Logout_127));
		
		btLanguage.setOnClickListener(menuButtonClickListener);
		btChangePassword.setOnClickListener(menuButtonClickListener);
		btLogout.setOnClickListener(menuButtonClickListener);
		btAbout.setOnClickListener(menuButtonClickListener);
		
		btBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});
		
		
		Login login = Login.getLogin();
		
		// The cast requires the host activity to be a MainActivity. Offline mode disables Change
		// Password outright; otherwise it is disabled unless the checked permission entry, 10 or
		// 16 depending on the branch, equals 3. In each disabling case vDisableChangePassword is
		// made visible as well.
		if (((MainActivity)getActivity()).isOfflineMode())	{
			btChangePassword.setEnabled(false);
			vDisableChangePassword.setVisibility(View.VISIBLE);
		}
		else if ("agentsky".equals("salesky"))	{
			Log.i(TAG, "SALESKY_CHANGE_PASSWORD permission: " + login.getPermission(10));
			if (login.getPermission(10) != 3)	{
				btChangePassword.setEnabled(false);
				vDisableChangePassword.setVisibility(View.VISIBLE);
			}
		}
		else	{
			Log.i(TAG, "AGENTSKY_CHANGE_PASSWORD permission: " + login.getPermission(16));
			if (login.getPermission(16) != 3)	{
				btChangePassword.setEnabled(false);
				vDisableChangePassword.setVisibility(View.VISIBLE);
			}
		}
		
		return rootView;
	}
	
	/**
	 * Clears the activated state of all four menu buttons so only the one set next stays
	 * activated.
	 */
	private void desactiveButtons()	{
		btAbout.setActivated(false);
		btLanguage.setActivated(false);
		btChangePassword.setActivated(false);
		btLogout.setActivated(false);
	}
	
	/**
	 * On success it starts LauncherActivity with CLEAR_TOP and finishes the host activity; on
	 * failure it logs the error and, if the fragment still has an activity, shows it in a toast.
	 */
	DialogLogout.OnLogoutClickedListener logoutClickedListener = new DialogLogout.OnLogoutClickedListener() {
		@Override
		public void logoutClicked() {
			Api.logout(new Api.OnApiRequestListener() {
				@Override
				public void onSuccess(Object values, Api.REQUEST request, String message) {
					Intent i = new Intent(getActivity(), LauncherActivity.class);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					getActivity().finish();					
				}
				
				@Override
				public void onFail(Object values, Api.REQUEST request, Api.Error error) {
					Log.w(TAG, "Logout failed: " + error);
					if (getActivity() != null)
						Toast.makeText(getActivity(), Translation.getTranslation(Translation.Key.Logout_127) + ": " + error, Toast.LENGTH_LONG).show();
				}
			});
		}
	};
	
	View.OnClickListener menuButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
			// Logout leaves the activated button and the container unchanged and only shows the
			// confirmation dialog.
			if(v.getId() == btLogout.getId())	{
				DialogLogout.show(getFragmentManager(), logoutClickedListener);
			}
			else	{
			
				desactiveButtons();
				ParentFragment fg = null;
				if (v.getId() == btAbout.getId())	{
					btAbout.setActivated(true);
					fg = new FragmentAbout();
				}
				else if (v.getId() == btLanguage.getId())	{
					 btLanguage.setActivated(true);
					 // Registering this fragment lets a language change made on that page call
					 // onChangedLanguageListener.
					 fg = new FragmentLanguage();
					((FragmentLanguage)fg).addOnChangedLanguageListener(FragmentSettings.this);
				}
				else if (v.getId() == btChangePassword.getId())	{
					btChangePassword.setActivated(true);
					fg = new FragmentChangePassword();
				}
				
				// Replace rather than add keeps a single sub-page in settingsContainer at a time.
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.replace(R.id.settingsContainer, fg);
				ft.commit();
			}
		}
	};
	
	@Override
	public void onResume()	{
		// performClick goes through menuButtonClickListener, so every resume loads a sub-page.
		// Language is reopened once after a change, and resetting the flag sends later resumes
		// back to About.
		if(changedLanguage)	{
			btLanguage.performClick();
			changedLanguage = false;
		}
		else	{
			btAbout.performClick();
		}
		super.onResume();
	}

	@Override
	public String getCustomTag() {
		return TAG;
	}

	@Override
	public void onChangedLanguageListener() {
		changedLanguage = true;
		// Detaching and re-attaching rebuilds this fragment's view, so onCreateView runs again
		// with the new translations; the flag set just before makes the next onResume reopen the
		// Language page.
		getFragmentManager().beginTransaction().detach(this).attach(this).commit();
	}

}
