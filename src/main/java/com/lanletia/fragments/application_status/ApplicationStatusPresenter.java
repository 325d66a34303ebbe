/*
 * Loads one page of the user's job applications and reports the result to a listener on the main
 * thread. initApplicationStatus stores the page number and builds the request URL with the saved
 * language, or en when none is stored. It runs the Retrofit call on the io scheduler and keeps the
 * subscription in a CompositeDisposable. The observer turns the response into a success, a
 * no_application or empty failure code, or the error message. Once dispose has run, any later
 * initApplicationStatus call on this presenter is disposed as soon as it is added, so a new
 * presenter is needed.
 */
package com.lanletia.fragments.application_status;

import com.lanletia.AppController;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.network.ApiEndpoint;
import com.lanletia.network.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;

import java.util.List;

public class ApplicationStatusPresenter {

    private OnGetApplicationStatusListener callback;
    /**
     * Read by the observer when the response arrives, to tell the first page from later ones.
     */
    private String pageNum;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ApplicationStatusPresenter(OnGetApplicationStatusListener callback) {
        this.callback = callback;
    }

    public void initApplicationStatus(String page, String user) {
        pageNum = page;
        // Kept so that dispose can cancel a request in flight.
        disposables.add(applicationStatusObservable(page, user).subscribeWith(applicationStatusObserver()));
    }

    /**
     * Cancels the requests in flight, so the callback is not called after its screen is gone.
     */
    public void dispose() {
        disposables.dispose();
    }

    private Observable<List<ApplicationStatusResponse>> applicationStatusObservable(String pageNum, String username) {
        PreferenceHelper preferenceHelper = AppController.getInstance().preferenceHelper;
        String language;
        if (preferenceHelper.contains("language_key")) language = preferenceHelper.getString("language_key");
        else language = "en";
        // The page number comes before the username in the path, and the language goes in the lang
        // query parameter.
        String url = "https://app-backend.example/job/applications/client/" + pageNum + "/" + username + "?lang=" + language;
        Retrofit retrofit = RetrofitClient.getRetrofitClient();
        ApiEndpoint api = retrofit.create(ApiEndpoint.class);
        return api.getApplicationStatus(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private DisposableObserver<List<ApplicationStatusResponse>> applicationStatusObserver() {
        return new DisposableObserver<List<ApplicationStatusResponse>>() {
            @Override
            public void onNext(List<ApplicationStatusResponse> applicationStatuses) {
                // A non-empty list is a success. A null or empty list on page "0" gives
                // no_application. On any later page, such as "2", it gives empty.
                if (applicationStatuses != null && applicationStatuses.size() > 0)
                    callback.onSuccessGetApplicationStatus(applicationStatuses);
                else if (pageNum.equals("0") && (applicationStatuses == null || applicationStatuses.size() == 0))
                    callback.onFailedGetApplicationStatus("no_application");
                else callback.onFailedGetApplicationStatus("empty");
            }

            @Override
            public void onError(Throwable e) {
                // The throwable's message is passed on as it is, and it can be null.
                callback.onFailedGetApplicationStatus(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };
    }

    public interface OnGetApplicationStatusListener {
        void onSuccessGetApplicationStatus(List<ApplicationStatusResponse> applicationStatus);

        void onFailedGetApplicationStatus(String msg);
    }
}
