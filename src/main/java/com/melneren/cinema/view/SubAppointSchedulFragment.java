/*
 * Lists one day's screenings and opens seat selection for the one tapped. onCreate takes the plan
 * list from the PlansModel in the arguments, and keeps an empty list when there are no arguments.
 * onCreateView hands that list to AppointSchedulAdapter, and onItemClick uses the clicked position
 * in the same list to send the chosen Plans to PlanHallActivity under "PLAN".
 */
package com.melneren.cinema.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melneren.cinema.R;
import com.melneren.cinema.model.AppointSchedulAdapter;
import com.melneren.cinema.model.FilmsPlans;
import com.melneren.cinema.model.PlansModel;
import com.melneren.cinema.utils.MapKey;

import java.util.ArrayList;
import java.util.List;

/**
 * 影片排期子页面：一天的场次列表，点击场次进入选座
 */
public class SubAppointSchedulFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private List<FilmsPlans.Plans> mPlans = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPlans = ((PlansModel) getArguments().getSerializable(MapKey.PLANS_MODEL)).getPlanses();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root is the ListView itself, so the inflated view is cast and returned as
        // the fragment's view.
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_sub_appoint_schedul, null);
        listView.setAdapter(new AppointSchedulAdapter(getActivity(), mPlans));
        listView.setOnItemClickListener(this);
        return listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The adapter was built from mPlans and no header rows are added, so the click position
        // indexes that list directly.
        bundle.putSerializable("PLAN", mPlans.get(position));
        startActivity(PlanHallActivity.class, bundle);
    }
}
