/*
 * Shows the user's club cards in a vertical list and opens the charge screen for a tapped card.
 * The list field is shared by reference with the adapter, so handleResponse refills it in place
 * and calls notifyDataSetChanged rather than building a new adapter. A list request is sent from
 * onCreate and again from every onResume. The title bar's add icon opens the bind screen.
 */
package com.melneren.cinema.view.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.melneren.cinema.R;
import com.melneren.cinema.api.MCardListBuilder;
import com.melneren.cinema.control.ClubCardListAdapter;
import com.melneren.cinema.model.ClubCardInfoResponse;
import com.melneren.cinema.model.ClubCardListParser;
import com.melneren.cinema.utils.ToastUtil;
import com.melneren.cinema.view.BaseFragmentActivity;
import com.melneren.cinema.view.MChargeActivity;

import java.util.ArrayList;
import java.util.List;

public class ClubCardListActivity extends BaseFragmentActivity implements ClubCardListAdapter.ItemClickListener {

    @Bind(R.id.rv_clubCardList)
    RecyclerView rv_clubCardList;

    /**
     * The adapter holds this same list instance; assigning a new list to the field instead of
     * clearing and refilling it would leave the adapter showing the old data.
     */
    private List<ClubCardInfoResponse.CardListBean> cardListBeen = new ArrayList<>();
    private ClubCardListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_card_list);
        ButterKnife.bind(this);
        initTitleBar();
        initViews();
        postData();
    }

    private void initViews() {
        titleBar.setTitle(getString(R.string.mine_club_card_list));
        titleBar.setBackEnable(true);
        titleBar.setRightImageViewListener(R.mipmap.ic_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startOtherActivity(BindClubCardActivity.class, null);
            }
        });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rv_clubCardList.setLayoutManager(layoutManager);
        mAdapter = new ClubCardListAdapter(cardListBeen);
        rv_clubCardList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void handleResponse(String response, String apiName) {
        super.handleResponse(response, apiName);
        LogUtils.e(response);
        ClubCardListParser parser = new ClubCardListParser();
        parser.parserData(response);
        if (parser.getBaseResponse().getApi_name().equals(apiName)) {
            if (parser.getBaseResponse().isSuccess()) {
                // Clearing first keeps cards from doubling when a reply arrives for each of the
                // repeated list requests.
                cardListBeen.clear();
                cardListBeen.addAll(parser.getClubCardInfoResponse().getCardList());
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(ClubCardListActivity.this, parser.getBaseResponse().getError_msg());
            }
        }

    }

    private void postData() {
        MCardListBuilder mCardListBuilder = new MCardListBuilder();
        mCardListBuilder.postDate();
        postData(mCardListBuilder);
        showLoading(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate on first launch, so opening the screen sends two
        // list requests; returning from the bind screen reloads the list so a newly bound card
        // appears.
        postData();
    }

    @Override
    public void onItemClick(View view, int postion) {
        Bundle bundle = new Bundle();
        // postion indexes cardListBeen, the same list the adapter displays, so the tapped row and
        // the bean match; the bean is passed as Serializable under the key M_CARD.
        bundle.putSerializable("M_CARD",cardListBeen.get(postion));
        startOtherActivity(MChargeActivity.class,bundle);

    }
}
