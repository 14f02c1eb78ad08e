/*
 * Holds a course package parsed by Gson and adapts it to the ModelBase display interface by
 * mapping its own fields. Its id serves as the product id, its title as the game name, and the
 * nested user supplies the author name and avatar. It does not override getAlbumPk,
 * getAlbumStorePk, getIsViewed or setIsViewed. As a result a course reports 0 for both keys,
 * always counts as viewed, and ignores attempts to mark it.
 */
package com.alvovan.lib.server.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Course represent an course package.
 */

public class Course extends ModelBase {


    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("lang")
    private String lang;

    /**
     * Filled from the same "modelName" key that the deserializer switches on, so when the object
     * is built through GsonBaseToTypeModelDeserializer this holds "Course".
     */
    @SerializedName("modelName")
    private String modelName;

    @SerializedName("premium_content")
    private boolean premiumContent;

    /**
     * A numeric language value read from "language"; lang, languageLocale and languageAbbrivation
     * are read from separate keys and are not derived from it.
     */
    @SerializedName("language")
    private int language;

    @SerializedName("coverImage")
    private String coverImage;

    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("age")
    private String age;

    @SerializedName("minimum")
    private int minimum;

    @SerializedName("age_group_text")
    private String ageGroupText;

    @SerializedName("user")
    private User user;

    @SerializedName("units_count")
    private int unitsCount;

    @SerializedName("language_locale")
    private String languageLocale;

    /**
     * Gson matches this key letter for letter, so the annotation and the server payload must
     * change together.
     */
    @SerializedName("language_abbrivation")
    private String languageAbbrivation;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public boolean isPremiumContent() {
        return premiumContent;
    }

    public void setPremiumContent(boolean premiumContent) {
        this.premiumContent = premiumContent;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    @Override
    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getMinimum() {
        return minimum;
    }

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    public String getAgeGroupText() {
        return ageGroupText;
    }

    public void setAgeGroupText(String ageGroupText) {
        this.ageGroupText = ageGroupText;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getUnitsCount() {
        return unitsCount;
    }

    public void setUnitsCount(int unitsCount) {
        this.unitsCount = unitsCount;
    }

    public String getLanguageLocale() {
        return languageLocale;
    }

    public void setLanguageLocale(String languageLocale) {
        this.languageLocale = languageLocale;
    }

    public String getLanguageAbbrivation() {
        return languageAbbrivation;
    }

    public void setLanguageAbbrivation(String languageAbbrivation) {
        this.languageAbbrivation = languageAbbrivation;
    }

    /**
     * The int id widens to long; for example, id 42 gives product id 42.
     */
    @Override
    public long getProductId() {
        return id;
    }

    @Override
    public String getGameName(){
        return title;
    }

    /**
     * Throws NullPointerException when the JSON had no "user" object; getAuthorAvatar below has
     * the same precondition.
     */
    @Override
    public String getAuthorFullName(){
        return user.getFullName();
    }

    @Override
    public String getAuthorAvatar(){
        return user.getPicture();
    }


    /**
     * Always empty for courses, the same value the base class returns.
     */
    @Override
    public String getDescription(){
        return "";
    }


}
