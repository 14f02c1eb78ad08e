/*
 * Holds one assigned album as parsed by Gson, with its own fields mapped by @SerializedName. Every
 * ModelBase getter it overrides, and setIsViewed too, forwards to the nested albumStore object.
 * Reading any display value therefore relies on "albumStore" having been present in the JSON.
 */
package com.alvovan.lib.server.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Assigned album represent an album has been assigned to our player.
 */

public class AssignAlbum extends ModelBase {


    @SerializedName("modelName")
    private String modelName;

    @SerializedName("assigner")
    private String assigner;

    /**
     * The JSON key is "handed" while the field and accessors use handled; Gson fills this only
     * from "handed", so the annotation and the server payload must stay in step.
     */
    @SerializedName("handed")
    private boolean handled;

    @SerializedName("score")
    private int score;

    /**
     * Source for all display data. When the JSON has no "albumStore", this stays null and each
     * overridden getter below throws NullPointerException.
     */
    @SerializedName("albumStore")
    private AlbumStore albumStore;

    @SerializedName("deadline")
    private String deadline;

    /**
     * getPk returns this assignment's own key, while getAlbumPk and getAlbumStorePk return values
     * taken from the nested store.
     */
    @SerializedName("pk")
    private int pk;

    @SerializedName("assigned_group")
    private String assignedGroup;

    @SerializedName("author")
    private User author;

    @SerializedName("assign_to")
    private String assignTo;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getAssigner() {
        return assigner;
    }

    public void setAssigner(String assigner) {
        this.assigner = assigner;
    }

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public AlbumStore getAlbumStore() {
        return albumStore;
    }

    public void setAlbumStore(AlbumStore albumStore) {
        this.albumStore = albumStore;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public int getPk() {
        return pk;
    }

    public void setPk(int pk) {
        this.pk = pk;
    }

    public String getAssignedGroup() {
        return assignedGroup;
    }

    public void setAssignedGroup(String assignedGroup) {
        this.assignedGroup = assignedGroup;
    }

    public String getAssignTo() {
        return assignTo;
    }

    public void setAssignTo(String assignTo) {
        this.assignTo = assignTo;
    }


    /**
     * The display getters delegate rather than copy, so later changes to the AlbumStore instance
     * show through here.
     */
    @Override
    public String getGameName(){
        return albumStore.getGameName();
    }
    @Override
    public String getAuthorFullName(){return albumStore.getAuthorFullName();}
    @Override
    public String getAuthorAvatar(){
        return albumStore.getAuthorAvatar();}
    @Override
    public String getCoverImage(){
        return albumStore.getCoverImage();}
    @Override
    public String getDescription(){
        return albumStore.getDescription();}
    @Override
    public long getAlbumStorePk(){return albumStore.getAlbumStorePk();}

    @Override
    public long getProductId() {
        return albumStore.getProductId();
    }

    @Override
    public long getAlbumPk(){return albumStore.getAlbumPk();}

    @Override
    public boolean getIsViewed(){return albumStore.getIsViewed();}

    /**
     * Writes the viewed flag onto the albumStore object itself, so any other holder of that same
     * AlbumStore instance sees the change.
     */
    @Override
    public void setIsViewed(boolean isViewed){
        albumStore.setIsViewed(isViewed);
    }

}
