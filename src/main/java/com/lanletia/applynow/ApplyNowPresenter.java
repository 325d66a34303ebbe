/*
 * Runs the network calls behind the apply-to-job and profile-update screens and reports the
 * results back through the ApplyNowView interface. A caller builds the presenter with a Context
 * and a view, then calls one of three entry points. callUpdatePresenter sends name, email and
 * phone through an RxJava Single. callApplyJobNoResume and applyJobWithResume post form fields
 * through Retrofit Call callbacks. Both apply paths add the extra profile metadata held on
 * AppController after their own fields, and both read a language key from preferences, falling
 * back to "en".
 */
package com.lanletia.applynow;

import android.content.Context;
import android.util.Log;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.Job;
import com.lanletia.models.User;
import com.lanletia.network.ApiEndpoint;
import com.lanletia.network.RetrofitClient;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyNowPresenter {

    private static final String TAG = "ApplyNowPresenter";

    /**
     * Each response handler calls removeLoading first and then one result method, so the screen
     * can hide progress before it reacts to the outcome.
     */
    public interface ApplyNowView {
        void showLoading();

        void onSuccessUpdate(boolean isSuccess);

        void onSuccessApplyJob(ApplyJobResponse resp);

        void onFailedResponse(String message);

        void removeLoading();
    }

    private ApplyNowView callback;
    private Context context;
    /**
     * Read from the local database when the presenter is built; updateUserInfoObservable takes the
     * userID for its URL from this object.
     */
    private User user = AppController.getInstance().getDBAccess().getUser();

    public ApplyNowPresenter(Context context, ApplyNowView callback) {
        this.callback = callback;
        this.context = context;
    }

    /**
     * The Disposable returned by subscribeWith is not kept, so nothing here can cancel the update
     * once it starts.
     */
    public void callUpdatePresenter(String firstName, String lastName, String email, String phone) {
        callback.showLoading();
        updateUserInfoObservable(firstName, lastName, email, phone)
                .subscribeWith(updateUserInfoObserver());
    }

    /**
     * The server's success flag goes to the view unchanged. Any transport or parse error becomes
     * onFailedResponse with the exception's message, which can be null.
     */
    private DisposableSingleObserver<UpdateMemberResponse> updateUserInfoObserver() {
        return new DisposableSingleObserver<UpdateMemberResponse>() {
            @Override
            public void onSuccess(UpdateMemberResponse response) {
                callback.removeLoading();
                callback.onSuccessUpdate(response.getSuccess());
            }

            @Override
            public void onError(Throwable e) {
                callback.removeLoading();
                callback.onFailedResponse(e.getMessage());
            }
        };
    }

    /**
     * A false success flag reports the server's own message. A thrown error reports the localized
     * generic apply error instead of the exception text.
     */
    private DisposableSingleObserver<ApplyJobResponse> applyJobNoResumeObserver() {
        return new DisposableSingleObserver<ApplyJobResponse>() {
            @Override
            public void onSuccess(ApplyJobResponse response) {
                callback.removeLoading();
                if (response.getSuccess()) {
                    callback.onSuccessApplyJob(response);
                } else {
                    callback.onFailedResponse(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.removeLoading();
                callback.onFailedResponse(context.getString(R.string.apply_now_error_msg));
            }
        };
    }

    /**
     * Builds the member-update call with the user's id in the path, the fixed platform string
     * "android", the push token stored in preferences and a fixed company id. The work runs on the
     * IO scheduler and the result arrives on the Android main thread, so the observer can update
     * views directly.
     */
    private Single<UpdateMemberResponse> updateUserInfoObservable(String firstName, String lastName, String email, String phone) {
        String url = "app/updatemember/" + user.userID;
        String firebaseToken = PreferenceHelper.getInstance(context).getString("com.lanletia.helpers.FIREBASE_TOKEN.medpro");
        return RetrofitClient.getRetrofitClient()
                .create(ApiEndpoint.class)
                .updateMember(url, firstName, lastName, email, phone, "android", firebaseToken, "medpro")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void callApplyJobNoResume(String userId, String fname, String lname, String fromEmail, String toEmail, String toName, String phone, String cellphone, String jobId, String division) {
        // This check runs before showLoading, so with no network the view gets the no-connection
        // message and no loading indicator appears.
        if (!BasicUtils.isNetworkAvailable(context)) {
            callback.onFailedResponse(context.getString(R.string.no_internet_connection));
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("firstName", fname);
        params.put("lastName", lname);
        params.put("company_id", "medpro");
        params.put("from_email", fromEmail);
        params.put("to_email", toEmail);
        params.put("to_name", toName);
        params.put("phone", phone);
        params.put("cellphone", cellphone);
        params.put("job_id", jobId);

        // division is sent only when it is non-empty, so a null or "" division leaves the key out
        // instead of sending an empty value.
        if (division != null && !division.isEmpty()) {
            params.put("division", division);
        }

        // These are the keys the request sets itself, and they are stripped from the metadata
        // below so metadata cannot overwrite them. division is not in this list, so a division key
        // in the metadata still replaces the job's value.
        List<String> appliedFieldsList = new ArrayList<>();
        appliedFieldsList.add("user_id");
        appliedFieldsList.add("firstName");
        appliedFieldsList.add("lastName");
        appliedFieldsList.add("from_email");
        appliedFieldsList.add("company_id");
        appliedFieldsList.add("to_email");
        appliedFieldsList.add("to_name");
        appliedFieldsList.add("phone");
        appliedFieldsList.add("cellphone");
        appliedFieldsList.add("job_id");

        // The removals act on the shared profileMetaObject itself, so after this call those keys
        // are gone from it for every other reader as well.
        JSONObject userMeta = AppController.getInstance().profileMetaObject;
        if (userMeta != null) {
            for (String field : appliedFieldsList) {
                if (userMeta.has(field)) {
                    userMeta.remove(field);
                }
            }

            // Each remaining metadata entry is sent as its toString form: a number 5 becomes "5"
            // and a nested object becomes its JSON text.
            Iterator<String> userMetaIterator = userMeta.keys();
            while (userMetaIterator.hasNext()) {
                String key = userMetaIterator.next();

                try {
                    Object value = userMeta.get(key);
                    params.put(key, value.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // The language is sent as a separate argument to the endpoint. "en" is used unless a
        // language_key preference exists.
        String languageKey = "en";
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);
        if (preferenceHelper.contains("language_key")) {
            languageKey = preferenceHelper.getString("language_key");
        }

        callback.showLoading();
        RetrofitRequest.getInstance(context)
                .getApi()
                .applyJobNoResume(languageKey, params)
                .enqueue(new Callback<ApplyJobResponse>() {
                    @Override
                    public void onResponse(Call<ApplyJobResponse> call, Response<ApplyJobResponse> response) {
                        callback.removeLoading();
                        // A response counts as an application only when the status is exactly 200
                        // and the body parsed. For example, a 201, or a 200 with no body, both
                        // fall through to the generic apply error.
                        if (response.code() == 200 && response.body() != null) {
                            if (response.body().getSuccess()) {
                                callback.onSuccessApplyJob(response.body());
                            } else {
                                // When success is false, the first data entry's msg is shown if it
                                // is non-empty. With no entries or a blank message, the localized
                                // generic apply error is used.
                                if (response.body().getData() != null && response.body().getData().size() > 0) {
                                    String message = response.body().getData().get(0).getMsg();
                                    if (message != null && !message.isEmpty()) {
                                        callback.onFailedResponse(message);
                                    } else {
                                        callback.onFailedResponse(context.getString(R.string.apply_now_error_msg));
                                    }
                                } else {
                                    callback.onFailedResponse(context.getString(R.string.apply_now_error_msg));
                                }
                            }
                        } else {
                            callback.onFailedResponse(context.getString(R.string.apply_now_error_msg));
                        }
                    }

                    @Override
                    public void onFailure(Call<ApplyJobResponse> call, Throwable t) {
                        callback.removeLoading();
                        // On a network failure the view gets the raw exception message, not a
                        // localized string.
                        callback.onFailedResponse(t.getMessage());
                    }
                });
    }

    /**
     * Sends the application as multipart form data with the resume file attached under
     * "attachment". The file name and content type come from preferences, not from resumeFilePath.
     * A JSONException raised while reading a metadata value propagates to the caller.
     */
    public void applyJobWithResume(User user, Job job, String resumeFilePath) throws JSONException {
        String fileName = PreferenceHelper.getInstance(context).getString("resume_name");
        String fileType = PreferenceHelper.getInstance(context).getString("resume_file_type");
        Log.d(TAG, "RESUME FILE PATH: " + resumeFilePath);
        Log.d(TAG, "RESUME FILE NAME: " + fileName);
        Log.d(TAG, "RESUME FILE TYPE: " + fileType);
        Log.d(TAG, "JobId: " + job.getId());

        String languageKey = "en";
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);
        if (preferenceHelper.contains("language_key")) {
            languageKey = preferenceHelper.getString("language_key");
        }

        // OkHttp reads a file-backed body when the request is written, so the file at
        // resumeFilePath must still exist when Retrofit sends the call.
        File file = new File(resumeFilePath);
        RequestBody fileBody = RequestBody.create(file, MediaType.parse(fileType));

        // Each text field becomes its own text/plain part. The to_email and to_name values here
        // are fixed, and cellphone repeats user.phone.
        Map<String, RequestBody> bodyMap = new HashMap<>();
        bodyMap.put("user_id", toRequestBody(user.userID));
        bodyMap.put("firstName", toRequestBody(user.firstName));
        bodyMap.put("lastName", toRequestBody(user.lastName));
        bodyMap.put("from_email", toRequestBody(user.email));
        bodyMap.put("company_id", toRequestBody("medpro"));
        bodyMap.put("to_email", toRequestBody("recruiter@staffing.example"));
        bodyMap.put("to_name", toRequestBody("Name"));
        bodyMap.put("file_name", toRequestBody(fileName));
        bodyMap.put("phone", toRequestBody(user.phone));
        bodyMap.put("cellphone", toRequestBody(user.phone));
        bodyMap.put("job_id", toRequestBody(job.getId()));

        if (job.getDivision() != null && !job.getDivision().isEmpty()) {
            bodyMap.put("division", toRequestBody(job.getDivision()));
        }

        // The part's filename is the stored resume_name, so the server sees that name even when
        // the file on disk is named differently.
        MultipartBody.Part fileParam = MultipartBody.Part.createFormData("attachment", fileName, fileBody);

        JSONObject userMeta = AppController.getInstance().profileMetaObject;
        Log.d(TAG, "UserMetaObject = " + userMeta);
        if (userMeta != null) {
            // This list also covers file_name and attachment, so metadata cannot replace the
            // uploaded file's name. attachment never becomes a bodyMap key, because the file
            // travels as a separate part.
            List<String> appliedFieldsList = new ArrayList<>();
            appliedFieldsList.add("user_id");
            appliedFieldsList.add("firstName");
            appliedFieldsList.add("lastName");
            appliedFieldsList.add("from_email");
            appliedFieldsList.add("company_id");
            appliedFieldsList.add("to_email");
            appliedFieldsList.add("to_name");
            appliedFieldsList.add("file_name");
            appliedFieldsList.add("attachment");
            appliedFieldsList.add("phone");
            appliedFieldsList.add("cellphone");
            appliedFieldsList.add("job_id");

            for (String field : appliedFieldsList) {
                if (userMeta.has(field)) {
                    userMeta.remove(field);
                }
            }

            Iterator<String> userMetaIterator = userMeta.keys();
            while (userMetaIterator.hasNext()) {
                String key = userMetaIterator.next();

                Object value = userMeta.get(key);
                bodyMap.put(key, toRequestBody(value.toString()));
            }
        }

        RetrofitRequest.getInstance(context)
                .getApi()
                .applyJobWithResume(languageKey, bodyMap, fileParam)
                .enqueue(new Callback<ApplyJobResponse>() {
                    @Override
                    public void onResponse(Call<ApplyJobResponse> call, Response<ApplyJobResponse> response) {
                        callback.removeLoading();
                        Log.d(TAG, "RES CODE: " + response.code());
                        if (response.code() == 200 && response.body() != null) {
                            if (response.body().getSuccess()) {
                                callback.onSuccessApplyJob(response.body());
                            } else {
                                if (response.body().getData() != null && response.body().getData().size() > 0) {
                                    String message = response.body().getData().get(0).getMsg();
                                    if (message != null && !message.isEmpty()) {
                                        callback.onFailedResponse(message);
                                    } else {
                                        callback.onFailedResponse(context.getString(R.string.apply_now_error_msg));
                                    }
                                } else {
                                    callback.onFailedResponse(context.getString(R.string.apply_now_error_msg));
                                }
                            }
                        } else if(response.code() == 503) {
                            callback.onFailedResponse(context.getString(R.string.something_went_wrong));
                        } else {
                            callback.onFailedResponse(context.getString(R.string.apply_now_error_msg));
                        }
                    }

                    @Override
                    public void onFailure(Call<ApplyJobResponse> call, Throwable t) {
                        callback.removeLoading();
                        Log.d(TAG, "onFailure: " + t.getMessage());
                        callback.onFailedResponse(t.getMessage());
                    }
                });
    }

    /**
     * Wraps a string as a text/plain body, so Retrofit sends it as a plain form value inside the
     * multipart request.
     */
    private RequestBody toRequestBody(String value) {
        return RequestBody.create(value, MediaType.parse("text/plain"));
    }
}
