/*
 * Holds one user's profile as a mutable bean: Gson builds it from the profile response's data
 * object, and ProfileFetchManager then patches it field by field. Field initializers and the
 * instance initializer give a non-null starting value to every reference field except permissions,
 * date_of_birth, subscriptionStatus and get_privacy_policy_consent. So for keys the JSON omits,
 * getters return empty strings or zeros. The public string constants name JSON keys that
 * ProfileFetchManager reads by hand. setDate_of_birth is the one setter with a side effect: it
 * also derives year_of_birth.
 */
package com.alvovan.lib.repository.model;

import android.text.TextUtils;

import com.alvovan.lib.enums.UserType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Account {

    /**
     * Keys of the profile data object and, for PRODUCT, REMAIN_QUANTITY and REMAINING_HOURS, of
     * each entry in its permissions array.
     */
    public static final String PERMISSIONS = "permissions";
    public static final String PRODUCT = "product";
    public static final String REMAIN_QUANTITY = "remaining_quantity";
    public static final String REMAINING_HOURS = "remaining_hours";
    public static final String OPEN_ASSIGNMENTS = "open_assignments";
    public static final String PREFERED_AGE_GROUP = "prefered_age_group";
    public static final String PREFERED_LANGUAGE = "prefered_language";
    public static final String USER_TYPE_ID = "user_type_id";
    public static final String IS_PRO = "is_pro";
    public static final String BIRTHYEAR = "birthyear";
    public static final String FEED_UNREAD = "feed_unread";
    public static final String REGISTERED = "registered";

    /**
     * Has no initializer, so it stays null until setPermissions is called.
     */
    protected List<Permission> permissions;
    protected Boolean certified;
    protected Integer openAssignments;
    /**
     * Written both from the birthyear key and, as a side effect, by setDate_of_birth; whichever
     * runs last decides the value.
     */
    protected Integer year_of_birth;
    /**
     * Null until set; unlike the other strings it has no empty-string default.
     */
    private String date_of_birth;
    protected String username = "";
    protected Integer user_pk;
    protected String email;
    protected String picture = "";
    protected String first_name = "";
    protected String last_name = "";
    protected String child_nickname = "";
    protected String bio;
    protected String cover_photo;
    protected Integer rank;
    protected Integer plays_count;
    protected String token;
    protected String old_token;
    protected String new_token;
    protected Integer feed_unread;
    protected Long facebook_id;
    /**
     * Gson fills a field only from a key with the same name, so these camelCase fields are set
     * explicitly from prefered_age_group, prefered_language and user_type_id. Until then they keep
     * their int default of 0.
     */
    private int preferredAgeGroup;
    private int preferredLanguage;
    private int userType;
    private boolean pro;
    private SubscriptionStatus subscriptionStatus;
    protected String user_type;
    private boolean registered;
    protected Boolean is_staff;
    private boolean get_marketing_consent;
    private String get_privacy_policy_consent;
    /**
     * Kept as the integer sent in is_subscribed_to_marketing; nothing here turns it into a
     * boolean.
     */
    private int is_subscribed_to_marketing;

    public Integer getOpenAssignments() {
        return openAssignments;
    }

    public void setOpenAssignments(Integer openAssignments) {
        this.openAssignments = openAssignments;
    }

    public List<Permission> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<Permission> permissions) {
        this.permissions = permissions;
    }

    {
        // These defaults apply to any field the JSON leaves out. userType UNDEFINED matches the value
        // used when user_type_id is missing. feed_unread must start non-null because
        // getUnreadedFeedsCounter unboxes it.
        user_pk = 0;
        email = "";
        bio = "";
        cover_photo = "";
        rank = 0;
        plays_count = 0;
        token = "";
        new_token = "";
        old_token = "";
        feed_unread = 0;
        facebook_id = 0L;
        user_type = "";
        is_staff = false;
        certified = false;
        openAssignments = 0;
        year_of_birth = 0;
        userType = UserType.UNDEFINED.getId();
    }

    public int getUnreadedFeedsCounter() {
        return feed_unread;
    }

    public void setUnreadedFeedsCounter(int unreadedFeedsCounter) {
        this.feed_unread = unreadedFeedsCounter;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getUserName() {
        // Null-safe read: after setUsername(null) this returns an empty string instead of null.
        return (this.username == null) ? "" : this.username;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getChild_nickname() {
        return child_nickname;
    }

    public void setChild_nickname(String child_nickname) {
        this.child_nickname = child_nickname;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public Integer getPlays_count() {
        return plays_count;
    }

    public void setPlays_count(Integer plays_count) {
        this.plays_count = plays_count;
    }

    public String getOld_token() {
        return old_token;
    }

    public void setOld_token(String old_token) {
        this.old_token = old_token;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getFullName() {
        // Joins the two parts with one space whatever they hold, so first name Ann with an empty
        // last name gives "Ann " with a trailing space.
        return first_name + " " + last_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public Integer getUser_pk() {
        return user_pk;
    }

    public String getUserPk() {
        // String form of user_pk for logging: 42 becomes "42" and null becomes "". The default 0
        // gives "0", not "".
        return user_pk == null ? "" : String.valueOf(user_pk);
    }

    public void setUser_pk(Integer user_pk) {
        this.user_pk = user_pk;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getFacebook_id() {
        return facebook_id;
    }

    public void setFacebook_id(Long facebook_id) {
        this.facebook_id = facebook_id;
    }

    public String getNew_token() {
        return new_token;
    }

    public void setNew_token(String new_token) {
        this.new_token = new_token;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getPreferredAgeGroup() {
        return preferredAgeGroup;
    }

    public void setPreferredAgeGroup(int preferredAgeGroup) {
        this.preferredAgeGroup = preferredAgeGroup;
    }

    public int getPreferredLanguage() {
        return preferredLanguage;
    }

    public void setPreferredLanguage(int preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public boolean isPro() {
        return pro;
    }

    public void setPro(boolean pro) {
        this.pro = pro;
    }

    public Integer getYear_of_birth() {
        return year_of_birth;
    }

    public void setYear_of_birth(Integer year_of_birth) {
        this.year_of_birth = year_of_birth;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    /**
     * Sets the date of birth and, when it parses as dd/MM/yyyy, the year of birth from it.
     */
    public void setDate_of_birth(String date_of_birth) {
        // Stored before parsing, so an unparseable value is still kept while year_of_birth stays
        // as it was.
        this.date_of_birth = date_of_birth;
        if (!TextUtils.isEmpty(date_of_birth)){
            // SimpleDateFormat is lenient by default, so out-of-range parts roll over: 31/02/2011
            // parses as 3 March 2011 and still yields 2011.
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            try {
                Date dateObj = format.parse(date_of_birth);
                // Date.getYear counts from 1900, so 14/03/2011 gives 111, and adding 1900 gives
                // 2011.
                year_of_birth = dateObj.getYear() + 1900;
            } catch (ParseException e) {
                // A parse failure is only printed; the caller sees no exception.
                e.printStackTrace();
            }
        }
    }

    public SubscriptionStatus getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(SubscriptionStatus subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public boolean getMarketingConsent() {
        return this.get_marketing_consent;
    }

    public void setMarketingConsent(boolean get_marketing_consent) {
        this.get_marketing_consent = get_marketing_consent;
    }

    public String getPrivacyPolicyConsent() {
        return this.get_privacy_policy_consent;
    }

    public void setPrivacyPolicyConsent(String get_privacy_policy_consent) {
        this.get_privacy_policy_consent = get_privacy_policy_consent;
    }

    public void setSubscribedToMarketing(int is_subscribed_to_marketing) {
        this.is_subscribed_to_marketing = is_subscribed_to_marketing;
    }

    public int getSubscribedToMarketing() {
        return this.is_subscribed_to_marketing;
    }

    public void setRegistered(boolean registered){
        this.registered = registered;
    }

    public boolean isRegistered(){return registered;}

    public String getEmail() {
        return email;
    }

    public void clearAgeLanguage() {
        // 0 is also the value these int fields hold before any profile sets them.
        this.preferredLanguage = 0;
        this.preferredAgeGroup = 0;
    }
}
