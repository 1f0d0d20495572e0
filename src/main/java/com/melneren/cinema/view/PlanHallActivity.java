/*
 * Shows the seat map for one film screening, lets the user pick seats, and submits a purchase.
 * Loading starts from the "PLAN" intent extra. getPlanHall posts a request, and handleResponse
 * routes each reply by API name to handlePlanHall or handleBuy. handlePlanHall replaces parser and
 * refills the blocked and sold seat lists, which the seat table reaches through the SeatChecker
 * callbacks. The previous and next buttons reload the hall from the parser's neighbouring plans.
 * Submit sends the selected seats, renumbered by the hall's seat-order direction, along with their
 * total price.
 */
package com.melneren.cinema.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.melneren.cinema.R;
import com.melneren.cinema.api.BuyBuilder;
import com.melneren.cinema.api.IBuilder;
import com.melneren.cinema.api.PlanHallBuilder;
import com.melneren.cinema.customView.TitleBar;
import com.melneren.cinema.model.BuyParser;
import com.melneren.cinema.model.FilmsPlans;
import com.melneren.cinema.model.NearPlan;
import com.melneren.cinema.model.PlanHallParser;
import com.melneren.cinema.model.Seat;
import com.melneren.cinema.model.UserInfo;
import com.melneren.cinema.utils.Config;
import com.melneren.cinema.utils.ToastUtil;
import com.melneren.cinema.view.user.BindClubCardActivity;
import com.melneren.cinema.view.user.LoginActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 选座界面
 */
public class PlanHallActivity extends BaseFragmentActivity implements SeatTable.SeatChecker {

    @Bind(R.id.seatView)
    SeatTable seatTableView;
    @Bind(R.id.price)
    TextView priceTextView;

    @Bind(R.id.pre_date)
    TextView pre_date;
    @Bind(R.id.cur_date)
    TextView cur_date;
    @Bind(R.id.next_date)
    TextView next_date;
    @Bind(R.id.seatText)
    TextView seatText;
    @Bind(R.id.titleBar)
    TitleBar titleBar;

    /**
     * Compared with NearPlan.getOptype() to find the earlier and later screenings.
     */
    private static final String NEXT = "next";
    private static final String PRE = "pre";
    /**
     * Compared with the hall's getArrange() value. With any other value, seats are numbered 0 and
     * none are reported sold.
     */
    private static final String LEFT_TO_RIGHT = "0";
    private static final String RIGHT_TO_LEFT = "1";

    /**
     * Set only by handlePlanHall; they stop the previous and next buttons when no neighbouring
     * screening exists.
     */
    private boolean hasPreDate = false;
    private boolean hasNextDate = false;

    private PlanHallParser parser;

    private FilmsPlans.Plans plans;
    private int totalRow;
    /**
     * Hall width from the last successful load; isSold uses it to mirror server columns when the
     * hall numbers right to left.
     */
    private int totalCol;

    /**
     * Rows and columns here are 1-based, as parsed from the server's seat strings.
     */
    private List<Seat> unableSeats = new ArrayList<>();
    private List<Seat> soldSeats = new ArrayList<>();

    /**
     * Kept as fields so handleResponse can match a reply's API name. buyBuilder stays null until
     * the first submit.
     */
    private IBuilder planHallBuilder;
    private IBuilder buyBuilder;

    /*
    格式转换
     */
    private DecimalFormat mFormat = new DecimalFormat("0.00");

    @OnClick(R.id.ll_pre)
    public void preClick(View v) {
        // Needs a loaded hall and a PRE neighbour; each PRE entry in the list starts its own
        // request.
        if (parser != null && hasPreDate) {
            for (int i = 0; i < parser.getNearPlanList().size(); i++) {
                NearPlan nearPlan = parser.getNearPlanList().get(i);
                if (nearPlan.getOptype().equals(PRE)) {
                    getPlanHall(nearPlan.getFilmId(), nearPlan.getFilmPlanId());
                }
            }
        }
    }

    @OnClick(R.id.ll_next)
    public void nextClick(View v) {
        // Same as preClick, but follows NEXT entries.
        if (parser != null && hasNextDate) {
            for (int i = 0; i < parser.getNearPlanList().size(); i++) {
                NearPlan nearPlan = parser.getNearPlanList().get(i);
                if (nearPlan.getOptype().equals(NEXT)) {
                    getPlanHall(nearPlan.getFilmId(), nearPlan.getFilmPlanId());
                }
            }
        }
    }

    @OnClick(R.id.submitBtn)
    public void submitClick(View v) {
        UserInfo.getInstance();
        // Login is checked before the selection, so a logged-out user goes to login even with no
        // seat picked.
        if (!UserInfo.isLogin()) {
            startOtherActivity(LoginActivity.class, null);
            return;
        }
        // Nothing is sent until a hall has loaded and at least one seat is picked.
        if (parser == null || seatTableView.getSelectedSeats().size() == 0) {
            return;
        }
        LogUtils.e(seletedSeat());
        buyBuilder = new BuyBuilder();
        // Sends plan id, hall id, seat count as text, the total from caculatePrice, and the seat
        // string from seletedSeat.
        buyBuilder.postDate(parser.getFilmPlanHall().getFilmPlanId(),
                parser.getFilmPlanHall().getHallId(),
                seatTableView.getSelectedSeats().size() + "",
                caculatePrice(parser.getFilmPlanHall().getPrice()),
                seletedSeat());
        postData(buyBuilder);
        showLoading(true);
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planhall);
        // Binding must come before initViews, which uses titleBar.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    private void initViews() {
        titleBar.setTitle("选座购票");
    }

    private void initData() {
        // The caller must put a FilmsPlans.Plans under "PLAN"; its ids load the first hall.
        plans = (FilmsPlans.Plans) getIntent().getSerializableExtra("PLAN");
        getPlanHall(plans.getFilmId(), plans.getFilmPlanId());
    }

    private void getPlanHall(String filmId, String filmPlanId) {
        planHallBuilder = new PlanHallBuilder();
        planHallBuilder.postDate(filmId, filmPlanId);
        postData(planHallBuilder);
        showLoading(true);
    }

    @Override
    public void handleResponse(String data, String apiName) {
        super.handleResponse(data, apiName);
        LogUtils.e(data);
        // The plan-hall reply is matched first; a reply matching neither name is ignored.
        if (apiName.equals(planHallBuilder.getApiName())) {
            handlePlanHall(data);
        } else if (apiName.equals(buyBuilder.getApiName())) {
            handleBuy(data);
        }
    }

    private void handleBuy(String data) {
        BuyParser mBuyParser = new BuyParser();
        mBuyParser.parserData(data);
        // On success the user is sent to the orders web page and this screen closes.
        if (mBuyParser.getBaseResponse().isSuccess()) {
            ToastUtil.showToast(PlanHallActivity.this, "购买成功");
            Bundle bundle = new Bundle();
            bundle.putString("WEBURL", Config.URL + "/appset/www/my_orders.html");
            startOtherActivity(WebViewActivity.class, bundle);
            finish();
        } else {
            ToastUtil.showToast(PlanHallActivity.this, mBuyParser.getBaseResponse().getError_msg());
            // Code 10001 closes the screen. Codes other than the three checked here only show the
            // toast.
            if (mBuyParser.getBaseResponse().getCode().equals("10001")) {

                finish();
            } else if (mBuyParser.getBaseResponse().getCode().equals("10002")) { //绑卡
                startOtherActivity(BindClubCardActivity.class, null);
            } else if (mBuyParser.getBaseResponse().getCode().equals("10003")) { //需要充值
                Bundle bundle = new Bundle();
                bundle.putString("tradeMoney", mBuyParser.getTradeMoney()); //充值的金额
                bundle.putString("tradeNo", mBuyParser.getTradeNo());
                startOtherActivity(MPayChargeActivity.class, bundle);

            }
        }

    }

    private void handlePlanHall(String data) {
        // A failed load keeps the hall already shown, so its parser stays.
        PlanHallParser hallParser = new PlanHallParser();
        hallParser.parserData(data);
        if (hallParser.getBaseResponse().isSuccess()) {
            parser = hallParser;
            seatTableView.setScreenName(parser.getFilmPlanHall().getFullName());
            seatTableView.setMaxSelected(parser.getMaxSelect());
            // Hall size comes as text; a non-numeric value makes parseInt throw.
            totalRow = Integer.parseInt(parser.getFilmPlanHall().getHallRow());
            totalCol = Integer.parseInt(parser.getFilmPlanHall().getHallCol());
            seatTableView.setData(totalRow, totalCol);
            // Both lists are emptied before refilling, so blocked or sold seats from the previous
            // screening don't carry over.
            unableSeats.clear();
            soldSeats.clear();
            if (!TextUtils.isEmpty(parser.getFilmPlanHall().getDebar())) {
                unableSeats.addAll(convertSeat(parser.getFilmPlanHall().getDebar())); //不能选择的座位
            }
            if (!TextUtils.isEmpty(parser.getFilmPlanHall().getSold())) {
                soldSeats.addAll(convertSeat(parser.getFilmPlanHall().getSold())); //已经卖出去的座位
            }
            // The checker is set after both lists are filled, so the table's first queries see
            // this hall's seats.
            seatTableView.setSeatChecker(this);
            // Flags and labels are reset before the scan, so a missing neighbour shows none_plan
            // rather than the old date.
            hasPreDate = false;
            hasNextDate = false;
            pre_date.setText(getString(R.string.none_plan));
            next_date.setText(getString(R.string.none_plan));
            cur_date.setText(parser.getFilmPlanHall().getPdatetime());
            if (parser.getNearPlanList() != null) {
                List<NearPlan> planList = parser.getNearPlanList();
                for (int i = 0; i < planList.size(); i++) {
                    if (planList.get(i).getOptype().equals(PRE)) {
                        hasPreDate = true;
                        pre_date.setText(planList.get(i).getPdatetime());
                    } else if (planList.get(i).getOptype().equals(NEXT)) {
                        hasNextDate = true;
                        next_date.setText(planList.get(i).getPdatetime());
                    }
                }
            }

        } else {
            ToastUtil.showToast(PlanHallActivity.this, hallParser.getBaseResponse().getError_msg());
        }
    }

    private String caculatePrice(String price) {
        // For example, price "35.5" with 2 selected seats gives 71.0, which is formatted as
        // "71.00".
        Double d = Double.parseDouble(price);
        return mFormat.format(seatTableView.getSelectedSeats().size() * d);
    }

    private List<Seat> convertSeat(String seat) {
        List<Seat> seatList = new ArrayList<>();
        // For example, "3*5,3*6" becomes row 3 col 5 and row 3 col 6. The "*" is escaped because
        // split takes a regex.
        String[] seats = seat.split(",");
        for (String item : seats) {
            String[] str = item.split("\\*");
            Seat s = new Seat();
            s.setRow(Integer.parseInt(str[0]));
            s.setCol(Integer.parseInt(str[1]));
            seatList.add(s);
        }
        return seatList;
    }

    /**
     * 选中的座位, 按影厅的座位排序方向编号, 格式 "行*列,行*列"
     */
    private String seletedSeat() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < seatTableView.getSelectedSeats().size(); i++) {
            // Each selection is "row,col" with 0-based indices, so 1 is added before comparing
            // with the 1-based blocked seats.
            String[] seats = seatTableView.getSelectedSeats().get(i).split(",");
            int row = Integer.parseInt(seats[0]);
            int col = Integer.parseInt(seats[1]);
            int colPosition = 0;
            if (parser.getFilmPlanHall().getArrange().equals(LEFT_TO_RIGHT)) {
                // Left to right, blocked seats to the left are skipped. For example, col 4 (fifth
                // place) with row blocks at cols 2 and 7 counts 1 and gives position 4.
                int blockedCount = 0;
                for (int j = 0; j < unableSeats.size(); j++) {
                    if (unableSeats.get(j).getRow() == row + 1) {
                        if (col + 1 > unableSeats.get(j).getCol()) {
                            blockedCount++;
                        }
                    }
                }
                colPosition = col + 1 - blockedCount;
            } else if (parser.getFilmPlanHall().getArrange().equals(RIGHT_TO_LEFT)) {
                // Right to left, places count from the right and skip blocked seats to the right.
                // For example, totalCol 10 and col 4 gives 6; a block at col 7 lowers it to 5.
                int totalCol = Integer.parseInt(parser.getFilmPlanHall().getHallCol());
                int blockedCount = 0;
                for (int j = 0; j < unableSeats.size(); j++) {
                    if (unableSeats.get(j).getRow() == row + 1) {
                        if (col + 1 < unableSeats.get(j).getCol()) { //从后面开始
                            blockedCount++;
                        }
                    }
                }
                colPosition = totalCol - col - blockedCount;
            }
            // A comma separates seats, so two seats give, for example, "1*4,1*5".
            if (i != seatTableView.getSelectedSeats().size() - 1) {
                sb.append((row + 1) + "*" + colPosition + ",");
            } else {
                sb.append((row + 1) + "*" + colPosition);
            }
        }
        return sb.toString();
    }

    @Override
    public boolean isValidSeat(int row, int column) {
        // Blocked seats are matched directly against 0-based table positions, whatever the arrange
        // direction.
        for (Seat s : unableSeats) {
            if (row == s.getRow() - 1 && column == s.getCol() - 1) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isSold(int row, int column) {
        if (parser.getFilmPlanHall().getArrange().equals(LEFT_TO_RIGHT)) {//左到右
            for (Seat s : soldSeats) {
                if (row == s.getRow() - 1 && column == s.getCol() - 1) {
                    return true;
                }
            }
        } else if (parser.getFilmPlanHall().getArrange().equals(RIGHT_TO_LEFT)) {
            for (Seat s : soldSeats) {
                // Right to left, server column c maps to table column totalCol - c. For example,
                // with 10 columns, server col 1 is table column 9.
                if (row == s.getRow() - 1 && column == totalCol - s.getCol()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void checked(int row, int column) {
        // Seat text and price are rebuilt from the whole current selection, not from the seat
        // passed in.
        seatText.setText(seletedSeat());
        priceTextView.setText(getString(R.string.schedul_price, caculatePrice(parser.getFilmPlanHall().getPrice())));
    }

    @Override
    public void unCheck(int row, int column) {
        seatText.setText(seletedSeat());
        priceTextView.setText(getString(R.string.schedul_price, caculatePrice(parser.getFilmPlanHall().getPrice())));
    }
}
