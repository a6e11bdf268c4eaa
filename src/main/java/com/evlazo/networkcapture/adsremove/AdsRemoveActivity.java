/*
 * Screen offering ways to remove ads. It logs an analytics event when created and closes itself on
 * every start once the user manager reports ads removed; otherwise it reveals the review option
 * when one is available. Tapping the review container opens GetForFreeActivity, and that click is
 * wired by the binding class because @OnClick here names no view id.
 */
package com.evlazo.networkcapture.adsremove;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlazo.networkcapture.R;
import com.evlazo.networkcapture.base.BaseActivity;
import com.evlazo.networkcapture.analytics.AnalyticsReporter;

import java.util.UUID;

public class AdsRemoveActivity extends BaseActivity {

    @BindView(R.id.review_container)
    RelativeLayout reviewContainer;
    @BindView(R.id.buy_container)
    RelativeLayout buyContainer;
    private UUID uuid;

    @OnClick
    public void goToReview() {
        Intent intent = new Intent(this, GetForFreeActivity.class);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remove_ads;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsReporter.logEvent("goAdsRemove");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This is checked in onStart rather than onCreate, so coming back here after
        // GetForFreeActivity has set ads removed closes this screen as well.
        if (UserManager.getInstance().isAdsRemoved()) {
            finish();
        } else if (uuid != null) {


        } else {
            if (UserManager.getInstance().isReviewAvailable()) {
                reviewContainer.setVisibility(View.VISIBLE);
            }
        }
    }


}
