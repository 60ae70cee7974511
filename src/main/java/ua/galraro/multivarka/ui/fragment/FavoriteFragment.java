/*
 * Lists the rows of the local Favorites table through a FavoriteAdapter, passes that same adapter
 * to dataManager.getSync once the view exists, and answers row taps by swapping in a DishFragment.
 * The listener given through setListener is handed on to each DishFragment it opens, so titles
 * keep reaching the host.
 */
package ua.galraro.multivarka.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import javax.inject.Inject;

import ua.galraro.multivarka.DataManager;
import ua.galraro.multivarka.R;
import ua.galraro.multivarka.model.db.Favorites;
import ua.galraro.multivarka.ui.adapters.DividerItemDecoration;
import ua.galraro.multivarka.ui.adapters.FavoriteAdapter;
import ua.galraro.multivarka.ui.base.BaseFragment;

/**
 * The favorites list, opened by the synchronization menu item: it shows the local favorites, then
 * DataManager.getSync replaces them with the server's list.
 */
public class FavoriteFragment extends BaseFragment implements AdapterListener {

    @Inject
    DataManager dataManager;

    /**
     * Null until the host calls setListener; in that case onStart sets no title.
     */
    private FragmentClickListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a listener the toolbar keeps whatever title the previous screen set.
        if (listener != null) {
            listener.setTitle(getString(R.string.favorites), false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = ButterKnife.findById(view, R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        FavoriteAdapter adapter = new FavoriteAdapter(Favorites.all());
        adapter.setListener(this);
        list.setAdapter(adapter);
        list.addItemDecoration(new DividerItemDecoration(getActivity()));
        // getSync runs after the adapter is attached and receives that instance, not the data
        // list.
        dataManager.getSync(adapter);
    }

    /**
     * Opens the chosen recipe on the back stack, so Back returns to this list.
     */
    @Override
    public void clickView(int id) {
        DishFragment dish = DishFragment.newInstance(id);
        dish.setListener(listener);
        // replace removes this list's view, and addToBackStack records the transaction so that
        // popping it puts the list back.
        getFragmentManager().beginTransaction().replace(R.id.content_main, dish).addToBackStack("tag").commit();
    }

    public void setListener(FragmentClickListener listener) {
        this.listener = listener;
    }
}
