/*
 * Shows twelve zodiac signs as a horizontal card slider and, for the card that becomes active,
 * swaps in that sign's name, date, description and background with animations. The descriptions
 * and dates come from astrologyDB.horoTable as twelve-element arrays in sunsign order.
 * onCreateView fills them for Today, and the spinner listener refills them for the chosen period.
 * A scroll that settles, or a click on a card to the right, runs onActiveCardChange, which also
 * starts an HttpGetRequest for that sign through callApi. onCreateView must fill the arrays before
 * initSwitchers reads their first entries, and initSignText must run before any setSignText call.
 */
package com.client.astrology;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.client.astrology.DataModel.GetHoroscopeData;
import com.client.astrology.Database.AstrologyDB;
import com.client.astrology.cards.SliderAdapter;
import com.client.astrology.utils.Constants;
import com.client.astrology.utils.DecodeBitmapTask;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.ramotion.cardslider.CardSliderLayoutManager;
import com.ramotion.cardslider.CardSnapHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Fragment {
    /**
     * Set to true once initSwitchers has run and back to false in onPause and onDestroy; being
     * static, it is shared by every instance of this class.
     */
    public static Boolean firsttime = false;
    AstrologyDB astrologyDB;
    /**
     * Eleven x, y translation pairs for greenDot; onActiveCardChange picks row pos % 11, so card
     * 11 uses row 0.
     */
    private final int[][] dotCoords = new int[11][2];
    /**
     * Drawable ids of the card images in sunsign order; the adapter receives this array and its
     * length, so the slider has pics.length cards, twelve.
     */
    private final int[] pics = {
            R.mipmap.aquarius, R.mipmap.pisces, R.mipmap.aries, R.mipmap.taurus, R.mipmap.gemini,
            R.mipmap.cancer, R.mipmap.leo, R.mipmap.virgo, R.mipmap.libra, R.mipmap.scorpio,
            R.mipmap.sagittarius, R.mipmap.capricorn
    };

    /**
     * Background drawables in the same order as pics; backgroundSwitcher shows backgrounds[pos %
     * 12] for the active card.
     */
    private final int[] backgrounds = {
            R.drawable.aquarius_background, R.drawable.pisces_background, R.drawable.aries_background, R.drawable.taurus_background, R.drawable.gemini_background,
            R.drawable.cancer_background, R.drawable.leo_background, R.drawable.virgo_background, R.drawable.libra_background, R.drawable.scorpio_background,
            R.drawable.sagittarius_background, R.drawable.capricorn_background
    };
    Spinner spinner;
    ProgressBar pb;
    private DecodeBitmapTask decodeMapBitmapTask;
    private DecodeBitmapTask.Listener mapLoadListener;
    private long signAnimDuration;
    /**
     * Adapter position of the card whose content is on screen. It starts at 0 to match the first
     * sign that initSignText and initSwitchers show. onActiveCardChange compares against it both
     * to skip repeats and to choose the animation direction.
     */
    private int currentPosition;
    /**
     * x of the shown sign label, read from left_offset.
     */
    private int signOffset1;
    /**
     * x at which a label enters from or leaves to the right, read from card_width.
     */
    private int signOffset2;
    /**
     * Per-sign texts for the current period, indexed like sunsign. The one-element default stays
     * only when astrologyDB is null, and then lookups with pos % length always land on index 0.
     */
    private String[] descriptions = {""};
    /**
     * Dates that match descriptions, with the same index and the same one-element default.
     */
    private String[] date = {""};
    /**
     * Index i in sunsign, pics, backgrounds, Lucky_Number, Color and Day always refers to the same
     * sign, starting with Aquarius; a card's adapter position is that index. The strings are passed
     * verbatim as keys to horoTable and appended to the request URLs, so their spelling and case,
     * including "leo", must match what those expect.
     */
    private final String[] sunsign = {"Aquarius", "Pisces", "Aries", "Taurus","Gemini", "Cancer", "leo", "Virgo","Libra", "Scorpio", "Sagittarius", "Capricorn"};
    /**
     * Fixed per-sign text in sunsign order, like Color and Day below.
     */
    private final String[] Lucky_Number = {"4, 7, 11, 22, 29", "3, 9, 12, 15, 18, 24", "1, 8, 17", "2, 6, 9, 12, 24", "5, 7, 14, 23", "2, 3, 15, 20", "1, 3, 10, 19", "5, 14, 15, 23, 32", "4, 6, 13, 15, 24", "8, 11, 18, 22", "3, 7, 9, 12, 21", "4, 8, 13, 22"};
    private final String[] Color = {"Light-Blue, Silver", "Mauve, Lilac, Purple, Violet, Sea green","Red", "Green, Pink", "Light-Green, Yellow", "White", "Gold, Yellow, Orange","Grey, Beige, Pale-Yellow", "Pink, Green", "Scarlet, Red, Rust", "Blue", "Brown, Black"};
    private final String[] Day = {"Saturday", "Thursday", "Tuesday", "Friday, Monday", "Wednesday", "Monday, Thursday", "Sunday", "Wednesday", "Friday", "Tuesday", "Thursday", "Saturday"};
    private final String[] places = {""};

    private CardSliderLayoutManager layoutManger;
    private RecyclerView recyclerView;
    private TextSwitcher temperatureSwitcher;
    private TextSwitcher dateSwitcher;
    private TextSwitcher clockSwitcher;
    private TextSwitcher descriptionsSwitcher;
    private ImageSwitcher backgroundSwitcher;
    private GridView grid;
    private TextView sign1TextView;
    private TextView sign2TextView;
    /**
     * Set by getposition to the index in pics of a given drawable id.
     */
    int position;
    HashMap<String, String> hashMap;
    private View greenDot;
    private SliderAdapter sliderAdapter;
    private SharedPreferences prefs;
    Bitmap resized;
    SharedPreferences sync;
    RewardedVideoAd mRewardedVideoAd;
    AdView mAdView;
    int nPrevSelGridItem = -1;
    /**
     * Builds the adapter at construction, before any view exists; OnCardClickListener is an inner
     * class, so its clicks reach this instance's recyclerView once onCreateView has set it.
     */
    public MainActivity() {
        sliderAdapter = new SliderAdapter(pics, pics.length, new OnCardClickListener());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the framework adds a Fragment's returned view to container
        // itself.
        View v1 = inflater.inflate(R.layout.activity_main, container, false);


            spinner = v1.findViewById(R.id.spinner);
            recyclerView = v1.findViewById(R.id.recycler_view);
            temperatureSwitcher = v1.findViewById(R.id.ts_temperature);
            descriptionsSwitcher = v1.findViewById(R.id.ts_description);
            backgroundSwitcher = v1.findViewById(R.id.ts_map);
            sign1TextView = v1.findViewById(R.id.tv_country_1);
            sign2TextView = v1.findViewById(R.id.tv_country_2);
            dateSwitcher = v1.findViewById(R.id.ts_place);
            grid = v1.findViewById(R.id.gridview);
            pb=v1.findViewById(R.id.pbdesc);

            // SYNC holds isSyncFirstTime; while it reads false, each creation of this view calls
            // horoscopeDataSync.
            sync =getContext().getSharedPreferences("SYNC", Context.MODE_PRIVATE);
            astrologyDB = AstrologyDB.getGathaDB(getContext());
        prefs = getContext().getSharedPreferences("data", Context.MODE_PRIVATE);

        // The rewarded ad is requested here so that it may already be loaded when the spinner
        // listener checks isLoaded.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getActivity());
        mRewardedVideoAd.getRewardedVideoAdListener();

        loadRewardedVideoAd();
        mAdView = v1.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

            // An absent key reads as false, so this branch also runs when the key was never
            // written.
            if (!sync.getBoolean("isSyncFirstTime", false)) {
                new FirstFragment().horoscopeDataSync(getContext());
            }
            // The twelve calls follow sunsign order, spelling included (leo), so that
            // descriptions[i] and date[i] belong to card i. When astrologyDB is null, both arrays
            // keep their one-element defaults.
            if (astrologyDB != null) {
                descriptions = new String[]{astrologyDB.horoTable.getTodayDescription("Aquarius"), astrologyDB.horoTable.getTodayDescription("Pisces"),astrologyDB.horoTable.getTodayDescription("Aries"), astrologyDB.horoTable.getTodayDescription("Taurus"),astrologyDB.horoTable.getTodayDescription("Gemini"), astrologyDB.horoTable.getTodayDescription("Cancer"),astrologyDB.horoTable.getTodayDescription("leo"), astrologyDB.horoTable.getTodayDescription("Virgo"),astrologyDB.horoTable.getTodayDescription("Libra"), astrologyDB.horoTable.getTodayDescription("Scorpio"), astrologyDB.horoTable.getTodayDescription("Sagittarius"),astrologyDB.horoTable.getTodayDescription("Capricorn")};
                date = new String[]{astrologyDB.horoTable.getTodayDate("Aquarius"), astrologyDB.horoTable.getTodayDate("Pisces"),astrologyDB.horoTable.getTodayDate("Aries"), astrologyDB.horoTable.getTodayDate("Taurus"),astrologyDB.horoTable.getTodayDate("Gemini"), astrologyDB.horoTable.getTodayDate("Cancer"),astrologyDB.horoTable.getTodayDate("leo"), astrologyDB.horoTable.getTodayDate("Virgo"),astrologyDB.horoTable.getTodayDate("Libra"), astrologyDB.horoTable.getTodayDate("Scorpio"), astrologyDB.horoTable.getTodayDate("Sagittarius"),astrologyDB.horoTable.getTodayDate("Capricorn")};

            }


        // Order matters: initRecyclerView sets layoutManger, which the spinner listener later
        // reads, and initSwitchers reads date[0] and descriptions[0], which are filled above.
        initRecyclerView();
        initSpinner();

        initSignText();
        initSwitchers();


        return v1;
    }

    /**
     * Loads with the ad unit id from string resources; the spinner listener calls this again
     * whenever the ad is not ready, so a later selection may find it loaded.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(getString(R.string.rewarded_ad_id),
                new AdRequest.Builder().build());
    }

    /**
     * Linear search of pics for a drawable id. On a match, position gets its index, so the id
     * R.mipmap.aries yields 2. With no match, position keeps its previous value.
     */
    public void getposition(int i) {
        for (int j = 0; j < pics.length; j++) {
            if (pics[j] == i) {
                position = j;
                break;
            }
        }

    }


    /**
     * Fills the spinner from options_array. The listener and callApi compare the chosen item's
     * text with Today, Year, Week and Month, so the array entries must use those exact strings for
     * either of them to act.
     */
    private void initSpinner() {

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                R.array.options_array, android.R.layout.simple_spinner_item);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new MyOnItemSelectedListener());

    }



    /**
     * Wires the slider: the adapter, a listener that reacts when scrolling stops, and a snap
     * helper.
     */
    private void initRecyclerView() {



        recyclerView.setAdapter(sliderAdapter);
        recyclerView.setHasFixedSize(true);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only SCROLL_STATE_IDLE triggers an update, so the content changes once per
                // settled scroll rather than for every card passed on the way.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onActiveCardChange();
                }
            }
        });

        // The cast requires the RecyclerView's layout manager to be a CardSliderLayoutManager;
        // getActiveCardPosition is read through this reference both here and in the spinner
        // listener.
        layoutManger = (CardSliderLayoutManager) recyclerView.getLayoutManager();

        // The snap helper settles each scroll with one card aligned as active, and that is the
        // card getActiveCardPosition reports once the scroll is idle.
        new CardSnapHelper().attachToRecyclerView(recyclerView);
    }





    @Override
    public void onPause() {
        super.onPause();
        // Cancels any pending bitmap decode so it does not keep running after the fragment is
        // paused.
        if (decodeMapBitmapTask != null) {
            decodeMapBitmapTask.cancel(true);
        }
        firsttime = false;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Sets each switcher's factory before giving it content, because a ViewSwitcher creates its
     * two child views through the factory. setCurrentText shows the first sign's date and
     * description without animation. The date switcher gets its animations later, on each change,
     * in onActiveCardChange.
     */
    private void initSwitchers() {
        firsttime = true;
        dateSwitcher.setFactory(new TextViewFactory(R.style.PlaceTextView, false));
        dateSwitcher.setCurrentText("Date : " + date[0]);
        descriptionsSwitcher.setInAnimation(getContext(), android.R.anim.fade_in);
        descriptionsSwitcher.setOutAnimation(getContext(), android.R.anim.fade_out);
        descriptionsSwitcher.setFactory(new TextViewFactory(R.style.DescriptionTextView, false));
        descriptionsSwitcher.setCurrentText("Description : " + descriptions[0]);

        backgroundSwitcher.setInAnimation(getContext(), R.anim.fade_in);
        backgroundSwitcher.setOutAnimation(getContext(), R.anim.fade_out);
        backgroundSwitcher.setFactory(new ImageViewFactory());
        // Background of card 0, matching the starting value of currentPosition.
        backgroundSwitcher.setImageResource(backgrounds[0]);
    }

    private void initSignText() {
        // Reads the label animation duration and the two x positions used by setSignText from
        // resources.
        signAnimDuration = getResources().getInteger(R.integer.labels_animation_duration);
        signOffset1 = getResources().getDimensionPixelSize(R.dimen.left_offset);
        signOffset2 = getResources().getDimensionPixelSize(R.dimen.card_width);

        // This establishes the state setSignText depends on: sign1TextView visible at
        // left_offset showing sunsign[0], and sign2TextView hidden at card_width.
        sign1TextView.setX(signOffset1);
        sign2TextView.setX(signOffset2);
        sign1TextView.setText(sunsign[0]);
        sign2TextView.setAlpha(0f);
    }

    /**
     * Swaps the sign name by animating two labels at once, one fading in with the new text and one
     * fading out, so each call exchanges the roles of sign1TextView and sign2TextView as judged by
     * alpha.
     */
    private void setSignText(String text, boolean left2right) {
        final TextView invisibleText;
        final TextView visibleText;
        // Whichever label is more opaque is treated as the visible one; on a tie, sign2TextView
        // is taken as visible. initSignText sets up the first state as sign1TextView at alpha 1
        // and sign2TextView at alpha 0.
        if (sign1TextView.getAlpha() > sign2TextView.getAlpha()) {
            visibleText = sign1TextView;
            invisibleText = sign2TextView;
        } else {
            visibleText = sign2TextView;
            invisibleText = sign1TextView;
        }

        // Moving left to right, the incoming label starts at x = 0 and the outgoing one slides to
        // signOffset2. Moving the other way, the incoming label starts at signOffset2 and
        // the outgoing one slides to 0. The incoming label always ends at signOffset1.
        final int vOffset;
        if (left2right) {
            invisibleText.setX(0);
            vOffset = signOffset2;
        } else {
            invisibleText.setX(signOffset2);
            vOffset = 0;
        }

        invisibleText.setText(text);

        final ObjectAnimator iAlpha = ObjectAnimator.ofFloat(invisibleText, "alpha", 1f);
        final ObjectAnimator vAlpha = ObjectAnimator.ofFloat(visibleText, "alpha", 0f);
        final ObjectAnimator iX = ObjectAnimator.ofFloat(invisibleText, "x", signOffset1);
        final ObjectAnimator vX = ObjectAnimator.ofFloat(visibleText, "x", vOffset);

        // All four animators share one duration and start together, so position and opacity change
        // in step.
        final AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(iAlpha, vAlpha, iX, vX);
        animSet.setDuration(signAnimDuration);
        animSet.start();
    }

    /**
     * Runs when scrolling goes idle. It returns early when no card is active or the active card is
     * unchanged. The second case covers the idle event after a click, where
     * onActiveCardChange(int) has already run and set currentPosition.
     */
    private void onActiveCardChange() {
        final int pos = layoutManger.getActiveCardPosition();
        if (pos == RecyclerView.NO_POSITION || pos == currentPosition) {
            return;
        }

        onActiveCardChange(pos);
    }

    /**
     * Updates every per-card view for pos and then requests that sign's horoscope. Going from card
     * 3 to card 2 gives left2right true, so content slides in from the left and the date slides in
     * from the bottom. Going to a higher index keeps the default right and top animations.
     */
    private void onActiveCardChange(int pos) {
        int[] temps = {R.anim.slide_in_right, R.anim.slide_out_left};
        int[] dateAnimations = {R.anim.slide_in_top, R.anim.slide_out_bottom};

        boolean left2right = pos < currentPosition;
        if (left2right) {
            temps[0] = R.anim.slide_in_left;
            temps[1] = R.anim.slide_out_right;

            dateAnimations[0] = R.anim.slide_in_bottom;
            dateAnimations[1] = R.anim.slide_out_top;

        }


        // The pos % length indexing keeps each lookup inside its array; with the one-element
        // defaults of date and descriptions, every pos maps to index 0.
        setSignText(sunsign[pos % sunsign.length], left2right);

        // The date animations are set on every change because the direction can differ from the
        // previous change.
        dateSwitcher.setInAnimation(getContext(), dateAnimations[0]);
        dateSwitcher.setOutAnimation(getContext(), dateAnimations[1]);
        dateSwitcher.setText("Date : " + date[pos % date.length]);
        descriptionsSwitcher.setText(descriptions[pos % descriptions.length]);
        backgroundSwitcher.setImageResource(backgrounds[pos % backgrounds.length]);

        ViewCompat.animate(greenDot)
                .translationX(dotCoords[pos % dotCoords.length][0])
                .translationY(dotCoords[pos % dotCoords.length][1])
                .start();

        // currentPosition is updated after the direction test above, which needs the old value,
        // and before callApi, which reads the new one.
        currentPosition = pos;
        Log.d("tagposition", String.valueOf(currentPosition));

        // The spinner's current text picks the period URL; text other than the four handled
        // periods makes callApi send nothing.
        callApi(spinner.getSelectedItem().toString(), sunsign[currentPosition]);

    }



    /**
     * Reloads descriptions and date for the chosen period from horoTable and shows the active
     * card's entries without animation. For each period it shows the rewarded ad if one is loaded,
     * otherwise requests another, and it shows a toast when the active card's text is empty.
     */
    public class MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // A Spinner delivers its first callback for its initial selection once it is laid out;
            // that call only raises check to 1 and changes nothing, and later selections pass the
            // test.
            check++;
            if (check > 1) {
                // The arrays are indexed with ip directly, without the modulo that
                // onActiveCardChange uses, so ip must be a valid sign index.
                final int ip=layoutManger.getActiveCardPosition();

                // The database is fetched again on each selection rather than reusing the instance
                // from onCreateView.
                astrologyDB = AstrologyDB.getGathaDB(getContext());

                if (astrologyDB != null) {

                    String period = parent.getItemAtPosition(pos).toString();
                    // A string that matches no case leaves the arrays and the views unchanged.
                    switch (period) {
                        case "Today":
                            descriptions = new String[]{astrologyDB.horoTable.getTodayDescription("Aquarius"),astrologyDB.horoTable.getTodayDescription("Pisces"), astrologyDB.horoTable.getTodayDescription("Aries"),astrologyDB.horoTable.getTodayDescription("Taurus"), astrologyDB.horoTable.getTodayDescription("Gemini"),astrologyDB.horoTable.getTodayDescription("Cancer"), astrologyDB.horoTable.getTodayDescription("leo"),astrologyDB.horoTable.getTodayDescription("Virgo"), astrologyDB.horoTable.getTodayDescription("Libra"),astrologyDB.horoTable.getTodayDescription("Scorpio"), astrologyDB.horoTable.getTodayDescription("Sagittarius"),astrologyDB.horoTable.getTodayDescription("Capricorn")};
                            date = new String[]{astrologyDB.horoTable.getTodayDate("Aquarius"), astrologyDB.horoTable.getTodayDate("Pisces"), astrologyDB.horoTable.getTodayDate("Aries"),astrologyDB.horoTable.getTodayDate("Taurus"), astrologyDB.horoTable.getTodayDate("Gemini"), astrologyDB.horoTable.getTodayDate("Cancer"), astrologyDB.horoTable.getTodayDate("leo"), astrologyDB.horoTable.getTodayDate("Virgo"), astrologyDB.horoTable.getTodayDate("Libra"),  astrologyDB.horoTable.getTodayDate("Scorpio"), astrologyDB.horoTable.getTodayDate("Sagittarius"), astrologyDB.horoTable.getTodayDate("Capricorn")};
                            dateSwitcher.setCurrentText("Date : " + date[ip]);
                            String todayDescription=descriptions[ip];
                            if(mRewardedVideoAd.isLoaded()){
                                mRewardedVideoAd.show();
                            }
                            else{
                                loadRewardedVideoAd();
                            }
                            // Only the Today period also shows the progress bar for an empty
                            // description and requests the active sign's horoscope, which hides
                            // it again; the other periods show only the toast.
                            if(todayDescription.isEmpty()){
                                pb.setVisibility(View.VISIBLE);
                                callApi(period, sunsign[ip]);
                                Toast.makeText(getContext(),"Wait while fetching data make sure you are connected to the internet",Toast.LENGTH_LONG).show();
                            }
                            descriptionsSwitcher.setCurrentText("Description : " + descriptions[ip]);

                            break;

                        case "Year":
                            descriptions = new String[]{astrologyDB.horoTable.getYearDescription("Aquarius"), astrologyDB.horoTable.getYearDescription("Pisces"),astrologyDB.horoTable.getYearDescription("Aries"), astrologyDB.horoTable.getYearDescription("Taurus"),astrologyDB.horoTable.getYearDescription("Gemini"), astrologyDB.horoTable.getYearDescription("Cancer"),astrologyDB.horoTable.getYearDescription("leo"), astrologyDB.horoTable.getYearDescription("Virgo"),astrologyDB.horoTable.getYearDescription("Libra"), astrologyDB.horoTable.getYearDescription("Scorpio"), astrologyDB.horoTable.getYearDescription("Sagittarius"),astrologyDB.horoTable.getYearDescription("Capricorn")};
                            date = new String[]{astrologyDB.horoTable.getYearDate("Aquarius"), astrologyDB.horoTable.getYearDate("Pisces"),astrologyDB.horoTable.getYearDate("Aries"), astrologyDB.horoTable.getYearDate("Taurus"),astrologyDB.horoTable.getYearDate("Gemini"), astrologyDB.horoTable.getYearDate("Cancer"),astrologyDB.horoTable.getYearDate("leo"), astrologyDB.horoTable.getYearDate("Virgo"),astrologyDB.horoTable.getYearDate("Libra"), astrologyDB.horoTable.getYearDate("Scorpio"), astrologyDB.horoTable.getYearDate("Sagittarius"),astrologyDB.horoTable.getYearDate("Capricorn")};
                            dateSwitcher.setCurrentText("Date : " + date[ip]);
                            String yearDescription=descriptions[ip];
                            if(mRewardedVideoAd.isLoaded()){
                                mRewardedVideoAd.show();
                            }
                            else{
                                loadRewardedVideoAd();
                            }
                            if(yearDescription.isEmpty()){
                                Toast.makeText(getContext(),"Wait while fetching data make sure you are connected to the internet",Toast.LENGTH_LONG).show();
                            }
                            descriptionsSwitcher.setCurrentText("Description : " + descriptions[ip]);

                            break;

                        case "Week":
                            descriptions = new String[]{astrologyDB.horoTable.getWeekDescription("Aquarius"), astrologyDB.horoTable.getWeekDescription("Pisces"),astrologyDB.horoTable.getWeekDescription("Aries"), astrologyDB.horoTable.getWeekDescription("Taurus"),astrologyDB.horoTable.getWeekDescription("Gemini"), astrologyDB.horoTable.getWeekDescription("Cancer"),astrologyDB.horoTable.getWeekDescription("leo"), astrologyDB.horoTable.getWeekDescription("Virgo"),astrologyDB.horoTable.getWeekDescription("Libra"), astrologyDB.horoTable.getWeekDescription("Scorpio"), astrologyDB.horoTable.getWeekDescription("Sagittarius"),astrologyDB.horoTable.getWeekDescription("Capricorn")};
                            date = new String[]{astrologyDB.horoTable.getWeekDate("Aquarius"), astrologyDB.horoTable.getWeekDate("Pisces"),astrologyDB.horoTable.getWeekDate("Aries"), astrologyDB.horoTable.getWeekDate("Taurus"),astrologyDB.horoTable.getWeekDate("Gemini"), astrologyDB.horoTable.getWeekDate("Cancer"),astrologyDB.horoTable.getWeekDate("leo"), astrologyDB.horoTable.getWeekDate("Virgo"),astrologyDB.horoTable.getWeekDate("Libra"), astrologyDB.horoTable.getWeekDate("Scorpio"), astrologyDB.horoTable.getWeekDate("Sagittarius"),astrologyDB.horoTable.getWeekDate("Capricorn")};
                            dateSwitcher.setCurrentText("Date : " + date[ip]);
                            String weekDescription=descriptions[ip];
                            if(mRewardedVideoAd.isLoaded()){
                                mRewardedVideoAd.show();
                            }
                            else{
                                loadRewardedVideoAd();
                            }
                            if(weekDescription.isEmpty()){
                                Toast.makeText(getContext(),"Wait while fetching data make sure you are connected to the internet",Toast.LENGTH_LONG).show();
                            }
                            descriptionsSwitcher.setCurrentText("Description : " + descriptions[ip]);

                            break;

                        case "Month":
                            descriptions = new String[]{astrologyDB.horoTable.getMonthDescription("Aquarius"), astrologyDB.horoTable.getMonthDescription("Pisces"),astrologyDB.horoTable.getMonthDescription("Aries"), astrologyDB.horoTable.getMonthDescription("Taurus"),astrologyDB.horoTable.getMonthDescription("Gemini"), astrologyDB.horoTable.getMonthDescription("Cancer"),astrologyDB.horoTable.getMonthDescription("leo"), astrologyDB.horoTable.getMonthDescription("Virgo"),astrologyDB.horoTable.getMonthDescription("Libra"), astrologyDB.horoTable.getMonthDescription("Scorpio"), astrologyDB.horoTable.getMonthDescription("Sagittarius"),astrologyDB.horoTable.getMonthDescription("Capricorn")};
                            date = new String[]{astrologyDB.horoTable.getMonthDate("Aquarius"), astrologyDB.horoTable.getMonthDate("Pisces"),astrologyDB.horoTable.getMonthDate("Aries"), astrologyDB.horoTable.getMonthDate("Taurus"),astrologyDB.horoTable.getMonthDate("Gemini"), astrologyDB.horoTable.getMonthDate("Cancer"),astrologyDB.horoTable.getMonthDate("leo"), astrologyDB.horoTable.getMonthDate("Virgo"),astrologyDB.horoTable.getMonthDate("Libra"), astrologyDB.horoTable.getMonthDate("Scorpio"), astrologyDB.horoTable.getMonthDate("Sagittarius"), astrologyDB.horoTable.getMonthDate("Capricorn")};
                            dateSwitcher.setCurrentText("Date : " + date[ip]);

                            String monthDescription=descriptions[ip];
                            if(mRewardedVideoAd.isLoaded()){
                                mRewardedVideoAd.show();
                            }
                            else{
                                loadRewardedVideoAd();
                            }
                            if(monthDescription.isEmpty()){
                                Toast.makeText(getContext(),"Wait while fetching data make sure you are connected to the internet",Toast.LENGTH_LONG).show();
                            }
                            descriptionsSwitcher.setCurrentText("Description : " + descriptions[ip]);
                            break;


                    }
                }


            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {


        }
    }


    /**
     * Starts a GET for one sign and period by appending the sign name to that period's URL
     * constant, so Week and Virgo request HOROSCOPE_WEEK_URL followed by Virgo. Any other period
     * string sends nothing. The empty second argument is passed to execute, but doInBackground
     * reads only params[0].
     */
    public void callApi(String spinselectedtext, String sunsign) {
        // A fresh map is assigned on every call, even for a period that sends no request.
        hashMap = new HashMap<>();
        switch (spinselectedtext) {
            case "Today":
                new HttpGetRequest().execute(Constants.HOROSCOPE_TODAY_URL + sunsign, "");
                break;
            case "Week":
                new HttpGetRequest().execute(Constants.HOROSCOPE_WEEK_URL + sunsign, "");
                break;
            case "Month":
                new HttpGetRequest().execute(Constants.HOROSCOPE_MONTH_URL + sunsign, "");
                break;
            case "Year":
                new HttpGetRequest().execute(Constants.HOROSCOPE_YEAR_URL + sunsign, "");
                break;
        }
    }

    /**
     * Creates the two image views that backgroundSwitcher alternates between; each fills the
     * switcher and is center-cropped so any background covers it.
     */
    private class ImageViewFactory implements ViewSwitcher.ViewFactory {
        @Override
        public View makeView() {
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ImageSwitcher.LayoutParams(
                    ImageSwitcher.LayoutParams.MATCH_PARENT,
                    ImageSwitcher.LayoutParams.MATCH_PARENT));
            return imageView;
        }
    }

    /**
     * Creates the text views for the date and description switchers in a given text style; both
     * uses here pass center as false, so gravity stays as the style leaves it.
     */
    private class TextViewFactory implements ViewSwitcher.ViewFactory {
        final int styleId;
        final boolean center;

        TextViewFactory(int styleId, boolean center) {
            this.styleId = styleId;
            this.center = center;
        }

        @SuppressWarnings("deprecation")
        @Override
        public View makeView() {
            final TextView textView = new TextView(getContext());

            if (center) {
                textView.setGravity(Gravity.CENTER);
            }

            // Before API 23 only the deprecated setTextAppearance(Context, int) exists, hence the
            // version check and the suppressed deprecation warning.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                textView.setTextAppearance(getContext(), styleId);
            } else {
                textView.setTextAppearance(styleId);
            }

            return textView;
        }
    }

    /**
     * Moves the slider only toward cards to the right of the active one: such a click scrolls
     * there and updates the content at once. A click on the active card or on one to its left does
     * nothing. Clicks during a smooth scroll, or while no card is active, are ignored.
     */
    private class OnCardClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            final CardSliderLayoutManager lm = (CardSliderLayoutManager) recyclerView.getLayoutManager();
            if (lm.isSmoothScrolling()) {
                return;
            }

            final int activeCardPosition = lm.getActiveCardPosition();
            if (activeCardPosition == RecyclerView.NO_POSITION) {
                return;
            }

            // getChildAdapterPosition maps the clicked card view to its adapter index, which is
            // also its sign index.
            final int clickedPosition = recyclerView.getChildAdapterPosition(view);
            if (clickedPosition == activeCardPosition) {

            } else if (clickedPosition > activeCardPosition) {
                recyclerView.smoothScrollToPosition(clickedPosition);
                // Running the update now means the idle event at the end of the scroll finds pos
                // equal to currentPosition and returns without repeating it.
                onActiveCardChange(clickedPosition);
            }
        }

}

    private void initGreenDot() {
    }
    /**
     * Counts spinner selection callbacks so the listener can skip the first one.
     */
    int check=0;
    GetHoroscopeData data = null;
    /**
     * Runs one HTTP GET and shows pb for its duration; onPreExecute and onPostExecute run on the
     * main thread, and doInBackground runs on a worker thread.
     */
    public class HttpGetRequest extends AsyncTask<String, Integer, String> {

        public static final String REQUEST_METHOD = "GET";
        /**
         * Timeouts in milliseconds, 15 seconds each, for reading and for connecting.
         */
        public static final int READ_TIMEOUT = 15000;
        public static final int CONNECTION_TIMEOUT = 15000;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb.setVisibility(View.VISIBLE);

        }

        @Override
        protected String doInBackground(String... params) {

            // Only the first parameter, the full URL, is used.
            String stringUrl = params[0];

            String result = null;
            String inputLine;
            try {

                URL myUrl = new URL(stringUrl);



                HttpURLConnection connection = (HttpURLConnection)
                        myUrl.openConnection();

                connection.setRequestMethod(REQUEST_METHOD);

                connection.setReadTimeout(READ_TIMEOUT);

                connection.setConnectTimeout(CONNECTION_TIMEOUT);

                connection.connect();

                InputStreamReader streamReader = new
                        InputStreamReader(connection.getInputStream());

                BufferedReader reader = new BufferedReader(streamReader);

                StringBuilder stringBuilder = new StringBuilder();

                // readLine drops line terminators, so a multi-line body is joined into one string
                // with no separators.
                while ((inputLine = reader.readLine()) != null) {
                    stringBuilder.append(inputLine);
                }

                reader.close();

                streamReader.close();

                result = stringBuilder.toString();

            } catch (IOException e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The request is over, whether or not its body parses, so the progress bar goes.
            pb.setVisibility(View.GONE);

            // A null result means the request failed, so no parsing is attempted; a body that is
            // not a JSON object is caught and its stack trace printed.
            if (result != null) {

                JSONObject jsonResult = null;
                try {
                    jsonResult = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        protected void onProgressUpdate(Integer... values)

        {
            super.onProgressUpdate(values);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        firsttime = false;
    }

}
