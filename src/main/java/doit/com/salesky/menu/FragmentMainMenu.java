/*
 * Hosts the main menu screen: a news list on the left and the button panel on the right, placed as
 * child fragments, plus the company logo and name for agent logins. On creation it requests the
 * list of values for the app's current language, and a successful reply replaces every stored Lov
 * row in Realm. Taps in the news list open, switch or close a news detail view in the right-hand
 * area. setNewsById lets other code select a news item by id through the same path.
 */
package doit.com.salesky.menu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import doit.com.salesky.AppSettings;
import doit.com.salesky.MainActivity;
import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Login;
import doit.com.salesky.api.Model.Lov;
import doit.com.salesky.api.Model.News;
import doit.com.salesky.news.FragmentListNews;
import doit.com.salesky.news.FragmentNewsInfo;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.utils.animations.CustomAnimations;
import doit.com.salesky.utils.animations.FadeAnimation;

public class FragmentMainMenu extends ParentFragment implements FragmentListNews.FragmentListNewsListener, FragmentNewsInfo.FragmentNewsInfoListener, Api.OnApiRequestListener {
    public static final String TAG = "FragmentMainMenu";

    /**
     * Reassigned in onCreateView to the instance already held by the child fragment manager when
     * one exists.
     */
    FragmentListNews fListNews;
    FragmentButtonArea fButtonArea;

    ImageView ivDesignByDoit, ivCompanyLogo;
    TextView tvCompanyName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String lang = null;
        AppSettings.CustomLocale settingLocal = AppSettings.getSettings().getCurrentLocale();
        // Maps the app locale to the language code sent to the server; any locale other than
        // English, simplified Chinese or Japanese falls to the default, so it requests "zh-tw".
        switch (settingLocal) {
            case ENGLISH:
                lang = "en";
                break;
            case CHINESE_SIMPLIFIED:
                lang = "zh-cn";
                break;
            case JAPANESE:
                lang = "ja";
                break;
            default:
                lang = "zh-tw";
                break;
        }
        Api.getLov(lang, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "FragmentMainMenu onCreateView");
        View v = inflater.inflate(R.layout.fragment_main_menu, container, false);

        ivDesignByDoit = (ImageView) v.findViewById(R.id.ivDesignByDoit);
        ivCompanyLogo = (ImageView) v.findViewById(R.id.ivCompanyLogo);
        tvCompanyName = (TextView) v.findViewById(R.id.tvCompanyName1);

        fListNews = FragmentListNews.newInstance(this);
        fButtonArea = new FragmentButtonArea();

        // Children are added only when no news list is present under its tag; commitNow applies
        // each replace at once, so the tag lookup finds the list the next time the view is built.
        if (getChildFragmentManager().findFragmentByTag(fListNews.getCustomTag()) == null) {
            replaceChildren(fListNews, R.id.leftContainer);
            replaceChildren(fButtonArea, R.id.rightContainer);
        } else {
            // The view is made again on each return to this screen; the news list kept from before
            // stays the one in use.
            fListNews = (FragmentListNews) getChildFragmentManager().findFragmentByTag(fListNews.getCustomTag());
        }

        updateData();

        return v;
    }

    @Override
    public void updateData() {
        // Only agent logins show their photo and name; the null checks cover calls made before
        // onCreateView has found the views.
        Login loginState = Login.getLogin();
        if (loginState != null && loginState.is_agent()) {

            if (ivCompanyLogo != null) {
                Glide.with(this).load(loginState.getPhoto()).into(ivCompanyLogo);
            }

            if (tvCompanyName != null) {
                tvCompanyName.setText(loginState.getName());
            }
        }
    }

    public void replaceChildren(ParentFragment fragment, int containerId) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(containerId, fragment, fragment.getCustomTag());
        ft.commitNow();
    }

    @Override
    public String getCustomTag() {
        return TAG;
    }

    @Override
    public void onResume() {
        ((MainActivity)getActivity()).showToolbarRightMenu();
        ((MainActivity) getActivity()).hideMainHeader(false);
        super.onResume();
    }

    @Override
    public void onNewItemClickListener(News n, int index) {
        // The detail view lives under a fixed tag in the fragment manager this menu belongs to, so
        // whether it is present decides between opening, closing and switching.
        FragmentNewsInfo fInfo = (FragmentNewsInfo) getFragmentManager().findFragmentByTag("doit.com.salesky.news.FragmentNewsInfo");
        if (fInfo == null) {
            fInfo = FragmentNewsInfo.newInstance(n, this);
            fListNews.setSelectIndex(index);
            // On large screens the detail is added over the right-hand button area and put on the
            // back stack, so back removes it and shows the buttons again; smaller screens hand it
            // to replaceFragment instead.
            if (isLargeSizeScreen()) {
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                CustomAnimations animations = new FadeAnimation();
                ft.setCustomAnimations(animations.getEnter(), animations.getExit(),
                        animations.getEnter(), animations.getExit());
                ft.addToBackStack(null);
                ft.add(R.id.rightContainer, fInfo, "doit.com.salesky.news.FragmentNewsInfo");
                ft.commit();
            } else {
                replaceFragment(fInfo, true, new FadeAnimation());
            }
        } else {
            // Clicking the news item already shown closes its detail view
            if (fInfo.getCurrentNew().getId() == n.getId()) {
                getFragmentManager().popBackStack();
                fListNews.setSelectIndex(-1);
            } else {
                // A different item reuses the open detail view and only swaps its content.
                fInfo.updateCurrentNew(n);
                fListNews.setSelectIndex(index);
            }
        }
    }

    @Override
    public void onCloseClickListener() {
        fListNews.setSelectIndex(-1);
    }

    /**
     * Returns false when the id is not in the loaded list (index -1). Otherwise it selects the
     * item and runs the same path as a tap, which closes the detail if that item is already shown.
     */
    public boolean setNewsById(Long newsId) {
        int newsIndex = fListNews.getNewsIndex(newsId);
        if (newsIndex == -1) {
            return false;
        } else {
            fListNews.setSelectIndex(newsIndex);
            onNewItemClickListener(fListNews.getNews(newsIndex), newsIndex);
            return true;
        }
    }

    @Override
    public void onSuccess(Object object, Api.REQUEST request, String response) {
        if (request.equals(Api.REQUEST.LOV_GET)) {
            // Deletion and insert run in one transaction, so if parsing the response throws, Realm
            // cancels it and the old Lov rows stay.
            realm.executeTransaction(realm-> {
                realm.where(Lov.class).findAll().deleteAllFromRealm();
                realm.copyToRealm(AppUtils.fromGson(response, Lov[].class));
            });
        }
    }

    @Override
    public void onFail(Object object, Api.REQUEST request, Api.Error error) {

    }
}
