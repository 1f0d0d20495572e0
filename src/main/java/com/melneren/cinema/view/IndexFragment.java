/*
 * Builds the home screen as an expandable list. Three header views sit above the list groups: a
 * film gallery pager over a blurred backdrop, a row of menu buttons, and an auto-turning banner. A
 * home request is posted on creation and on every pull-to-refresh. handleResponse refills the
 * lists that the adapters read and restarts the banner. Touch and page-scroll callbacks keep the
 * swipe-refresh layout disabled while the gallery is being dragged. The click callbacks open other
 * activities, passing a film id where one is needed.
 */
package com.melneren.cinema.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.melneren.cinema.R;
import com.melneren.cinema.api.HomeBuilder;
import com.melneren.cinema.api.IBuilder;
import com.melneren.cinema.control.IndexAdapter;
import com.melneren.cinema.control.PageAdapter;
import com.melneren.cinema.customView.ClipViewPager;
import com.melneren.cinema.customView.RefreshLayout;
import com.melneren.cinema.model.FirmInfo;
import com.melneren.cinema.model.HomeParser;
import com.melneren.cinema.model.NetworkImageHolderView;
import com.melneren.cinema.model.UserInfo;
import com.melneren.cinema.model.WillsModel;
import com.melneren.cinema.utils.IndicatorUIHelper;
import com.melneren.cinema.utils.ToastUtil;
import com.melneren.cinema.utils.Utils;
import com.melneren.cinema.utils.ZoomOutPageTransformer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class IndexFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ViewPager.OnPageChangeListener,
        ExpandableListView.OnGroupClickListener, PageAdapter.ImgOnClickListener, IndexAdapter.ImgOnClickListener, View.OnClickListener,OnItemClickListener {
    @Bind(R.id.refresh)
    RefreshLayout refresh;
    @Bind(R.id.expandableLv)
    ExpandableListView expandableLv;
    /**
     * These header views are found in init; handleResponse and the pager callbacks use them later.
     */
    private ConvenientBanner convenientBanner;
    private ClipViewPager viewPager;
    private LinearLayout page_container;
    private ImageView blurImageView;
    /**
     * This list is shared with pageAdapter and is refilled in place, so the adapter always sees
     * the latest films.
     */
    private List<FirmInfo> grallylist = new ArrayList<>();
    private List<String> networkImages = new ArrayList<>();
    /**
     * This list is shared with mAdapter. After a successful response it holds exactly one element,
     * the willsModels list.
     */
    private List<List> mGroupList = new ArrayList<>();
    private LinearLayout menuBtn;
    private LinearLayout onSaleBtn;
    private LinearLayout giftBtn;
    private IndexAdapter mAdapter;
    private HomeParser parser;
    private PageAdapter pageAdapter;
    private List<WillsModel> willsModels = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index, null);
        ButterKnife.bind(this, view);
        // This runs before init, which sets the title and the right-hand text on titleBar.
        // postData runs last, because handleResponse needs the adapters and header views that init
        // creates.
        initTitleBar(view);
        init(view);
        postData();
        return view;
    }

    private void init(View view) {
        UserInfo userInfo = UserInfo.getInstance();
        // The title is picked by merchant id. If no id matches, the title is left as it was.
        if (userInfo.getMERCHANTID().equals("100000")) {
            titleBar.setTitle("Demo Cinema A");
        } else if (userInfo.getMERCHANTID().equals("100001")) {
            titleBar.setTitle("Demo Cinema B");
        } else if (userInfo.getMERCHANTID().equals("100002")) {
            titleBar.setTitle("Demo Cinema C");
        } else if (userInfo.getMERCHANTID().equals("100003")) {
            titleBar.setTitle("Demo Cinema D");
        } else if (userInfo.getMERCHANTID().equals("100004")) {
            titleBar.setTitle("Demo Cinema E");
        } else if (userInfo.getMERCHANTID().equals("100005")) {
            titleBar.setTitle("Demo Cinema F");
        }
        // The listener is this fragment's onClick(View).
        titleBar.setRightTextViewListener(getString(R.string.cinema_list_title), this);
        // The bound layout is shared through the inherited refreshLayout field, and this fragment
        // then listens on that same object.
        refreshLayout = refresh;
        refreshLayout.setOnRefreshListener(this);
        // The adapter reads mGroupList, which stays empty until handleResponse fills it and calls
        // notifyDataSetChanged.
        mAdapter = new IndexAdapter(getActivity(), mGroupList, this);
        View headerView_grally = getActivity().getLayoutInflater().inflate(R.layout.head_grally_index, null);
        View headerView_menu = getActivity().getLayoutInflater().inflate(R.layout.head_menu_index, null);
        View headerView_banner = getActivity().getLayoutInflater().inflate(R.layout.head_banner_index, null);
        initMenuViews(headerView_menu);
        // Headers appear in the order they are added: gallery, then menu, then banner. They are
        // added before setAdapter, as older Android versions require.
        expandableLv.addHeaderView(headerView_grally);
        expandableLv.addHeaderView(headerView_menu);
        expandableLv.addHeaderView(headerView_banner);
        // A null indicator hides the group expand arrow. The groups are kept expanded in code
        // instead.
        expandableLv.setGroupIndicator(null);
        expandableLv.setOnGroupClickListener(this);
        expandableLv.setAdapter(mAdapter);
        convenientBanner = (ConvenientBanner) headerView_banner.findViewById(R.id.convenientBanner);
        page_container = (LinearLayout) headerView_grally.findViewById(R.id.page_container);
        blurImageView = (ImageView) headerView_grally.findViewById(R.id.blurImageView);
        viewPager = (ClipViewPager) headerView_grally.findViewById(R.id.view_pager);
        // Touches anywhere in the container are forwarded to the pager, so a drag beside the
        // visible page still moves the gallery.
        page_container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return viewPager.dispatchTouchEvent(event);
            }
        });
        // Pull-to-refresh is disabled during a horizontal drag and re-enabled on up or cancel, so
        // a swipe is not taken as a refresh. Returning false lets the pager still handle the
        // event.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        refresh.setEnabled(true);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        refresh.setEnabled(false);
                        break;
                }
                return false;
            }
        });
        // The adapter is built now but only attached to the pager in handleResponse, once
        // grallylist has data.
        pageAdapter = new PageAdapter(getActivity(), grallylist, this);
        // This keeps up to five pages on each side of the current page alive.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(this);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
    }

    private void initMenuViews(View headerView_menu) {
        menuBtn = (LinearLayout) headerView_menu.findViewById(R.id.memBtn);
        onSaleBtn = (LinearLayout) headerView_menu.findViewById(R.id.onSaleBtn);
        giftBtn = (LinearLayout) headerView_menu.findViewById(R.id.giftBtn);
        menuBtn.setOnClickListener(this);
        onSaleBtn.setOnClickListener(this);
        giftBtn.setOnClickListener(this);
    }

    /**
     * The home request is built and posted through the base class. The reply arrives in
     * handleResponse with the request's API name.
     */
    private void postData() {
        IBuilder builder = new HomeBuilder();
        builder.postDate();
        postData(builder);
        showLoading(true);
    }

    @Override
    public void handleResponse(String response, String apiName) {
        super.handleResponse(response, apiName);
        LogUtils.e(response);
        parser = new HomeParser();
        parser.parserData(response);
        // Responses whose parsed API name differs from apiName are ignored entirely.
        if (parser.getBaseResponse().getApi_name().equals(apiName)) {
            if (parser.getBaseResponse().isSuccess()) {
                grallylist.clear();
                grallylist.addAll(parser.getFirmInfos());
                // The adapter is set again on each success so the pager rebuilds from the refilled
                // list.
                viewPager.setAdapter(pageAdapter);
                WillsModel willsModel = new WillsModel();
                willsModel.setFirmInfos(parser.getWills());
                willsModels.clear();
                // Both lists are cleared before re-adding, so a refresh does not stack a second
                // group.
                mGroupList.clear();
                willsModels.add(willsModel);
                mGroupList.add(willsModels);
                mAdapter.notifyDataSetChanged();
                // Every group is expanded, because onGroupClick consumes group taps and the user
                // cannot expand a group by hand.
                for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                    expandableLv.expandGroup(i);
                }
                networkImages.clear();
                // One image URL is collected per banner, in the order the parser returns them.
                for (int i = 0; i < parser.getBanners().size(); i++) {
                    networkImages.add(parser.getBanners().get(i).getBannerImg());
                }
                // Banner taps go to onItemClick.
                convenientBanner.setPages(
                        new CBViewHolderCreator<NetworkImageHolderView>() {
                            @Override
                            public NetworkImageHolderView createHolder() {
                                return new NetworkImageHolderView();
                            }
                        }, networkImages).setOnItemClickListener(this);
                // The banner turns every 5000 ms.
                convenientBanner.startTurning(5000);
                // The blurred backdrop starts from the first film's photo, and stays as it is when
                // there is no film. onPageSelected swaps it as the pager moves.
                if (parser.getFirmInfos().isEmpty()) {
                    return;
                }
                // Loading failure or cancellation leaves the current backdrop image in place.
                ImageLoader.getInstance().loadImage(parser.getFirmInfos().get(0).getFphoto(), new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // The loaded photo is blurred with radius 10 before it is shown.
                        blurImageView.setImageBitmap(Utils.fastblur(loadedImage, 10));
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                    }
                });
            } else {
                ToastUtil.showToast(getActivity(), parser.getBaseResponse().getError_msg());
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position indexes grallylist, the list the gallery shows, so the backdrop matches the
        // selected page.
        ImageLoader.getInstance().loadImage(grallylist.get(position).getFphoto(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                blurImageView.setImageBitmap(Utils.fastblur(loadedImage, 10));
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
    }

    /**
     * Pull-to-refresh is allowed only while the pager is idle, and stays off while it is dragging
     * or settling. This complements the touch listener set in init.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        enableDisableSwipeRefresh(state == ViewPager.SCROLL_STATE_IDLE);
    }

    /**
     * Banner item taps have no action.
     */
    @Override
    public void onItemClick(int position) {

    }

    /**
     * A tap on any group header opens WillsListActivity with no extras. Returning true consumes
     * the tap, so the group stays expanded.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        startActivity(WillsListActivity.class, null);
        return true;
    }

    /**
     * Only a tap on the current page opens film details. For example, if the current item is 2, a
     * tap on the partly visible page 3 does nothing here.
     */
    @Override
    public void onClick(int position) {
        if (position == viewPager.getCurrentItem()) {
            Bundle bundle = new Bundle();
            bundle.putString("filmId", grallylist.get(position).getFilmId());
            startActivity(FilmInfoDetailActivity.class, bundle);
        }
    }

    /**
     * This opens film details for the given id without checking it.
     */
    @Override
    public void OnClick(String filmId) {
        Bundle bundle = new Bundle();
        bundle.putString("filmId", filmId);
        startActivity(FilmInfoDetailActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {
        // menuBtn carries the id R.id.memBtn. onSaleBtn opens MainFragmentActivity on its on-sale
        // tab.
        switch (v.getId()) {
            case R.id.memBtn:
                startActivity(MemberActivity.class, null);
                break;
            case R.id.onSaleBtn:
                Bundle bundle=new Bundle();
                // INDICATOR_INDEX tells MainFragmentActivity which tab to show.
                bundle.putInt("INDICATOR_INDEX",IndicatorUIHelper.PREFERRED);
                startActivity(MainFragmentActivity.class, bundle);
                break;
            // This case handles clicks from a view with id ll_rightView and opens the cinema list.
            case R.id.ll_rightView:
                startActivity(CinemaListActivity.class, null);
                break;
        }
    }

    /**
     * The same home request is posted again, and handleResponse replaces the list contents.
     */
    @Override
    public void onRefresh() {
        postData();
    }
}
