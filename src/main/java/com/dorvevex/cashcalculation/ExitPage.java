/*
 * Exit confirmation screen that also lists other apps fetched from the network. onCreate starts
 * getOnlineImage. That task shows a progress dialog, runs loadAppList on a worker thread to
 * download JSON and fill arrImageList, then binds that list to the grid through CustomGridOnline.
 * Tapping a cell opens that entry's path URI. Back does not leave; it reveals the relButton bar,
 * whose Yes opens ExitDailog and whose No goes to StartPage.
 */
package com.dorvevex.cashcalculation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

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

public class ExitPage extends Activity {
    GridView grid;
    RelativeLayout relButton;
    Button btnNo,btnYes,btnShowMore;
    TextView txtHeader;
    /**
     * Filled by loadAppList on the worker thread. The adapter and the click listener read it on
     * the main thread only after onPostExecute.
     */
    ArrayList<ImageGeterSeter> arrImageList;
    /**
     * Kept as a field so that onPostExecute can dismiss the dialog that onPreExecute created.
     */
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_page);

        grid=findViewById(R.id.grid);
        relButton = findViewById(R.id.relButton);
        btnYes=findViewById(R.id.btnYes);
        btnNo=findViewById(R.id.btnNo);
        btnShowMore=findViewById(R.id.btnShowMore);
        txtHeader = findViewById(R.id.txtHeader);


        arrImageList=new ArrayList<>();
        // The download runs through the AsyncTask because network access on the main thread throws
        // NetworkOnMainThreadException.
        new getOnlineImage().execute();

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This starts StartPage and finishes this screen.
                Intent intent = new Intent(ExitPage.this,StartPage.class);
                startActivity(intent);
                finish();
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ExitDailog is started without finishing this screen.
                Intent intent = new Intent(ExitPage.this,ExitDailog.class);
                startActivity(intent);
            }
        });

        btnShowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The MoreApp string resource is opened as a URI with ACTION_VIEW, and the system
                // picks which app handles it.
                Uri uri = Uri.parse(getString(R.string.MoreApp));
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            }
        });
    }

    /**
     * Downloads JSON from the MoreAppNew URL and rebuilds arrImageList. It expects
     * {"api":[{"id","image","name","path"}, ...]}, and each array element becomes one
     * ImageGeterSeter, in order.
     */
    private void loadAppList() {
        // Clearing first stops entries from an earlier run from appearing twice.
        arrImageList.clear();
        try {
            URL url = new URL(getString(R.string.MoreAppNew));
            Log.d("hp",""+url);
            URLConnection urlConnection = url.openConnection();
            urlConnection.connect();
            InputStream inputStream = urlConnection.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            // Lines are joined with no separator. This does not change the JSON, because its line
            // breaks can only be whitespace between tokens.
            String line = bufferedReader.readLine();
            String response = "";
            while (line!=null)
            {
                response += line;
                line=bufferedReader.readLine();

            }
            bufferedReader.close();
            JSONObject jsonObject = new JSONObject(response);

            Log.d("Object",""+jsonObject);

            // getJSONArray throws JSONException when "api" is absent or is not an array, which
            // leaves the list empty.
            JSONArray jsonArray = jsonObject.getJSONArray("api");

            for (int i = 0 ; i < jsonArray.length() ; i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                Log.d("Object1",""+jsonObject1);

                ImageGeterSeter detail = new ImageGeterSeter();
                // getString throws when any of the four keys is missing, ending the loop. Entries
                // added before that element stay, so the grid may show a partial list.
                detail.setId(jsonObject1.getString("id"));
                detail.setImage(jsonObject1.getString("image"));
                detail.setName(jsonObject1.getString("name"));
                detail.setPath(jsonObject1.getString("path"));

                Log.d("Object2",""+detail);

                arrImageList.add(detail);
            }
        }
        catch(MalformedURLException e)
        {
            // Each caught failure only prints its trace. The task still finishes, and the grid is
            // built from whatever was added, possibly nothing.
            e.printStackTrace();
        }
        catch(IOException e)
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

    @Override
    public void onBackPressed() {
        // Because super is not called, Back never closes this screen; it only makes the button bar
        // visible.
        relButton.setVisibility(View.VISIBLE);
    }

    /**
     * onPreExecute and onPostExecute run on the main thread, and doInBackground runs on a worker
     * thread.
     */
    public class getOnlineImage extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(ExitPage.this);
            progressDialog.setMessage("Loading...");
            // Back can cancel the dialog but a touch outside it cannot. Cancelling only hides the
            // dialog and does not stop the task.
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            loadAppList();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The grid is filled even if the user cancelled the dialog with back before loading
            // finished.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The adapter holds a reference to arrImageList itself, so its count and cells follow
            // that list.
            grid.setAdapter(new CustomGridOnline(ExitPage.this, arrImageList));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // position indexes arrImageList directly. This matches the tapped cell because
                    // the adapter shows that same list in the same order.
                    Uri uri = Uri.parse(arrImageList.get(position).getPath());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                    Log.d("strId1",""+arrImageList.get(position).getId());
                    Log.d("arrImageList1",""+arrImageList.size());
                }
            });

        }
    }

    /**
     * Grid adapter over the ImageGeterSeter list. Each cell shows the entry's remote image and
     * name, plus a blinking overlay image.
     */
    public class CustomGridOnline extends BaseAdapter {

        private Activity activity;
        private ArrayList<ImageGeterSeter> data;
        private LayoutInflater inflater = null;

        public CustomGridOnline(Activity a, ArrayList<ImageGeterSeter> data) {
            this.activity = a;
            this.data = data;
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the element, so item data is read from the list
            // instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View vi = convertView;

            // A recycled convertView is reused and only a missing cell is inflated. Because cells
            // are reused, every field below is rebound on each call.
            if (convertView == null) {
                vi = inflater.inflate(R.layout.vertical_grid_single, null);
            }

            ImageView imageView = vi.findViewById(R.id.grid_image);
            TextView txtName = vi.findViewById(R.id.txtName);

            // Glide loads the image URL asynchronously, tied to this activity's lifecycle.
            Glide.with(ExitPage.this).load(data.get(position).getImage()).into(imageView);
            txtName.setText(data.get(position).getName());
            // The selected state is what lets a TextView with marquee ellipsizing scroll, when the
            // layout sets that.
            txtName.setSelected(true);
            ImageView imgBlink = vi.findViewById(R.id.imgBlink);
            // The animation is loaded and restarted on every bind, including for recycled cells.
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blinking_animation);
            imgBlink.startAnimation(animation);
            return vi;
        }
    }
}
