package app.bidding.core;

import android.content.Context;
import android.os.AsyncTask;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.BidderTokenProvider;
import com.facebook.ads.internal.util.common.Preconditions;

/**
 * Runs on a background thread; params[0] selects the AppLovin token and params[1] the Facebook
 * token, so execute() needs at least two Booleans or doInBackground throws.
 */
public class BidTokenTask extends AsyncTask<Boolean, Void, BidTokenTask.BidTokens> {
    private TokenCallback callback;
    private Context appContext;

    public BidTokenTask(Context context, TokenCallback callback) {
        Preconditions.checkNotNull(context, "Context can not be null.");
        // Keeps the application context so the task never holds an Activity while it runs.
        this.appContext = context.getApplicationContext();
        this.callback = callback;
    }

    @Override
    protected BidTokens doInBackground(Boolean... params) {
        // Getting Bid Token for Applovin Ad only when Parameter is true as passed during task creation.
        String applovinToken = params[0] ? AppLovinSdk.getInstance(appContext).getAdService()
                .getBidToken() : "";

        // Getting Bid Token for Facebook Ad only when Parameter is true as passed during task creation.
        String facebookToken = params[1] ? BidderTokenProvider.getBidderToken(appContext) : "";

        // A token that was not requested stays as an empty string rather than null.
        return new BidTokens(applovinToken, facebookToken);
    }

    @Override
    protected void onPostExecute(BidTokens bidTokens) {
        // Runs on the main thread; callback is not null-checked, so a task built with a null
        // callback fails here.
        callback.onTokensReady(bidTokens.appLovinToken, bidTokens.facebookToken);
    }

    // Helper class to pass token data from doInBackGround method to onPostExecute method.
    public static class BidTokens {
        private String appLovinToken;
        private String facebookToken;

        public BidTokens(String appLovinToken, String facebookToken) {
            this.appLovinToken = appLovinToken;
            this.facebookToken = facebookToken;
        }
    }
}
