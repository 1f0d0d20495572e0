/*
 * Checks that ApiModule.of caches one DouBanService and that its calls build the expected douban
 * URLs. Calls are only turned into requests through request(), never executed.
 */
package com.melneren.cinema.control;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** The Retrofit services (requests are built, never sent). */
@RunWith(RobolectricTestRunner.class)
public class ApiModuleTest {

    @Test
    public void oneCachedServiceWhoseCallsAddressTheDoubanPathsWithCount() {
        DouBanService service = ApiModule.of(DouBanService.class);
        // assertSame checks identity, so a second, equal instance would fail.
        assertSame(service, ApiModule.of(DouBanService.class));
        HttpUrl url = service.getRepoData("10").request().url();
        // The first call is checked as a whole URL: scheme, host, path and count query.
        assertEquals("http://api.douban.com/v2/movie/in_theaters?count=10", url.toString());
        url = service.getTop250("250").request().url();
        // The top250 call is checked piece by piece: path, then the count query parameter.
        assertEquals("/v2/movie/top250", url.encodedPath());
        assertEquals("250", url.queryParameter("count"));
    }
}
