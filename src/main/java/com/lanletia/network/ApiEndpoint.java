/*
 * Declares the backend calls for Retrofit: profile update, application-status listing, and
 * applying to a job with or without a résumé file. updateMember and getApplicationStatus take a
 * full URL on each call. The two apply calls use paths relative to the client's base URL and send
 * the language as the lang query parameter.
 */
package com.lanletia.network;

import com.lanletia.applynow.ApplyJobResponse;
import com.lanletia.applynow.UpdateMemberResponse;
import com.lanletia.fragments.application_status.ApplicationStatusResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiEndpoint {

    @FormUrlEncoded
    @POST
    Single<UpdateMemberResponse> updateMember(@Url String url, @Field("first_name") String firstName, @Field("last_name") String lastName,
                                              @Field("email") String email, @Field("phone") String phone, @Field("device_type") String deviceType,
                                              @Field("device_token") String deviceToken, @Field("company_id") String companyId);

    @GET
    Observable<List<ApplicationStatusResponse>> getApplicationStatus(@Url String url);

    @FormUrlEncoded
    @POST("job/apply")
    Call<ApplyJobResponse> applyJobNoResume(@Query("lang") String languageKey, @FieldMap Map<String, String> params);

    @Multipart
    @POST("job/apply/resume")
    Call<ApplyJobResponse> applyJobWithResume(@Query("lang") String languageKey, @PartMap Map<String, RequestBody> bodyMap, @Part MultipartBody.Part attachment);
}
