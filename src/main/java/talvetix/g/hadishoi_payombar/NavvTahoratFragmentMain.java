/*
 * Shows a swipeable run of text pages, one per entry of matni_maruzaho, opened at the index passed
 * in the "IndexList" intent extra, under a page counter and a banner ad. The ViewPager gets its
 * pages from the inner adapter, which builds a NavvTahoratFragmentPage for each position, and the
 * scroll listener updates the header and may show an interstitial ad. Both exit and onBackPressed
 * set i_ads to 0, then either finish at once or show the interstitial, whose close callback
 * finishes instead. Either way the caller gets the current page index as "MESSAGE" with result
 * code RESULT_FIRST_USER + 1.
 */
package talvetix.g.hadishoi_payombar;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class NavvTahoratFragmentMain extends FragmentActivity {

    /**
     * Supplies the text array: its length fixes the page count, and each entry is the title for
     * that position.
     */
    Sekret_Usp_ClassMatnho matni_audio = new Sekret_Usp_ClassMatnho();

    static final String TAG = "myLogs";

    // количество страниц
    int PAGE_COUNT = matni_audio.matni_maruzaho.length;

    PagerTabStrip pagerTabStrip;

    // переменная для TextView
    TextView txt_zag;

    TextView txt_zag_nomer;

    public static int kBack;

    // основные переменные для главного - целый цикл программного кода и окна
    ViewPager pager;
    PagerAdapter pagerAdapter;
    /**
     * Starts as the page index read from the intent, but getPageTitle overwrites it with whatever
     * position it was last asked about.
     */
    int k;

    // реклама
    InterstitialAd mInterstitialAd;
    /**
     * Any scroll sets this to 1, and exit or back sets it to 0. onAdClosed finishes the activity
     * only on 0, so an ad shown while swiping just closes and leaves the reader on the page.
     */
    int i_ads = -1;// 0 - рекл., 1 - рекл.не, две случаи для отлавки неожиданного нажатия на кнопку назад.

    // для фона
    RelativeLayout RL_main;
    private AdView adView_NavvTahoratFrMain;


    // ***************************************************************************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kis_navv_tahorat_fragment_main);



        // записываем значение k из интента
        Intent intent_fr_main = getIntent();
        // The extra must be a decimal string. A missing extra gives null, and parseInt throws
        // NumberFormatException for null or non-numeric text.
        k = Integer.parseInt(intent_fr_main.getStringExtra("IndexList"));



        pager = findViewById(R.id.pager);

        // для фона
        RL_main = findViewById(R.id.RL_main);

        pagerTabStrip = findViewById(R.id.pagerTabStrip);
        // скрыть вкладки
        pagerTabStrip.setVisibility(View.GONE);

        // найти TextView
        txt_zag = findViewById(R.id.txt_zag);
        txt_zag_nomer = findViewById(R.id.txt_zag_nomer);

        // The title view is hidden, though onPageScrolled keeps setting its text, so only the
        // counter shows the page.
        txt_zag.setVisibility(View.GONE);

        /******************* work window monitore settings **************************/
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter); // link adapter to window
        // Must follow setAdapter, since the pager can only move to a page the adapter reports; an
        // index of 3 opens the fourth text.
        pager.setCurrentItem(k); // set index page matn

        // слушатель
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // засылаем текст из массива по данному порядковому номеру
                i_ads = 1;

                // True for positions 10, 22, 34 and so on: position 10 gives 12, and 12 % 12 is 0.
                // The ad is shown only if one has finished loading.
                if( (position +2) % 12 == 0) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }




                txt_zag.setText(matni_audio.matni_maruzaho[position]);

                // The counter is 1-based: with 30 texts, position 0 shows "1/30".
                txt_zag_nomer.setText(Integer.toString(position + 1) + "/" + Integer.toString(PAGE_COUNT));

            }

            public void onPageScrollStateChanged(int state) {
            }

            public void onPageSelected(int position) {
                Log.d(TAG, "onPageSelected, position = " + position);

            }
        });
/*********************************** реклам *********************************/
        // инициализация рекл. Хадисхоо
        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // On close, a fresh ad is requested so the next trigger has one ready. If the close
        // follows exit or back, the deferred exit then completes here.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Загрузить следующую межстраничную рекламу,
                // когда текущая реклама закрыта.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

                if (i_ads == 0) {
                    Intent intent = new Intent();
                    // Reports the page on screen: on position 5, MESSAGE is "5".
                    intent.putExtra("MESSAGE", Integer.toString(pager.getCurrentItem()));
                    // Activity.RESULT_FIRST_USER is 1, so the caller sees result code 2 with the
                    // page index.
                    setResult(RESULT_FIRST_USER + 1, intent);
                    finish();
                }
            }
        });

/************************ реклам баннер ************************************/
        // реклам службы Google
        adView_NavvTahoratFrMain = findViewById(R.id.adView_NavvTahoratFrMain);
        AdRequest adRequest_main = new AdRequest.Builder().build();
        adView_NavvTahoratFrMain.loadAd(adRequest_main);
    }

/*********************************** адаптер страниц для главного окна *********************************/
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int page) {
            // A fragment is built from its position alone, and the text lookup happens inside the
            // page itself.
            return NavvTahoratFragmentPage.newInstance(page);
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reading a title also moves k to that position, though k is not used again after
            // onCreate.
            k = position;

            return Integer.toString(position + 1) + "/" + Integer.toString(PAGE_COUNT) +
                    ". " + matni_audio.matni_maruzaho[position];
        }
    }

/*********************************** для кнопки EXIT *********************************/
    // БАЗОВЫЕ методы, которые помогают запускать методы SetResult(ххх) ---- >>>

    // обработчик нажатия на кнопки
    public void exit(View v) {
        // Set before show() so that onAdClosed recognises an exit and finishes. With no ad loaded,
        // the activity finishes right away with the same result.
        i_ads = 0;

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {

            Intent intent = new Intent();
            intent.putExtra("MESSAGE", Integer.toString(pager.getCurrentItem()));
            setResult(RESULT_FIRST_USER + 1, intent);
            finish();

        }

    }

    @Override
    public void onBackPressed() {
        // если нажатие не через кнопку EXIT а через SOFT KEY - то засылку данных

        i_ads = 0;

        // The system back key follows the same path as the EXIT button, so the page index is
        // returned both ways.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {

            Intent intent = new Intent();
            intent.putExtra("MESSAGE", Integer.toString(pager.getCurrentItem()));
            setResult(RESULT_FIRST_USER + 1, intent);
            finish();

        }

    }
}
