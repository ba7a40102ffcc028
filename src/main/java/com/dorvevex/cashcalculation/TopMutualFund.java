/*
 * Shows a list of fund names downloaded as JSON from the URL in the COMMON_URL string resource,
 * with a Facebook banner ad above it. onCreate starts getTopMutualFund, which shows a progress
 * dialog and runs loadFundList on a worker thread to parse the "SIP" array into the shared
 * arrTopMutulFundList. Back on the UI thread it binds that list to the ListView through
 * CustomMoreAppAdpter. Tapping a row sends that fund's fields and its zero-based position as
 * string extras to TopMutualFundDetailPage. Network or parse failures are only printed, so the
 * list shows whatever entries were parsed before the failure, possibly none.
 */
package com.dorvevex.cashcalculation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopMutualFund extends Activity
{

    Button btnBack;
    /**
     * Created in onPreExecute and dismissed in onPostExecute, so both task callbacks share this
     * field.
     */
    ProgressDialog progressDialog;
    ListView ListMutualFund;
    /**
     * Filled on the background thread by loadFundList. The adapter and click handler read it
     * only after onPostExecute.
     */
    ArrayList<TopMutualFundAppGeterSeter> arrTopMutulFundList;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_mutual_fund);

        showfbbanner();

        btnBack = findViewById(R.id.btnBack);

        ListMutualFund = findViewById(R.id.ListMutualFund);

        // The list must exist before the task runs, because loadFundList clears it and the adapter
        // later wraps this same instance.
        arrTopMutulFundList = new ArrayList<>();

        new getTopMutualFund().execute();

        btnBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

    }

    /**
     * Blocking network and parsing work, so it is called only from doInBackground. Clearing first
     * keeps a repeated run from duplicating entries.
     */
    private void loadFundList()
    {
        arrTopMutulFundList.clear();
        try
        {
            JSONObject jsonObject;
            URL url2 = new URL(getString(R.string.COMMON_URL));

            Log.d("hp", "" + url2);

            URLConnection tc2 = url2.openConnection();
            tc2.connect();

            InputStream in = tc2.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            // Lines are joined without separators, so line breaks are dropped; JSON does not need
            // them between tokens.
            String line = reader.readLine();
            String response = "";

            while (line != null)
            {
                response += line;
                line = reader.readLine();
            }
            reader.close();
            // The whole response must be one JSON object whose fund array sits under the "SIP"
            // key.
            jsonObject = new JSONObject(response);
            Log.d("Object", "" + jsonObject);


            JSONArray fundArray = jsonObject.getJSONArray("SIP");
            // getString throws JSONException when a key is missing, which ends the loop. If the
            // third entry lacks "name", the list keeps the first two.
            for (int i = 0; i < fundArray.length(); i++)
            {
                JSONObject c = fundArray.getJSONObject(i);


                Log.d("Object1", "" + c);

                TopMutualFundAppGeterSeter TopList = new TopMutualFundAppGeterSeter();

                TopList.setId(c.getString("id"));
                TopList.setImage(c.getString("image"));
                TopList.setName(c.getString("name"));
                TopList.setPath(c.getString("path"));
                // The keys "a", "b" and "c" fill the six-month, one-year and three-year values,
                // all kept as strings.
                TopList.setSixMonth(c.getString("a"));
                TopList.setOneYear(c.getString("b"));
                TopList.setThreeYear(c.getString("c"));

                Log.d("Object2", "" + TopList);

                arrTopMutulFundList.add(TopList);
            }

        }
        catch (MalformedURLException e)
        {
            // Only printed; entries added before the failure stay in the list.
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        catch (NullPointerException e)
        {
        }
    }

    /**
     * Shows only the fund name in each row and keeps a reference to the list it is given, not a
     * copy.
     */
    public class CustomMoreAppAdpter extends BaseAdapter
    {
        private Activity activity;
        private ArrayList<TopMutualFundAppGeterSeter> data;
        private LayoutInflater inflater = null;

        public CustomMoreAppAdpter(Activity a, ArrayList<TopMutualFundAppGeterSeter> fundList)
        {
            activity = a;
            data = fundList;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount()
        {
            return data.size();
        }

        public Object getItem(int position)
        {
            // Returns the position rather than the fund, so the click handler reads the fund from
            // the list by index.
            return position;
        }

        public long getItemId(int position)
        {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent)
        {
            View vi = convertView;
            // A recycled row from the ListView is reused, and its text is set again below so it
            // shows the current fund.
            if (convertView == null)
                vi = inflater.inflate(R.layout.moreapp, null);

            TextView txtFundName = vi.findViewById(R.id.txtFundName);

            txtFundName.setText(data.get(position).getName());

            return vi;
        }

    }

    /**
     * onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a worker
     * thread.
     */
    public class getTopMutualFund extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();

            progressDialog = new ProgressDialog(TopMutualFund.this);
            progressDialog.setMessage("Loading...");
            // Cancelling with Back closes the dialog but does not stop the download.
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params)
        {
            loadFundList();
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);

            // The dialog is cancelable. The list is filled even if the user dismissed it before
            // loading finished.
            if (progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }

            // The adapter is attached only after loading, so the list stays empty until then.
            ListMutualFund.setAdapter(new CustomMoreAppAdpter(TopMutualFund.this, arrTopMutulFundList));
            ListMutualFund.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    Intent i = new Intent(TopMutualFund.this, TopMutualFundDetailPage.class);

                    // position indexes the same list the adapter displays, so the tapped row and
                    // the sent data match.
                    i.putExtra("Id", arrTopMutulFundList.get(position).getId());
                    i.putExtra("Name", arrTopMutulFundList.get(position).getName());
                    // The image field travels under the "NAV" key, and the detail page shows it as
                    // the NAV value.
                    i.putExtra("NAV", arrTopMutulFundList.get(position).getImage());
                    i.putExtra("6Month", arrTopMutulFundList.get(position).getSixMonth());
                    i.putExtra("1Year", arrTopMutulFundList.get(position).getOneYear());
                    i.putExtra("3Year", arrTopMutulFundList.get(position).getThreeYear());
                    // Sent as a string; the detail page adds one to show a rank that starts at 1.
                    i.putExtra("Position", "" + position);

                    startActivity(i);
                }
            });
        }
    }

    /**
     * Adds a 50dp-high banner to banner_container, using the placement id from the FacebookBanner
     * string resource; it needs the layout set first.
     */
    private void showfbbanner()
    {
        // Instantiate an AdView view
        adView = new AdView(this, getString(R.string.FacebookBanner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

    }

}
