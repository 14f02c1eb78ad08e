/*
 * Builds the navigation request that opens the player. A caller takes a fresh
 * ActionGlobalPlayerFragment from the static factory, chains setters that put each argument into
 * one map under its bundle key, and passes the object to the navigation controller, which reads
 * getActionId and getArguments. The map holds only the arguments that were set, and getArguments
 * and the typed getters fill each missing one with 0, false or null, so the receiving screen finds
 * all twelve keys every time. equals compares both which keys were set and their values, while
 * hashCode and toString look at values alone.
 */
package alvovan.kids.learning.games.player;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * The global actions of the game loader's graph: its one action opens the player with the same
 * arguments the loader was opened with.
 */
public class GameLoaderNavGraphDirections {
  /**
   * The outer class holds only the factory and is not instantiated.
   */
  private GameLoaderNavGraphDirections() {
  }

  /**
   * Each call returns a new action with an empty argument map, so setters on one request never
   * touch another.
   */
  public static ActionGlobalPlayerFragment actionGlobalPlayerFragment() {
    return new ActionGlobalPlayerFragment();
  }

  /**
   * Implements NavDirections, so it can be passed wherever the navigation controller expects an
   * action id together with an argument bundle.
   */
  public static class ActionGlobalPlayerFragment implements NavDirections {
    /**
     * A raw map from bundle key to boxed value: Long for the long setters, Boolean for the flag
     * and String for the rest; the unchecked suppressions cover the casts back out of it. Putting
     * the same key again keeps only the last value.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so the static factory is the only way to get one.
     */
    private ActionGlobalPlayerFragment() {
    }

    /**
     * Every setter returns this for chaining; for example,
     * actionGlobalPlayerFragment().setSTOREPK(7).setALBUMID(3) leaves two keys in the map and ten
     * unset.
     */
    @SuppressWarnings("unchecked")
    public ActionGlobalPlayerFragment setSTOREPK(long sTOREPK) {
      this.arguments.put("STORE_PK", sTOREPK);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalPlayerFragment setALBUMID(long aLBUMID) {
      this.arguments.put("ALBUM_ID", aLBUMID);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalPlayerFragment setEXISTSLOCALLY(boolean eXISTSLOCALLY) {
      this.arguments.put("EXISTS_LOCALLY", eXISTSLOCALLY);
      return this;
    }

    /**
     * A null name is stored as a present key, so containsKey becomes true even though the value is
     * null. equals then tells this request apart from one that never called the setter, although
     * both give the same bundle.
     */
    @SuppressWarnings("unchecked")
    public ActionGlobalPlayerFragment setSECTIONNAME(String sECTIONNAME) {
      this.arguments.put("SECTION_NAME", sECTIONNAME);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalPlayerFragment setCELLPOSITIONINGALLERY(String cELLPOSITIONINGALLERY) {
      this.arguments.put("CELL_POSITION_IN_GALLERY", cELLPOSITIONINGALLERY);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalPlayerFragment setRELATIVECELLPOSITIONINGALLERY(
        String rELATIVECELLPOSITIONINGALLERY) {
      this.arguments.put("RELATIVE_CELL_POSITION_IN_GALLERY", rELATIVECELLPOSITIONINGALLERY);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalPlayerFragment setCELLPOSITIONINSECTION(String cELLPOSITIONINSECTION) {
      this.arguments.put("CELL_POSITION_IN_SECTION", cELLPOSITIONINSECTION);
      return this;
    }

    /**
     * The course and curriculum setters take any string without a check, so an empty or null
     * string passes straight through to the bundle.
     */
    @SuppressWarnings("unchecked")
    public ActionGlobalPlayerFragment setCourseId(String courseId) {
      this.arguments.put("courseId", courseId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalPlayerFragment setCurriculumId(String curriculumId) {
      this.arguments.put("curriculumId", curriculumId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalPlayerFragment setCourseName(String courseName) {
      this.arguments.put("courseName", courseName);
      return this;
    }

    /**
     * Like STORE_PK and ALBUM_ID, minScore defaults to 0 when it was never set, so a receiver
     * cannot tell an explicit 0 from an absent score.
     */
    @SuppressWarnings("unchecked")
    public ActionGlobalPlayerFragment setMinScore(long minScore) {
      this.arguments.put("minScore", minScore);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalPlayerFragment setCurriculumName(String curriculumName) {
      this.arguments.put("curriculumName", curriculumName);
      return this;
    }

    /**
     * Builds a new Bundle on each call and writes every one of the twelve keys, with the stored
     * value when present and the default otherwise. For example, after only setALBUMID(3) the
     * bundle holds ALBUM_ID 3, STORE_PK 0, EXISTS_LOCALLY false, minScore 0 and null for each
     * string.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("STORE_PK")) {
        // The cast unboxes the Long that setSTOREPK stored; only that setter writes this key, and
        // it takes a long, so no other type can be here.
        long sTOREPK = (long) arguments.get("STORE_PK");
        __result.putLong("STORE_PK", sTOREPK);
      } else {
        __result.putLong("STORE_PK", 0L);
      }
      if (arguments.containsKey("ALBUM_ID")) {
        long aLBUMID = (long) arguments.get("ALBUM_ID");
        __result.putLong("ALBUM_ID", aLBUMID);
      } else {
        __result.putLong("ALBUM_ID", 0L);
      }
      if (arguments.containsKey("EXISTS_LOCALLY")) {
        boolean eXISTSLOCALLY = (boolean) arguments.get("EXISTS_LOCALLY");
        __result.putBoolean("EXISTS_LOCALLY", eXISTSLOCALLY);
      } else {
        __result.putBoolean("EXISTS_LOCALLY", false);
      }
      if (arguments.containsKey("SECTION_NAME")) {
        String sECTIONNAME = (String) arguments.get("SECTION_NAME");
        __result.putString("SECTION_NAME", sECTIONNAME);
      } else {
        // putString with null still adds the key, so the receiver sees SECTION_NAME present with a
        // null value rather than missing.
        __result.putString("SECTION_NAME", null);
      }
      if (arguments.containsKey("CELL_POSITION_IN_GALLERY")) {
        String cELLPOSITIONINGALLERY = (String) arguments.get("CELL_POSITION_IN_GALLERY");
        __result.putString("CELL_POSITION_IN_GALLERY", cELLPOSITIONINGALLERY);
      } else {
        __result.putString("CELL_POSITION_IN_GALLERY", null);
      }
      if (arguments.containsKey("RELATIVE_CELL_POSITION_IN_GALLERY")) {
        String rELATIVECELLPOSITIONINGALLERY = (String) arguments.get("RELATIVE_CELL_POSITION_IN_GALLERY");
        __result.putString("RELATIVE_CELL_POSITION_IN_GALLERY", rELATIVECELLPOSITIONINGALLERY);
      } else {
        __result.putString("RELATIVE_CELL_POSITION_IN_GALLERY", null);
      }
      if (arguments.containsKey("CELL_POSITION_IN_SECTION")) {
        String cELLPOSITIONINSECTION = (String) arguments.get("CELL_POSITION_IN_SECTION");
        __result.putString("CELL_POSITION_IN_SECTION", cELLPOSITIONINSECTION);
      } else {
        __result.putString("CELL_POSITION_IN_SECTION", null);
      }
      if (arguments.containsKey("courseId")) {
        String courseId = (String) arguments.get("courseId");
        __result.putString("courseId", courseId);
      } else {
        __result.putString("courseId", null);
      }
      if (arguments.containsKey("curriculumId")) {
        String curriculumId = (String) arguments.get("curriculumId");
        __result.putString("curriculumId", curriculumId);
      } else {
        __result.putString("curriculumId", null);
      }
      if (arguments.containsKey("courseName")) {
        String courseName = (String) arguments.get("courseName");
        __result.putString("courseName", courseName);
      } else {
        __result.putString("courseName", null);
      }
      // minScore is written with putLong, so the receiver must read it as a long.
      if (arguments.containsKey("minScore")) {
        long minScore = (long) arguments.get("minScore");
        __result.putLong("minScore", minScore);
      } else {
        __result.putLong("minScore", 0L);
      }
      if (arguments.containsKey("curriculumName")) {
        String curriculumName = (String) arguments.get("curriculumName");
        __result.putString("curriculumName", curriculumName);
      } else {
        __result.putString("curriculumName", null);
      }
      return __result;
    }

    /**
     * The graph's id for this action, from which the navigation controller resolves the
     * destination; it also takes part in equals and hashCode.
     */
    @Override
    public int getActionId() {
      return R.id.action_global_playerFragment;
    }

    /**
     * The numeric getters return the same 0 default that getArguments writes for an unset key.
     */
    @SuppressWarnings("unchecked")
    public long getSTOREPK() {
      return arguments.containsKey("STORE_PK") ? (long) arguments.get("STORE_PK") : 0L;
    }

    @SuppressWarnings("unchecked")
    public long getALBUMID() {
      return arguments.containsKey("ALBUM_ID") ? (long) arguments.get("ALBUM_ID") : 0L;
    }

    @SuppressWarnings("unchecked")
    public boolean getEXISTSLOCALLY() {
      // The && stops at an absent key, so the cast never unboxes a null and an unset flag reads
      // false.
      return arguments.containsKey("EXISTS_LOCALLY") && (boolean) arguments.get("EXISTS_LOCALLY");
    }

    @SuppressWarnings("unchecked")
    public String getSECTIONNAME() {
      // The string getters return null both when the key is unset and when it was set to null;
      // only the map tells the two apart.
      return (String) arguments.get("SECTION_NAME");
    }

    @SuppressWarnings("unchecked")
    public String getCELLPOSITIONINGALLERY() {
      return (String) arguments.get("CELL_POSITION_IN_GALLERY");
    }

    @SuppressWarnings("unchecked")
    public String getRELATIVECELLPOSITIONINGALLERY() {
      return (String) arguments.get("RELATIVE_CELL_POSITION_IN_GALLERY");
    }

    @SuppressWarnings("unchecked")
    public String getCELLPOSITIONINSECTION() {
      return (String) arguments.get("CELL_POSITION_IN_SECTION");
    }

    @SuppressWarnings("unchecked")
    public String getCourseId() {
      return (String) arguments.get("courseId");
    }

    @SuppressWarnings("unchecked")
    public String getCurriculumId() {
      return (String) arguments.get("curriculumId");
    }

    @SuppressWarnings("unchecked")
    public String getCourseName() {
      return (String) arguments.get("courseName");
    }

    @SuppressWarnings("unchecked")
    public long getMinScore() {
      return arguments.containsKey("minScore") ? (long) arguments.get("minScore") : 0L;
    }

    @SuppressWarnings("unchecked")
    public String getCurriculumName() {
      return (String) arguments.get("curriculumName");
    }

    /**
     * Two requests are equal only if, key by key, the same keys were set and their values match.
     * So a request that called setSTOREPK(0) differs from one that never set STORE_PK, although
     * both return 0 from the getter and give the same bundle.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalPlayerFragment that = (ActionGlobalPlayerFragment) object;
      if (arguments.containsKey("STORE_PK") != that.arguments.containsKey("STORE_PK")) {
        return false;
      }
      // Presence was checked just before, so this compares two values that are either both set or
      // both defaulted to 0.
      if (getSTOREPK() != that.getSTOREPK()) {
        return false;
      }
      if (arguments.containsKey("ALBUM_ID") != that.arguments.containsKey("ALBUM_ID")) {
        return false;
      }
      if (getALBUMID() != that.getALBUMID()) {
        return false;
      }
      if (arguments.containsKey("EXISTS_LOCALLY") != that.arguments.containsKey("EXISTS_LOCALLY")) {
        return false;
      }
      if (getEXISTSLOCALLY() != that.getEXISTSLOCALLY()) {
        return false;
      }
      if (arguments.containsKey("SECTION_NAME") != that.arguments.containsKey("SECTION_NAME")) {
        return false;
      }
      // A null-safe compare: two nulls match, and otherwise String.equals decides.
      if (getSECTIONNAME() != null ? !getSECTIONNAME().equals(that.getSECTIONNAME()) : that.getSECTIONNAME() != null) {
        return false;
      }
      if (arguments.containsKey("CELL_POSITION_IN_GALLERY") != that.arguments.containsKey("CELL_POSITION_IN_GALLERY")) {
        return false;
      }
      if (getCELLPOSITIONINGALLERY() != null ? !getCELLPOSITIONINGALLERY().equals(that.getCELLPOSITIONINGALLERY()) : that.getCELLPOSITIONINGALLERY() != null) {
        return false;
      }
      if (arguments.containsKey("RELATIVE_CELL_POSITION_IN_GALLERY") != that.arguments.containsKey("RELATIVE_CELL_POSITION_IN_GALLERY")) {
        return false;
      }
      if (getRELATIVECELLPOSITIONINGALLERY() != null ? !getRELATIVECELLPOSITIONINGALLERY().equals(that.getRELATIVECELLPOSITIONINGALLERY()) : that.getRELATIVECELLPOSITIONINGALLERY() != null) {
        return false;
      }
      if (arguments.containsKey("CELL_POSITION_IN_SECTION") != that.arguments.containsKey("CELL_POSITION_IN_SECTION")) {
        return false;
      }
      if (getCELLPOSITIONINSECTION() != null ? !getCELLPOSITIONINSECTION().equals(that.getCELLPOSITIONINSECTION()) : that.getCELLPOSITIONINSECTION() != null) {
        return false;
      }
      if (arguments.containsKey("courseId") != that.arguments.containsKey("courseId")) {
        return false;
      }
      if (getCourseId() != null ? !getCourseId().equals(that.getCourseId()) : that.getCourseId() != null) {
        return false;
      }
      if (arguments.containsKey("curriculumId") != that.arguments.containsKey("curriculumId")) {
        return false;
      }
      if (getCurriculumId() != null ? !getCurriculumId().equals(that.getCurriculumId()) : that.getCurriculumId() != null) {
        return false;
      }
      if (arguments.containsKey("courseName") != that.arguments.containsKey("courseName")) {
        return false;
      }
      if (getCourseName() != null ? !getCourseName().equals(that.getCourseName()) : that.getCourseName() != null) {
        return false;
      }
      if (arguments.containsKey("minScore") != that.arguments.containsKey("minScore")) {
        return false;
      }
      if (getMinScore() != that.getMinScore()) {
        return false;
      }
      if (arguments.containsKey("curriculumName") != that.arguments.containsKey("curriculumName")) {
        return false;
      }
      if (getCurriculumName() != null ? !getCurriculumName().equals(that.getCurriculumName()) : that.getCurriculumName() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds each getter's value in with the usual multiply-by-31 pattern, starting from 1.
     * Presence is left out, which stays consistent with equals because equal requests always have
     * equal getter values.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // A long becomes an int by xoring its high and low halves: 5 gives 5, while 0x100000002
      // gives 2 ^ 1 = 3.
      result = 31 * result + (int)(getSTOREPK() ^ (getSTOREPK() >>> 32));
      result = 31 * result + (int)(getALBUMID() ^ (getALBUMID() >>> 32));
      // The flag adds 1 when true and 0 when false.
      result = 31 * result + (getEXISTSLOCALLY() ? 1 : 0);
      result = 31 * result + (getSECTIONNAME() != null ? getSECTIONNAME().hashCode() : 0);
      result = 31 * result + (getCELLPOSITIONINGALLERY() != null ? getCELLPOSITIONINGALLERY().hashCode() : 0);
      result = 31 * result + (getRELATIVECELLPOSITIONINGALLERY() != null ? getRELATIVECELLPOSITIONINGALLERY().hashCode() : 0);
      result = 31 * result + (getCELLPOSITIONINSECTION() != null ? getCELLPOSITIONINSECTION().hashCode() : 0);
      result = 31 * result + (getCourseId() != null ? getCourseId().hashCode() : 0);
      result = 31 * result + (getCurriculumId() != null ? getCurriculumId().hashCode() : 0);
      result = 31 * result + (getCourseName() != null ? getCourseName().hashCode() : 0);
      result = 31 * result + (int)(getMinScore() ^ (getMinScore() >>> 32));
      result = 31 * result + (getCurriculumName() != null ? getCurriculumName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the getter values, so an unset argument shows as its default of 0, false or null,
     * just like a set one.
     */
    @Override
    public String toString() {
      return "ActionGlobalPlayerFragment(actionId=" + getActionId() + "){"
          + "STOREPK=" + getSTOREPK()
          + ", ALBUMID=" + getALBUMID()
          + ", EXISTSLOCALLY=" + getEXISTSLOCALLY()
          + ", SECTIONNAME=" + getSECTIONNAME()
          + ", CELLPOSITIONINGALLERY=" + getCELLPOSITIONINGALLERY()
          + ", RELATIVECELLPOSITIONINGALLERY=" + getRELATIVECELLPOSITIONINGALLERY()
          + ", CELLPOSITIONINSECTION=" + getCELLPOSITIONINSECTION()
          + ", courseId=" + getCourseId()
          + ", curriculumId=" + getCurriculumId()
          + ", courseName=" + getCourseName()
          + ", minScore=" + getMinScore()
          + ", curriculumName=" + getCurriculumName()
          + "}";
    }
  }
}
