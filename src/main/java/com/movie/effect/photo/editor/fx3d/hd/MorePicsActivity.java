/*
 * Three jobs start in onCreate: the billing helper's setup, a bind to the billing service, and the
 * feed task that fills the list. The remove-ads button leads to a confirm dialog when online or a
 * plain notice when offline, and purchase results come back through onActivityResult to the
 * helper. restorePurchases reads billingService, which this class never assigns, so it must run
 * only after that field is set. onDestroy unbinds only a bind that succeeded.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.vending.billing.IInAppBillingService;
import com.movie.effect.photo.editor.fx3d.hd.billing.BillingHelper;
import com.movie.effect.photo.editor.fx3d.hd.billing.BillingIntents;
import com.movie.effect.photo.editor.fx3d.hd.globals.SharedData;
import com.movie.effect.photo.editor.fx3d.hd.model.AdModel;
import com.movie.effect.photo.editor.fx3d.hd.model.ItemModel;
import com.movie.effect.photo.editor.fx3d.hd.model.LinkModel;
import com.movie.effect.photo.editor.fx3d.hd.net.HttpUtils;
import com.movie.effect.photo.editor.fx3d.hd.share.AppState;
import com.movie.effect.photo.editor.fx3d.hd.share.PrefsHelper;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The editor's more-pics screen: the more-apps feed as a list (a row opens DrawMoreSubActivity),
 * and the remove-ads purchase through BillingHelper.
 */
public class MorePicsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set when a row opens the detail screen.
     */
    public static boolean isVisible = false;
    ProgressDialog progressDialog;
    IInAppBillingService billingService;
    BillingHelper iabHelper;
    BillingHelper.PurchaseFinishedListener purchaseListener;
    private ServiceConnection serviceConnection;
    /**
     * True only when bindService returned true. It stays false if bindService threw, so onDestroy
     * never unbinds a connection that was not bound.
     */
    private boolean serviceBound;
    private View removeAdsButton;

    /**
     * Fetches the feed (a JSON array of apps, keys as in AdModel.toString) and puts it in the lists
     * the screens read: AppState.moreApps and SharedData.adModelHistory,
     * SharedData.featuredApps (the slides) and SharedData.itemList (the link rotation). Then it sets
     * SharedData.isButtonClick and shows one row per app in listLayout, when there is one. An
     * empty or failed answer changes and shows nothing.
     */
    public static class LoadMoreAppsTask extends AsyncTask<String, Void, String> {
        final Activity activity;
        /**
         * Null when the task only refreshes the shared lists, as from the home screen; then no
         * rows are built.
         */
        final LinearLayout listLayout;

        public LoadMoreAppsTask(Activity activity, LinearLayout listLayout) {
            this.activity = activity;
            this.listLayout = listLayout;
        }

        @Override
        protected String doInBackground(String... urls) {
            // Runs off the main thread; only urls[0] is used, and any further URLs are ignored.
            return HttpUtils.httpGet(urls[0]);
        }

        @Override
        protected void onPostExecute(String answer) {
            // Parsed into a local list first, so a JSON error anywhere, even on the last element,
            // leaves every shared list as it was.
            ArrayList<AdModel> apps = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(answer);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    AdModel app = new AdModel();
                    // A missing key gives null here, not the empty string the one-argument
                    // optString would return.
                    app.setThumbImage(object.optString("thumb_image", null));
                    app.setAppLink(object.optString("app_link", null));
                    app.setName(object.optString("name", null));
                    app.setFullThumbImage(object.optString("full_thumb_image", null));
                    app.setPackageName(object.optString("package_name", null));
                    app.setFullImage(object.optString("full_img", null));
                    apps.add(app);
                }
            } catch (JSONException e) {
                Log.e("more apps", "no feed: " + e.getMessage());
                return;
            }
            // All four lists are rebuilt in the same order, so index i names the same app in each.
            // With a feed of [A, B], adModelHistory.get(1), featuredApps.get(1) and
            // itemList.get(1) all describe B.
            AppState.moreApps.clear();
            AppState.moreApps.addAll(apps);
            SharedData.adModelHistory.clear();
            SharedData.adModelHistory.addAll(apps);
            SharedData.featuredApps.clear();
            SharedData.itemList.clear();
            for (AdModel app : apps) {
                // A featured slide shows the app's full image and opens its link.
                LinkModel slide = new LinkModel();
                slide.setTitle(app.getName());
                slide.setUrl(app.getAppLink());
                slide.setThumbnail(app.getFullImage());
                SharedData.featuredApps.add(slide);
                // The rotation item keeps the small thumb as its thumbnail and the full thumb
                // separately, unlike the slide.
                ItemModel item = new ItemModel();
                item.setTitle(app.getName());
                item.setName(app.getName());
                item.setLink(app.getAppLink());
                item.setPackageName(app.getPackageName());
                item.setThumbnail(app.getThumbImage());
                item.setFullImage(app.getFullImage());
                item.setFullThumbnail(app.getFullThumbImage());
                SharedData.itemList.add(item);
            }
            // Raised only after all lists are filled, and only on an answer that parsed.
            SharedData.isButtonClick = true;
            if (listLayout != null) {
                showApps(apps);
            }
        }

        private void showApps(ArrayList<AdModel> apps) {
            // Clears rows from any earlier load, so a second run does not stack duplicates.
            listLayout.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(activity);
            for (int i = 0; i < apps.size(); i++) {
                // Inflated with the parent for its layout params but not attached, then added once
                // below.
                View row = inflater.inflate(R.layout.item_more_app, listLayout, false);
                ImageView icon = (ImageView) row.findViewById(R.id.iv_more_icon);
                ProgressBar progressBar = (ProgressBar) row.findViewById(R.id.pb_more_icon);
                ((TextView) row.findViewById(R.id.tv_more_name)).setText(apps.get(i).getName());
                // With no thumb the icon load is skipped, and the row's progress bar is left as it
                // is.
                if (!TextUtils.isEmpty(apps.get(i).getThumbImage())) {
                    Picasso.with(activity).load(apps.get(i).getThumbImage()).into(icon, new ImageLoadCallback(this, progressBar));
                }
                // The row's index is its position in apps and so, by the shared order, in
                // adModelHistory and itemList too.
                row.setOnClickListener(new OpenSubItemListener(this, i));
                listLayout.addView(row);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_pics);
        removeAdsButton = findViewById(R.id.btn_remove_ads);
        removeAdsButton.setOnClickListener(this);
        // When ads are already off, the button is hidden from the start; restorePurchases can also
        // hide it later.
        if (!AppState.shouldShowAds(this)) {
            removeAdsButton.setVisibility(View.GONE);
        }

        purchaseListener = new RemoveAdsPurchaseListener(this);
        iabHelper = new BillingHelper(this, getString(R.string.licenseKey));
        // Setup and bind start together and neither waits for the other; the feed task below also
        // starts without waiting for either.
        iabHelper.startSetup(new BillingSetupListener(this));
        serviceConnection = new BillingServiceConnection(this);
        try {
            serviceBound = bindService(BillingIntents.createServiceIntent(), serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The list layout is passed so this screen, unlike the home, gets visible rows.
        new LoadMoreAppsTask(this, (LinearLayout) findViewById(R.id.ll_more_apps)).execute(getString(R.string.more_apps_url));
    }

    @Override
    public void onClick(View view) {
        if (view == removeAdsButton) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Offline there is nothing to buy, so only a notice with OK is shown.
            if (AppState.isOnline(this)) {
                builder.setTitle("Remove ads");
                builder.setMessage("Remove all ads from the app?");
                builder.setPositiveButton("Yes", new RemoveAdsClickListener(this));
                builder.setNegativeButton("No", new MorePicsCancelListener(this));
            } else {
                builder.setMessage("No internet connection.");
                builder.setPositiveButton("OK", new MorePicsDismissListener(this));
            }
            builder.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper gets first chance at every result; super runs only when there is no helper or
        // the helper did not handle the code.
        if (iabHelper == null || !iabHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Stores the removal of ads when the billing service lists the ads product with a purchase
     * that verifies against the licence key. Nothing is stored otherwise.
     */
    void restorePurchases() {
        try {
            // Asks for billing API version 3, in-app products, and a null continuation token,
            // which requests the first page of owned items.
            Bundle purchases = billingService.getPurchases(3, getPackageName(), "inapp", null);
            // Any code but 0, the success code, ends the check with nothing stored.
            if (purchases.getInt("RESPONSE_CODE") != 0) {
                return;
            }
            ArrayList<String> skus = purchases.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
            ArrayList<String> dataList = purchases.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatures = purchases.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            if (skus == null || dataList == null || signatures == null) {
                return;
            }
            // The three lists run in parallel, so entry i of each belongs to the same purchase.
            // The loop stops at the first verified ads purchase.
            for (int i = 0; i < skus.size(); i++) {
                if (skus.get(i).equals(getString(R.string.ads_product_key)) && BillingHelper.verifyPurchase(getString(R.string.licenseKey), dataList.get(i), signatures.get(i))) {
                    PrefsHelper.putBoolean(this, "is_ads_removed", true);
                    removeAdsButton.setVisibility(View.GONE);
                    return;
                }
            }
        } catch (Exception e) {
            // A remote error or a null billingService ends up here; nothing is stored and the
            // button stays.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbindService throws on a connection that was never bound, which is why the flag is
        // checked.
        if (serviceBound) {
            unbindService(serviceConnection);
        }
    }
}
