/*
 * Main screen: a toolbar, a five-tab bar and a ViewPager whose pages come from ViewPagerAdapter.
 * Tab taps and page swipes are kept in step in both directions. onCreate also makes sure a user id
 * exists, schedules a daily evening broadcast to MyReceiver, initialises the ad manager and
 * fetches ad data. getAds saves the ad's video through Util, and the exit dialog shown on Back
 * reads that saved video and opens it in VideoPlayActivity when its image is tapped. The options
 * menu shares the app, opens a rating dialog whose feedback is posted to the server, or opens the
 * about screen.
 */
package com.telvomex.garwalivideo;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.telvomex.garwalivideo.adapter.ViewPagerAdapter;
import com.telvomex.garwalivideo.model.Ad;
import com.telvomex.garwalivideo.model.Video;
import com.telvomex.garwalivideo.services.AdClient;
import com.telvomex.garwalivideo.services.ApiClient;
import com.telvomex.garwalivideo.services.ApiService;
import com.telvomex.garwalivideo.services.MyReceiver;
import com.telvomex.garwalivideo.util.ApplovinManager;
import com.telvomex.garwalivideo.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.Calendar;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener{

    TabLayout tabLayout;
    TextView toolbar_title;
    Toolbar toolbar;
    ViewPager viewPager;
    ViewPagerAdapter viewPagerAdapter;
    public static Video currentVideo;
    public static String searchKeyword = "";
    public static boolean isBack;
    /**
     * The last ad response, written only by the getAds callback.
     */
    private Ad ad;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);




        // Wrapped so that a missing toolbar view, or a theme that already supplies an action bar
        // (setSupportActionBar then throws), does not stop onCreate.
        try {
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
        }catch (Exception e)
        {
            e.printStackTrace();
        }



        ApplovinManager.getInstance().showBannerMax(this);

                    tabLayout = findViewById(R.id.tablayout_main);
                    viewPager = findViewById(R.id.viewpager_main);
                    toolbar_title = findViewById(R.id.toolbar_title);
                    toolbar_title.setText(getString(R.string.app_name));


                    // The order of these adds fixes positions 0 to 4, which onTabSelected relies
                    // on. Only Home starts with its coloured icon, matching the page shown first.
                    tabLayout.addTab(tabLayout.newTab().setIcon(getResources().getDrawable(R.drawable.home)).setText("Home"));
                    tabLayout.addTab(tabLayout.newTab().setIcon(getResources().getDrawable(R.drawable.trending_grey)).setText("Trending"));
                    tabLayout.addTab(tabLayout.newTab().setIcon(getResources().getDrawable(R.drawable.categories_grey)).setText("Categories"));
                    tabLayout.addTab(tabLayout.newTab().setIcon(getResources().getDrawable(R.drawable.notification_grey)).setText("Notifications"));
                    tabLayout.addTab(tabLayout.newTab().setIcon(getResources().getDrawable(R.drawable.favorite_grey)).setText("Favourite"));

                    tabLayout.setTabMode(TabLayout.MODE_FIXED);
                    tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

                    // The adapter is built after all five tabs exist, so the count passed here is
                    // five.
                    viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
                    viewPager.setAdapter(viewPagerAdapter);
                    // Swipes move the tab indicator through this listener. Tab taps move the pager
                    // through onTabSelected, registered next.
                    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                    tabLayout.addOnTabSelectedListener(this);


        // checkUserId's request is asynchronous, so getAds below reads whatever user id is stored
        // at that moment.
        checkUserId();

        setupNotification();

        ApplovinManager.getInstance().init(this);

        getAds();

    }

    /**
     * Uses RTC_WAKEUP, so the broadcast wakes the device, and repeats every INTERVAL_DAY. The same
     * request code and intent give the same PendingIntent on each launch, so rescheduling replaces
     * the earlier alarm instead of adding another.
     */
    private void setupNotification()
    {
        try
        {
            Intent alarmIntent = new Intent(HomeActivity.this, MyReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(HomeActivity.this, 0, alarmIntent, 0);
            AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY, 21);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 1);
            // If 21:00:01 has already passed today, the first trigger moves to tomorrow. Opened at
            // 22:15, the first broadcast comes at 21:00:01 the next day; opened at 18:00, it comes
            // at 21:00:01 the same day.
            if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            manager.setRepeating(AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, pendingIntent);

                 }catch (Exception e)
                 {
                     e.printStackTrace();
                 }
    }


        /**
         * Resets every tab to its grey icon, then gives only the chosen tab its coloured icon and
         * toolbar title, so exactly one tab looks active. The position checks must follow the
         * order tabs were added in onCreate.
         */
        @Override
    public void onTabSelected(TabLayout.Tab tab) {
            viewPager.setCurrentItem(tab.getPosition());
            tabLayout.getTabAt(0).setIcon(R.drawable.home_grey);
            tabLayout.getTabAt(1).setIcon(R.drawable.trending_grey);
            tabLayout.getTabAt(2).setIcon(R.drawable.categories_grey);
            tabLayout.getTabAt(3).setIcon(R.drawable.notification_grey);
            tabLayout.getTabAt(4).setIcon(R.drawable.favorite_grey);


            if (tab.getPosition() == 0) {
                tab.setIcon(R.drawable.home);
                toolbar_title.setText(getString(R.string.app_name));

            }
            if (tab.getPosition() == 1) {
                tab.setIcon(R.drawable.trending);
                toolbar_title.setText(getString(R.string.trending_videos));
            }
            if (tab.getPosition() == 2) {
                tab.setIcon(R.drawable.categories);
                toolbar_title.setText(getString(R.string.categories));
            }
            if (tab.getPosition() == 3) {
                tab.setIcon(R.drawable.notification);
                toolbar_title.setText(getString(R.string.notification));
            }
            if (tab.getPosition() == 4) {
                tab.setIcon(R.drawable.favorite);
                toolbar_title.setText(getString(R.string.favourites));
            }

    }

    /**
     * Nothing needs undoing here, because onTabSelected already resets all icons.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Handled items return true, and any other id goes to the superclass.
        switch (id)
        {
            case R.id.share_menu:

                shareApp();

                return true;

            case R.id.rate_menu:


                rateApp();

                return true;

            case R.id.about_menu:


                startActivity(new Intent(getApplicationContext(), AboutUsActivity.class));
                return true;


        }
        return super.onOptionsItemSelected(item);
    }



    void shareApp() {

        String appname = getResources().getString(R.string.app_name);
        // The message is the app name, a blank line, the share title, a blank line, then the
        // store-link text followed directly by the package name. That link text therefore has to
        // end where the package id belongs.
        Util.shareIntent(HomeActivity.this, appname,
                appname +"\n\n"+getString(R.string.share_app_title)+"\n\n" + getResources().getString(R.string.playstore_app_link) + getPackageName());



    }



    private void rateApp() {
        // threshold(4) is the star value the library compares the chosen rating against. Only text
        // submitted through the feedback form reaches updateRatingFeedback.
        RatingDialog ratingDialog = new RatingDialog.Builder(this)
                .threshold(4)



                .title("How was your experience with us?")
                .titleTextColor(R.color.colorPrimary)
                .positiveButtonText("Not Now")
                .negativeButtonText("Never")
                .positiveButtonTextColor(R.color.colorPrimary)
                .negativeButtonTextColor(R.color.grey_500)
                .formTitle("Submit Feedback")
                .formHint("Tell us where we can improve")
                .formSubmitText("Submit")
                .formCancelText("Cancel")
                .ratingBarColor(R.color.colorPrimary)

                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {

                        updateRatingFeedback(feedback);
                    }
                }).build();

        ratingDialog.show();
    }

    private void checkUserId() {
        String userId = Util.getUserId(HomeActivity.this);
        // An id counts as present only when it is non-null, non-empty and not "0". A stored "0",
        // for example, triggers a new request, while a failed request leaves the stored id as it
        // was.
        if (userId != null && !userId.isEmpty() && !userId.equals("0"))
        {
            return;
        }
        // The device's ANDROID_ID is sent, and the server's string reply is saved as the user id.
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<String> call = apiService.getUserId(androidId);


        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                String responseString = response.body();
                Util.saveUserId(getApplicationContext(), responseString);

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                t.printStackTrace();
            }
        });

    }

    /**
     * The dialog cannot be cancelled by Back or an outside touch; it closes only through its image
     * or its two buttons. All setup is inside one try, so any failure is printed and the user
     * stays on this screen.
     */
    public void showExitDialog(){
        try{
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(HomeActivity.this);
        View mView = getLayoutInflater().inflate(R.layout.imagedialouge, null);
        mBuilder.setView(mView);
        mBuilder.setCancelable(false);
        final AlertDialog alert = mBuilder.create();
        final ImageView dialog_Image;
        Button exitbtn, staybtn;
        dialog_Image = mView.findViewById(R.id.dialog_imageview);
        exitbtn = mView.findViewById(R.id.exitBtn);
        staybtn = mView.findViewById(R.id.stayBtn);

                    try
                    {
                        // Loads a.jpg from a folder named after the app on external storage.
                        // DiskCacheStrategy.NONE reads the file fresh each time instead of from
                        // Glide's disk cache, and the loading drawable shows meanwhile.
                        String dir = Environment.getExternalStorageDirectory().toString()+ "/" + getString(R.string.app_name);
                        String fileName = "/a.jpg";
                        File newFile = new File(dir + fileName);

                        Uri uri = Uri.fromFile(newFile);
                        Glide.with(HomeActivity.this).load(uri).placeholder(R.drawable.loading)
                                .diskCacheStrategy(DiskCacheStrategy.NONE).into(dialog_Image);

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }







        dialog_Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try
                {
                    alert.dismiss();


                    // Reads the video that getAds saved. A missing video, an empty video code or a
                    // missing title shows a toast instead of opening the player.
                    Video video = Util.getVideo(getApplicationContext());

                    if (video == null || video.getVideoCode() == null || video.getVideoCode().isEmpty() || video.getTitle() == null)
                    {
                        Toast.makeText(getApplicationContext(), getString(R.string.video_not_loaded), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Intent intent = new Intent(getApplicationContext(), VideoPlayActivity.class);
                    // The video is passed under the key text from R.string.video, together with an
                    // offset of 0.
                    intent.putExtra(getResources().getString(R.string.video), video);
                    intent.putExtra("offset",0);

                    startActivity(intent);

                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        staybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog and leaves the user on this screen.
                alert.cancel();
            }
        });


        exitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                try
                {
                    alert.dismiss();
                    // finishAffinity finishes this activity and those below it in the task that
                    // share its affinity, which closes the app's screens.
                    finishAffinity();

                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        alert.show();

                }catch (Exception e)
                {
                    e.printStackTrace();
                }
    }



    /**
     * Uses the ad host client rather than ApiClient. Data is saved only when both the body and its
     * video are present: the video feeds the exit dialog's image tap, and getYoutubeKey's value is
     * stored through saveDev_K.
     */
    private void getAds() {
        ApiService adService = AdClient.getClient().create(ApiService.class);
        adService.getAds(Util.getUserId(getApplicationContext()), getPackageName()).enqueue(new Callback<Ad>() {
            @Override
            public void onResponse(Call<Ad> call, Response<Ad> response) {
                ad = response.body();
                if (ad != null && ad.getVideo() != null) {
                    Util.saveVideo(getApplicationContext(), ad.getVideo());
                    Util.saveDev_K(getApplicationContext(), ad.getYoutubeKey());
                }
            }

            @Override
            public void onFailure(Call<Ad> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly here. It opens the exit dialog, where Exit closes the app
        // and Stay keeps it open.
        showExitDialog();
    }

    private void updateRatingFeedback(String feedback) {

        // Sends the feedback with the user id and package name to the ad host. The reply is
        // ignored, and failures are only printed.
        ApiService adService = AdClient.getClient().create(ApiService.class);


        Call<ResponseBody> call = adService.updateRatingFeedback(Util.getUserId(getApplicationContext()), getPackageName(), feedback);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                t.printStackTrace();

            }
        });

    }



}
