package dialer.icall.icallscreen.Language;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.activity.MainActivity;
import dialer.icall.icallscreen.ads.AdsNativeBigUtils;
import dialer.icall.icallscreen.ads.AdsVariable;
import dialer.icall.icallscreen.databinding.ActivityLanguageSelectBinding;

import java.util.ArrayList;
import java.util.List;

public class LanguageSelectActivity extends BaseAct {
    /**
     * Holds at most one entry, keyed by the list index of the first language whose code equals the
     * given one; an unknown or null code gives an empty array.
     */
    private SparseArray<LanguagesModel> getSelectedLanguageSparseArray(String code) {
        // Initialize a SparseArray to hold the selected languages
        SparseArray<LanguagesModel> sparseArray = new SparseArray<>();

        // Check if the arrLanguageList is not null and contains elements
        if (arrLanguageList != null && arrLanguageList.size() > 0) {
            // Loop through the list of languages
            for (int i = 0; i < arrLanguageList.size(); i++) {
                // If the language code matches the provided code
                if (arrLanguageList.get(i).getLanguageCode().equals(code)) {
                    // Add the language model to the SparseArray with the index as the key
                    sparseArray.put(i, arrLanguageList.get(i));
                    break;  // Exit the loop after finding the matching language
                }
            }
        }

        // Return the SparseArray containing the selected language(s)
        return sparseArray;
    }


    /**
     * Values come out in ascending key order; null or empty input gives an empty list, never null.
     */
    public static List<LanguagesModel> getSelectedListFromSparseArray(SparseArray<LanguagesModel> sparseArray) {
        // Create a new list to store the selected languages
        List<LanguagesModel> arrLanguageList = new ArrayList<>();

        // Check if the sparseArray is not null and has elements
        if (sparseArray != null && sparseArray.size() > 0) {
            // Loop through the SparseArray and add each value to the list
            for (int i = 0; i < sparseArray.size(); i++) {
                arrLanguageList.add(sparseArray.valueAt(i));  // Add the value to the list
            }
        }

        // Return the list containing the selected languages
        return arrLanguageList;
    }


    private List<LanguagesModel> arrLanguageList = new ArrayList<>();
    private LanguageSelectAdapter languageSelectAdapter;
    private boolean isFromSplash = false;

    /**
     * Must run after the views are looked up in onCreate, since the listeners are set on them
     * here.
     */
    private void init() {
        // Set up the back button click listener to finish the current activity when clicked
        backButton.setOnClickListener(view -> finish());

        // Set up the confirm button click listener
        confirmButton.setOnClickListener(view -> {
            // Ensure languageSelectAdapter is not null before proceeding
            if (languageSelectAdapter != null) {
                // Get the selected language model from the adapter and extract the language code
                LanguagesModel selectedLanguage = getSelectedListFromSparseArray(languageSelectAdapter.sparseArray).get(0);
                // get(0) throws when nothing is selected, for example when the saved code matched
                // no language.
                String languageCode = selectedLanguage.getLanguageCode();

                // Store the selected language code in PreferencesUtility
                PreferencesUtility.getInstance(LanguageSelectActivity.this).setSelectedLanguageCode(languageCode);

                // Apply the language change to the activity
                Util.changeLanguage(LanguageSelectActivity.this);

                // Save the language selection to SharedPreferences
                SharedPreferences preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                // These keys are kept separately from PreferencesUtility, so code reading
                // "MyPrefs" sees the choice too.
                SharedPreferences.Editor editor = preferences.edit();

                // Update SharedPreferences with the selected language data
                editor.putBoolean("isLanguageSelected", true);
                editor.putString("langCode", languageCode);
                // apply writes asynchronously, so MainActivity may start before the values reach
                // disk.
                editor.apply();

                // Start the MainActivity
                startActivity(new Intent(LanguageSelectActivity.this, MainActivity.class));

                // Finish the current activity
                finish();
            }
        });

        // Initialize and set up the language list
        setLanguageList();
    }

    private void initAds() {

        AdsNativeBigUtils adsNativeBigUtils = new AdsNativeBigUtils(this);

        binding.mainNativeBig.constraintAds.setBackground(adsNativeBigUtils.getRoundRectForBg());

        binding.mainNativeBig.getRoot().setVisibility(View.VISIBLE);
        // On failure the whole ad container is hidden; on success only the inner frame is made
        // visible.
        adsNativeBigUtils.callAdMobNative(AdsVariable.adsPreloadUtilsStart, binding.mainNativeBig.nativeView1.flNativeAds, getResources().getString(R.string.Ad_Language_Native), this, new AdsNativeBigUtils.AdsInterface() {
            @Override
            public void loadToFail() {
                binding.mainNativeBig.getRoot().setVisibility(View.GONE);
            }

            @Override
            public void nextActivity() {
                binding.mainNativeBig.nativeView1.flNativeAds.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * isFromSplash stays false unless the extra is present.
     */
    private void initIntentParams() {
        // Check if the intent contains extra data
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Check if the extras bundle contains the key "IS_FROM_SPLASH"
            if (getIntent().getExtras().containsKey(Constant.IS_FROM_SPLASH)) {
                // If it contains the key, get the boolean value associated with it and assign it to isFromSplash

                isFromSplash = getIntent().getExtras().getBoolean(Constant.IS_FROM_SPLASH);
            }
        }
    }

    /**
     * Must run after confirmButton and languageRecyclerView are assigned; the adapter gets the
     * same list and selection array that the confirm button reads.
     */
    private void setLanguageList() {
        // Get all available language models and store them in the arrLanguageList
        arrLanguageList = Util.getAllLanguagesList(this);

        // Retrieve the saved selected language code from the PreferencesUtility
        String languageCode = PreferencesUtility.getInstance(LanguageSelectActivity.this).getSelectedLanguageCode();

        // Populate the SparseArray with the selected language model based on the code
        SparseArray<LanguagesModel> sparseArray = getSelectedLanguageSparseArray(languageCode);

        // Initialize the LanguageSelectAdapter with the activity, list of languages, and selected languages
        languageSelectAdapter = new LanguageSelectAdapter(this, arrLanguageList, sparseArray);

        // Set up the RecyclerView with a vertical LinearLayoutManager
        languageRecyclerView.setLayoutManager(new LinearLayoutManager(LanguageSelectActivity.this, RecyclerView.VERTICAL, false));

        // Set the adapter to the RecyclerView to display the language list
        languageRecyclerView.setAdapter(languageSelectAdapter);
    }

    public ImageView confirmButton;
    public ImageView backButton;
    public RecyclerView languageRecyclerView;

    /**
     * From the splash flow, back removes the whole task so the user does not return to the splash
     * screen.
     */
    @Override
    public void onBackPressed() {
        // Check if the activity is started from the splash screen
        if(isFromSplash) {
            // Finish the current task and remove the activity from the back stack
            finishAndRemoveTask();
        } else {
            // Otherwise, just finish the activity
            finish();
        }
    }

    public ActivityLanguageSelectBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's layout becomes the content view, and the fields below are its views.
        binding = ActivityLanguageSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        confirmButton = binding.imgDone;
        backButton = binding.imgBack;
        languageRecyclerView = binding.rvLanguageList;

        initIntentParams();

        init();

        // Called last so the list and listeners exist even if ad setup fails.
        initAds();


    }
}
