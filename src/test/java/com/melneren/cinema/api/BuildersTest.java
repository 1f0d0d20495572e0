/*
 * Checks the JSON request each builder produces after postDate. The first test sets a user id, so
 * every biz_data must carry it alongside exactly the listed fields. The second decrypts the SMS
 * builders' code field with the RSA private key stored under "rsa" in stubs/backend/data.json.
 * UserInfo is cleared after each test so the login does not carry over to other tests.
 */
package com.melneren.cinema.api;

import com.melneren.cinema.model.UserInfo;
import com.melneren.cinema.utils.MD5Util;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

import static org.junit.Assert.assertEquals;

/** The requests the builders post, and the RSA code the SMS builders send. */
@RunWith(RobolectricTestRunner.class)
public class BuildersTest {

    @After
    public void logOut() {
        UserInfo.getInstance().cleanData();
    }

    @Test
    public void requestsCarryTheirApiAndBizDataWithTheUserId() throws Exception {
        UserInfo user = UserInfo.getInstance();
        user.setmUserId("101");
        // Merchant and cinema ids are read back from UserInfo, so the expectations do not depend
        // on their values.
        String m = user.getMERCHANTID(), c = user.getmCinemaId();
        // builder, busi_type/api_name, postDate params, expected biz_data besides userId
        Object[][] rows = {
                {new ModifyPwdBuilder(), "user/modifyPwd", new String[]{"13800138000", "123456", "7654321"},
                        new String[]{"username", "13800138000", "msgCode", "123456", "newpassword", MD5Util.getMD5String("7654321")}},
                {new LogonBuilder(), "user/logon", new String[]{"13800138000", "1234567"},
                        new String[]{"username", "13800138000", "password", MD5Util.getMD5String("1234567")}},
                {new CinemaInfoDetailBuilder(), "film/info", new String[]{"f1"}, new String[]{"filmId", "f1"}},
                {new PayToolQueryBuilder(), "paytool/query", new String[]{"p1", "h1", "2", "70.00", "3*4,3*5"},
                        new String[]{"merchantId", m, "cinemaId", c, "filmPlanId", "p1", "hallId", "h1",
                                "ticketNum", "2", "tradeMoney", "70.00", "seatInfo", "3*4,3*5"}},
                {new PayToolChooseBuilder(), "paytool/choose", new String[]{"p1", "h1", "1", "35.00", "3*4", "04"},
                        new String[]{"merchantId", m, "cinemaId", c, "filmPlanId", "p1", "hallId", "h1",
                                "ticketNum", "1", "tradeMoney", "35.00", "seatInfo", "3*4", "payChannel", "04"}},
        };
        // Each table row has its own builder, so state left by one builder cannot affect another's
        // request.
        for (Object[] row : rows) {
            IBuilder builder = (IBuilder) row[0];
            builder.postDate((String[]) row[2]);
            JSONObject request = new JSONObject(builder.getRequest());
            String api = (String) row[1];
            assertEquals(api, "appset", request.getString("namespace"));
            // The api column is split across two fields. For example, "user/logon" must come out
            // as busi_type user and api_name logon.
            assertEquals(api, request.getString("busi_type") + "/" + request.getString("api_name"));
            assertEquals(api, request.getString("api_name"), builder.getApiName());
            // biz_data is a JSON string nested inside the request, so it is parsed a second time.
            JSONObject biz = new JSONObject(request.getString("biz_data"));
            String[] expected = (String[]) row[3];
            // The size check makes any extra key fail. It expects the pairs plus userId: the logon
            // row has 2 pairs, so biz_data must hold exactly 3 keys.
            assertEquals(api, expected.length / 2 + 1, biz.length());
            assertEquals(api, "101", biz.getString("userId"));
            // Expected values are stored as name, value pairs, so the loop steps by two.
            for (int i = 0; i < expected.length; i += 2) {
                assertEquals(api + " " + expected[i], expected[i + 1], biz.getString(expected[i]));
            }
        }
    }

    @Test
    public void smsCodeDecryptsWithTheBackendsPrivateKey() throws Exception {
        // The path is relative, so the test must run with the project root as its working
        // directory.
        String data = new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8);
        byte[] key = Base64.getDecoder().decode(new JSONObject(data).getString("rsa"));
        // The padding must match what the builders encrypt with, or doFinal throws instead of
        // returning text.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key)));
        // All three builders get the same phone and type, so they must all encode the code field
        // the same way.
        for (IBuilder builder : new IBuilder[]{new UserCheckBuilder(), new LoginSmsBuilder(), new MobileRegisterBuilder()}) {
            builder.postDate("13800138000", SmsType.LOGONON);
            JSONObject biz = new JSONObject(new JSONObject(builder.getRequest()).getString("biz_data"));
            // The code field is Base64 of the ciphertext.
            byte[] code = cipher.doFinal(Base64.getDecoder().decode(biz.getString("code")));
            assertEquals(builder.getApiName(), "13800138000 9", new String(code, StandardCharsets.UTF_8));
        }
    }
}
