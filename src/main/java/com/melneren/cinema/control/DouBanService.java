/*
 * Retrofit interface with two GET calls made against ApiModule's base URL. Each call passes count
 * as a query parameter and has Gson parse the reply into a ListDTO of SubjectsInfo.
 */
package com.melneren.cinema.control;

import com.melneren.cinema.model.ListDTO;
import com.melneren.cinema.model.SubjectsInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DouBanService {

    @GET("v2/movie/in_theaters")
    Call<ListDTO<SubjectsInfo>> getRepoData(@Query("count") String count);

    @GET("v2/movie/top250")
    Call<ListDTO<SubjectsInfo>> getTop250(@Query("count") String count);
}
