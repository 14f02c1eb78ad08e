/*
 * Turns an inflated layout's root view into the matching data-binding object for this module's
 * layouts. getDataBinder maps the platform layout resource id to a dense internal id from 1 to 51.
 * It requires the root view to carry a tag, picks one of two switch methods by bucket, and
 * compares the tag string against each known qualifier variant to choose the binding class it
 * constructs. getLayoutId goes the other way, from a tag string to a layout resource id, and
 * convertBrIdToString turns a binding variable id into its name. All lookup state lives in static
 * tables filled once in static initializers, so instances hold nothing of their own.
 */
package alvovan.kids.learning.games;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import alvovan.kids.learning.games.databinding.ActivityMarketBindingImpl;
import alvovan.kids.learning.games.databinding.DialogAlreadyPaidBindingImpl;
import alvovan.kids.learning.games.databinding.DialogDeleteGameBindingImpl;
import alvovan.kids.learning.games.databinding.DialogDismissOfferBindingImpl;
import alvovan.kids.learning.games.databinding.DialogFeedbackBindingImpl;
import alvovan.kids.learning.games.databinding.DialogParentalGateBindingImpl;
import alvovan.kids.learning.games.databinding.DialogProfileConstructionBindingImpl;
import alvovan.kids.learning.games.databinding.DialogSearchFeaturedBindingImpl;
import alvovan.kids.learning.games.databinding.DialogXButtonClickedBindingImpl;
import alvovan.kids.learning.games.databinding.DrawStarFragmentBindingImpl;
import alvovan.kids.learning.games.databinding.FragmentCategoryListBindingImpl;
import alvovan.kids.learning.games.databinding.FragmentCurriculumBindingImpl;
import alvovan.kids.learning.games.databinding.FragmentForgotPasswordBindingImpl;
import alvovan.kids.learning.games.databinding.FragmentForgotPasswordBindingSw600dpImpl;
import alvovan.kids.learning.games.databinding.FragmentForgotPasswordSentBindingImpl;
import alvovan.kids.learning.games.databinding.FragmentForgotPasswordSentBindingSw600dpImpl;
import alvovan.kids.learning.games.databinding.FragmentLearnEnglishAgeBindingImpl;
import alvovan.kids.learning.games.databinding.FragmentLearnEnglishWelcomeBindingImpl;
import alvovan.kids.learning.games.databinding.FragmentLearnEnglishWelcomeBindingNotlongImpl;
import alvovan.kids.learning.games.databinding.FragmentLoggerBindingImpl;
import alvovan.kids.learning.games.databinding.FragmentOfferBindingImpl;
import alvovan.kids.learning.games.databinding.FragmentOfferBindingSw600dpImpl;
import alvovan.kids.learning.games.databinding.FragmentPlayOfflineBindingImpl;
import alvovan.kids.learning.games.databinding.FragmentRateUsKidsBindingImpl;
import alvovan.kids.learning.games.databinding.FragmentSearchBindingImpl;
import alvovan.kids.learning.games.databinding.FragmentSideMenuBindingImpl;
import alvovan.kids.learning.games.databinding.FragmentTtkListBindingImpl;
import alvovan.kids.learning.games.databinding.ItemCurriculumBindingImpl;
import alvovan.kids.learning.games.databinding.ItemModelBaseSimpleBindingImpl;
import alvovan.kids.learning.games.databinding.ItemModelBaseWithMetaBindingImpl;
import alvovan.kids.learning.games.databinding.ItemNoSearchResultsBindingImpl;
import alvovan.kids.learning.games.databinding.ItemPlayOfflinePlaceholderBindingImpl;
import alvovan.kids.learning.games.databinding.MarketingConsentDialogBindingImpl;
import alvovan.kids.learning.games.databinding.NewSplashScreenFragmentBindingImpl;
import alvovan.kids.learning.games.databinding.OfferPlanSelectorViewBindingArImpl;
import alvovan.kids.learning.games.databinding.OfferPlanSelectorViewBindingImpl;
import alvovan.kids.learning.games.databinding.OfferPlanSelectorViewBindingIwImpl;
import alvovan.kids.learning.games.databinding.OfferScreenButtonBindingImpl;
import alvovan.kids.learning.games.databinding.OnboardingCompleteRegistrationBindingImpl;
import alvovan.kids.learning.games.databinding.OnboardingPage1UsertypeBindingImpl;
import alvovan.kids.learning.games.databinding.OnboardingPage1UsertypeBindingSw600dpImpl;
import alvovan.kids.learning.games.databinding.OnboardingPage2CountryageBindingImpl;
import alvovan.kids.learning.games.databinding.OnboardingPage3LoginchooserBindingImpl;
import alvovan.kids.learning.games.databinding.OnboardingPage3LoginchooserBindingLdrtlSw600dpImpl;
import alvovan.kids.learning.games.databinding.OnboardingPage3LoginchooserBindingSw600dpImpl;
import alvovan.kids.learning.games.databinding.PopupRecyclerListBindingImpl;
import alvovan.kids.learning.games.databinding.PopupSelectedTextviewBindingImpl;
import alvovan.kids.learning.games.databinding.PopupTextviewBindingImpl;
import alvovan.kids.learning.games.databinding.PopupTextviewBoldBindingImpl;
import alvovan.kids.learning.games.databinding.PrivacyPolicyTermsLayoutBindingImpl;
import alvovan.kids.learning.games.databinding.RateUsFiveStarsBindingImpl;
import alvovan.kids.learning.games.databinding.SideMenuAgeLanguageCellBindingImpl;
import alvovan.kids.learning.games.databinding.SideMenuHeaderBindingImpl;
import alvovan.kids.learning.games.databinding.SideMenuLinkCellBindingImpl;
import alvovan.kids.learning.games.databinding.SideMenuPlayOfflineCellBindingImpl;
import alvovan.kids.learning.games.databinding.SideMenuSocialNetworkCellBindingImpl;
import alvovan.kids.learning.games.databinding.SideMenuToggleCellBindingImpl;
import alvovan.kids.learning.games.databinding.SideMenuVersionCellBindingImpl;
import alvovan.kids.learning.games.databinding.SideMenuWebViewCellBindingImpl;
import alvovan.kids.learning.games.databinding.WelcomeFragmentBindingArImpl;
import alvovan.kids.learning.games.databinding.WelcomeFragmentBindingArSw600dpImpl;
import alvovan.kids.learning.games.databinding.WelcomeFragmentBindingImpl;
import alvovan.kids.learning.games.databinding.WelcomeFragmentBindingIwImpl;
import alvovan.kids.learning.games.databinding.WelcomeFragmentBindingIwSw600dpImpl;
import alvovan.kids.learning.games.databinding.WelcomeFragmentBindingSw600dpImpl;

/**
 * The mapper for this package: every layout it knows has one constant here, one entry in the
 * resource-id table, one switch case and one tag entry per qualifier variant. Adding a layout or
 * variant means updating all four in step, or lookups and construction will disagree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key.
   * Zero therefore means "not a layout of this module", and getDataBinder tests for a value above
   * zero.
   */
  private static final int LAYOUT_ACTIVITYMARKET = 1;

  private static final int LAYOUT_DIALOGALREADYPAID = 2;

  private static final int LAYOUT_DIALOGDELETEGAME = 3;

  private static final int LAYOUT_DIALOGDISMISSOFFER = 4;

  private static final int LAYOUT_DIALOGFEEDBACK = 5;

  private static final int LAYOUT_DIALOGPARENTALGATE = 6;

  private static final int LAYOUT_DIALOGPROFILECONSTRUCTION = 7;

  private static final int LAYOUT_DIALOGSEARCHFEATURED = 8;

  private static final int LAYOUT_DIALOGXBUTTONCLICKED = 9;

  /**
   * Ids are consecutive with no gaps, which keeps the bucket arithmetic in getDataBinder simple:
   * ids 1 to 50 fall into the first switch method.
   */
  private static final int LAYOUT_DRAWSTARFRAGMENT = 10;

  private static final int LAYOUT_FRAGMENTCATEGORYLIST = 11;

  private static final int LAYOUT_FRAGMENTCURRICULUM = 12;

  /**
   * One internal id covers both the default and the sw600dp file of this layout, since they share
   * a resource id; only the view tag tells the two bindings apart.
   */
  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 13;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORDSENT = 14;

  private static final int LAYOUT_FRAGMENTLEARNENGLISHAGE = 15;

  private static final int LAYOUT_FRAGMENTLEARNENGLISHWELCOME = 16;

  private static final int LAYOUT_FRAGMENTLOGGER = 17;

  /**
   * Like the forgot-password layout, this id stands for two files, the default and the sw600dp
   * one, resolved later by tag.
   */
  private static final int LAYOUT_FRAGMENTOFFER = 18;

  private static final int LAYOUT_FRAGMENTPLAYOFFLINE = 19;

  private static final int LAYOUT_FRAGMENTRATEUSKIDS = 20;

  private static final int LAYOUT_FRAGMENTSEARCH = 21;

  private static final int LAYOUT_FRAGMENTSIDEMENU = 22;

  private static final int LAYOUT_FRAGMENTTTKLIST = 23;

  private static final int LAYOUT_ITEMCURRICULUM = 24;

  private static final int LAYOUT_ITEMMODELBASESIMPLE = 25;

  private static final int LAYOUT_ITEMMODELBASEWITHMETA = 26;

  private static final int LAYOUT_ITEMNOSEARCHRESULTS = 27;

  private static final int LAYOUT_ITEMPLAYOFFLINEPLACEHOLDER = 28;

  private static final int LAYOUT_MARKETINGCONSENTDIALOG = 29;

  private static final int LAYOUT_NEWSPLASHSCREENFRAGMENT = 30;

  /**
   * This id stands for three files, the default plus the ar and iw qualified ones, each with its
   * own binding class.
   */
  private static final int LAYOUT_OFFERPLANSELECTORVIEW = 31;

  private static final int LAYOUT_OFFERSCREENBUTTON = 32;

  private static final int LAYOUT_ONBOARDINGCOMPLETEREGISTRATION = 33;

  private static final int LAYOUT_ONBOARDINGPAGE1USERTYPE = 34;

  private static final int LAYOUT_ONBOARDINGPAGE2COUNTRYAGE = 35;

  /**
   * This id stands for three variants, sw600dp, ldrtl-sw600dp and default, distinguished only by
   * the exact tag string.
   */
  private static final int LAYOUT_ONBOARDINGPAGE3LOGINCHOOSER = 36;

  private static final int LAYOUT_POPUPRECYCLERLIST = 37;

  private static final int LAYOUT_POPUPSELECTEDTEXTVIEW = 38;

  private static final int LAYOUT_POPUPTEXTVIEW = 39;

  private static final int LAYOUT_POPUPTEXTVIEWBOLD = 40;

  private static final int LAYOUT_PRIVACYPOLICYTERMSLAYOUT = 41;

  private static final int LAYOUT_RATEUSFIVESTARS = 42;

  private static final int LAYOUT_SIDEMENUAGELANGUAGECELL = 43;

  private static final int LAYOUT_SIDEMENUHEADER = 44;

  private static final int LAYOUT_SIDEMENULINKCELL = 45;

  private static final int LAYOUT_SIDEMENUPLAYOFFLINECELL = 46;

  private static final int LAYOUT_SIDEMENUSOCIALNETWORKCELL = 47;

  private static final int LAYOUT_SIDEMENUTOGGLECELL = 48;

  private static final int LAYOUT_SIDEMENUVERSIONCELL = 49;

  /**
   * Value 50 is the last id that (id - 1) / 50 places in bucket 0; one more layout here would
   * shift the next constant into bucket 1.
   */
  private static final int LAYOUT_SIDEMENUWEBVIEWCELL = 50;

  /**
   * The only id above 50: (51 - 1) / 50 = 1, so welcome_fragment is the single layout routed to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_WELCOMEFRAGMENT = 51;

  /**
   * Keys are R.layout resource ids and values the internal ids above. The capacity of 51 equals
   * the number of puts below; SparseIntArray grows if more are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Each layout gets exactly one entry even when it has several qualifier variants, because all
    // variants of a layout share one R.layout id. Filled once when the class initialises, before
    // any getDataBinder call can run.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_market, LAYOUT_ACTIVITYMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_already_paid, LAYOUT_DIALOGALREADYPAID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_game, LAYOUT_DIALOGDELETEGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dismiss_offer, LAYOUT_DIALOGDISMISSOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_feedback, LAYOUT_DIALOGFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_parental_gate, LAYOUT_DIALOGPARENTALGATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_profile_construction, LAYOUT_DIALOGPROFILECONSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_search_featured, LAYOUT_DIALOGSEARCHFEATURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_x_button_clicked, LAYOUT_DIALOGXBUTTONCLICKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.draw_star_fragment, LAYOUT_DRAWSTARFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_list, LAYOUT_FRAGMENTCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_curriculum, LAYOUT_FRAGMENTCURRICULUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password_sent, LAYOUT_FRAGMENTFORGOTPASSWORDSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learn_english_age, LAYOUT_FRAGMENTLEARNENGLISHAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learn_english_welcome, LAYOUT_FRAGMENTLEARNENGLISHWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logger, LAYOUT_FRAGMENTLOGGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer, LAYOUT_FRAGMENTOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_offline, LAYOUT_FRAGMENTPLAYOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rate_us_kids, LAYOUT_FRAGMENTRATEUSKIDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_side_menu, LAYOUT_FRAGMENTSIDEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ttk_list, LAYOUT_FRAGMENTTTKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_curriculum, LAYOUT_ITEMCURRICULUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_model_base_simple, LAYOUT_ITEMMODELBASESIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_model_base_with_meta, LAYOUT_ITEMMODELBASEWITHMETA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_search_results, LAYOUT_ITEMNOSEARCHRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play_offline_placeholder, LAYOUT_ITEMPLAYOFFLINEPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marketing_consent_dialog, LAYOUT_MARKETINGCONSENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_splash_screen_fragment, LAYOUT_NEWSPLASHSCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_plan_selector_view, LAYOUT_OFFERPLANSELECTORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_screen_button, LAYOUT_OFFERSCREENBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_complete_registration, LAYOUT_ONBOARDINGCOMPLETEREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_page1_usertype, LAYOUT_ONBOARDINGPAGE1USERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_page2_countryage, LAYOUT_ONBOARDINGPAGE2COUNTRYAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_page3_loginchooser, LAYOUT_ONBOARDINGPAGE3LOGINCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_recycler_list, LAYOUT_POPUPRECYCLERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_selected_textview, LAYOUT_POPUPSELECTEDTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_textview, LAYOUT_POPUPTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_textview_bold, LAYOUT_POPUPTEXTVIEWBOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_policy_terms_layout, LAYOUT_PRIVACYPOLICYTERMSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_us_five_stars, LAYOUT_RATEUSFIVESTARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.side_menu_age_language_cell, LAYOUT_SIDEMENUAGELANGUAGECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.side_menu_header, LAYOUT_SIDEMENUHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.side_menu_link_cell, LAYOUT_SIDEMENULINKCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.side_menu_play_offline_cell, LAYOUT_SIDEMENUPLAYOFFLINECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.side_menu_social_network_cell, LAYOUT_SIDEMENUSOCIALNETWORKCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.side_menu_toggle_cell, LAYOUT_SIDEMENUTOGGLECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.side_menu_version_cell, LAYOUT_SIDEMENUVERSIONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.side_menu_web_view_cell, LAYOUT_SIDEMENUWEBVIEWCELL);
    // Last entry; the table now holds 51 keys, matching its initial capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_fragment, LAYOUT_WELCOMEFRAGMENT);
  }

  /**
   * Handles internal ids 1 to 50. Each case checks the root view's tag, which takes the form of a
   * resource folder plus file name plus "_0", and constructs the binding class for the exact
   * variant. An id this switch does not list falls through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Single-variant layouts accept exactly one tag. Calling equals on the literal instead of on
      // the tag means a tag that is not a String simply fails the match rather than throwing a
      // cast error.
      case  LAYOUT_ACTIVITYMARKET: {
        if ("layout/activity_market_0".equals(tag)) {
          return new ActivityMarketBindingImpl(component, view);
        }
        // A tag that matches none of the variants, for example one left over from a different
        // layout, is reported with the received value. The code throws here rather than returning
        // null, so the caller does not get a binding of the wrong shape.
        throw new IllegalArgumentException("The tag for activity_market is invalid. Received: " + tag);
      }
      // Every remaining single-variant case follows the same pattern: one exact tag, one binding
      // class, otherwise IllegalArgumentException.
      case  LAYOUT_DIALOGALREADYPAID: {
        if ("layout/dialog_already_paid_0".equals(tag)) {
          return new DialogAlreadyPaidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_already_paid is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETEGAME: {
        if ("layout/dialog_delete_game_0".equals(tag)) {
          return new DialogDeleteGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_game is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDISMISSOFFER: {
        if ("layout/dialog_dismiss_offer_0".equals(tag)) {
          return new DialogDismissOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dismiss_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFEEDBACK: {
        if ("layout/dialog_feedback_0".equals(tag)) {
          return new DialogFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPARENTALGATE: {
        if ("layout/dialog_parental_gate_0".equals(tag)) {
          return new DialogParentalGateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_parental_gate is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROFILECONSTRUCTION: {
        if ("layout/dialog_profile_construction_0".equals(tag)) {
          return new DialogProfileConstructionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_profile_construction is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSEARCHFEATURED: {
        if ("layout/dialog_search_featured_0".equals(tag)) {
          return new DialogSearchFeaturedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_search_featured is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGXBUTTONCLICKED: {
        if ("layout/dialog_x_button_clicked_0".equals(tag)) {
          return new DialogXButtonClickedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_x_button_clicked is invalid. Received: " + tag);
      }
      case  LAYOUT_DRAWSTARFRAGMENT: {
        if ("layout/draw_star_fragment_0".equals(tag)) {
          return new DrawStarFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for draw_star_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORYLIST: {
        if ("layout/fragment_category_list_0".equals(tag)) {
          return new FragmentCategoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCURRICULUM: {
        if ("layout/fragment_curriculum_0".equals(tag)) {
          return new FragmentCurriculumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_curriculum is invalid. Received: " + tag);
      }
      // Two variants of the same layout. The matches are exact string comparisons, so checking the
      // sw600dp tag first or second yields the same result; each tag picks exactly one class.
      case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
        if ("layout-sw600dp/fragment_forgot_password_0".equals(tag)) {
          return new FragmentForgotPasswordBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new FragmentForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      // Same two variants as above but listed default first; order among exact matches has no
      // effect.
      case  LAYOUT_FRAGMENTFORGOTPASSWORDSENT: {
        if ("layout/fragment_forgot_password_sent_0".equals(tag)) {
          return new FragmentForgotPasswordSentBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_forgot_password_sent_0".equals(tag)) {
          return new FragmentForgotPasswordSentBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password_sent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEARNENGLISHAGE: {
        if ("layout/fragment_learn_english_age_0".equals(tag)) {
          return new FragmentLearnEnglishAgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_learn_english_age is invalid. Received: " + tag);
      }
      // The notlong folder variant gets its own binding class; a tag from the plain layout folder
      // gets the default one.
      case  LAYOUT_FRAGMENTLEARNENGLISHWELCOME: {
        if ("layout-notlong/fragment_learn_english_welcome_0".equals(tag)) {
          return new FragmentLearnEnglishWelcomeBindingNotlongImpl(component, view);
        }
        if ("layout/fragment_learn_english_welcome_0".equals(tag)) {
          return new FragmentLearnEnglishWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_learn_english_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGGER: {
        if ("layout/fragment_logger_0".equals(tag)) {
          return new FragmentLoggerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_logger is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFER: {
        if ("layout-sw600dp/fragment_offer_0".equals(tag)) {
          return new FragmentOfferBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_offer_0".equals(tag)) {
          return new FragmentOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYOFFLINE: {
        if ("layout/fragment_play_offline_0".equals(tag)) {
          return new FragmentPlayOfflineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_offline is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRATEUSKIDS: {
        if ("layout/fragment_rate_us_kids_0".equals(tag)) {
          return new FragmentRateUsKidsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rate_us_kids is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIDEMENU: {
        if ("layout/fragment_side_menu_0".equals(tag)) {
          return new FragmentSideMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_side_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTTKLIST: {
        if ("layout/fragment_ttk_list_0".equals(tag)) {
          return new FragmentTtkListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ttk_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCURRICULUM: {
        if ("layout/item_curriculum_0".equals(tag)) {
          return new ItemCurriculumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_curriculum is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMODELBASESIMPLE: {
        if ("layout/item_model_base_simple_0".equals(tag)) {
          return new ItemModelBaseSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_model_base_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMODELBASEWITHMETA: {
        if ("layout/item_model_base_with_meta_0".equals(tag)) {
          return new ItemModelBaseWithMetaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_model_base_with_meta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOSEARCHRESULTS: {
        if ("layout/item_no_search_results_0".equals(tag)) {
          return new ItemNoSearchResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_no_search_results is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYOFFLINEPLACEHOLDER: {
        if ("layout/item_play_offline_placeholder_0".equals(tag)) {
          return new ItemPlayOfflinePlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_play_offline_placeholder is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETINGCONSENTDIALOG: {
        if ("layout/marketing_consent_dialog_0".equals(tag)) {
          return new MarketingConsentDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for marketing_consent_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSPLASHSCREENFRAGMENT: {
        if ("layout/new_splash_screen_fragment_0".equals(tag)) {
          return new NewSplashScreenFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_splash_screen_fragment is invalid. Received: " + tag);
      }
      // The ar and iw variants of this layout each have a dedicated binding class. A tag from any
      // other folder, say a hypothetical layout-fr variant, would hit the exception below, because
      // no prefix or fallback matching is done.
      case  LAYOUT_OFFERPLANSELECTORVIEW: {
        if ("layout-ar/offer_plan_selector_view_0".equals(tag)) {
          return new OfferPlanSelectorViewBindingArImpl(component, view);
        }
        if ("layout-iw/offer_plan_selector_view_0".equals(tag)) {
          return new OfferPlanSelectorViewBindingIwImpl(component, view);
        }
        if ("layout/offer_plan_selector_view_0".equals(tag)) {
          return new OfferPlanSelectorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_plan_selector_view is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERSCREENBUTTON: {
        if ("layout/offer_screen_button_0".equals(tag)) {
          return new OfferScreenButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_screen_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGCOMPLETEREGISTRATION: {
        if ("layout/onboarding_complete_registration_0".equals(tag)) {
          return new OnboardingCompleteRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_complete_registration is invalid. Received: " + tag);
      }
      // Tablet-width and default variants, chosen by exact tag.
      case  LAYOUT_ONBOARDINGPAGE1USERTYPE: {
        if ("layout-sw600dp/onboarding_page1_usertype_0".equals(tag)) {
          return new OnboardingPage1UsertypeBindingSw600dpImpl(component, view);
        }
        if ("layout/onboarding_page1_usertype_0".equals(tag)) {
          return new OnboardingPage1UsertypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_page1_usertype is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGPAGE2COUNTRYAGE: {
        if ("layout/onboarding_page2_countryage_0".equals(tag)) {
          return new OnboardingPage2CountryageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_page2_countryage is invalid. Received: " + tag);
      }
      // ldrtl-sw600dp and sw600dp are separate variants. Since the match is on the full string,
      // the shorter sw600dp tag cannot accidentally match the ldrtl one or the reverse.
      case  LAYOUT_ONBOARDINGPAGE3LOGINCHOOSER: {
        if ("layout-sw600dp/onboarding_page3_loginchooser_0".equals(tag)) {
          return new OnboardingPage3LoginchooserBindingSw600dpImpl(component, view);
        }
        if ("layout-ldrtl-sw600dp/onboarding_page3_loginchooser_0".equals(tag)) {
          return new OnboardingPage3LoginchooserBindingLdrtlSw600dpImpl(component, view);
        }
        if ("layout/onboarding_page3_loginchooser_0".equals(tag)) {
          return new OnboardingPage3LoginchooserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_page3_loginchooser is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPRECYCLERLIST: {
        if ("layout/popup_recycler_list_0".equals(tag)) {
          return new PopupRecyclerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_recycler_list is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPSELECTEDTEXTVIEW: {
        if ("layout/popup_selected_textview_0".equals(tag)) {
          return new PopupSelectedTextviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_selected_textview is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPTEXTVIEW: {
        if ("layout/popup_textview_0".equals(tag)) {
          return new PopupTextviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_textview is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPTEXTVIEWBOLD: {
        if ("layout/popup_textview_bold_0".equals(tag)) {
          return new PopupTextviewBoldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_textview_bold is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIVACYPOLICYTERMSLAYOUT: {
        if ("layout/privacy_policy_terms_layout_0".equals(tag)) {
          return new PrivacyPolicyTermsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for privacy_policy_terms_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RATEUSFIVESTARS: {
        if ("layout/rate_us_five_stars_0".equals(tag)) {
          return new RateUsFiveStarsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rate_us_five_stars is invalid. Received: " + tag);
      }
      case  LAYOUT_SIDEMENUAGELANGUAGECELL: {
        if ("layout/side_menu_age_language_cell_0".equals(tag)) {
          return new SideMenuAgeLanguageCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for side_menu_age_language_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_SIDEMENUHEADER: {
        if ("layout/side_menu_header_0".equals(tag)) {
          return new SideMenuHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for side_menu_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SIDEMENULINKCELL: {
        if ("layout/side_menu_link_cell_0".equals(tag)) {
          return new SideMenuLinkCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for side_menu_link_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_SIDEMENUPLAYOFFLINECELL: {
        if ("layout/side_menu_play_offline_cell_0".equals(tag)) {
          return new SideMenuPlayOfflineCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for side_menu_play_offline_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_SIDEMENUSOCIALNETWORKCELL: {
        if ("layout/side_menu_social_network_cell_0".equals(tag)) {
          return new SideMenuSocialNetworkCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for side_menu_social_network_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_SIDEMENUTOGGLECELL: {
        if ("layout/side_menu_toggle_cell_0".equals(tag)) {
          return new SideMenuToggleCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for side_menu_toggle_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_SIDEMENUVERSIONCELL: {
        if ("layout/side_menu_version_cell_0".equals(tag)) {
          return new SideMenuVersionCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for side_menu_version_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_SIDEMENUWEBVIEWCELL: {
        if ("layout/side_menu_web_view_cell_0".equals(tag)) {
          return new SideMenuWebViewCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for side_menu_web_view_cell is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id not listed above. getDataBinder sends only ids 1 to 50 here,
    // so this path is not taken through it.
    return null;
  }

  /**
   * Second bucket, for internal ids 51 to 100; only 51 exists. Without this split all cases would
   * sit in internalGetViewDataBinding0, so a new layout must go into the method that its id bucket
   * selects.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // welcome_fragment has six variants: the default, sw600dp, ar, iw, and ar and iw combined
      // with sw600dp. Each maps to its own binding class.
      case  LAYOUT_WELCOMEFRAGMENT: {
        // Exact string comparison again, so the combined ar-sw600dp tag cannot be confused with
        // the plain ar or sw600dp tags regardless of check order.
        if ("layout-ar-sw600dp/welcome_fragment_0".equals(tag)) {
          return new WelcomeFragmentBindingArSw600dpImpl(component, view);
        }
        if ("layout/welcome_fragment_0".equals(tag)) {
          return new WelcomeFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp/welcome_fragment_0".equals(tag)) {
          return new WelcomeFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout-ar/welcome_fragment_0".equals(tag)) {
          return new WelcomeFragmentBindingArImpl(component, view);
        }
        if ("layout-iw-sw600dp/welcome_fragment_0".equals(tag)) {
          return new WelcomeFragmentBindingIwSw600dpImpl(component, view);
        }
        if ("layout-iw/welcome_fragment_0".equals(tag)) {
          return new WelcomeFragmentBindingIwImpl(component, view);
        }
        // No fallback to the default class: a welcome_fragment view whose tag names an unlisted
        // folder is rejected.
        throw new IllegalArgumentException("The tag for welcome_fragment is invalid. Received: " + tag);
      }
    }
    // Only reached for ids other than 51, which getDataBinder never sends here today.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. Returns null when layoutId is not one of
   * this module's layouts, and throws when it is but the view carries no tag or the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids give 0, since SparseIntArray.get defaults to 0, which the check below
    // treats as "not ours".
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // The root view's tag names the exact resource variant that was inflated, which is what the
      // switch methods match against.
      Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched to a variant, so the code fails
        // loudly rather than guessing a default class.
        throw new RuntimeException("view must have a tag");
      }
      // Buckets of 50 ids each. For example internalId 16 gives 15 / 50 = 0, the first method, and
      // internalId 51 gives 50 / 50 = 1, the second. An id of 101 or more would give 2, match no
      // case below and return null.
      int switchId = (internalId - 1) / 50;
      switch(switchId) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Also the result when the bucket number has no case, as well as for resource ids not in the
    // table.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views. Null or empty input returns null before
   * any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id lookup as the single-view method; 0 means the layout is not this module's.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // only the first view's tag is checked
      Object tag = views[0].getTag();
      // A known layout whose first view lacks a tag throws, matching the single-view behaviour.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in these tables has a multi-root binding, so every call that does not throw ends
    // here with null.
    return null;
  }

  /**
   * Reverse lookup from a view tag to the layout resource id. A null tag and an unknown tag both
   * give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Exact string key. For example "layout-sw600dp/fragment_offer_0" and
    // "layout/fragment_offer_0" both give R.layout.fragment_offer, because every variant shares
    // one resource id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes a found value, and turns a missing entry into 0 so callers get the same "not found"
    // value as from the resource-id table.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. Ids 0 to 14 are known, so 14 gives "vm"; any other
   * id gives null, since SparseArray.get returns null when the key is absent.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers this one depends on: the base-adapters mapper of the data binding library
   * plus the mappers of two other packages. New instances are built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alvovan.lib.DataBinderMapperImpl());
    result.add(new alvovan.kids.learning.games.player.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for variable names. Being a separate nested class, its table is built only when
   * sKeys is first used, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 15 matches the puts below, for ids 0 through 14.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0 is "_all"; the remaining ids follow in the alphabetical order of their names, with no
      // gaps, so the table covers the whole 0 to 14 range.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "downloadVm");
      sKeys.put(4, "email");
      sKeys.put(5, "globalPosition");
      sKeys.put(6, "item");
      sKeys.put(7, "keyboardActions");
      sKeys.put(8, "listener");
      sKeys.put(9, "position");
      sKeys.put(10, "relativeGlobalPosition");
      sKeys.put(11, "sectionId");
      sKeys.put(12, "sectionName");
      sKeys.put(13, "sideMenuVm");
      sKeys.put(14, "vm");
    }
  }

  /**
   * Holder class for the tag-to-layout table used by getLayoutId, also initialised only on first
   * use. Each tag here must match, character for character, a string tested in the switch methods,
   * or the two lookups will disagree about a variant.
   */
  private static class InnerLayoutIdLookup {
    /**
     * There are 65 entries. With HashMap's default 0.75 load factor, a requested capacity of 65
     * rounds up to a table of 128 slots, so filling it below triggers no resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      sKeys.put("layout/activity_market_0", alvovan.kids.learning.games.R.layout.activity_market);
      sKeys.put("layout/dialog_already_paid_0", alvovan.kids.learning.games.R.layout.dialog_already_paid);
      sKeys.put("layout/dialog_delete_game_0", alvovan.kids.learning.games.R.layout.dialog_delete_game);
      sKeys.put("layout/dialog_dismiss_offer_0", alvovan.kids.learning.games.R.layout.dialog_dismiss_offer);
      sKeys.put("layout/dialog_feedback_0", alvovan.kids.learning.games.R.layout.dialog_feedback);
      sKeys.put("layout/dialog_parental_gate_0", alvovan.kids.learning.games.R.layout.dialog_parental_gate);
      sKeys.put("layout/dialog_profile_construction_0", alvovan.kids.learning.games.R.layout.dialog_profile_construction);
      sKeys.put("layout/dialog_search_featured_0", alvovan.kids.learning.games.R.layout.dialog_search_featured);
      sKeys.put("layout/dialog_x_button_clicked_0", alvovan.kids.learning.games.R.layout.dialog_x_button_clicked);
      sKeys.put("layout/draw_star_fragment_0", alvovan.kids.learning.games.R.layout.draw_star_fragment);
      sKeys.put("layout/fragment_category_list_0", alvovan.kids.learning.games.R.layout.fragment_category_list);
      sKeys.put("layout/fragment_curriculum_0", alvovan.kids.learning.games.R.layout.fragment_curriculum);
      // Several tags map to one resource id whenever a layout has qualifier variants; here the
      // sw600dp and default forgot-password files both give R.layout.fragment_forgot_password.
      sKeys.put("layout-sw600dp/fragment_forgot_password_0", alvovan.kids.learning.games.R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_forgot_password_0", alvovan.kids.learning.games.R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_forgot_password_sent_0", alvovan.kids.learning.games.R.layout.fragment_forgot_password_sent);
      sKeys.put("layout-sw600dp/fragment_forgot_password_sent_0", alvovan.kids.learning.games.R.layout.fragment_forgot_password_sent);
      sKeys.put("layout/fragment_learn_english_age_0", alvovan.kids.learning.games.R.layout.fragment_learn_english_age);
      sKeys.put("layout-notlong/fragment_learn_english_welcome_0", alvovan.kids.learning.games.R.layout.fragment_learn_english_welcome);
      sKeys.put("layout/fragment_learn_english_welcome_0", alvovan.kids.learning.games.R.layout.fragment_learn_english_welcome);
      sKeys.put("layout/fragment_logger_0", alvovan.kids.learning.games.R.layout.fragment_logger);
      sKeys.put("layout-sw600dp/fragment_offer_0", alvovan.kids.learning.games.R.layout.fragment_offer);
      sKeys.put("layout/fragment_offer_0", alvovan.kids.learning.games.R.layout.fragment_offer);
      sKeys.put("layout/fragment_play_offline_0", alvovan.kids.learning.games.R.layout.fragment_play_offline);
      sKeys.put("layout/fragment_rate_us_kids_0", alvovan.kids.learning.games.R.layout.fragment_rate_us_kids);
      sKeys.put("layout/fragment_search_0", alvovan.kids.learning.games.R.layout.fragment_search);
      sKeys.put("layout/fragment_side_menu_0", alvovan.kids.learning.games.R.layout.fragment_side_menu);
      sKeys.put("layout/fragment_ttk_list_0", alvovan.kids.learning.games.R.layout.fragment_ttk_list);
      sKeys.put("layout/item_curriculum_0", alvovan.kids.learning.games.R.layout.item_curriculum);
      sKeys.put("layout/item_model_base_simple_0", alvovan.kids.learning.games.R.layout.item_model_base_simple);
      sKeys.put("layout/item_model_base_with_meta_0", alvovan.kids.learning.games.R.layout.item_model_base_with_meta);
      sKeys.put("layout/item_no_search_results_0", alvovan.kids.learning.games.R.layout.item_no_search_results);
      sKeys.put("layout/item_play_offline_placeholder_0", alvovan.kids.learning.games.R.layout.item_play_offline_placeholder);
      sKeys.put("layout/marketing_consent_dialog_0", alvovan.kids.learning.games.R.layout.marketing_consent_dialog);
      sKeys.put("layout/new_splash_screen_fragment_0", alvovan.kids.learning.games.R.layout.new_splash_screen_fragment);
      // The ar, iw and default offer_plan_selector_view tags all map to the same resource id.
      sKeys.put("layout-ar/offer_plan_selector_view_0", alvovan.kids.learning.games.R.layout.offer_plan_selector_view);
      sKeys.put("layout-iw/offer_plan_selector_view_0", alvovan.kids.learning.games.R.layout.offer_plan_selector_view);
      sKeys.put("layout/offer_plan_selector_view_0", alvovan.kids.learning.games.R.layout.offer_plan_selector_view);
      sKeys.put("layout/offer_screen_button_0", alvovan.kids.learning.games.R.layout.offer_screen_button);
      sKeys.put("layout/onboarding_complete_registration_0", alvovan.kids.learning.games.R.layout.onboarding_complete_registration);
      sKeys.put("layout-sw600dp/onboarding_page1_usertype_0", alvovan.kids.learning.games.R.layout.onboarding_page1_usertype);
      sKeys.put("layout/onboarding_page1_usertype_0", alvovan.kids.learning.games.R.layout.onboarding_page1_usertype);
      sKeys.put("layout/onboarding_page2_countryage_0", alvovan.kids.learning.games.R.layout.onboarding_page2_countryage);
      sKeys.put("layout-sw600dp/onboarding_page3_loginchooser_0", alvovan.kids.learning.games.R.layout.onboarding_page3_loginchooser);
      // The ldrtl-sw600dp tag is a distinct key from the plain sw600dp one, yet both map to the
      // same resource id.
      sKeys.put("layout-ldrtl-sw600dp/onboarding_page3_loginchooser_0", alvovan.kids.learning.games.R.layout.onboarding_page3_loginchooser);
      sKeys.put("layout/onboarding_page3_loginchooser_0", alvovan.kids.learning.games.R.layout.onboarding_page3_loginchooser);
      sKeys.put("layout/popup_recycler_list_0", alvovan.kids.learning.games.R.layout.popup_recycler_list);
      sKeys.put("layout/popup_selected_textview_0", alvovan.kids.learning.games.R.layout.popup_selected_textview);
      sKeys.put("layout/popup_textview_0", alvovan.kids.learning.games.R.layout.popup_textview);
      sKeys.put("layout/popup_textview_bold_0", alvovan.kids.learning.games.R.layout.popup_textview_bold);
      sKeys.put("layout/privacy_policy_terms_layout_0", alvovan.kids.learning.games.R.layout.privacy_policy_terms_layout);
      sKeys.put("layout/rate_us_five_stars_0", alvovan.kids.learning.games.R.layout.rate_us_five_stars);
      sKeys.put("layout/side_menu_age_language_cell_0", alvovan.kids.learning.games.R.layout.side_menu_age_language_cell);
      sKeys.put("layout/side_menu_header_0", alvovan.kids.learning.games.R.layout.side_menu_header);
      sKeys.put("layout/side_menu_link_cell_0", alvovan.kids.learning.games.R.layout.side_menu_link_cell);
      sKeys.put("layout/side_menu_play_offline_cell_0", alvovan.kids.learning.games.R.layout.side_menu_play_offline_cell);
      sKeys.put("layout/side_menu_social_network_cell_0", alvovan.kids.learning.games.R.layout.side_menu_social_network_cell);
      sKeys.put("layout/side_menu_toggle_cell_0", alvovan.kids.learning.games.R.layout.side_menu_toggle_cell);
      sKeys.put("layout/side_menu_version_cell_0", alvovan.kids.learning.games.R.layout.side_menu_version_cell);
      sKeys.put("layout/side_menu_web_view_cell_0", alvovan.kids.learning.games.R.layout.side_menu_web_view_cell);
      // The six welcome_fragment tags, one per variant in internalGetViewDataBinding1, all map to
      // R.layout.welcome_fragment.
      sKeys.put("layout-ar-sw600dp/welcome_fragment_0", alvovan.kids.learning.games.R.layout.welcome_fragment);
      sKeys.put("layout/welcome_fragment_0", alvovan.kids.learning.games.R.layout.welcome_fragment);
      sKeys.put("layout-sw600dp/welcome_fragment_0", alvovan.kids.learning.games.R.layout.welcome_fragment);
      sKeys.put("layout-ar/welcome_fragment_0", alvovan.kids.learning.games.R.layout.welcome_fragment);
      sKeys.put("layout-iw-sw600dp/welcome_fragment_0", alvovan.kids.learning.games.R.layout.welcome_fragment);
      sKeys.put("layout-iw/welcome_fragment_0", alvovan.kids.learning.games.R.layout.welcome_fragment);
    }
  }
}
