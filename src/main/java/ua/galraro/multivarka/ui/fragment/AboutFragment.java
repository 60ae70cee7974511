/*
 * Shows the developers page as three grids of four columns: contact links, projects and games.
 * Each grid has its own ProjectAdapter, which receives the screen width. Projects and games come
 * from the stored Developers table. Contacts are built here from string resources and from links
 * kept in preferences. The hosting screen can register a FragmentClickListener, which receives the
 * page title on each start.
 */
package ua.galraro.multivarka.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import java.util.ArrayList;

import ua.galraro.multivarka.R;
import ua.galraro.multivarka.model.db.Developers;
import ua.galraro.multivarka.ui.adapters.ProjectAdapter;
import ua.galraro.multivarka.ui.base.BaseFragment;
import ua.galraro.multivarka.untils.PreferenceUtils;

public class AboutFragment extends BaseFragment {

    /**
     * Icon used for the fixed contact entries.
     */
    private static final String IMG_SERVER_LINK_SITE = "http://main.studio.example/api/images/icon.png";// иконка сайта

    @BindView(R.id.list_contact)
    RecyclerView listContact;
    @BindView(R.id.list_project)
    RecyclerView listProject;
    @BindView(R.id.list_games)
    RecyclerView listGames;
    /**
     * Optional; it is set through setListener and checked for null before use.
     */
    private FragmentClickListener listener;

    /**
     * Created in onViewCreated from the activity rather than injected, and read only while the
     * contact list is built.
     */
    private PreferenceUtils preferenceUtils;

    public AboutFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    /**
     * Runs on every start, so returning to this page sets the title again; the false argument is
     * passed unchanged to the listener.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (listener != null) {
            listener.setTitle(getString(R.string.developers), false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Screen metrics are read once per view creation, and the pixel width is passed to all
        // three adapters.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // This must be assigned before initContact reads preferences.
        preferenceUtils = new PreferenceUtils(getActivity());
        getActivity().getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displaymetrics);

        initProject(displaymetrics.widthPixels);
        initContact(displaymetrics.widthPixels);
        initGame(displaymetrics.widthPixels);
    }

    /**
     * Builds the contacts in a fixed order: three resource links, then up to three links from
     * preferences, then the resource YouTube link, so the grid holds four to seven entries.
     */
    private void initContact(final int widthScreen) {
        ProjectAdapter adapter = new ProjectAdapter(widthScreen);
        final ArrayList<Developers> mDatasetContact = new ArrayList<>();
        Developers fb = new Developers(getResources().getString(R.string.LINK_FB), IMG_SERVER_LINK_SITE, getResources().getString(R.string.FB), getResources().getString(R.string.bottom), 1);

        Developers vk = new Developers(getResources().getString(R.string.LINK_VK), IMG_SERVER_LINK_SITE, getResources().getString(R.string.VK), getResources().getString(R.string.bottom), 1);
        Developers site = new Developers(getResources().getString(R.string.site_dark), IMG_SERVER_LINK_SITE, getResources().getString(R.string.site), getResources().getString(R.string.bottom), 1);


        mDatasetContact.add(fb);
        mDatasetContact.add(vk);
        mDatasetContact.add(site);

        // A stored value of "0" leaves that entry out; any other value becomes a link whose icon
        // is the site image from preferences.
        if (!preferenceUtils.getGroupVk().equals("0")) {
            Developers siteVk = new Developers(preferenceUtils.getGroupVk(), preferenceUtils.getImageForSite(), getResources().getString(R.string.VK), getResources().getString(R.string.top), 1);
            mDatasetContact.add(siteVk);
        }
        if (!preferenceUtils.getGroupFb().equals("0")) {
            Developers siteFb = new Developers(preferenceUtils.getGroupFb(), preferenceUtils.getImageForSite(), getResources().getString(R.string.FB), getResources().getString(R.string.top), 1);
            mDatasetContact.add(siteFb);
        }
        if (!preferenceUtils.getSite().equals("0")) {
            Developers siteString = new Developers(preferenceUtils.getSite(), preferenceUtils.getImageForSite(), getResources().getString(R.string.site), getResources().getString(R.string.top), 1);
            mDatasetContact.add(siteString);
        }

        // The YouTube entry is always added last and uses the same preference image as the
        // optional links.
        Developers siteYoutube = new Developers(getResources().getString(R.string.LINK_youtube), preferenceUtils.getImageForSite(), getResources().getString(R.string.youtube), getResources().getString(R.string.top), 1);
        mDatasetContact.add(siteYoutube);

        adapter.setmDataset(mDatasetContact);
        // Four columns per row, e.g. seven contacts fill one row and three cells of a second.
        GridLayoutManager layoutManager = new GridLayoutManager(this.getActivity(), 4);
        listContact.setLayoutManager(layoutManager);
        listContact.setAdapter(adapter);
    }

    private void initGame(final int widthScreen) {
        ProjectAdapter adapter = new ProjectAdapter(widthScreen);
        // Developers.all(2) supplies the rows shown as games; initProject uses 1 for projects.
        adapter.setmDataset(Developers.all(2));
        GridLayoutManager layoutManager = new GridLayoutManager(this.getActivity(), 4);
        listGames.setLayoutManager(layoutManager);
        listGames.setAdapter(adapter);
    }

    private void initProject(final int widthScreen) {
        ProjectAdapter adapter = new ProjectAdapter(widthScreen);
        adapter.setmDataset(Developers.all(1));
        GridLayoutManager layoutManager = new GridLayoutManager(this.getActivity(), 4);
        listProject.setLayoutManager(layoutManager);
        listProject.setAdapter(adapter);
    }

    /**
     * Call this before the fragment starts so that the title is set on the first onStart.
     */
    public void setListener(FragmentClickListener listener) {
        this.listener = listener;
    }
}
