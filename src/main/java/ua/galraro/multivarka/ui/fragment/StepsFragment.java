/*
 * Shows the cooking steps of one recipe in a list, with a banner ad that a preference can hide.
 * The recipe id travels in the argument bundle set by newInstance, is read back in onCreate, and
 * is used in onViewCreated to query Steps and fill a new StepAdapter. A fragment created without
 * arguments keeps the id at 0.
 */
package ua.galraro.multivarka.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import javax.inject.Inject;

import ua.galraro.multivarka.R;
import ua.galraro.multivarka.model.db.Steps;
import ua.galraro.multivarka.ui.adapters.StepAdapter;
import ua.galraro.multivarka.ui.base.BaseFragment;
import ua.galraro.multivarka.untils.PreferenceUtils;

public class StepsFragment extends BaseFragment {

    private static final String ARG_PARAM = "param";

    /**
     * Read from the arguments in onCreate; it stays 0 when there are none.
     */
    private int idRecipe;

    @BindView(R.id.list_steps)
    RecyclerView stepsRecycler;
    @Inject
    PreferenceUtils preferenceUtils;

    @BindView(R.id.adView)
    AdView mAdView;

    private void initialiseRecycler() {
        stepsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        StepAdapter stepAdapter = new StepAdapter(getActivity());
        // Steps are queried again each time the view is created, since this runs from
        // onViewCreated.
        stepAdapter.setDataset(Steps.getStepsForRecipeId(idRecipe));
        stepsRecycler.setAdapter(stepAdapter);
    }

    public static StepsFragment newInstance(int idRecipe) {
        StepsFragment steps = new StepsFragment();
        Bundle args = new Bundle();
        // Keeping the id in the arguments lets it survive when Android recreates the fragment,
        // because arguments are restored.
        args.putInt(ARG_PARAM, idRecipe);
        steps.setArguments(args);
        return steps;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards against a fragment built without newInstance.
        if (getArguments() != null) {
            idRecipe = getArguments().getInt(ARG_PARAM);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_steps, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ad loads only when the preference allows; otherwise GONE removes it from the layout.
        if (preferenceUtils.getAdvVisable()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            mAdView.setVisibility(View.GONE);
        }
        // Must follow view binding and onCreate, since it uses the bound list and the recipe id.
        initialiseRecycler();
    }

}
