/*
 * A view holding a language wheel, an age wheel and a next button, filled from server
 * configurations through a listener. setupView fetches configurations asynchronously;
 * handleConfigurations lets the listener fill the language list, sorts it, fills the wheel and
 * then preselects a language and an age. The listener must be set before setupView runs, because
 * the wheel callbacks and the configuration handling all call it. On confirmation the chosen ids
 * are stored locally and, for a logged-in account, sent to the server.
 */
package com.alvovan.lib.fragments;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.alvovan.lib.R;
import com.alvovan.lib.managers.LoginManager;
import com.alvovan.lib.managers.RequestsManager;
import com.alvovan.lib.repository.model.Account;
import com.alvovan.lib.repository.usecase.GetConfigurationsUseCase;
import com.alvovan.lib.server.ConfigurationsResponse;
import com.alvovan.lib.server.common.ServerError;
import com.alvovan.lib.server.listeners.RequestListener;
import com.alvovan.lib.utils.AgeLanguageUtils;
import com.alvovan.lib.utils.LogUtils;
import com.alvovan.lib.views.wheel.AgeWheelView;
import com.alvovan.lib.views.wheel.AgeWheelView.AgeValue;
import com.alvovan.lib.views.wheel.CountryWheelView;
import com.alvovan.lib.views.wheel.CountryWheelView.CountryValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class AgeLanguageView extends RelativeLayout {

	/**
	 * Callbacks through which the host supplies the language list and default choices and hears
	 * about wheel scrolls, the click and the saved result.
	 */
	public interface AgeLanguageListener{
		void onLanguageWheelScrolled(AgeWheelView ageWheel, CountryValue country);
		void onAgeWheelScrolled(AgeWheelView ageWheel, AgeValue value);
		void configurationsReceived(List<CountryValue> countries, CountryWheelView countryWheel, AgeWheelView ageWheel,ConfigurationsResponse config);
		void onReadyToInitAges(List<CountryValue> countries, AgeWheelView ageWheel, CountryWheelView countryWheel,ConfigurationsResponse config,int languageIndex);
		void onButtonClicked();
		void onAgeLanguageUpdated();
		Integer requestDefaultLanguage(ConfigurationsResponse config);
		Integer requestDefaultAgeGroup();
		void onLanguagesListSorted(List<CountryValue> countries);
	}

	private AgeLanguageListener listener;
	private CountryWheelView countryWheel;
	private AgeWheelView ageWheel;
	private Button nextButton;

	public AgeLanguageView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		View root = LayoutInflater.from(context).inflate(R.layout.age_language_fragment, this, true);
		countryWheel = root.findViewById(R.id.country_wheel);
		ageWheel = root.findViewById(R.id.age_wheel);
		nextButton = root.findViewById(R.id.age_language_default_nextbutton);
	}

	public AgeLanguageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public AgeLanguageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public AgeLanguageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	/**
	 * Setting the listener and calling setupView in one step keeps setupView from running while
	 * the listener is still null.
	 */
	public void setAgeLanguageListenerAndSetupView(AgeLanguageListener listener){
		this.listener = listener;
		setupView();
	}

	/**
	 * Hides the built-in button; a null button only hides it, leaving no way in this view to
	 * confirm. With skipSaving true the click stores the choice locally but never calls
	 * onAgeLanguageUpdated.
	 */
	public void replaceButtonWithExternal(View button, boolean skipSaving) {
		nextButton.setVisibility(GONE);
		if (button != null)
			button.setOnClickListener(view -> nextButtonClick(skipSaving));
	}

	/**
	 * Forwards the value unchanged to the wheel's setCurrentItem; selectLanguageIfAvailable passes
	 * that method a position in the sorted list.
	 */
	public void setSelectedLanguage(int countryID){
		countryWheel.setCurrentItem(countryID);
	}

	/**
	 * Unlike nextButtonClick, these getters do not check for a missing selection.
	 */
	public int getPreferredLanguage(){
		return countryWheel.getSelectedItem().id;
	}

	public String getPreferredLanguageName(){
		return countryWheel.getSelectedItem().name;
	}

	public int getPreferredAge(){
		return ageWheel.getSelectedItem().id;
	}

	public String getPreferredAgeName(){
		return ageWheel.getSelectedItem().name;
	}

	public void setupView(){
		GetConfigurationsUseCase useCase = KoinJavaComponent.get(GetConfigurationsUseCase.class);
		// Wheels are filled only when the use case emits; an error is swallowed, leaving both
		// wheels as inflated.
		useCase.execute().subscribe(
				config -> {
					handleConfigurations(countryWheel, ageWheel, config);
				},
				error -> {}
		);
		// These lambdas read the listener field when a scroll happens, so replacing the listener
		// later redirects the events.
		countryWheel.setWheelViewChangeListener(value -> listener.onLanguageWheelScrolled(ageWheel,value));
		ageWheel.setWheelViewChangeListener(value -> listener.onAgeWheelScrolled(ageWheel,value));
		nextButton.setOnClickListener(view -> nextButtonClick(false));
	}
	
	public void nextButtonClick(boolean skipProfileSaving){
		// Nothing happens unless both wheels exist and both have a selection.
		if(countryWheel!=null && countryWheel.getSelectedItem()!=null && ageWheel!=null && ageWheel.getSelectedItem()!=null){
			AgeLanguageUtils.setSelectedAge(ageWheel.getSelectedItem().id);
			AgeLanguageUtils.setSelectedLanguage(countryWheel.getSelectedItem().id);
			// The local copies above are written even when saving to the profile is skipped.
			if(!skipProfileSaving){
				Account current = LoginManager.getInstance().getCurrentAccount();
				if(current!=null && LoginManager.getInstance().isLoggedIn()) {
					current.setPreferredLanguage(countryWheel.getSelectedItem().id);
					current.setPreferredAgeGroup(ageWheel.getSelectedItem().id);
					// The account's fields are changed before the request, and the account is
					// stored back only after the request succeeds.
					RequestsManager.getInstance().updateAgeLanguage(new RequestListener() {
						@Override
						public void onRequestSucceed(Object responseObject) {
							LoginManager.getInstance().setCurrentAccount(current);
							listener.onAgeLanguageUpdated();
						}

						@Override
						public void onRequestError(ServerError error) {
							// On failure only a log entry is made; onAgeLanguageUpdated is not
							// called.
							LogUtils.loge("zprofile update error " + error.getMessage());
						}
					});
				}
				else listener.onAgeLanguageUpdated();
			}
			// Runs right after the request is issued without waiting for its reply, so it can come
			// before onAgeLanguageUpdated.
			listener.onButtonClicked();
		}
	}

	private void handleConfigurations(final CountryWheelView countryWheel, final AgeWheelView ageWheel, ConfigurationsResponse config) {
		List<CountryValue> countries = new ArrayList<CountryValue>();
		// The listener fills the empty list in place; whatever it adds is what the wheel shows.
		listener.configurationsReceived(countries,countryWheel,ageWheel,config);
		// Sorts by name with String.compareTo, which is case-sensitive, so uppercase names come
		// before lowercase ones.
		Collections.sort(countries, (x,y) -> x.name.compareTo(y.name));
		// move the language with id 1 to the top of the list
		for (int loop=0;loop<countries.size();loop++){
			// After removal and reinsertion at 0, the items before the match each shift up one
			// place, so the next index still holds an unchecked item. Sorted [A(5), B(1), C(3)]
			// becomes [B, A, C].
			if (countries.get(loop).id == 1){
				CountryValue support = countries.get(loop);
				countries.remove(support);
				countries.add(0,support);
			}
		}

		listener.onLanguagesListSorted(countries);

		for (CountryValue country : countries) {
			countryWheel.addItem(country);
		}
		// Language selection must follow filling the wheel, since it selects by position in this
		// list.
		int languageIndex = selectLanguageIfAvailable(countries, countryWheel, config);
		listener.onReadyToInitAges(countries,ageWheel,countryWheel,config,languageIndex);
		// The age is chosen after onReadyToInitAges, which gives the listener a chance to fill the
		// age wheel first.
		selectAgeIfAvailable(ageWheel);
	}

	public void selectAgeIfAvailable(final AgeWheelView ageWheel) {
		// The listener's default wins; a null default falls back to the stored age id.
		int ageToSelect = getAgeGroup(listener.requestDefaultAgeGroup());
		AgeValue value = null;
		// If several items share the id, the last one is kept.
		for (int loop = 0; loop < ageWheel.count(); loop++) {
			if (ageWheel.getItem(loop).id == ageToSelect) {
				value =  ageWheel.getItem(loop);
			}
		}

		if (value != null) {
			ageWheel.setSelectedItem(value);
			if (listener != null) {
				AgeValue finalValue = value;
				// Posting to the main looper sends the scroll callback later, after the current
				// work ends, not inside setSelectedItem's call stack.
				new Handler(Looper.getMainLooper()).post(() -> listener.onAgeWheelScrolled(ageWheel, finalValue));
			}
		} else {
			// With no match the first age is selected and no scroll callback is sent.
			ageWheel.setSelectedItem(ageWheel.getItem(0));
		}
	}

	private int getAgeGroup(Integer requestedDefault) {
		if(requestedDefault != null){
			return requestedDefault;
		}
		else return AgeLanguageUtils.getAgeId();
	}

	public int selectLanguageIfAvailable(List<CountryValue> countries, final CountryWheelView countryWheel, ConfigurationsResponse config) {
		int result = 0;
		Integer requestedDefault = listener.requestDefaultLanguage(config);
		// A null listener default falls back to the stored language id.
		int langId = requestedDefault!=null?requestedDefault.intValue():AgeLanguageUtils.getLanguageId();

		CountryValue value = null;
		// Tracks the position of the last matching entry; for id 3 in [B(1), A(5), C(3)] the
		// result is 2.
		for (int loop = 0; loop < countries.size(); loop++) {
			CountryValue country = countries.get(loop);
			if (country.id == langId) {
				value = country;
				result = loop;
			}
		}
		if (value != null) {
			countryWheel.setCurrentItem(result);
		} else {
			countryWheel.setCurrentItem(0);
		}
		
		// Returns 0 both when nothing matched and when the match is first, so callers cannot tell
		// the two apart.
		return result;
	}
}
