/*
 * Feeds each parser a hand-written answer through parserData and checks what its getters return.
 * The tests are grouped by where the values sit: envelope fields plus top-level values, a whole
 * answer mapped into one model, lists under named keys, and plans keyed by date. In these answers,
 * code '10000' is one that isSuccess accepts and '10003' one it rejects.
 */
package com.melneren.cinema.model;

import com.melneren.cinema.api.VerifyCodeParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The parsers fill their fields from the backend's answers, one test per shape of answer. */
@RunWith(RobolectricTestRunner.class)
public class ParsersTest {

    /**
     * Lets the JSON be written with single quotes inside Java strings. Every apostrophe becomes a
     * double quote, so test values cannot contain one.
     */
    private static String json(String singleQuoted) {
        return singleQuoted.replace('\'', '"');
    }

    @Test
    public void envelopeAndTopLevelValues() {
        VerifyCodeParser sms = new VerifyCodeParser();
        // Besides the envelope, VerifyCodeParser reads interval as a JSON number and returns it as
        // an int.
        sms.parserData(json("{'api_name':'userCheck','busi_type':'sms','code':'10000','error_msg':'','interval':60000}"));
        assertEquals("userCheck", sms.getBaseResponse().getApi_name());
        assertEquals("sms", sms.getBaseResponse().getBusi_type());
        assertTrue(sms.getBaseResponse().isSuccess());
        assertEquals(60000, sms.getInterval());

        BuyParser buy = new BuyParser();
        // A failing code still fills the trade fields, so parsing does not stop at the error.
        buy.parserData(json("{'api_name':'buy','code':'10003','error_msg':'余额不足','tradeMoney':'70.00','tradeNo':'T1'}"));
        assertFalse(buy.getBaseResponse().isSuccess());
        assertEquals("10003", buy.getBaseResponse().getCode());
        assertEquals("余额不足", buy.getBaseResponse().getError_msg());
        assertEquals("70.00", buy.getTradeMoney());
        assertEquals("T1", buy.getTradeNo());
    }

    @Test
    public void wholeAnswerIntoItsModel() {
        RegisterParser user = new RegisterParser();
        // RegisterParser maps the whole answer into its register response, not into fields of its
        // own.
        user.parserData(json("{'code':'10000','userId':'101','mobile':'13800138000'}"));
        assertEquals("101", user.getRegisterResponse().getUserId());
        assertEquals("13800138000", user.getRegisterResponse().getMobile());

        CardInfoParser card = new CardInfoParser();
        card.parserData(json("{'code':'10000','score':'120','balance':'35.50'}"));
        assertEquals("120", card.getCardInfo().getScore());
        assertEquals("35.50", card.getCardInfo().getBalance());

        ClubCardListParser cards = new ClubCardListParser();
        // The card list is nested inside the model, and its items get their own fields.
        cards.parserData(json("{'code':'10000','cardList':[{'cardId':'C1','channel':'01'}]}"));
        assertEquals("C1", cards.getClubCardInfoResponse().getCardList().get(0).getCardId());
        assertEquals("01", cards.getClubCardInfoResponse().getCardList().get(0).getChannel());

        DepositParser wx = new DepositParser();
        // All seven payment fields are joined into one assertion, so a swapped pair also fails.
        // The package value is read from the key packageStr.
        wx.parserData(json("{'code':'10000','appid':'wx1','partnerid':'p','prepayid':'pp','noncestr':'n',"
                + "'timestamp':'1','packageStr':'Sign=WXPay','sign':'S'}"));
        Deposit d = wx.getDeposit();
        assertEquals("wx1 p pp n 1 Sign=WXPay S", String.join(" ", d.getAppid(), d.getPartnerid(), d.getPrepayid(),
                d.getNoncestr(), d.getTimestamp(), d.getPackageStr(), d.getSign()));

        PayToolQueryParser query = new PayToolQueryParser();
        // An answer holding only a code still yields a non-null model.
        query.parserData(json("{'code':'10000'}"));
        assertNotNull(query.getPayToolQuery());
        assertTrue(query.getBaseResponse().isSuccess());
    }

    @Test
    public void listsUnderTheirKeys() {
        HomeParser home = new HomeParser();
        // Hotspots are read through getFirmInfos. Checking index 1 shows that list order is kept.
        home.parserData(json("{'code':'10000','hotspots':[{'filmId':'f1'},{'filmId':'f2'}],'wills':[{'filmId':'f3'}],"
                + "'banners':[{'bannerImg':'http://127.0.0.1/img/b.png'}]}"));
        assertEquals("f2", home.getFirmInfos().get(1).getFilmId());
        assertEquals("f3", home.getWills().get(0).getFilmId());
        assertEquals("http://127.0.0.1/img/b.png", home.getBanners().get(0).getBannerImg());

        CinemaListParser cinemas = new CinemaListParser();
        cinemas.parserData(json("{'code':'10000','cinemas':[{'cid':'4','cname':'星光影城','address':'中山路1号'}]}"));
        Cinema cinema = cinemas.getCinemaList().get(0);
        assertEquals("4 星光影城 中山路1号", String.join(" ", cinema.getCid(), cinema.getCname(), cinema.getAddress()));
        CinemaListParser none = new CinemaListParser();
        // A null cinemas value gives an empty list rather than null.
        none.parserData(json("{'code':'10000','cinemas':null}"));
        assertTrue(none.getCinemaList().isEmpty());

        WillsPlanParser wills = new WillsPlanParser();
        // fdate is kept as the string given, not reformatted.
        wills.parserData(json("{'code':'10000','wills':[{'filmId':'f3','fphoto':'u','fullName':'新片','wseeNum':'88',"
                + "'fintro':'i','fdate':'2024-05-01'}]}"));
        WillsInfo will = wills.getWillsInfos().get(0);
        assertEquals("f3 u 新片 88 i 2024-05-01", String.join(" ", will.getFilmId(), will.getFphoto(),
                will.getFullName(), will.getWseeNum(), will.getFintro(), will.getFdate()));
    }

    @Test
    public void plansKeyedByDate() {
        ListPlanParser plans = new ListPlanParser();
        // filmPlans is an object whose keys are dates and whose values are lists of plans.
        plans.parserData(json("{'code':'10000','filmPlans':{'2024-03-01':[{'filmPlanId':'p1'},{'filmPlanId':'p2'}],"
                + "'2024-03-02':[{'filmPlanId':'p3'}]}}"));
        // Dates are expected in the order written, and getFilms follows the same index:
        // films.get(1) is the list for 2024-03-02.
        assertEquals(Arrays.asList("2024-03-01", "2024-03-02"), plans.getDateList());
        assertEquals("p2", plans.getFilms().get(0).get(1).getFilmPlanId());
        assertEquals("p3", plans.getFilms().get(1).get(0).getFilmPlanId());
    }
}
