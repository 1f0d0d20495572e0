/*
 * Hosts the five bottom tabs of the main screen and switches their fragments inside one container.
 * setTabSelection is the single switch point. It resets every tab icon and hides every fragment it
 * holds, then highlights the chosen tab and either adds that tab's fragment (created on first use
 * and tagged with its index) or shows the existing one, all in one transaction. Tab taps,
 * onNewIntent and initial setup all go through it. initData recovers the fragment fields by tag
 * after a restore, and leaving the screen needs two back presses.
 */
package com.melneren.cinema.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melneren.cinema.R;
import com.melneren.cinema.utils.IndicatorUIHelper;
import com.melneren.cinema.view.user.MineFragment;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class MainFragmentActivity extends BaseFragmentActivity implements View.OnClickListener {
    private IndexFragment mIndexFragment;
    private OnSaleFragment mOnSaleFragment;
    private SchedulFragment mSchedulFragment;
    private MineFragment mineFragment;
    private ActiveFragment activeFragment;
    private View mAssetLayout;
    private View mPreferredLayout;
    private View mTestLayout;
    private View mMineLayout;
    private View mActiveLayout;
    private ImageView mAssetImageView;
    private ImageView mPreferredImageView;
    private ImageView mTestImageView;
    private ImageView mMineImageView;
    private ImageView mActiveImageView;
    private TextView mAssetTextView;
    private TextView mPreferredTextView;
    private TextView mTestTextView;
    private TextView mMineTextView;
    private TextView mActiveTextView;
    private int mCurrentPage;

    final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long exitTime;
    private FragmentManager mFragmentManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        initSetting();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Called when the activity is reused for a new intent, which depends on its launch mode or
        // intent flags; a missing extra selects the first tab.
        int index =  intent.getIntExtra("INDICATOR_INDEX",IndicatorUIHelper.Index);
        setTabSelection(index);
    }

    private void initSetting() {
        // The order matters: views must be found before initData selects a tab, because
        // setTabSelection changes their icons.
        initViews();
        initData();
        initListener();
    }

    private void initListener() {
        // All five tab bars share this activity as their listener; onClick tells them apart by
        // view id.
        mAssetLayout.setOnClickListener(this);
        mPreferredLayout.setOnClickListener(this);
        mTestLayout.setOnClickListener(this);
        mMineLayout.setOnClickListener(this);
        mActiveLayout.setOnClickListener(this);
    }

    private void initData() {
        mFragmentManager = getSupportFragmentManager();
        // After a restore the manager already holds the tab fragments; the fields point at them,
        // tagged by tab index, so they are shown and hidden rather than added again.
        mIndexFragment = (IndexFragment) mFragmentManager.findFragmentByTag("0");
        mOnSaleFragment = (OnSaleFragment) mFragmentManager.findFragmentByTag("1");
        mSchedulFragment = (SchedulFragment) mFragmentManager.findFragmentByTag("2");
        mineFragment = (MineFragment) mFragmentManager.findFragmentByTag("3");
        activeFragment = (ActiveFragment) mFragmentManager.findFragmentByTag("4");
        // Always starts on the first tab, even after a restore; any recovered fragments are hidden
        // by setTabSelection first.
        setTabSelection(IndicatorUIHelper.Index);
    }

    private void initViews() {
        mAssetLayout = findViewById(R.id.main_asset_layout);
        mAssetImageView = (ImageView) findViewById(R.id.main_asset_image);
        mAssetTextView = (TextView) findViewById(R.id.main_asset_text);
        mPreferredLayout = findViewById(R.id.main_preferred_layout);
        mPreferredImageView = (ImageView) findViewById(R.id.main_preferred_image);
        mPreferredTextView = (TextView) findViewById(R.id.main_preferred_text);
        mTestLayout = findViewById(R.id.main_test_layout);
        mTestImageView = (ImageView) findViewById(R.id.main_test_image);
        mTestTextView = (TextView) findViewById(R.id.main_test_text);
        mMineLayout = findViewById(R.id.main_mine_layout);
        mMineImageView = (ImageView) findViewById(R.id.main_mine_image);
        mMineTextView = (TextView) findViewById(R.id.main_mine_text);
        mActiveLayout = findViewById(R.id.main_active_layout);
        mActiveImageView = (ImageView) findViewById(R.id.main_active_image);
        mActiveTextView = (TextView) findViewById(R.id.main_active_text);
    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param index
     * 每个tab页对应的下标。0表示首页，1表示热映，2表示排期，3表示我的，4表示活动。
     */
    private void setTabSelection(int index) {
        clearSelection();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        // An index that matches no case is still stored; every tab then stays unhighlighted and no
        // fragment is shown.
        mCurrentPage = index;
        switch (index) {
            case IndicatorUIHelper.Index:
                IndicatorUIHelper.Selection(true, mAssetImageView, R.mipmap.menu_index_seleted, mAssetTextView);
                if (mIndexFragment == null) {
                    // 如果IndexFragment为空，则创建一个并添加到界面上
                    mIndexFragment = new IndexFragment();
                    // The tag must equal the one initData looks up, so the fragment can be found
                    // again after a restore.
                    transaction.add(R.id.main_content, mIndexFragment, "0");
                } else {
                    // 如果IndexFragment不为空，则直接将它显示出来
                    transaction.show(mIndexFragment);
                }
                break;
            case IndicatorUIHelper.PREFERRED:
                IndicatorUIHelper.Selection(true, mPreferredImageView, R.mipmap.menu_onsale_seleted,
                        mPreferredTextView);
                if (mOnSaleFragment == null) {
                    // 如果OnSaleFragment为空，则创建一个并添加到界面上
                    mOnSaleFragment = new OnSaleFragment();
                    transaction.add(R.id.main_content, mOnSaleFragment, "1");
                } else {
                    // 如果OnSaleFragment不为空，则直接将它显示出来
                    transaction.show(mOnSaleFragment);
                }
                break;
            case IndicatorUIHelper.TEST:
                IndicatorUIHelper.Selection(true, mTestImageView, R.mipmap.menu_schedul_seleted, mTestTextView);
                if (mSchedulFragment == null) {
                    // 如果SchedulFragment为空，则创建一个并添加到界面上
                    mSchedulFragment = new SchedulFragment();
                    transaction.add(R.id.main_content, mSchedulFragment, "2");
                } else {
                    // 如果SchedulFragment不为空，则直接将它显示出来
                    transaction.show(mSchedulFragment);
                }
                break;
            case IndicatorUIHelper.MINE:
                // MINE is the index the recharge screen requests after a successful Alipay
                // payment.
                IndicatorUIHelper.Selection(true, mMineImageView, R.mipmap.menu_mine_seleted, mMineTextView);
                if (mineFragment == null) {
                    // 如果MineFragment为空，则创建一个并添加到界面上
                    mineFragment = new MineFragment();
                    transaction.add(R.id.main_content, mineFragment, "3");
                } else {
                    // 如果MineFragment不为空，则直接将它显示出来
                    transaction.show(mineFragment);
                }
                break;
            case IndicatorUIHelper.ACTIVE:
                IndicatorUIHelper.Selection(true, mActiveImageView, R.mipmap.menu_active_seleted, mActiveTextView);
                if (activeFragment == null) {
                    // 如果ActiveFragment为空，则创建一个并添加到界面上
                    activeFragment = new ActiveFragment();
                    transaction.add(R.id.main_content, activeFragment, "4");
                } else {
                    // 如果ActiveFragment不为空，则直接将它显示出来
                    transaction.show(activeFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets a switch go through even after the activity's state has
        // been saved, as can happen in onNewIntent; such a change may not survive a restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 清除掉所有的选中状态。
     */
    private void clearSelection() {
        // Each tab gets its plain icon here; setTabSelection then calls Selection with true on the
        // chosen tab only.
        IndicatorUIHelper.Selection(false, mAssetImageView, R.mipmap.menu_index, mAssetTextView);
        IndicatorUIHelper
                .Selection(false, mPreferredImageView, R.mipmap.menu_onsale, mPreferredTextView);
        IndicatorUIHelper.Selection(false, mTestImageView, R.mipmap.menu_schedul, mTestTextView);
        IndicatorUIHelper.Selection(false, mMineImageView, R.mipmap.menu_mine, mMineTextView);
        IndicatorUIHelper.Selection(false, mActiveImageView, R.mipmap.menu_active, mActiveTextView);
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction
     * 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // The null checks skip tabs that were never opened, whose fragments do not exist yet.
        if (mIndexFragment != null) {
            transaction.hide(mIndexFragment);
        }
        if (mOnSaleFragment != null) {
            transaction.hide(mOnSaleFragment);
        }
        if (mSchedulFragment != null) {
            transaction.hide(mSchedulFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        if (activeFragment != null) {
            transaction.hide(activeFragment);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here are ignored; only the five tab layouts register this listener.
        switch (v.getId()) {
            case R.id.main_asset_layout:
                setTabSelection(IndicatorUIHelper.Index);
                break;
            case R.id.main_test_layout:
                setTabSelection(IndicatorUIHelper.TEST);
                break;
            case R.id.main_active_layout:
                setTabSelection(IndicatorUIHelper.ACTIVE);
                break;
            case R.id.main_preferred_layout:
                setTabSelection(IndicatorUIHelper.PREFERRED);
                break;
            case R.id.main_mine_layout:
                setTabSelection(IndicatorUIHelper.MINE);
                break;
        }
    }

    /**
     * Has no per-page cases, so it does nothing for any value of mCurrentPage.
     */
    private void handleCurrentPage() {
        switch (mCurrentPage) {
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms call mApp.finishActivity. A press after a longer gap
        // shows the exit toast and stores its time. Presses at 10,000 and 11,500 ms are 1500
        // apart, which is not over 2000, so the second one finishes.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), getString(R.string.exit_text), Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                mApp.finishActivity();
            }
            // Returning true consumes the back key, so the default back behaviour never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
