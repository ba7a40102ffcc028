/*
 * Shows one fund's name with its rank, NAV, and six-month, one-year and three-year values, all
 * read from string extras set by TopMutualFund. It also loads a Facebook native ad. The activity
 * is its own ad listener: onCreate starts the load, and onAdLoaded adds the rendered ad to Fram,
 * while the other callbacks do nothing.
 */
package com.dorvevex.cashcalculation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

public class TopMutualFundDetailPage extends Activity implements NativeAdListener
{
    NativeAd nativeAd;
    FrameLayout Fram;

    TextView txtMutualFund, txtNavValue, txt6Value, txt1Value, txt3Value;

    String strNAV, str6Month, str1Year, str3Year, strName, strPosition;
    /**
     * Stays 0 when parsing fails, which makes the displayed rank 1.
     */
    int intPosition = 0;

    Button btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_mutual_fund_detail_page);

        // Ad setup errors are only printed, so the fund details still show.
        try
        {
            // Assigned before loadAd so that onAdLoaded has a container to add the ad to.
            Fram = findViewById(R.id.Fram);

            nativeAd = new NativeAd(this, getString(R.string.FacebookNative));

            nativeAd.setAdListener(this);

            nativeAd.loadAd();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        txtMutualFund = findViewById(R.id.txtMutualFund);
        txtNavValue = findViewById(R.id.txtNavValue);
        txt6Value = findViewById(R.id.txt6Value);
        txt1Value = findViewById(R.id.txt1Value);
        txt3Value = findViewById(R.id.txt3Value);

        Intent i = getIntent();

        strNAV = i.getStringExtra("NAV");
        str6Month = i.getStringExtra("6Month");
        str1Year = i.getStringExtra("1Year");
        str3Year = i.getStringExtra("3Year");
        strName = i.getStringExtra("Name");
        strPosition = i.getStringExtra("Position");

        Log.d("Position", "" + strPosition);

        txtNavValue.setText(strNAV);
        txt6Value.setText(str6Month);
        // The one-year value is padded with three leading spaces.
        txt1Value.setText("   " + str1Year);
        txt3Value.setText(str3Year);

        // Position "0" shows "1 ) name", and "4" parses to 4 and shows "5 ) name".
        if (strPosition.equals("0"))
        {
            txtMutualFund.setText("1" + " ) " + strName);
        }
        else
        {
            try
            {
                intPosition = Integer.parseInt(strPosition);
            }
            catch (NumberFormatException e)
            {
                System.out.println("Could not parse " + e);
            }

            intPosition = intPosition + 1;

            Log.d("Position1", "" + intPosition);

            txtMutualFund.setText(intPosition + " ) " + strName);
        }

        btnBack = findViewById(R.id.btnBack);

        btnBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }

    @Override
    public void onAdLoaded(Ad ad)
    {
        // Renders only when the loaded ad's placement id matches this page's FacebookNative
        // placement.
        if (ad.getPlacementId().equals(getString(R.string.FacebookNative)))
        {
            // Create native UI using the ad metadata.
            final View adView = NativeAdView.render(TopMutualFundDetailPage.this, nativeAd, NativeAdView.Type.HEIGHT_300);

            Log.e("Native Ad", "Loaded");

            Fram.addView(adView);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError)
    {

    }

    @Override
    public void onAdClicked(Ad ad)
    {

    }

    @Override
    public void onLoggingImpression(Ad ad)
    {

    }

    @Override
    public void onMediaDownloaded(Ad ad)
    {

    }

}
